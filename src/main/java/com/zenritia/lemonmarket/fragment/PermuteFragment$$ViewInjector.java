/*
 * Binds ten views from the fragment's inflated layout into PermuteFragment's package-visible
 * fields, and clears them again. The fragment's onCreateView calls ButterKnife.inject, which
 * reaches inject here; its onDestroyView calls ButterKnife.reset, which reaches reset.
 */
package com.zenritia.lemonmarket.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.view.NoScrollListView;

public class PermuteFragment$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, which fails when the id is missing from source
     * and uses the quoted description to name the field. The layout must therefore contain all ten
     * ids, and each cast fails if a view has a different type.
     */
    public static void inject(Finder finder, final PermuteFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_01, "field 'tv01'");
        target.tv01 = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_jinrong1, "field 'rlJinrong1'");
        target.rlJinrong1 = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.nslv01, "field 'nslv01'");
        target.nslv01 = (NoScrollListView) view;
        view = finder.findRequiredView(source, R.id.tv_02, "field 'tv02'");
        target.tv02 = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_jinrong2, "field 'rlJinrong2'");
        target.rlJinrong2 = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.nslv02, "field 'nslv02'");
        target.nslv02 = (NoScrollListView) view;
        view = finder.findRequiredView(source, R.id.permute_sv, "field 'permuteSv'");
        target.permuteSv = (ScrollView) view;
        view = finder.findRequiredView(source, R.id.ll_lexiang, "field 'llLexiang'");
        target.llLexiang = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_shengxin, "field 'llShengxin'");
        target.llShengxin = (LinearLayout) view;
    }

    /**
     * Nulls all ten fields so the fragment holds no views once its view is destroyed, and the
     * fields must be injected again before they are used.
     */
    public static void reset(PermuteFragment target) {
        target.ivHead = null;
        target.tv01 = null;
        target.rlJinrong1 = null;
        target.nslv01 = null;
        target.tv02 = null;
        target.rlJinrong2 = null;
        target.nslv02 = null;
        target.permuteSv = null;
        target.llLexiang = null;
        target.llShengxin = null;
    }
}
