/*
 * Part of the stand-in for the app's REST server (see StubServer): the endpoints of teaching history and teaching subjects.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HistoryRoutes {

    static void register(StubServer s) {
        s.route("TeachingHistory/getallTeachingSubjects", req -> s.all("TeachingSubjects"));
        // A teacher's rows, each with its subject's titles joined in.
        s.route("TeachingHistory/getallTeachingHistoryByTeachersID", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement stored : s.where("TeachingHistory", "TeachersID", req.form.get("TeachersID"))) {
                JsonObject row = stored.getAsJsonObject().deepCopy();
                for (JsonElement subject : s.where("TeachingSubjects", "TeachingSubjectId", row.get("TeachingSubjectId").getAsString())) {
                    row.add("TeachingSubjectTitel", subject.getAsJsonObject().get("TeachingSubjectTitel"));
                    row.add("TeachingSubjectFTitel", subject.getAsJsonObject().get("TeachingSubjectFTitel"));
                }
                rows.add(row);
            }
            return rows;
        });
        s.route("TeachingHistory/InsertTeachingHistory", req -> s.insert("TeachingHistory", "TeachingHistoryID", req.json()));
        s.route("TeachingHistory/deleteTeachingHistoryID", req -> s.table("TeachingHistory").removeIf(
                row -> row.get("TeachingHistoryID").getAsString().equals(req.form.get("TeachingHistoryID"))) ? "TRUE" : "FALSE");
    }
}
