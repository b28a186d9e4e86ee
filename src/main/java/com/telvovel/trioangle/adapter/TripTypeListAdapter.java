/*
 * Shows each TripType's label and count as given, without formatting, and routes a tap through
 * preferences to HomeActivity. The tap writes both values in one editor before calling
 * goToWhichTab2(3, 3, 0), so what the Trips tab builds from them sees the new values.
 */
package com.telvovel.trioangle.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.model.tripsModel.TripType;
import com.telvovel.trioangle.travelling.HomeActivity;

import java.util.ArrayList;

/**
 * Trips tab grid: one card per trip type ("Upcoming Trips", "Current Trips", ...) with its count.
 * Tapping a card stores the type label and count (prefs currenttriptype, currenttriptypecount),
 * which TripsDetails turns into the list to fetch, and opens that list on the Trips tab.
 */
public class TripTypeListAdapter extends RecyclerView.Adapter<TripTypeListAdapter.TripTypeHolder> {
    public Activity activity;
    public ArrayList<TripType> tripTypes;
    public LocalSharedPreferences preferences;

    public TripTypeListAdapter(Activity activity, ArrayList<TripType> tripTypes) {
        this.activity = activity;
        this.tripTypes = tripTypes;
        this.preferences = new LocalSharedPreferences(activity);
    }

    @Override
    public TripTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TripTypeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TripTypeHolder holder, int position) {
        final TripType tripType = tripTypes.get(position);
        holder.typeName.setText(tripType.getTripsType());
        // The count is a String (it is stored with putString below), so setText shows it as is
        // rather than looking it up as a resource id.
        holder.typeCount.setText(tripType.getTripsCount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored exactly as displayed, so the reader receives the same label text as the
                // card, for example "Upcoming Trips".
                preferences.getPreferences().edit()
                        .putString("currenttriptype", tripType.getTripsType())
                        .putString("currenttriptypecount", tripType.getTripsCount())
                        .apply();
                // Outside HomeActivity the tap only saves the selection and no screen changes.
                if (activity instanceof HomeActivity) {
                    HomeActivity home = (HomeActivity) activity;
                    home.goToWhichTab2(3, 3, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tripTypes.size();
    }

    /**
     * Holds the two text views so binding doesn't search the layout again.
     */
    public static class TripTypeHolder extends RecyclerView.ViewHolder {
        public TextView typeName, typeCount;

        public TripTypeHolder(View view) {
            super(view);
            typeName = view.findViewById(R.id.trip_type_name);
            typeCount = view.findViewById(R.id.trip_type_count);
        }
    }
}
