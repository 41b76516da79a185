package com.zenritia.lemonmarket.view.swipemenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The items a row reveals when swiped left, in the order they were added (the index a click
 * reports).
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
