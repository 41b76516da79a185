/*
 * Holds a brand row's title TextView, set by PingPaiAdapter.getView, together with the adapter
 * that created the holder.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.TextView;

public final class PingPaiAdapter$ViewHolder {

    final PingPaiAdapter adapter;

    public TextView title;

    public PingPaiAdapter$ViewHolder(PingPaiAdapter adapter) {
        this.adapter = adapter;
    }
}
