/*
 * Handles a tap anywhere on a card's photo ViewPager, doing the same work as the image click
 * listener. It stores a ClearFilter flag and the room's id and price in preferences, then opens
 * Room_details with finish_it set to 1 and finishes the current activity. Everything runs through
 * ExploreSearchListAdapter's static context, activity and localPrefs, which a constructed adapter
 * must already have set.
 */
package com.telvovel.trioangle.adapter;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.viewpager.widget.ViewPager;

import com.telvovel.trioangle.model.explore.ExploreDataModel;
import com.telvovel.trioangle.travelling.Room_details;
import com.telvovel.trioangle.util.ClickableViewPager;

public class ExploreCardPagerClickListener implements ClickableViewPager.OnClickListener {
    public final ExploreDataModel model;

    /**
     * Only the model is kept; it belongs to the row bound when this listener was created, since
     * onBindViewHolder attaches a new listener on each bind.
     */
    public ExploreCardPagerClickListener(ExploreSearchListAdapter.MovieHolder movieHolder, ExploreDataModel exploreDataModel) {
        this.model = exploreDataModel;
    }

    @Override
    public void onPageClicked(ViewPager viewPager) {

        String roonID = String.valueOf(model.getRoomId());

        System.out.println("movieModel.getRoomId()" + model.getRoomId());

        // Each apply() updates the in-memory preferences immediately, so the keys are readable by
        // Room_details once it starts, even before the background disk write finishes.
        SharedPreferences.Editor clearFilterEditor = ExploreSearchListAdapter.localPrefs.getPreferences().edit();
        clearFilterEditor.putString("ClearFilter", "Yes");
        clearFilterEditor.apply();

        SharedPreferences.Editor roomIdEditor = ExploreSearchListAdapter.localPrefs.getPreferences().edit();
        roomIdEditor.putString("selectedroomid", model.getRoomId());
        roomIdEditor.apply();
        String roomPrice = model.getRoomPrice();
        SharedPreferences.Editor roomPriceEditor = ExploreSearchListAdapter.localPrefs.getPreferences().edit();
        roomPriceEditor.putString("selectedroomprice", roomPrice);
        roomPriceEditor.apply();

        Intent intent = new Intent(ExploreSearchListAdapter.context, Room_details.class);
        intent.putExtra("finish_it", 1);
        ExploreSearchListAdapter.context.startActivity(intent);
        // Finishing the static activity after startActivity leaves Room_details in its place on
        // the back stack.
        ExploreSearchListAdapter.activity.finish();
    }
}
