/*
 * Shows the points history as a paged list with pull-to-refresh and load-more. initData resets
 * pageIndex to 1 and requests with code INTEGRALHISTORY, while onLoadMore raises pageIndex and
 * requests the same endpoint with code INTEGRALHISTORYMORE. Both replies are stored in
 * integralHistoryResponse and passed to load, which replaces the list on a refresh, appends to it
 * on a load-more, and turns load-more on or off. When a load-more fails, pageIndex is stepped back
 * so the same page is asked for again.
 */
package com.zenritia.lemonmarket.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.IntegralHistoryAdapter;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.IntegralHistoryResponse;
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
 * @desc:积分历史记录
 */
public class IntegralHistoryActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener, ResultCallback {

    ImageButton ibtnLoginBack;
    XListView lv;
    private IntegralHistoryAdapter adapter;
    private IntegralHistoryResponse integralHistoryResponse;
    private List<IntegralHistoryResponse.DataBean.ListBean> list;
    /**
     * The last page requested. For example, a refresh sets 1 and two load-mores make it 3; if the
     * second fails, it goes back to 2, so the next load-more asks for 3 again.
     */
    private int pageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_history);
        ButterKnife.inject(this);
        initView();
        // Only the first load shows the waiting dialog; onRefresh calls initData directly and
        // relies on the list's own header.
        WaitingUtils.showWaitingDailog(this);
        initData();
    }

    /**
     * 获取数据
     */
    private void initData() {
        pageIndex = 1;
        // 获取URL的参数
        RequestParams params = new RequestParams();
        params.put("userId", GlobalResponse.SP.getString("userId", ""));
        params.put("token", GlobalResponse.SP.getString("UserToken", ""));
        params.put("pageIndex", pageIndex + "");
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        // The sign covers the five params put so far and is added last, so it does not sign
        // itself.
        String sign = Utils.sortMapByKey(params.getParams());
        params.put("sign", sign);
        // 请求数据
        RequestManager.getInstance(this).get(GlobalResponse.URL + "Integral/GetHomeMcList", params, IntegralHistoryResponse.class, GlobalResponse.INTEGRALHISTORY, this, false);
    }

    /**
     * 控件初始化
     */
    private void initView() {
        lv.setXListViewListener(this);
        // Load-more starts enabled; load switches it off when a page comes back short or empty.
        lv.setPullLoadEnable(true);
        ibtnLoginBack.setOnClickListener(this);
    }

    /**
     * 返回
     */
    public void back() {
        finish();
        overridePendingTransition(R.anim.nothing, R.anim.slide_right_out);
    }

    /**
     * 加载更多或者刷新
     */
    private void load(int requestCode) {
        switch (requestCode) {

            case GlobalResponse.INTEGRALHISTORY:
                try {
                    // The spinner is stopped first so it ends even if a later line throws; the
                    // empty catch then leaves the list as it was.
                    lv.stopRefresh();
                    if (990 == integralHistoryResponse.getHeader().getCode() || 991 == integralHistoryResponse.getHeader().getCode()) {
                        Utils.judgeToken(IntegralHistoryActivity.this);
                    } else if (integralHistoryResponse.getData().isResult()) {
                        // A first page with fewer than 10 entries turns load-more off, for example
                        // 7 entries; 10 or more leave it on.
                        if (integralHistoryResponse.getData().getList().size() < 10) {
                            lv.noLoadMore();
                        } else {
                            lv.hasLoadMore();
                        }


                        // Same-object refill: later refreshes clear and refill the list the
                        // adapter already holds.
                        if (adapter == null) {
                            list = integralHistoryResponse.getData().getList();
                            adapter = new IntegralHistoryAdapter(this, list);
                            lv.setAdapter(adapter);
                        } else {
                            list.clear();
                            list.addAll(integralHistoryResponse.getData().getList());
                            adapter.notifyDataSetChanged();

                        }
                    }
                } catch (Exception e) {
                }
                break;
            case GlobalResponse.INTEGRALHISTORYMORE:
                try {
                    lv.stopLoadMore();
                    if (990 == integralHistoryResponse.getHeader().getCode() || 991 == integralHistoryResponse.getHeader().getCode()) {
                        Utils.judgeToken(IntegralHistoryActivity.this);
                    } else if (integralHistoryResponse.getData().isResult()) {
                        // Only an empty page turns load-more off; a short non-empty page leaves it
                        // on, so the next pull asks for another page, which then comes back empty.
                        if (integralHistoryResponse.getData().getList().size() == 0) {
                            lv.noLoadMore();
                        }
                        // If no first page ever loaded, the load-more page becomes the whole list.
                        if (adapter == null) {
                            list = integralHistoryResponse.getData().getList();
                            adapter = new IntegralHistoryAdapter(this, list);
                            lv.setAdapter(adapter);
                        } else {
                            // No clear here: the new page is appended after the rows already
                            // shown.
                            list.addAll(integralHistoryResponse.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtnLoginBack:
                back();
                break;
        }
    }

    @Override
    public void onGetResponseSuccess(int requestCode, ApiResponse response) {
        WaitingUtils.dismissWaitingDialog();
        switch (requestCode) {
            case GlobalResponse.INTEGRALHISTORY:
                // load reads this field rather than a parameter, so it must be set before load is
                // called.
                integralHistoryResponse = (IntegralHistoryResponse) response;
                if (integralHistoryResponse != null) {
                    load(requestCode);
                }
                break;
            case GlobalResponse.INTEGRALHISTORYMORE:
                integralHistoryResponse = (IntegralHistoryResponse) response;
                if (integralHistoryResponse != null) {
                    load(requestCode);
                }
                break;
        }
    }

    @Override
    public void onGetResponseError(int requestCode, VolleyError error) {
        WaitingUtils.dismissWaitingDialog();
        switch (requestCode) {
            case GlobalResponse.INTEGRALHISTORY:
                // A failed refresh keeps pageIndex at 1, since initData already reset it.
                lv.stopRefresh();
                break;
            case GlobalResponse.INTEGRALHISTORYMORE:
                lv.stopLoadMore();
                // The failed page is asked for again on the next load-more.
                pageIndex--;
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // pageIndex is raised before the request is built, and onGetResponseError undoes the raise
        // if the request fails.
        pageIndex++;
        // 获取URL的参数
        RequestParams params = new RequestParams();
        params.put("userId", GlobalResponse.SP.getString("userId", ""));
        params.put("token", GlobalResponse.SP.getString("UserToken", ""));
        params.put("pageIndex", pageIndex + "");
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        String sign = Utils.sortMapByKey(params.getParams());
        params.put("sign", sign);
        // 请求数据
        RequestManager.getInstance(this).get(GlobalResponse.URL + "Integral/GetHomeMcList", params, IntegralHistoryResponse.class, GlobalResponse.INTEGRALHISTORYMORE, this, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("积分历史");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts again at page 1 and replaces the list.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("积分历史");
    }
}
