package com.zenritia.lemonmarket.view.library;

import android.view.View;

/**
 * Told which tag of a FlowTagLayout was clicked.
 */
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
