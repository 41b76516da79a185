/*
 * Holds one home list row's views; the constructor fills them through ButterKnife, which runs the
 * matching $$ViewInjector class on the row view.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class HomeLv1Adapter$ViewHolder {
    ImageView ivHomeItem;
    TextView tvName;
    TextView tvTime;
    TextView firstPay;
    TextView tvDay;

    HomeLv1Adapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
