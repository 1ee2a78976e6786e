package ard.util.fueltrackerlite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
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

		vehicleLabel = getIntent().getStringExtra("vehicleLabel");

		//Set the chosen font for "LCD" display.
		Typeface LCDFont = Typeface.createFromAsset(getAssets(), "fonts/LCD2U___.TTF");
		tvVehicleLabel.setTypeface(LCDFont);
		tvVehicleLabel.setText(vehicleLabel);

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
				// isVehicleEmpty answers true when the vehicle has rows.
				if (DatabaseHandler.getInstance(getApplicationContext()).isVehicleEmpty(vehicleLabel)) {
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

		for (int i = 0; i + 8 <= fueldata.size(); i += 8) {
			entries.add(new FuelEntry(fueldata.get(i), fueldata.get(i + 1), fueldata.get(i + 2), fueldata.get(i + 3),
					fueldata.get(i + 4), fueldata.get(i + 5), fueldata.get(i + 6), fueldata.get(i + 7)));
		}
		lvFuelEntries.setAdapter(new FuelDataAdapter(this, entries));
	}

	//****** START MENU CODE *********************************************************************
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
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
		menu.add(0, 3, 0, "About & Help");
	}

	private boolean MenuChoice(MenuItem item) {
		Intent i;

		switch (item.getItemId()) {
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
		return false;
	}
	//****** END MENU CODE *********************************************************************

}
