// Part of a small replacement for the chart library, which no registry here serves: the plotted
// values under a label. Colours, widths and text sizes are accepted and ignored.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {

    private final List<Entry> entries;
    private final String label;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Lines stay black here, unlike the library.
     */
    public void setColor(int color) {
    }

    public void setCircleColor(int color) {
    }

    public void setLineWidth(float width) {
    }

    public void setValueTextSize(float size) {
    }
}
