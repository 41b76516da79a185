/*
 * Holds the label and value TextViews of one row, assigned by ButterKnife.inject from the row
 * view.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class CarInfoViewHolder {
    TextView tvCarinfoNum1;
    TextView tvCarinfoNum2;

    CarInfoViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
