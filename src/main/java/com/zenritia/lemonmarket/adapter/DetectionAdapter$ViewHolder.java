/*
 * Holds a detection row's two text views. The constructor has ButterKnife fill both annotated
 * fields from the inflated row view, so the layout must contain both ids.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife;
import butterknife.InjectView;

class DetectionAdapter$ViewHolder {
    @InjectView(R.id.tv_detection01)
    TextView tvDetection01;
    @InjectView(R.id.tv_detection02)
    TextView tvDetection02;

    DetectionAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
