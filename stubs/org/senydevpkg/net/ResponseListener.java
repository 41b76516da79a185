/*
 * Stand-in for the app's request library org.senydevpkg (served by no registry), written from its
 * callers: the callback type HttpLoader takes; the same two callbacks as ResultCallback.
 */
package org.senydevpkg.net;

public interface ResponseListener extends ResultCallback {
}
