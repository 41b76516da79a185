/*
 * Binds the nine views of InfoCardActivity to its fields and clears them again. inject looks up
 * each view in the source by resource id through the Finder, casts it to the field's widget type
 * and stores it on the target. The quoted field name goes to the Finder so that a missing required
 * view can be reported by field. reset nulls the same nine fields so the activity no longer holds
 * the views.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class InfoCardActivity$$ViewInjector {
  /**
   * Each lookup is required: a missing id makes the Finder fail, naming the field. A view of
   * another type fails at the cast.
   */
  public static void inject(Finder finder, final InfoCardActivity target, Object source) {
    target.ibtnLeft = (ImageButton) finder.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.btnSubmit = (Button) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.edtCardNum = (EditText) finder.findRequiredView(source, R.id.edt_card_num, "field 'edtCardNum'");
    target.edtIDCard = (EditText) finder.findRequiredView(source, R.id.edt_idcard, "field 'edtIDCard'");
    target.edtNumber = (EditText) finder.findRequiredView(source, R.id.edt_number, "field 'edtNumber'");
    target.edtName = (EditText) finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.cbAgreement = (CheckBox) finder.findRequiredView(source, R.id.cb_agreement, "field 'cbAgreement'");
    target.tvAgreementDetail = (TextView) finder.findRequiredView(source, R.id.tv_agreement_detail, "field 'tvAgreementDetail'");
  }

  /**
   * Sets exactly the fields that inject fills, so the two must change together.
   */
  public static void reset(InfoCardActivity target) {
    target.ibtnLeft = null;
    target.tvTitle = null;
    target.btnSubmit = null;
    target.edtCardNum = null;
    target.edtIDCard = null;
    target.edtNumber = null;
    target.edtName = null;
    target.cbAgreement = null;
    target.tvAgreementDetail = null;
  }
}
