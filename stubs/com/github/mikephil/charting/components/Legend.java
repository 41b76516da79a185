/*
 * Stand-in for MPAndroidChart's Legend (not served by Maven Central): keeps the legend settings a chart is
 * given. The stand-in PieChart draws no legend.
 */
package com.github.mikephil.charting.components;

public class Legend {

    /**
     * Only CIRCLE exists, while the library's LegendForm also has SQUARE and LINE; LegendPosition
     * likewise keeps one of many values.
     */
    public enum LegendForm {
        CIRCLE
    }

    public enum LegendPosition {
        BELOW_CHART_CENTER
    }

    private LegendPosition position = LegendPosition.BELOW_CHART_CENTER;
    private LegendForm form = LegendForm.CIRCLE;
    private float xEntrySpace;
    private float yEntrySpace;
    private float xOffset;
    private float yOffset;
    private float stackSpace;
    private float formToTextSpace;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        this.yEntrySpace = space;
    }

    public void setXOffset(float offset) {
        this.xOffset = offset;
    }

    public void setYOffset(float offset) {
        this.yOffset = offset;
    }

    public void setStackSpace(float space) {
        this.stackSpace = space;
    }

    public void setFormToTextSpace(float space) {
        this.formToTextSpace = space;
    }
}
