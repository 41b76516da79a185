package com.zenritia.lemonmarket.view.swipemenu;

/**
 * Fills the menu of a SwipeMenuListView row with its items.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
