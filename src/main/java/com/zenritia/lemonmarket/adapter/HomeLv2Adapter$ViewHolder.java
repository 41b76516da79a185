package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class HomeLv2Adapter$ViewHolder {
    ImageView ivHomeItem;
    TextView tvName;
    TextView tvTime;
    TextView firstPay;
    TextView tvDay;

    /**
     * Fields are written directly by the matching ViewInjector, so their names must stay in step
     * with it.
     */
    HomeLv2Adapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
