/*
 * Holds a row's text view. The constructor has ButterKnife fill tvItem from the given row view,
 * keyed by the annotation's id.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife;
import butterknife.InjectView;

class DeadAdapter$ViewHolder {
    @InjectView(R.id.tv_item)
    TextView tvItem;

    DeadAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
