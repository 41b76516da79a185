/*
 * Binds WebViewActivity's web view, left image button, title text, right-side layout and right
 * text from a layout source by resource id, and reset sets all five references back to null.
 */
package com.zenritia.lemonmarket.activitys;

import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class WebViewActivity$$ViewInjector {

  /**
   * Each lookup goes through findRequiredView, so a layout that lacks any of these ids makes
   * injection fail, with the quoted field name in the message.
   */
  public static void inject(Finder finder, final WebViewActivity target, Object source) {

    target.webView = (WebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.ibtnLeft = (ImageButton) finder.findRequiredView(source, R.id.ibtnLeft, "field 'ibtnLeft'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.rlRight = (RelativeLayout) finder.findRequiredView(source, R.id.rlRight, "field 'rlRight'");
    target.tvRight = (TextView) finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
  }

  public static void reset(WebViewActivity target) {

    target.webView = null;
    target.ibtnLeft = null;
    target.tvTitle = null;
    target.rlRight = null;
    target.tvRight = null;
  }
}
