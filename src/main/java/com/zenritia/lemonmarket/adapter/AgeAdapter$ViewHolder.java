/*
 * Caches the text view of one age row, which ButterKnife fills from the row view on construction.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class AgeAdapter$ViewHolder {
	TextView tvItem;

	AgeAdapter$ViewHolder(View view) {
		ButterKnife.inject(this, view);
	}
}
