package com.zenritia.lemonmarket.activitys;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class AddBlockActivity$$ViewInjector {
  /**
   * Binds the back button, the card number field and the add button of activity_add_block; every
   * view is required.
   */
  public static void inject(Finder finder, final AddBlockActivity target, Object source) {
    target.ibtnLoginBack = (ImageButton) finder.findRequiredView(source, R.id.ibtnLoginBack, "field 'ibtnLoginBack'");
    target.etBlockNum = (EditText) finder.findRequiredView(source, R.id.etBlockNum, "field 'etBlockNum'");
    target.btnAddBlock = (Button) finder.findRequiredView(source, R.id.btnAddBlock, "field 'btnAddBlock'");
  }

  public static void reset(AddBlockActivity target) {
    target.ibtnLoginBack = null;
    target.etBlockNum = null;
    target.btnAddBlock = null;
  }
}
