/*
 * Lists the user's fuel cards from FuelCard/GetFuelCardList page by page, lets one card be chosen,
 * and sends FuelCard/RechangeFuel for that card with the orderNum taken from the launching intent.
 * onCreate reads orderNum, creates the permission checker and loads page 1; stopping a scroll at
 * the last row asks for the next page, and onRestart reloads page 1. Every reply goes through
 * onGetResponseSuccess, which, for card lists, clears the current choice and disables the recharge
 * button before load updates the list. The recharge reply opens a dialog: success returns to
 * BlockActivity, while failure offers to call the service number once CALL_PHONE is granted.
 */
package com.zenritia.lemonmarket.activitys;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.UsedBlockAdapter;
import com.zenritia.lemonmarket.bean.BlockResponse;
import com.zenritia.lemonmarket.bean.BlockResponse$DataBean$ListBean;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.RechargeResponse;
import com.zenritia.lemonmarket.utils.PermissionsChecker;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
 * 加油卡充值页
 */
public class UsedBlockActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
    private BlockResponse blockResponse;  //加油卡列表
    private RechargeResponse rechargeResponse; //加油卡充值
    /**
     * Taken from the intent extra; sent as an empty string when absent or empty.
     */
    private String orderNum;

    /**
     * Filled by UsedBlockActivity$$ViewInjector, so these fields are left package-private.
     */
    ImageButton ibtnLoginBack;
    ImageButton ibtnUsed;
    ListView lvUsed;
    Button btnRecharge;
    FrameLayout flBlock;

    /**
     * Index into list of the chosen card, or -1 for none; the recharge handler reads
     * list.get(position), so the button must be enabled only while this is valid.
     */
    int position = -1;//当前选择加油卡的位置
    UsedBlockAdapter adapter;
    /**
     * Page last requested: set to 1 by initData, raised by the scroll listener, lowered when a
     * next-page request fails.
     */
    int pageIndex;
    //需要用到的权限
    static final String[] PERMISSIONS = new String[]{Manifest.permission.CALL_PHONE};
    List<BlockResponse$DataBean$ListBean> list;//加油卡列表集合
    PermissionsChecker mPermissionsChecker; // 权限检测器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_used_block);
        ButterKnife.inject(this);
        orderNum = getIntent().getStringExtra("orderNum");
        mPermissionsChecker = new PermissionsChecker(this);
        initView();
        // initData shows its own waiting dialog before requesting.
        initData();
    }

    /**
     * Loads page 1 under BLOCKLIST; called from onCreate and again from onRestart.
     */
    private void initData() {
        //加载动画
        WaitingUtils.showWaitingDailog(this);
        pageIndex = 1;
        RequestParams params = new RequestParams();
        params.put("userId", GlobalResponse.SP.getString("userId", ""));
        params.put("token", GlobalResponse.SP.getString("UserToken", ""));
        params.put("pageIndex", "" + pageIndex);
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        // sign covers the parameters put before it, so it must be put last.
        params.put("sign", Utils.sortMapByKey(params.getParams()));
        //加载数据
        RequestManager.getInstance(this).request(GlobalResponse.URL + "FuelCard/GetFuelCardList", params, BlockResponse.class, GlobalResponse.BLOCKLIST, this, false).setTag("tag");
    }

    private void initView() {
        ibtnLoginBack.setOnClickListener(this);
        ibtnUsed.setOnClickListener(this);
        btnRecharge.setOnClickListener(this);
        flBlock.setOnClickListener(this);
        //分页加载
        lvUsed.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Page requests fire only when scrolling comes to rest with the last row on
                // screen; for example, with 10 rows the last visible position must be 9.
                if (scrollState == SCROLL_STATE_IDLE) {//当静止时
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {//最后一个位置
                        //请求网络、、、、、、、、、、
                        pageIndex++;
                        RequestParams params = new RequestParams();
                        params.put("userId", GlobalResponse.SP.getString("userId", ""));
                        params.put("token", GlobalResponse.SP.getString("UserToken", ""));
                        params.put("pageIndex", "" + pageIndex);
                        params.put("clientVersion", GlobalResponse.clientVersion);
                        params.put("clientSource", GlobalResponse.clientSource);
                        params.put("sign", Utils.sortMapByKey(params.getParams()));
                        // This request carries no tag, so the cancelAll in back() leaves it
                        // running.
                        RequestManager.getInstance(UsedBlockActivity.this).request(GlobalResponse.URL +
                                "FuelCard/GetFuelCardList", params, BlockResponse.class, GlobalResponse.BLOCKLISTMORE, UsedBlockActivity.this, false);
                    }

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        //ListView的item（加油卡选择单选框）
        lvUsed.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Keeps at most one card selected and turns a second tap on the same card into no
            // selection. The click's position parameter shadows the field, which is reached as
            // UsedBlockActivity.this.position. Example: tap 2 marks card 2 and stores 2; tap 5
            // clears card 2, marks card 5 and stores 5; tap 5 again clears it, stores -1 and
            // disables recharge.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (UsedBlockActivity.this.position != -1) {//上次点的卡
                    list.get(UsedBlockActivity.this.position).setState(false);//点的卡不是上次那张
                    // Rows are redrawn from the state flag on each list item, so the flag is
                    // changed first and the adapter is then set and notified.
                    lvUsed.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    if (UsedBlockActivity.this.position == position) {//点的卡是上次那张
                        list.get(position).setState(false);//点的卡将是非选中状态
                        btnRecharge.setEnabled(false);//立即充值按钮不可点击
                        adapter.notifyDataSetChanged();
                        //将此卡的pisition置为无效值
                        UsedBlockActivity.this.position = -1;
                        lvUsed.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }

                UsedBlockActivity.this.position = -1;
                btnRecharge.setEnabled(true);//立即充值按钮可点击
                list.get(position).setState(true);//点的卡将是选中状态
                lvUsed.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                //将此卡的pisition赋值给全局变量
                UsedBlockActivity.this.position = position;
            }
        });
    }

    /**
     * Applies a stored reply by request code: BLOCKLIST and BLOCKLISTMORE read blockResponse,
     * RECHARGE reads rechargeResponse.
     */
    private void load(int what) {
        switch (what) {
            case GlobalResponse.BLOCKLIST:
                // Header codes 990 and 991 go to Utils.judgeToken, and the list is not changed.
                if (990 == blockResponse.getHeader().getCode() || 991 == blockResponse.getHeader().getCode())
                    Utils.judgeToken(this);
                else {
                    //解析成功
                    if (blockResponse.getData().isResult()) {
                        try {
                            // The first reply's list becomes the shared list; a later page-1 reply
                            // refills that same object so the adapter keeps its reference.
                            if (adapter == null) {
                                list = blockResponse.getData().getList();
                                adapter = new UsedBlockAdapter(UsedBlockActivity.this, list);
                                lvUsed.setAdapter(adapter);
                            } else {
                                list.clear();
                                list.addAll(blockResponse.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                            // Runs after each list change so the add-card frame matches whether
                            // list is empty.
                            state();
                        } catch (Exception e) {
                        }
                    }
                }
                break;
            case GlobalResponse.BLOCKLISTMORE:
                if (990 == blockResponse.getHeader().getCode() || 991 == blockResponse.getHeader().getCode()) {
                    Utils.judgeToken(this);
                } else {
                    //解析成功
                    if (blockResponse.getData().isResult()) {

                        try {
                            if (adapter == null) {
                                list = blockResponse.getData().getList();
                                adapter = new UsedBlockAdapter(UsedBlockActivity.this, list);
                                lvUsed.setAdapter(adapter);
                            } else {

                                // Later pages are appended, so the indices of rows already shown
                                // stay the same.
                                list.addAll(blockResponse.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                            state();
                        } catch (Exception e) {
                        }
                    }
                }
                break;
            case GlobalResponse.RECHARGE:
                if (990 == rechargeResponse.getHeader().getCode() || 991 == rechargeResponse.getHeader().getCode())
                    Utils.judgeToken(this);
                else {
                    //充值成功
                    if (rechargeResponse.getData().isResult()) {
                        // The dialog cannot be dismissed without its button, so success always
                        // ends in back(), which opens BlockActivity.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("充值完成").setMessage(rechargeResponse.getHeader().getMessage()).setCancelable(false).
                                setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //回到上一个页面
                                        back();
                                    }
                                });
                        builder.create().show();
                    } else {
                        // On a failed recharge the dialog shows the service number and offers to
                        // call it or to close.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("充值失败").setMessage("如有疑问请拨打客服电话：" + GlobalResponse.SERVERSTEL).setCancelable(false).
                                setPositiveButton("拨打客服", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //权限检测
                                        if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
                                            //申请权限
                                            ActivityCompat.requestPermissions(UsedBlockActivity.this, PERMISSIONS, 0);
                                        } else {
                                            // Hyphens are removed from the service number before
                                            // it goes into the tel: URI; ACTION_CALL dials without
                                            // a further step and needs CALL_PHONE.
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + GlobalResponse.SERVERSTEL.replace("-", "")));
                                            startActivity(intent);
                                        }
                                    }
                                }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                            // Left empty: the button only closes the dialog.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.create().show();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.ibtn_login_back:
                //回到上一个页面
                back();
                break;
            //去添加加油卡
            case R.id.ibtn_used:
            // The add button and the empty-list frame both open AddBlockActivity.
            case R.id.fl_block:
                //跳转到添加加油卡页面
                startActivity(new Intent(this, AddBlockActivity.class));
                overridePendingTransition(R.anim.in_start_right, R.anim.out_back_left);
                break;
            //立即充值
            case R.id.btn_recharge:
                // Reads list.get(position), so this relies on the button being enabled only while
                // a card is chosen; each list reply disables it and clears position.
                RequestParams params = new RequestParams();
                params.put("userId", GlobalResponse.SP.getString("userId", ""));
                params.put("token", GlobalResponse.SP.getString("UserToken", ""));
                params.put("cardNum", list.get(position).getCardNum()); //加油卡卡号
                params.put("orderNum", TextUtils.isEmpty(orderNum) ? "" : orderNum); //订单号
                params.put("clientVersion", GlobalResponse.clientVersion);
                params.put("clientSource", GlobalResponse.clientSource);
                params.put("sign", Utils.sortMapByKey(params.getParams()));
                // Sent under RECHARGE with the same tag as page-1 loads, so back() cancels a
                // pending recharge too.
                RequestManager.getInstance(getApplicationContext()).request(GlobalResponse.URL + "FuelCard/RechangeFuel", params,
                        RechargeResponse.class, GlobalResponse.RECHARGE, this, false).setTag("tag");
                break;
        }
    }

    /**
     * 请求成功的回调
     */
    @Override
    public void onGetResponseSuccess(int what, ApiResponse response) {
        // Closes the waiting dialog for every reply, including page loads started from the scroll
        // listener, which never show one.
        WaitingUtils.dismissWaitingDialog();
        switch (what) {
            case GlobalResponse.BLOCKLIST:
            case GlobalResponse.BLOCKLISTMORE:
                // A list reply changes the rows that position points into, so the choice is
                // cleared first: with card 3 chosen, its flag goes false, position becomes -1 and
                // recharge is disabled.
                btnRecharge.setEnabled(false);
                if (position != -1) {
                    list.get(position).setState(false);
                    position = -1;
                }
                blockResponse = (BlockResponse) response;
                // A null reply skips load and leaves the list unchanged.
                if (blockResponse != null) {
                    load(what);
                }
                break;
            case GlobalResponse.RECHARGE:
                rechargeResponse = (RechargeResponse) response;
                if (rechargeResponse != null) {
                    load(what);
                }
                break;
        }
    }

    /**
     * 请求失败的回调
     */
    @Override
    public void onGetResponseError(int what, VolleyError error) {
        WaitingUtils.dismissWaitingDialog();
        // Only a failed next-page request rolls pageIndex back, so the next scroll to the end asks
        // for the same page again.
        if (what == GlobalResponse.BLOCKLISTMORE) {
            pageIndex--;
        }
    }

    public void back() {
        //取消带标记的请求
        RequestManager.getInstance(this).cancelAll("tag");
        // Opens BlockActivity rather than only finishing, then applies the slide animation and
        // closes this page.
        startActivity(new Intent(this, BlockActivity.class));
        overridePendingTransition(R.anim.in_start_left, R.anim.out_back_right);
        //关闭当前页面
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first, then back(), so pressing back still opens
        // BlockActivity.
        super.onBackPressed();
        back();
    }

    /**
     * Reloads page 1 each time the page comes back from the background, for example after
     * AddBlockActivity; the reply clears any chosen card and disables the recharge button.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (btnRecharge.isEnabled()) {
            btnRecharge.setEnabled(true);//立即充值按钮可点击
        } else {
            btnRecharge.setEnabled(false);//立即充值按钮不可点击
        }
        //初始化数据
        initData();
    }

    //友盟“加油卡充值”页面开始统计
    @Override
    public void onResume() {
        // Page timing starts here and stops in onPause.
        super.onResume();
        MobclickAgent.onPageStart("加油卡充值页");
    }

    //友盟“加油卡充值”结束统计
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("加油卡充值页");
    }

    //显示和隐藏“去添加加油卡”
    public void state() {
        // An empty list shows flBlock, which is clickable and leads to AddBlockActivity; any entry
        // hides it.
        if (list.size() != 0) {
            flBlock.setVisibility(View.GONE);
        } else {
            flBlock.setVisibility(View.VISIBLE);
        }
    }

    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed on to doNext, which acts only on request code 0.
        doNext(requestCode, grantResults);
    }

    /**
     * 执行回调的方法
     *
     * @param requestCode  请求码
     * @param grantResults 权限回调结果
     */
    private void doNext(int requestCode, int[] grantResults) {
        // The call starts only for request code 0 with the first result granted; a denial or an
        // empty result array does nothing.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //跳转到调用系统拨号功能页面
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + GlobalResponse.SERVERSTEL.replace("-", "")));
            startActivity(intent);
        }
    }
}
