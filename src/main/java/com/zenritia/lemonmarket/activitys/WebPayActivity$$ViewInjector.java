/*
 * Binds WebPayActivity's web view and progress bar from a layout source by resource id, and reset
 * clears both references again.
 */
package com.zenritia.lemonmarket.activitys;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class WebPayActivity$$ViewInjector {

  /**
   * Each lookup goes through findRequiredView, which takes the quoted field name for its failure
   * message.
   */
  public static void inject(Finder finder, final WebPayActivity target, Object source) {

    target.webView = (WebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.myProgressBar = (ProgressBar) finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
  }

  public static void reset(WebPayActivity target) {

    target.webView = null;
    target.myProgressBar = null;
  }
}
