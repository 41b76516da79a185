/*
 * Caches one home-page row's five views for PermuteLv1Adapter. The constructor fills them through
 * the matching injector, so reused rows skip id lookups.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * 首页车辆列表ViewHolder
 */
class PermuteLv1Adapter$ViewHolder {

    ImageView ivHomeItem;
    TextView tvName;
    TextView tvTime;
    TextView firstPay;
    TextView tvDay;


    PermuteLv1Adapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

}
