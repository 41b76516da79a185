/*
 * Looks up the four views of a card row by id in the source and assigns them to CardViewHolder.
 * The background and icon are cast to ImageView, and the bank name and number labels to TextView.
 * reset nulls all four fields, so the holder drops its view references.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class CardViewHolder$$ViewInjector {
  public static void inject(Finder finder, final CardViewHolder target, Object source) {
    target.ivBankBg = (ImageView) finder.findRequiredView(source, R.id.iv_bank_bg, "field 'ivBankBg'");
    target.ivBank = (ImageView) finder.findRequiredView(source, R.id.iv_bank, "field 'ivBank'");
    target.tvBankName = (TextView) finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvCardNum = (TextView) finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
  }

  public static void reset(CardViewHolder target) {
    target.ivBankBg = null;
    target.ivBank = null;
    target.tvBankName = null;
    target.tvCardNum = null;
  }
}
