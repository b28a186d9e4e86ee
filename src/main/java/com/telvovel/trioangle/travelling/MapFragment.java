/*
 * Builds one card view from the room model given to the six-argument constructor, filling the text
 * fields and the first thumbnail. On tap it copies the room's id, price and currency into shared
 * preferences, then starts Room_details. The fields are set only by that constructor, so a
 * fragment made with the empty constructor shows the bare layout with no click handler.
 */
package com.telvovel.trioangle.travelling;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.model.explore.ExploreDataModel;

import java.util.ArrayList;

/**
 * One room card in the map's pager: photo, name, type, price per night and rating. A tap opens the
 * room (Room_details), storing selectedroomid and selectedroomprice as the explore list does.
 */
@SuppressLint("ValidFragment")
public class MapFragment extends Fragment {

    public ArrayList<ExploreDataModel> models;
    public int position;
    public ExploreDataModel model;
    public Context context;
    public int selected;
    public int count;

    /**
     * Leaves model null, so onCreateView returns the unfilled layout.
     */
    public MapFragment() {
    }

    /**
     * Only stores what it is given; onCreateView and openRoom read model from here.
     */
    @SuppressLint("ValidFragment")
    public MapFragment(ArrayList<ExploreDataModel> models, int position, ExploreDataModel model, Context context, int selected, int count) {
        this.models = models;
        this.position = position;
        this.model = model;
        this.context = context;
        this.selected = selected;
        this.count = count;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.map_room_item, container, false);
        // Without a model nothing is bound and no click listener is set, so openRoom, which
        // dereferences model, can't be reached from this view.
        if (model == null) {
            return rootView;
        }
        ImageView roomImage = (ImageView) rootView.findViewById(R.id.map_room_image);
        TextView roomName = (TextView) rootView.findViewById(R.id.map_room_name);
        TextView roomType = (TextView) rootView.findViewById(R.id.map_room_type);
        TextView roomPrice = (TextView) rootView.findViewById(R.id.map_room_price);
        TextView roomRating = (TextView) rootView.findViewById(R.id.map_room_rating);

        roomName.setText(model.getRoomName());
        roomType.setText(model.getRoomType());
        // Html.fromHtml decodes an entity-encoded symbol into its character. A null symbol gives
        // an empty prefix, so the text never starts with "null".
        String symbol = model.getCurrencySymbol() != null ? Html.fromHtml(model.getCurrencySymbol()).toString() : "";
        // Example: symbol "$" and price "120" give "$120 / " followed by the night string.
        roomPrice.setText(symbol + model.getRoomPrice() + " / " + getResources().getString(R.string.night));
        String rating = model.getRatingValue();
        // A missing, empty or "0" rating hides the row instead of showing a zero score. Otherwise
        // rating "4.5" with 12 reviews shows "4.5 (12)".
        if (rating != null && !rating.isEmpty() && !rating.equals("0")) {
            roomRating.setText(rating + " (" + model.getReviewsCount() + ")");
            roomRating.setVisibility(View.VISIBLE);
        } else {
            roomRating.setVisibility(View.GONE);
        }
        ArrayList<String> images = model.getRoomThumbImage();
        // Only the first thumbnail is loaded; with no images the ImageView keeps what the layout
        // gives it.
        if (images != null && !images.isEmpty()) {
            Glide.with(this).load(images.get(0)).into(roomImage);
        }
        // The whole card is the tap target.
        rootView.setOnClickListener(v -> openRoom());
        return rootView;
    }

    /**
     * All four keys go through one editor and are applied before the activity starts. apply
     * updates the in-memory preferences at once, so reads made after this see the new values even
     * before the disk write ends.
     */
    public void openRoom() {
        LocalSharedPreferences preferences = new LocalSharedPreferences(requireContext());
        SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putString("selectedroomid", model.getRoomId());
        editor.putString("selectedroomprice", model.getRoomPrice());
        editor.putString("currencysymbol", model.getCurrencySymbol());
        editor.putString("currencycode", model.getCurrencyCode());
        editor.apply();
        startActivity(new Intent(requireContext(), Room_details.class));
    }
}
