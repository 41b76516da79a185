/*
 * Holds a shop row's logo, name and address labels, and verification badge, assigned by
 * ButterKnife.inject.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class CollectShopViewHolder {
    ImageView ivHomeItem;
    TextView tvName;
    TextView tvTime;
    ImageView ivRenzheng;

    CollectShopViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
