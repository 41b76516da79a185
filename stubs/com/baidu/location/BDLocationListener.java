/*
 * Stand-in for the Baidu location SDK's BDLocationListener (com.baidu.location, not served by Maven Central):
 * receives the location a LocationClient delivers.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
