package com.zenritia.lemonmarket.util;

/**
 * The old code's MD5 helper; the digest itself is utils.MD5Util's.
 */
public class MD5Util {

    public static String getMD5String(String s) {
        return com.zenritia.lemonmarket.utils.MD5Util.getMD5String(s);
    }
}
