/*
 * Caches the image view and four text views of one assessment row. ButterKnife fills them from the
 * row view in the constructor.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class AssessHistoryAdapter$ViewHolder {
	ImageView ivCar;
	TextView tvName;
	TextView tvTime;
	TextView tvAppraisement;
	TextView tvAssesstime;

	AssessHistoryAdapter$ViewHolder(View view) {
		ButterKnife.inject(this, view);
	}
}
