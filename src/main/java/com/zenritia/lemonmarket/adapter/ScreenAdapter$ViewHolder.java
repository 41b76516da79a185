/*
 * Caches the car image and label of one item_screen row; the constructor hands the binding to
 * ButterKnife.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class ScreenAdapter$ViewHolder  {
    ImageView ivCar;
    TextView tvCar;


    ScreenAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
