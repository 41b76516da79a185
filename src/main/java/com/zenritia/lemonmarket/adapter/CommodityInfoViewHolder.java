/*
 * Holds the price and description labels of one price-option row, assigned by ButterKnife.inject.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class CommodityInfoViewHolder {
    TextView tvTotal;
    TextView goods_des;

    CommodityInfoViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
