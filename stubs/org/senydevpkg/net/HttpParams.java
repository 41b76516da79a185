/*
 * Stand-in for the app's request library org.senydevpkg (served by no registry), written from its
 * callers: the parameter map under the name the home, city and wash-order screens use.
 */
package org.senydevpkg.net;

public class HttpParams extends RequestParams {
}
