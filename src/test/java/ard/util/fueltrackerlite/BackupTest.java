/*
 * Covers the viewing screen's menu actions that touch storage: exporting a vehicle's rows to its
 * CSV backup and reading them back, importing with no file present, and deleting a whole vehicle.
 * The checks cover both the database and the screens.
 */
package ard.util.fueltrackerlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class BackupTest extends AppTest {

    @Test
    public void exportedRowsDeletedAfterwardsComeBackOnImport() {
        vehicle("Truck", "m",
                new String[] {"3-5-15", "20150305", "2.10", "300", "10"},
                new String[] {"12-24-15", "20151224", "2.20", "250", "9"});
        RecordViewing view = start(RecordViewing.class, "Truck");
        // The rows are captured as text before export, header row included, so the round trip can
        // be compared exactly.
        String before = db().getFuelDataRows(db().getVehicleID("Truck")).toString();

        pickMenu(view, "Export Data");
        File backup = new File(view.getExternalFilesDir(null), "Truck.csv");
        assertEquals("Data exported to " + backup.getPath(), ShadowToast.getTextOfLatestToast());
        assertTrue(backup.exists());

        // Clears Truck's rows so that what the list holds after import is only what the file
        // brought back; import appends, so rows left here would be doubled.
        db().deleteRows("Truck", true, "%");
        pickMenu(view, "Import Data");
        assertEquals(before, db().getFuelDataRows(db().getVehicleID("Truck")).toString());
        // Three list items: the header row plus the two imported fill-ups.
        assertEquals(3, ((ListView) view.findViewById(R.id.fuel_entries)).getAdapter().getCount());
    }

    @Test
    public void importWithNoBackupFileSaysSo() {
        vehicle("Civic", "k");
        RecordViewing view = start(RecordViewing.class, "Civic");

        pickMenu(view, "Import Data");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not read a backup file at "));
        // Eight strings are the header row alone, so the failed import added no fill-ups.
        assertEquals(8, db().getFuelDataRows(db().getVehicleID("Civic")).size());
    }

    @Test
    public void deleteVehicleRemovesItAndItsRows() {
        // The placeholder label is stored first so it takes the spinner's first position; once
        // Civic is deleted, Truck is at position 1 and the count is 2.
        db().insertLabel("Add New Vehicle", "");
        vehicle("Civic", "k", new String[] {"5-3-15", "20150305", "1.25", "500", "40"});
        vehicle("Truck", "m", new String[] {"3-5-15", "20150305", "2.10", "300", "10"});
        RecordViewing view = start(RecordViewing.class, "Civic");

        pickMenu(view, "Delete Vehicle");
        TitleScreenActivity title = start(TitleScreenActivity.class, next(view, TitleScreenActivity.class));
        Spinner spinner = title.findViewById(R.id.titleSelectionSpinner);
        assertEquals(2, spinner.getCount());
        assertEquals("Truck", spinner.getItemAtPosition(1));
        // Only the other vehicle's row is left.
        assertEquals(1, DatabaseUtils.queryNumEntries(db().getReadableDatabase(), "fuel_data"));
    }
}
