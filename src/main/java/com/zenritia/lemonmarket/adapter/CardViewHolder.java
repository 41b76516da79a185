/*
 * Keeps the views of one card row plus the adapter that built it. ButterKnife.inject assigns the
 * view fields from the row when the holder is made.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class CardViewHolder {
    final CardAdapter cardAdapter;
    ImageView ivBankBg;
    ImageView ivBank;
    TextView tvBankName;
    TextView tvCardNum;

    CardViewHolder(CardAdapter cardAdapter, View view) {
        this.cardAdapter = cardAdapter;
        ButterKnife.inject(this, view);
    }
}
