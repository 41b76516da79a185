/*
 * Part of the backend stand-in (see StubServer): Account (jobs 4-9): register with an SMS code, reset and change password, profile, log out.
 */
package server;

class AccountRoutes {

    static void register(StubServer server) {
    }
}
