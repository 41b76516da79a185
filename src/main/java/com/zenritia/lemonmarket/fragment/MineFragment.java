/*
 * Drives the user's own page: it shows the logged-in phone number masked, a list of recommended
 * car sources, the points total and the bank-card count, and opens a detail activity for each tile
 * or list row. onCreateView binds the cached layout, onActivityCreated attaches click listeners
 * and sends the recommendation and points requests, and onStart sends the bank-card request. Every
 * reply arrives in onGetResponseSuccess keyed by a request id, which stores the typed response in
 * a field and lets load update the matching widgets. The recommendation adapter and the item-click
 * listener share one list instance that later replies refill in place.
 */
package com.zenritia.lemonmarket.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.BindingActivity;
import com.zenritia.lemonmarket.activitys.BlockActivity;
import com.zenritia.lemonmarket.activitys.CarInfoActivity;
import com.zenritia.lemonmarket.activitys.CollectActivity;
import com.zenritia.lemonmarket.activitys.IndentActivity;
import com.zenritia.lemonmarket.activitys.IntegralActivity;
import com.zenritia.lemonmarket.activitys.MyCarActivity;
import com.zenritia.lemonmarket.activitys.SetActivity;
import com.zenritia.lemonmarket.adapter.MineAdapter;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.IntegralHistoryResponse;
import com.zenritia.lemonmarket.bean.ListCardResponse;
import com.zenritia.lemonmarket.bean.MineResponse;
import com.zenritia.lemonmarket.constans.Constans;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.NoScrollListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
 * 我的界面
 */
