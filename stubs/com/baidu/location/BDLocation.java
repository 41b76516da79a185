/*
 * Stand-in for the Baidu location SDK's BDLocation (com.baidu.location, not served by Maven Central): the
 * city of a location fix (null when the fix has no address).
 */
package com.baidu.location;

public class BDLocation {

    private final String city;
    private final String cityCode;

    BDLocation(String city, String cityCode) {
        this.city = city;
        this.cityCode = cityCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}
