/*
 * Checks the economy figures that insertFuelData works out and stores with each fill-up, for a
 * kilometre and a miles vehicle, and that they stay plain numbers under a locale that writes
 * decimal commas.
 */
package ard.util.fueltrackerlite;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class DatabaseHandlerTest extends AppTest {

    @Test
    public void insertFuelDataWorksOutEconomyFromKilometresOrFromMilesAndGallons() {
        vehicle("Civic", "k", new String[] {"5-3-15", "20150305", "1.25", "500", "40"});
        vehicle("Truck", "m", new String[] {"3-5-15", "20150305", "2.10", "300", "10"});

        // 500 km on 40 litres; 300 miles on 10 US gallons are 482.8 km on 37.85 litres.
        assertEquals("[5-3-15, Regular, Shell, 1.25, 500.0, 40.0, 8.0, 29.4]",
                db().getFuelDataRows(db().getVehicleID("Civic")).subList(8, 16).toString());
        // For the miles row, L/100 is 37.85 / 482.8 * 100 = 7.84, stored as 7.8, and MPG is 300 /
        // 10 = 30.0; the kilometre row gives 40 / 500 * 100 = 8.0.
        assertEquals("[3-5-15, Regular, Shell, 2.1, 300.0, 10.0, 7.8, 30.0]",
                db().getFuelDataRows(db().getVehicleID("Truck")).subList(8, 16).toString());
    }

    @Test
    public void economyIsStoredAsANumberWhereTheLocaleWritesADecimalComma() {
        Locale before = Locale.getDefault();
        // German formatting writes 8,0; the economy columns, positions 14 and 15, are read back
        // after the old locale is restored.
        Locale.setDefault(Locale.GERMANY);
        try {
            vehicle("Civic", "k", new String[] {"5-3-15", "20150305", "1.25", "500", "40"});
        } finally {
            Locale.setDefault(before);
        }
        assertEquals("[8.0, 29.4]",
                db().getFuelDataRows(db().getVehicleID("Civic")).subList(14, 16).toString());
    }
}