public class MineFragment extends BaseFragment implements View.OnClickListener, ResultCallback {
    TextView tvAdmin;
    TextView tvGrade;
    TextView tvIntegral;
    LinearLayout llGrade;
    LinearLayout llAdmin;
    ImageButton ibtnSet;
    com.zenritia.lemonmarket.view.AlwaysMarqueeTextView amtvInform;
    LinearLayout ll;
    FrameLayout flIndent;
    FrameLayout flBlock;
    FrameLayout flIntegral;
    FrameLayout flMycar;
    FrameLayout flCollect;
    NoScrollListView nslvMine;
    ScrollView mineSv;
    RelativeLayout rlDraw;
    TextView tvBankCard;
    /**
     * This is the latest recommendation response. The item click reads ids by position from list,
     * which holds the rows the adapter shows.
     */
    MineResponse mineResponse;
    /**
     * Root view kept across view destruction, so onCreateView inflates the layout only once and
     * hands the same tree back afterwards.
     */
    private View view;
    /**
     * Same instance the adapter was built with; load refills it rather than replacing it, so shown
     * rows and click positions stay aligned.
     */
    private List<MineResponse.DataBean.ListBean> list;
    private MineAdapter mineAdapter;
    /**
     * Latest points reply, read by load to show or hide tvIntegral.
     */
    private IntegralHistoryResponse integralHistoryResponse;
    //是否绑卡
    private ListCardResponse listCardResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = View.inflate(mActivity, R.layout.fragment_mine, null);
        }
        //获取fragment的布局
        ViewGroup parent = (ViewGroup) view.getParent();
        //判断是否含有布局
        if (parent != null) {
            // A view can have only one parent, so the cached root is detached from the container
            // it was last added to before it is returned again; adding it while still attached
            // would throw.
            parent.removeView(view);
        }
        // Rebinds the fields on every call, since reset in onDestroyView nulls them while the
        // cached root survives.
        ButterKnife.inject(this, view);
        //初始化View
        nslvMine.setFocusable(false);
        boolean isLogin = GlobalResponse.SP.getBoolean("login", false);
        ibtnSet.setOnClickListener(this);
        if (isLogin) {
            String phone = GlobalResponse.SP.getString("phone", "");
            // Masks the middle of the stored phone: characters 0 to 2, four asterisks, then
            // everything from index 7, so 12345678901 becomes 123****8901.
            tvAdmin.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        }
        return view;
    }

    @Override
    public void onStart() {
        //是否绑卡
        getListCard();
        // The bank-card list is requested each time the fragment starts, so coming back from
        // another activity such as BindingActivity refreshes the card count; the request goes out
        // before super.onStart runs.
        super.onStart();
    }

    /**
     * Called from onActivityCreated after onCreateView has bound the fields; ibtnSet already gets
     * its listener in onCreateView.
     */
    protected void initView() {
        flIndent.setOnClickListener(this);
        flMycar.setOnClickListener(this);
        flCollect.setOnClickListener(this);
        flBlock.setOnClickListener(this);
        flIntegral.setOnClickListener(this);
        rlDraw.setOnClickListener(this);

        nslvMine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //车源详情
                Intent intent = new Intent(mActivity, CarInfoActivity.class);
                // position indexes list directly; since list is the adapter's own data, the tapped
                // row is the one whose id and financialId are sent to CarInfoActivity.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("financialId", list.get(position).getFinancialId());
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls every bound field; replies that arrive later may find views null, which is why the
        // bank-card branch of load checks tvBankCard.
        ButterKnife.reset(this);
    }

    //判断是否Visible
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when the fragment is shown again by a hide/show switch: it scrolls back to the top
        // and sends both requests again.
        if (!hidden) {
            mineSv.smoothScrollTo(0, 0);
            initData();
        }
    }

    public void initData() {
        // One waiting dialog covers both requests below; the first reply or error to arrive
        // dismisses it.
        WaitingUtils.showWaitingDailog(mActivity);
        RequestParams params = new RequestParams();
        params.put("locationNo", "A1");
        String cityId = GlobalResponse.SP.getString("cityId", "");
        // A stored cityId takes precedence; otherwise the stored city name, defaulting to 全国, is
        // sent instead.
        if (!cityId.equals("")) {
            //已选择地址，传入cityid
            params.put("cityId", cityId);
            params.remove("cityName");
        } else {
            //未选择地址，则默认传入全国地址
            params.put("cityName", GlobalResponse.SP.getString("city", "全国"));
        }
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        // The signature is built from the sorted parameters present at this point, so sign must be
        // added after every other parameter and is not itself signed.
        String sortMapByKey = Utils.sortMapByKey(params.getParams());
        params.put("sign", sortMapByKey);
        RequestManager.getInstance(mActivity).post(GlobalResponse.URL + "CarSource/GetRCMDCarSource", params, MineResponse.class, GlobalResponse.MINE_RECOMMEND, this);

        // Points request: asks for page 1 with the stored userId and token, signed the same way as
        // the request above.
        RequestParams json = new RequestParams();
        json.put("userId", GlobalResponse.SP.getString("userId", ""));
        json.put("token", GlobalResponse.SP.getString("UserToken", ""));
        json.put("pageIndex", "1");
        json.put("clientVersion", GlobalResponse.clientVersion);
        json.put("clientSource", GlobalResponse.clientSource);
        String signStr = Utils.sortMapByKey(json.getParams());
        json.put("sign", signStr);//签名
        RequestManager.getInstance(mActivity).post(GlobalResponse.URL + "Integral/GetHomeMcList",
                json, IntegralHistoryResponse.class, GlobalResponse.INTEGRALHISTORY, this, false);
    }

    /**
     * Sends the stored userId and token with no signature and no waiting dialog; the success
     * handler acts on a card reply under case 201.
     */
    public void getListCard() {
        RequestParams params = new RequestParams();
        params.put("userId", GlobalResponse.SP.getString("userId", ""));
        params.put("token", GlobalResponse.SP.getString("UserToken", ""));
        RequestManager.getInstance(mActivity).post(Constans.getPath("GetBankCardList"), params, ListCardResponse.class, GlobalResponse.GetBankCardList, this);
    }


    @Override
    public void onClick(View v) {
        // Each tile opens its own activity with the left-push transition; the bind-card row opens
        // BindingActivity without one.
        switch (v.getId()) {
            case R.id.rl_draw:
                //绑卡
                startActivity(new Intent(mActivity, BindingActivity.class));
                break;
            case R.id.ibtn_set://设置
                Intent mSetIntet = new Intent(mActivity, SetActivity.class);
                startActivity(mSetIntet);
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.fl_indent://订单
                Intent mIndentIntet = new Intent(mActivity, IndentActivity.class);
                startActivity(mIndentIntet);
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.fl_block://账户
                Intent mBlockIntent = new Intent(mActivity, BlockActivity.class);
                startActivity(mBlockIntent);
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.fl_integral://积分
                Intent integralIntent = new Intent(mActivity, IntegralActivity.class);
                startActivity(integralIntent);
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.fl_mycar://我的车源
                Intent mMycarIntent = new Intent(mActivity, MyCarActivity.class);
                startActivity(mMycarIntent);
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.fl_collect://我的的收藏
                Intent mCollectIntent = new Intent(mActivity, CollectActivity.class);
                startActivity(mCollectIntent);
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的");
        // Refreshes the masked phone on resume only when logged in and getFlHome() returns 3.
        if (GlobalResponse.SP.getBoolean("login", false)) {
            //判断是否有登录
            if (GlobalResponse.MAINACTVITY.getFlHome() == 3) {
                String phone = GlobalResponse.SP.getString("phone", "");
                tvAdmin.setText(phone.substring(0, 3) + "****" + phone.substring(7));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的");
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the fields that initView and the later load calls use.
        initView();
        initData();
    }

    @Override
    public void onGetResponseError(int t, VolleyError volleyError) {
        // Errors only close the waiting dialog; the widgets keep whatever they last showed.
        WaitingUtils.dismissWaitingDialog();
    }

    @Override
    public void onGetResponseSuccess(int t, ApiResponse apiResponse) {
        WaitingUtils.dismissWaitingDialog();
        switch (t) {
            // The recommendation reply reaches load only when its data reports a successful
            // result; the points and card replies only need to be non-null.
            case GlobalResponse.MINE_RECOMMEND:
                mineResponse = (MineResponse) apiResponse;
                if (mineResponse != null) {
                    if (mineResponse.getData().isResult()) {
                        load(t);
                    }
                }
                break;
            case GlobalResponse.INTEGRALHISTORY://积分
                integralHistoryResponse = (IntegralHistoryResponse) apiResponse;
                if (integralHistoryResponse != null) {
                    load(t);
                }
                break;
            case 201:
                listCardResponse = (ListCardResponse) apiResponse;
                if (listCardResponse != null) {
                    load(t);
                }
                break;
        }
    }

    private void load(int t) {
        switch (t) {
            case GlobalResponse.MINE_RECOMMEND:
                // Any exception while reading the reply is caught and ignored, so a malformed
                // reply leaves the list as it was; only header code 200 is applied.
                try {
                    if (mineResponse.getHeader().getCode() == 200) {
                        // The first reply creates the adapter around the reply's own list and
                        // keeps that list; later replies copy rows into it and notify, so adapter
                        // and click listener share one instance. A reply with a null row list
                        // leaves the old rows shown.
                        if (mineAdapter == null) {
                            list = mineResponse.getData().getList();
                            mineAdapter = new MineAdapter(mActivity, list);
                            nslvMine.setAdapter(mineAdapter);
                        } else {
                            List<MineResponse.DataBean.ListBean> rows = mineResponse.getData().getList();
                            if (rows != null) {
                                list.clear();
                                list.addAll(rows);
                                mineAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {

                }
                break;
            case GlobalResponse.INTEGRALHISTORY://积分
                try {
                    // Header codes 990 and 991 are handed to Utils.judgeToken instead of updating
                    // the view; any other code shows or hides the points by the result flag.
                    if (integralHistoryResponse != null && (integralHistoryResponse.getHeader().getCode() == 990 || integralHistoryResponse.getHeader().getCode() == 991)) {
                        Utils.judgeToken(mActivity);
                    } else {
                        if (integralHistoryResponse.getData().isResult()) {
                            // For a total of 120 the label reads 分贝:  120, with two spaces after
                            // the colon.
                            int totalIntegra = integralHistoryResponse.getData().getTotalIntegra();
                            tvIntegral.setVisibility(View.VISIBLE);
                            tvIntegral.setText("分贝:  " + totalIntegra);
                        } else {
                            //隐藏分贝
                            tvIntegral.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {

                }

                break;
            case 201:
                // tvBankCard is checked because this reply can arrive after reset has nulled it;
                // with header code 200, a total of 2 shows 2张 and 0 shows 立即绑卡.
                if (tvBankCard != null && listCardResponse.getHeader().getCode() == 200) {
                    int total = listCardResponse.getData().getTotal();
                    if (total > 0) {
                        tvBankCard.setText(total + "张");
                    } else {
                        tvBankCard.setText("立即绑卡");
                    }
                }
                break;
        }
    }

    /**
     * Can be called while the view is not bound, so tvAdmin is checked first; the phone is masked
     * the same way as in onCreateView.
     */
    public void setPhone() {
        if (GlobalResponse.SP.getBoolean("login", false)) {
            if (tvAdmin != null) {
                String phone = GlobalResponse.SP.getString("phone", "");
                tvAdmin.setText(phone.substring(0, 3) + "****" + phone.substring(7));
            }
        }
    }
}
