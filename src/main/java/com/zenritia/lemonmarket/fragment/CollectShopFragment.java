/*
 * Shows the signed-in user's collected shops in a swipe list. Tapping a row opens that shop's
 * page, and a swipe delete removes the collection after the user confirms. onActivityCreated calls
 * initData, which sends a signed MyCollection request. The reply comes back through
 * onGetResponseSuccess, which stores it in a field and passes the request code to load. load sets
 * up the adapter and listeners on the first successful reply and refills the same list on later
 * ones. Delete replies take the same path and drop a row from that list, and verify then switches
 * between the list and the empty placeholder.
 */
package com.zenritia.lemonmarket.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.ShopInfoActivity;
import com.zenritia.lemonmarket.adapter.CollectShopAdapter;
import com.zenritia.lemonmarket.bean.CollectShopResponse;
import com.zenritia.lemonmarket.bean.DeleteCollectShopResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.utils.DisplayUtils;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.swipemenu.SwipeMenu;
import com.zenritia.lemonmarket.view.swipemenu.SwipeMenuCreator;
import com.zenritia.lemonmarket.view.swipemenu.SwipeMenuItem;
import com.zenritia.lemonmarket.view.swipemenu.SwipeMenuListView;
import com.umeng.analytics.MobclickAgent;

import android.support.v7.app.AlertDialog;

import java.util.LinkedList;
import java.util.List;

import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.response.ApiResponse;

/**
 * One ResultCallback receives both the COLLECTSHOP and the DELETECOLLECTSHOP results, so each
 * callback switches on the request code.
 */
public class CollectShopFragment extends BaseFragment implements ResultCallback {
    @InjectView(R.id.smlvCar)
    SwipeMenuListView smlvCar;
    @InjectView(R.id.llNo)
    LinearLayout llNo;

    private View view;
    /**
     * Latest list reply; onGetResponseSuccess assigns it just before load reads it.
     */
    CollectShopResponse collectShopResponse;
    private DeleteCollectShopResponse deleteCollectShopResponse;
    private CollectShopAdapter collectShopAdapter;
    /**
     * The adapter and both click listeners hold this one instance. Later list replies and deletes
     * change it in place rather than replacing it, so the adapter always shows the current rows.
     */
    private List<CollectShopResponse.DataBean.ListBean> list;
    /**
     * Filled when the user confirms a delete. Polled once in load for each delete reply that
     * reaches it, and once in onGetResponseError for each failed delete.
     */
    private final LinkedList<CollectShopResponse.DataBean.ListBean> pendingRemovals = new LinkedList<CollectShopResponse.DataBean.ListBean>();
    int position;

