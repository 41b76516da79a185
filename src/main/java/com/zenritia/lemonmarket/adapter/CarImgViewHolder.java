/*
 * Caches a row's image view so getView skips a fresh lookup on every bind.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zenritia.lemonmarket.view.RecyclerImageView;

class CarImgViewHolder {
    RecyclerImageView ivCar;

    CarImgViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
