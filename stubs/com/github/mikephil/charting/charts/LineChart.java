// Part of a small replacement for the chart library, which no registry here serves: a renderer's
// stand-in. It keeps its data and description, works out the mean of the values, and draws the
// description and the values as a plain polyline. Touch, zoom, drag, visible range, animation
// and axes are accepted and ignored.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

public class LineChart extends View {

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String description = "";

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextSize(24f);
        paint.setStrokeWidth(3f);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /** The mean of the y values of the chart's data. */
    public float getAverage() {
        List<Entry> entries = data.getDataSet().getEntries();
        float sum = 0;
        for (Entry entry : entries) {
            sum += entry.getVal();
        }
        return sum / entries.size();
    }

    public void setDescriptionTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().density);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Ignored in this stub; in the chart library it turns touch gestures on or off.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setVisibleXRange(float range) {
    }

    public void moveViewToX(float xIndex) {
    }

    /**
     * Does nothing in this stub, whereas the chart library animates the chart along x over the
     * given duration.
     */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
    }

    /**
     * Draws only the description and the values as dots joined by lines, highest at the top; the
     * chart library also draws axes, gridlines, a legend and limit lines.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(description, 10f, paint.getTextSize(), paint);
        if (data == null || data.getDataSet().getEntries().isEmpty()) {
            return;
        }
        List<Entry> entries = data.getDataSet().getEntries();
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Entry entry : entries) {
            min = Math.min(min, entry.getVal());
            max = Math.max(max, entry.getVal());
        }
        float top = paint.getTextSize() * 2;
        float height = getHeight() - top - 10f;
        float step = (getWidth() - 20f) / Math.max(1, data.getXValCount() - 1);
        float range = max > min ? max - min : 1f;
        float lastX = 0;
        float lastY = 0;
        for (int i = 0; i < entries.size(); i++) {
            float x = 10f + entries.get(i).getXIndex() * step;
            float y = top + height * (max - entries.get(i).getVal()) / range;
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, paint);
            }
            canvas.drawCircle(x, y, 4f, paint);
            lastX = x;
            lastY = y;
        }
    }
}
