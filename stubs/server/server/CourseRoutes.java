/*
 * Part of the stand-in for the app's REST server (see StubServer): the endpoints of courses: catalogue, registrations, course files and visits.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class CourseRoutes {

    static void register(StubServer s) {
        s.route("TrainingCourse/getallTrainingCourse", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : s.all("TrainingCourse")) {
                out.add(withUrl(s, c.getAsJsonObject()));
            }
            return out;
        });
        // The teacher's registrations, each joined with its course.
        s.route("TrainingCourseRegister/getallTrainingCourseTeachersID", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement r : s.where("TrainingCourseRegister", "TeachersID", req.form.get("TeachersID"))) {
                JsonObject row = r.getAsJsonObject().deepCopy();
                for (JsonElement c : s.where("TrainingCourse", "TrainingCourseId", row.get("TrainingCourseId").getAsString())) {
                    withUrl(s, c.getAsJsonObject()).entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
                }
                out.add(row);
            }
            return out;
        });
        s.route("TrainingCourseRegister/GetTrainingCourseRegisterTeachersID", req -> {
            for (JsonElement r : s.where("TrainingCourseRegister", "TeachersID", req.form.get("TeachersID"))) {
                if (r.getAsJsonObject().get("TrainingCourseId").getAsString().equals(req.form.get("TrainingCourseId"))) {
                    return "TRUE";
                }
            }
            return "FALSE";
        });
        s.route("TrainingCourseRegister/insertTrainingCourseRegister", req -> s.insert("TrainingCourseRegister", "TrainingCourseRegisterId", req.json()));
        s.route("TrainingCourseRegister/deleteTrainingCourseRegisterId", req -> {
            boolean removed = s.table("TrainingCourseRegister").removeIf(r ->
                    r.get("TrainingCourseRegisterId").getAsString().equals(req.form.get("TrainingCourseRegisterId")));
            return removed ? "TRUE" : "FALSE";
        });
        // The course's files in file order; UrlFile points at the files this server serves.
        s.route("UploadFileCourse/getUploadFileCourseTrainingCourseId", req -> {
            String id = req.form.get("TrainingCourseId");
            JsonArray course = s.where("TrainingCourse", "TrainingCourseId", id);
            JsonArray out = new JsonArray();
            List<JsonObject> files = new ArrayList<>();
            for (JsonElement f : s.where("UploadFileCourse", "TrainingCourseId", id)) {
                JsonObject row = f.getAsJsonObject().deepCopy();
                row.addProperty("UrlFile", s.url() + "files/");
                if (course.size() > 0) {
                    row.add("FULLTrainingCourse", course.get(0).getAsJsonObject().get("NameTitel"));
                }
                files.add(row);
            }
            files.sort(Comparator.comparingInt(f -> f.get("FileNumber").getAsInt()));
            files.forEach(out::add);
            return out;
        });
        s.route("UploadFileCourse/UpdateVisitFileCourse", req -> {
            String id = req.json().get("UploadCourseId").getAsString();
            for (JsonElement f : s.where("UploadFileCourse", "UploadCourseId", id)) {
                JsonObject row = f.getAsJsonObject();
                row.addProperty("Visit", row.get("Visit").getAsInt() + 1);
            }
            return "TRUE";
        });
    }

    private static JsonObject withUrl(StubServer s, JsonObject course) {
        JsonObject row = course.deepCopy();
        row.addProperty("UrlFile", s.url() + "files/");
        return row;
    }
}
