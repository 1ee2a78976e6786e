/*
 * Binds a list of FuelEntry objects to list-view rows, one row per entry with eight text columns:
 * date, type, brand, price, distance, volume, L/100 and MPG. Each getView call inflates a row,
 * copies the entry's display strings into it and styles an entry whose date text is "Date" as a
 * header. It also shades odd positions so that rows alternate.
 */
package ard.util.fueltrackerlite;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class FuelDataAdapter extends ArrayAdapter<FuelEntry> {
    private final Context context;
    /**
     * This is the same list handed to the superclass, so the adapter's count and the lookup by
     * position refer to the same entries.
     */
    private final ArrayList<FuelEntry> values;

    /**
     * The context is kept for the layout inflater, the assets and the resources that getView
     * needs.
     */
    public FuelDataAdapter(Context context, ArrayList<FuelEntry> values) {
        super(context,R.layout.ft_fueldata_listview,values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing attachToRoot false applies the parent's layout parameters while leaving the list
        // view to attach the returned row itself.
        View rowView = inflater.inflate(R.layout.ft_fueldata_listview, parent, false);

        FuelEntry entry = values.get(position);

        TextView dateView = (TextView) rowView.findViewById(R.id.fDate);
        TextView typeView = (TextView) rowView.findViewById(R.id.fType);
        TextView brandView = (TextView) rowView.findViewById(R.id.fBrand);
        TextView priceView = (TextView) rowView.findViewById(R.id.fPrice);
        TextView distView = (TextView) rowView.findViewById(R.id.fDist);
        TextView volView = (TextView) rowView.findViewById(R.id.fVol);
        TextView lperView = (TextView) rowView.findViewById(R.id.fLper);
        TextView mpgView = (TextView) rowView.findViewById(R.id.fMPG);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/LCD2U___.TTF" );

        dateView.setText(entry.getDateString());
        typeView.setText(entry.getTypeString());
        brandView.setText(entry.getBrandString());
        priceView.setText(entry.getPriceString());
        distView.setText(entry.getDistString());
        volView.setText(entry.getVolString());

        lperView.setText(entry.getLperString());
        mpgView.setText(entry.getMpgString());

        // Highlight the header row
        if (entry.getDateString().equals("Date")){
            // A header is recognised only when the date text equals "Date" exactly. Any such entry
            // is centred, coloured red (#FF0000) and made bold in all eight columns.
            dateView.setGravity(Gravity.CENTER);
            typeView.setGravity(Gravity.CENTER);
            brandView.setGravity(Gravity.CENTER);
            priceView.setGravity(Gravity.CENTER);
            distView.setGravity(Gravity.CENTER);
            volView.setGravity(Gravity.CENTER);
            lperView.setGravity(Gravity.CENTER);
            mpgView.setGravity(Gravity.CENTER);

            dateView.setTextColor(Color.parseColor("#FF0000"));
            typeView.setTextColor(Color.parseColor("#FF0000"));
            brandView.setTextColor(Color.parseColor("#FF0000"));
            priceView.setTextColor(Color.parseColor("#FF0000"));

            distView.setTextColor(Color.parseColor("#FF0000"));
            volView.setTextColor(Color.parseColor("#FF0000"));
            lperView.setTextColor(Color.parseColor("#FF0000"));
            mpgView.setTextColor(Color.parseColor("#FF0000"));

            // With a null typeface, Android uses the default typeface in the bold style.
            dateView.setTypeface(null, Typeface.BOLD);
            typeView.setTypeface(null, Typeface.BOLD);
            brandView.setTypeface(null, Typeface.BOLD);
            priceView.setTypeface(null, Typeface.BOLD);

            distView.setTypeface(null, Typeface.BOLD);
            volView.setTypeface(null, Typeface.BOLD);
            lperView.setTypeface(null, Typeface.BOLD);
            mpgView.setTypeface(null, Typeface.BOLD);


            }
        // Change the row background for odd rows
        if (position % 2 != 0){
            // Odd positions (1, 3, 5 and so on) get the light row drawable on every column, while
            // even positions, including 0, keep the layout's background. This check is independent
            // of the header check, so a header at an odd position is both highlighted and shaded.
            dateView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.fuel_row_bg_light));
            typeView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.fuel_row_bg_light));
            brandView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.fuel_row_bg_light));
            priceView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.fuel_row_bg_light));

            distView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.fuel_row_bg_light));
            volView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.fuel_row_bg_light));
            lperView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.fuel_row_bg_light));
            mpgView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.fuel_row_bg_light));
        }

        // Each call inflates a new row, so styling applied for one position never carries over to
        // another.
        return rowView;
    }
}
