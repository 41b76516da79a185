/*
 * Static helpers for dp conversion, keyboard control, blank checks that treat the literal "null"
 * as empty, and formatting of second-based timestamps and of mileage and prices in units of 10000.
 * App-wide lookups (version name, meta-data) go through the HCHCApplication singleton rather than
 * a passed context. The getFormatDateString overloads all end in the (long, String) form, which
 * converts seconds to milliseconds. versionName is cached after the first successful lookup.
 */
package com.zenritia.lemonmarket.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.zenritia.lemonmarket.HCHCApplication;
import com.zenritia.lemonmarket.widgets.ColorPhrase;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class Utils {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // applyDimension scales by display density, e.g. 10dp at density 2.0 gives 20; the cast
        // truncates any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 屏幕宽度
     */
    public static int getScreenWidth(Context context){
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();

        // Width in pixels of the default display in its current orientation.
        return  display.getWidth();
    }

    public static String getFileNameFromUrl(String url)
    {
        if(url == null)
        {
            return "";
        }
        // With no "/" the index is -1 and the whole string is returned; a trailing "/" yields "".
        int lastIndex = url.lastIndexOf("/");
        return url.substring(lastIndex + 1);
    }

    public static void showInputMethod(View editView) {
        // Focus is requested first so the keyboard has a target view to attach to.
        editView.requestFocus();
        InputMethodManager imm = (InputMethodManager) editView
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editView, 0);
    }

    /**
     * 隐藏键盘
     */
    public static void hideInputMethod(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View focusView = activity.getCurrentFocus();
            if (focusView != null) {
                IBinder rundata = activity.getCurrentFocus()
                        .getWindowToken();
                if (rundata != null) {
                    // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                    imm.hideSoftInputFromWindow(rundata,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * null, "" and the literal text "null" count as blank; whitespace-only strings do not.
     */
    public static boolean isBlank(String str) {
        boolean ret = false;
        if (str == null) {
            ret = true;
        } else if (str.equals("")) {
            ret = true;
        } else if (str.equals("null")) {
            ret = true;
        }

        return ret;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Returns str unless it is blank, in which case a fixed placeholder text is returned.
     */
    public static String setText(String str){
        if(isNotBlank(str)) {
            return str;
        }
        else {
            return "暂无";
        }
    }

    /**
     * justify whether application is in background.
     *
     * @param context
     * @return
     */
    public static boolean isApplicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single top task is examined; the result is true when its top activity belongs
        // to another package, and an empty list gives false.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }

        return false;
    }

    public static String getDateString() {
        // Uses the default locale and time zone with Chinese year/month/day markers in the
        // pattern.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        return str;
    }

    public static String getFormatDateString(long timestamp) {
        return getFormatDateString(timestamp, "yyyy-MM-dd HH:mm");
    }

    /**
     * timestamp is in seconds, and multiplying by 1000 gives milliseconds, e.g. 60 becomes 60000.
     */
    public static String getFormatDateString(long timestamp, String formatString) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatString,Locale.CHINA);
        Date date = new Date(timestamp * 1000l);
        return formatter.format(date);
    }

    public static String getFormatDateString(String timestamp) {
        // A null or non-numeric timestamp gives ""; otherwise the "yyyy-MM-dd HH:mm" pattern is
        // used.
        if(timestamp != null && RegExpUtil.isNumeric(timestamp)){
            return getFormatDateString(Long.valueOf(timestamp));
        }
        return "";
    }

    public static String getFormatDateString(String timestamp, String formatString) {
        try {
            // A blank format or an exception, such as an invalid pattern or a number too large for
            // a long, gives "".
            if (RegExpUtil.isNumeric(timestamp) && Utils.isNotBlank(formatString)) {
                return getFormatDateString(Long.valueOf(timestamp), formatString);
            }
        }catch (Exception e){
            D.debug(e.getMessage());
        }
        return "";
    }

    public static String getFormatDateStringShort(String timestamp) {
        return (RegExpUtil.isNumeric(timestamp) ? getFormatDateString(Long.valueOf(timestamp), "yyyy-MM-dd") : "");
    }

    /**
     * Divides a kilometre count by 10000 and prints two decimals with grouping, e.g. "123456"
     * gives 12.3456, printed as "12.35". Blank input is treated as "0", and a non-numeric value is
     * echoed with a plain kilometre suffix.
     */
    public static String getFormatMileage(String tourCnt) {
        if (isBlank(tourCnt)) {
            tourCnt = "0";
        }
        String retVal = "";
        DecimalFormat format = new DecimalFormat("###,###,##0.00");
        try {
            Double total_morgage = Double.valueOf(tourCnt) / 10000;
            retVal = "行驶里程：" + format.format(total_morgage) + "万公里";
        } catch (NumberFormatException e) {
            e.printStackTrace();
            retVal = "行驶里程：" + tourCnt + "公里";
        }
        return retVal;
    }

    /**
     * Same scaling as getFormatMileage without labels, e.g. "1500000" gives "150.00". A
     * non-numeric value is returned unchanged.
     */
    public static String unitWan(String orginPrice) {

        if (isBlank(orginPrice)) {
            orginPrice = "0";
        }

        DecimalFormat format = new DecimalFormat("###,###,##0.00");
        try {
            Double total_morgage = Double.valueOf(orginPrice) / 10000;
            orginPrice = format.format(total_morgage);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return orginPrice;
    }

    /**
     * Cache for getVersionName; a failed lookup leaves it blank so the next call retries.
     */
    private static String versionName;

    public static String getVersionName() {
        if (isBlank(versionName)) {
            try {
                PackageManager packageManager = HCHCApplication.getInstance().getPackageManager();
                PackageInfo packInfo = packageManager.getPackageInfo(HCHCApplication.getInstance().getPackageName(), 0);
                versionName = packInfo.versionName;
                return versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return versionName;
        }
        return "";
    }

    public static CharSequence colorPhrase(Context context, int resId, String money, int innerColor, int outerColor) {
        String formatString = context.getResources().getString(resId);
        // money is inserted into the resource's format string with Locale.CHINA, then passed to
        // ColorPhrase with the "{}" separator and the two colors.
        CharSequence result = ColorPhrase.from(String.format(Locale.CHINA, formatString, money + ""))
                .withSeparator("{}")
                .innerColor(innerColor)
                .outerColor(outerColor)
                .format();
        return result;
    }

    //获取设备信息
    public static String getDeviceInfo(Context context) {
        // Builds JSON with "mac" and "device_id". The device id falls back to the MAC address and
        // then to ANDROID_ID when empty, and any exception returns null.
        try {
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = tm.getDeviceId();
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            String mac = wifi.getConnectionInfo().getMacAddress();
            json.put("mac", mac);

            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }

            if (TextUtils.isEmpty(device_id)) {
                device_id = Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", device_id);

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            // Deletes direct children only; File.delete does not remove a non-empty subdirectory,
            // and the results are ignored.
            for (File item : directory.listFiles()) {
                item.delete();
            }
        }
    }

    public static String getMetaData(String metaKey) {
        String metaValue = "";
        try {

            ApplicationInfo appInfo;
            appInfo = HCHCApplication.getInstance().getPackageManager()
                    .getApplicationInfo(HCHCApplication.getInstance().getPackageName(),
                            PackageManager.GET_META_DATA);
            // Bundle.getString returns null for a missing key or a non-string value, so the result
            // can be null; a failed lookup leaves "".
            metaValue = appInfo.metaData.getString(metaKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return metaValue;
    }
}
