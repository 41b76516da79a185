package com.zenritia.lemonmarket.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.zenritia.lemonmarket.constans.Constans;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * Helpers of the bank card and web screens: name and pattern checks, the token handed to web
 * pages, the version name and a guard against double taps.
 */
public class BaseUtils {

    /**
     * Two starts closer together than this are taken as one double tap.
     */
    private static final long DOUBLE_CLICK_MS = 500;

    private static long lastClickTime;

    /**
     * True for a name of Chinese characters only (a "·" may join the parts of a transcribed
     * name), e.g. "张三" or "阿依·买买提".
     */
    public static boolean checkNameChese(String name) {
        return name != null && name.matches("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$");
    }

    /**
     * Keeps only the Chinese characters of a message, e.g. "卡号有误[600023]" gives "卡号有误".
     */
    public static String getChese(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u4e00' && c <= '\u9fa5') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static boolean isMatcher(String pattern, String text) {
        return text != null && Pattern.compile(pattern).matcher(text).matches();
    }

    /**
     * The token as web pages get it in their "sk" parameter: RSA encrypted (PKCS#1 padding) with
     * Constans.public_key, Base64 encoded and URL encoded.
     */
    public static String encryToken(String token) {
        try {
            byte[] keyBytes = Base64.decode(Constans.public_key.replace("\n", ""), Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.doFinal(token.getBytes("UTF-8"));
            return URLEncoder.encode(Base64.encodeToString(encrypted, Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            // The key is fixed and valid, so this only happens on a platform without RSA.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True when called again within DOUBLE_CLICK_MS of the last call that returned false.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < DOUBLE_CLICK_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
