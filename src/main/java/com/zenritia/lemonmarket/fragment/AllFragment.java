/*
 * Shows a paged list of orders in an XListView and fetches each page with a signed POST that
 * carries the user id, a page size of 10 and State 0. The first page loads when the activity is
 * created and again on pull-to-refresh, and later pages load on load-more. Both responses return
 * through the same callback, tagged by request code, and load() either replaces or appends to the
 * one list that backs the adapter. Tapping a row opens a detail screen chosen by order type.
 */
package com.zenritia.lemonmarket.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.content.Intent;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.ServerInfoActivity;
import com.zenritia.lemonmarket.activitys.WashCarIndentActicity;
import com.zenritia.lemonmarket.adapter.AllAdapter;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.IndentAllServerResponse;
import com.zenritia.lemonmarket.bean.IndentAllServerResponse$DataBean$ListBean;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.XListView;
import com.zenritia.lemonmarket.view.XListView.IXListViewListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.senydevpkg.net.response.ApiResponse;
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.Params;

public class AllFragment extends BaseFragment implements ResultCallback, IXListViewListener {
    private View view;
    /**
     * Page counter starting at 1. initData resets it to 1, onLoadMore increments it before
     * sending, and a failed or throwing load-more decrements it again.
     */
    private int pageIndex;
    XListView lv;
    private AllAdapter adapter;
    private IndentAllServerResponse indentServerResponse;
    /**
     * Holds the same list object as the adapter. The first response's list is adopted directly,
     * and later changes are made in place so the adapter sees them.
     */
    List<IndentAllServerResponse$DataBean$ListBean> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the view inflated earlier. A view can have only one parent, so it is detached
        // from any old parent before being returned again.
        if (view == null) {
            view = View.inflate(mActivity, R.layout.fragment_all, null);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Fills lv through the generated injector, which must happen before initView uses lv.
        ButterKnife.inject(this, view);
        return view;
    }
        @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
            // Runs after onCreateView, so lv is already injected here. The waiting dialog is
            // closed by either response callback.
            initView();
            //初始化要请求的网络接口
            WaitingUtils.showWaitingDailog(mActivity);
            initData();

    }

    /**
     * The sign is built by Utils.sortMapByKey from token, clientVersion and clientSource only, and
     * those three values also go in the query string. The body parameters are not part of the
     * sign.
     */
    protected void initData() {
        pageIndex=1;
        String url;
        //获取订单列表
        Map<String, String> map_Info = new HashMap<String, String>();
        map_Info.put("token", GlobalResponse.SP.getString("UserToken", ""));
        map_Info.put("clientVersion", GlobalResponse.clientVersion);
        map_Info.put("clientSource", GlobalResponse.clientSource);
        String premiss = Utils.sortMapByKey(map_Info);
        url = GlobalResponse.URL + "FuelOrder/GetFuelOrderList?clientVersion=" + GlobalResponse.clientVersion + "&clientSource="
                + GlobalResponse.clientSource + "&token=" + GlobalResponse.SP.getString("UserToken", "") + "&sign=" + premiss;
        Params map = new Params();
        map.put("UserId",GlobalResponse.SP.getString("userId", ""));
        // This page size of 10 must match the "< 10" last-page check in load().
        map.put("PageSize","10");
        map.put("PageIndex",pageIndex+"");
        map.put("State","0");
        RequestManager.with(mActivity).post(url, map, IndentAllServerResponse.class, GlobalResponse.SERVERINDENT, this);
    }

    protected void initView() {
        lv.setXListViewListener( this);
        lv.setPullLoadEnable(true);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //分别处理订单列表点击事件

                switch (list.get(position - 1).getOrderType()) {
                    // Type 1 and type 3 open different screens, and both pass the order state and
                    // order number as extras. Any other type does nothing.
                    case 1://加油
                        Intent intent = new Intent(mActivity, ServerInfoActivity.class);
                        intent.putExtra("state", list.get(position - 1).getOrderState());
                        intent.putExtra("OrderNumber", list.get(position - 1).getOrderNumber());
                        startActivity(intent);
                        mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                        break;
                    case 3://洗车
                        Intent intent1 = new Intent(mActivity, WashCarIndentActicity.class);
                        intent1.putExtra("state", list.get(position - 1).getOrderState());
                        intent1.putExtra("OrderNumber", list.get(position - 1).getOrderNumber());
                        startActivity(intent1);
                        mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                        break;
                }

            }
        });
    }

    @Override
    public void onGetResponseError(int resultCode, VolleyError error) {
        WaitingUtils.dismissWaitingDialog();
        // A failed load-more rolls the page back, so a retry asks for the same page. For example,
        // page 2 fails, pageIndex returns to 1, and the next load-more requests 2 again. lv is
        // null-checked because ButterKnife.reset clears it in onDestroyView.
        if (resultCode == GlobalResponse.SERVERINDENTMORE) {
            pageIndex--;
            if (lv != null) {
                lv.stopLoadMore();
            }
        } else if (lv != null) {
            lv.stopRefresh();
        }
    }

    @Override
    public void onGetResponseSuccess(int resultCode, ApiResponse response) {
        WaitingUtils.dismissWaitingDialog();
        indentServerResponse = (IndentAllServerResponse) response;
        // Only a non-null response is passed on to load(), and the dialog is closed either way.
        if (indentServerResponse != null) {
            load(resultCode);
        }
    }

    private void load(int resultCode) {
        switch (resultCode) {

            case GlobalResponse.SERVERINDENT: // 刷新结果
                // Any exception in this branch is swallowed and leaves the list unchanged. This
                // includes a NullPointerException from lv after the view is destroyed.
                try {
                    lv.stopRefresh();
                    // When the header code is 990 or 991, the response goes to Utils.judgeToken
                    // and the list is not touched.
                    if (990 == indentServerResponse.getHeader().getCode() || 991 == indentServerResponse.getHeader().getCode()) {
                        Utils.judgeToken(mActivity);
                    } else {
                        if (indentServerResponse.getData().isResult()) {
                            // A page with fewer than 10 rows is treated as the last one. For
                            // example, 7 rows calls noLoadMore. Exactly 10 rows keeps load-more
                            // on, and if no further rows exist, the next load-more returns 0 rows
                            // and turns it off.
                            if (indentServerResponse.getData().getList().size() < 10) {
                                lv.noLoadMore();
                            }else {
                                lv.hasLoadMore();
                            }
                            if (adapter == null) {
                                list = indentServerResponse.getData().getList();
                                adapter = new AllAdapter(mActivity, list);
                                lv.setAdapter(adapter);
                            } else {
                                // Refreshing clears and refills the shared list in place rather
                                // than replacing it, so the adapter's reference stays valid.
                                list.clear();
                                list.addAll(indentServerResponse.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case GlobalResponse.SERVERINDENTMORE: // 加载更多结果
                try {
                    lv.stopLoadMore();
                    if (990 == indentServerResponse.getHeader().getCode() || 991 == indentServerResponse.getHeader().getCode()) {
                        Utils.judgeToken(mActivity);
                    } else {
                        if (indentServerResponse.getData().isResult()) {
                            // Here only an empty page turns load-more off. A short page of, say, 3
                            // rows is appended but leaves load-more enabled.
                            if (indentServerResponse.getData().getList().size() == 0) {
                                lv.noLoadMore();
                            }
                            // The adapter can still be null here only if no refresh has succeeded
                            // yet, in which case this page's list is adopted as the backing list.
                            if (adapter == null) {
                                list = indentServerResponse.getData().getList();
                                adapter = new AllAdapter(mActivity, list);
                                lv.setAdapter(adapter);
                            } else {
                                list.addAll(indentServerResponse.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Rolls back the increment made in onLoadMore, in the same way as a network
                    // error.
                    pageIndex--;
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name string as onResume so the start and end events pair up.
        MobclickAgent.onPageEnd("后市场全部订单列表页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("后市场全部订单列表页");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears lv through the injector's reset, which is why the error path checks lv for null.
        ButterKnife.reset(this);
    }

    @Override
    public void onRefresh() {
        // Reuses initData, which resets pageIndex to 1 and tags the reply as a refresh.
        initData();
    }

    @Override
    public void onLoadMore() {
        // The page number is incremented before the request is built. Apart from that and the
        // SERVERINDENTMORE code that routes the reply to the append branch of load(), the request
        // is built exactly as in initData.
        pageIndex++;
        String url;
        //获取订单列表
        Map<String, String> map_Info = new HashMap<String, String>();
        map_Info.put("token", GlobalResponse.SP.getString("UserToken", ""));
        map_Info.put("clientVersion", GlobalResponse.clientVersion);
        map_Info.put("clientSource", GlobalResponse.clientSource);
        String premiss = Utils.sortMapByKey(map_Info);
        url = GlobalResponse.URL + "FuelOrder/GetFuelOrderList?clientVersion=" + GlobalResponse.clientVersion + "&clientSource="
                + GlobalResponse.clientSource + "&token=" + GlobalResponse.SP.getString("UserToken", "") + "&sign=" + premiss;
        Params map = new Params();
        map.put("UserId",GlobalResponse.SP.getString("userId", ""));
        map.put("PageSize","10");
        map.put("PageIndex",pageIndex+"");
        map.put("State","0");
        RequestManager.with(mActivity).post(url, map, IndentAllServerResponse.class, GlobalResponse.SERVERINDENTMORE, this);
    }
}
