/*
 * Shows the stored user's collected cars in a swipe-menu list and lets the user open or delete
 * one. onActivityCreated calls initData, which sends a signed list request; onGetResponseSuccess
 * stores each typed response in its field and passes the flag on to load. The first good list
 * response builds the adapter and listeners, later ones refill list in place, and verify swaps
 * between the list and the llNo empty view. A swipe delete is confirmed in a dialog, sent, and
 * queued in pendingDeletes, and each delete response or error consumes that queue's oldest entry.
 */
package com.zenritia.lemonmarket.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.activitys.CarInfoActivity;
import com.zenritia.lemonmarket.adapter.CollectCarAdapter;
import com.zenritia.lemonmarket.bean.CollectCarResponse;
import com.zenritia.lemonmarket.bean.DeteleCollectCarResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.utils.DisplayUtils;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.swipemenu.SwipeMenu;
import com.zenritia.lemonmarket.view.swipemenu.SwipeMenuCreator;
import com.zenritia.lemonmarket.view.swipemenu.SwipeMenuItem;
import com.zenritia.lemonmarket.view.swipemenu.SwipeMenuListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;
import com.zenritia.lemonmarket.R;

/**
 * 车辆搜藏
 */
public class CollectCarFragment extends BaseFragment implements ResultCallback {

    /**
     * smlvCar and llNo are bound by the injector in onCreateView and set to null in onDestroyView,
     * so code that runs after the view is gone can find them null.
     */
    SwipeMenuListView smlvCar;
    LinearLayout llNo;
    /**
     * The rows shown by the adapter: assigned from the first successful list response, refilled in
     * place afterwards, and read for the ids used by clicks and deletes.
     */
    List<CollectCarResponse.DataBean.ListBean> list;
    /**
     * Kept across onCreateView calls so the same inflated layout is reused when the fragment's
     * view is recreated.
     */
    private View view;
    /**
     * Null until the first successful list response that finds a live list view; load uses that
     * null to choose between full setup and refresh.
     */
    private CollectCarAdapter collectCarAdapter;
    private DeteleCollectCarResponse deteleCollectCarResponse;
    /**
     * Index of the row whose delete was confirmed last. Only one is
     * kept, so a second delete before that response replaces it.
     */
    int position;
    /**
     * Rows whose delete requests are still waiting for a response, in the order they were sent.
     */
    private final List<CollectCarResponse.DataBean.ListBean> pendingDeletes = new ArrayList<CollectCarResponse.DataBean.ListBean>();

