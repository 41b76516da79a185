/*
 * Part of the backend stand-in (see StubServer): Fuel cards, coupons and buying a fuel coupon (jobs 32-34).
 */
package server;

class FuelRoutes {

    static void register(StubServer server) {
    }
}
