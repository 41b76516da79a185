/*
 * Stand-in for the Baidu location SDK's BDLocation (com.baidu.location, not served by Maven Central): the
 * city of a location fix (null when the fix has no address) and where it is.
 */
package com.baidu.location;

public class BDLocation {

    private final String city;
    private final String cityCode;
    private final double latitude;
    private final double longitude;

    BDLocation(String city, String cityCode, double latitude, double longitude) {
        this.city = city;
        this.cityCode = cityCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}
