/*
 * Stand-in for MPAndroidChart's PieData (not served by Maven Central): the slice labels, the one data set and
 * how the stand-in PieChart writes values on the slices.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

public class PieData {

    private final List<String> xVals;
    private final PieDataSet dataSet;
    private PercentFormatter valueFormatter = new PercentFormatter();
    private float valueTextSize = 13f;
    private int valueTextColor = Color.BLACK;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public PercentFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
