/*
 * Lists the user's fuel tickets requested with status "2" in a pull-to-refresh list that can load
 * more pages, under an explanation banner the user can close. onActivityCreated wires the list
 * through initView, then initData requests page 1. onRefresh repeats that request, and onLoadMore
 * asks for the next page under a different request code. Both replies reach onGetResponseSuccess,
 * which stores the response and calls load. A refresh replaces the list contents, a load-more
 * appends to them, and both reuse the one list instance held by the adapter.
 */
package com.zenritia.lemonmarket.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.UsedBlockActivity;
import com.zenritia.lemonmarket.adapter.DiscountAdapter;
import com.zenritia.lemonmarket.bean.DiscountResponse;
import com.zenritia.lemonmarket.bean.DiscountResponse$DataBean$ListBean;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.response.ApiResponse;

public class DiscountFragment extends BaseFragment implements View.OnClickListener, XListView.IXListViewListener, ResultCallback {
    @InjectView(R.id.lvDiscount)
    XListView lvDiscount;
    @InjectView(R.id.ivClose)
    ImageView ivClose;
    @InjectView(R.id.llExplain)
    LinearLayout llExplain;

    private View view;
    private DiscountAdapter adapter;
    /**
     * Owned jointly with the adapter. It is refilled or appended to in place so the adapter keeps
     * showing it.
     */
    List<DiscountResponse$DataBean$ListBean> list;
    private DiscountResponse discountResponse;
    /**
     * The only paging state. initData resets it to 1, and onLoadMore advances it.
     */
    private int pageIndex;

