/*
 * Part of the stand-in for the app's REST server (see StubServer): the endpoints of quizzes: settings, questions, exams and attempts.
 */
package server;

class QuizRoutes {

    static void register(StubServer s) {
    }
}