    /**
     * Latest list response, read by load under case 45.
     */
    CollectCarResponse collectCarResponse;
    /**
     * Gives each row's swipe menu a single delete item.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {
        @Override
        public void create(SwipeMenu menu) {

            SwipeMenuItem openItem = new SwipeMenuItem(
                    mActivity);
            // set item background
            openItem.setBackground(R.color.swipe_delete_bg);
            // set item title
            openItem.setTitleColor(Color.WHITE);
            // set item title fontsize
            openItem.setTitleSize(15);
            // set item title
            openItem.setTitle("删除");

            // set item width
            int width = (int) DisplayUtils.dip2px(mActivity, 65);
            openItem.setWidth(width);

            // add to menu
            menu.addMenuItem(openItem);
        }
    };


    //转载数据
    private void load(int type) {
        // type is the flag passed from onGetResponseSuccess; case 45 works on the stored list
        // response and case 47 on the stored delete response.
        switch (type) {

            //得到收藏的车列表
            case 45:
                // Header codes 990 and 991 hand off to Utils.judgeToken and leave the list
                // untouched; any other code updates it only when the data result is true.
                if (collectCarResponse != null) {
                    //需要重新校验token
                    if (990 == collectCarResponse.getHeader().getCode()
                            || 991 == collectCarResponse.getHeader().getCode()) {
                        Utils.judgeToken(mActivity);
                    } else {
                        if (collectCarResponse.getData().isResult()) {
                            // The first successful result does the full setup (list, adapter,
                            // empty-view state, menu creator and both listeners); every later
                            // result takes the else branch and only refreshes.
                            if (collectCarAdapter == null) {
                                // If the view has been destroyed, break leaves the switch with
                                // collectCarAdapter still null, so the next list response tries
                                // the setup again.
                                if (smlvCar == null) {
                                    break;
                                }
                                // list is the response's own list object and is handed to the
                                // adapter; the refresh branch later clears and refills this object
                                // instead of reassigning the field.
                                list = collectCarResponse.getData().getList();

                                collectCarAdapter = new CollectCarAdapter(mActivity, list);
                                try {
                                    smlvCar.setAdapter(collectCarAdapter);
                                } catch (Exception e) {
                                }

                                // Shows llNo instead of the list when the first response has no
                                // rows.
                                verify();
                                //侧拉菜单创建者
                                smlvCar.setMenuCreator(creator);
                                //车点击事件
                                smlvCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Looks up the ids in the shown list.
                                        List<CollectCarResponse.DataBean.ListBean> list = CollectCarFragment.this.list;
                                        Intent intent = new Intent(mActivity, CarInfoActivity.class);
                                        // position indexes into list; the row's id and financialId
                                        // go to CarInfoActivity as extras, followed by the
                                        // slide_in_right/slide_out_left transition.
                                        intent.putExtra("id", list.get(position).getId());
                                        intent.putExtra("financialId", list.get(position).getFinancialId());
                                        startActivity(intent);
                                        mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    }
                                });
                                //设置侧拉的点击事件
                                smlvCar.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                                        // The delete is sent only after the user presses the
                                        // positive button; setCancelable(false) keeps the back key
                                        // from dismissing the dialog.
                                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                                        builder.setMessage("确定删除?").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                SharedPreferences sp = GlobalResponse.SP;
                                                String userid = sp.getString("userId", "");
                                                // Without a stored userId nothing is sent and no row
                                                // is queued.
                                                if (!"".equals(userid)) {
                                                    RequestParams params = new RequestParams();
                                                    params.put("userId", userid);
                                                    params.put("token", sp.getString("UserToken", ""));
                                                    // collectionId comes from the row at the swiped
                                                    // position, read at the moment the user confirms.
                                                    params.put("collectionId", list.get(position).getCollectionId()+"");
                                                    params.put("optionType", "1");
                                                    params.put("clientVersion", GlobalResponse.clientVersion);
                                                    params.put("clientSource", GlobalResponse.clientSource);
                                                    // sign is built from the params put so far, so it
                                                    // has to stay the last parameter added.
                                                    params.put("sign", Utils.sortMapByKey(params.getParams()));

                                                    RequestManager.getInstance(mActivity).request(GlobalResponse.URL + "CarSource/CollectionCarDel", params, DeteleCollectCarResponse.class, GlobalResponse.DELETECOLLECTCAR, CollectCarFragment.this, false);
                                                    // The row object, not its index, is queued so the
                                                    // matching response removes the right row even if
                                                    // indices shift; confirming B in [A, B, C] queues B,
                                                    // and a true result leaves [A, C].
                                                    pendingDeletes.add(list.get(position));
                                                    CollectCarFragment.this.position = position;


                                                }

                                            }
                                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
                                        builder.create().show();

                                        return false;
                                    }
                                });
                            } else {
                                // Refill in place: the list object held since setup is cleared and
                                // filled with the new rows, then the adapter is told the data
                                // changed.
                                list.clear();
                                list.addAll(collectCarResponse.getData().getList());
                                collectCarAdapter.notifyDataSetChanged();

                                verify();
                            }
                        }
                    }
                }

                break;

            //删除收藏的车
            case 47:


                // Responses are paired with pending deletes in send order: the oldest queued row
                // is taken before the header is checked, so a token failure still uses up its
                // entry. With an empty queue, deleted is null.
                CollectCarResponse.DataBean.ListBean deleted = pendingDeletes.isEmpty() ? null : pendingDeletes.remove(0);
                if (990 == deteleCollectCarResponse.getHeader().getCode()
                        || 991 == deteleCollectCarResponse.getHeader().getCode()) {
                    Utils.judgeToken(mActivity);
                } else {


                    // Only a true result removes the row; otherwise the list stays as it was and
                    // the queue entry is simply dropped.
                    if (deteleCollectCarResponse.getData().isResult()) {
                        // Removes the row recorded for this delete, and then the view is refreshed.
                        list.remove(deleted);
                        collectCarAdapter.notifyDataSetChanged();
                        // Switches to llNo when the last row has just been removed.
                        verify();
                    }
                }


                break;
            default:
                break;
        }
    }

    //无车的时候隐去listview

    private void verify() {
        try {
            // An empty list shows llNo and hides the list view, and any other size does the
            // reverse; exceptions, such as from views nulled by ButterKnife.reset, are caught and
            // leave visibility unchanged.
            if (list.size() == 0 && list != null) {
                llNo.setVisibility(View.VISIBLE);
                smlvCar.setVisibility(View.GONE);
            } else {
                llNo.setVisibility(View.GONE);
                smlvCar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Empty; onActivityCreated calls it before initData.
     */
    protected void initView() {
    }

