/*
 * Lists countries under a header row and lets the user pick one, saving the chosen name in shared
 * preferences under "countryname". Adapter position 0 is the header and position p shows
 * countries.get(p - 1), so the item count is the list size plus one. Each bind works out the row's
 * highlight from the saved name. selectedPosition remembers which row to redraw when another is
 * tapped.
 */
package com.telvovel.trioangle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.model.Header;
import com.telvovel.trioangle.model.Telvovel_model;
import com.telvovel.trioangle.travelling.PaymentCountryList;

import app.prefs.CommonUtils;

import java.util.List;

@SuppressLint("ViewHolder")
public class CountryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Indexed by adapter position, which is why its length is countries.size() + 1.
     * onBindViewHolder replaces it with a fresh all-false array for each country row it binds.
     */
    public boolean[] selectedFlags;
    public Context context;
    public List<Telvovel_model> countries;
    /**
     * Starts at 1, the first country row, so the first tap also refreshes that row.
     */
    public int selectedPosition = 1;
    public LocalSharedPreferences prefs;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(context);

        CommonUtils.printStringInt("View Type",viewType,System.out);

        // getItemViewType gives 0 for the header and 1 for every country row.
        if (viewType == 0) {
            return new HeaderHolder(li.inflate(R.layout.currency_header, parent, false));
        } else if (viewType == 1) {
            return new MovieHolder(li.inflate(R.layout.payment_country_list, parent, false));
        } else {
            return new LoadHolder(li.inflate(R.layout.row_load, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof HeaderHolder){
            System.out.println("Header Holder position");
            HeaderHolder headerHolder = (HeaderHolder)holder;
        } else if(holder instanceof MovieHolder){

            System.out.println("BedTypeHolder position"+(position-1));
            // Subtracting one skips the header. Position is at least 1 here, because only position
            // 0 is a header.
            final Telvovel_model item = countries.get(position-1);
            MovieHolder movieHolder = (MovieHolder)holder;
            selectedFlags = new boolean[countries.size()+1];
            movieHolder.countryName.setText(item.getCountryName());
            // When the layout_direction string resource is "1", country names are aligned to the
            // end edge.
            if ("1".equalsIgnoreCase(context.getResources().getString(R.string.layout_direction))) {
                movieHolder.countryName.setGravity(Gravity.END);
            }
            movieHolder.countryName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the tapped position is marked true in the current array.
                    for(int i = 0; i < selectedFlags.length; i++) {
                        if(i != position) selectedFlags[i] = false;
                        else selectedFlags[position] = true;
                    }
                    movieHolder.countryName.setTextColor(context.getResources().getColor(R.color.jatra_app_orange));
                    CommonUtils.savePreferenceString(prefs, "countryname", item.getCountryName().toString());
                    System.out.println("Position "+position+" Current Value"+item.getCountryName().toString());
                    System.out.println("Position "+position+" Current Position"+item.getCountryId());

                    // Worked trace: countries [A, B, C] with A saved at position 1. Tapping C at
                    // position 3 saves "C", refreshes rows 3 and 1, then sets selectedPosition to
                    // 3. On rebind, row 1 no longer matches the saved name and turns grey, while
                    // row 3 matches and stays orange.
                    notifyItemChanged(position);
                    notifyItemChanged(selectedPosition);
                    selectedPosition = position;

                }
            });

            // The saved name, not the click flags, keeps a row highlighted across rebinds and
            // scrolling.
            String countryName = prefs.getPreferences().getString("countryname", null);
            if (item.getCountryName().equals(countryName)) {
                selectedFlags[position] = true;
                selectedPosition = position;
            }

            System.out.println("mIsItemClicked value "+selectedFlags[position]+" position "+position);

            // Both colours are set explicitly so a recycled row does not keep the orange from an
            // earlier item.
            if(selectedFlags[position]) movieHolder.countryName.setTextColor(context.getResources().getColor(R.color.jatra_app_orange));
            else movieHolder.countryName.setTextColor(context.getResources().getColor(R.color.material_grey_850));

            // When no country (or an empty one) is saved, the "Bangladesh" row is highlighted and
            // written as the saved country.
            if (TextUtils.isEmpty(countryName) && item.getCountryName().equalsIgnoreCase("Bangladesh")) {
                movieHolder.countryName.setTextColor(context.getResources().getColor(R.color.jatra_app_orange));
                CommonUtils.savePreferenceString(prefs, "countryname", item.getCountryName().toString());
                selectedPosition = position;
            }

        }

    }

    public CountryListAdapter(Header rl, Context context, List<Telvovel_model> countries) {
        this.context = context;
        this.countries = countries;
        this.selectedFlags = new boolean[0];
        new PaymentCountryList();
        // Shared preferences for this context, read on every country bind and written on taps.
        prefs = new LocalSharedPreferences(context);
        System.out.println("modelItems"+selectedFlags.length);
    }

    @Override
    public int getItemCount() {
        return countries.size()+1;
    }

    @Override
    public int getItemViewType(int position) {

        boolean isExperience = (position == 0) ? true : false;
        if(isExperience) return 0;
        else return 1;
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView headerText;

        public HeaderHolder(View itemView) {
            super(itemView);
            headerText = (TextView) itemView.findViewById(R.id.header);
            // Header text and colour are fixed when the holder is created, so binding position 0
            // has nothing to set.
            headerText.setText(context.getResources().getString(R.string.selectcountry));
            headerText.setTextColor(context.getResources().getColor(R.color.telvovel_app_black));
        }
    }

    public static class MovieHolder extends RecyclerView.ViewHolder {
        public TextView countryName;

        public MovieHolder(View itemView) {
            super(itemView);
            countryName =  (TextView) itemView.findViewById(R.id.countryname);
            RelativeLayout mainLayout = (RelativeLayout) itemView.findViewById(R.id.country_layout);
        }
    }

    public static class LoadHolder extends RecyclerView.ViewHolder {
        public LoadHolder(View itemView) {
            super(itemView);
        }
    }

}
