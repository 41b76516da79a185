/*
 * Holds the views of one discount row: source image, amount, name, time, introduction, used mark,
 * check text, and the lock bar with its text. The constructor has ButterKnife fill every annotated
 * field from the row view, so each id must exist in the layout passed in.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife;
import butterknife.InjectView;

class DiscountAdapter$ViewHolder {
    @InjectView(R.id.iv_source)
    ImageView ivSource;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_introduce)
    TextView tvIntroduce;
    @InjectView(R.id.iv_used)
    ImageView ivUsed;
    @InjectView(R.id.tv_check)
    TextView tvCheck;
    @InjectView(R.id.tv_lock)
    TextView tvLock;
    @InjectView(R.id.ll_lock)
    LinearLayout llLock;

    DiscountAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
