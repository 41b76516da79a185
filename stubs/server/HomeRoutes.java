/*
 * Part of the backend stand-in (see StubServer): Home page, cities, finance promotions and the mine page (jobs 10-13).
 */
package server;

class HomeRoutes {

    static void register(StubServer server) {
    }
}
