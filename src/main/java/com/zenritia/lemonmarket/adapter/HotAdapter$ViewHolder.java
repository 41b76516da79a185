/*
 * Holds a brand row's two text views, filled by ButterKnife on construction.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class HotAdapter$ViewHolder {
    TextView tvNumber;
    TextView tvCar;

    HotAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
