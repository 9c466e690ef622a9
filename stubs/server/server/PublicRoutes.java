/*
 * Part of the stand-in for the app's REST server (see StubServer): the endpoints of the public home screen: banners, centres, contact support, install log, books, trustees, update.
 */
package server;

class PublicRoutes {

    static void register(StubServer s) {
    }
}
