/*
 * Shows the user's points page: the points total, a list of entries, and a sign-in button whose
 * look depends on whether the user has signed in already. onCreate binds the views, wires the
 * click handlers and requests page 1 of the list; onRestart requests it again, so coming back from
 * the task, history or explanation screens refreshes it. Both the list request and the sign-in
 * post report back to this activity as ResultCallback, and onGetResponseSuccess tells them apart
 * by request code. The last list response is kept in integralHistoryResponse and gates the sign-in
 * tap, and a successful sign-in shows a dialog whose dismissal reloads the list.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.IntegralAdapter;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.IntegralHistoryResponse;
import com.zenritia.lemonmarket.bean.SignResponse;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.Dialog.DialogSignIn;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
 * @desc:主页积分页面
 */

public class IntegralActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    ImageButton ibtnLoginBack;
    TextView tvExplain;
    ListView lv;
    LinearLayout llTask;
    LinearLayout llHistory;
    /**
     * Null until the first list response arrives; while it is null, tapping sign-in does nothing.
     */
    private IntegralHistoryResponse integralHistoryResponse;
    private IntegralAdapter adapter;
    TextView tvMy;
    LinearLayout mLlSignin;
    ImageView mIvSignin;
    TextView mTvSignin;
    /**
     * The same list object the adapter holds, so refreshes clear and refill it in place rather
     * than replace it.
     */
    private List<IntegralHistoryResponse.DataBean.ListBean> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        // Must run before initView, which calls methods on the bound fields.
        ButterKnife.inject(this);
        initView();
        initData();
    }

    /**
     * 获取数据
     */
    final void initData() {
        // 获取URL的参数
        WaitingUtils.showWaitingDailog(this);
        // The waiting dialog shown above stays up until one of the two response callbacks
        // dismisses it.
        RequestParams params = new RequestParams();
        params.put("userId", GlobalResponse.SP.getString("userId", ""));
        params.put("token", GlobalResponse.SP.getString("UserToken", ""));
        params.put("pageIndex", "1");
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        // The sign is computed over userId, token, pageIndex, clientVersion and clientSource
        // before it is added itself, so it is not part of its own input; values missing from SP go
        // in as empty strings.
        String sign = Utils.sortMapByKey(params.getParams());
        params.put("sign", sign);
        // 请求数据
        RequestManager.getInstance(this).get(GlobalResponse.URL + "Integral/GetHomeMcList", params, IntegralHistoryResponse.class, GlobalResponse.INTEGRALHISTORY, this, false);
    }

    /**
     * 控件初始化
     */
    private void initView() {

        // setFlags replaces all paint flags with the underline flag, which is why anti-aliasing
        // has to be switched back on in the next line.
        tvExplain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvExplain.getPaint().setAntiAlias(true);// 抗锯齿
        ibtnLoginBack.setOnClickListener(this);
        llTask.setOnClickListener(this);
        llHistory.setOnClickListener(this);
        tvExplain.setOnClickListener(this);
        mLlSignin.setOnClickListener(this);
        lv.setFocusable(false);

    }

    /**
     * 返回
     */
    public void back() {
        finish();
        // The slide-out animation is set after finish; onBackPressed also goes through here, so
        // both ways back use it.
        overridePendingTransition(R.anim.nothing, R.anim.slide_right_out);
    }


    @Override
    public void onBackPressed() {
        // System back is routed through back() instead of the default, so it gets the same exit
        // animation as the back button.
        back();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtnLoginBack:
                back();
                break;
            case R.id.tvExplain:
                Intent intent = new Intent(this, WebJFActivity.class);
                // WebJFActivity receives its page title in the "title" extra.
                intent.putExtra("title", "积分说明");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.llTask:
                startActivity(new Intent(this, IntegralTaskActivity.class));
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.llHistory:
                startActivity(new Intent(this, IntegralHistoryActivity.class));
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            // A sign-in is posted only when a list response has loaded and reports the user as not
            // yet signed in; any other tap is ignored.
            case R.id.mLlSignin://签到

                //判断是否已经签到
                if (integralHistoryResponse != null) {
                    if (!integralHistoryResponse.getData().isIsSign()) {
                        // This sign covers only token, clientVersion and clientSource, the values
                        // sent in the URL query; the body fields UserId, SourceType and UserPhone
                        // are not part of it.
                        Map<String, String> jsonParams = new HashMap<String, String>();
                        jsonParams.put("token", GlobalResponse.SP.getString("UserToken", ""));
                        jsonParams.put("clientVersion", GlobalResponse.clientVersion);
                        jsonParams.put("clientSource", GlobalResponse.clientSource);
                        String sign = Utils.sortMapByKey(jsonParams);
                        RequestParams params = new RequestParams();
                        params.put("UserId", GlobalResponse.SP.getString("userId", ""));
                        params.put("SourceType", "7");
                        params.put("UserPhone", GlobalResponse.SP.getString("phone", ""));
                        // The SISNIN request code routes the reply to the second branch of
                        // onGetResponseSuccess.
                        RequestManager.getInstance(this).post(GlobalResponse.URL + "Sign/AddSign?clientVersion=" + GlobalResponse.clientVersion + "&clientSource=" + GlobalResponse.clientSource + "&token=" + GlobalResponse.SP.getString("UserToken", "") + "&sign=" + sign, params, SignResponse.class, GlobalResponse.SISNIN, this);
                    }
                }
                break;
        }
    }

    @Override
    public void onGetResponseSuccess(int requestCode, ApiResponse response) {
        WaitingUtils.dismissWaitingDialog();
        switch (requestCode) {
            case GlobalResponse.INTEGRALHISTORY:
                integralHistoryResponse = (IntegralHistoryResponse) response;
                // Header codes 990 and 991 hand control to Utils.judgeToken and skip every UI
                // update below.
                if (integralHistoryResponse != null && (990 == integralHistoryResponse.getHeader().getCode() || 991 == integralHistoryResponse.getHeader().getCode())) {
                    Utils.judgeToken(IntegralActivity.this);
                } else if (integralHistoryResponse != null && integralHistoryResponse.getData().isResult()) {
                    //判断是否已经签到
                    if (integralHistoryResponse.getData().isIsSign()) {
                        // The signed-in icon and the hint color mark the sign-in as done; the else
                        // branch restores the active look, so a reload after signing in flips it.
                        mIvSignin.setImageResource(R.mipmap.icon13_finish);
                        mTvSignin.setTextColor(getResources().getColor(R.color.withdraw_hint));
                    } else {
                        mIvSignin.setImageResource(R.mipmap.jingfen);
                        mTvSignin.setTextColor(getResources().getColor(R.color.main));
                    }
                    tvMy.setText(integralHistoryResponse.getData().getTotalIntegra() + "分贝");
                    // The first response creates the adapter over the response's own list; later
                    // responses copy into that same list and notify, so the adapter keeps its
                    // reference.
                    if (adapter == null) {
                        list = integralHistoryResponse.getData().getList();
                        adapter = new IntegralAdapter(this, list);
                        lv.setAdapter(adapter);
                    } else {
                        list.clear();
                        list.addAll(integralHistoryResponse.getData().getList());
                        adapter.notifyDataSetChanged();

                    }

                }
                break;
            case GlobalResponse.SISNIN:
                SignResponse signResponse = (SignResponse) response;
                // The same 990 and 991 check as for the list reply.
                if (signResponse != null && (990 == signResponse.getHeader().getCode() || 991 == signResponse.getHeader().getCode())) {
                    Utils.judgeToken(IntegralActivity.this);
                } else if (signResponse != null && signResponse.getData().isSignResult()) {
                    // The dialog is given the sign dates from the reply, and its dismissal calls
                    // initData, so the total and the sign-in look are refreshed only once the user
                    // closes it.
                    DialogSignIn dialogCallBack = new DialogSignIn(this);
                    dialogCallBack.showDialog(R.layout.dialog_sign_in, 0, 0, signResponse.getData().getSignDateList());
                    dialogCallBack.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            initData();
                        }
                    });
                } else {
                    // Appending an empty string makes a null sign message show as the text "null".
                    Toast.makeText(IntegralActivity.this, signResponse.getData().getSignMessage() + "", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onGetResponseError(int requestCode, VolleyError error) {
        // On error the waiting dialog goes and a message shows; whatever was shown before stays.
        WaitingUtils.dismissWaitingDialog();
        Toast.makeText(IntegralActivity.this, "网络异常！！！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume for the page to be
        // counted.
        MobclickAgent.onPageEnd("积分首页");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the activity comes back from being stopped, for example after the task
        // or history screen.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("积分首页");
    }
}
