/*
 * Holds the five views of one merchant search row, filled by MearchantSearchAdapter.getView; outer
 * keeps the adapter that created the holder.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class MearchantSearchAdapter$ViewHolder {
    public TextView title;
    public TextView content;
    public ImageView icon;
    public ImageView auth;
    public TextView position;

    final MearchantSearchAdapter outer;

    public MearchantSearchAdapter$ViewHolder(MearchantSearchAdapter outer) {
        this.outer = outer;
    }
}
