/*
 * Collects device, package and network facts from Android system services and the PackageManager,
 * and wraps install, launch and shortcut intents around them. Two static fields memoize the device
 * id and model for the life of the process. Most persistence goes through a private
 * SharedPreferences file named "cache", which holds the shortcut flag, the last seen version code
 * and the typed get/put helpers. The guide-page methods compare an integer in manifest meta-data
 * with the one last saved through SharedPreUtils, so saveShowedGuidePageVersion must run after the
 * guide is shown for shouldShowGuidepage to start returning false. needUpdate compares dotted
 * version strings and getInstallNumStr turns raw counts into short 万/亿 labels.
 */
package com.zenritia.lemonmarket.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.zenritia.lemonmarket.HCHCApplication;
import com.zenritia.lemonmarket.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SystemInfo {

	/**
	 * Filled by getDeviceId on first use; while it stays null or empty, every call queries the
	 * telephony service again.
	 */
	private static String IMEI = null;
	private static String MODEL = null;
	
	/**
	 * Returns the cached id, asking TelephonyManager only when the cache is empty, so an empty
	 * answer from the service triggers another lookup next time.
	 */
	public static String getDeviceId(Context context){
		if(TextUtils.isEmpty(IMEI))
		{
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            IMEI = tm.getDeviceId();
		}
		return IMEI;
	}

	public static String getDeviceModel(){
		String Model = null;
		if(TextUtils.isEmpty(MODEL))
		{
			// MODEL is a static field of Build; the instance is only used to reach it, and the
			// value is then stored in the static cache.
			Build l = new Build();
			
			Model = l.MODEL;
			MODEL = Model;
		}
		else
		{
			Model = MODEL;
		}
		return Model;
	}
	
	/***
	 * 产品型号
	 * @return
	 */
	public static String getProductId(){
		String productId = Build.MODEL;
		
		return productId;
	}
	/**
	 * SDK版本
	 * @return
	 */
	public static String getSDKVersion(){
		// Formats the API level as a decimal string, e.g. 19 becomes "19"; getSDKLevel returns the
		// release name string instead.
		return String.format("%d", Build.VERSION.SDK_INT); 
	}
    
    public static String getSDKLevel(){
    	return Build.VERSION.RELEASE;
    }
    
    /**
     * Buckets the screen width in pixels: 320 or less gives "s", 600 or more gives "l", anything
     * between (e.g. 480) gives "m".
     */
    public static String getScreenType(Context context){
		DisplayMetrics dm = new DisplayMetrics();
		int width = context.getResources().getDisplayMetrics().widthPixels;
		if(width <= 320)
			return "s";
		else if(width >= 600)
			return "l";
		else
			return "m";
    }
    
    /**
     * true requests a visible keyboard with the window resized around it; false requests the
     * hidden state only.
     */
    public final static void setSoftInputMode(Activity act, boolean bIsShow)
    {
    	if(bIsShow)
    		act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | 
    			    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    	else act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
    
    /**
     * Hide virtual keyboard for some widget.
     * 
     * @param v
     */
    public final static void hideIME(final View v) {
        // A null view returns without touching the input method service.
        if (v == null) {
            return;
        }

        final InputMethodManager inputManager = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    
	//安装软件入口  
    public static void installApk(Context mcontext, String filename){  
		try{
			Uri mUri = Uri.fromFile(new File(filename)); 
			Intent mInstallIntent = new Intent(Intent.ACTION_VIEW); 
			mInstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
			mInstallIntent.setDataAndType(mUri, "application/vnd.android.package-archive"); 
			mcontext.startActivity(mInstallIntent);
		}
		catch(Exception e){
		}
   }     
   
    /**
     * get app version name of current
     * @param context
     * @return
     */
	public static String currentVersion(Context context) {
		// get current version  
		String version = "1.0";  
		// version keeps "1.0" when the package lookup throws NameNotFoundException.
		String packName = context.getApplicationContext().getPackageName();  
		PackageManager pm = context.getApplicationContext().getPackageManager();  
		try {  
			PackageInfo pkgInfo = pm.getPackageInfo(packName, 0);
			version = pkgInfo.versionName;  
		} catch (NameNotFoundException e) {  
		}
		return version;
	}


    /**
     * get GID  of current
     * @param context
     * @return
     */
  public static String currentGID(Context context) {
    	// This default is returned when the package lookup throws NameNotFoundException; otherwise
    	// the manifest meta-data value under the channel key is used.
    	String GID = "androidbaofeng";
		String packName = context.getApplicationContext().getPackageName();  
		PackageManager pm = context.getApplicationContext().getPackageManager();  
		ApplicationInfo info = null;
		try {  
			info = pm.getApplicationInfo(packName,  
			        PackageManager.GET_META_DATA);
			GID = info.metaData.get("UMENG_CHANNEL").toString();
		} catch (NameNotFoundException e) {  
			e.printStackTrace();
		}  
		return GID;
	}

    
	public static String getCurrentTime(){
		// Fixed 24-hour pattern with Chinese locale symbols and the device's default time zone.
		SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);   
		Date mDate = new Date();    
		String itime = sp.format(mDate);
		return itime;
	}
	
	/**
	 * Does nothing when activity is null, which matches the null that checkPackageIsInstalled
	 * returns for a package with no launcher entry. NEW_TASK is needed when context is not an
	 * Activity.
	 */
	public static void startPackage(Context context, String packagename,String activity){
		if(activity != null){
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			ComponentName cn = new ComponentName(packagename, activity);
			i.setComponent(cn);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);//if need start task
			i.setAction(Intent.ACTION_MAIN);
			context.startActivity(i);
		}
	}
	
	/**
	 * Scans every launcher activity and returns the class name of the first one in packname. The
	 * result is null when none matches, so null means "no launchable entry" rather than strictly
	 * "not installed".
	 */
	public static String checkPackageIsInstalled(Context context,String packname){
		String activity=null;
		int BACKGROUND=0;
		PackageManager pm = context.getApplicationContext().getPackageManager();  
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null); 
		List<ResolveInfo> apps = null;
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		apps = pm.queryIntentActivities(mainIntent, BACKGROUND);
		for(ResolveInfo info : apps){
			if(info.activityInfo.packageName.equals(packname)){
				activity = info.activityInfo.name;
				break;
			}
		}	
		return activity;
	}
	
	/**
	 * 获取包名应用的版本号
	 * @param context
	 * @param pkgName
	 * @return
	 */
	public static String getVersionName(Context context, String pkgName) {
		// Stays "" if getPackageInfo throws for any reason, e.g. an unknown package name.
		String versionName = "";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(pkgName, 0);
			versionName = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	/**
	 * 获取app所在进程的uid 
	 * @param context
	 * @return
	 */
	public static int getUid(Context context) {
		// Stays 0 if the own-package lookup throws NameNotFoundException.
		int uid = 0;
		try {
			PackageManager pm = context.getApplicationContext().getPackageManager();
			ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			uid = ai.uid;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return uid;
	}
	
	/**
	 * 执行shell命令
	 * @param path
	 */
	public static void chmod(String mod, String path) {
		// Builds "chmod <mod> <path>" and starts it without waiting or checking its exit code.
		// Runtime.exec splits on whitespace, so a path containing spaces becomes several
		// arguments.
		Runtime runtime = Runtime.getRuntime();
		String command = "";
		try {
			command = "chmod " + mod + " " + path;
			runtime.exec(command);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Compares dotted versions numerically part by part up to the shorter length. Examples: "1.2"
	 * vs "1.10" gives true (10 > 2), "1.3" vs "1.2.9" gives false (stops at 2 < 3), "1.2" vs
	 * "1.2.1" gives true through the length rule. A null or empty newVersion gives false;
	 * oldVersion must be non-null otherwise.
	 */
	public static boolean needUpdate(String oldVersion, String newVersion) {
		boolean result = false;
		if(newVersion != null && !newVersion.equals("")){
			if(!oldVersion.equals(newVersion)){
				String[] split = oldVersion.split("\\.");
				String[] split1 = newVersion.split("\\.");
				int minSize;
				if(split.length<split1.length) minSize=split.length; else minSize=split1.length;
				for(int i=0;i<minSize;i++){
					try{
						int old=Integer.valueOf(split[i])  ;
						int news=Integer.valueOf(split1[i])  ; 
						if(news>Integer.valueOf(old)) {
							result =true;
							break;   
						}else if(news<Integer.valueOf(old)) {
							break;
						}
					
					}catch(NumberFormatException e){
						e.printStackTrace();
					}
				}
				// 如果尚未找出info version 比 plugin version 高,就比较次版本号的位数
				if (result == false) {
					// With all shared parts equal, or skipped, extra parts in the new version
					// count as newer.
					if(split1.length>split.length){
						return true;
					}
				}
			}
		}
		return result;
	}
	
	/** Return the application's versionName. */
	public static String getVerName(Context context) {
		// Returns null if the lookup fails; both outcomes are logged through D.
		String verName = null;
		try {
			PackageInfo mPackageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			verName = mPackageInfo.versionName;
		} catch (NameNotFoundException e) {
			D.debug(e.getMessage());
		}
		D.debug("verName"+verName);
		return verName;
	}
	


    /**
     * Returns the version name with a trailing "-", or "" on failure. Names with three or more
     * dot-separated parts keep at most four characters after the last dot, e.g. "1.2.3456789" has
     * its last dot at index 3, so substring(0, 8) gives "1.2.3456-"; "1.2" stays "1.2-".
     */
    public static String getVerNameByPackageName(Context context,String packageName){
	    PackageInfo mPackageInfo = null;
        try {
        	mPackageInfo = context.getPackageManager()
					.getPackageInfo(packageName, 0);
			String versionName = mPackageInfo.versionName;
			
			// keep at most four characters after the last dot
			if(versionName.split("\\.").length > 2){
				versionName = versionName.substring(0, versionName.lastIndexOf(".") + 5 > versionName.length()
						? versionName.length() : versionName.lastIndexOf(".") + 5);
			}
			return versionName + "-";
		} catch (NameNotFoundException e) {
			D.debug("msg" + e.getMessage());
		} catch (Exception e){
			e.printStackTrace();
		}
    	return "";
    }
	
	public static String getTimeShort(int longTime){
		SimpleDateFormat sp = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
		sp.setTimeZone(TimeZone.getTimeZone("Asia/Beijing"));
		// The int is boxed, and DateFormat.format treats a Number as milliseconds since the epoch;
		// only the time of day is printed.
		String date = sp.format(longTime);   
		return date;
	}
	
   public static boolean isWifiWorkMode(Context context) {
		ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		State wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		// true only for the CONNECTED state; CONNECTING and the other states give false.
		if (wifi == State.CONNECTED)
			return true;
		else
			return false;
	}
		/**
	 * 是否是移动网络
	 * @param context
	 * @return
	 */
	public static boolean isMobileNetWork(Context context) {
		// Each step is null-checked, so a missing service, missing mobile network info or null
		// state all give false.
		boolean result = false;
		ConnectivityManager conMan = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if(null != conMan) {
			NetworkInfo netWorkInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if(null != netWorkInfo) {
				State mobile = netWorkInfo.getState();
				if(null != mobile) {
					if (mobile == State.CONNECTED)
						result = true;
				}
			}
		}
		return result;
	}
	
	/**
	 * 获取versionCode
	 * @param context
	 * @return
	 */
	public static int getVersionCode(Context context) {
		// Stays 0 when the own-package lookup fails.
		int versionCode = 0;
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	
	/** 
	 * Get versionCode cached in cache;
	 * Cache this versionCode
	 */
	public static int versionCodeInSharedPreferences(Context context)
	{
		// Reads the stored code before overwriting it with the current one. The first run returns
		// 0, the first run after an upgrade returns the old code, and later runs return the
		// current code, so callers can compare the result with getVersionCode.
		SharedPreferences preferences = context.getSharedPreferences("cache", 0);
		int lastVcode = preferences.getInt("VersionCode", 0);
        preferences.edit().putInt("VersionCode", SystemInfo.getVersionCode(context)).commit();
        return lastVcode;
	}
	
    public static boolean IsCanUseSdCard() {
        // Only MEDIA_MOUNTED counts; a read-only mount gives false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }
    
	public static boolean isNetWorkAvailable() 
	{
	   try {
		
	         // Uses the application singleton rather than a passed context; any exception along
	         // the way gives false.
	         ConnectivityManager connectivity = (ConnectivityManager) HCHCApplication.getInstance().getSystemService
					(Context.CONNECTIVITY_SERVICE);
	         if (connectivity != null) {
	        	 NetworkInfo info = connectivity.getActiveNetworkInfo();
	             if (info != null && info.isConnected()) {
	            	 if (info.getState() == NetworkInfo.State.CONNECTED) {
						 return true;
					 }
	             }
	         }
		}
		catch(Exception e) {
	
		}
		return false;
	}
	
	
	public static void deleteFile(String filePath){
		try {  
			String deletePrex = "rm ";
		    // Runs "rm <path>" without waiting for it; whitespace in filePath splits it into
		    // separate arguments.
		    Runtime.getRuntime().exec(deletePrex+filePath);  
		} catch (IOException e) {  
		    e.printStackTrace();  
		}  
	}

    /**
     * Builds a launcher intent for cls and wraps it in the launcher's INSTALL_SHORTCUT broadcast
     * with the app name and icon. "duplicate" false asks the launcher not to add a second copy.
     * The flag is saved right after sending, whether or not a launcher acted on it.
     */
    public static void createShortCut(final Activity act, final Class<?> cls){
        
        Intent shortcut = new Intent();
        //build contents.
        shortcut.setClass(act.getApplicationContext(), cls);
        shortcut.setAction(Intent.ACTION_MAIN);
        shortcut.addCategory(Intent.CATEGORY_LAUNCHER);
        
        //shortcut params.
        Intent shortcutintent = new Intent(
                "com.android.launcher.action.INSTALL_SHORTCUT");
        shortcutintent.putExtra("duplicate", false);
        shortcutintent.putExtra(
                Intent.EXTRA_SHORTCUT_NAME,
                act.getString(R.string.app_name));
        
        Parcelable icon = Intent.ShortcutIconResource.fromContext(
                act.getApplicationContext(), R.drawable.ic_launcher);
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut);
        act.sendBroadcast(shortcutintent); 
        
        SaveCreateShortCuted(act);
    }
    
    public static Boolean isCreateShortCut(Context context){
        SharedPreferences preferences = context.getSharedPreferences("cache", 0);
        // Stays false until SaveCreateShortCuted has run for this app's data.
        return preferences.getBoolean("createShortCut", false);
    }
    
    public static void SaveCreateShortCuted(Context context){
        SharedPreferences preferences = context.getSharedPreferences("cache", 0);
        // commit writes synchronously, so the flag is on disk before createShortCut returns.
        preferences.edit().putBoolean("createShortCut", true ).commit();
    }
    
    /**
     * These typed helpers share the private "cache" file; the getters default to "", 0 and 0L when
     * a key is absent.
     */
    public static void cacheStrToSharedPreferences(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences("cache", 0);
        preferences.edit().putString(key, value).commit();
    }
    
    public static String getStrFromSharedPreferences(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("cache", 0);
        return preferences.getString(key, "");
    }
    
    public static void cacheIntToSharedPreferences(Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences("cache", 0);
        preferences.edit().putInt(key, value).commit();
    }
    
    public static int getIntFromSharedPreferences(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("cache", 0);
        return preferences.getInt(key, 0);
    }
    
    public static void cacheLongToSharedPreferences(Context context, String key, long value) {
        SharedPreferences preferences = context.getSharedPreferences("cache", 0);
        preferences.edit().putLong(key, value).commit();
    }
    
    public static long getLongFromSharedPreferences(Context context, String key) {

        SharedPreferences preferences = context.getSharedPreferences("cache", 0);
        return preferences.getLong(key, 0l);
    }
    
    /**
     * Shows counts under 10000 as whole numbers, below 10^8 in 万 and above in 亿, truncating (not
     * rounding) to one decimal and dropping a fraction under 0.1. E.g. 12345 becomes 1.2345,
     * (int)(12.345)/10 = 1.2, giving "1.2万"; 10500 becomes 1.05 and gives "1万"; 250000000 gives
     * "2.5亿". Non-numeric input throws from Float.valueOf.
     */
    public static String getInstallNumStr(String inputNum) {

        float cur_num = Float.valueOf(inputNum).floatValue();
        String install_text = "";
        if (cur_num < 10000) {
            install_text = String.valueOf((int) cur_num);
        } else if (cur_num < 100000000) {
            cur_num = cur_num / 10000;
            if (cur_num - (int) cur_num < 0.1) {
                install_text = String.format("%d", (int) cur_num) + "万";
            } else {
                cur_num = ((int) (cur_num * 10)) / 10f;
                install_text = String.format("%.1f", cur_num) + "万";
            }
        } else {
            cur_num = cur_num / 100000000;
            if (cur_num - (int) cur_num < 0.1) {
                install_text = String.format("%d", (int) cur_num) + "亿";
            } else {
                cur_num = ((int) (cur_num * 10)) / 10f;
                install_text = String.format("%.1f", cur_num) + "亿";
            }
        }

        return install_text;
    }

    /**
     * Serves both as the manifest meta-data key and as the SharedPreUtils key for the version
     * already shown.
     */
    public final static String GUIDE_PAGE_VERSION = "GUIDE_PAGE_VERSION";
    /**
     * Returns the meta-data value as text, so numeric manifest values also work. A failed lookup
     * or a null metaData bundle is caught and gives "", and a missing key gives "" as well.
     */
    public static String getMetaData(Context context, String metaKey)
    {
        Object metaValue = "";
        try {

            ApplicationInfo appInfo;
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            metaValue = appInfo.metaData.get(metaKey);
        }
        catch (Exception e){

        }

        return metaValue != null ? metaValue.toString() : "";
    }

    public static String getCurrentGuidePageVersion(Context context)
    {
        return getMetaData(context, GUIDE_PAGE_VERSION);
    }

    public static String getHasShowedGuidePageVersion()
    {
        return SharedPreUtils.getString(GUIDE_PAGE_VERSION);
    }

    public static void saveShowedGuidePageVersion(Context context)
    {
        // Call this once the guide has been displayed; it saves the current manifest version as
        // shown.
        String curVersion = getCurrentGuidePageVersion(context);
        SharedPreUtils.putString(GUIDE_PAGE_VERSION, curVersion);
    }

    /**
     * Returns false only when both versions parse as integers and the current one is not higher,
     * e.g. 3 and 3 give false while 4 and 3 give true. If either value fails to parse, the
     * exception is caught and the guide is shown.
     */
    public static boolean shouldShowGuidepage(Context context)
    {
       boolean bShouldShow = true;
       String curVersion = getCurrentGuidePageVersion(context);
       String showedVersion = getHasShowedGuidePageVersion();

       try {
           int nCur = Integer.parseInt(curVersion);
           int nShowed = Integer.parseInt(showedVersion);
           if(nCur <= nShowed)
               return false;
       }
       catch (Exception e) {
       }

        return bShouldShow;
    }
}
