package ard.util.fueltrackerlite;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*Search and Delete is a class designed to help the user
 * find and delete rows from the selected vehicle's record table
 * based on two possible search parameters: date and record ID#.  
 * The ID# is the order the rows appear, with the oldest at the top.*/
public class SearchAndDelete extends Activity {
	
	//Declare needed variables.
	String vehicleLabel;
	ArrayList<String> entryData = new ArrayList<String>();
	TextView tvVehicleLabel;
	EditText etInput;
	Button btnSubmit;
	ImageButton btnChangeDate;
	RadioGroup rgQueryType;
	RadioButton rbDate;
	RadioButton rbID;
	/**
	 * True selects a date search, false an ID search; passed straight to deleteRows as the search
	 * mode.
	 */
	boolean dateOrID = true;
	String dateShort = "";
	String dateShortUSA = "";
	/**
	 * Day-first short form, so 5 March 2015 formats as "5-3-15" with no zero padding and a
	 * two-digit year.
	 */
	static final SimpleDateFormat simpleDFshort = new SimpleDateFormat("d-M-yy");
	/**
	 * Month-first short form of the same date, "3-5-15"; used when the vehicle's distance type is
	 * "m".
	 */
	static final SimpleDateFormat simpleDFshortUSA = new SimpleDateFormat("M-d-yy");
	private String dateNumber;

