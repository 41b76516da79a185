package com.zenritia.lemonmarket.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;

import com.zenritia.lemonmarket.activitys.LoginActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.util.RegExpUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

/**
 * Static helpers of the main screens: request signing, input checks, number formatting, images
 * and the expired-login handling.
 */
public class Utils {

    /**
     * The request sign. The parameters are sorted by key (String order), the key "sign" itself is
     * left out, each pair is written key=value and the pairs are joined with '&'; the sign is the
     * MD5 (MD5Util, lower-case hex) of that text. For {clientVersion=1.0, a=x} the signed text is
     * "a=x&clientVersion=1.0". The map is not changed, so callers put the result under "sign"
     * after all the parameters it covers.
     */
    public static String sortMapByKey(Map<String, String> map) {
        TreeMap<String, String> sorted = new TreeMap<String, String>(map);
        sorted.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return MD5Util.getMD5String(sb.toString());
    }

    /**
     * Called for header codes 990 and 991 (token expired or invalid): forgets the stored login
     * (the keys LoginActivity stores, except the phone it prefills) and opens the login screen.
     * The "token" flag tells LoginActivity.back() to return to MainActivity if the user leaves
     * without logging in; LoginActivity clears it when it closes.
     */
    public static void judgeToken(Activity activity) {
        SharedPreferences.Editor editor = GlobalResponse.SP.edit();
        editor.putBoolean("login", false);
        editor.putString("userId", "");
        editor.putString("UserToken", "");
        editor.putBoolean("token", true);
        editor.commit();
        showToast(activity, "登录已过期，请重新登录");
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void showToast(Activity activity, String text) {
        ToastUtils.showToast(activity, text);
    }

    public static boolean checkNameChese(String name) {
        return BaseUtils.checkNameChese(name);
    }

    public static boolean isMobiPhoneNum(String phone) {
        return RegExpUtil.isPhoneNo(phone);
    }

    public static boolean isMobiEmail(String email) {
        return RegExpUtil.isEmail(email);
    }

    /**
     * 6 to 16 letters and digits.
     */
    public static boolean isMobiPassword(String password) {
        return password != null && password.matches("^[0-9A-Za-z]{6,16}$");
    }

    /**
     * A number with at most two decimals and no trailing zeros: "3.456" gives "3.46", "5.0" gives
     * "5". Text that is not a number is returned as it is.
     */
    public static String formateRate(String number) {
        try {
            BigDecimal value = new BigDecimal(number.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
            if (value.signum() == 0) {
                return "0";
            }
            return value.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * Screen width in pixels.
     */
    public static double getwidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * File path of a picked image: a file Uri's own path, otherwise the media store's DATA column
     * for it (a media document Uri "image:42" names row 42 of the images). Null when the
     * provider has no such row.
     */
    public static String getPath(Activity activity, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Uri queryUri = uri;
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(activity, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            selection = MediaStore.Images.Media._ID + "=?";
            selectionArgs = new String[]{split[1]};
        }
        Cursor cursor = activity.getContentResolver().query(queryUri,
                new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Writes the bitmap to the file as a JPEG, replacing what was there.
     */
    public static void saveBitmap2file(Bitmap bitmap, String fileName) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileName);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Decodes a Base64 encoded image (such as the QR code of an order). Null when the bytes are
     * not an image.
     */
    public static Bitmap stringToBitmap(String string) {
        byte[] bytes = Base64.decode(string, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
