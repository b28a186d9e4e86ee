package com.telvovel.trioangle.travelling;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.autocomplete.GoogleMapPlaceSearchAutoCompleteRecyclerView;
import com.telvovel.trioangle.controller.LocalSharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.travel.listeners.SearchAnywherePlacesFailureListener;
import app.travel.listeners.SearchAnywherePredictionsListener;

/**
 * "Where to?" place search for the explore bar. Typed text is sent to Places autocomplete; the
 * suggestions are listed (GoogleMapPlaceSearchAutoCompleteRecyclerView). Picking one looks up its
 * coordinates and stores searchlocation (full text), searchlocationAddress (place name),
 * searchlocationlatitude and searchlocationlongitude; "Anywhere" clears the location. The home
 * screen is then opened anew and searches again.
 */
public class Search_anywhere extends BaseActivity implements GoogleMapPlaceSearchAutoCompleteRecyclerView.AutoCompleteAddressTouchListener {

    /** Request code for place look-ups started from this screen. */
    public static int placeRequestCode = 1;

    public LocalSharedPreferences localSharedPreferences;
    public PlacesClient placesClient;
    public AutocompleteSessionToken sessionToken;
    public GoogleMapPlaceSearchAutoCompleteRecyclerView placeSearchAdapter;
    public List<AutocompletePrediction> predictions = new ArrayList<>();

    public EditText searchText;
    public RecyclerView predictionList;
    public TextView noResultsText;
    public TextView anywhereText;
    public ImageView backButton;
    /** Keeps a second pick from starting a second look-up while one is running. */
    public boolean placeSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_anywhere);
        localSharedPreferences = new LocalSharedPreferences(this);

        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getResources().getString(R.string.google_map_api_key));
        }
        placesClient = Places.createClient(this);
        sessionToken = AutocompleteSessionToken.newInstance();

        searchText = (EditText) findViewById(R.id.search_anywhere_text);
        predictionList = (RecyclerView) findViewById(R.id.search_anywhere_list);
        noResultsText = (TextView) findViewById(R.id.search_anywhere_noresult);
        anywhereText = (TextView) findViewById(R.id.search_anywhere_anywhere);
        backButton = (ImageView) findViewById(R.id.search_anywhere_back);

        placeSearchAdapter = new GoogleMapPlaceSearchAutoCompleteRecyclerView(predictions, this, this);
        predictionList.setLayoutManager(new LinearLayoutManager(this));
        predictionList.setAdapter(placeSearchAdapter);
        noResultsText.setVisibility(View.GONE);

        backButton.setOnClickListener(v -> onBackPressed());
        anywhereText.setOnClickListener(v -> selectAnywhere());
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchPlaces(s.toString().trim());
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    /** Asks for suggestions for the text; empty text empties the list. */
    public void searchPlaces(String query) {
        noResultsText.setVisibility(View.GONE);
        if (query.isEmpty()) {
            placeSearchAdapter.clearPredictions();
            placeSearchAdapter.notifyDataSetChanged();
            predictionList.setVisibility(View.GONE);
            anywhereText.setVisibility(View.VISIBLE);
            return;
        }
        predictionList.setVisibility(View.VISIBLE);
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(sessionToken)
                .setQuery(query)
                .build();
        placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener(new SearchAnywherePredictionsListener(this))
                .addOnFailureListener(SearchAnywherePlacesFailureListener.INSTANCE);
    }

    /** Nothing matched the text: the list is hidden and a note shown instead. */
    public void showNoResults() {
        predictionList.setVisibility(View.GONE);
        noResultsText.setVisibility(View.VISIBLE);
    }

    /** A suggestion was tapped: look up where it is, then store it as the search location. */
    @Override
    public void selectedAddress(AutocompletePrediction prediction) {
        if (prediction == null || placeSelected) {
            return;
        }
        placeSelected = true;
        hideKeyboard();
        final String fullText = prediction.getFullText(null).toString();
        final String name = prediction.getPrimaryText(null).toString();
        searchText.setText(fullText);
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
        FetchPlaceRequest request = FetchPlaceRequest.builder(prediction.getPlaceId(), fields)
                .setSessionToken(sessionToken)
                .build();
        placesClient.fetchPlace(request)
                .addOnSuccessListener(response -> {
                    LatLng latLng = response.getPlace().getLatLng();
                    saveLocation(fullText, name,
                            latLng != null ? String.valueOf(latLng.latitude) : null,
                            latLng != null ? String.valueOf(latLng.longitude) : null);
                })
                .addOnFailureListener(exception -> {
                    // Without coordinates the place is still searched by its name.
                    SearchAnywherePlacesFailureListener.INSTANCE.onFailure(exception);
                    saveLocation(fullText, name, null, null);
                });
    }

    /** "Anywhere": the search is no longer limited to a place. */
    public void selectAnywhere() {
        String anywhere = getResources().getString(R.string.anywhere);
        saveLocation(anywhere, anywhere, null, null);
    }

    public void saveLocation(String location, String address, String latitude, String longitude) {
        SharedPreferences.Editor editor = localSharedPreferences.getPreferences().edit();
        editor.putString("searchlocation", location);
        editor.putString("searchlocationAddress", address);
        editor.putString("searchlocationlatitude", latitude);
        editor.putString("searchlocationlongitude", longitude);
        // A new place runs the search again: the show-all list when that is open, else explore.
        String screen = localSharedPreferences.getPreferences().getString("checkavailablescreen", null);
        editor.putString("checkisfilterapplied", screen != null && !screen.equalsIgnoreCase("explore") ? "showAll" : "yes");
        editor.apply();
        // As the filter screen does: the home screen is opened anew and reads the stored search.
        startActivity(new Intent(getApplicationContext(), HomeActivity.class),
                ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle());
        finishAffinity();
    }

    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager != null && searchText != null) {
            manager.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        }
    }
}
