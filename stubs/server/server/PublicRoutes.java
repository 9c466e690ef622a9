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
        s.route("ContactSupport/InsertContactSupport", req -> insert(s, req, "ContactSupport", "ContactSupportId"));
        s.route("LogInstallingApk/InsertInstallingApk", req -> insert(s, req, "LogInstallingApk", "LogInstallingApkId"));
        s.route("HeavenBooks/getallHeavenBooks", req -> s.all("HeavenBooks"));
        s.route("HeavenBooks/getHeavenBookPages", req -> s.where("HeavenBookPages", "HeavenBookId", req.form.get("HeavenBookId")));
        s.route("HyatOmana/getallHyatOmana", req -> s.all("HyatOmana"));
        s.route("UpadataingApp/getallUpadataingApp", req -> s.all("UpadataingApp"));
    }

    /** Stores the JSON body under a new id and answers with the stored row. */
    private static JsonObject insert(StubServer s, StubServer.Request req, String table, String idKey) {
        JsonObject row = req.json();
        row.addProperty(idKey, s.nextId(table, idKey));
        s.table(table).add(row);
        return row;
    }
}
