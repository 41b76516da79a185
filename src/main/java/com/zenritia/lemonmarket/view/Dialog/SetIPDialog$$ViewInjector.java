/*
 * Binds `SetIPDialog`'s two text fields and update button to views by id on `inject`, and sets
 * them back to null on `reset`. The target fields are package-private, which is what lets this
 * same-package class assign them directly. The description string passed with each lookup names
 * the field for the failure message when a required view is absent.
 */
package com.zenritia.lemonmarket.view.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class SetIPDialog$$ViewInjector {
    public static void inject(Finder finder, final SetIPDialog target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edtAPI, "field 'edtAPI'");
        target.edtAPI = (EditText) view;
        view = finder.findRequiredView(source, R.id.edtH5, "field 'edtH5'");
        target.edtH5 = (EditText) view;
        view = finder.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate'");
        target.btnUpdate = (Button) view;
    }

    public static void reset(SetIPDialog target) {
        target.edtAPI = null;
        target.edtH5 = null;
        target.btnUpdate = null;
    }
}
