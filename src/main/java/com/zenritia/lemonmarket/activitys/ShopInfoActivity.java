/*
 * Loads one merchant's detail on create and fills the page from it, then sends collect or
 * uncollect requests from the collect label. All three requests share onGetResponseSuccess and are
 * told apart by their request code; each success updates isCollection and the label together. A
 * tap on the label while logged out hands over to LoginActivity, which comes back through the
 * static instance and loginSuccess(). Collect taps do nothing until a good detail reply has
 * arrived, since shopInfoResponse gates them.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.ShopInfoAdapter;
import com.zenritia.lemonmarket.bean.AddCollectShopResponse;
import com.zenritia.lemonmarket.bean.DeleteCollectShopResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.ShopInfoResponse;
import com.zenritia.lemonmarket.bean.ShopInfoResponse$DataBean;
import com.zenritia.lemonmarket.bean.ShopInfoResponse$DataBean$GoodsType$WashBean;
import com.zenritia.lemonmarket.utils.ToastUtils;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
 * A merchant's page: name, address and phone, the goods it sells (ShopInfoAdapter, whose buy
 * button opens CommodityInfoActivity) and a button that collects or uncollects the shop. The
 * merchant is GlobalResponse.merchantId, set by the screen that starts this one.
 */
public class ShopInfoActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    /**
     * The open shop page, for LoginActivity to call back after a login started here.
     */
    private static ShopInfoActivity shopInfoActivity;

    /**
     * Filled by ShopInfoActivity$$ViewInjector during onCreate.
     */
    ImageButton ibtnLoginBack;
    TextView tvCollect;
    TextView tvShopName;
    TextView tvShopAddress;
    TextView tvShopPhone;
    ListView lvShopGoods;
    TextView tvGoodsEmpty;

    /**
     * Copied once in onCreate, so a later change to GlobalResponse.merchantId by another screen
     * does not move this page to a different shop.
     */
    private String merchantId;
    /**
     * Null until a detail reply with a true result arrives; onClick checks it before any collect
     * or uncollect.
     */
    private ShopInfoResponse shopInfoResponse;
    /**
     * Created on the first showShop and reused afterwards.
     */
    private ShopInfoAdapter adapter;
    /**
     * Whether the user has collected this shop: from the detail, then changed by each successful
     * collect or uncollect reply.
     */
    private boolean isCollection;

    public static ShopInfoActivity getShopInfoActivity() {
        return shopInfoActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info);
        ButterKnife.inject(this);
        // Set before any request goes out, so LoginActivity can reach this page at any point after
        // create.
        shopInfoActivity = this;
        merchantId = GlobalResponse.merchantId;
        ibtnLoginBack.setOnClickListener(this);
        tvCollect.setOnClickListener(this);
        getShopInfo();
    }

    /**
     * The user id and token go along when logged in, so the reply tells whether this user has
     * collected the shop.
     */
    private void getShopInfo() {
        WaitingUtils.showWaitingDailog(this);
        RequestParams params = new RequestParams();
        params.put("mcId", merchantId);
        if (GlobalResponse.SP.getBoolean("login", false)) {
            params.put("userId", GlobalResponse.SP.getString("userId", ""));
            params.put("token", GlobalResponse.SP.getString("UserToken", ""));
        }
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        // Signed over the parameters put so far, which include userId and token only when logged
        // in, so the sign must stay the last parameter.
        String sign = Utils.sortMapByKey(params.getParams());
        params.put("sign", sign);
        RequestManager.getInstance(this).request(GlobalResponse.URL + "Merchant/GetMcDetail", params, ShopInfoResponse.class, GlobalResponse.MERCHANT, this, false);
    }

    /**
     * Opens no waiting dialog, unlike getShopInfo; on a true result the COLLECT branch of
     * onGetResponseSuccess sets isCollection and the label.
     */
    private void collect() {
        RequestParams params = new RequestParams();
        params.put("userId", GlobalResponse.SP.getString("userId", ""));
        params.put("token", GlobalResponse.SP.getString("UserToken", ""));
        params.put("mcId", merchantId);
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        String sign = Utils.sortMapByKey(params.getParams());
        params.put("sign", sign);
        RequestManager.getInstance(this).request(GlobalResponse.URL + "Merchant/AddCollection", params, AddCollectShopResponse.class, GlobalResponse.COLLECT, this, false);
    }

    /**
     * Same request as a removal in CollectShopFragment: one shop by its merchant id, optionType 1.
     */
    private void uncollect() {
        RequestParams params = new RequestParams();
        params.put("userId", GlobalResponse.SP.getString("userId", ""));
        params.put("token", GlobalResponse.SP.getString("UserToken", ""));
        params.put("mcId", merchantId);
        params.put("optionType", "1");
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        String sign = Utils.sortMapByKey(params.getParams());
        params.put("sign", sign);
        RequestManager.getInstance(this).request(GlobalResponse.URL + "Merchant/DelCollection", params, DeleteCollectShopResponse.class, GlobalResponse.DELETECOLLECTSHOP, this, false);
    }

    /**
     * Called by LoginActivity when the login that the collect button started has succeeded: the
     * collect the user asked for is sent now.
     */
    public void loginSuccess() {
        // Goes straight to collect() rather than through onClick, so it does not wait for
        // shopInfoResponse or look at isCollection.
        collect();
    }

    private void showShop() {
        // Only called after a reply whose data was checked non-null with a true result, so data is
        // not null here.
        ShopInfoResponse$DataBean data = shopInfoResponse.getData();
        tvShopName.setText(data.getCompany());
        tvShopAddress.setText(data.getAddress());
        tvShopPhone.setText(data.getTelephone());
        // Taken from the detail so the label matches the server before any tap.
        isCollection = data.isIsCollection();
        showCollection();
        // Starts as an empty list, so a shop with no goods type or no wash entries shows the empty
        // view instead of passing null to the adapter.
        List<ShopInfoResponse$DataBean$GoodsType$WashBean> goods = new ArrayList<>();
        if (data.getGoodsType() != null && data.getGoodsType().getWash() != null) {
            goods = data.getGoodsType().getWash();
        }
        if (adapter == null) {
            // The adapter gets the merchant id and company name once, at creation; a later reply
            // updates only the goods through setData.
            adapter = new ShopInfoAdapter(this, merchantId, data.getCompany());
            lvShopGoods.setAdapter(adapter);
            // Set with the adapter, so "no goods" does not show while the detail is loading.
            lvShopGoods.setEmptyView(tvGoodsEmpty);
        }
        adapter.setData(goods);
        adapter.notifyDataSetChanged();
    }

    private void showCollection() {
        tvCollect.setText(isCollection ? "已收藏" : "收藏");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtnLoginBack:
                back();
                break;
            case R.id.tvCollect:
                // Logged out: nothing is sent now, and this page stays open under the login screen
                // so it can receive the callback.
                if (!GlobalResponse.SP.getBoolean("login", false)) {
                    // LoginActivity calls loginSuccess() for this tag.
                    GlobalResponse.LOGINTAG = "shopinfo";
                    startActivity(new Intent(this, LoginActivity.class));
                    // Slides in from the right, the reverse of back()'s animation.
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (shopInfoResponse != null) {
                    // Only once the detail has told whether the shop is collected.
                    if (isCollection) {
                        uncollect();
                    } else {
                        collect();
                    }
                }
                break;
        }
    }

    @Override
    public void onGetResponseSuccess(int requestCode, ApiResponse response) {
        // Dismissed on every reply, whichever request it answers.
        WaitingUtils.dismissWaitingDialog();
        switch (requestCode) {
            case GlobalResponse.MERCHANT:
                ShopInfoResponse shopInfo = (ShopInfoResponse) response;
                if (shopInfo == null) {
                    break;
                }
                // Codes 990 and 991 go to Utils.judgeToken and the detail is not shown.
                if (990 == shopInfo.getHeader().getCode() || 991 == shopInfo.getHeader().getCode()) {
                    Utils.judgeToken(this);
                } else if (shopInfo.getData() != null && shopInfo.getData().isResult()) {
                    shopInfoResponse = shopInfo;
                    showShop();
                } else {
                    // Concatenating with an empty string turns a null message into the text "null"
                    // instead of throwing.
                    ToastUtils.showToast(this, "" + shopInfo.getHeader().getMessage());
                }
                break;
            case GlobalResponse.COLLECT:
                AddCollectShopResponse addResponse = (AddCollectShopResponse) response;
                if (addResponse == null) {
                    break;
                }
                if (990 == addResponse.getHeader().getCode() || 991 == addResponse.getHeader().getCode()) {
                    Utils.judgeToken(this);
                } else if (addResponse.getData().isResult()) {
                    isCollection = true;
                    showCollection();
                    Utils.showToast(this, "收藏成功");
                }
                break;
            case GlobalResponse.DELETECOLLECTSHOP:
                DeleteCollectShopResponse deleteResponse = (DeleteCollectShopResponse) response;
                if (deleteResponse == null) {
                    break;
                }
                if (990 == deleteResponse.getHeader().getCode() || 991 == deleteResponse.getHeader().getCode()) {
                    Utils.judgeToken(this);
                } else if (deleteResponse.getData().isResult()) {
                    isCollection = false;
                    showCollection();
                    Utils.showToast(this, "取消收藏");
                }
                break;
        }
    }

    @Override
    public void onGetResponseError(int requestCode, VolleyError error) {
        // Errors only close the dialog. The page keeps its last state, and a failed detail load
        // leaves collect taps ignored.
        WaitingUtils.dismissWaitingDialog();
    }

    public void back() {
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while the static still points here; if a newer shop page has already
        // replaced it, that one stays reachable for LoginActivity.
        if (shopInfoActivity == this) {
            shopInfoActivity = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("商家详情页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("商家详情页");
    }
}
