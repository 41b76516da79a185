/*
 * Caches the number, state, icon, name, time and price views of one order row. The constructor
 * fills all of them through ButterKnife.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class AllAdapter$ViewHolder {

    TextView tvNum;
    TextView tvState;
    ImageView iv;
    TextView tvName;
    TextView tvTime;
    TextView tvPrice;

    AllAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
