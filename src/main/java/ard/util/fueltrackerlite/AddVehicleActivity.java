/*
 * Screen where the user names a new vehicle and chooses miles or kilometres. It stores the vehicle
 * through the shared DatabaseHandler and then opens the title screen. All the work happens in the
 * save button's listener: it reads the name and rejects a blank or already-used name with a toast.
 * Otherwise it inserts the name with its distance code, clears the field, hides the soft keyboard
 * and starts TitleScreenActivity.
 */
package ard.util.fueltrackerlite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.List;

public class AddVehicleActivity extends Activity {

    EditText inputLabel;
    Button btnAdd;
    RadioGroup rgDistanceType;
    RadioButton rbKMs;
    RadioButton rbMiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_vehicle);

        btnAdd = (Button)findViewById(R.id.button_save);
        inputLabel = (EditText)findViewById(R.id.vehicleEntryField);
        rgDistanceType = (RadioGroup) findViewById(R.id.rdbGp2);
        rbKMs = (RadioButton) findViewById(R.id.radioKMs);
        rbMiles = (RadioButton) findViewById(R.id.radioMiles);

        /**
         * Save new vehicle label entry
         * */
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String label = inputLabel.getText().toString();
                // Only the miles button decides the code: if it is unchecked, even with neither
                // button checked, the vehicle is stored as "k".
                String distanceType = (rbMiles.isChecked()) ? "m" : "k";
                Intent titlePage = new Intent(getApplicationContext(), TitleScreenActivity.class);
                // Get database instance and Initialize the database handler
                DatabaseHandler db = DatabaseHandler.getInstance(getApplicationContext());

                // getAllLabels opens and closes the database and returns every stored name, so the
                // duplicate check sees vehicles added earlier.
                List<String> labels = db.getAllLabels();

                // Blank means empty after trimming, but the name is compared and stored untrimmed
                // and case-sensitively: with "Car" stored, both " Car" and "car" pass.
                if (label.trim().length() > 0 && !labels.contains(label)){
                    // create a new label
                    db.insertLabel(label,distanceType);
                } else {
                    // Display toast
                    Toast.makeText(getApplicationContext(), "Please enter unique vehicle name", Toast.LENGTH_SHORT).show();
                    // Returning here keeps the typed text and the keyboard so the user can correct
                    // the name.
                    return;
                }

                inputLabel.setText("");

                // hide the keyboard after entering the name
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(
                        inputLabel.getWindowToken(), 0);

                // Return to the title screen
                startActivity(titlePage);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_vehicle, menu);
        return true;
    }

}
