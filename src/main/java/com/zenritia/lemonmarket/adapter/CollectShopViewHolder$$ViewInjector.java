/*
 * Looks up the logo, name, address and badge views of a shop row by id in the source and assigns
 * them to CollectShopViewHolder. findRequiredView fails with the quoted field name if any id is
 * absent, and reset nulls all four fields.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class CollectShopViewHolder$$ViewInjector {
  public static void inject(Finder finder, final CollectShopViewHolder target, Object source) {
    target.ivHomeItem = (ImageView) finder.findRequiredView(source, R.id.iv_home_item, "field 'ivHomeItem'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.ivRenzheng = (ImageView) finder.findRequiredView(source, R.id.iv_renzheng, "field 'ivRenzheng'");
  }

  public static void reset(CollectShopViewHolder target) {
    target.ivHomeItem = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivRenzheng = null;
  }
}
