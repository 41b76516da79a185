package com.zenritia.lemonmarket;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.zenritia.lemonmarket.bean.GlobalResponse;

/**
 * The application of the manifest. It opens the shared preferences, takes the server addresses
 * saved by SetIPDialog and the client fields into GlobalResponse, and locates the user's city once
 * init() is called (after the splash screen has the location permission).
 */
public class LocationApplication extends HCHCApplication {
    private static LocationApplication instance;

    private LocationClient locationClient;
    private String positionCity;

    /**
     * Keeps the city of the first fix that names one and stops the client, so the city is located
     * once per init().
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || TextUtils.isEmpty(location.getCity())) {
                return;
            }
            positionCity = location.getCity();
            // The merchant lists send these to get each shop's distance.
            GlobalResponse.SP.edit().putString("lon", String.valueOf(location.getLongitude()))
                    .putString("lat", String.valueOf(location.getLatitude())).commit();
            GlobalResponse.LOCATION = true;
            locationClient.unRegisterLocationListener(this);
            locationClient.stop();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        GlobalResponse.SP = getSharedPreferences("lemonmarket", MODE_PRIVATE);
        // The addresses last saved in SetIPDialog; without a saved one they stay unset.
        GlobalResponse.URL = GlobalResponse.SP.getString("edtAPI", GlobalResponse.URL);
        GlobalResponse.SHARE_URL = GlobalResponse.SP.getString("edtH5", GlobalResponse.SHARE_URL);
        GlobalResponse.COMMONURL = serverRoot(GlobalResponse.URL);
        try {
            GlobalResponse.clientVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // SetActivity shows this as the app's version.
        GlobalResponse.SP.edit().putString("version", GlobalResponse.clientVersion).commit();
    }

    public static LocationApplication getContextObject() {
        return instance;
    }

    /**
     * Starts locating with a new client from getLocationClient(); a client left running by an
     * earlier call is stopped first.
     */
    public void init() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        locationClient = getLocationClient();
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    /**
     * The city of the last fix, or null while none has arrived.
     */
    public String getPositionCity() {
        return positionCity;
    }

    /**
     * "scheme://host:port/" of url: the vehicle catalogue is served from the API server's root.
     */
    public static String serverRoot(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getEncodedAuthority() + "/";
    }
}
