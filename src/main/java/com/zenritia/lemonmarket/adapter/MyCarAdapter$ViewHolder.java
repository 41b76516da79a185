/*
 * Caches the five views of one my-car row. The constructor fills them through the matching
 * injector, so MyCarAdapter can reuse them without id lookups.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class MyCarAdapter$ViewHolder {

    ImageView ivCar;
    TextView tvName;
    TextView tvTime;
    TextView tvAppraisement;
    TextView tvAssesstime;

    MyCarAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

}
