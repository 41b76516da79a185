/*
 * Stand-in for the app's request library org.senydevpkg (served by no registry), written from its
 * callers: the marker type of every response bean that RequestManager parses and hands to
 * ResultCallback.onGetResponseSuccess.
 */
package org.senydevpkg.net.response;

public interface ApiResponse {
}
