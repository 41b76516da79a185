/*
 * Binds each of RegisterActivity's six view fields to the view with the matching id, found through
 * a ButterKnife Finder, and clears them again in reset. RegisterActivity.onCreate reaches inject
 * through ButterKnife.inject(this) right after setContentView, so every lookup runs against the
 * inflated register layout.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class RegisterActivity$$ViewInjector
{
    /**
     * Each lookup is required: findRequiredView fails when the id is absent and names the quoted
     * field in its message, so a layout that drops one of these ids breaks onCreate.
     */
    public static void inject(Finder finder, final RegisterActivity target, Object source)
    {
        target.ibtnLoginBack = (ImageButton) finder.findRequiredView(source, R.id.ibtn_login_back, "field 'ibtnLoginBack'");
        target.etPhone = (EditText) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etVerify = (EditText) finder.findRequiredView(source, R.id.et_verify, "field 'etVerify'");
        target.etPassword = (EditText) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.btnSubmit = (Button) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.tvVerify = (TextView) finder.findRequiredView(source, R.id.tv_verify, "field 'tvVerify'");
    }

    public static void reset(RegisterActivity target)
    {
        target.ibtnLoginBack = null;
        target.etPhone = null;
        target.etVerify = null;
        target.etPassword = null;
        target.btnSubmit = null;
        target.tvVerify = null;
    }
}
