/*
 * Binds the icon, name, number and delete-button views of a BlockAdapter$ViewHolder and nulls them
 * on reset. Each required lookup fails if the row lacks iv_icon, tv_name, tv_num or ibtn_delete,
 * and the error names the missing field.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class BlockAdapter$ViewHolder$$ViewInjector {
    public static void inject(Finder finder, final BlockAdapter$ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = (TextView) view;
        // The cast means the ibtn_delete view must be an ImageButton.
        view = finder.findRequiredView(source, R.id.ibtn_delete, "field 'ibtnDelete'");
        target.ibtnDelete = (ImageButton) view;
    }

    public static void reset(BlockAdapter$ViewHolder target) {
        target.ivIcon = null;
        target.tvName = null;
        target.tvNum = null;
        target.ibtnDelete = null;
    }
}
