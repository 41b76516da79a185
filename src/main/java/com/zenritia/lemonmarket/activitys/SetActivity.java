/*
 * Settings screen that shows the stored version text and handles four taps: back, opening the info
 * screen, clearing cached data, and signing out. Sign-out clears WebView cookies when
 * Constans.isLoadUrl is set, sends a logout request, wipes the stored user id, token and login
 * flag, resets the shared main activity to index 0, and starts MainActivity. The logout request is
 * asynchronous while this screen finishes, so its callbacks only dismiss the waiting dialog.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.InfoResponse;
import com.zenritia.lemonmarket.bean.LoginResponse;
import com.zenritia.lemonmarket.constans.Constans;
import com.zenritia.lemonmarket.utils.DataCleanManager;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.senydevpkg.net.response.ApiResponse;
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;

/**
 * 设置页面
 */
public class SetActivity extends BaseActivity implements View.OnClickListener {

    ImageButton ibtnLoginBack;
    RelativeLayout rlInfo;
    Button btnQuit;
    TextView tvVersion;
    RelativeLayout rlCache;
    private InfoResponse infoResponse;

    /**
     * 返回
     */
    public void back() {
        this.finish();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_login_back:
                back();
                break;
            case R.id.rl_info:
                // The info screen opens without finishing this one, so back returns here.
                Intent mIntent = new Intent(this, InfoActivity.class);
                startActivity(mIntent);
                overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                break;
            case R.id.rl_cache:
                try {
                    // The Picasso cache size is measured before cleaning, so the toast reports
                    // what is about to be removed. A failure to measure is only logged, and
                    // cleaning still runs.
                    Toast.makeText(this, "清除:" + DataCleanManager.getCacheSize(new File(getCacheDir(), "picasso-cache")), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DataCleanManager.cleanInternalCache(getApplicationContext());
                DataCleanManager.cleanExternalCache(getApplicationContext());
                DataCleanManager.cleanDatabases(getApplicationContext());
                DataCleanManager.cleanFiles(getApplicationContext());
                DataCleanManager.cleanPicasso(getApplicationContext());
                break;
            case R.id.btn_quit:
                // The cookies and logout request come before the preferences are cleared, because
                // loginOut reads userId and UserToken from them.
                removeAllCookie();
                loginOut();
                SharedPreferences.Editor edit = GlobalResponse.SP.edit();
                edit.putString("userId", "");
                edit.putBoolean("login", false);
                edit.putString("UserToken", "");
                // commit writes synchronously, so the cleared values are stored before
                // MainActivity starts.
                edit.commit();
                MobclickAgent.onProfileSignOff();
                Intent mIntent2 = new Intent(this, MainActivity.class);
                // Resets the main activity held in GlobalResponse to index 0 before it is brought
                // to the front.
                GlobalResponse.MAINACTVITY.setFlHome(0);
                GlobalResponse.MAINACTVITY.initButton(0);
                startActivity(mIntent2);
                this.finish();
                overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.inject(this);
        // The version text is empty if no version string has been stored.
        tvVersion.setText(GlobalResponse.SP.getString("version", ""));
        ibtnLoginBack.setOnClickListener(this);
        rlInfo.setOnClickListener(this);
        btnQuit.setOnClickListener(this);
        rlCache.setOnClickListener(this);
    }

    /**
     * 退出登录
     */
    public void loginOut() {
        //  1.request请求拼装
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", GlobalResponse.SP.getString("userId", ""));
        // sign 安全检测码生成，参数排序，取Map的key集合
        requestParams.put("clientVersion", GlobalResponse.clientVersion);
        requestParams.put("clientSource", GlobalResponse.clientSource);
        requestParams.put("sign", Utils.sortMapByKey(requestParams.getParams()));
        // token is added after sign, so sign is computed from id, clientVersion and clientSource
        // only.
        requestParams.put("token",GlobalResponse.SP.getString("UserToken",""));
        WaitingUtils.showWaitingDailog(SetActivity.this);
        //  2.请求发送
        RequestManager.with(this)
                .request(Constans.getPath(GlobalResponse.URL, "LoginOut"), requestParams, LoginResponse.class, GlobalResponse.LOGIN, new ResultCallback() {
                    // Both outcomes only dismiss the dialog; the local sign-out in onClick goes
                    // ahead whatever the server answers.
                    @Override
                    public void onGetResponseError(int requestId, VolleyError error) {
                        WaitingUtils.dismissWaitingDialog();
                    }

                    @Override
                    public void onGetResponseSuccess(int requestId, ApiResponse response) {
                        WaitingUtils.dismissWaitingDialog();
                    }
                },false);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("设置");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("设置");
    }

    // 清除 cookie即退出登录
    @SuppressWarnings("deprecation")
    private void removeAllCookie() {
            // Runs only when Constans.isLoadUrl is true; otherwise the WebView cookies are left in
            // place.
            if (Constans.isLoadUrl) {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                // The deprecated removal calls, which are the reason for the suppressed warning,
                // clear session cookies first and then all the rest, while cookie acceptance stays
                // on for later use.
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
            }
    }
}
