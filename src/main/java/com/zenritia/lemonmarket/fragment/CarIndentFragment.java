/*
 * Shows two tabs above one container and swaps an IndentingFragment or an IndentfinishFragment
 * into it as a child fragment. onActivityCreated creates both child fragments, and every tab
 * switch reuses them. initView selects the first tab. onClick repaints the tab headers (text
 * colors, the marker views vNum1 and vNum2, and the enabled flags) and replaces the container's
 * content with the matching child fragment.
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

public class CarIndentFragment extends BaseFragment implements View.OnClickListener{
    TextView tvIndent;
    View vNum1;
    RelativeLayout rlIndenting;
    LinearLayout llIndenting;
    TextView tvIndentfinish;
    View vNum2;
    RelativeLayout rlIndentfinish;
    LinearLayout llIndentfinish;
    FrameLayout vpIndent;

    private View view;
    /**
     * Both fragments are assigned before initView runs, because initView places fragment in the
     * container right away.
     */
    private IndentingFragment fragment;
    private IndentfinishFragment indentfinish;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(view == null){
            view = View.inflate(mActivity, R.layout.fragment_indent, null);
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
        fragment = new IndentingFragment();
        indentfinish = new IndentfinishFragment();
        initView();
    }

    protected void initView() {
        getChildFragmentManager().beginTransaction().replace(R.id.vp_indent,fragment).commit();
        tvIndent.setTextColor(getResources().getColor(R.color.home_b));
        tvIndentfinish.setTextColor(getResources().getColor(R.color.home_a));
        vNum1.setVisibility(View.VISIBLE);
        vNum2.setVisibility(View.GONE);
        // The selected tab's layout is disabled so tapping it again does nothing; the other tab
        // stays enabled and can be clicked.
        llIndenting.setEnabled(false);
        llIndentfinish.setEnabled(true);
        llIndenting.setOnClickListener(this);
        llIndentfinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_indenting:
                tvIndent.setTextColor(getResources().getColor(R.color.home_b));
                tvIndentfinish.setTextColor(getResources().getColor(R.color.home_a));
                vNum1.setVisibility(View.VISIBLE);
                vNum2.setVisibility(View.GONE);
                llIndenting.setEnabled(false);
                llIndentfinish.setEnabled(true);
                // The container's current views are removed, then the child fragment is swapped in
                // by a replace transaction; commit schedules that transaction rather than running
                // it at once.
                vpIndent.removeAllViews();
                getChildFragmentManager().beginTransaction().replace(R.id.vp_indent,fragment).commit();
                break;
            case R.id.ll_indentfinish:
                tvIndentfinish.setTextColor(getResources().getColor(R.color.home_b));
                tvIndent.setTextColor(getResources().getColor(R.color.home_a));
                vNum2.setVisibility(View.VISIBLE);
                vNum1.setVisibility(View.GONE);
                llIndenting.setEnabled(true);
                llIndentfinish.setEnabled(false);
                vpIndent.removeAllViews();
                // Mirrors the first tab's branch with the colors, marker views and enabled flags
                // swapped, and shows indentfinish instead.
                getChildFragmentManager().beginTransaction().replace(R.id.vp_indent,indentfinish).commit();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page start and end are reported to MobclickAgent under the same page name.
        MobclickAgent.onPageEnd("车辆订单页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("车辆订单页");
    }
}
