/*
 * Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location, not served by Maven
 * Central): how a LocationClient locates. The stand-in client reads only whether an address is wanted.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "bd09ll";
    private int scanSpan;
    private boolean needAddress;
    private boolean needDeviceDirect;

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int millis) {
        this.scanSpan = millis;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }
}
