/*
 * Holds one card row's views (state image, logo, name, number and delete button), filled at
 * construction through ButterKnife's matching injector.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class UsedBlockAdapter$ViewHolder {

    ImageView ivState;
    ImageView ivIcon;// 卡logo
    TextView tvName;// 卡名称
    TextView tvNum;// 卡卡号
    ImageButton ibtnDelete;

    UsedBlockAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
