/*
 * Shows the user's orders with state 3 as a paged, pull-to-refresh list, opening a detail screen
 * for car-wash orders. initData asks for page 1 under the request id ORDERINDENT and onLoadMore
 * asks for the next page under ORDERINDENTMORE; both replies come back through
 * onGetResponseSuccess, which stores them in one shared field before Load replaces or appends
 * rows. mPageIndex is shared state: it is raised before a load-more request and lowered again if
 * that request fails, so the next attempt asks for the same page.
 */
package com.zenritia.lemonmarket.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.WashCarIndentActicity;
import com.zenritia.lemonmarket.adapter.OrderAdapter;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.IndentNoPayServerResponse;
import com.zenritia.lemonmarket.bean.IndentNoPayServerResponse$DataBean$ListBean;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.XListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

public class OrderFragment extends BaseFragment implements XListView.IXListViewListener, ResultCallback {

    XListView mLv;
    /**
     * Latest reply of either kind; Load reads it right after onGetResponseSuccess stores it.
     */
    private IndentNoPayServerResponse mNoPayServerResponse;
    /**
     * The adapter's own data list: refresh clears and refills it, load-more appends to it.
     */
    List<IndentNoPayServerResponse$DataBean$ListBean> mList;
    private OrderAdapter mAdapter;
    private View mView;
    /**
     * 1-based number of the page last requested; initData resets it to 1.
     */
    private int mPageIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = View.inflate(mActivity, R.layout.fragment_orderindent, null);
        }
        // One root view is reused across view recreations and detached from any old parent before
        // it is returned, as a view may have only one parent.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        ButterKnife.inject(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    protected void initView() {
        mLv.setXListViewListener(this);
        // Load-more starts enabled; Load turns it off when a page comes back short or empty.
        mLv.setPullLoadEnable(true);
        //设置item的监听
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are offset by one from mList, so position 1 reads mList index 0;
                // only order type 3 opens WashCarIndentActicity, other types do nothing.
                int orderType = mList.get(position-1).getOrderType();
                switch (orderType) {
                    case 3://洗车
                        //跳转到详情
                        Intent mIntent = new Intent(mActivity, WashCarIndentActicity.class);
                        mIntent.putExtra("state", 3);
                        mIntent.putExtra("OrderNumber", mList.get(position - 1).getOrderNumber());
                        startActivity(mIntent);
                        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // The waiting dialog is shown here only; refresh and load-more requests go out without it.
        WaitingUtils.showWaitingDailog(mActivity);
        initData();
    }

    protected void initData() {
        mPageIndex = 1;
        // The signature covers only token, clientVersion and clientSource, which travel in the
        // query string; the paging fields go in the JSON body unsigned.
        Map<String, String> parmasss = new HashMap<>();
        parmasss.put("token", GlobalResponse.SP.getString("UserToken", ""));
        parmasss.put("clientVersion", GlobalResponse.clientVersion);
        parmasss.put("clientSource", GlobalResponse.clientSource);
        String sign1 = Utils.sortMapByKey(parmasss);
        RequestParams params = new RequestParams();
        params.put("UserId", GlobalResponse.SP.getString("userId", ""));
        // Page size 10 is the number Load compares against to decide whether another page may
        // exist.
        params.put("PageSize", "10");
        params.put("PageIndex", "" + mPageIndex);
        params.put("State", "3");
        RequestManager.getInstance(mActivity).postJson(GlobalResponse.URL + "FuelOrder/GetFuelOrderList?" +
                "clientVersion=" + GlobalResponse.clientVersion + "&clientSource=" + GlobalResponse.clientSource + "&token=" + GlobalResponse.SP.getString("UserToken", "") + "&sign=" + sign1, params, IndentNoPayServerResponse.class, GlobalResponse.ORDERINDENT, this);

    }

    @Override
    public void onRefresh() {
        //刷新（下拉刷新）
        initData();
    }

    @Override
    public void onLoadMore() {
        // Raised before sending so the request asks for the next page; onGetResponseError and the
        // catch in Load lower it again on failure.
        mPageIndex++;//加载更多
        Map<String, String> parmasss = new HashMap<>();
        parmasss.put("token", GlobalResponse.SP.getString("UserToken", ""));
        parmasss.put("clientVersion", GlobalResponse.clientVersion);
        parmasss.put("clientSource", GlobalResponse.clientSource);
        String sign1 = Utils.sortMapByKey(parmasss);
        RequestParams params = new RequestParams();
        params.put("UserId", GlobalResponse.SP.getString("userId", ""));
        params.put("PageSize", "10");
        params.put("PageIndex", "" + mPageIndex);
        params.put("State", "3");
        RequestManager.getInstance(mActivity).postJson(GlobalResponse.URL + "FuelOrder/GetFuelOrderList?" +
                "clientVersion=" + GlobalResponse.clientVersion + "&clientSource=" + GlobalResponse.clientSource + "&token=" + GlobalResponse.SP.getString("UserToken", "") + "&sign=" + sign1, params, IndentNoPayServerResponse.class, GlobalResponse.ORDERINDENTMORE, this);
    }

    @Override
    public void onGetResponseError(int t, VolleyError volleyError) {
        WaitingUtils.dismissWaitingDialog();
        // A failed load-more rolls back the page number: if page 2 fails, mPageIndex returns to 1
        // and the next load-more asks for 2 again.
        if (t == GlobalResponse.ORDERINDENTMORE) {
            mPageIndex--;
        }
        // mLv may already be null after reset, so the loading indicator is stopped only while the
        // view is bound.
        if (mLv != null) {
            if (t == GlobalResponse.ORDERINDENTMORE) {
                mLv.stopLoadMore();
            } else {
                mLv.stopRefresh();
            }
        }
    }

    @Override
    public void onGetResponseSuccess(int t, ApiResponse apiResponse) {
        WaitingUtils.dismissWaitingDialog();

        // Both request ids share this field; Load picks the branch from t.
        mNoPayServerResponse = (IndentNoPayServerResponse) apiResponse;
        if (mNoPayServerResponse != null) {
            Load(t);
        }

    }

    private void Load(int t) {
        switch (t) {
            case GlobalResponse.ORDERINDENT:
                try {
                    // The refresh indicator is stopped first so it ends even when the reply is
                    // rejected or throws.
                    mLv.stopRefresh();
                    // Codes 990 and 991 go to Utils.judgeToken and leave the list unchanged.
                    if ((mNoPayServerResponse.getHeader().getCode() == 990 || mNoPayServerResponse.getHeader().getCode() == 991)) {
                        Utils.judgeToken(mActivity);
                    } else {
                        if (mNoPayServerResponse.getData().isResult()) {
                            int size = mNoPayServerResponse.getData().getList().size();
                            // A page shorter than 10 rows ends paging: 7 rows disable load-more,
                            // while exactly 10 keep it enabled.
                            if (size < 10) {
                                mLv.noLoadMore();
                            } else {
                                mLv.hasLoadMore();
                            }
                            // The first page creates the adapter around the reply's list; later
                            // refreshes clear and refill that same list so the adapter keeps its
                            // reference.
                            if (mAdapter == null) {
                                mList = mNoPayServerResponse.getData().getList();
                                mAdapter = new OrderAdapter(mActivity, mList);
                                mLv.setAdapter(mAdapter);
                            } else {
                                mList.clear();
                                mList.addAll(mNoPayServerResponse.getData().getList());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case GlobalResponse.ORDERINDENTMORE:
                try {
                    mLv.stopLoadMore();
                    if ((mNoPayServerResponse.getHeader().getCode() == 990 || mNoPayServerResponse.getHeader().getCode() == 991)) {
                        Utils.judgeToken(mActivity);
                    } else {
                        if (mNoPayServerResponse.getData().isResult()) {
                            // An empty page disables load-more; rows from a non-empty page are
                            // appended after the existing ones.
                            List<IndentNoPayServerResponse$DataBean$ListBean> list = mNoPayServerResponse.getData().getList();
                            //判断是否到最底部
                            if (list.size() == 0) {
                                //没有更多
                                mLv.noLoadMore();
                            }

                            if (mAdapter == null) {
                                mList = mNoPayServerResponse.getData().getList();
                                mAdapter = new OrderAdapter(mActivity, mList);
                                mLv.setAdapter(mAdapter);
                            } else {
                                mList.addAll(mNoPayServerResponse.getData().getList());
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                } catch (Exception e) {
                    // Any exception while handling a load-more reply also rolls the page number
                    // back.
                    mPageIndex--;
                }
                break;
        }
    }
}
