/*
 * Stand-in for MPAndroidChart's OnChartValueSelectedListener (not served by Maven Central): told which value a
 * touch selected, or that a touch selected nothing.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, int dataSetIndex, Highlight h);

    void onNothingSelected();
}
