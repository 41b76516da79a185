/*
 * Searches merchants by keyword in the city stored in the preferences and shows paged results in a
 * load-more list. onCreate binds views, reads the city, city id and coordinates, then wires the
 * listeners. The search button and the keyboard search action both request page 1, while
 * onLoadMore asks for the page after the last response. Both paths end in onGetResponseSuccess,
 * which uses isLoadMore to append to or replace merchantSearchList and builds the adapter once.
 * When the city is "全国" no request is sent and the empty layout is shown instead.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.LocationApplication;
import com.zenritia.lemonmarket.adapter.MearchantSearchAdapter;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.MerchantSearchResponse;
import com.zenritia.lemonmarket.utils.ToastUtils;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;
import com.zenritia.lemonmarket.R;

public class MerchantSearchActivity extends BaseActivity implements XListView.IXListViewListener, ResultCallback {

    ImageButton ibtnLoginBack;
    XListView lvMechantSearch;
    EditText etSearch;
    TextView tvSearch;
    LinearLayout mearchantNoSearchLayout;

    private View footerLayout;
    private ProgressBar progressBar;

    //用于判断当前城市是否和定位城市相同
    String currentCity;
    String positionCity;
    /**
     * Fixed once in initData and handed to the adapter when it is built.
     */
    private boolean isSameCity;

    /**
     * Set only in onLoadMore just before its request, and cleared by whichever callback answers;
     * it tells the success handler to append rather than replace.
     */
    private boolean isLoadMore;

    /**
     * Holds the latest page; onLoadMore takes hasNext and pageIndex from it, so it always reflects
     * the last page received.
     */
    private MerchantSearchResponse merchantBean;
    MearchantSearchAdapter adapter;

    /**
     * After the first non-empty response the adapter holds this same list, so later pages are
     * added or cleared in place and notifyDataSetChanged picks them up.
     */
    List<MerchantSearchResponse.DataBean.ListBean> merchantSearchList;

    /**
     * Coordinates and city id are read once from the preferences with default "0" and reused for
     * every page.
     */
    String lon ;
    String lat ;
    String cityId ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_search);
        ButterKnife.inject(this);
        initView();
        initData();
        initListener();
    }

    /**
     * The window token of the decor view is used, so the keyboard is hidden even when no view has
     * focus, for example right after clearFocus.
     */
    final void hideSoftKeyboard(){
        try{
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }catch (Exception e){
        }
    }


    /**
     * Only load-more is enabled; pull-to-refresh is off, which is why onRefresh is empty.
     */
    private void initView() {
        lvMechantSearch.setXListViewListener(this);
        lvMechantSearch.setPullLoadEnable(true);
        lvMechantSearch.setPullRefreshEnable(false);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                try{
                    if (i == EditorInfo.IME_ACTION_SEARCH) {
                        String search = etSearch.getText().toString();
                        if(TextUtils.isEmpty(search)){
                            ToastUtils.showToast(MerchantSearchActivity.this,"请输入搜索关键字");
                        }else {
                            if (etSearch != null) {
                                etSearch.setFocusable(true);
                                etSearch.setFocusableInTouchMode(true);
                                etSearch.clearFocus();
                            }
                            InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            // The keyboard is hidden only when an input method is active; here
                            // this happens before the request, while the button path hides it
                            // afterwards.
                            if (imm.isActive()) {
                                imm.hideSoftInputFromWindow(
                                        textView.getApplicationWindowToken(), 0);
                            }
                            // "全国" is the default when no city was chosen; then no request is sent
                            // and the empty layout replaces the list.
                            if(currentCity.equals("全国")){
                                mearchantNoSearchLayout.setVisibility(View.VISIBLE);
                                lvMechantSearch.setVisibility(View.GONE);
                            }else {
                                // A new search always asks for page "1" with isLoadMore false, so
                                // its response replaces the list.
                                getSearchRequest(search,lon,lat,"1",cityId);
                                WaitingUtils.showWaitingDailog(MerchantSearchActivity.this);
                            }
                        }
                        return true;
                    }
                }catch (Exception e){
                }

                return false;
            }
        });

    }

    private void initData() {
        currentCity = GlobalResponse.SP.getString("city", "全国");
        // The located city comes from the application object and is compared with the chosen city
        // below.
        positionCity = ((LocationApplication) getApplication()).getPositionCity();
        cityId = GlobalResponse.SP.getString("cityId", "0");
        lon = GlobalResponse.SP.getString("lon","0");
        lat = GlobalResponse.SP.getString("lat","0");

        // The match is an exact string comparison, e.g. chosen "全国" equals the located city only
        // if that is also "全国".
        if (currentCity.equals(positionCity)) {
            isSameCity = true;
        } else {
            isSameCity = false;
        }
    }

    private void initListener() {
        ibtnLoginBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        //点击搜素*****************************************************
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String search = etSearch.getText().toString();
                if(TextUtils.isEmpty(search)){
                    ToastUtils.showToast(MerchantSearchActivity.this,"请输入搜索关键字");
                }else {
                    if(currentCity.equals("全国")){
                        mearchantNoSearchLayout.setVisibility(View.VISIBLE);
                        lvMechantSearch.setVisibility(View.GONE);
                    }else {
                        getSearchRequest(search,lon,lat,"1",cityId);
                        WaitingUtils.showWaitingDailog(MerchantSearchActivity.this);
                    }
                    if (etSearch != null) {
                        etSearch.setFocusable(true);
                        etSearch.setFocusableInTouchMode(true);
                        etSearch.clearFocus();
                    }

                    /**
                     * 搜索完搜索框失去焦点的同时，将输入法隐藏
                     */
                    hideSoftKeyboard();
                }
            }
        });


        //点击listView条目
        lvMechantSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MerchantSearchActivity.this, ShopInfoActivity.class);

                /**
                 * 将商户ID传递给商家详情接口
                 */
                GlobalResponse.merchantId = merchantSearchList.get(position - 1).getMerchantId() + "";

                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }


    /**
     * 后市场商家搜索接口
     */
    public void getSearchRequest(String searchKey,String lon,String lat,String pageIndex,String cityId) {
        RequestParams params = new RequestParams();
        params.put("searKey",searchKey);
        params.put("lon",lon);
        params.put("lat",lat);
        params.put("pageIndex",pageIndex);
        params.put("cityId",cityId);
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        // The sign covers the params added so far, so it must stay after every other put.
        params.put("sign", Utils.sortMapByKey(params.getParams()));
        // This method shows no waiting dialog itself; the search paths show one after calling it,
        // while load-more relies on the list footer.
        RequestManager.getInstance(this).requestWithCache(
                GlobalResponse.URL + "Merchant/GetSearchMc",
                params,
                MerchantSearchResponse.class,
                GlobalResponse.MERCHANT_SEARCH,
                this,
                false
        );
    }




    @Override
    public void onGetResponseSuccess(int service, ApiResponse response) {
        // Dismissed for every response, including load-more pages where no dialog was shown.
        WaitingUtils.dismissWaitingDialog();
        switch (service) {
            case GlobalResponse.MERCHANT_SEARCH:
                merchantBean = (MerchantSearchResponse) response;
                //显示空白界面
                if (merchantBean.getData().getList().size() == 0) {
                    if (isLoadMore) {
                        isLoadMore = false;
                        lvMechantSearch.stopLoadMore();
                    }
                    mearchantNoSearchLayout.setVisibility(View.VISIBLE);
                    lvMechantSearch.setVisibility(View.GONE);

                } else {
                    mearchantNoSearchLayout.setVisibility(View.GONE);
                    lvMechantSearch.setVisibility(View.VISIBLE);


                    if (isLoadMore) {
                        Log.e("11111", "isLoadMore-------------");
                        isLoadMore = false;
                        lvMechantSearch.stopLoadMore();
                        // Load-more appends in place; the list is only null here if no earlier
                        // page filled it.
                        if (merchantSearchList != null) {
                            merchantSearchList.addAll(merchantBean.getData().getList());
                        } else {
                            merchantSearchList = merchantBean.getData().getList();
                        }

                    } else {//刷新操作
                        Log.e("11111", "isRefresh----qqq---------");
                        // The load-more footer is turned on only when the server reports a next
                        // page.
                        if (merchantBean.getData().isHasNext()) {
                            lvMechantSearch.hasLoadMore();
                        }
                        if (merchantSearchList != null) {
                            // Clear and refill keep the same list object the adapter already
                            // holds, instead of assigning a new one it would not see.
                            merchantSearchList.clear();
                            merchantSearchList.addAll(merchantBean.getData().getList());
                        } else {
                            merchantSearchList = merchantBean.getData().getList();
                        }
                    }


                    // The adapter is built on the first non-empty response and only notified
                    // afterwards, so isSameCity is fixed from that point.
                    if (adapter == null) {
                        adapter = new MearchantSearchAdapter(this, merchantSearchList, isSameCity);
                        lvMechantSearch.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onGetResponseError(int service, VolleyError error) {
        WaitingUtils.dismissWaitingDialog();
        // Clearing the flag stops the footer spinner and keeps the next new search from being
        // treated as an appended page.
        if (isLoadMore) {
            isLoadMore = false;
            lvMechantSearch.stopLoadMore();
        }
        ToastUtils.showToast(this,"网络异常！！！");
    }




    @Override
    public void onRefresh() {

    }


    @Override
    public void onLoadMore() {
        // The keyword is read from the box again, so text edited since the last search is sent
        // with the next page number.
        String search = etSearch.getText().toString();
        if(TextUtils.isEmpty(search)){
            ToastUtils.showToast(MerchantSearchActivity.this,"请输入搜索关键字");
        }else {
            boolean hasNext = merchantBean.getData().isHasNext();
            if (hasNext) {
                isLoadMore = true;
                // The next page follows the last one received, e.g. a response with pageIndex 2
                // and hasNext true requests "3".
                int pageIndex = merchantBean.getData().getPageIndex() + 1;
                getSearchRequest(search,lon,lat,pageIndex+"",cityId);
            } else {
                // With no further page the footer is switched to its no-more state and no request
                // is sent.
                lvMechantSearch.noLoadMore();
            }
        }
    }



    /**
     * 点击返回键
     */
    public void back() {
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    public void onBackPressed() {
        // System back takes the same closing path as the back button.
        back();
    }


    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume.
        MobclickAgent.onPageEnd("后市场搜索");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("后市场搜索");
    }


}
