/*
 * Application subclass that runs once per process: it reads a debug flag from the manifest
 * meta-data, stores itself as a static instance, builds a location client and starts the push
 * agent. Other code reaches it through getInstance, which returns null until onCreate has run.
 * Login state lives only in shared preferences, so isLogin, authLoginForToast and logout all work
 * through that store.
 */
package com.zenritia.lemonmarket;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zenritia.lemonmarket.fragment.LoginFragment;
import com.zenritia.lemonmarket.util.D;
import com.zenritia.lemonmarket.util.SharedPreUtils;
import com.zenritia.lemonmarket.util.Utils;
import com.umeng.message.PushAgent;

/**
 * 全局控制类
 */
public class HCHCApplication extends Application {
	private static HCHCApplication mContext;
	private LocationClient mLocationClient;
	private PushAgent mPushAgent;

	@Override
	public void onCreate() {
		super.onCreate();
		setDebugMode();
		// Must be set before getLocationClient, which passes mContext to the LocationClient
		// constructor.
		mContext = this;
		getLocationClient();
		mPushAgent = PushAgent.getInstance(this);
		mPushAgent.setDebugMode(true);
	}

	public static HCHCApplication getInstance() {
		return mContext;
	}

	private void setDebugMode() {
		try {
			// Falls back to false when the "enable_debug" key is absent from the meta-data bundle.
			D.ENABLE_DEBUG = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getBoolean("enable_debug", false);// 获取AndroidManifest.xml中application层节点下的meta-data下name的val
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each call builds a new client and replaces mLocationClient, so requestLocation registers its
	 * listener on a fresh client rather than on the one built in onCreate.
	 */
	public LocationClient getLocationClient() {
		mLocationClient = new LocationClient(mContext);//声明LocationClient类
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
		option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
		option.setScanSpan(100);//设置发起定位请求的间隔时间
		option.setIsNeedAddress(true);//返回的定位结果包含地址信息
		option.setNeedDeviceDirect(false);//返回的定位结果不包含手机机头方向
		mLocationClient.setLocOption(option);

		return mLocationClient;
	}

	public void requestLocation(BDLocationListener location) {
		getLocationClient();
		mLocationClient.registerLocationListener(location);
		mLocationClient.start();
	}

	/**
	 * Logged in means a non-blank "userId" is stored; logout clears the whole store, which removes
	 * that id too.
	 */
	public boolean isLogin() {
		String userId = SharedPreUtils.getString("userId");
		return Utils.isNotBlank(userId);
	}

	/**
	 * Returns false after opening LoginFragment in a SubPageActivity, so callers should stop their
	 * action on false.
	 */
	public boolean authLoginForToast(Activity activity) {
		if (isLogin()) {
			return true;
		} else {
			SubPageActivity.launch(activity, LoginFragment.class.getName());
			return false;
		}
	}

	public void logout() {
		SharedPreUtils.clear();
	}
}
