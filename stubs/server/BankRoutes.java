/*
 * Part of the backend stand-in (see StubServer): Bank cards (jobs 38-40): list, add with SMS check, card detail and contracts.
 */
package server;

class BankRoutes {

    static void register(StubServer server) {
    }
}
