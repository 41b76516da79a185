package com.zenritia.lemonmarket.popupwindow;

/**
 * A popup window of the car list screens. closeView dismisses it and hands the choice back to its
 * fragment.
 */
public interface BaseWindow {
    void closeView();
}
