/*
 * Holds one collected-car row's thumbnail and four labels, assigned by ButterKnife.inject when the
 * row is inflated.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class CollectCarViewHolder {
    ImageView ivHomeItem;
    TextView tvName;
    TextView tvTime;
    TextView firstPay;
    TextView tvDay;

    CollectCarViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
