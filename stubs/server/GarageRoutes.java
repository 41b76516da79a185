/*
 * Part of the backend stand-in (see StubServer): Valuation, my garage, lease-back and sell orders (jobs 20-24).
 */
package server;

class GarageRoutes {

    static void register(StubServer server) {
    }
}
