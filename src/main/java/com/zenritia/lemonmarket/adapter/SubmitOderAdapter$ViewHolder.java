/*
 * Holds one submit-order row's three text views, filled at construction through ButterKnife's
 * matching injector.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class SubmitOderAdapter$ViewHolder {

    TextView tvTotal;
    TextView money;
    TextView shoujia;

    SubmitOderAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

}
