// Part of a small replacement for the chart library, which no registry here serves: an axis whose
// grid, labels and limit lines are accepted and ignored, as the replacement chart draws none.
package com.github.mikephil.charting.components;

public class YAxis {

    public void removeAllLimitLines() {
    }

    /**
     * The library keeps added lines; this discards them.
     */
    public void addLimitLine(LimitLine line) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawLabels(boolean enabled) {
    }
}
