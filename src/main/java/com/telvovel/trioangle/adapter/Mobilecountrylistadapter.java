/*
 * Lists country names and dialling codes in a RecyclerView for a picker page. Each row shows the
 * name and the code as "(+code)" on a white background, and while the stored SelectedCountry flag
 * is "no", the row with code 880 is shaded grey. Tapping a row with a non-zero code writes the
 * code and name to the picker page's own preferences and finishes that page, then sets
 * SelectedCountry to "yes". The click handler casts the listener to mobilecountrycodepage, so the
 * listener must be that page.
 */
package com.telvovel.trioangle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.interfaces.Countrycodeclick;
import com.telvovel.trioangle.mobilecountrycodepage;
import com.telvovel.trioangle.model.countrycodedata;

import java.util.ArrayList;

public class Mobilecountrylistadapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<countrycodedata> countries;
    public Countrycodeclick listener;
    /**
     * Opened on the constructor's context; it holds the SelectedCountry flag, which is read at
     * bind time and set on click.
     */
    public LocalSharedPreferences preferences;

    public Mobilecountrylistadapter(Context context, ArrayList<countrycodedata> countrycodedata, Countrycodeclick listener) {
        this.context=context;
        this.countries=countrycodedata;
        this.listener=listener;
        preferences = new LocalSharedPreferences(context);
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{
        public TextView nameView,codeView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView=(TextView) itemView.findViewById(R.id.countryname1);
            codeView=(TextView) itemView.findViewById(R.id.countrycode);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        LayoutInflater inflater = LayoutInflater.from(context);

        return new Mobilecountrylistadapter.ViewHolder(inflater.inflate(R.layout.countrycodelist, parent, false));
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        if(countries.size()>0){
            ((Mobilecountrylistadapter.ViewHolder) holder).itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            ((Mobilecountrylistadapter.ViewHolder)holder).codeView.setText("(+"+countries.get(position).getCountrycode()+")");
            ((Mobilecountrylistadapter.ViewHolder)holder).nameView.setText(countries.get(position).getCountryname());
            // The flag is read with a null default and then compared, so it must already be stored
            // before any row binds.
            String selected = preferences.getPreferences().getString("SelectedCountry", null);

            if (selected.equalsIgnoreCase("no")) {
                int selected_color = countries.get(position).getCountrycode();
                // While the flag is "no", only code 880 is shaded, e.g. a row with code 91 stays
                // white.
                if (selected_color == 880) {
                    holder.itemView.setBackgroundColor(Color.parseColor("#D3D3D3"));
                } else {
                    holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceType")
                @Override
                public void onClick(View v) {
                    Log.d("xxMobcountryadapte","onClick: "+countries.get(position).getCountrycode() + "  | " +countries.get(position).getCountryname());

                    // The code and name come from the position captured when this row was bound.
                    int countrycode = countries.get(position).getCountrycode();
                    String countryname = countries.get(position).getCountryname();
                    mobilecountrycodepage page = (mobilecountrycodepage) listener;
                    Log.d("getdata", "click " + countrycode + "\n" + countryname);
                    // store the picked country and close the picker page
                    if (countrycode != 0) {
                        // Two separate editors each apply one key to the page's preferences:
                        // countrycodeother as an int and countryname as a string.
                        SharedPreferences.Editor codeEditor = page.localPreferences.getPreferences().edit();
                        codeEditor.putInt("countrycodeother", countrycode);
                        codeEditor.apply();
                        SharedPreferences.Editor editor = page.localPreferences.getPreferences().edit();
                        editor.putString("countryname", countryname);
                        editor.apply();
                        // finish only asks for the page to close, so the highlight and flag code
                        // below still runs.
                        page.finish();
                    }

                    //----- Change highlight of selected country code
                    String is_selected_custom_color = preferences.getPreferences().getString("SelectedCountry", null);

                    // The loop compares the tapped code with each country in order and stops at
                    // the first match, e.g. with the tapped country at index 5, the row turns
                    // white for indices 0 to 4 and grey at index 5. The tapped entry is itself in
                    // the list, so the row ends grey.
                    if (is_selected_custom_color.equalsIgnoreCase("no")) {
                        for (countrycodedata country : countries) {
                            Log.d("xxMobcountryadapte","onClick: "+countries.get(position).getCountrycode() + " _ " + country.countrycode);

                            if (countries.get(position).getCountrycode() == country.countrycode) {
                                holder.itemView.setBackgroundColor(Color.parseColor("#D3D3D3"));
                                break;
                            } else {
                                holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            }
                        }
                    }

                    // After the first tap the flag is "yes", so later binds skip the 880 shading.
                    SharedPreferences.Editor selectedEditor = preferences.getPreferences().edit();
                    selectedEditor.putString("SelectedCountry", "yes");
                    selectedEditor.apply();

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Row count is the list size, so an empty list shows no rows and onBindViewHolder is not
        // called.
        return countries.size();
    }
}
