/*
 * Stand-in for MPAndroidChart's PieDataSet (not served by Maven Central): the slices' values with the colours,
 * gap and selection shift the stand-in PieChart draws them with.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<Entry> yVals;
    private final String label;
    private List<Integer> colors = new ArrayList<Integer>();
    private boolean drawValues = true;
    /** Gap between slices, in degrees. */
    private float sliceSpace;
    /** How far a selected slice moves out, in dp. */
    private float selectionShift = 18f;

    public PieDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals == null ? new ArrayList<Entry>() : yVals;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** The colour of slice i; the colours are reused in turn when there are more slices than colours. */
    public int getColor(int i) {
        if (colors == null || colors.isEmpty()) {
            return Color.GRAY;
        }
        return colors.get(i % colors.size());
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setSliceSpace(float degrees) {
        this.sliceSpace = Math.max(0f, Math.min(45f, degrees));
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSelectionShift(float shift) {
        this.selectionShift = shift;
    }

    public float getSelectionShift() {
        return selectionShift;
    }
}
