/*
 * Part of the stand-in for the app's REST server (see StubServer): the endpoints of the teachers' area: account, dashboard, score board, photo upload (the photo then served at PhotoTeachers/<name>).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Pattern;

class TeacherRoutes {

    static void register(StubServer s) {
        s.route("Teachers/loginTeachers", req -> {
            JsonObject t = first(s.where("Teachers", "THUserName", req.form.get("THUserName")));
            return t != null && t.get("THUserPaswordApp").getAsString().equals(req.form.get("THUserPaswordApp")) ? "TRUE" : "FALSE";
        });
        s.route("Teachers/getallTeacherNationalCode", req -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.where("Teachers", "THNationalCode", req.form.get("THNationalCode"))) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.remove("THUserPaswordApp");
                found.add(t);
            }
            return found;
        });
        s.route("Teachers/GetTHNationalCode", req ->
                s.where("Teachers", "THNationalCode", req.form.get("THNationalCode")).size() > 0 ? "TRUE" : "FALSE");
        s.route("Teachers/GetTHNationalCodeandTHMobil", req -> {
            for (JsonElement e : s.where("Teachers", "THNationalCode", req.form.get("THNationalCode"))) {
                if (e.getAsJsonObject().get("THMobil").getAsString().equals(req.form.get("THMobil"))) {
                    return "TRUE";
                }
            }
            return "FALSE";
        });
        s.route("Teachers/insertTeachers", req -> {
            JsonObject t = req.json();
            if (!t.has("THNationalCode") || s.where("Teachers", "THNationalCode", t.get("THNationalCode").getAsString()).size() > 0) {
                return "FALSE";
            }
            return s.insert("Teachers", "TeachersID", t);
        });
        s.route("Teachers/ResetPasswordTeacher", req -> {
            JsonObject body = req.json();
            JsonObject t = first(s.where("Teachers", "TeachersID", body.get("TeachersID").getAsString()));
            if (t == null) {
                return "FALSE";
            }
            t.add("THUserPaswordApp", body.get("THUserPaswordApp"));
            return "ok";
        });
        s.route("StatusScoreBoardTeachers/getStatusScoreBoardTeachersTeachersID", req -> {
            String id = req.form.get("teachersID");
            int score = score(s, id);
            int rank = 1;
            for (JsonObject t : s.table("Teachers")) {
                if (score(s, t.get("TeachersID").getAsString()) > score) {
                    rank++;
                }
            }
            JsonObject status = new JsonObject();
            status.addProperty("TeachersID", Integer.parseInt(id));
            status.addProperty("TotalSumQuizScore", String.valueOf(score));
            status.addProperty("TotalCourseRegister", String.valueOf(s.where("TrainingCourseRegister", "TeachersID", id).size()));
            status.addProperty("TotalRanking", String.valueOf(rank));
            JsonArray reply = new JsonArray();
            reply.add(status);
            return reply;
        });
        s.route("MessageTeacher/getallMessageTeacher", req -> s.all("MessageTeacher"));
        s.route("ScoreBoardTeachers/getScoreBoardTeachersID", req -> s.where("ScoreBoardTeachers", "TeachersID", req.form.get("TeachersID")));
        s.route("api/Upload/Upload", req -> {
            // multipart/form-data: the part "photo" carries filename="<TeachersID>.jpg" and the JPEG bytes
            String boundary = "--" + req.headers.get("content-type").split("boundary=")[1].trim();
            String body = new String(req.body, StandardCharsets.ISO_8859_1);
            for (String part : body.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.substring(0, head).contains("name=\"photo\"")) {
                    continue;
                }
                String name = part.substring(0, head).split("filename=\"")[1].split("\"")[0];
                byte[] photo = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                JsonObject t = first(s.where("Teachers", "TeachersID", name.substring(0, name.indexOf('.'))));
                if (t != null) {
                    t.addProperty("THPhotoName", name);
                }
                JsonObject stored = new JsonObject();
                stored.addProperty("THPhotoName", name);
                stored.addProperty("Photo", Base64.getEncoder().encodeToString(photo));
                s.table("TeacherPhotos").removeIf(p -> p.get("THPhotoName").getAsString().equals(name));
                s.table("TeacherPhotos").add(stored);
                s.route("PhotoTeachers/" + name, r -> photo);
                return name;
            }
            return "FALSE";
        });
    }

    /** A teacher's score: the sum of ExamScore of the quiz exams and of SBTScore of the score board. */
    private static int score(StubServer s, String teachersId) {
        int score = 0;
        for (JsonElement e : s.where("QuizExam", "TeachersID", teachersId)) {
            score += e.getAsJsonObject().get("ExamScore").getAsInt();
        }
        for (JsonElement e : s.where("ScoreBoardTeachers", "TeachersID", teachersId)) {
            score += e.getAsJsonObject().get("SBTScore").getAsInt();
        }
        return score;
    }

    private static JsonObject first(JsonArray rows) {
        return rows.size() > 0 ? rows.get(0).getAsJsonObject() : null;
    }
}
