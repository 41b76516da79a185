/*
 * Shows a paged list of fuel cards fetched from the server, with pull-to-refresh and load-more on
 * an XListView and a tappable empty-state frame that opens AddBlockActivity. initData asks for
 * page 1 under request code BLOCKLIST, and onLoadMore asks for the next page under BLOCKLISTMORE.
 * Both answers come back through the ResultCallback methods, which pass the code on to load. load
 * either replaces or appends to the list backing the adapter, then state shows or hides the
 * empty-state frame by the list size. pageIndex is the paging cursor, and it is stepped back when
 * a load-more request fails.
 */
package com.zenritia.lemonmarket.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.AddBlockActivity;
import com.zenritia.lemonmarket.adapter.BlockAdapter;
import com.zenritia.lemonmarket.bean.BlockResponse;
import com.zenritia.lemonmarket.bean.BlockResponse$DataBean$ListBean;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.RequestParams;

public class BlockFragment extends BaseFragment implements View.OnClickListener ,XListView.IXListViewListener, ResultCallback {
    /**
     * Filled by BlockFragment$$ViewInjector through ButterKnife.inject and set back to null in
     * onDestroyView.
     */
    FrameLayout flBlock;
    XListView lvBlock;
    private View view;
    /**
     * Page last requested: initData resets it to 1, onLoadMore raises it, and a failed load-more
     * lowers it again so the next attempt asks for the same page.
     */
    private int pageIndex;
    private BlockResponse blockResponse;
    private BlockAdapter adapter;
    /**
     * The adapter's backing list; the first successful load takes the response's list object
     * itself, and later loads change that object in place so the adapter sees the changes.
     */
    private List<BlockResponse$DataBean$ListBean> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation; if it is still attached to an old
        // parent it is detached first, because a view with a parent cannot be added to a new
        // container.
        if(view == null){
            view = View.inflate(mActivity, R.layout.fragment_block, null);
        }
        ViewGroup viewGroup = (ViewGroup)view.getParent();
        if(viewGroup != null){
            viewGroup.removeView(view);
        }
        ButterKnife.inject(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // The waiting dialog is dismissed in both response callbacks, whether the request succeeds
        // or fails.
        WaitingUtils.showWaitingDailog(mActivity);
        initData();
    }

    protected void initView() {
        lvBlock.setXListViewListener(this);
        lvBlock.setPullLoadEnable(true);
        flBlock.setOnClickListener(this);
    }

