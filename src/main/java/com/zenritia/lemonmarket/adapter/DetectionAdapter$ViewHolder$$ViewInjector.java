/*
 * Binds the two text views of a detection row holder. inject finds the required tv_detection01 and
 * tv_detection02 views in the source and casts each into its field, and reset sets both fields
 * back to null.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class DetectionAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, final DetectionAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_detection01, "field 'tvDetection01'");
    target.tvDetection01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_detection02, "field 'tvDetection02'");
    target.tvDetection02 = (TextView) view;
  }

  public static void reset(DetectionAdapter$ViewHolder target) {
    target.tvDetection01 = null;
    target.tvDetection02 = null;
  }
}
