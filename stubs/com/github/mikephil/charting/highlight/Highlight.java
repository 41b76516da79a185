/*
 * Stand-in for MPAndroidChart's Highlight (not served by Maven Central): names the selected value by its x
 * index.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final int xIndex;

    public Highlight(int xIndex) {
        this.xIndex = xIndex;
    }

    public int getXIndex() {
        return xIndex;
    }
}
