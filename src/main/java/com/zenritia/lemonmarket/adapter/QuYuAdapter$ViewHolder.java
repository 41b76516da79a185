/*
 * Holds the title TextView of one item_qu_yu row, set and read by QuYuAdapter.getView, and the
 * adapter that created it.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.TextView;

public final class QuYuAdapter$ViewHolder {
    final QuYuAdapter adapter;
    public TextView title;

    public QuYuAdapter$ViewHolder(QuYuAdapter quYuAdapter) {
        this.adapter = quYuAdapter;
    }
}
