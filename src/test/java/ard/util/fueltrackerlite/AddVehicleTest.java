/*
 * Drives the vehicle-adding screen on the fresh database AppTest gives each test: a valid name is
 * stored with its distance unit and the app moves on to the title screen, while blank or duplicate
 * names are refused.
 */
package ard.util.fueltrackerlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class AddVehicleTest extends AppTest {

    @Test
    public void storesAMilesVehicleAndReturnsToTheTitleScreen() {
        // The screen needs no vehicle label, so a null extra is passed; the cast selects the
        // String overload of start.
        AddVehicleActivity add = start(AddVehicleActivity.class, (String) null);
        ((EditText) add.findViewById(R.id.vehicleEntryField)).setText("Pickup");
        // Choosing the miles button is what makes the stored distance type "m", as checked below.
        add.findViewById(R.id.radioMiles).performClick();
        add.findViewById(R.id.button_save).performClick();

        next(add, TitleScreenActivity.class);
        assertEquals(Arrays.asList("Pickup"), db().getAllLabels());
        assertEquals("m", db().getDistanceType(db().getVehicleID("Pickup")));
    }

    @Test
    public void blankOrDuplicateNamesAreRefusedAndTheScreenStays() {
        vehicle("Civic", "k");
        AddVehicleActivity add = start(AddVehicleActivity.class, (String) null);
        EditText name = add.findViewById(R.id.vehicleEntryField);

        // A name of spaces only counts as blank, and Civic matches the vehicle stored above; each
        // must leave the typed text, the database and the started-screen queue as they were.
        for (String refused : new String[] {"   ", "Civic"}) {
            name.setText(refused);
            add.findViewById(R.id.button_save).performClick();
            assertEquals("Please enter unique vehicle name", ShadowToast.getTextOfLatestToast());
            assertEquals(refused, name.getText().toString());
            assertNull(shadowOf(add).getNextStartedActivity());
        }
        assertEquals(Arrays.asList("Civic"), db().getAllLabels());
    }
}
