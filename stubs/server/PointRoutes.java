/*
 * Part of the backend stand-in (see StubServer): Points (jobs 35-37): points home and history, daily sign-in, tasks and sharing.
 */
package server;

class PointRoutes {

    static void register(StubServer server) {
    }
}
