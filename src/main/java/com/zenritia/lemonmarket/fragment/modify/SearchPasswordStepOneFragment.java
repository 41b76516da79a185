/*
 * Runs the first step of password recovery: the user enters a mobile number, requests an SMS code,
 * then submits that code for checking. Both button handlers validate input and pass a TreeMap of
 * parameters to doNetWork, where the request type decides what a success does. Requesting a code
 * starts one shared 60-second CountDownTimer that keeps the send button disabled, and
 * onDestroyView cancels it. A passed check stores mobile and code in an Info, opens the second
 * step and finishes the host activity with result 200, while a bottom dialog, built once, offers
 * dialing the service number.
 */
package com.zenritia.lemonmarket.fragment.modify;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.SubPageActivity;
import com.zenritia.lemonmarket.entity.car.DataEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.entity.car.Info;
import com.zenritia.lemonmarket.fragment.BaseFragment;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Map;
import java.util.TreeMap;

public class SearchPasswordStepOneFragment extends BaseFragment {

    @ViewInject(R.id.search_password_mobile)
    private EditText phone;
    @ViewInject(R.id.search_password_code)
    private EditText code;
    @ViewInject(R.id.search_password_getcode_btn)
    private Button getCodeBtn;
    @ViewInject(R.id.search_password_btn_call)
    private TextView call;
    @ViewInject(R.id.search_password_submit_btn)
    private TextView submit;

    /**
     * Set by the click handlers and read again inside the asynchronous success callback, so the
     * callback sees whatever was in the fields when the last handler ran.
     */
    private String phoneNum;
    private String codeNum;

    private Dialog dialog;
    /**
     * Counts down 60 seconds in 1-second ticks; the same instance is restarted on each valid code
     * request and cancelled in onDestroyView.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, e.g. 42,300 ms remaining shows 42.
            getCodeBtn.setText(millisUntilFinished / 1000 + "秒后可重新发送");
        }

        @Override
        public void onFinish() {
            // Re-enabling happens only here, so the button stays locked for the full countdown
            // whatever the request outcome.
            getCodeBtn.setEnabled(true);
            getCodeBtn.setText("获取验证码");
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.fragment_search_password_step_one;
    }


    @Override
    protected void initView() {
        setTitleText(R.string.search_password);
        getCustomActionBar().setBackgroundResource(R.color.actionbar_bg);
        getCustomActionBar().setTitleTextColor(
                mActivity.getResources().getColor(R.color.white));

    }

    @OnClick(R.id.search_password_btn_call)
    private void setCall(View view) {
        callCustomerService();
    }

    /**
     * Checks run in order: empty number, then format via isMobileNO; only a number passing both
     * starts the timer and sends the request.
     */
    @OnClick(R.id.search_password_getcode_btn)
    private void getCode(View v) {

        phoneNum = phone.getText().toString();
        if (phoneNum.equals("")) {
            WinToast.makeText(mActivity, getText(R.string.hint_enter_moblie)).show();
        } else if (!isMobileNO(phoneNum)) {
            WinToast.makeText(mActivity, "请输入正确的手机号").show();
        } else {
            // The timer starts and the button is disabled before the request goes out, so a second
            // tap cannot send another request while one countdown runs.
            timer.start();
            getCodeBtn.setEnabled(false);
            Map<String, String> params = new TreeMap<String, String>();
            params.put("mobile", phoneNum);
            // Type 1 marks a code request; its success branch in doNetWork does nothing further.
            doNetWork(1, "tool/getSms", params);
        }

    }

    /**
     * Checks run in order: empty number, empty code, then number format; the first failing one
     * shows its toast and stops.
     */
    @OnClick(R.id.search_password_submit_btn)
    public void submitCode(View v) {

        phoneNum = phone.getText().toString();
        codeNum = code.getText().toString();
        if (phoneNum.equals("")) {
            WinToast.makeText(mActivity, getText(R.string.hint_enter_moblie))
                    .show();
        } else if (codeNum.equals("")) {
            WinToast.makeText(mActivity, getText(R.string.hint_enter_code))
                    .show();
        } else if (!isMobileNO(phoneNum)) {
            WinToast.makeText(mActivity, "请输入正确的手机号").show();
        } else {
            Map<String, String> params = new TreeMap<String, String>();
            params.put("mobile", phoneNum);
            params.put("verify_code", codeNum);
            // Type 2 marks the code check, whose success moves on to step two.
            doNetWork(2, "tool/checkSms", params);
        }

    }

    /**
     * Requires exactly 11 digits, a 1 then a digit from 3 to 9, because matches needs the whole
     * string to fit, e.g. 13000000000 passes, 12000000000 fails at the second digit and a 10-digit
     * string fails on length; null or empty returns false before matching.
     */
    public static boolean isMobileNO(String mobiles) {

        String telRegex = "[1][3-9]\\d{9}";

        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }

    /**
     * Sends a GET through Network with a CallBack1 typed to DataEntity, which shows a progress
     * dialog and routes the response to doSuccess or doFailure; type is final so the anonymous
     * callback can read it.
     */
    private void doNetWork(final int type, String url, Map<String, String> params) {

        Network.getRequest(url, params,
                new CallBack1<DataEntity>(mActivity) {

                    @Override
                    public void doSuccess(DataEntity entity) {
                        if (type == 1) {

                        } else if (type == 2) {
                            // Carries the verified mobile and code to the next step, which reads
                            // them back through Info's static getters.
                            Info info = new Info();
                            info.setCode(codeNum);
                            info.setMobile(phoneNum);
                            Log.e("=========","phone:"+phoneNum);

                            // Launches step two first, then sets result 200 and finishes, so the
                            // caller of this activity sees 200 while the new page stays open.
                            SubPageActivity.launch(mActivity, SearchPasswordStepTwoFragment.class.getName());
                            mActivity.setResult(200);
                            mActivity.finish();
                            return;

                        } else {

                        }

                    }

                    @Override
                    public void doFailure(Header entity) {
                        // Any failure, server-side or network, shows only the message from the
                        // Header.
                        WinToast.toast(mActivity, entity.getMessage());
                    }

                });

    }


    /**
     * Builds the dialog on first use and reuses it afterwards; the fragment itself receives both
     * button clicks in onClick.
     */
    @Override
    public void callCustomerService() {
        if (dialog == null) {
            dialog = new Dialog(mActivity, R.style.MyDialogStyleBottom);
            dialog.setContentView(R.layout.dialog_call_service);
            dialog.findViewById(R.id.btn_call).setOnClickListener(this);
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(this);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);

            DisplayMetrics dm = new DisplayMetrics();

            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Stretches the dialog to the full screen width, and bottom gravity pins it to the
            // screen's lower edge.
            lp.width = (int) dm.widthPixels;
            dialogWindow.setAttributes(lp);
        }
        dialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_call:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                        + getString(R.string.service_help_number)));
                startActivity(intent);
                dismissDialog();
                break;
            case R.id.btn_cancel:
                dismissDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Guards against dismissing a dialog that was never created or is already hidden.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Stops pending ticks so they do not update the button after its view is gone.
        timer.cancel();
        super.onDestroyView();
    }



}
