package ard.util.fueltrackerlite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*Record Viewing shows the chosen vehicle's fuel records, newest first,
 * and leads on to adding, graphing and deleting them.*/
public class RecordViewing extends Activity {

	String vehicleLabel;
	TextView tvVehicleLabel;
	ListView lvFuelEntries;
	Button btnAddNewEntry;
	Button btnGraph;
	Button btnHome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//remove the title bar from the screen.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_record_viewing);

		//Obtain a reference to all UI labels
		tvVehicleLabel = (TextView) findViewById(R.id.vehicleLabel_text);
		lvFuelEntries = (ListView) findViewById(R.id.fuel_entries);
		btnAddNewEntry = (Button) findViewById(R.id.button_addNewEntry);
		btnGraph = (Button) findViewById(R.id.button_graph);
		btnHome = (Button) findViewById(R.id.button_home);

		// Every database lookup on this screen goes by this label.
		vehicleLabel = getIntent().getStringExtra("vehicleLabel");

		//Set the chosen font for "LCD" display.
		Typeface LCDFont = Typeface.createFromAsset(getAssets(), "fonts/LCD2U___.TTF");
		tvVehicleLabel.setTypeface(LCDFont);
		tvVehicleLabel.setText(vehicleLabel);

		// The list is filled once here; importData fills it again itself.
		loadVehicleData(vehicleLabel);

		//Press and hold on a row brings up the delete menu.
		registerForContextMenu(lvFuelEntries);

		btnAddNewEntry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentEntry = new Intent(getApplicationContext(), RecordEntry.class);
				intentEntry.putExtra("vehicleLabel", vehicleLabel);
				startActivity(intentEntry);
			}
		});

		btnGraph.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checking for rows first means the graph screen is only opened when there is
				// something to plot.
				if (DatabaseHandler.getInstance(getApplicationContext()).vehicleHasFuelData(vehicleLabel)) {
					Intent intentGraph = new Intent(getApplicationContext(), FuelDataGraphing.class);
					intentGraph.putExtra("vehicleLabel", vehicleLabel);
					startActivity(intentGraph);
				} else {
					Toast.makeText(getApplicationContext(), "No entries to graph yet.", Toast.LENGTH_SHORT).show();
				}
			}
		});

		btnHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), TitleScreenActivity.class));
			}
		});
	}

	//Fill the list with the vehicle's rows, eight strings each, header row first.
	private void loadVehicleData(String vLabel) {
		DatabaseHandler db = DatabaseHandler.getInstance(getApplicationContext());
		List<String> fueldata = db.getFuelDataRows(db.getVehicleID(vLabel));
		ArrayList<FuelEntry> entries = new ArrayList<FuelEntry>();

		// Eight strings make one row, and the first eight are the header. A vehicle with no
		// fill-ups still returns those eight, so the list shows just the header. A trailing group
		// of fewer than eight is dropped.
		for (int i = 0; i + 8 <= fueldata.size(); i += 8) {
			entries.add(new FuelEntry(fueldata.get(i), fueldata.get(i + 1), fueldata.get(i + 2), fueldata.get(i + 3),
					fueldata.get(i + 4), fueldata.get(i + 5), fueldata.get(i + 6), fueldata.get(i + 7)));
		}
		lvFuelEntries.setAdapter(new FuelDataAdapter(this, entries));
	}

	//The vehicle's backup file, used by both export and import.
	private File backupFile() {
		// The file is named after the vehicle label in the app's own external files folder. Export
		// overwrites it and import reads it.
		return new File(getExternalFilesDir(null), vehicleLabel + ".csv");
	}

	//Write the vehicle's rows to its backup file, one line a row, in the
	//column order importFuelData reads them.
	private void exportData() {
		DatabaseHandler db = DatabaseHandler.getInstance(getApplicationContext());
		int vehicleID = db.getVehicleID(vehicleLabel);
		List<String> fueldata = db.getFuelDataRows(vehicleID);
		// The date text is parsed back with the format it was stored in, so the date number can be
		// rebuilt. The rows read here hold neither the label nor the date number.
		SimpleDateFormat shortDate = RecordEntry.shortDate(db.getDistanceType(vehicleID).equals("m"));
		File backup = backupFile();

		try {
			PrintWriter out = new PrintWriter(new FileWriter(backup));
			// Starts at 8 to leave out the header row.
			for (int i = 8; i + 8 <= fueldata.size(); i += 8) {
				// A date that does not parse stops the export and shows the error toast.
				String dateNumber = RecordEntry.DATE_NUMBER.format(shortDate.parse(fueldata.get(i)));
				// Each line holds ten fields, e.g.
				// "Truck,3-5-15,20150305,Regular,Shell,2.1,300.0,10.0,7.8,30.0". That is the
				// label, the date text, the date number, then the row's other seven columns.
				out.println(vehicleLabel + "," + fueldata.get(i) + "," + dateNumber + ","
						+ TextUtils.join(",", fueldata.subList(i + 1, i + 8)));
			}
			out.close();
			Toast.makeText(getApplicationContext(), "Data exported to " + backup.getPath(), Toast.LENGTH_LONG).show();
		} catch (IOException | ParseException e) {
			Toast.makeText(getApplicationContext(), "Could not export data: " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	//Append the rows of the vehicle's backup file, then reload the list.
	private void importData() {
		DatabaseHandler db = DatabaseHandler.getInstance(getApplicationContext());
		File backup = backupFile();

		try {
			BufferedReader in = new BufferedReader(new FileReader(backup));
			String line;
			while ((line = in.readLine()) != null) {
				// Every comma splits a field, since nothing is quoted; this matches how exportData
				// joins them.
				db.importFuelData(new ArrayList<String>(Arrays.asList(line.split(","))));
			}
			in.close();
		} catch (IOException e) {
			Toast.makeText(getApplicationContext(), "Could not read a backup file at " + backup.getPath(), Toast.LENGTH_LONG).show();
		}
		// The list is reloaded even after a failed read, so it always shows what is in the
		// database.
		loadVehicleData(vehicleLabel);
	}

	//****** START MENU CODE *********************************************************************
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Id 4 is kept apart from the option menu ids 0 to 3, because both menus go through
		// MenuChoice.
		menu.add(0, 4, 0, "Search and Delete");
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return MenuChoice(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		CreateMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return MenuChoice(item);
	}

	private void CreateMenu(Menu menu) {
		menu.setQwertyMode(false);
		menu.add(0, 0, 0, "Import Data");
		menu.add(0, 1, 0, "Export Data");
		menu.add(0, 2, 0, "Delete Vehicle");
		menu.add(0, 3, 0, "About & Help");
	}

	private boolean MenuChoice(MenuItem item) {
		Intent i;

		switch (item.getItemId()) {
		case 0:    //Import Data
			importData();
			return true;
		case 1:    //Export Data
			exportData();
			return true;
		case 2:    //Delete Vehicle, then back to the title screen
			// The vehicle is deleted before the title screen starts, so its spinner no longer
			// lists it.
			DatabaseHandler.getInstance(getApplicationContext()).deleteVehicle(vehicleLabel);
			startActivity(new Intent(getApplicationContext(), TitleScreenActivity.class));
			return true;
		case 3:    //About & Help
			i = new Intent(getApplicationContext(), HelpScreen.class);
			startActivity(i);
			return true;
		case 4:    //Search and Delete
			i = new Intent(getApplicationContext(), SearchAndDelete.class);
			i.putExtra("vehicleLabel", vehicleLabel);
			startActivity(i);
			return true;
		}
		// Ids not handled here return false and are left to the platform.
		return false;
	}
	//****** END MENU CODE *********************************************************************

}
