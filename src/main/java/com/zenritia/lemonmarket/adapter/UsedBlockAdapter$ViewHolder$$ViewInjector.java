/*
 * Binds the five views of a card row to their holder fields by id: state and logo images, name and
 * number texts, and a delete button. reset sets all five back to null, so the holder no longer
 * references the row.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class UsedBlockAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, UsedBlockAdapter$ViewHolder target, Object source) {
    target.ivState = (ImageView) finder.findRequiredView(source, R.id.iv_state, "field 'ivState'");
    target.ivIcon = (ImageView) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvNum = (TextView) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.ibtnDelete = (ImageButton) finder.findRequiredView(source, R.id.ibtn_delete, "field 'ibtnDelete'");
  }

  public static void reset(UsedBlockAdapter$ViewHolder target) {
    target.ivState = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvNum = null;
    target.ibtnDelete = null;
  }
}
