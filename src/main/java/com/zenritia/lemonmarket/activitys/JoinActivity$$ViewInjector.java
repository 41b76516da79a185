/*
 * Looks up each view of the join form in the given source and stores it in the matching
 * JoinActivity field. reset puts every field back to null, so the activity holds no views after
 * unbinding.
 */
package com.zenritia.lemonmarket.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.view.LimitEditText;

public class JoinActivity$$ViewInjector {
  /**
   * Binds the back and commit buttons and the five form fields of layout_join; every view is
   * required.
   */
  public static void inject(Finder finder, final JoinActivity target, Object source) {
    // One local is reused for each lookup and then cast to the field's type; a view whose class
    // does not match the cast fails with a ClassCastException.
    View view;
    view = finder.findRequiredView(source, R.id.button_back, "field 'button_back'");
    target.button_back = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit'");
    target.tv_commit = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_company, "field 'et_company'");
    target.et_company = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_jinying, "field 'et_jinying'");
    target.et_jinying = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    // The name field is cast to LimitEditText, so the layout must declare that class for et_name,
    // not a plain EditText.
    target.et_name = (LimitEditText) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (EditText) view;
  }

  public static void reset(JoinActivity target) {
    target.button_back = null;
    target.tv_commit = null;
    target.et_company = null;
    target.et_address = null;
    target.et_jinying = null;
    target.et_name = null;
    target.et_phone = null;
  }
}
