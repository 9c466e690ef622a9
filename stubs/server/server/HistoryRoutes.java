/*
 * Part of the stand-in for the app's REST server (see StubServer): the endpoints of teaching history and teaching subjects.
 */
package server;

class HistoryRoutes {

    static void register(StubServer s) {
    }
}
