/*
 * Shows a list of rooms as price markers on a Google map, with a pager of room cards below it.
 * onCreate reads and filters the list, saves it as JSON, builds the pager and requests the map
 * asynchronously. onMapReady then adds the markers. markers is kept index-aligned with models so
 * that a marker tag, a pager position and a model index all mean the same room. selectRoom is the
 * shared path for both marker taps and page changes; until the map is ready it only records
 * selected.
 */
package com.telvovel.trioangle.travelling;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.adapter.MapListAdapter;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.model.explore.ExploreDataModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The explore results on a map: one price marker per room and, below, a pager of room cards
 * (MapListAdapter / MapFragment). Tapping a marker shows its card; paging moves the map to the
 * card's room. The list arrives in the "BUNDLE" extra under "searchlist" and is also kept in the
 * default preferences under "explore", so the map can be shown again after signing in.
 */
public class MapActivity extends BaseActivity implements OnMapReadyCallback {

    public LocalSharedPreferences localSharedPreferences;
    public ArrayList<ExploreDataModel> models = new ArrayList<>();
    public GoogleMap googleMap;
    public ViewPager mapPager;
    public MapListAdapter mapListAdapter;
    public ImageView closeButton;
    public List<Marker> markers = new ArrayList<>();
    public int selected;
    public int pageCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        localSharedPreferences = new LocalSharedPreferences(this);
        pageCount = getIntent().getIntExtra("PageCount", 0);
        // Filtered before keepList, so the stored JSON holds only real rooms and no "load" rows.
        models = readModels(getIntent());
        keepList();

        mapPager = (ViewPager) findViewById(R.id.map_pager);
        closeButton = (ImageView) findViewById(R.id.map_close);
        closeButton.setOnClickListener(v -> onBackPressed());
        // selected is still its default 0 here, so the pager starts on the first room.
        mapListAdapter = new MapListAdapter(getSupportFragmentManager(), models, this, selected);
        mapPager.setAdapter(mapListAdapter);
        mapPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectRoom(position, false);
            }
        });

        // An existing fragment is reused, for example after recreation. commitNow attaches a new
        // one synchronously so getMapAsync is called on an added fragment.
        Fragment mapFragment = getSupportFragmentManager().findFragmentById(R.id.map_container);
        if (!(mapFragment instanceof SupportMapFragment)) {
            mapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commitNow();
        }
        ((SupportMapFragment) mapFragment).getMapAsync(this);
    }

    /** The rooms to show: the "searchlist" list in the "BUNDLE" extra (rows of type "load" are skipped). */
    @SuppressWarnings("unchecked")
    public ArrayList<ExploreDataModel> readModels(Intent intent) {
        ArrayList<ExploreDataModel> list = new ArrayList<>();
        Bundle bundle = intent.getBundleExtra("BUNDLE");
        // A missing bundle, a missing key or a value that is not an ArrayList all yield an empty
        // list.
        Serializable extra = bundle != null ? bundle.getSerializable("searchlist") : null;
        if (extra instanceof ArrayList) {
            for (Object item : (ArrayList<Object>) extra) {
                if (item instanceof ExploreDataModel && !"load".equals(((ExploreDataModel) item).getType())) {
                    list.add((ExploreDataModel) item);
                }
            }
        }
        return list;
    }

    /** Keeps the list where MainActivity reads it back for lastPage "Map". */
    public void keepList() {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                .putString("explore", new Gson().toJson(models)).apply();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // Rooms without a usable position get a null entry instead of being skipped, so the lists
        // stay aligned. For example, models [A without coordinates, B] gives markers [null,
        // markerB], and markerB has tag 1.
        markers.clear();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        boolean any = false;
        for (int i = 0; i < models.size(); i++) {
            LatLng position = positionOf(models.get(i));
            if (position == null) {
                markers.add(null);
                continue;
            }
            ExploreDataModel model = models.get(i);
            // fromHtml turns an HTML-encoded currency symbol into plain text, so the title reads
            // as the symbol followed by the price.
            String symbol = model.getCurrencySymbol() != null ? Html.fromHtml(model.getCurrencySymbol()).toString() : "";
            Marker marker = googleMap.addMarker(new MarkerOptions().position(position)
                    .title(symbol + model.getRoomPrice()).snippet(model.getRoomName()));
            if (marker != null) {
                // The index tag is what the click listener uses to find the matching pager page.
                marker.setTag(i);
            }
            markers.add(marker);
            bounds.include(position);
            any = true;
        }
        googleMap.setOnMarkerClickListener(marker -> {
            Object tag = marker.getTag();
            if (tag instanceof Integer) {
                mapPager.setCurrentItem((Integer) tag, true);
                selectRoom((Integer) tag, true);
            }
            // Returning false keeps the map's default marker handling, which shows the info window
            // and moves the camera. That is why selectRoom is told fromMarker and skips its own
            // animation.
            return false;
        });
        if (any) {
            // newLatLngBounds with 120 px padding throws IllegalStateException if the map has no
            // size yet. The fallback centres on the selected room at zoom 11 and leaves the camera
            // alone if that room has no position.
            try {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 120));
            } catch (IllegalStateException notLaidOut) {
                LatLng first = positionOf(models.get(Math.max(0, selected)));
                if (first != null) googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(first, 11));
            }
        }
    }

    /** Marks room position as the chosen one and brings it into view. */
    public void selectRoom(int position, boolean fromMarker) {
        // Positions outside the model list are ignored and leave selected unchanged.
        if (position < 0 || position >= models.size()) {
            return;
        }
        selected = position;
        // Before onMapReady only the index is stored; no marker exists yet to show.
        if (googleMap == null) {
            return;
        }
        // The size check covers markers still being empty or shorter than models.
        Marker marker = position < markers.size() ? markers.get(position) : null;
        if (marker != null) {
            marker.showInfoWindow();
            if (!fromMarker) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            }
        }
    }

    public static LatLng positionOf(ExploreDataModel model) {
        // A null coordinate makes parseDouble throw NullPointerException, and malformed text
        // throws NumberFormatException. Both are RuntimeExceptions, so either kind of room gets
        // null. For example, "12.97" parses, while "" returns null.
        try {
            return new LatLng(Double.parseDouble(model.getLatitude()), Double.parseDouble(model.getLongitude()));
        } catch (RuntimeException noPosition) {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super.onBackPressed so the closing map slides out with the trans_left
        // animations.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }
}