    protected void initView() {
        lvDiscount.setXListViewListener(this);
        lvDiscount.setPullLoadEnable(true);

        // The key defaults to true, so the banner shows until the close button stores false.
        if (GlobalResponse.SP.getBoolean("explain", true)) {
            llExplain.setVisibility(View.VISIBLE);
        } else {
            llExplain.setVisibility(View.GONE);
        }

        ivClose.setOnClickListener(this);

        lvDiscount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 列表带有头部，位置需减一
                if (!"3".equals(list.get(i - 1).getQuanState()) && !"4".equals(list.get(i - 1).getQuanState())) {
                    // Reached only for rows whose quanState is neither "3" nor "4"; tapping those
                    // rows does nothing.
                    Intent intent = new Intent(mActivity, UsedBlockActivity.class);
                    intent.putExtra("orderNum", list.get(i - 1).getOrderNum());
                    startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.push_from_right_in, R.anim.push_from_left_out);
                }
            }
        });
    }

    private void load(int requestCode) {
        switch (requestCode) {
            case GlobalResponse.DISCOUNT:
                try {
                    // Stopped first, so the pull header stops even if reading the reply throws
                    // below.
                    lvDiscount.stopRefresh();
                    // 990 和 991 表示登录凭证失效
                    if (990 == discountResponse.getHeader().getCode() || 991 == discountResponse.getHeader().getCode()) {
                        Utils.judgeToken(mActivity);
                    } else {
                        if (discountResponse.getData().isResult()) {
                            // A page with fewer than 10 rows counts as the last one. For example,
                            // 7 rows turns load-more off, while exactly 10 keeps it on; the next
                            // load-more then returns 0 rows and the check in DISCOUNTMORE turns it
                            // off.
                            if (discountResponse.getData().getList().size() < 10) {
                                lvDiscount.noLoadMore();
                            } else {
                                lvDiscount.hasLoadMore();
                            }
                            // The first reply creates the adapter over the reply's own list. Later
                            // replies copy rows into that same instance.
                            if (adapter == null) {
                                list = discountResponse.getData().getList();
                                adapter = new DiscountAdapter(mActivity, list, true);
                                lvDiscount.setAdapter(adapter);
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
                    lvDiscount.stopLoadMore();
                    if (990 == discountResponse.getHeader().getCode() || 991 == discountResponse.getHeader().getCode()) {
                        Utils.judgeToken(mActivity);
                    } else {
                        if (discountResponse.getData().isResult()) {
                            // Unlike refresh, load-more turns paging off only on an empty page.
                            // For example, a 4-row page is appended and load-more stays on until
                            // an empty page arrives.
                            if (discountResponse.getData().getList().size() == 0) {
                                lvDiscount.noLoadMore();
                            }
                            // Covers a load-more reply that arrives before any refresh reply has
                            // created the adapter.
                            if (adapter == null) {
                                list = discountResponse.getData().getList();
                                adapter = new DiscountAdapter(mActivity, list, true);
                                lvDiscount.setAdapter(adapter);
                            } else {
                                list.addAll(discountResponse.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    public void initData() {
        // Reset here so that a load-more after a refresh asks for page 2.
        pageIndex = 1;
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", GlobalResponse.SP.getString("userId",""));
        requestParams.put("token",GlobalResponse.SP.getString("UserToken",""));

        requestParams.put("status", "2");
        requestParams.put("pageIndex", "" + pageIndex);
        requestParams.put("clientVersion", GlobalResponse.clientVersion);
        requestParams.put("clientSource", GlobalResponse.clientSource);

        // 计算签名
        String sign =  Utils.sortMapByKey(requestParams.getParams());
        requestParams.put("sign",sign);

        RequestManager.getInstance(mActivity).request(GlobalResponse.URL + "FuelCard/GetFuelTicketList", requestParams, DiscountResponse.class, GlobalResponse.DISCOUNT, DiscountFragment.this, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // The blocking dialog shows only on first entry. Pull refreshes rely on the list's own
        // header instead.
        WaitingUtils.showWaitingDailog(mActivity);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.view == null) {
            this.view = View.inflate(mActivity, R.layout.fragment_discount, null);
        }
        ViewGroup parent = (ViewGroup) this.view.getParent();
        if (parent != null) {
            parent.removeView(this.view);
        }
        ButterKnife.inject(this, this.view);

        return this.view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("未使用加油卡券"); //统计页面
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("未使用加油卡券"); //统计页面
    }

    @Override
    public void onRefresh() {
        // Reloads from page 1. load then replaces the list contents rather than appending to them.
        initData();
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request and rolled back if the request fails, so
        // a failed load-more asks for the same page again next time.
        pageIndex++;

        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", GlobalResponse.SP.getString("userId",""));
        requestParams.put("token",GlobalResponse.SP.getString("UserToken",""));
        requestParams.put("status", "2");
        requestParams.put("pageIndex", "" + pageIndex);
        requestParams.put("clientVersion", GlobalResponse.clientVersion);
        requestParams.put("clientSource", GlobalResponse.clientSource);

        // 计算签名
        String sign =  Utils.sortMapByKey(requestParams.getParams());
        requestParams.put("sign",sign);
        RequestManager.getInstance(mActivity).request(GlobalResponse.URL + "FuelCard/GetFuelTicketList", requestParams, DiscountResponse.class, GlobalResponse.DISCOUNTMORE, DiscountFragment.this, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                llExplain.setVisibility(View.GONE);
                SharedPreferences.Editor editor = GlobalResponse.SP.edit();
                editor.putBoolean("explain", false);
                // commit writes synchronously, so initView reads false on later visits and keeps
                // the banner hidden.
                editor.commit();
                break;
            default:
                break;
        }
    }

    /**
     * 网络请求成功
     */
    @Override
    public void onGetResponseSuccess(int requestCode, ApiResponse response) {
        WaitingUtils.dismissWaitingDialog();
        // A single field serves both request codes, and load tells them apart by code. Both codes
        // return the same response type, so the cast holds for either.
        discountResponse = (DiscountResponse) response;
        if (discountResponse != null) {
            load(requestCode);
        }
    }

    /**
     * 网络请求失败
     */
    @Override
    public void onGetResponseError(int requestCode, VolleyError error) {
        WaitingUtils.dismissWaitingDialog();
        if (requestCode == GlobalResponse.DISCOUNTMORE) {
            // Only load-more changes pageIndex before sending, so only a failed load-more is
            // rolled back; a failed refresh leaves it at 1.
            pageIndex--;
        }
        // The views may already be reset by onDestroyView when a late error arrives.
        if (lvDiscount != null) {
            lvDiscount.stopRefresh();
            lvDiscount.stopLoadMore();
        }
    }
}
