/*
 * Binds a guest's trips into a RecyclerView, with one view type for trips and one for the "load"
 * placeholder that the list owner appends. The adapter and TripsDetails share the trips list and
 * the isLoading flag. Binding the last position fires onLoadMore once and sets isLoading, so later
 * binds stay quiet until the owner clears the flag. Each trip row's click starts
 * CommonTripDetailsActivity with the reservation id.
 */
package com.telvovel.trioangle.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jatra.users.R;
import com.telvovel.trioangle.commontripdetail.CommonTripDetailsActivity;
import com.telvovel.trioangle.model.tripsModel.TripDetailData;

import java.util.ArrayList;

/**
 * Trips of one type (TripsDetails): one row per reservation with the room photo, name, place,
 * dates, host and status. Rows typed "load" are the paging placeholder. Binding the last row asks
 * the load-more listener for the next page; TripsDetails clears isLoading when a page arrives.
 * Tapping a trip opens its reservation details as guest.
 */
public class TripsDetailsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The value getItemViewType returns for a real trip, which gets a TripHolder.
     */
    public static final int TYPE_ITEM = 0;
    /**
     * The value for a row whose type is "load", which gets an empty LoadHolder.
     */
    public static final int TYPE_LOAD = 1;

    public TripDetailData header;
    public Activity activity;
    public ArrayList<TripDetailData> trips;
    public RecyclerView recyclerView;
    public OnLoadMoreListener loadMoreListener;
    /**
     * Guards onLoadMore: while true, binding the last row asks for nothing, so one page is
     * requested at a time.
     */
    public boolean isLoading = false;

    public TripsDetailsListAdapter(TripDetailData header, Activity activity, ArrayList<TripDetailData> trips, RecyclerView recyclerView) {
        this.header = header;
        this.activity = activity;
        this.trips = trips;
        this.recyclerView = recyclerView;
    }

    /** Empties the list, for a reload from page 1. */
    public void clear() {
        // This clears the list the owner passed in, not a copy, so the owner's list is emptied as
        // well.
        trips.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the data, not from position. A null type falls to TYPE_ITEM
        // because the constant string is the receiver of equals.
        return "load".equals(trips.get(position).getType()) ? TYPE_LOAD : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOAD) {
            return new LoadHolder(inflater.inflate(R.layout.row_load, parent, false));
        }
        return new TripHolder(inflater.inflate(R.layout.trip_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This check runs before the holder type is known, so it also fires when the last row is
        // the "load" placeholder. Example: with 10 rows, binding position 9 while isLoading is
        // false and a listener is set makes one onLoadMore call. Rebinding position 9 then does
        // nothing until isLoading is reset.
        if (position >= getItemCount() - 1 && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }
        // Load rows have nothing to bind.
        if (!(holder instanceof TripHolder)) {
            return;
        }
        final TripDetailData trip = trips.get(position);
        TripHolder row = (TripHolder) holder;
        row.roomName.setText(trip.getRoomName());
        row.location.setText(trip.getRoomLocation());
        // A ready-made trip date wins. Otherwise check-in and check-out are joined, so "A" and "B"
        // show as "A - B".
        row.dates.setText(trip.getTripDate() != null ? trip.getTripDate()
                : trip.getCheckIn() + " - " + trip.getCheckOut());
        row.hostName.setText(trip.getHostUserName());
        row.status.setText(trip.getTripStatus());
        // The symbol may arrive as HTML text, and fromHtml turns its entities into plain
        // characters. A null symbol becomes "".
        String symbol = trip.getCurrencySymbol() == null ? "" : Html.fromHtml(trip.getCurrencySymbol()).toString();
        // With no total cost the field is blank, even when a symbol is present.
        row.total.setText(trip.getTotalCost() == null ? "" : symbol + trip.getTotalCost());
        if (trip.getRoomImage() != null && !trip.getRoomImage().isEmpty()) {
            Glide.with(activity.getApplicationContext()).load(trip.getRoomImage()).into(row.roomImage);
        } else {
            // The default photo also replaces any image left from the trip this recycled row
            // showed before.
            row.roomImage.setImageResource(R.drawable.default_photo_bg);
        }
        // The listener is set again on every bind and captures this position's trip, so a recycled
        // row opens the reservation it now shows.
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CommonTripDetailsActivity.class);
                intent.putExtra("reservationid", trip.getReservationId());
                // Cancel uses the trip type chosen on the Trips tab (pref currenttriptype).
                intent.putExtra("setTripType", true);
                // 0 opens the details as guest; the host list passes 1.
                intent.putExtra("isHost", 0);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values.
     */
    public static class TripHolder extends RecyclerView.ViewHolder {
        public ImageView roomImage;
        public TextView roomName, location, dates, hostName, status, total;

        public TripHolder(View view) {
            super(view);
            roomImage = view.findViewById(R.id.trip_room_image);
            roomName = view.findViewById(R.id.trip_room_name);
            location = view.findViewById(R.id.trip_room_location);
            dates = view.findViewById(R.id.trip_dates);
            hostName = view.findViewById(R.id.trip_host_name);
            status = view.findViewById(R.id.trip_status);
            total = view.findViewById(R.id.trip_total);
        }
    }

    /**
     * The row_load layout is shown as inflated; nothing in it is bound.
     */
    public static class LoadHolder extends RecyclerView.ViewHolder {
        public LoadHolder(View view) {
            super(view);
        }
    }

    /** Called when the last row is bound. */
    public interface OnLoadMoreListener {
        /**
         * Runs on the UI thread during binding, so it should start the fetch and return at once.
         */
        void onLoadMore();
    }
}
