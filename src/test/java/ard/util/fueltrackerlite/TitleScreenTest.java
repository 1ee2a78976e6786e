package ard.util.fueltrackerlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class TitleScreenTest extends AppTest {

    @Test
    public void firstStartOffersAddNewVehicleWhichGoOpens() {
        // The app starts where the manifest's launcher points.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ard.util.fueltrackerlite");
        assertEquals(TitleScreenActivity.class.getName(), launch.getComponent().getClassName());
        TitleScreenActivity title = start(TitleScreenActivity.class, launch);
        Spinner spinner = title.findViewById(R.id.titleSelectionSpinner);

        assertEquals(1, spinner.getCount());
        assertEquals("Add New Vehicle", spinner.getSelectedItem());
        title.findViewById(R.id.button_go).performClick();
        next(title, AddVehicleActivity.class);

        title.findViewById(R.id.button_ard_logo).performClick();
        // Matching with contains lets the toast hold more text than the year.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("© 2015"));
        pickMenu(title, "About & Help");
        next(title, HelpScreen.class);
    }

    @Test
    public void goOnAVehicleOpensItsRecords() {
        db().insertLabel("Add New Vehicle", "");
        vehicle("Civic", "k");
        TitleScreenActivity title = start(TitleScreenActivity.class, (String) null);
        Spinner spinner = title.findViewById(R.id.titleSelectionSpinner);

        // The two items are the add entry and the Civic, so selecting index 1 picks the vehicle.
        assertEquals(2, spinner.getCount());
        spinner.setSelection(1);
        title.findViewById(R.id.button_go).performClick();
        assertEquals("Civic", next(title, RecordViewing.class).getStringExtra("vehicleLabel"));
    }
}