    //新建删除ListView条目对象。
    SwipeMenuCreator creator = new SwipeMenuCreator() {
        @Override
        public void create(SwipeMenu menu) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity);
            deleteItem.setBackground(R.drawable.textview_price_shap);
            deleteItem.setTitleColor(Color.WHITE);
            deleteItem.setTitleSize(15);
            deleteItem.setTitle("删除");
            // 65 dp is converted to pixels for the current screen density, so the button is the
            // same physical width on every device.
            deleteItem.setWidth((int) DisplayUtils.dip2px(mActivity, 65));
            menu.addMenuItem(deleteItem);
        }
    };

    protected void initView() {
    }


    /**
     * Reads the response field that belongs to requestCode, so that field must be assigned before
     * this is called.
     */
    private void load(int requestCode) {
        switch (requestCode) {
            case GlobalResponse.COLLECTSHOP:
                // 990 和 991 表示登录凭证失效
                if (990 == collectShopResponse.getHeader().getCode() || 991 == collectShopResponse.getHeader().getCode()) {
                    Utils.judgeToken(mActivity);
                } else {
                    if (collectShopResponse.getData().isResult()) {
                        // Only the first successful reply installs the adapter and the listeners.
                        // Later replies take the else branch and only refill the list.
                        if (collectShopAdapter == null) {
                            if (smlvCar == null) {
                                // The views are null after onDestroyView. In that case the reply
                                // is dropped and the adapter stays null, so the next reply runs
                                // the full setup again.
                                break;
                            }
                            list = collectShopResponse.getData().getList();
                            collectShopAdapter = new CollectShopAdapter(mActivity, list);
                            try {
                                smlvCar.setAdapter(collectShopAdapter);
                            } catch (Exception e) {
                            }

                            verify();

                            //为条目添加删除功能。
                            smlvCar.setMenuCreator(creator);
                            smlvCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    Intent intent = new Intent(mActivity, ShopInfoActivity.class);
                                    //全局变量保存 商户ID
                                    GlobalResponse.merchantId = "" + list.get(i).getMerchantId();
                                    startActivity(intent);
                                    mActivity.overridePendingTransition(R.anim.push_from_right_in, R.anim.push_from_left_out);
                                }
                            });

                            smlvCar.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity);
                                    dialogBuilder.setMessage("确定删除?").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // With no stored user id, confirming does nothing: no
                                            // request is sent and no pending row is added.
                                            final String userId = GlobalResponse.SP.getString("userId", "");
                                            if (!"".equals(userId)) {
                                                RequestParams requestParams = new RequestParams();
                                                if (!"".equals(userId)) {
                                                    requestParams.put("userId", userId);
                                                    requestParams.put("token", GlobalResponse.SP.getString("UserToken", ""));
                                                }
                                                requestParams.put("mcId", "" + list.get(position).getMerchantId());
                                                requestParams.put("optionType", "1");
                                                requestParams.put("clientVersion", GlobalResponse.clientVersion);
                                                requestParams.put("clientSource", GlobalResponse.clientSource);

                                                // 计算签名
                                                String sign = Utils.sortMapByKey(requestParams.getParams());
                                                requestParams.put("sign", sign);

                                                RequestManager.getInstance(mActivity).request(GlobalResponse.URL + "Merchant/DelCollection", requestParams, DeleteCollectShopResponse.class, GlobalResponse.DELETECOLLECTSHOP, CollectShopFragment.this, false);
                                                // Pending removals are remembered in order. Each
                                                // delete reply settles the oldest pending row.
                                                pendingRemovals.add(list.get(position));
                                                CollectShopFragment.this.position = position;
                                            }
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                        }
                                    });
                                    AlertDialog alertDialog = dialogBuilder.create();
                                    alertDialog.show();
                                    return false;
                                }
                            });

                        } else {
                            // Cleared and refilled in place, not reassigned, because the adapter
                            // and listeners hold this instance.
                            list.clear();
                            list.addAll(collectShopResponse.getData().getList());
                            collectShopAdapter.notifyDataSetChanged();

                            verify();
                        }
                    }
                }
                break;

            case GlobalResponse.DELETECOLLECTSHOP://删除收藏店铺
                // Polled before the code check, so a token failure or a false result still uses up
                // its entry. This keeps later replies matched to their own rows.
                CollectShopResponse.DataBean.ListBean removed = pendingRemovals.poll();
                if (990 == deleteCollectShopResponse.getHeader().getCode() || 991 == deleteCollectShopResponse.getHeader().getCode()) {
                    Utils.judgeToken(mActivity);
                } else {
                    if (deleteCollectShopResponse.getData().isResult()) {
                        list.remove(removed);
                        collectShopAdapter.notifyDataSetChanged();
                        verify();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows llNo when the list is empty and the list view otherwise. Any exception, for example
     * from views cleared by onDestroyView, is swallowed and leaves visibility as it was.
     */
    private void verify() {
        try {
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
     * With no stored user id, nothing is sent and no waiting dialog appears. Otherwise the dialog
     * stays up until either callback dismisses it.
     */
    public void initData() {
        userId = GlobalResponse.SP.getString("userId", "");
        if (!"".equals(userId)) {
            WaitingUtils.showWaitingDailog(mActivity);
            RequestParams requestParams = new RequestParams();
            requestParams.put("userId", userId);
            requestParams.put("token", GlobalResponse.SP.getString("UserToken", ""));
            requestParams.put("clientVersion", GlobalResponse.clientVersion);
            requestParams.put("clientSource", GlobalResponse.clientSource);

            // 计算签名
            String sign =  Utils.sortMapByKey(requestParams.getParams());
            requestParams.put("sign",sign);
            RequestManager.getInstance(mActivity).request(GlobalResponse.URL + "Merchant/MyCollection", requestParams, CollectShopResponse.class, GlobalResponse.COLLECTSHOP, CollectShopFragment.this, false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Written by initData. The delete dialog reads its own copy from SP.
     */
    private String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation. It is detached from its old parent
        // before being returned, because an Android view can have only one parent.
        if (this.view == null) {
            this.view = View.inflate(mActivity, R.layout.fragment_collect_shop, null);
        }
        ViewGroup parent = (ViewGroup) this.view.getParent();
        if (parent != null) {
            parent.removeView(this.view);
        }
        // Injected each time because onDestroyView resets the bound fields.
        ButterKnife.inject(this, this.view);

        return this.view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // smlvCar and llNo stay null from here until onCreateView injects them again. load and
        // verify allow for that.
        ButterKnife.reset(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name, so analytics measures time
        // on this screen.
        MobclickAgent.onPageEnd("店铺收藏列表页"); //统计页面
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("店铺收藏列表页"); //统计页面
    }

    /**
     * Empties the shown list without contacting the server. Does nothing before the first
     * successful list reply has created the adapter.
     */
    public void removeAll() {
        if (collectShopAdapter != null && list != null) {
            list.clear();
            collectShopAdapter.notifyDataSetChanged();

            verify();
        }
    }

    /**
     * 网络请求成功
     */
    @Override
    public void onGetResponseSuccess(int requestCode, ApiResponse response) {
        // Dismissed for every request code, including deletes, which never show the dialog.
        WaitingUtils.dismissWaitingDialog();
        switch (requestCode) {
            case GlobalResponse.COLLECTSHOP:
                // The cast relies on the request code chosen when the request was sent in
                // initData.
                collectShopResponse = (CollectShopResponse) response;
                if (collectShopResponse != null) {
                    load(requestCode);
                }
                break;

            case GlobalResponse.DELETECOLLECTSHOP://删除收藏店铺
                deleteCollectShopResponse = (DeleteCollectShopResponse) response;
                if (deleteCollectShopResponse != null) {
                    load(requestCode);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 网络请求失败
     */
    @Override
    public void onGetResponseError(int requestCode, VolleyError error) {
        WaitingUtils.dismissWaitingDialog();
        if (requestCode == GlobalResponse.DELETECOLLECTSHOP) {
            // A failed delete still uses up its pending row, so the queue stays lined up with the
            // requests still outstanding. The shown list is left unchanged.
            pendingRemovals.poll();
        }

    }
}
