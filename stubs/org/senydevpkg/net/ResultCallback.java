/*
 * Stand-in for the app's request library org.senydevpkg (served by no registry), written from its
 * callers: receives the outcome of a RequestManager request on the main thread, tagged with the
 * request code the caller passed.
 */
package org.senydevpkg.net;

import com.android.volley.VolleyError;

import org.senydevpkg.net.response.ApiResponse;

public interface ResultCallback {

    void onGetResponseSuccess(int requestCode, ApiResponse response);

    void onGetResponseError(int requestCode, VolleyError error);
}
