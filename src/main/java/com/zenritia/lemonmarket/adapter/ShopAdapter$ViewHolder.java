/*
 * Caches the label and value TextViews of one item_shop row, bound through ButterKnife.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class ShopAdapter$ViewHolder {
    TextView tvShop01;
    TextView tvShop02;


    ShopAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
