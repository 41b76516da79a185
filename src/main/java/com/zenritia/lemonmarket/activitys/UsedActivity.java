/*
 * Shows the user's fuel tickets, requested with status "1" from FuelCard/GetFuelTicketList, in a
 * pull-to-refresh XListView. onCreate binds the views, wires the listeners and requests page 1;
 * onRefresh repeats that request, and onLoadMore asks for the next page under a different request
 * code. Both replies come back through onGetResponseSuccess, which stores the parsed reply in
 * discountResponse and lets load pick the branch by request code. The adapter keeps a reference to
 * list, so later pages are copied into that same list rather than replacing it.
 */
package com.zenritia.lemonmarket.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.DiscountAdapter;
import com.zenritia.lemonmarket.bean.DiscountResponse;
import com.zenritia.lemonmarket.bean.DiscountResponse$DataBean$ListBean;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
 * 加油卡-已使用卡券页
 */
public class UsedActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener, ResultCallback {

    /**
     * Assigned directly by UsedActivity$$ViewInjector, so these fields cannot be private; they
     * stay null until ButterKnife.inject runs in onCreate.
     */
    ImageButton ibtnLoginBack;
    XListView lvUsed;
    /**
     * Last page number requested, starting at 1; initData resets it, onLoadMore raises it before
     * asking, and a failed load-more lowers it again.
     */
    private int pageIndex;
    private DiscountAdapter adapter;
    /**
     * Same list object the adapter was built with; refreshes clear and refill it and load-more
     * appends to it, so the adapter sees each change after notifyDataSetChanged.
     */
    private List<DiscountResponse$DataBean$ListBean> list;
    /**
     * Latest parsed reply, overwritten by each success callback and read only by load.
     */
    private DiscountResponse discountResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_used);
        // Must follow setContentView so the view ids exist, and must come before initView, which
        // uses the bound views.
        ButterKnife.inject(this);
        initView();
        // Closed again by whichever callback arrives, success or error.
        WaitingUtils.showWaitingDailog(this);
        initData();
    }

    /**
     * 根据回调执行方法。
     */
    private void load(int what) {
        // The request code passed to RequestManager selects the branch: DISCOUNT replaces the list
        // contents, DISCOUNTMORE appends to them.
        switch (what) {
            case GlobalResponse.DISCOUNT:
                try {
                    // The refresh indicator is stopped before any check, so it ends even when the
                    // reply carries a token code or a failed result.
                    lvUsed.stopRefresh();
                    // Header codes 990 and 991 are handed to Utils.judgeToken, and the list is
                    // left untouched.
                    if (990 == discountResponse.getHeader().getCode() || 991 == discountResponse.getHeader().getCode()) {
                        Utils.judgeToken(this);
                    } else {
                        //解析成功
                        if (discountResponse.getData().isResult()) {
                            // A first page with fewer than 10 entries turns load-more off; for
                            // example, 7 entries disables it, while exactly 10 keeps it on so the
                            // next page can be asked for.
                            if (discountResponse.getData().getList().size() < 10) {
                                lvUsed.noLoadMore();
                            } else {
                                lvUsed.hasLoadMore();
                            }
                            // On the first reply the response's own list becomes the backing list;
                            // later refreshes keep that object and swap its contents.
                            if (adapter == null) {
                                list = discountResponse.getData().getList();
                                adapter = new DiscountAdapter(UsedActivity.this, list, false);
                                lvUsed.setAdapter(adapter);
                            } else {
                                list.clear();
                                list.addAll(discountResponse.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case GlobalResponse.DISCOUNTMORE:
                try {
                    lvUsed.stopLoadMore();
                    if (990 == discountResponse.getHeader().getCode() || 991 == discountResponse.getHeader().getCode()) {
                        Utils.judgeToken(this);
                    } else {
                        //解析成功
                        if (discountResponse.getData().isResult()) {
                            // Here only an empty page ends loading, so after a short page,
                            // load-more stays on until a request returns no entries.
                            if (discountResponse.getData().getList().size() == 0) {
                                lvUsed.noLoadMore();
                            }
                            // The adapter is still null if no first page was loaded, in which case
                            // the appended page becomes the whole list.
                            if (adapter == null) {
                                list = discountResponse.getData().getList();
                                adapter = new DiscountAdapter(UsedActivity.this, list, false);
                                lvUsed.setAdapter(adapter);
                            } else {
                                list.addAll(discountResponse.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;

        }
    }

    /**
     * Requests page 1 with DISCOUNT as the request code; used at start and on each
     * pull-to-refresh.
     */
    private void initData() {
        //初始化第一页
        pageIndex = 1;
        RequestParams params = new RequestParams();
        params.put("userId", GlobalResponse.SP.getString("userId", ""));
        params.put("token", GlobalResponse.SP.getString("UserToken", ""));
        params.put("status", "1");
        params.put("pageIndex", "" + pageIndex);
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        // The sign is built from the parameters put before it, so it must be put last, and any new
        // parameter has to be added before it.
        params.put("sign", Utils.sortMapByKey(params.getParams()));
        //请求数据
        RequestManager.getInstance(this).request(GlobalResponse.URL + "FuelCard/GetFuelTicketList", params, DiscountResponse.class,
                GlobalResponse.DISCOUNT, this, false);
    }

    private void initView() {
        //刷新控件监听
        lvUsed.setXListViewListener(this);
        //可以上拉加载更多
        lvUsed.setPullLoadEnable(true);
        //返回
        ibtnLoginBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.ibtn_login_back:
                back();
                break;
        }
    }

    @Override
    public void onRefresh() {
        //刷新数据
        initData();
    }

    /**
     * Raises pageIndex before the request. If that request fails, onGetResponseError lowers it
     * again: going from page 2, a failed request for 3 leaves 2, and the next attempt asks for 3
     * again.
     */
    @Override
    public void onLoadMore() {
        //拿页码
        pageIndex += 1;
        RequestParams params = new RequestParams();
        params.put("userId", GlobalResponse.SP.getString("userId", ""));
        params.put("token", GlobalResponse.SP.getString("UserToken", ""));
        params.put("status", "1");
        params.put("pageIndex", "" + pageIndex);
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        params.put("sign", Utils.sortMapByKey(params.getParams()));
        //请求数据
        RequestManager.getInstance(this).request(GlobalResponse.URL + "FuelCard/GetFuelTicketList", params, DiscountResponse.class,
                GlobalResponse.DISCOUNTMORE, this, false);
    }

    /**
     * 请求成功的回调
     */
    @Override
    public void onGetResponseSuccess(int what, ApiResponse response) {
        // The waiting dialog from onCreate is closed on every reply, including refresh and
        // load-more replies where it was not shown.
        WaitingUtils.dismissWaitingDialog();
        // A null reply skips load, leaving the list as it was.
        discountResponse = (DiscountResponse) response;
        if (discountResponse != null) {
            load(what);
        }
    }

    /**
     * 请求失败的回调
     */
    @Override
    public void onGetResponseError(int what, VolleyError error) {
        WaitingUtils.dismissWaitingDialog();
        // Only a failed load-more rolls pageIndex back; a failed refresh keeps the 1 set by
        // initData.
        if (what == GlobalResponse.DISCOUNTMORE) {
            pageIndex -= 1;
            lvUsed.stopLoadMore();
        } else if (what == GlobalResponse.DISCOUNT) {
            lvUsed.stopRefresh();
        }
    }

    public void back() {
        // overridePendingTransition applies the slide animation to the finish just requested, so
        // it comes after finish.
        finish();
        overridePendingTransition(R.anim.in_start_left, R.anim.out_back_right);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back() alone closes the page with its custom animation.
        back();
    }

    //友盟“已使用卡券”页面开始统计
    @Override
    public void onResume() {
        // Page timing starts here and stops in onPause, so each visible stretch is counted.
        super.onResume();
        MobclickAgent.onPageStart("已使用卡券页");
    }

    //友盟“已使用卡券”结束统计
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("已使用卡券页");
    }
}
