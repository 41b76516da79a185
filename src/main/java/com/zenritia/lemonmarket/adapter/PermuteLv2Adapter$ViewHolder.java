/*
 * Caches one home-page row's five views for PermuteLv2Adapter. The constructor fills them through
 * the matching injector, so recycled rows need no id lookups.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * 首页车辆列表ViewHolder
 */
class PermuteLv2Adapter$ViewHolder {

    ImageView ivHomeItem;
    TextView tvName;
    TextView tvTime;
    TextView firstPay;
    TextView tvDay;


    PermuteLv2Adapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

}
