/*
 * Stand-in for the app's request library org.senydevpkg (served by no registry), written from its
 * callers: the wash-order screen's name for the shared RequestManager.
 */
package org.senydevpkg.net;

import android.content.Context;

public class HttpLoader {

    public static RequestManager getInstance(Context context) {
        return RequestManager.getInstance(context);
    }
}
