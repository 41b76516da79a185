package com.zenritia.lemonmarket.util;

import java.util.regex.Pattern;

/**
 * Input checks. Null never matches.
 */
public class RegExpUtil {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern NUMERIC = Pattern.compile("^\\d+$");
    /**
     * 11 digits starting with 13 to 19, e.g. 13812345678.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /**
     * Digits only, as a whole number (timestamps, mileage).
     */
    public static boolean isNumeric(String text) {
        return text != null && NUMERIC.matcher(text).matches();
    }

    public static boolean isPhoneNo(String text) {
        return text != null && PHONE.matcher(text).matches();
    }
}
