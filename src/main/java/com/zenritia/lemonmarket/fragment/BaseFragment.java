package com.zenritia.lemonmarket.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.widgets.ActionBar;
import com.lidroid.xutils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Base of the app's fragments. Fragments that build their own view (ButterKnife) only use
 * mActivity. Fragments that return a layout from setLayout() get it inflated into mainLayout, its
 * annotated fields injected, then initView() and initData() called; lazyLoad() runs each time such
 * a fragment becomes visible to the user in a pager.
 */
public class BaseFragment extends Fragment implements View.OnClickListener {
    protected Activity mActivity;
    protected LayoutInflater mInflater;
    protected View mainLayout;
    /** Page to request next in paged lists; refreshing sets it back to 1. */
    protected int mPage = 1;

    private Dialog callDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    /**
     * 0 means the subclass builds its view itself in onCreateView.
     */
    protected int setLayout() {
        return 0;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void lazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        if (setLayout() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        mainLayout = inflater.inflate(setLayout(), container, false);
        // Fields and click methods are bound before initView, which uses them.
        ViewUtils.inject(this, mainLayout);
        initView();
        initData();
        return mainLayout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only once the layout exists; a page shown before that loads through initData.
        if (isVisibleToUser && mainLayout != null) {
            lazyLoad();
        }
    }

    /**
     * Analytics page name of the fragment.
     */
    public String setUmengPage() {
        return getClass().getSimpleName();
    }

    // Fragments that build their own view report their pages themselves.
    @Override
    public void onResume() {
        super.onResume();
        if (setLayout() != 0) {
            MobclickAgent.onPageStart(setUmengPage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (setLayout() != 0) {
            MobclickAgent.onPageEnd(setUmengPage());
        }
    }

    /**
     * The title bar of the page: one in the fragment's own layout, else the host activity's.
     */
    protected ActionBar getCustomActionBar() {
        View actionBar = mainLayout == null ? null : mainLayout.findViewById(R.id.actionBar);
        if (actionBar == null) {
            actionBar = mActivity.findViewById(R.id.actionBar);
        }
        return (ActionBar) actionBar;
    }

    /**
     * title is a string resource id or a String.
     */
    protected void setTitleText(Object title) {
        getCustomActionBar().setTitle(title);
    }

    protected void setTitleRightBtnText(String text, View.OnClickListener listener) {
        getCustomActionBar().setBtnRListener(text, listener);
    }

    /**
     * Whether the page lets its sticky parent take a touch event of the given action; a page
     * without a list of its own always does.
     */
    public boolean giveUpTouchEvent(int type) {
        return true;
    }

    /**
     * Shows the bottom dialog offering to dial customer service; its buttons come to onClick.
     */
    public void callCustomerService() {
        if (callDialog == null) {
            callDialog = new Dialog(mActivity, R.style.MyDialogStyleBottom);
            callDialog.setContentView(R.layout.dialog_call_service);
            callDialog.findViewById(R.id.btn_call).setOnClickListener(this);
            callDialog.findViewById(R.id.btn_cancel).setOnClickListener(this);
            Window dialogWindow = callDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            DisplayMetrics dm = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            lp.width = dm.widthPixels;
            dialogWindow.setAttributes(lp);
        }
        callDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_call:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                        + getString(R.string.service_help_number))));
                callDialog.dismiss();
                break;
            case R.id.btn_cancel:
                callDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
