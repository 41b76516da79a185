package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

class ShopInfoAdapter$ViewHolder {
    TextView tvName;
    TextView tvPrice;
    TextView tvNumber;
    Button btnBuy;

    /**
     * The fields are bound here, before getView sets text or the click listener.
     */
    ShopInfoAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
