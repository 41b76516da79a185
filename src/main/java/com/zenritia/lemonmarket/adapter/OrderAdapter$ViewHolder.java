/*
 * Caches the six views of one order row. The constructor fills them through the matching injector,
 * so OrderAdapter reuses them without id lookups.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class OrderAdapter$ViewHolder {

    TextView tvNum;
    TextView tvState;
    ImageView iv;
    TextView tvName;
    TextView tvTime;
    TextView tvPrice;

    OrderAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

}
