package com.zenritia.lemonmarket.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenritia.lemonmarket.HCHCApplication;

/**
 * Key/value store of the old screens, kept in a preferences file of its own so that clear() and
 * its keys ("userId", "city" ...) do not touch the main screens' GlobalResponse.SP.
 */
public class SharedPreUtils {

    private static final String NAME = "hchc_prefs";

    private static SharedPreferences getPreferences() {
        return HCHCApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or null when there is none.
     */
    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).commit();
    }

    /**
     * Removes every key, which logs the old screens' user out.
     */
    public static void clear() {
        getPreferences().edit().clear().commit();
    }
}
