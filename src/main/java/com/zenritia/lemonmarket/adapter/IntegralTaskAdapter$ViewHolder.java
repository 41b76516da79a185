/*
 * Keeps the six views of one integral-task row; the constructor fills all of them through
 * ButterKnife.inject, so a holder is ready to use as soon as it exists.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class IntegralTaskAdapter$ViewHolder {

    TextView tvName;

    TextView tvYici;

    TextView tvState;

    TextView tvGrade;

    TextView tvYifen;

    ImageView ivGo;

    IntegralTaskAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

}
