/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location, not served by Maven Central).
 * There is no location service: after start() it delivers one location, read from location.properties beside
 * this class on the class path, to the registered listeners on the main thread. The location carries the
 * city only when the option asks for an address; when the file cannot be read the city is null (unknown).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // stop() before the fix arrives cancels it.
                if (!started) {
                    return;
                }
                BDLocation location = readLocation();
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation readLocation() {
        Properties settings = new Properties();
        InputStream in = LocationClient.class.getResourceAsStream("location.properties");
        if (in == null) {
            return new BDLocation(null, null, 0, 0);
        }
        try {
            settings.load(new InputStreamReader(in, "UTF-8"));
        } catch (IOException e) {
            return new BDLocation(null, null, 0, 0);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                // Already read or failed above.
            }
        }
        double latitude = Double.parseDouble(settings.getProperty("latitude"));
        double longitude = Double.parseDouble(settings.getProperty("longitude"));
        if (!option.isNeedAddress()) {
            return new BDLocation(null, null, latitude, longitude);
        }
        return new BDLocation(settings.getProperty("city"), settings.getProperty("cityCode"), latitude, longitude);
    }
}
