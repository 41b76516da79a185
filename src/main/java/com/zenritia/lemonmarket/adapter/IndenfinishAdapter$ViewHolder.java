/*
 * Holds an order row's nine views; the constructor has ButterKnife run the matching $$ViewInjector
 * on the row, so the fields are set once per inflated row.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

class IndenfinishAdapter$ViewHolder {
    TextView tvNum;
    TextView tvState;
    ImageView ivCar;
    TextView tvName;
    TextView tvTime;
    TextView firstPay;
    TextView tvDay;
    TextView tvMoney;
    RelativeLayout rlMoney;

    IndenfinishAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
