/*
 * Holds the title, address, logo and authentication badge views of one item_service row, which
 * ServiceAdapter.getView fills.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ServiceAdapter$ViewHolder {
    final ServiceAdapter adapter;
    public TextView title;
    public TextView content;
    public ImageView icon;
    public ImageView auth;

    public ServiceAdapter$ViewHolder(ServiceAdapter serviceAdapter) {
        this.adapter = serviceAdapter;
    }
}
