/*
 * Part of the backend stand-in (see StubServer): Car orders and service orders (jobs 25-26).
 */
package server;

class OrderRoutes {

    static void register(StubServer server) {
    }
}
