/*
 * Opens the graphing screen and reads back what the line chart plots: economy first, price after
 * one press of the toggle, and economy again after a second press, with the average in the
 * description. A miles vehicle plots MPG instead of L/100.
 */
package ard.util.fueltrackerlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;

public class FuelDataGraphingTest extends AppTest {

    /**
     * Renders the chart's single data set as its label followed by each plotted value, so a whole
     * chart compares as one string.
     */
    static String plotted(LineChart chart) {
        StringBuilder values = new StringBuilder(chart.getData().getDataSet().getLabel());
        for (com.github.mikephil.charting.data.Entry entry : chart.getData().getDataSet().getEntries()) {
            values.append(' ').append(entry.getVal());
        }
        return values.toString();
    }

    @Test
    public void chartsEconomyThenPriceAndBack() {
        vehicle("Civic", "k",
                new String[] {"5-3-15", "20150305", "1.25", "500", "40"},
                new String[] {"9-4-15", "20150409", "1.30", "450", "30"});
        FuelDataGraphing graph = start(FuelDataGraphing.class, "Civic");
        LineChart chart = graph.findViewById(R.id.chart);

        assertEquals("Civic", ((TextView) graph.findViewById(R.id.vehicleLabel_text)).getText().toString());
        assertEquals("in L/100 8.0 6.7", plotted(chart));
        // The average is taken over the plotted values: (8.0 + 6.7) / 2 = 7.35.
        assertEquals("Fuel Economy Over Time (Avg: 7.35)", chart.getDescription());

        graph.findViewById(R.id.toggle_chart).performClick();
        assertEquals("in local dollars 1.25 1.3", plotted(chart));
        // (1.25 + 1.3) / 2 = 1.275.
        assertEquals("Price of Fuel Over Time (Avg: 1.275)", chart.getDescription());

        graph.findViewById(R.id.toggle_chart).performClick();
        assertEquals("in L/100 8.0 6.7", plotted(chart));

        // Help opens as another screen, and the graph screen's own back button is what finishes
        // it.
        pickMenu(graph, "About & Help");
        next(graph, HelpScreen.class);
        graph.findViewById(R.id.button_back).performClick();
        assertTrue(graph.isFinishing());
    }

    @Test
    public void aMilesVehicleChartsMpg() {
        vehicle("Truck", "m",
                new String[] {"3-5-15", "20150305", "2.10", "300", "10"},
                new String[] {"4-9-15", "20150409", "2.20", "250", "9"});
        LineChart chart = start(FuelDataGraphing.class, "Truck").findViewById(R.id.chart);

        assertEquals("in MPG 30.0 27.8", plotted(chart));
        // 250 miles on 9 gallons gives 27.8, and (30.0 + 27.8) / 2 = 28.9.
        assertEquals("Fuel Economy Over Time (Avg: 28.9)", chart.getDescription());
    }
}
