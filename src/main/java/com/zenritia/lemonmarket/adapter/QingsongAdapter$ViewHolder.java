/*
 * Caches the views of one item_car row so QingsongAdapter.getView can refill a recycled row
 * without searching its view tree again.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class QingsongAdapter$ViewHolder  {
    ImageView ivHomeItem;
    TextView tvName;
    TextView tvTime;
    TextView firstPay;
    TextView tvDay;


    /**
     * ButterKnife.inject fills all five fields through QingsongAdapter$ViewHolder$$ViewInjector.
     */
    QingsongAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
