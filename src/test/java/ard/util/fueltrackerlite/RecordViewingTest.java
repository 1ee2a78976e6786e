/*
 * Checks the viewing screen's list and where each button and menu leads. The row helper builds one
 * list item through the adapter and joins its five text fields, so that header and data rows each
 * compare as one string.
 */
package ard.util.fueltrackerlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RecordViewingTest extends AppTest {

    static String row(ListView list, int position) {
        // Asking the adapter for a view with no recycled one builds the row afresh, without
        // waiting for the list to lay itself out.
        View row = list.getAdapter().getView(position, null, list);
        int[] ids = {R.id.fDate, R.id.fPrice, R.id.fVol, R.id.fLper, R.id.fMPG};
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(((TextView) row.findViewById(id)).getText()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void listsTheRowsNewestFirstAndLeadsOn() {
        vehicle("Civic", "k",
                new String[] {"5-3-15", "20150305", "1.25", "500", "40"},
                new String[] {"9-4-15", "20150409", "1.30", "450", "30"});
        RecordViewing view = start(RecordViewing.class, "Civic");
        ListView list = view.findViewById(R.id.fuel_entries);

        assertEquals("Civic", ((TextView) view.findViewById(R.id.vehicleLabel_text)).getText().toString());
        // Two fill-ups plus the header row.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Date Price Litres L/100 MPG", row(list, 0));
        // The newest date comes first, 9 April before 5 March; 30 litres over 450 km is 6.7 L/100.
        assertEquals("9-4-15 1.3 30.0 6.7 35.2", row(list, 1));
        assertEquals("5-3-15 1.25 40.0 8.0 29.4", row(list, 2));

        view.findViewById(R.id.button_graph).performClick();
        assertEquals("Civic", next(view, FuelDataGraphing.class).getStringExtra("vehicleLabel"));
        // Each click is checked straight after with next, which takes its intent off the started
        // queue, so later checks see only their own screen.
        view.findViewById(R.id.button_home).performClick();
        next(view, TitleScreenActivity.class);
        pickMenu(view, "About & Help");
        next(view, HelpScreen.class);

        // Press and hold a row: the delete menu.
        list.getChildAt(1).performLongClick();
        // The context menu raised by the long press is read from the latest dialog; its one item
        // leads to the delete screen with the label.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Search and Delete", menu.getListView().getAdapter().getItem(0).toString());
        shadowOf(menu.getListView()).performItemClick(0);
        assertEquals("Civic", next(view, SearchAndDelete.class).getStringExtra("vehicleLabel"));
    }

    @Test
    public void graphOfAVehicleWithNoRowsIsRefused() {
        vehicle("Civic", "k");
        RecordViewing view = start(RecordViewing.class, "Civic");

        view.findViewById(R.id.button_graph).performClick();
        assertEquals("No entries to graph yet.", ShadowToast.getTextOfLatestToast());
        // With no fill-ups, the graph button only shows a message and starts nothing.
        assertNull(shadowOf(view).getNextStartedActivity());
    }
}
