/*
 * Checks the delete screen for a miles vehicle, deleting first by a picked date and then by a
 * typed row id, and checks that submitting with nothing entered deletes nothing and returns to the
 * viewing screen.
 */
package ard.util.fueltrackerlite;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchAndDeleteTest extends AppTest {

    /**
     * getFuelDataRowsSD gives seven strings a row, header first, so 21 strings make 21 / 7 - 1 = 2
     * fill-ups.
     */
    int rows(String vehicle) {
        return db().getFuelDataRowsSD(db().getVehicleID(vehicle)).size() / 7 - 1;
    }

    @Test
    public void deletesByPickedDateOrByTypedRowId() {
        vehicle("Truck", "m",
                new String[] {"3-5-15", "20150305", "2.10", "300", "10"},
                new String[] {"4-9-15", "20150409", "2.20", "250", "9"},
                new String[] {"5-1-15", "20150501", "2.30", "280", "9"});
        SearchAndDelete delete = start(SearchAndDelete.class, "Truck");

        // A miles vehicle keeps its dates month first: 5 March 2015 is "3-5-15".
        pickDate(delete, 2015, 2, 5);
        // The picked date shows a four-digit year and a trailing space, yet it still removes the
        // row stored as 3-5-15.
        assertEquals("3-5-2015 ", ((EditText) delete.findViewById(R.id.et_deleteParm)).getText().toString());
        delete.findViewById(R.id.button_submit).performClick();
        assertEquals("Truck", next(delete, RecordViewing.class).getStringExtra("vehicleLabel"));
        assertEquals(2, rows("Truck"));

        delete = start(SearchAndDelete.class, "Truck");
        delete.findViewById(R.id.radioID).performClick();
        ((EditText) delete.findViewById(R.id.et_deleteParm)).setText("3");
        // Id 3 is the third fill-up stored; with the first already gone by date, only row id 2
        // should remain.
        delete.findViewById(R.id.button_submit).performClick();
        next(delete, RecordViewing.class);
        assertEquals("[Row ID, Date, Type, Brand, Price, Dist, Gal, 2, 4-9-15, Regular, Shell, 2.2, 250.0, 9.0]",
                db().getFuelDataRowsSD(db().getVehicleID("Truck")).toString());
    }

    @Test
    public void nothingGivenDeletesNothingAndReturns() {
        vehicle("Civic", "k", new String[] {"5-3-15", "20150305", "1.25", "500", "40"});
        SearchAndDelete delete = start(SearchAndDelete.class, "Civic");

        delete.findViewById(R.id.button_submit).performClick();
        assertEquals("Nothing given to search and delete, returning to viewing screen.", ShadowToast.getTextOfLatestToast());
        next(delete, RecordViewing.class);
        assertEquals(1, rows("Civic"));
    }
}
