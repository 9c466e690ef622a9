/*
 * Part of the stand-in for the app's REST server (see StubServer): the endpoints of quizzes: settings, questions, exams and attempts.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sardari.daterangepicker.utils.PersianCalendar;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class QuizRoutes {

    static void register(StubServer s) {
        // The seed gives each quiz's window as day offsets from the day the server starts.
        for (JsonObject q : s.table("QuizSeting")) {
            q.addProperty("QuizDateIso", LocalDate.now().plusDays(q.get("OpensInDays").getAsInt()).toString());
            q.addProperty("QuizDateToIso", LocalDate.now().plusDays(q.get("ClosesInDays").getAsInt()).toString());
        }

        s.route("QuizSeting/getallTrainingCourseReQuTeachersID", req -> {
            String teacher = req.form.get("TeachersID");
            JsonArray out = new JsonArray();
            for (JsonElement reg : s.where("TrainingCourseRegister", "TeachersID", teacher)) {
                for (JsonElement e : s.where("QuizSeting", "TrainingCourseId", reg.getAsJsonObject().get("TrainingCourseId").getAsString())) {
                    out.add(quizRow(s, e.getAsJsonObject(), teacher));
                }
            }
            return out;
        });

        s.route("QuizExam/GetInsertQuizTeachersID", req ->
                attempts(s, req.form.get("QuizSetingId"), req.form.get("TeachersID")) > 0 ? "TRUE" : "FALSE");

        s.route("QuizQuestions/getQuizQuestionsQuizSetingId", req -> {
            JsonObject quiz = first(s, "QuizSeting", "QuizSetingId", req.form.get("QuizSetingId"));
            List<JsonElement> bank = new ArrayList<>();
            s.where("QuizQuestions", "QuizSetingId", req.form.get("QuizSetingId")).forEach(bank::add);
            Collections.shuffle(bank);
            JsonArray out = new JsonArray();
            for (JsonElement e : bank.subList(0, Math.min(bank.size(), Integer.parseInt(req.form.get("NumberRandom"))))) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                q.addProperty("QuizTitel", quiz.get("QuizTitel").getAsString());
                q.addProperty("Description", quiz.get("Description").getAsString());
                out.add(q);
            }
            return out;
        });

        s.route("QuizExam/insertQuizExam", req -> {
            JsonObject exam = req.json();
            JsonObject quiz = first(s, "QuizSeting", "QuizSetingId", exam.get("QuizSetingId").getAsString());
            JsonObject teacher = first(s, "Teachers", "TeachersID", exam.get("TeachersID").getAsString());
            int level = attempts(s, exam.get("QuizSetingId").getAsString(), exam.get("TeachersID").getAsString()) + 1;
            boolean passed = exam.get("ExamScore").getAsInt() >= quiz.get("ExamscoreQuiz").getAsInt();
            exam.addProperty("LevelEndQuizExam", level);
            exam.addProperty("FullLevelEndQuizExam", level == 1 ? "نوبت اول" : "نوبت دوم");
            exam.addProperty("StatusExam", passed ? "قبول" : "مردود");
            exam.addProperty("QuizExamResultStatus", passed ? "قبول" : "مردود");
            exam.addProperty("StatusExamScore", exam.get("ExamScore").getAsInt() + " از " + quiz.get("NumberQuestions").getAsString());
            exam.addProperty("TCQPrsianDate", new PersianCalendar().getPersianShortDate());
            exam.add("NameTitel", first(s, "TrainingCourse", "TrainingCourseId", exam.get("TrainingCourseId").getAsString()).get("NameTitel"));
            exam.addProperty("TeacherName", teacher == null ? "" : teacher.get("THName").getAsString() + " " + teacher.get("THLastName").getAsString());
            for (String key : new String[]{"QuizTitel", "NumberQuestions", "ExamscoreQuiz"}) {
                exam.add(key, quiz.get(key));
            }
            exam.addProperty("QuizDateTo", persian(quiz.get("QuizDateToIso").getAsString()));
            return s.insert("QuizExam", "TrainingCourseQuizId", exam);
        });

        s.route("QuizExam/getQuizExamTeachersID", req -> s.where("QuizExam", "TeachersID", req.form.get("TeachersID")));
    }

    /** A quiz as the list reads it, with its course and the fields derived from today and the teacher's attempts. */
    private static JsonObject quizRow(StubServer s, JsonObject quiz, String teacher) {
        JsonObject row = quiz.deepCopy();
        JsonObject course = first(s, "TrainingCourse", "TrainingCourseId", quiz.get("TrainingCourseId").getAsString());
        for (String key : new String[]{"NameTitel", "TrainingCourseTypeTitel", "StartDate", "EndDate", "Range"}) {
            row.add(key, course.get(key));
        }
        LocalDate from = LocalDate.parse(quiz.get("QuizDateIso").getAsString());
        LocalDate to = LocalDate.parse(quiz.get("QuizDateToIso").getAsString());
        long toStart = ChronoUnit.DAYS.between(LocalDate.now(), from);
        long toEnd = ChronoUnit.DAYS.between(LocalDate.now(), to);
        int made = attempts(s, quiz.get("QuizSetingId").getAsString(), teacher);
        row.addProperty("TeachersID", Integer.parseInt(teacher));
        row.addProperty("QuizDate", persian(from.toString()));
        row.addProperty("QuizDateTo", persian(to.toString()));
        row.addProperty("EndDayQuizDate", persian(to.toString()));
        row.addProperty("DayToStartQuiz", String.valueOf(toStart));
        row.addProperty("ValidityQuizDate", String.valueOf(toEnd));
        row.addProperty("DayOffQuiz", String.valueOf(ChronoUnit.DAYS.between(from, to)));
        row.addProperty("fullQuizDate", (toEnd < 0 ? "مهلت آزمون به پایان رسیده است: از " : "زمان آزمون: از ")
                + persian(from.toString()) + " تا " + persian(to.toString()));
        row.addProperty("LevelEndQuizExam", made);
        row.addProperty("GETLevelEndQuizExam", String.valueOf(made));
        row.addProperty("FullLevelEndQuizExam", made == 0 ? "هنوز در این آزمون شرکت نکرده اید" : made + " بار در این آزمون شرکت کرده اید");
        return row;
    }

    /** The teacher's stored attempts at a quiz. */
    private static int attempts(StubServer s, String quizId, String teacher) {
        int n = 0;
        for (JsonElement e : s.where("QuizExam", "QuizSetingId", quizId)) {
            n += e.getAsJsonObject().get("TeachersID").getAsString().equals(teacher) ? 1 : 0;
        }
        return n;
    }

    private static JsonObject first(StubServer s, String table, String key, String value) {
        JsonArray found = s.where(table, key, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** An ISO date as Solar Hijri yyyy/MM/dd. */
    private static String persian(String iso) {
        PersianCalendar c = new PersianCalendar();
        c.setTime(Date.from(LocalDate.parse(iso).atStartOfDay(ZoneId.systemDefault()).toInstant()));
        return c.getPersianShortDate();
    }
}
