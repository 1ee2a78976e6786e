package ard.util.fueltrackerlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DatabaseHandler extends SQLiteOpenHelper{

    // table vehicle names and attribute names
    private static final String TABLE_LABELS = "labels";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String FIELD_DISTTYPE = "distance_type";

    // table fuel_data and attribute names
    private static final String TABLE_FUELDATA = "fuel_data";
    private static final String KEY_ENTRY = "entry_id";
    private static final String FIELD_VEHICLEID = "vehicle_id";
    private static final String FIELD_DATENUMBER = "date_number";
    private static final String FIELD_DATE = "date";
    private static final String FIELD_FTYPE = "fuel_type";
    private static final String FIELD_BRAND = "brand";
    private static final String FIELD_PRICE = "price";
    private static final String FIELD_KMS = "kms";
    private static final String FIELD_LITRES = "litres";
    private static final String FIELD_LPER = "l_per";
    private static final String FIELD_MPG = "mpg";

    private static final String DATABASE_NAME = "vehicleDatabase";
    private static final String[] fuelDataDisplayCols = {
            FIELD_DATE,FIELD_FTYPE,FIELD_BRAND,FIELD_PRICE,FIELD_KMS,FIELD_LITRES,
            FIELD_LPER,FIELD_MPG
    };
    private static final String[] fuelDataDisplayColsSD = {
            KEY_ENTRY,FIELD_DATE,FIELD_FTYPE,FIELD_BRAND,FIELD_PRICE,FIELD_KMS,FIELD_LITRES
    };

    // Creates a class singleton
    private static DatabaseHandler mInstance = null;

    /**
     * Raising this number triggers onUpgrade, which wipes all existing data.
     */
    private static final int DATABASE_VERSION = 4;

    /**
     * This lazy singleton is not synchronized, so the first calls are expected to come from a
     * single thread.
     */
    public static DatabaseHandler getInstance(Context ctx) {
        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (mInstance == null) {
            mInstance = new DatabaseHandler(ctx.getApplicationContext());
        }
        return mInstance;
    }
    /**
     * Constructor should be private to prevent direct instantiation.
     * make call to static method "getInstance()" instead.
     */
    private DatabaseHandler(Context ctx) {
        super(ctx,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_VEHICLE_LABELS_TABLE = "CREATE TABLE " + TABLE_LABELS + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT, "
                + FIELD_DISTTYPE + " TEXT" + ")";
        db.execSQL(CREATE_VEHICLE_LABELS_TABLE);

        String CREATE_FUEL_DATA_TABLE = "CREATE TABLE " + TABLE_FUELDATA + "("
                + KEY_ENTRY + " INTEGER PRIMARY KEY,"
                + FIELD_VEHICLEID + " INTEGER," + FIELD_DATE + " TEXT,"
                + FIELD_DATENUMBER + " REAL,"
                + FIELD_FTYPE + " TEXT,"
                + FIELD_BRAND + " TEXT,"
                + FIELD_PRICE + " REAL,"
                + FIELD_KMS + " REAL,"
                + FIELD_LITRES + " REAL,"
                + FIELD_LPER + " REAL,"
                + FIELD_MPG + " REAL" + ")";
        db.execSQL(CREATE_FUEL_DATA_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping old tables
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LABELS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FUELDATA);

        // Creating tables again
        onCreate(db);
    }

    /**
     * Storing new vehicle name
     * Store entered vehicle name
     * */
    public void insertLabel(String vehicleName, String distanceType) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAME, vehicleName); // Vehicle Name
        values.put(FIELD_DISTTYPE,distanceType); // Distance type for vehicle

        // Insert Row
        db.insert(TABLE_LABELS, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Storing fuel data for vehicle
     * Inserting a row based on specified columns
     * */
    public void insertFuelData(ArrayList<String> col) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        boolean distanceType ; // distance type, True = Miles


        // import additional data of l_per and mpg into the fuel_data Table
        int vehicleID =  getVehicleID(col.get(0));
        // The stored "m" flag decides whether inputs are treated as miles and gallons.
        distanceType = getDistanceType(vehicleID).equals("m");

        // This will need to be parsed
        String fDate = col.get(1);
        double dateNum = Double.parseDouble(col.get(2));
        String type = col.get(3);
        String brand = col.get(4);
        double price = Double.parseDouble(col.get(5));
        double kms = Double.parseDouble(col.get(6));
        double litres = Double.parseDouble(col.get(7));
        double l_per ;
        double mpg ;
        double dist ;
        double fuel;

        // Convert to Metric distance first, if provided in miles
        if (distanceType)
        {
            // Miles are turned into kilometres and US gallons into litres, so both ratios below
            // work in metric. For example, 100 miles is about 160.9 km.
            dist = kms/0.62137;
            fuel = litres * 3.78541;
        }
        else{
            dist = kms;
            fuel = litres;
        }

        // calculate mpg and l_per; a decimal point whatever the locale, so SQLite reads a number
        DecimalFormat df = new DecimalFormat("###.#", DecimalFormatSymbols.getInstance(Locale.US));

        // Litres per 100 km is 100 divided by km per litre. For example, 500 km on 40 litres gives
        // 12.5 km/l, which is 8.0 L/100.
        l_per = 100.0/(dist/fuel);
        // A zero fuel amount makes this ratio infinite, or NaN when the distance is also zero. No
        // guard is applied before formatting.
        mpg = (dist/fuel)*2.35;

        /* Inserted entries into the table
        *  The autoincrement ID column is not included
        * */

        values.put(FIELD_VEHICLEID,vehicleID);
        values.put(FIELD_DATE, fDate); // date
        values.put(FIELD_DATENUMBER, dateNum); // date number
        values.put(FIELD_FTYPE, type); // fuel type
        values.put(FIELD_BRAND, brand); // fuel brand
        values.put(FIELD_PRICE, price); // price
        // The raw values are stored in the vehicle's own units, not the converted metric figures.
        values.put(FIELD_KMS, kms); // km or miles
        values.put(FIELD_LITRES, litres); // litres or gallons
        // The formatted values are stored as text with at most one decimal place, for example "8"
        // or "29.4". The column affinity is REAL, so SQLite may convert numeric text back to a
        // number.
        values.put(FIELD_LPER,df.format(l_per)); // l/100km
        values.put(FIELD_MPG,df.format(mpg)); // mpg

        // Insert values
        db.insert(TABLE_FUELDATA,null, values);

        db.close();
    }

    /**
     * Import fuel data from backup file for use by vehicle
     * Inserting a row based on specified columns
     * */
    public void importFuelData(ArrayList<String> listCol) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        // Import fuel data based on index
        int vehicleID =  getVehicleID(listCol.get(0));
        String fDate = listCol.get(1).trim();
        double dateNum = Double.parseDouble(listCol.get(2));
        String type = listCol.get(3).trim();
        String brand = listCol.get(4).trim();
        double price = Double.parseDouble(listCol.get(5));
        double kms = Double.parseDouble(listCol.get(6));
        double litres = Double.parseDouble(listCol.get(7));
        double l_per = Double.parseDouble(listCol.get(8));
        double mpg = Double.parseDouble(listCol.get(9));

        // Inserted entries into the table
        values.put(FIELD_VEHICLEID,vehicleID);
        values.put(FIELD_DATE, fDate); // date
        values.put(FIELD_DATENUMBER, dateNum); // date number
        values.put(FIELD_FTYPE, type); // fuel type
        values.put(FIELD_BRAND, brand); // fuel brand
        values.put(FIELD_PRICE, price); // price
        values.put(FIELD_KMS, kms); // km or miles
        values.put(FIELD_LITRES, litres); // litres or gallons
        values.put(FIELD_LPER,l_per); // l/100km
        values.put(FIELD_MPG,mpg); // mpg

        // Insert values
        db.insert(TABLE_FUELDATA,null, values);

        db.close();
    }

    /**
     * Retrieve all the labels (Vehicle names) from the SQLite db
     * */
    public List<String> getAllLabels(){
        List<String> labels = new ArrayList<String>();

        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_LABELS;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Column index 1 is the name column, based on the column order set in onCreate.
                labels.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }

        // closing connection
        cursor.close();
        db.close();

        // returning labels
        return labels;
    }

    /**
     * Remove the rows of a vehicle matching either a date pattern or an entry id
     * */
    public void deleteRows(String vehicleName, boolean dateFlag, String idDate) {
        SQLiteDatabase db = this.getWritableDatabase();
        int vehicleID = getVehicleID(vehicleName);

        String sql = "";
        if (dateFlag){
            // A date flag means idDate is matched with LIKE, so the caller may pass % or _
            // wildcards to delete several rows. Otherwise idDate is compared with the entry id.
            sql = String.format(FIELD_VEHICLEID + " = "+ String.valueOf(vehicleID) + " AND "+ FIELD_DATE +" LIKE ? ");
            db.delete(TABLE_FUELDATA, sql, new String[] {idDate});
        } else {
            sql = FIELD_VEHICLEID + " = " + String.valueOf(vehicleID) + " AND "+ KEY_ENTRY +" = ?";
            db.delete(TABLE_FUELDATA, sql, new String[] {idDate});
        }
        db.close();
    }

    /**
     * Get all the fuel_data rows for the vehicle, including autoincrement ID
     * */
    public List<String> getFuelDataRowsSD(int vehicleID){
        List<String> fuelDataRows = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();

        boolean distanceType = getDistanceType(vehicleID).equals("m");

        Cursor cursor = db.query(TABLE_FUELDATA, fuelDataDisplayColsSD,
                 " vehicle_id=? ", new String[] { String.valueOf(vehicleID) },
                 null, null, FIELD_DATENUMBER + " DESC");

        // Add Headers into the first row of list
        fuelDataRows.add("Row ID");
        fuelDataRows.add("Date");
        fuelDataRows.add("Type");
        fuelDataRows.add("Brand");
        fuelDataRows.add("Price");
        fuelDataRows.add("Dist");
        if (distanceType) {
            fuelDataRows.add("Gal");
        } else
        {fuelDataRows.add("Litres");}

        // looping through all rows and adding to list
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            fuelDataRows.add(String.valueOf(cursor.getInt(cursor.getColumnIndex(KEY_ENTRY))));
            fuelDataRows.add(cursor.getString(cursor.getColumnIndex(FIELD_DATE)));
            fuelDataRows.add(cursor.getString(cursor.getColumnIndex(FIELD_FTYPE)));
            fuelDataRows.add(cursor.getString(cursor.getColumnIndex(FIELD_BRAND)));
            fuelDataRows.add(String.valueOf(cursor.getDouble(cursor.getColumnIndex(FIELD_PRICE))));
            fuelDataRows.add(String.valueOf(cursor.getDouble(cursor.getColumnIndex(FIELD_KMS))));
            fuelDataRows.add(String.valueOf(cursor.getDouble(cursor.getColumnIndex(FIELD_LITRES))));
            cursor.moveToNext();
        }

        // closing connection
        cursor.close();
        db.close();

        return fuelDataRows;
    }

    /**
     * Retrieve all the fuel_data rows for the vehicle
     * */
    public List<String> getFuelDataRows(int vehicleID){
        List<String> fuelDataRows = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();

        boolean distanceType = getDistanceType(vehicleID).equals("m");

        Cursor cursor = db.query(TABLE_FUELDATA, fuelDataDisplayCols,
                 " vehicle_id=? ", new String[] { String.valueOf(vehicleID) },
                 null, null, FIELD_DATENUMBER + " DESC");

        // Add Headers into the first row of list
        fuelDataRows.add("Date");
        fuelDataRows.add("Type");
        fuelDataRows.add("Brand");
        fuelDataRows.add("Price");
        fuelDataRows.add("Dist");
        if (distanceType) {
            fuelDataRows.add("Gal");
        } else
        {fuelDataRows.add("Litres");}

        fuelDataRows.add("L/100");
        fuelDataRows.add("MPG");

        // looping through all rows and adding to list
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            fuelDataRows.add(cursor.getString(cursor.getColumnIndex(FIELD_DATE)));
            fuelDataRows.add(cursor.getString(cursor.getColumnIndex(FIELD_FTYPE)));
            fuelDataRows.add(cursor.getString(cursor.getColumnIndex(FIELD_BRAND)));
            fuelDataRows.add(String.valueOf(cursor.getDouble(cursor.getColumnIndex(FIELD_PRICE))));
            fuelDataRows.add(String.valueOf(cursor.getDouble(cursor.getColumnIndex(FIELD_KMS))));
            fuelDataRows.add(String.valueOf(cursor.getDouble(cursor.getColumnIndex(FIELD_LITRES))));
            fuelDataRows.add(String.valueOf(cursor.getDouble(cursor.getColumnIndex(FIELD_LPER))));
            fuelDataRows.add(String.valueOf(cursor.getDouble(cursor.getColumnIndex(FIELD_MPG))));
            cursor.moveToNext();
        }

        // closing connection
        cursor.close();
        db.close();

        return fuelDataRows;
    }

    /**
     * Delete vehicle and its fuel data
     * **/

    public void deleteVehicle(String vehicleName) {
        SQLiteDatabase db = this.getWritableDatabase();
        int vehicleID = getVehicleID(vehicleName);

        try {
            // Fuel rows are removed before the label, so no rows are left pointing at a missing
            // vehicle id.
            db.delete(TABLE_FUELDATA, FIELD_VEHICLEID + " = ?",new String[] { String.valueOf(vehicleID) });
            db.delete(TABLE_LABELS, KEY_ID + " = ?",new String[] { String.valueOf(vehicleID) });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Returns true if the vehicle has any fuel data rows
     * */
    public boolean vehicleHasFuelData(String vehicleName){
        boolean hasRows = false;
        SQLiteDatabase db = this.getWritableDatabase();
        int vehicleID = getVehicleID(vehicleName);

        try {
            Cursor cursor = db.query(TABLE_FUELDATA, fuelDataDisplayCols,
                    " vehicle_id=? ", new String[] { String.valueOf(vehicleID) },
                    null, null, FIELD_DATENUMBER + " DESC");

            if (cursor.getCount() > 0) {
                hasRows = true;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

        return hasRows;
    }

    /*** Utility Functions **/

    /**
     * Get vehicle ID based on the name
     */
    public int getVehicleID(String vehicleName) {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT "+ KEY_ID + " FROM "+ TABLE_LABELS + " WHERE " + KEY_NAME + " = ? ";

        Cursor cursor = db.rawQuery(selectQuery,
                new String[] {vehicleName});

        cursor.moveToFirst();

        int vehicleID = cursor.getInt(cursor.getColumnIndex(KEY_ID));

        cursor.close();
        return vehicleID;
    }

    /**
     * Select the distance type of a vehicle, "m" for miles or "k" for kilometres
     * */
    public String getDistanceType(int vehicleID){
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT "+ FIELD_DISTTYPE + " FROM "+ TABLE_LABELS + " WHERE " + KEY_ID + " = ? ";

        Cursor cursor = db.rawQuery(selectQuery,
                new String[] {String.valueOf(vehicleID)});

        cursor.moveToFirst();

        String result = cursor.getString(cursor.getColumnIndex(FIELD_DISTTYPE));
        cursor.close();

        return result;
    }


}
