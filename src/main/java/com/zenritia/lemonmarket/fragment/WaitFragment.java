/*
 * Shows a paged list of orders fetched from FuelOrder/GetFuelOrderList with State 1, ten per page,
 * and opens a detail screen when a row is tapped. initData loads page 1 and onLoadMore loads the
 * next page. Both post to the same URL with different request types, and the response callback
 * dispatches on that type to either replace the list or append to it. pageIndex and the list
 * shared with WaitAdapter carry the state between requests.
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
import com.zenritia.lemonmarket.activitys.ServerInfoActivity;
import com.zenritia.lemonmarket.activitys.WashCarIndentActicity;
import com.zenritia.lemonmarket.adapter.WaitAdapter;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.IndentWaitServerResponse;
import com.zenritia.lemonmarket.bean.IndentWaitServerResponse$DataBean$ListBean;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.XListView;
import com.zenritia.lemonmarket.view.XListView.IXListViewListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

public class WaitFragment extends BaseFragment implements IXListViewListener, ResultCallback {
private WaitAdapter adapter;
    /**
     * Bound by WaitFragment$$ViewInjector and set to null by reset in onDestroyView, which is why
     * the error path checks it for null.
     */
    XListView lv;
    private IndentWaitServerResponse indentServerResponse;
    /**
     * Null until the first successful response. After that it is the same list object that was
     * passed to WaitAdapter, and later responses clear or extend it in place.
     */
    List<IndentWaitServerResponse$DataBean$ListBean> list;
    /**
     * The 1-based number of the last page requested; onLoadMore advances it before sending, and
     * the error callback steps it back.
     */
    private int pageIndex;
    private View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if(view==null){
            view= View.inflate(mActivity, R.layout.fragment_serverwait,null);
        }
        ViewGroup parent=(ViewGroup)view.getParent();
        if(parent!=null){
            parent.removeView(view);
        }

        ButterKnife.inject(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // The waiting dialog shown here is dismissed in both onGetResponseSuccess and
        // onGetResponseError.
        WaitingUtils.showWaitingDailog(mActivity);
        initData();
    }
    protected void initData() {
        // Always restarts at page 1, so a pull-to-refresh through onRefresh throws away any pages
        // loaded by onLoadMore.
        pageIndex=1;
        Map<String,String> map = new HashMap<>();
        map.put("token", GlobalResponse.SP.getString("UserToken",""));
        map.put("clientVersion", GlobalResponse.clientVersion);
        map.put("clientSource",GlobalResponse.clientSource);
        // The sign in the query string is computed by Utils.sortMapByKey from the same token,
        // clientVersion and clientSource values that are placed beside it in the URL.
        String sign = Utils.sortMapByKey(map);
        RequestParams params=new RequestParams();
        params.put("UserId", GlobalResponse.SP.getString("userId", ""));
        params.put("PageSize","10");
        params.put("PageIndex",""+pageIndex);
        params.put("State","1");
        // WAITSERVERINDENT tags this as a first-page request, which tells load to replace the list
        // rather than append to it.
        RequestManager.getInstance(mActivity).post(GlobalResponse.URL+"FuelOrder/GetFuelOrderList?clientVersion="+GlobalResponse.clientVersion+"&clientSource="+GlobalResponse.clientSource+"&token="+GlobalResponse.SP.getString("UserToken","")+"&sign="+sign,params,IndentWaitServerResponse.class, GlobalResponse.WAITSERVERINDENT,this);
    }

    protected void initView() {
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is one ahead of the list index, so tapping position 1 opens list entry
                // 0. Order type 1 opens ServerInfoActivity and type 3 opens WashCarIndentActicity,
                // both with state 1 and the order number; any other type does nothing.
                switch(list.get(position-1).getOrderType()){
                    case 1:
                        Intent intent = new Intent(mActivity, ServerInfoActivity.class);
                        intent.putExtra("state", 1);
                        intent.putExtra("OrderNumber", list.get(position-1).getOrderNumber());
                        startActivity(intent);
                        mActivity.overridePendingTransition(R.anim.run_in_from_right, R.anim.run_out_to_left);
                        break;

                    case 3:
                        Intent i=new Intent(mActivity, WashCarIndentActicity.class);
                        i.putExtra("state", 1);
                        i.putExtra("OrderNumber", list.get(position-1).getOrderNumber());
                        startActivity(i);
                        mActivity.overridePendingTransition(R.anim.run_in_from_right, R.anim.run_out_to_left);
                        break;
                }

            }
        });

    }

    @Override
    public void onRefresh() {
      initData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before sending, so the request asks for the next page; for example, 1
        // becomes 2 on the first load more.
        pageIndex++;
        Map<String,String> map = new HashMap<>();
        map.put("token", GlobalResponse.SP.getString("UserToken",""));
        map.put("clientVersion", GlobalResponse.clientVersion);
        map.put("clientSource",GlobalResponse.clientSource);
        String sign = Utils.sortMapByKey(map);
        RequestParams params=new RequestParams();
        params.put("UserId", GlobalResponse.SP.getString("userId", ""));
        params.put("PageSize","10");
        params.put("PageIndex",""+pageIndex);
        params.put("State","1");
        // Identical to initData's request except for the page number and the WAITSERVERINDENTMORE
        // type, which makes load append.
        RequestManager.getInstance(mActivity).post(GlobalResponse.URL+"FuelOrder/GetFuelOrderList?clientVersion="+GlobalResponse.clientVersion+"&clientSource="+GlobalResponse.clientSource+"&token="+GlobalResponse.SP.getString("UserToken","")+"&sign="+sign,params,IndentWaitServerResponse.class, GlobalResponse.WAITSERVERINDENTMORE,this);
    }

    @Override
    public void onGetResponseSuccess(int requestType, ApiResponse response) {
        WaitingUtils.dismissWaitingDialog();
        // The response is cast to IndentWaitServerResponse because that class was passed to post;
        // a null result skips load entirely.
        indentServerResponse=(IndentWaitServerResponse)response;
        if(indentServerResponse!=null){
            load(requestType);
        }

    }

    private void load(int requestType) {
        switch (requestType){

            case GlobalResponse.WAITSERVERINDENT:
               try {
                lv.stopRefresh();
                // 990/991：登录令牌失效，交给judgeToken处理
                if (990 == indentServerResponse.getHeader().getCode() || 991 == indentServerResponse.getHeader().getCode()) {
                    Utils.judgeToken(mActivity);
                    return;
                }
                if (indentServerResponse.getData().isResult()) {
                    // PageSize is 10, so a shorter page is treated as the last one. For example, 7
                    // rows turn load more off, while exactly 10 keep it on.
                    if (indentServerResponse.getData().getList().size() < 10) {
                        lv.noLoadMore();
                    } else {
                        lv.hasLoadMore();
                    }
                    // The first response supplies the list object itself. Later refreshes clear
                    // and refill that same object, so the adapter's notifyDataSetChanged sees the
                    // new rows.
                    if(adapter==null){
                        list= indentServerResponse.getData().getList();
                        adapter= new WaitAdapter(mActivity,list);
                        lv.setAdapter(adapter);
                    }else {
                        list.clear();
                        list.addAll( indentServerResponse.getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                }
            }catch (Exception e){

            }
                break;
            case GlobalResponse.WAITSERVERINDENTMORE:
                // The load-more indicator is stopped first, so it also ends on the token-failure
                // return.
                lv.stopLoadMore();
                if(990== indentServerResponse.getHeader().getCode()|| 991== indentServerResponse.getHeader().getCode()){
                    Utils.judgeToken(mActivity);
                    return;
                }
                if( indentServerResponse.getData().isResult()){
                    try {
                        // Only an empty page turns load more off here; a short page, such as 4
                        // rows, is still appended and leaves load more on.
                        if (indentServerResponse.getData().getList().size() == 0) {
                            lv.noLoadMore();

                        }
                        if (adapter == null) {
                            list = indentServerResponse.getData().getList();
                            adapter = new WaitAdapter(mActivity, list);
                            lv.setAdapter(adapter);
                        } else {
                            // Adds the new page after the rows already shown instead of replacing
                            // them.
                            list.addAll(indentServerResponse.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }catch (Exception e){

                    }
                }
                break;
        }

    }

    @Override
    public void onGetResponseError(int requestType, VolleyError error) {
        // Closes the dialog, stops the list indicator and undoes a failed load more's page step.
        WaitingUtils.dismissWaitingDialog();
        if (requestType == GlobalResponse.WAITSERVERINDENTMORE) {
            pageIndex--;
        }
        // lv may be null if the response arrives after onDestroyView has reset the binding.
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls lv, while the inflated view stays cached in view for the next onCreateView.
        ButterKnife.reset(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume under the same page name.
        MobclickAgent.onPageEnd("后市场待支付订单列表页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("后市场待支付订单列表页");
    }
}