	//date picker variables
	private int mYear, mMonth, mDay;
	/**
	 * Id handed to showDialog and matched in onCreateDialog and onPrepareDialog; the three must
	 * agree.
	 */
	static final int DATE_DIALOG_ID = 999;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//remove the title bar from the screen.
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the window feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search_delete);
		
		//Obtain a reference to all UI labels
		tvVehicleLabel = (TextView) findViewById(R.id.vehicleLabel_text);
		btnSubmit = (Button) findViewById(R.id.button_submit);
		rgQueryType = (RadioGroup) findViewById(R.id.rdbGp1);
		rbDate = (RadioButton) findViewById(R.id.radioDate);
		rbID = (RadioButton) findViewById(R.id.radioID);
		etInput = (EditText) findViewById(R.id.et_deleteParm);
		btnChangeDate = (ImageButton) findViewById(R.id.change_date);

		// set LinearLayout height for short screens
		LinearLayout searchDeleteLayout = (LinearLayout) findViewById(R.id.search_and_delete_display);
		ViewGroup.LayoutParams layoutParams = searchDeleteLayout.getLayoutParams();
		Display display = getWindowManager().getDefaultDisplay();
		Log.d("screen height", String.valueOf(display.getHeight()));
		// Screens under 500 pixels tall get a fixed layout height of 354 (393-39).
		if (display.getHeight() < 500) {
			layoutParams.height = 393-39;
		}
		
		//Assign Intent
		Intent intent = getIntent();
		// May be null if the launching intent omitted the extra; regionChoice and the grid lookup
		// then run on a null label.
		vehicleLabel = intent.getStringExtra("vehicleLabel");
		
		//Update UI for entry form, including setting the chosen font for "LCD" display.
		Typeface LCDFont = Typeface.createFromAsset(getAssets(), "fonts/LCD2U___.TTF");
		tvVehicleLabel.setTypeface(LCDFont);
		tvVehicleLabel.setText(vehicleLabel);
		
		//Load the grid inside the screen so the user has a visual reference
		//for the rows that currently exist.
		loadVehicleDataGridSD(vehicleLabel); 

		// get the current date
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
			
		//Similar to RecordEntry, a date entry field/toggle.  When triggered, 
		//show the date picker.
		btnChangeDate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});
		
		//Layout with radio buttons for date vs. ID.
		rgQueryType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){  

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				//points to flip for date vs. ID used here is dateOrID (boolean)
				//Everything defaults toward date; it is only false while
				//the ID radio button is set.
				dateOrID = !rbID.isChecked();
			}
		});
	}
	
	//Launch date dialog when specific button is pressed.
	@Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case DATE_DIALOG_ID:
            // Built once per id and reused; later openings go through onPrepareDialog instead.
            return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
        }
        return null;
    }
     
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
        case DATE_DIALOG_ID:
            ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
            break;
        }
    }
      
    //Listener to retrieve information from the date picker once a date
    //has been chosen.
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {           
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    mYear = year;
                     mMonth = monthOfYear;
                     mDay = dayOfMonth;
                     // The picker's month is 0-based, so updateDisplay adds one before showing it.
                     updateDisplay();
                }
            };
            

	//Update the display/field with the selected date
    private void updateDisplay() {
    	
    		//Needed, as the date picker starts at 0 for January etc.  
    		//Thus, have to add one.
    		if(regionChoice(vehicleLabel)) {
    			//US date - 0 adjusted month, day, year
    			etInput.setText(new StringBuilder()
    				.append(mMonth+1).append("-")
    				.append(mDay).append("-")
    				.append(mYear).append(" "));
    		} else { //Default to UK/Metric style
    			// Day-first text, e.g. 5 March 2015 shows as "5-3-2015 " with a trailing space;
    			// this text is only what the user sees.
    			etInput.setText(new StringBuilder()
    				.append(mDay).append("-")
    				.append(mMonth + 1).append("-")
    				.append(mYear).append(" "));
    		}	
    		
    		// The short date strings used for deletion are rebuilt here, so a date search finds
    		// nothing until a date has been picked.
    		Calendar tempCal = Calendar.getInstance();
			tempCal.set(mYear, mMonth, mDay);
			dateShort = simpleDFshort.format(tempCal.getTime());
			dateShortUSA = simpleDFshortUSA.format(tempCal.getTime());
    	
    }

	//Populate the grid in the lower half of the screen with information about
	//the records for the vehicle that currently exist in the vehicle's
	//record table.  The user can use that information to know what rows will be
	//deleted if they use the delete function.
	private void loadVehicleDataGridSD(String vehicleLabel) {
		GridView gridList = (GridView) findViewById(R.id.gridDelete);
		DatabaseHandler db = DatabaseHandler.getInstance(getApplicationContext());
		List<String> fuelDataRows = db.getFuelDataRowsSD(db.getVehicleID(vehicleLabel));
		ArrayAdapter<String> gridAdapter = new ArrayAdapter<String>(this, 
				R.layout.grid_item, R.id.grid_item_text, fuelDataRows);
		gridList.setAdapter(gridAdapter);
		gridList.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
	}
	
	//Perform search and delete based on the parameters passed to the query.
	//After the delete is finished, return the user to the viewing screen.
	public void submitDeleteQuery(View view) {
		Intent intent = getIntent();
		String vehicleLabel = intent.getStringExtra("vehicleLabel");
		Intent intentSD = new Intent(getApplicationContext(), RecordViewing.class);
		intentSD.putExtra("vehicleLabel", vehicleLabel);
		DatabaseHandler db = DatabaseHandler.getInstance(getApplicationContext());
		String entryField = "";
		
		//Determine if the search and delete was by date or ID, and flip the
		//variable that will be used in the query to delete the proper records.
		if(rbDate.isChecked()){
			// Picks the date string in the same order the vehicle's region stores it; a mismatch
			// would match no rows.
			if(regionChoice(vehicleLabel)) { 
				entryField = dateShortUSA;
			} else {
				entryField = dateShort;
			}
		} else {
			// For an ID search the typed text goes to the query unchecked.
			entryField = etInput.getText().toString();
		}
		
		// An empty entry deletes nothing and still returns to the viewing screen.
		if(entryField.length() != 0 && entryField != null) {
			db.deleteRows(vehicleLabel, dateOrID, entryField);		
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0); //used to hide soft keyboard
			// The viewing screen is started fresh with the label so its data reloads after the
			// delete.
			startActivity(intentSD);
		} else {
			Toast.makeText(getApplicationContext(), "Nothing given to search and delete, returning to viewing screen.", Toast.LENGTH_SHORT).show();
			startActivity(intentSD);
		}
		//If we end up with any multi-row delete methods coming about, this will need to reference the dateOrID variable    
	}
	
	//Region choice: simple true/false depending on whether US or Metric method chosen when adding
	//the vehicle.
	private boolean regionChoice(String vehicleLabel) {
		DatabaseHandler db = DatabaseHandler.getInstance(getApplicationContext());
		String distanceType = db.getDistanceType(db.getVehicleID(vehicleLabel));
		// Only the exact value "m" counts as US style; any other value, including empty, falls to
		// day-first order.
		return distanceType.equals("m"); 
	}
}
