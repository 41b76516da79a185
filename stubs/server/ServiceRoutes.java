/*
 * Part of the backend stand-in (see StubServer): After-market services (jobs 27-31): services home, merchants, merchant page, buy a service, join.
 */
package server;

class ServiceRoutes {

    static void register(StubServer server) {
    }
}
