/*
 * Shows a line chart of one vehicle's fill-up history, either fuel economy or fuel price, for the
 * vehicle label passed in the launching intent, under a banner ad. Each draw runs in two steps
 * that share the chartEntries list: loadVehicleDataArray reads the vehicle's rows from
 * DatabaseHandler and flattens them into alternating date and value strings, then makeLinechart
 * reads that list back to build the chart data. onCreate draws the economy chart first, and
 * clickChartToggle switches chartType and repeats both steps, so the load must run before each
 * draw. Units follow the vehicle's stored distance type through regionChoice.
 */
package ard.util.fueltrackerlite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FuelDataGraphing extends Activity{

	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private AdView adView;
	Button btnBack;
	ToggleButton toggleChart;
	TextView tvVehicleLabel;
	String vehicleLabel;
	String chartType;
	/**
	 * Alternating strings: a date at each even index and its value at the following odd index;
	 * cleared and refilled on every load.
	 */
	ArrayList<String> chartEntries = new ArrayList<String>();
	/**
	 * Two decimals for economy averages and three for prices, e.g. 27.456 prints as 27.46 and
	 * 1.2346 as 1.235; trailing zeros are dropped, so 30.0 prints as 30.
	 */
	DecimalFormat df = new DecimalFormat("###.##");
	DecimalFormat dfPrice = new DecimalFormat("###.###");
	LineChart chart;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_fueldata_graphing);
		
		// The banner is built in code and appended to the ad layout, and it is released in
		// onDestroy.
		this.adView = new AdView(this);
		this.adView.setAdSize(AdSize.BANNER);
		this.adView.setAdUnitId(AD_UNIT_ID);
		LinearLayout ll = (LinearLayout)findViewById(R.id.adlinearlayout);
		ll.addView(this.adView);
		
		//ad request
		AdRequest adRequest = new AdRequest.Builder()
	        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")  // test device
	        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)      // emulator
	        .build();

	    // Start loading the ad in the background.
	    this.adView.loadAd(adRequest);

		tvVehicleLabel = (TextView)findViewById(R.id.vehicleLabel_text);
		chart = (LineChart)findViewById(R.id.chart);
		btnBack = (Button)findViewById(R.id.button_back);
		toggleChart = (ToggleButton)findViewById(R.id.toggle_chart);
		
		LinearLayout chartLL = (LinearLayout)findViewById(R.id.chart_display_layout);

		ViewGroup.LayoutParams LLparams = chartLL.getLayoutParams();
		Display display = getWindowManager().getDefaultDisplay();
		
		Log.d("screen height", String.valueOf(display.getHeight()));
		Log.d("display height non-adj", String.valueOf(LLparams.height));
		
		// On displays shorter than 500 pixels the chart container's layout height is set to 284
		// pixels.
		if(display.getHeight() < 500){LLparams.height = 284;}
		
		Log.d("display height adjusted", String.valueOf(LLparams.height));
		
		vehicleLabel = getIntent().getStringExtra("vehicleLabel");
		
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/LCD2U___.TTF"); 

		tvVehicleLabel.setTypeface(tf);
		tvVehicleLabel.setText(vehicleLabel);


		chartType = "economy";
		
		loadVehicleDataArray(vehicleLabel, chartType);
		makeLinechart(chartType);
		
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// The ad view is released before the activity's own teardown.
		this.adView.destroy();
		super.onDestroy();
	}

	public void clickChartToggle(View view){
		// Checked shows the price chart and unchecked the economy chart; either way the data is
		// reloaded from the database before the chart is rebuilt.
		boolean on = ((ToggleButton) view).isChecked();
		
	    if (on) {
	        toggleChart.setBackgroundDrawable(getResources().
	        		getDrawable(R.drawable.toggle_chart_eco));
	        
	        chartType = "price";
			loadVehicleDataArray(vehicleLabel, chartType);
			makeLinechart(chartType);
	        
	    } else {
	    	toggleChart.setBackgroundDrawable(getResources().
	        		getDrawable(R.drawable.toggle_chart_price));
	    
	    	chartType = "economy";
			loadVehicleDataArray(vehicleLabel, chartType);
			makeLinechart(chartType);
	    }
	    
	}

	/**
	 * Expects getFuelDataRows to return all of the vehicle's rows flattened, eight strings per
	 * row, in FuelEntry's argument order. If the count is not a multiple of eight nothing is added
	 * and chartEntries stays empty. For example, 16 strings give two rows and four entries.
	 */
	private void loadVehicleDataArray(String vLabel, String chart){
		DatabaseHandler db = DatabaseHandler.getInstance(getApplicationContext());

		int vehicleID;
		List<String> fueldata = new ArrayList<String>();
		chartEntries.clear();

		FuelEntry fe;

		vehicleID = db.getVehicleID(vLabel);

		fueldata = db.getFuelDataRows(vehicleID);

		if (fueldata.size() % 8 == 0)
		{
			while (fueldata.size() > 0){
				fe = new FuelEntry(fueldata.get(0), fueldata.get(1), fueldata.get(2), fueldata.get(3),
						fueldata.get(4), fueldata.get(5), fueldata.get(6), fueldata.get(7));

				chartEntries.add(fe.getDateString());
				Log.d("entry date", fe.getDateString());
				
				// Economy stores MPG when the vehicle's distance type is "m", otherwise L/100; any
				// other chart name stores the price.
				if (chart == "economy"){
					if (regionChoice(vLabel)){
						chartEntries.add(fe.getMpgString());}
					else {
						chartEntries.add(fe.getLperString());
					}
				}
				else {
					chartEntries.add(fe.getPriceString());
				}
				
				Log.d("entry economy", fe.getPriceString());
				Log.d("chartEntries size", String.valueOf(chartEntries.size()));
				

				// Removing the first eight strings is what advances the loop, which ends once the
				// list is empty.
				for (int i = 0; i < 8; i++){
					fueldata.remove(0);
				}
			}
		}
	}	
	
	private void makeLinechart(String chartName){
		ArrayList<Entry> vals1 = new ArrayList<Entry>();
		ArrayList<String> xVals = new ArrayList<String>();

		
		//Create xVal array.  Dates
		//Add data points to vals1
		int plotPoint = 0;
		// Walks the list backwards down to index 2, so each pair is met value first, then date.
		// With six entries: i=5 becomes point 0, i=4 x label 0, i=3 point 1, i=2 x label 1, and
		// plotPoint ends at 2.
		for (int i=chartEntries.size()-1; i>1; i--){

			Log.d("get data", "in for loop"); 
			Log.d("value of entry", chartEntries.get(i));
			Log.d("chartEntries size", String.valueOf(chartEntries.size()));


			if (i % 2 == 0){
				xVals.add(chartEntries.get(i));}  //this is the date string
			else {

				// Each value string must parse as a float; a non-numeric one throws
				// NumberFormatException here.
				vals1.add(new Entry(Float.parseFloat(chartEntries.get(i)), plotPoint));
				Log.d("data value", chartEntries.get(i));
				Log.d("plot point", String.valueOf(plotPoint));
				plotPoint++;
			}

		}

		LineDataSet set1;
		
		if (chartName == "economy"){
			if (regionChoice(vehicleLabel)){
				set1 = new LineDataSet(vals1, "in MPG");}
			else {
				set1 = new LineDataSet(vals1, "in L/100");
			}
		}
		else
		{
			set1 = new LineDataSet(vals1, "in local dollars");
		
		}
		//Set up color 
		set1.setColor(getResources().getColor(R.color.ruby));
		set1.setCircleColor(getResources().getColor(R.color.plot_color));
		set1.setLineWidth(2f);
		set1.setValueTextSize(10f);

		//Build dataset to graph
		LineData data = new LineData(xVals, set1);

		chart.setData(data);

		//Graph label and title
		if (chartName == "economy"){
			// getAverage is read after setData, so it averages the values just set.
			chart.setDescription("Fuel Economy Over Time (Avg: " + df.format(chart.getAverage())+ ")");}
		else {
			chart.setDescription("Price of Fuel Over Time (Avg: " + dfPrice.format(chart.getAverage())+ ")");
		}
		chart.setDescriptionTextSize(12f);

		//Left axis: clear old limit lines and grid
		YAxis yAxis = chart.getAxisLeft();
		// The same chart is reused on each toggle, so the old average line is removed before a new
		// one is added; otherwise lines from both charts would stack.
		yAxis.removeAllLimitLines();
		yAxis.setDrawGridLines(false);

		//Remove right axis labels and grid
		YAxis rightAxis = chart.getAxisRight();
		rightAxis.setDrawLabels(false);
		rightAxis.setDrawGridLines(false);

		//Add avg line
		LimitLine avg = new LimitLine(chart.getAverage(), "");
		avg.setLineColor(getResources().getColor(R.color.green_titles));
		avg.setLineWidth(1.5f);
		avg.setTextSize(12f);
		avg.setLabelPosition(LimitLine.LimitLabelPosition.POS_LEFT);
		yAxis.addLimitLine(avg);

		//Default zoom to last 10 data points
		chart.setTouchEnabled(true);
		chart.setDragEnabled(true);
		chart.setPinchZoom(true);
		// Ten x positions are shown at once, and moving to plotPoint, which now equals the number
		// of plotted points, scrolls to the right end of the data.
		chart.setVisibleXRange(10);
		chart.moveViewToX(plotPoint);
		chart.animateX(1000, Easing.EasingOption.Linear);

		chart.invalidate();
	}
	
	/**
	 * Returns true only when the stored distance type equals "m", which selects MPG over L/100 in
	 * both the data load and the legend.
	 */
	private boolean regionChoice(String vehicleLabel){
		DatabaseHandler db = DatabaseHandler.getInstance(getApplicationContext());
		
		String distanceType;
		distanceType = db.getDistanceType(db.getVehicleID(vehicleLabel));
		
		if (distanceType.equals("m")){
			return true;
			}
		else{
			return false;
		}
		
	}
	
	//****** START MENU CODE *********************************************************************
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

	private void CreateMenu(Menu menu){

		menu.setQwertyMode(false);
		menu.add(0, 3, 0, "About & Help");
	}

	/**
	 * CreateMenu adds only item 3, which opens HelpScreen. Ids 0, 1, 2 and 4 are consumed with no
	 * action, and any other id returns false so default handling applies.
	 */
	private boolean MenuChoice(MenuItem item) {
		vehicleLabel = getIntent().getStringExtra("vehicleLabel");
		Intent i;

		switch (item.getItemId()){  
		case 0:
			return true;
		case 1:
			return true;
		case 2:
			return true;
		case 3:    //About & Help
			i = new Intent(getApplicationContext(), HelpScreen.class);   
			startActivity(i);
			return true;
		case 4:
			return true;
		}
		return false;
	}
	//****** END MENU CODE *********************************************************************

}
