/*
 * Shows the user's points tasks in a list, reordered for display, and runs each task's action when
 * a row is tapped: a share dialog, InfoActivity, or a post to Sign/AddSign. Server replies come
 * back through onGetResponseSuccess, which hands task-list and sign replies to load and re-fetches
 * the list after a points award reply. The share flow is spread over this activity,
 * UmShareListener and the lifecycle. An item click sets RuleType and share, and the share callback
 * or onRestart reads them to post a points award. onPause and onRestart keep the judge counter.
 * The task list is fetched on create, on every restart, after the sign dialog closes and after
 * each award reply.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.AddIntegralResponse;
import com.zenritia.lemonmarket.adapter.IntegralTaskAdapter;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.IntegralTaskResponse;
import com.zenritia.lemonmarket.bean.SignResponse;
import com.zenritia.lemonmarket.utils.Logs;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.Dialog.DialogShare;
import com.zenritia.lemonmarket.view.Dialog.DialogShare$onClickListener;
import com.zenritia.lemonmarket.view.Dialog.DialogSignIn;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

//task
public class IntegralTaskActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
    /**
     * Task rows exactly as the server returned them. The field is replaced on each successful
     * fetch and only sort reads it.
     */
    private List<IntegralTaskResponse.DataBean.ListBean> list;
    private IntegralTaskAdapter adapter;
    private IntegralTaskResponse integralTaskResponse;
    private SignResponse mSignResponse;

    //onRestart 计数，分享返回后用于判断是否增加积分
    int judge = 0;
    //上一次点击分享的type
    int RuleType = -1;
    /**
     * Dialog opened by the last share task click. onRestart and UmShareListener both dismiss it,
     * and UmShareListener reads this package-private field directly. It is null until a share task
     * has been tapped.
     */
    DialogShare share;
    /**
     * Display order built by sort from list. The adapter and the row-click handler both index into
     * this same list object, so sort clears and refills it in place rather than replacing it.
     */
    List<IntegralTaskResponse.DataBean.ListBean> listsort;

    /**
     * Filled by IntegralTaskActivity$$ViewInjector during ButterKnife.inject and null before that.
     */
    ImageButton ibtnLoginBack;
    ImageButton ibtnHelp;
    ListView lv;

    //排序
    private void sort() {
        // Builds listsort in three passes over list, so each row lands exactly once. First come
        // unfinished rows with sequence 1, 2 or 3, then every row with any other sequence whatever
        // its status, then completed rows with sequence 1 to 3. Example: list [A seq 1 completed,
        // B seq 5, C seq 2 pending] gives [C, B, A]. list must already be set, which load does
        // before calling this.
        listsort.clear();
        for (IntegralTaskResponse.DataBean.ListBean q : list) {
            if (!"已完成".equals(q.getStatusName()) && (1 == q.getSequence() || 2 == q.getSequence() || 3 == q.getSequence())) {
                listsort.add(q);
            }
        }
        for (IntegralTaskResponse.DataBean.ListBean q : list) {

            if (1 != q.getSequence() && 2 != q.getSequence() && 3 != q.getSequence()) {
                listsort.add(q);
            }
        }
        for (IntegralTaskResponse.DataBean.ListBean q : list) {
            if ("已完成".equals(q.getStatusName()) && (1 == q.getSequence() || 2 == q.getSequence() || 3 == q.getSequence())) {
                listsort.add(q);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_task);

        // Views must be injected before initView attaches listeners, and initView must create
        // listsort before the reply to initData reaches sort.
        ButterKnife.inject(this);
        initView();
        initData();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        listsort = new ArrayList<>();
        ibtnLoginBack.setOnClickListener(this);
        ibtnHelp.setOnClickListener(this);
        // Positions map straight into listsort because the adapter is built on that list.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IntegralTaskResponse.DataBean.ListBean integralTask = listsort.get(position);
                int ruleType = integralTask.getRuleType();
                // Zeroing judge restarts the count that onRestart uses to decide on a points
                // award.
                judge = 0;
                switch (ruleType) {
                    case 2:
                        try {
                            // RuleType -1 makes this share award nothing, both in
                            // UmShareListener.onResult and in onRestart.
                            RuleType = -1;
                            share = new DialogShare(IntegralTaskActivity.this);
                            share.showDialog(R.layout.dialog_share, 0, 0);
                            share.setOnClickListener(new DialogShare$onClickListener() {
                                @Override
                                public void weixin() {
                                    // Every platform shares the same title, text and image, plus a
                                    // link built from SHARE_URL and the stored userId.
                                    new ShareAction(IntegralTaskActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                            .setCallback(new UmShareListener(IntegralTaskActivity.this))//回调监听器
                                            .withTitle("老司机福利，你来嘛?")
                                            .withText("油价猛涨不开心,好车轰轰加油钜惠速速来抢!")
                                            .withTargetUrl(GlobalResponse.SHARE_URL + "FuelActivity/FuelShare?userId=" + GlobalResponse.SP.getString("userId", ""))
                                            .withMedia(new UMImage(IntegralTaskActivity.this, BitmapFactory.decodeResource(IntegralTaskActivity.this.getResources(), R.mipmap.psps_icon)))
                                            .share();
                                }

                                @Override
                                public void weibo() {
                                    // The Sina variant appends the link to the text and sets no
                                    // target URL.
                                    new ShareAction(IntegralTaskActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                            .setCallback(new UmShareListener(IntegralTaskActivity.this))//回调监听器
                                            .withTitle("老司机福利，你来嘛?")
                                            .withText("油价猛涨不开心,好车轰轰加油钜惠速速来抢!"+ GlobalResponse.SHARE_URL + "FuelActivity/FuelShare?userId=" + GlobalResponse.SP.getString("userId", ""))
                                            .withMedia(new UMImage(IntegralTaskActivity.this, BitmapFactory.decodeResource(IntegralTaskActivity.this.getResources(), R.mipmap.psps_icon)))
                                            .share();
                                }

                                @Override
                                public void frind() {
                                    new ShareAction(IntegralTaskActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                            .setCallback(new UmShareListener(IntegralTaskActivity.this))//回调监听器
                                            .withTitle("老司机福利，你来嘛?")
                                            .withText("油价猛涨不开心,好车轰轰加油钜惠速速来抢!")
                                            .withTargetUrl(GlobalResponse.SHARE_URL + "FuelActivity/FuelShare?userId=" + GlobalResponse.SP.getString("userId", ""))
                                            .withMedia(new UMImage(IntegralTaskActivity.this, BitmapFactory.decodeResource(IntegralTaskActivity.this.getResources(), R.mipmap.psps_icon)))
                                            .share();
                                }

                                @Override
                                public void qq() {
                                    new ShareAction(IntegralTaskActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                            .setCallback(new UmShareListener(IntegralTaskActivity.this))//回调监听器
                                            .withTitle("老司机福利，你来嘛?")
                                            .withText("油价猛涨不开心,好车轰轰加油钜惠速速来抢!")
                                            .withTargetUrl(GlobalResponse.SHARE_URL + "FuelActivity/FuelShare?userId=" + GlobalResponse.SP.getString("userId", ""))
                                            .withMedia(new UMImage(IntegralTaskActivity.this, BitmapFactory.decodeResource(IntegralTaskActivity.this.getResources(), R.mipmap.psps_icon)))
                                            .share();
                                }
                            });
                        } catch (Exception e) {

                        }
                        break;
                    case 3:
                        RuleType = -1;
                        // A tap on a completed task of this type does nothing. Otherwise
                        // InfoActivity opens with the forward slide animation.
                        if (!"已完成".equals(integralTask.getStatusName())) {
                            startActivity(new Intent(IntegralTaskActivity.this, InfoActivity.class));
                            overridePendingTransition(R.anim.trans_center_to_left, R.anim.trans_right_to_center);
                        }
                        break;
                    case 4:
                        try {
                            // Storing 4 marks this share for a points award, and the value is
                            // later sent as sourceType.
                            RuleType = 4;
                            share = new DialogShare(IntegralTaskActivity.this);
                            share.showDialog(R.layout.dialog_share, 0, 0);
                            share.setOnClickListener(new DialogShare$onClickListener() {
                                @Override
                                public void weixin() {
                                    new ShareAction(IntegralTaskActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                            .setCallback(new UmShareListener(IntegralTaskActivity.this))//回调监听器
                                            .withTitle("老司机福利，你来嘛?")
                                            .withText("油价猛涨不开心,好车轰轰加油钜惠速速来抢!")
                                            .withTargetUrl(GlobalResponse.SHARE_URL + "FuelActivity/FuelShare?userId=" + GlobalResponse.SP.getString("userId", ""))
                                            .withMedia(new UMImage(IntegralTaskActivity.this, BitmapFactory.decodeResource(IntegralTaskActivity.this.getResources(), R.mipmap.psps_icon)))
                                            .share();
                                }

                                @Override
                                public void weibo() {
                                    new ShareAction(IntegralTaskActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                            .setCallback(new UmShareListener(IntegralTaskActivity.this))//回调监听器
                                            .withTitle("老司机福利，你来嘛?")
                                            .withText("油价猛涨不开心,好车轰轰加油钜惠速速来抢!"+ GlobalResponse.SHARE_URL + "FuelActivity/FuelShare?userId=" + GlobalResponse.SP.getString("userId", ""))
                                            .withMedia(new UMImage(IntegralTaskActivity.this, BitmapFactory.decodeResource(IntegralTaskActivity.this.getResources(), R.mipmap.psps_icon)))
                                            .share();
                                }

                                @Override
                                public void frind() {
                                    new ShareAction(IntegralTaskActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                            .setCallback(new UmShareListener(IntegralTaskActivity.this))//回调监听器
                                            .withTitle("老司机福利，你来嘛?")
                                            .withText("油价猛涨不开心,好车轰轰加油钜惠速速来抢!")
                                            .withTargetUrl(GlobalResponse.SHARE_URL + "FuelActivity/FuelShare?userId=" + GlobalResponse.SP.getString("userId", ""))
                                            .withMedia(new UMImage(IntegralTaskActivity.this, BitmapFactory.decodeResource(IntegralTaskActivity.this.getResources(), R.mipmap.psps_icon)))
                                            .share();
                                }

                                @Override
                                public void qq() {
                                    new ShareAction(IntegralTaskActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                            .setCallback(new UmShareListener(IntegralTaskActivity.this))//回调监听器
                                            .withTitle("老司机福利，你来嘛?")
                                            .withText("油价猛涨不开心,好车轰轰加油钜惠速速来抢!")
                                            .withTargetUrl(GlobalResponse.SHARE_URL + "FuelActivity/FuelShare?userId=" + GlobalResponse.SP.getString("userId", ""))
                                            .withMedia(new UMImage(IntegralTaskActivity.this, BitmapFactory.decodeResource(IntegralTaskActivity.this.getResources(), R.mipmap.psps_icon)))
                                            .share();
                                }
                            });
                        } catch (Exception e) {

                        }
                        break;
                    case 7:
                        // Only an unfinished task sends the request. The sign is computed over
                        // token, clientVersion and clientSource alone, which also travel in the
                        // query string. UserId, SourceType 7 and UserPhone go in the posted body.
                        if (!"已完成".equals(listsort.get(position).getStatusName())) {
                            Map<String, String> map1 = new HashMap<String, String>();
                            map1.put("token", GlobalResponse.SP.getString("UserToken", ""));
                            map1.put("clientVersion", GlobalResponse.clientVersion);
                            map1.put("clientSource", GlobalResponse.clientSource);
                            String sign = Utils.sortMapByKey(map1);
                            RequestParams map = new RequestParams();
                            map.put("UserId", GlobalResponse.SP.getString("userId", ""));
                            map.put("SourceType", "7");
                            map.put("UserPhone", GlobalResponse.SP.getString("phone", ""));
                            // The reply returns to onGetResponseSuccess tagged SISNIN.
                            RequestManager.getInstance(IntegralTaskActivity.this).post(GlobalResponse.URL + "Sign/AddSign?clientVersion=" + GlobalResponse.clientVersion + "&clientSource=" + GlobalResponse.clientSource + "&token=" + GlobalResponse.SP.getString("UserToken", "") + "&sign=" + sign, map, SignResponse.class, GlobalResponse.SISNIN, IntegralTaskActivity.this);
                        }
                        break;
                }
            }
        });
    }

    //初始化数据
    final void initData() {
        // The waiting dialog stays up until either response callback dismisses it.
        WaitingUtils.showWaitingDailog(IntegralTaskActivity.this);
        RequestParams map = new RequestParams();
        map.put("userId", GlobalResponse.SP.getString("userId", ""));
        map.put("token", GlobalResponse.SP.getString("UserToken", ""));
        map.put("clientVersion", GlobalResponse.clientVersion);
        map.put("clientSource", GlobalResponse.clientSource);
        // The sign is computed from the four parameters before it is itself added, so it never
        // covers its own value.
        map.put("sign", Utils.sortMapByKey(map.getParams()));
        // The reply is tagged INTEGRALTASK, so onGetResponseSuccess routes it to load.
        RequestManager.getInstance(IntegralTaskActivity.this).get(GlobalResponse.URL + "Integral/GetTaskRuleByUserId", map, IntegralTaskResponse.class, GlobalResponse.INTEGRALTASK, IntegralTaskActivity.this, false);
    }

    /**
     * 动态视图
     */
    private void load(int type) {
        // Called only after onGetResponseSuccess has stored a non-null reply of the matching type.
        switch (type) {
            //积分任务
            case GlobalResponse.INTEGRALTASK:
                // Header codes 990 and 991 go to Utils.judgeToken instead of showing data.
                if (990 == integralTaskResponse.getHeader().getCode() ||
                        991 == integralTaskResponse.getHeader().getCode()) {
                    Utils.judgeToken(IntegralTaskActivity.this);
                } else {
                    // A false result leaves the rows already on screen unchanged.
                    if (integralTaskResponse.getData().isResult()) {
                        list = integralTaskResponse.getData().getList();
                        // The adapter is created once on listsort. Later fetches re-sort that same
                        // list in place, so notifyDataSetChanged is enough to redraw.
                        if (adapter == null) {
                            sort();
                            adapter = new IntegralTaskAdapter(this, listsort);
                            lv.setAdapter(adapter);
                        } else {
                            sort();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                break;
            case GlobalResponse.SISNIN:
                //签到
                if (990 == mSignResponse.getHeader().getCode() ||
                        991 == mSignResponse.getHeader().getCode()) {
                    Utils.judgeToken(IntegralTaskActivity.this);
                } else {

                    // On success the dialog shows the returned sign date list, and dismissing it
                    // re-fetches the tasks. Otherwise the server's message is toasted, and the
                    // appended empty string turns a null message into the text null.
                    if (mSignResponse.getData().isSignResult()) {
                        DialogSignIn signIn = new DialogSignIn(IntegralTaskActivity.this);
                        signIn.showDialog(R.layout.dialog_custom_signin, 0, 0, mSignResponse.getData().getSignDateList());
                        signIn.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                initData();
                            }
                        });
                    } else {
                        Toast.makeText(IntegralTaskActivity.this, mSignResponse.getData().getSignMessage() + "", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // System back uses the same finish animation as the on-screen back button.
        back();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_login_back:
                back();
                break;
            case R.id.ibtn_help:
                // Clearing judge and RuleType keeps the return from the help page from being
                // treated as a share return.
                judge = 0;
                RuleType = -1;
                Intent intent = new Intent(this, WebJFActivity.class);
                intent.putExtra("title", "积分任务说明");
                startActivity(intent);
                overridePendingTransition(R.anim.trans_center_to_left, R.anim.trans_right_to_center);
                break;
        }
    }

    /**
     * 返回
     */
    public void back() {
        // finish runs first, then the slide-out animation replaces the default exit transition.
        finish();
        overridePendingTransition(R.anim.trans_in_left, R.anim.trans_out_right);
    }

    @Override
    public void onGetResponseSuccess(int type, ApiResponse response) {
        // Every reply closes the waiting dialog before dispatching on the request type.
        WaitingUtils.dismissWaitingDialog();
        Logs.d("onGetResponseSuccess---------");
        switch (type) {
            case GlobalResponse.INTEGRALTASK:
                integralTaskResponse = (IntegralTaskResponse) response;
                if (integralTaskResponse != null) {
                    load(type);
                }
                break;
            case GlobalResponse.SISNIN:
                mSignResponse = (SignResponse) response;
                if (mSignResponse != null) {
                    load(type);
                }
                break;
            // The award reply is not inspected. It only triggers a fresh task list.
            case GlobalResponse.ALLINTEGRAL:
                initData();
                break;
        }
    }

    @Override
    public void onGetResponseError(int type, VolleyError error) {
        // Errors close the waiting dialog and show a message, with no retry.
        WaitingUtils.dismissWaitingDialog();
        Toast.makeText(this, "网络异常！！！", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed on to UMShareAPI for the share SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause sets judge back to 0, so onRestart counts from zero each time the screen was
        // left.
        judge = 0;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The award request is sent only when judge equals 2 and a share task has set RuleType.
        // Its parameters match UmShareListener.onResult, and the reply is tagged ALLINTEGRAL.
        judge++;
        if (judge == 2 && RuleType != -1) {
            RequestParams map = new RequestParams();
            map.put("userId", GlobalResponse.SP.getString("userId", ""));
            map.put("token", GlobalResponse.SP.getString("UserToken", ""));
            map.put("sourceType", RuleType + "");
            map.put("phone", GlobalResponse.SP.getString("phone", ""));
            map.put("clientVersion", GlobalResponse.clientVersion);
            map.put("clientSource", GlobalResponse.clientSource);
            map.put("sign", Utils.sortMapByKey(map.getParams()));
            RequestManager.getInstance(IntegralTaskActivity.this).get(GlobalResponse.URL + "/Integral/AddUserIntegral", map, AddIntegralResponse.class, GlobalResponse.ALLINTEGRAL, IntegralTaskActivity.this, false);
        }
        // share is null if no share task was tapped, and the catch absorbs that case.
        try {
            share.dismiss();
        } catch (Exception e) {

        }
        // Every return to this screen re-fetches the task list.
        initData();
    }

}
