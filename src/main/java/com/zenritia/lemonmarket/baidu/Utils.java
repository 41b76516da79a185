/*
 * Holds shared static constants: three coordinate-type strings and EARTH_WEIGHT, a public,
 * non-final array of five ascending floats.
 */
package com.zenritia.lemonmarket.baidu;

/**
 * 此类封装了一些通用的静态属性
 *
 */
public class Utils {
    public static final String CoorType_BD09LL = "bd09ll";
    public static final String CoorType_GCJ02 = "gcj02";
    public static final String CoorType_BD09MC = "bd09";

    public static float[] EARTH_WEIGHT = {
            0.1f, 0.2f, 0.4f, 0.6f, 0.8f
    };

}
