/*
 * Hosts the bottom tabs on a FragmentTabHost, whose labels and icons come from the tab_str and
 * tab_icon array resources and are matched to fragmentArray by index. onCreate injects the views,
 * builds the tabs, hides the overlay container, asks the server whether an upgrade exists and
 * enables push. The push registration callback posts back to the main thread through handler. The
 * upgrade reply can show a dialog that opens the download URL in a browser, closes the activity
 * when the upgrade is forced, or stores the version so an optional upgrade is not offered again.
 * Back must be pressed twice within two seconds to quit.
 */
package com.zenritia.lemonmarket;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.entity.car.IdNameListEntity;
import com.zenritia.lemonmarket.fragment.AssessFragment;
import com.zenritia.lemonmarket.fragment.HomepageFragment;
import com.zenritia.lemonmarket.fragment.MineFragment;
import com.zenritia.lemonmarket.fragment.SellFragment;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.util.SharedPreUtils;
import com.zenritia.lemonmarket.util.Utils;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.umeng.common.message.UmengMessageDeviceConfig;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

@ContentView(R.layout.activity_main)
public class MainActivity extends FragmentActivity {
    protected static final String TAG = MainActivity.class.getSimpleName();

    @ViewInject(R.id.tabhost)
    private FragmentTabHost mTabHost;

    /**
     * Overlay above the tabs; showTab removes any fragment held in the fragment field and hides
     * this container so the tab content shows.
     */
    @ViewInject(R.id.container)
    private FrameLayout container;
    private Fragment fragment;

    /**
     * Order must match tab_str and tab_icon: tab i uses titleArray[i], iconArray[i] and
     * fragmentArray[i], and the tab listener relies on index 2 being AssessFragment.
     */
    private Class fragmentArray[] = { HomepageFragment.class, SellFragment.class, AssessFragment.class, MineFragment.class };

    /**
     * Window in milliseconds within which a second back press exits.
     */
    private static final int BACK_PRESSED_INTERVAL = 2000;

    /**
     * Starting at 0 makes the first press always exceed the window, so the first press only shows
     * the toast.
     */
    private long currentBackPressedTime = 0;

    private PushAgent mPushAgent;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        // Must follow ViewUtils.inject, because mTabHost and container are null until injection.
        setupTabView();
        showTab();
        doNetworkCheckUpgrade();// 检查更新

        mPushAgent = PushAgent.getInstance(this);
        // 推送示例
        mPushAgent.onAppStart();
        // Registration can finish later; mRegisterCallback then logs the status.
        mPushAgent.enable(mRegisterCallback);
               
        boolean istrue = mPushAgent.isEnabled();
        boolean isRegistered = mPushAgent.isRegistered();
       
