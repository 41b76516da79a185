/*
 * Binds the bank-card code screen's six views into CheckCodeActivity's fields by resource id, and
 * nulls them again in reset. Each lookup is required and cast to the field's widget type, so a
 * missing id stops injection.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.zenritia.lemonmarket.R;

public class CheckCodeActivity$$ViewInjector
{
  /**
   * The field name in each call is the label used if that view cannot be found.
   */
  public static void inject(ButterKnife.Finder finder, CheckCodeActivity activity, Object source)
  {
    activity.ibtnLeft = ((ImageButton)finder.findRequiredView(source, R.id.ibtnLeft, "field 'ibtnLeft'"));
    activity.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"));
    activity.btnSubmit = ((Button)finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'"));
    activity.btnCode = ((Button)finder.findRequiredView(source, R.id.btnCode, "field 'btnCode'"));
    activity.edtCode = ((EditText)finder.findRequiredView(source, R.id.edtCode, "field 'edtCode'"));
    activity.tvError = ((TextView)finder.findRequiredView(source, R.id.tvError, "field 'tvError'"));
  }

  /**
   * Must mirror inject's field list so that no view reference is left behind.
   */
  public static void reset(CheckCodeActivity activity)
  {
    activity.ibtnLeft = null;
    activity.tvTitle = null;
    activity.btnSubmit = null;
    activity.btnCode = null;
    activity.edtCode = null;
    activity.tvError = null;
  }
}
