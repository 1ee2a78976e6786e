package ard.util.fueltrackerlite;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/*Record Entry lets the user add a fill-up to the chosen vehicle's
 * record table: the date, fuel type and brand, price, distance and volume.*/
public class RecordEntry extends Activity {

	//Spinner choices: one pair for a vehicle in miles (US), one for the others.
	static final String[] FUEL_TYPES = {"Unleaded 91", "Unleaded 95", "Unleaded 98", "Diesel", "LPG"};
	/**
	 * The US choices apply only to a vehicle stored with distance type "m". The chosen text is
	 * saved into the row as it stands, so index 2 here saves "Premium".
	 */
	static final String[] FUEL_TYPES_USA = {"Regular", "Mid-Grade", "Premium", "Diesel", "E85"};
	static final String[] FUEL_BRANDS = {"BP", "Shell", "Esso", "Total", "Other"};
	static final String[] FUEL_BRANDS_USA = {"Chevron", "Exxon", "Mobil", "Shell", "Other"};

	/**
	 * The date number that rows sort by, e.g. 20150305 for 5 March 2015.
	 */
	static final SimpleDateFormat DATE_NUMBER = new SimpleDateFormat("yyyyMMdd");

	//Declare needed variables.
	String vehicleLabel;
	/**
	 * True only when the vehicle's distance type is "m". It picks both the spinner choices and the
	 * month-first date text.
	 */
	boolean usa;
	TextView tvVehicleLabel;
	EditText etDate;
	EditText etPrice;
	EditText etKms;
	EditText etLitres;
	ImageButton btnChangeDate;
	Spinner spinnerFType;
	Spinner spinnerBrand;
	Button btnSave;

	//date picker variables
	private int mYear, mMonth, mDay;

	/**
	 * The stored short date text, in the form SearchAndDelete deletes by; month first for a
	 * vehicle in miles.
	 */
	static SimpleDateFormat shortDate(boolean usa) {
		return usa ? SearchAndDelete.simpleDFshortUSA : SearchAndDelete.simpleDFshort;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//remove the title bar from the screen.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_record_entry);

		//Obtain a reference to all UI labels
		tvVehicleLabel = (TextView) findViewById(R.id.vehicleLabel_text);
		etDate = (EditText) findViewById(R.id.et_date);
		btnChangeDate = (ImageButton) findViewById(R.id.change_date);
		spinnerFType = (Spinner) findViewById(R.id.spinner_ftype);
		spinnerBrand = (Spinner) findViewById(R.id.spinner_brand);
		etPrice = (EditText) findViewById(R.id.et_price);
		etKms = (EditText) findViewById(R.id.et_kms);
		etLitres = (EditText) findViewById(R.id.et_litres);
		btnSave = (Button) findViewById(R.id.button_save);

		vehicleLabel = getIntent().getStringExtra("vehicleLabel");
		DatabaseHandler db = DatabaseHandler.getInstance(getApplicationContext());
		// Any distance type other than "m" gets the non-US fuel types, brands and day-first dates.
		usa = db.getDistanceType(db.getVehicleID(vehicleLabel)).equals("m");

		//Update UI for entry form, including setting the chosen font for "LCD" display.
		Typeface LCDFont = Typeface.createFromAsset(getAssets(), "fonts/LCD2U___.TTF");
		tvVehicleLabel.setTypeface(LCDFont);
		tvVehicleLabel.setText(vehicleLabel);

		// Each spinner shows its list's first entry until the user picks another.
		loadSpinner(spinnerFType, usa ? FUEL_TYPES_USA : FUEL_TYPES);
		loadSpinner(spinnerBrand, usa ? FUEL_BRANDS_USA : FUEL_BRANDS);

		// The date starts as today.
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		// Calendar months start at 0, as DatePickerDialog expects, so March is 2.
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateDisplay();

		btnChangeDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker opens on the date already chosen, not on today.
				new DatePickerDialog(RecordEntry.this, mDateSetListener, mYear, mMonth, mDay).show();
			}
		});

		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveEntry();
			}
		});
	}

	private void loadSpinner(Spinner spinner, String[] choices) {
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, choices);
		dataAdapter.setDropDownViewResource(R.layout.ft_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);
	}

	//Listener to retrieve information from the date picker once a date
	//has been chosen.
	private DatePickerDialog.OnDateSetListener mDateSetListener =
			new DatePickerDialog.OnDateSetListener() {
				// monthOfYear also starts at 0, so it is kept as given with no shift.
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					mYear = year;
					mMonth = monthOfYear;
					mDay = dayOfMonth;
					updateDisplay();
				}
			};

	//Show the chosen date in the form it is stored.
	private void updateDisplay() {
		// For a vehicle in miles, 5 March 2015 shows as "3-5-15". This text is what gets stored
		// and later matched when deleting by date.
		etDate.setText(shortDate(usa).format(chosenDate().getTime()));
	}

	private Calendar chosenDate() {
		// The current time of day stays in the calendar; both date formats drop it.
		Calendar tempCal = Calendar.getInstance();
		tempCal.set(mYear, mMonth, mDay);
		return tempCal;
	}

	//Store the fill-up and return to the viewing screen; price, distance
	//and volume must all be given.
	private void saveEntry() {
		String price = etPrice.getText().toString();
		String kms = etKms.getText().toString();
		String litres = etLitres.getText().toString();

		// Only an empty field is refused. The text is not parsed as a number here.
		if (price.length() == 0 || kms.length() == 0 || litres.length() == 0) {
			// Returning here keeps the user on this screen with the entered text intact.
			Toast.makeText(getApplicationContext(), "Please enter price, distance and volume", Toast.LENGTH_SHORT).show();
			return;
		}

		// Columns in the order insertFuelData reads them.
		DatabaseHandler.getInstance(getApplicationContext()).insertFuelData(new ArrayList<String>(Arrays.asList(
				vehicleLabel, etDate.getText().toString(), DATE_NUMBER.format(chosenDate().getTime()),
				spinnerFType.getSelectedItem().toString(), spinnerBrand.getSelectedItem().toString(),
				price, kms, litres)));

		// A fresh viewing screen is started, so its list includes the new row. This screen is not
		// finished.
		Intent intentRV = new Intent(getApplicationContext(), RecordViewing.class);
		intentRV.putExtra("vehicleLabel", vehicleLabel);
		startActivity(intentRV);
	}
}
