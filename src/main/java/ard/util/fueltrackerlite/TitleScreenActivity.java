package ard.util.fueltrackerlite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.List;

public class TitleScreenActivity extends Activity {
	
	Spinner spinner;
	Button btnAdd;
	Button btnLogo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//remove the title bar from the screen.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_title_screen);
		
		spinner = (Spinner) findViewById(R.id.titleSelectionSpinner);
		btnAdd = (Button) findViewById(R.id.button_go);
		btnLogo = (Button) findViewById(R.id.button_ard_logo);
		
		checkAddNewVehicle();
		loadSpinnerData();

		btnAdd.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        
                        Intent intent = new Intent(getApplicationContext(), AddVehicleActivity.class);
                        Intent intentRV = new Intent(getApplicationContext(), RecordViewing.class);
                        
                        //Trap selected label, and place in intent.
                        String vehicleLabel = spinner.getSelectedItem().toString();
                        intentRV.putExtra("vehicleLabel", vehicleLabel);
                        
                        // Compares by reference, not by content; it matches only while the spinner
                        // returns the same String object it holds at position 0.
                        if(vehicleLabel == spinner.getItemAtPosition(0).toString()) {
                            //Start 'Add vehicle' when the first spinner entry is chosen.
                            startActivity(intent);
                        } else {
                            //Start viewing with chosen vehicle from spinner.
                            startActivity(intentRV);
                        }
                    }
                });
		
		btnLogo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			    // LENGTH_LONG keeps the notice up longer than LENGTH_SHORT.
			    Toast.makeText(getApplicationContext(), "FuelTracker Lite is © 2015 by Sample Software Works", Toast.LENGTH_LONG).show();
			}
		});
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
		// Menu shortcuts use numeric keys rather than letters.
		menu.setQwertyMode(false);
		// Item id 0 is the one MenuChoice matches to open the help screen.
		menu.add(0, 0, 0, "About & Help");
	}

	private boolean MenuChoice(MenuItem item) {

	    switch (item.getItemId()) {
	        case 0:
	            // About screen
	        	Intent intentAbout = new Intent(getApplicationContext(), HelpScreen.class);
	        	startActivity(intentAbout);
	            break;
	    }//end of switch menu items
	    // Returns false even after handling the item, so the call continues to the default menu
	    // handling.
	    return false;
	}
	
	/*If, for some reason, the table is deleted, or if no vehicles are on file, db will add
	 * an 'Add new vehicle' text row upon opening so the user can pick that if there's no
	 * other vehicle in the table already.  This avoids an additional check for an empty database.
	 * Essentially, the user is never allowed to view an empty vehicle list.*/
	private void checkAddNewVehicle() {
		DatabaseHandler db = DatabaseHandler.getInstance(getApplicationContext());
		List<String> vehicleLabels = db.getAllLabels();
		
		if(vehicleLabels.isEmpty()) {
			// Seeds a placeholder row so the spinner is never empty and position 0 acts as the
			// add-vehicle choice.
			db.insertLabel("Add New Vehicle", "");
		}
	}
	
	//Populate spinner with stored vehicle names.
	private void loadSpinnerData() {
		DatabaseHandler db = DatabaseHandler.getInstance(getApplicationContext());
		// Must run after checkAddNewVehicle so the placeholder row is already stored.
		List<String> vehicleLabels = db.getAllLabels();
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, vehicleLabels);
		dataAdapter.setDropDownViewResource(R.layout.ft_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);
	}
	
}
