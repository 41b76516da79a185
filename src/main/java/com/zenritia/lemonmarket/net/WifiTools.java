/*
 * Reports whether Wi-Fi or mobile data is connected, using the same check as
 * `Network.isNetConnected`.
 */
package com.zenritia.lemonmarket.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Description：检查是否开启网络和wifi网络
 */
public class WifiTools {

    /**
     * Overwritten on every call to `isConnected`; nothing else reads it.
     */
    private static ConnectivityManager manager;

    public static boolean isConnected(Context context) {
        manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo three = manager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if ((wifi != null && wifi.isConnected()) || (three != null && three.isConnected())) {
            return true;
        }
        return false;
    }

}