    //初始化数据
    public void initData() {
        SharedPreferences sp = GlobalResponse.SP;
        String userId = sp.getString("userId", "");
        // With no stored userId nothing is fetched and no waiting dialog is shown.
        if (!"".equals(userId)) {
            // This waiting dialog is closed by whichever response callback runs.
            WaitingUtils.showWaitingDailog(mActivity);
            RequestParams params = new RequestParams();
            params.put("userId", userId);
            params.put("token", sp.getString("UserToken", ""));
            params.put("clientVersion", GlobalResponse.clientVersion);
            params.put("clientSource", GlobalResponse.clientSource);
            // sign covers userId, token, clientVersion and clientSource, the params put before it.
            params.put("sign", Utils.sortMapByKey(params.getParams()));
            // The result comes back tagged with GlobalResponse.COLLECTCAR through
            // onGetResponseSuccess or onGetResponseError.
            RequestManager.getInstance(mActivity).request(GlobalResponse.URL + "CarSource/GetCollectionCar", params, CollectCarResponse.class, GlobalResponse.COLLECTCAR, CollectCarFragment.this, false);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // The list is requested again every time this method runs.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated only once; later calls reuse the cached view.
        if (view == null) {
            view = View.inflate(mActivity, R.layout.fragment_collect_car, null);
        }

        // A reused view may still sit in its former container, and Android throws when adding a
        // view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        // Rebinds smlvCar and llNo on every call, since onDestroyView nulls them.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, load's setup branch finds smlvCar null and stops before building the
        // adapter.
        ButterKnife.reset(this);
    }

    @Override
    public void onGetResponseError(int flag, VolleyError error) {
        // Any failed request closes the waiting dialog.
        WaitingUtils.dismissWaitingDialog();
        // A failed delete still uses up the oldest pending row, so later delete responses stay
        // paired with their own rows.
        if (flag == GlobalResponse.DELETECOLLECTCAR && !pendingDeletes.isEmpty()) {
            pendingDeletes.remove(0);
        }
    }

    @Override
    public void onGetResponseSuccess(int flag, ApiResponse response) {
        WaitingUtils.dismissWaitingDialog();
        // Each response is stored in its own field before load reads it, so load only runs after
        // the matching field is set and non-null.
        switch (flag) {
            case GlobalResponse.COLLECTCAR:
                collectCarResponse = (CollectCarResponse) response;
                if (collectCarResponse != null) {
                    load(flag);
                }
                break;
            case GlobalResponse.DELETECOLLECTCAR:
                deteleCollectCarResponse = (DeteleCollectCarResponse) response;
                if (deteleCollectCarResponse != null) {
                    load(flag);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The same page name is passed to onPageStart in onResume so the two calls pair up.
        MobclickAgent.onPageEnd("车辆收藏列表页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("车辆收藏列表页");
    }

    /**
     * Clears the shown rows locally, without any request, and shows the empty view; does nothing
     * before the first list has been loaded.
     */
    public void removeAll() {
        if (collectCarAdapter != null&&list!=null) {
            list.clear();
            collectCarAdapter.notifyDataSetChanged();
            verify();
        }

    }
}
