/*
 * Part of the stand-in for the app's REST server (see StubServer): the endpoints of the public home screen: banners, centres, contact support, install log, books, trustees, update.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class PublicRoutes {

    static void register(StubServer s) {
        s.route("Banner/getallBanner", req -> {
            JsonArray active = new JsonArray();
            for (JsonObject row : s.table("Banner")) {
                if (row.get("BannerActive").getAsBoolean()) {
                    active.add(row);
                }
            }
            return active;
        });
        s.route("CulturalCenters/getallCulturalCenters", req -> s.all("CulturalCenters"));
        s.route("ContactSupport/InsertContactSupport", req -> s.insert("ContactSupport", "ContactSupportId", req.json()));
        s.route("LogInstallingApk/InsertInstallingApk", req -> s.insert("LogInstallingApk", "LogInstallingApkId", req.json()));
        s.route("HeavenBooks/getallHeavenBooks", req -> s.all("HeavenBooks"));
        s.route("HeavenBooks/getHeavenBookPages", req -> s.where("HeavenBookPages", "HeavenBookId", req.form.get("HeavenBookId")));
        s.route("HyatOmana/getallHyatOmana", req -> s.all("HyatOmana"));
        s.route("UpadataingApp/getallUpadataingApp", req -> s.all("UpadataingApp"));
    }
}
