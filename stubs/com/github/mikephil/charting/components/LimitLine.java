// Part of a small replacement for the chart library, which no registry here serves: a horizontal
// marker at a y value. Its look is accepted and ignored, as the replacement chart draws no markers.
package com.github.mikephil.charting.components;

public class LimitLine {

    public enum LimitLabelPosition {
        POS_LEFT
    }

    /**
     * The library keeps limit and label; this drops both.
     */
    public LimitLine(float limit, String label) {
    }

    public void setLineColor(int color) {
    }

    public void setLineWidth(float width) {
    }

    public void setTextSize(float size) {
    }

    public void setLabelPosition(LimitLabelPosition position) {
    }
}
