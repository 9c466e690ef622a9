/*
 * Part of the stand-in for the app's REST server (see StubServer): the endpoints of courses: catalogue, registrations, course files and visits.
 */
package server;

class CourseRoutes {

    static void register(StubServer s) {
    }
}
