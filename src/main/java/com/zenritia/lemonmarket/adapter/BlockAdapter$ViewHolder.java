/*
 * Caches the icon, name, number and delete button of one card row. The constructor fills them
 * through ButterKnife.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class BlockAdapter$ViewHolder {

    ImageView ivIcon;
    TextView tvName;
    TextView tvNum;
    ImageButton ibtnDelete;

    BlockAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
