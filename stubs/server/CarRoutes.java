/*
 * Part of the backend stand-in (see StubServer): Cars (jobs 14-19): browse and filter, promoted cars, car detail, buy, exchange, favourites.
 */
package server;

class CarRoutes {

    static void register(StubServer server) {
    }
}