        Log.e("enable ===============" , istrue + "       " + isRegistered);
    }
    
   public Handler handler = new Handler();
    
    /**
     * Posts to handler, which is created with the activity on the main thread, so updateStatus
     * runs there whatever thread delivers the callback.
     */
    public IUmengRegisterCallback mRegisterCallback = new IUmengRegisterCallback() {

        @Override
        public void onRegistered(String registrationId) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    updateStatus();
                }
            });
        }
    };
    
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The registration id is read here only for logging.
        String device_token = UmengRegistrar.getRegistrationId(this);
        
        Log.e("token ====", "----" +device_token);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void showTab() {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment = null;
        }
        container.setVisibility(View.GONE);
    }

    private void setupTabView() {
        // Final because the tab-change listener below reads it after this method returns.
        final String titleArray[] = getResources().getStringArray(R.array.tab_str);
        final TypedArray iconArray = getResources().obtainTypedArray(R.array.tab_icon);

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // setup must come before addTab; tab fragments are placed in realtabcontent.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null);
        int count = fragmentArray.length;

        for (int i = 0; i < count; i++) {
            // Each tab's id is its title string, which is how the listener below recognises a tab.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(titleArray[i]).setIndicator(getTabItemView(layoutInflater, titleArray, iconArray, i));
            mTabHost.addTab(tabSpec, fragmentArray[i], new Bundle());
        }

        // Recycled only after the loop, since getTabItemView reads icon resource ids from it.
        iconArray.recycle();

        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                // The third title marks the tab whose fragment is AssessFragment by fragmentArray
                // order; switching to it resets that page's data.
                if (tabId.equals(titleArray[2])) {
                    // 跳转到评估页面，清空数据
                    try {
                        // FragmentTabHost tags each tab fragment with its tab id, so the lookup is
                        // null until that tab has been created; any exception, such as a failed
                        // cast, is printed and ignored.
                        AssessFragment fragment = (AssessFragment) getSupportFragmentManager().findFragmentByTag(tabId);
                        if (fragment != null) {
                            fragment.initialize();
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    public void setCurrTab(int index) {
        mTabHost.setCurrentTab(index);
    }

    private View getTabItemView(LayoutInflater layoutInflater, String[] titleArray, TypedArray iconArray, int index) {
        View view = layoutInflater.inflate(R.layout.tab_bottom_nav, null);
        ImageView iv_tab = (ImageView) view.findViewById(R.id.iv_tab);
        TextView textView = (TextView) view.findViewById(R.id.tv_text);
        textView.setText(titleArray[index]);
        // The icon is the resource id at the same index as the title.
        Drawable top = ContextCompat.getDrawable(this, iconArray.getResourceId(index, 0));
        iv_tab.setImageDrawable(top);
        return view;
    }

    /**
     * 网络检查更新
     */
    private void doNetworkCheckUpgrade() {
        // The request carries no parameters.
        Map<String, String> params = new TreeMap<String, String>();
        Network.getRequest("tool/checkUpgrade", params, new CallBack1<IdNameListEntity>() {

            // The typed callback does nothing; the upgrade check works on the raw JSON overload
            // below.
            @Override
            public void doSuccess(IdNameListEntity t) {
            }

            @Override
            public void doSuccess(JSONObject jsonResponse) {
                super.doSuccess(jsonResponse);
                if (jsonResponse != null) {
                    // The upgrade fields sit under "list"; missing booleans default to false and
                    // missing strings to an empty string.
                    JSONObject object = jsonResponse.optJSONObject("list");
                    if (object != null) {
                        // Example: isUpgrade true, isForceUpgrade false and upgradeVersion "1.3"
                        // with "1.3" already stored as ignored gives no dialog; with
                        // isForceUpgrade true the dialog shows anyway.
                        boolean isUpgrade = object.optBoolean("isUpgrade", false);
                        boolean isForceUpgrade = object.optBoolean("isForceUpgrade", false);
                        String upgradeUrl = object.optString("upgradeUrl");
                        String upgradeDesc = object.optString("upgradeDesc");
                        String upgradeVersion = object.optString("upgradeVersion");
                        // An optional upgrade to the version stored under "IgnoredVersion" is
                        // not offered again.
                        if (isUpgrade && (isForceUpgrade || !upgradeVersion.equals(SharedPreUtils.getString("IgnoredVersion")))) {
                            showUpdateDlg(isForceUpgrade, upgradeUrl, upgradeDesc, upgradeVersion);
                        }
                    }
                }
            }

            @Override
            public void doFailure(Header entity) {
            }

            // A blank URL opens nothing, so pressing OK then only closes the dialog.
            protected void openBrower(String url) {
                if (Utils.isNotBlank(url)) {
                    Uri uri = Uri.parse(url);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }
            }

            // 显示更新提示框
            private void showUpdateDlg(final boolean isForceUpgrade, final String upgradeUrl, final String upgradeDesc, final String upgradeVersion) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle(R.string.has_new_version);
                builder.setMessage(upgradeDesc);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = upgradeUrl;
                        openBrower(url);
                    }
                });
                // Cancel closes the activity for a forced upgrade; for an optional one it stores
                // the version so later checks skip it.
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isForceUpgrade) {
                            dialog.dismiss();
                            MainActivity.this.finish();
                        }
                        else {
                            SharedPreUtils.putString("IgnoredVersion", upgradeVersion);
                            dialog.dismiss();
                        }
                    }
                });
                // Not cancelable, so back or an outside tap cannot close the dialog without
                // choosing, which keeps a forced upgrade from being bypassed.
                builder.setCancelable(false);
                // The reply can arrive after the user has left, so no dialog is shown on a
                // finishing activity.
                if (!MainActivity.this.isFinishing()) {
                    builder.create().show();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Example: stored time 0, press at 10000 ms shows the toast and stores 10000; a press at
        // 11500 ms (1500 apart) exits, while one at 12500 ms would show the toast again.
        if (System.currentTimeMillis() - this.currentBackPressedTime > BACK_PRESSED_INTERVAL) {
            currentBackPressedTime = System.currentTimeMillis();
            WinToast.toast(getApplicationContext(), R.string.again_exit);
        }
        else {
            super.onBackPressed();
            this.finish();
            // Finishing alone leaves the process running; this ends it as well.
            System.exit(0);
        }
    }

    /**
     * Called from the registration callback; the second format replaces the first, so only the
     * enabled and registered flags are logged.
     */
    private void updateStatus() {
        String pkgName = getApplicationContext().getPackageName();
        String info = String.format(
            "enabled:%s  isRegistered:%s  DeviceToken:%s " + "SdkVersion:%s AppVersionCode:%s AppVersionName:%s", mPushAgent.isEnabled(), mPushAgent.isRegistered(),
                    mPushAgent.getRegistrationId(), "2.4.1", UmengMessageDeviceConfig.getAppVersionCode(this), UmengMessageDeviceConfig.getAppVersionName(this));
        
        info = String.format("enabled:%s  isRegistered:%s", mPushAgent.isEnabled(), mPushAgent.isRegistered());
        
        Log.i(TAG, "updateStatus:" + info);
        Log.i(TAG, "=============================");
    }
}
