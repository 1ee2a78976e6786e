package ard.util.fueltrackerlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/** Shared set-up: each test gets a fresh database and starts screens as the app does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void forgetDatabase() throws Exception {
        // The handler is a process-wide singleton; each test's application needs its own.
        Field instance = DatabaseHandler.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    DatabaseHandler db() {
        return DatabaseHandler.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Stores a vehicle and its fill-ups, each given as date, date number, price, distance, volume. */
    void vehicle(String name, String distanceType, String[]... fillUps) {
        db().insertLabel(name, distanceType);
        for (String[] f : fillUps) {
            // Type and brand are fixed at Regular and Shell. The columns follow the order
            // RecordEntry saves them in.
            db().insertFuelData(new ArrayList<String>(Arrays.asList(
                    name, f[0], f[1], "Regular", "Shell", f[2], f[3], f[4])));
        }
    }

    /** Opens the screen's date picker with its calendar button and sets the date there. */
    void pickDate(Activity screen, int year, int month, int day) {
        screen.findViewById(R.id.change_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month starts at 0 here, so 2 is March.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the date-set callback before the test reads the date field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume, so its views are ready to
        // click.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    <T extends Activity> T start(Class<T> screen, String vehicleLabel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // A null label is allowed for screens that never read it.
        return start(screen, intent.putExtra("vehicleLabel", vehicleLabel));
    }

    /** The screen that the given one started last, checked to be of the expected class. */
    Intent next(Activity from, Class<?> expected) {
        // Each call takes one started intent off the queue, so repeated calls check screens in the
        // order they were started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the screen's options menu and picks the item with the given title. */
    boolean pickMenu(Activity screen, String title) {
        // A new menu is built each call, so the item ids come from the screen's own menu code.
        Menu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getTitle().equals(title)) {
                return screen.onOptionsItemSelected(item);
            }
        }
        throw new AssertionError("no menu item " + title);
    }
}
