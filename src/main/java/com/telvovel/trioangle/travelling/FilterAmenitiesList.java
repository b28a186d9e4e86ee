/*
 * Builds a scrollable amenity list from two stored preference strings: "filteramenities" holds the
 * saved selection and "filteramenitieslist" holds every amenity. onCreate first collects the saved
 * ids into selectedAmenities through FilterActivity.addIds. It then passes that selection,
 * together with the full list, to FilterActivity.parseItems. The parsed items fill
 * amenitiesModels, supply the names in amenitiesList and back the RecyclerView adapter.
 */
package com.telvovel.trioangle.travelling;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.adapter.host.FilterAmentiesAdapter;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.model.filter.AmenitiesData;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen amenity picker: every amenity of the last amenity list the filter received, ticked
 * as in "filteramenities". Next (in FilterAmenitiesList_ViewBinding) stores the ticked ids.
 */
public class FilterAmenitiesList extends BaseActivity {

    public LocalSharedPreferences localSharedPreferences;
    /** Names of the listed amenities, in the order of amenitiesModels. */
    public List<String> amenitiesList = new ArrayList<>();
    public List<AmenitiesData> amenitiesModels = new ArrayList<>();
    public List<String> selectedAmenities = new ArrayList<>();
    public String filterAmenities;
    public RecyclerView amenitiesView;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_amenities_list);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        localSharedPreferences = new LocalSharedPreferences(this);

        filterAmenities = localSharedPreferences.getPreferences().getString("filteramenities", null);
        // Runs before parseItems because that call receives selectedAmenities and needs the saved
        // ids already in it.
        FilterActivity.addIds(selectedAmenities, filterAmenities);
        ArrayList<AmenitiesData> items = FilterActivity.parseItems(
                localSharedPreferences.getPreferences().getString("filteramenitieslist", null), selectedAmenities);
        // amenitiesModels refers to the same list object that is handed to the adapter below, not
        // to a separate copy.
        amenitiesModels = items;
        for (AmenitiesData item : items) {
            amenitiesList.add(item.getName());
        }

        amenitiesView = (RecyclerView) findViewById(R.id.amenities_recycler);
        amenitiesView.setLayoutManager(new LinearLayoutManager(this));
        amenitiesView.setAdapter(new FilterAmentiesAdapter(items));
    }

    @Override
    public void onDestroy() {
        // The null check and the reset to null mean unbind runs at most once, even if onDestroy is
        // reached again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
