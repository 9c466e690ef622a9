/*
 * Part of the stand-in for the app's REST server (see StubServer): the endpoints of the teachers' area: account, dashboard, score board, photo upload.
 */
package server;

class TeacherRoutes {

    static void register(StubServer s) {
    }
}