    public void initData(){
        pageIndex = 1;
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", GlobalResponse.SP.getString("userId",""));
        requestParams.put("token",GlobalResponse.SP.getString("UserToken",""));
        requestParams.put("pageIndex", "" + pageIndex);
        requestParams.put("clientVersion",GlobalResponse.clientVersion);
        requestParams.put("clientSource",GlobalResponse.clientSource);
        // The sign is computed from the params map after the other five entries are in, so it must
        // stay the last put.
        requestParams.put("sign", Utils.sortMapByKey(requestParams.getParams()));
        // The tag BLOCKLIST makes load treat the answer as a full replacement of the list.
        RequestManager.getInstance(mActivity).request(GlobalResponse.URL + "FuelCard/GetFuelCardList", requestParams, BlockResponse.class, GlobalResponse.BLOCKLIST, this, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fl_block:
                startActivity(new Intent(mActivity,AddBlockActivity.class));
                mActivity.overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onGetResponseError(int requestCode, VolleyError error) {
        WaitingUtils.dismissWaitingDialog();
        // Only load-more raises pageIndex before sending, so only it is stepped back; a failed
        // request for page 3 leaves pageIndex at 2.
        if (requestCode == GlobalResponse.BLOCKLISTMORE) {
            pageIndex--;
        }
        // lvBlock is null after onDestroyView resets the bindings, so a response that arrives late
        // must not touch it.
        if (lvBlock != null) {
            lvBlock.stopRefresh();
            lvBlock.stopLoadMore();
        }
    }

    @Override
    public void onGetResponseSuccess(int requestCode, ApiResponse data) {
        WaitingUtils.dismissWaitingDialog();
        blockResponse = (BlockResponse) data;
        if(blockResponse != null){
            load(requestCode);
        }
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onLoadMore() {
        // pageIndex is raised before the request is built; after initData sets it to 1, the first
        // load-more asks for page 2.
        pageIndex++;
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId",GlobalResponse.SP.getString("userId",""));
        requestParams.put("token",GlobalResponse.SP.getString("UserToken",""));
        requestParams.put("pageIndex", "" + pageIndex);
        requestParams.put("clientVersion",GlobalResponse.clientVersion);
        requestParams.put("clientSource",GlobalResponse.clientSource);
        requestParams.put("sign",Utils.sortMapByKey(requestParams.getParams()));
        RequestManager.getInstance(mActivity).request(GlobalResponse.URL + "FuelCard/GetFuelCardList", requestParams, BlockResponse.class, GlobalResponse.BLOCKLISTMORE, this, false);
    }

    private void load(int requestCode){
            switch (requestCode) {
                case GlobalResponse.BLOCKLIST:
                    try{
                        lvBlock.stopRefresh();
                        // Header codes 990 and 991 are passed to Utils.judgeToken instead of
                        // showing any data.
                        if(990 == blockResponse.getHeader().getCode() || 991 == blockResponse.getHeader().getCode()){
                            Utils.judgeToken(mActivity);
                        }else{
                            if (blockResponse.getData().isResult()) {
                                // A first page with fewer than 10 items turns load-more off; with
                                // 7 items, for example, noLoadMore runs, while 10 or more leaves
                                // load-more on.
                                if (blockResponse.getData().getList().size() < 10) {
                                    lvBlock.noLoadMore();
                                } else {
                                    lvBlock.hasLoadMore();
                                }
                                // The first successful load creates the adapter over the
                                // response's list; later refreshes clear that same list and refill
                                // it.
                                if (adapter == null) {
                                    list = blockResponse.getData().getList();
                                    adapter = new BlockAdapter(mActivity,list);
                                    lvBlock.setAdapter(adapter);
                                } else {
                                    list.clear();
                                    list.addAll(blockResponse.getData().getList());
                                    adapter.notifyDataSetChanged();
                                }
                                state();
                            }
                        }
                    } catch(Exception e){

                    }
                    break;
                case GlobalResponse.BLOCKLISTMORE:
                    try{
                        lvBlock.stopLoadMore();
                        if(990 == blockResponse.getHeader().getCode() || 991 == blockResponse.getHeader().getCode()){
                            Utils.judgeToken(mActivity);
                        }else{
                            if (blockResponse.getData().isResult()) {
                                // On load-more, only an empty page ends paging; a short page that
                                // still has items leaves load-more on.
                                if (blockResponse.getData().getList().size() == 0) {
                                    lvBlock.noLoadMore();
                                }
                                if (adapter == null) {
                                    list = blockResponse.getData().getList();
                                    adapter = new BlockAdapter(mActivity,list);
                                    lvBlock.setAdapter(adapter);
                                } else {
                                    list.addAll(blockResponse.getData().getList());
                                    adapter.notifyDataSetChanged();
                                }
                                state();
                            }
                        }
                    } catch(Exception e){
                        // Any exception while handling the page steps pageIndex back, just as the
                        // network-error path does.
                        pageIndex--;
                    }
                    break;
            }
    }

    /**
     * Shows the empty-state frame only when the list has no rows. It is called only after list has
     * been assigned in load.
     */
    public void state() {
        if (list.size() != 0) {
            flBlock.setVisibility(View.GONE);
        } else {
            flBlock.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page start and end are reported to MobclickAgent under the same page name in onResume
        // and onPause.
        MobclickAgent.onPageEnd("加油卡列表页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("加油卡列表页");
    }
}
