/*
 * Stand-in for the app's request library org.senydevpkg (served by no registry), written from its
 * callers: the parameter map under the name the order list (AllFragment) uses.
 */
package org.senydevpkg.net;

public class Params extends RequestParams {
}
