/*
 * Displays a fixed help page whose text is an HTML string rendered into a TextView, with a back
 * button that finishes the activity and returns to the screen that opened it.
 */
package ard.util.fueltrackerlite;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class HelpScreen extends Activity {

	TextView tvHelp;
	Button btnBack;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_help);
		
		tvHelp = (TextView)findViewById(R.id.help_text);
		btnBack = (Button)findViewById(R.id.button_back);
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// The markup uses paragraph, bold and anchor tags. Html.fromHtml turns them into styled
		// spans, and the anchors become link spans for a mail link and a store page.
		String helpText = "<p><strong><b>Welcome to FuelTracker Lite!</b></strong></p> " +
				"<p>FuelTracker Lite allows you to record your details when you fill up at the pump.  It also " +
				"calculates your fuel economy in the metric L/100 and U.S. MPG measures so you can track your " +
				"vehicle's performance.</p> " +
				
				"<p>Use 'Add New Vehicle' to create a table for your vehicle, if you haven't already done so. " +
				" Choose that vehicle to review your data or to add a new entry. On the viewing screen you can " +
				"choose to import (append) or export data by choosing the appropriate option from the Menu. " +
				"If you want to delete an entry, just press and hold on the row to bring up the delete menu.</p> " +
				
				"<p>On the graphing screen, use the toggle button to switch between fuel economy and pricing graphs.</p>" +
				
				"<p>We hope you find this app useful and please share with your friends.  Feedback to " +
				"<a href=\"mailto:feedback@app-maker.example?Subject=FuelTracker%20Feedback\">" +
				"feedback@app-maker.example.</a></p> " +
				
				"<p>Please rate and review this app at <a href=\"https://play.google.com/store/apps/details?id=ard.util.fueltrackerlite\">" +
				" the app store.</a></p> ";
		
		
		
		tvHelp.setText(Html.fromHtml(helpText));
		// Without LinkMovementMethod the link spans are shown but taps on them do nothing; with
		// it, a tap opens the link through the system's intent handling.
		tvHelp.setMovementMethod(LinkMovementMethod.getInstance());

	}
	
}
