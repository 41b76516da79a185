/*
 * Holds the six views of an item_indent order row. The constructor has ButterKnife fill each
 * annotated field from the row view, using the same ids as FinishAdapter's holder.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife;
import butterknife.InjectView;

class ErrorAdapter$ViewHolder {
    @InjectView(R.id.tv_num)
    TextView tvNum;
    @InjectView(R.id.tv_state)
    TextView tvState;
    @InjectView(R.id.iv)
    ImageView iv;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_price)
    TextView tvPrice;

    ErrorAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
