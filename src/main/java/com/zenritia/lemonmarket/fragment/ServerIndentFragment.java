/*
 * Shows five order tabs across the top of a screen and swaps the matching list fragment into a
 * shared FrameLayout when one is chosen. onCreateView inflates the layout once and reuses it, and
 * ButterKnife fills the widget fields. onActivityCreated then attaches the click listeners and
 * picks the first tab through initData. Every tab change, whether it comes from a click or from
 * initData, runs through initButton, which restyles all five tabs and replaces the child fragment.
 * goOrder must be called before onActivityCreated for the order tab to open first.
 */
package com.zenritia.lemonmarket.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenritia.lemonmarket.R;
import com.umeng.analytics.MobclickAgent;

public class ServerIndentFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * These widget fields are package-private and are assigned by
     * ServerIndentFragment$$ViewInjector; they are null outside the window from onCreateView to
     * onDestroyView.
     */
    TextView tvAll;
    View vNum1;
    RelativeLayout rlAll;
    LinearLayout llAll;
    TextView tvWait;
    View vNum2;
    RelativeLayout rlWait;
    LinearLayout llWait;
    TextView tvFinish;
    View vNum3;
    RelativeLayout rlFinish;
    LinearLayout llFinish;
    TextView tvError;
    View vNum4;
    RelativeLayout rlError;
    LinearLayout llError;
    FrameLayout flHome;
    TextView mTvOrder;
    View mVNum5;
    RelativeLayout mRlOrder;
    LinearLayout mLlOrder;

    /**
     * Kept across onDestroyView, so a recreated view reuses the same inflated hierarchy instead of
     * inflating it again.
     */
    private View view;
    /**
     * Each field holds the most recently created child fragment for its tab; initButton replaces
     * it with a fresh instance on every selection.
     */
    private AllFragment allFragment;
    private WaitFragment waitFragment;
    private FinishFragment finishFragment;
    private ErrorFragment errorFragment;
    private OrderFragment mOrderFragment;

    /**
     * 是否需要在Activity加载完成后，自动进入“订单”tab
     */
    private boolean orderTabRequested = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = View.inflate(mActivity, R.layout.fragment_serverindent, null);
        }
        // The cached view may still be attached to the parent from an earlier creation, and
        // Android will not add a view that already has a parent, so it is detached before being
        // returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every call because onDestroyView's reset nulled the fields, even though
        // the cached view itself survived.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView and initData both use the bound widget fields, so they run here, after
        // onCreateView has injected them.
        initView();
        initData();
    }

    /**
     * 初始化需要进入的Fragment
     */
    protected void initData()
    {
        // orderTabRequested changes only through goOrder, so once set it sends each new view to
        // the order tab (4) until goOrder(false) is called.
        if (orderTabRequested)
        {
            initButton(4);
            return;
        }
        // This path goes through initButton, so tab colours, indicators and enabled states are
        // set for the all tab even when the cached view is reused.
        initButton(0);
    }

    /**
     * 初始化事件监听器
     */
    protected void initView() {
        llAll.setOnClickListener(this);
        llWait.setOnClickListener(this);
        llFinish.setOnClickListener(this);
        llError.setOnClickListener(this);
        mLlOrder.setOnClickListener(this);
    }

    /**
     * Only records the request; it takes effect the next time initData runs, so callers must set
     * it before the fragment reaches onActivityCreated.
     */
    public void goOrder(boolean orderTabRequested)
    {
        this.orderTabRequested = orderTabRequested;
    }

    /**
     * 初始化顶部的tab标签页
     */
    @SuppressWarnings("deprecation")
    public void initButton(int contentFlag) {
        // contentFlag selects a tab: 0 all, 1 wait, 2 finish, 3 error, 4 order. Each case disables
        // the chosen tab's clickable layout, shows only its indicator, colours only its label red
        // and installs a new fragment in fl_home. Any other value matches no case and leaves the
        // screen unchanged.
        switch (contentFlag) {
            case 0:
                // Disabling the current tab stops a second tap on it from rebuilding the fragment
                // that is already shown.
                llAll.setEnabled(false);
                llWait.setEnabled(true);
                llFinish.setEnabled(true);
                llError.setEnabled(true);
                mLlOrder.setEnabled(true);
                vNum1.setVisibility(View.VISIBLE);
                vNum2.setVisibility(View.GONE);
                vNum3.setVisibility(View.GONE);
                vNum4.setVisibility(View.GONE);
                mVNum5.setVisibility(View.GONE);
                tvAll.setTextColor(getResources().getColor(R.color.red));
                tvWait.setTextColor(getResources().getColor(R.color.black));
                tvFinish.setTextColor(getResources().getColor(R.color.black));
                tvError.setTextColor(getResources().getColor(R.color.black));
                mTvOrder.setTextColor(getResources().getColor(R.color.black));
                // A new AllFragment is created on every selection, so coming back to this tab
                // starts its list from scratch.
                allFragment = null;
                allFragment = new AllFragment();
                // Old views are cleared from the container before the replace. commit() is
                // asynchronous, so the new fragment's view appears only after this method returns.
                flHome.removeAllViews();
                getChildFragmentManager().beginTransaction().replace(R.id.fl_home, allFragment).commit();
                break;
            case 1:
                llAll.setEnabled(true);
                llWait.setEnabled(false);
                llFinish.setEnabled(true);
                llError.setEnabled(true);
                mLlOrder.setEnabled(true);
                vNum1.setVisibility(View.GONE);
                vNum2.setVisibility(View.VISIBLE);
                vNum3.setVisibility(View.GONE);
                vNum4.setVisibility(View.GONE);
                mVNum5.setVisibility(View.GONE);
                tvAll.setTextColor(getResources().getColor(R.color.black));
                tvWait.setTextColor(getResources().getColor(R.color.red));
                tvFinish.setTextColor(getResources().getColor(R.color.black));
                tvError.setTextColor(getResources().getColor(R.color.black));
                mTvOrder.setTextColor(getResources().getColor(R.color.black));
                waitFragment = null;
                waitFragment = new WaitFragment();
                flHome.removeAllViews();
                getChildFragmentManager().beginTransaction().replace(R.id.fl_home, waitFragment).commit();
                break;
            case 2:
                llAll.setEnabled(true);
                llWait.setEnabled(true);
                llFinish.setEnabled(false);
                llError.setEnabled(true);
                mLlOrder.setEnabled(true);
                vNum1.setVisibility(View.GONE);
                vNum2.setVisibility(View.GONE);
                vNum3.setVisibility(View.VISIBLE);
                vNum4.setVisibility(View.GONE);
                mVNum5.setVisibility(View.GONE);
                tvAll.setTextColor(getResources().getColor(R.color.black));
                tvWait.setTextColor(getResources().getColor(R.color.black));
                tvFinish.setTextColor(getResources().getColor(R.color.red));
                tvError.setTextColor(getResources().getColor(R.color.black));
                mTvOrder.setTextColor(getResources().getColor(R.color.black));
                finishFragment = null;
                finishFragment = new FinishFragment();
                flHome.removeAllViews();
                getChildFragmentManager().beginTransaction().replace(R.id.fl_home, finishFragment).commit();
                break;
            case 3:
                llAll.setEnabled(true);
                llWait.setEnabled(true);
                llFinish.setEnabled(true);
                llError.setEnabled(false);
                mLlOrder.setEnabled(true);
                vNum1.setVisibility(View.GONE);
                vNum2.setVisibility(View.GONE);
                vNum3.setVisibility(View.GONE);
                vNum4.setVisibility(View.VISIBLE);
                mVNum5.setVisibility(View.GONE);
                tvAll.setTextColor(getResources().getColor(R.color.black));
                tvWait.setTextColor(getResources().getColor(R.color.black));
                tvFinish.setTextColor(getResources().getColor(R.color.black));
                tvError.setTextColor(getResources().getColor(R.color.red));
                mTvOrder.setTextColor(getResources().getColor(R.color.black));
                errorFragment = null;
                errorFragment = new ErrorFragment();
                flHome.removeAllViews();
                getChildFragmentManager().beginTransaction().replace(R.id.fl_home, errorFragment).commit();
                break;
            case 4:
                // “订单”tab
                llAll.setEnabled(true);
                llWait.setEnabled(true);
                llFinish.setEnabled(true);
                llError.setEnabled(true);
                // Example: calling goOrder(true) before onActivityCreated leads here, which leaves
                // only the order label red and only mVNum5 visible.
                mLlOrder.setEnabled(false);
                vNum1.setVisibility(View.GONE);
                vNum2.setVisibility(View.GONE);
                vNum3.setVisibility(View.GONE);
                vNum4.setVisibility(View.GONE);
                mVNum5.setVisibility(View.VISIBLE);
                tvAll.setTextColor(getResources().getColor(R.color.black));
                tvWait.setTextColor(getResources().getColor(R.color.black));
                tvFinish.setTextColor(getResources().getColor(R.color.black));
                tvError.setTextColor(getResources().getColor(R.color.black));
                mTvOrder.setTextColor(getResources().getColor(R.color.red));
                mOrderFragment = null;
                mOrderFragment = new OrderFragment();
                flHome.removeAllViews();
                getChildFragmentManager().beginTransaction().replace(R.id.fl_home, mOrderFragment).commit();
        }
    }

    @Override
    public void onClick(View view)
    {
        // Maps each clickable tab layout's id to its initButton index; only these five ids arrive
        // here because initView registers this listener on them alone.
        switch (view.getId()) {
            case R.id.ll_all:
                initButton(0);
                break;
            case R.id.ll_wait:
                initButton(1);
                break;
            case R.id.ll_finish:
                initButton(2);
                break;
            case R.id.ll_error:
                initButton(3);
                break;
            case R.id.ll_order:
                initButton(4);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound widget fields, while the cached view object stays in view for the next
        // onCreateView.
        ButterKnife.reset(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page that onResume started, using the same page name so the two calls pair up.
        MobclickAgent.onPageEnd("后市场订单页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("后市场订单页");
    }
}
