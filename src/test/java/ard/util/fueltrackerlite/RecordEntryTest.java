/*
 * Exercises the fill-up entry screen: a full entry reached from the viewing screen is saved,
 * listed and then deleted by its date, while a form with a field left empty is refused and nothing
 * is stored.
 */
package ard.util.fueltrackerlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordEntryTest extends AppTest {

    static void type(RecordEntry entry, int field, String text) {
        ((EditText) entry.findViewById(field)).setText(text);
    }

    @Test
    public void aFillUpTypedInShowsInTheListAndDeletesByItsDate() {
        vehicle("Truck", "m");
        RecordViewing view = start(RecordViewing.class, "Truck");
        view.findViewById(R.id.button_addNewEntry).performClick();
        // The entry screen starts from the intent the viewing screen fired, so it gets the vehicle
        // label just as the app passes it.
        RecordEntry entry = start(RecordEntry.class, next(view, RecordEntry.class));

        // Calendar months count from zero, so 2 is March; the miles vehicle stores this date month
        // first, as 3-5-15.
        pickDate(entry, 2015, 2, 5);
        ((Spinner) entry.findViewById(R.id.spinner_ftype)).setSelection(2);
        type(entry, R.id.et_price, "3.10");
        type(entry, R.id.et_kms, "300");
        type(entry, R.id.et_litres, "10");
        entry.findViewById(R.id.button_save).performClick();

        view = start(RecordViewing.class, next(entry, RecordViewing.class));
        ListView list = view.findViewById(R.id.fuel_entries);
        // A miles vehicle's header shows Gal where a kilometre vehicle's shows Litres.
        assertEquals("Date Price Gal L/100 MPG", RecordViewingTest.row(list, 0));
        assertEquals("3-5-15 3.1 10.0 7.8 30.0", RecordViewingTest.row(list, 1));
        // Position 2 of the miles fuel-type list is Premium; the brand spinner keeps its first
        // choice.
        assertEquals("[3-5-15, Premium, Chevron]", db().getFuelDataRows(db().getVehicleID("Truck")).subList(8, 11).toString());

        SearchAndDelete delete = start(SearchAndDelete.class, "Truck");
        pickDate(delete, 2015, 2, 5);
        delete.findViewById(R.id.button_submit).performClick();
        // Eight strings left means only the header row remains.
        assertEquals(8, db().getFuelDataRows(db().getVehicleID("Truck")).size());
    }

    @Test
    public void anEmptyFieldIsRefusedAndTheScreenKeepsWhatWasTyped() {
        vehicle("Civic", "k");
        RecordEntry entry = start(RecordEntry.class, "Civic");

        // The date field starts as today, in the day-first short form that a kilometre vehicle
        // stores.
        assertEquals(new SimpleDateFormat("d-M-yy").format(new Date()),
                ((EditText) entry.findViewById(R.id.et_date)).getText().toString());
        type(entry, R.id.et_price, "1.25");
        type(entry, R.id.et_kms, "500");
        entry.findViewById(R.id.button_save).performClick();

        assertEquals("Please enter price, distance and volume", ShadowToast.getTextOfLatestToast());
        assertEquals("500", ((EditText) entry.findViewById(R.id.et_kms)).getText().toString());
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertEquals(8, db().getFuelDataRows(db().getVehicleID("Civic")).size());
    }
}
