/*
 * Keeps the one text view of a mileage row, filled by ButterKnife.inject in the constructor.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class MileageAdapter$ViewHolder {

    TextView tvItem;

    MileageAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
