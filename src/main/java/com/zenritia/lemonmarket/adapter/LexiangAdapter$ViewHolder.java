/*
 * Keeps the image, name, time, first-pay and day views of one row, all filled by
 * ButterKnife.inject when the holder is built.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class LexiangAdapter$ViewHolder {

    ImageView ivHomeItem;

    TextView tvName;

    TextView tvTime;

    TextView firstPay;

    TextView tvDay;

    LexiangAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
