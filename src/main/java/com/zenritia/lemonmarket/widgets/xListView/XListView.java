package com.zenritia.lemonmarket.widgets.xListView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh list of the older screens: view.XListView under its own listener type, plus
 * setRefreshing to start a refresh from code.
 */
public class XListView extends com.zenritia.lemonmarket.view.XListView {

    public interface IXListViewListener extends com.zenritia.lemonmarket.view.XListView.IXListViewListener {
    }

    public XListView(Context context) {
        super(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the header as refreshing and calls onRefresh, as a pull and release would. */
    public void setRefreshing() {
        startRefresh();
    }
}
