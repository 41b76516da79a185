/*
 * Binds `WaitingDialog`'s centre image view to its view by id on `inject`, failing if it is
 * missing, and nulls it on `reset`.
 */
package com.zenritia.lemonmarket.view.Dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class WaitingDialog$$ViewInjector {
    public static void inject(Finder finder, final WaitingDialog target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivCenter, "field 'ivCenter'");
        target.ivCenter = (ImageView) view;
    }

    public static void reset(WaitingDialog target) {
        target.ivCenter = null;
    }
}
