package com.zenritia.lemonmarket.view.wheelview.adapter;

import android.content.Context;

/**
 * Items of a number wheel: minValue..maxValue, each shown through format (e.g. "%02d") when one is
 * given, followed by the label.
 */
public class NumericWheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;
    private String label = "";

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    public String getItemText(int index) {
        int value = minValue + index;
        return (format != null ? String.format(format, value) : Integer.toString(value)) + label;
    }
}
