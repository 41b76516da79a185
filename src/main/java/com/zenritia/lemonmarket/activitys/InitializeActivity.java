/*
 * Startup screen that shows the app version, waits two seconds, then moves on. In onStart, on API
 * 23 and above, location permissions are checked. If all are granted, location is initialised and
 * a timer thread is started at once. Otherwise the permissions are requested and
 * onRequestPermissionsResult starts the timer. On older versions, location is initialised and the
 * timer started directly. The timer thread posts to the handler, which navigates once. In debug
 * mode it opens SetIPDialog instead, and a back press there navigates. The "start" preference
 * chooses between GuidanceActivity and MainActivity. Page start and end are reported to
 * MobclickAgent in onResume and onPause.
 */
package com.zenritia.lemonmarket.activitys;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenritia.lemonmarket.LocationApplication;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.constans.Constans;
import com.zenritia.lemonmarket.utils.BaseUtils;
import com.zenritia.lemonmarket.view.Dialog.SetIPDialog;
import com.umeng.analytics.MobclickAgent;

public class InitializeActivity extends BaseActivity {

    @InjectView(R.id.tv_versionName)
    TextView tvVersionName;


    /**
     * onStart can run more than once and start another timer thread each time, so this flag lets
     * only the first message navigate.
     */
    private boolean navigated;

    /**
     * The first message triggers navigation; later ones are ignored. The activity finishes, so
     * back does not return here.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (navigated) {
                return;
            }
            navigated = true;
            if (Constans.isDebug) {// 测试模式：先设置服务器地址，返回键照常跳转
                // The dialog receives the same "start" flag. Navigation here is left to
                // onKeyListener's back-key handling.
                SetIPDialog dialog = new SetIPDialog(InitializeActivity.this, GlobalResponse.SP.getBoolean("start", true));
                dialog.setOnKeyListener(onKeyListener);
                dialog.show();
                return;
            }
            // "start" defaults to true, so with no stored value the guidance screen opens.
            if (GlobalResponse.SP.getBoolean("start", true)) {// 判断是否进入新手引导页面
                startActivity(new Intent(InitializeActivity.this, GuidanceActivity.class));
                overridePendingTransition(R.anim.fade, R.anim.hold);
                finish();
            } else {
                startActivity(new Intent(InitializeActivity.this, MainActivity.class));
                overridePendingTransition(R.anim.fade, R.anim.hold);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initialize);
        ButterKnife.inject(this);
        tvVersionName.setText("版本号 " + BaseUtils.getVersionName(this));
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= 23) {
            // judgePermissions returns true when any permission is denied, so this branch runs
            // only when all are granted.
            if (!judgePermissions(PERMISSIONS)) {
                LocationApplication.getContextObject().init();
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        // Sleeps on a background thread so the UI is not blocked. The handler was
                        // created with the activity, so handleMessage runs on the main thread.
                        SystemClock.sleep(2000);
                        handler.sendEmptyMessage(0);
                    }
                }).start();
            } else {
                // Request code 0 is the value doNext checks for.
                ActivityCompat.requestPermissions(this, PERMISSIONS, 0);
            }
        }else{
            LocationApplication.getContextObject().init();
            new Thread(new Runnable() {

                @Override
                public void run() {
                    SystemClock.sleep(2000);
                    handler.sendEmptyMessage(0);
                }
            }).start();
        }
    }
    // 所需的全部权限
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    // 判断是否缺少权限
    private boolean deniedPermission(String permissions) {
        // True when this single permission is currently denied.
        return ContextCompat.checkSelfPermission(this, permissions) == PackageManager.PERMISSION_DENIED;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permissions and their names are not needed; only the request code and results are
        // used.
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // 获得授权后才初始化定位
        if (requestCode == 0 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LocationApplication.getContextObject().init();
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                SystemClock.sleep(2000);
                handler.sendEmptyMessage(0);
            }
        }).start();

    }

    /**
     * Returns true at the first denied permission and false when all are granted; an empty
     * argument list returns false.
     */
    public boolean judgePermissions(String... permissions) {
        for (String perssion : permissions) {
            if (deniedPermission(perssion)) {
                return true;
            }
        }
        return false;
    }

    public DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {

        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Acts only on the back key's down event. Returning false leaves the event unconsumed,
            // so the dialog's own back handling still runs.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (GlobalResponse.SP.getBoolean("start", true)) {// 判断是否是第一次开启应用
                        startActivity(new Intent(InitializeActivity.this, GuidanceActivity.class));
                        overridePendingTransition(R.anim.fade, R.anim.hold);
                        finish();
                    } else {
                        startActivity(new Intent(InitializeActivity.this, MainActivity.class));
                        overridePendingTransition(R.anim.fade, R.anim.hold);
                        finish();
                    }
                }
            }
            return false;
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("启动页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("启动页");
    }
}
