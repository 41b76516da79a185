/*
 * Holds one menu button's settings until SwipeMenuLayout turns it into a TextView with createView
 * and gives that view the width from getWidth.
 */
package com.zenritia.lemonmarket.view.swipemenu;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One button of a swipe menu: background resource (colour or drawable), title, title colour
 * (a colour value), title size in sp and width in pixels.
 */
public class SwipeMenuItem {

    private final Context context;
    private int background;
    private String title;
    private int titleColor;
    private int titleSize;
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(int resId) {
        this.background = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
    }

    public void setTitleSize(int sp) {
        this.titleSize = sp;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    int getWidth() {
        return width;
    }

    TextView createView() {
        TextView view = new TextView(context);
        // A background of 0 counts as unset and leaves the TextView's own background.
        if (background != 0) {
            view.setBackgroundResource(background);
        }
        view.setText(title);
        view.setTextColor(titleColor);
        // A size of 0 or less keeps the TextView's default size; TextView.setTextSize with one
        // argument reads the value as sp.
        if (titleSize > 0) {
            view.setTextSize(titleSize);
        }
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
