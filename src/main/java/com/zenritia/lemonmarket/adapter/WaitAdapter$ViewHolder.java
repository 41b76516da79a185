/*
 * Holds one order row's six views, filled at construction when ButterKnife runs the matching
 * injector over the row.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class WaitAdapter$ViewHolder {
    TextView tvNum;// 订单号
    TextView tvState;// 状态
    ImageView iv;// 订单logo
    TextView tvName;// 订单名称
    TextView tvTime;// 时间
    TextView tvPrice;// 金额

    WaitAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
