package com.telvovel.trioangle.host;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.autocomplete.GoogleMapPlaceSearchAutoCompleteRecyclerView;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.util.CommonMethods;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.host.listeners.LocationFailureListener;
import app.host.listeners.LysLocationPredictionsListener;

/**
 * Location step of a new listing: the host types the address, picks one of the Places
 * predictions, and the picked address is geocoded into the address keys (streetline, city, state,
 * zip, contryname, lat, logt) that LYS_Step4_AddressDetails shows for confirmation.
 */
public class LYS_Location extends BaseActivity implements GoogleMapPlaceSearchAutoCompleteRecyclerView.AutoCompleteAddressTouchListener {

    public LocalSharedPreferences localSharedPreferences;
    public CommonMethods commonMethods;
    public EditText searchText;
    public ImageView backButton;
    public TextView messageText;
    public RecyclerView predictionListView;
    public GoogleMapPlaceSearchAutoCompleteRecyclerView placeSearchAdapter;
    public PlacesClient placesClient;
    public AutocompleteSessionToken sessionToken;
    public List<AutocompletePrediction> predictions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lys_location);
        localSharedPreferences = new LocalSharedPreferences(this);
        commonMethods = new CommonMethods();
        backButton = findViewById(R.id.location_back);
        searchText = findViewById(R.id.location_search);
        messageText = findViewById(R.id.location_msg);
        predictionListView = findViewById(R.id.location_placesearch);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getResources().getString(R.string.google_api_key));
        }
        placesClient = Places.createClient(this);
        sessionToken = AutocompleteSessionToken.newInstance();

        placeSearchAdapter = new GoogleMapPlaceSearchAutoCompleteRecyclerView(predictions, this, this);
        predictionListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        predictionListView.setAdapter(placeSearchAdapter);

        String savedAddress = localSharedPreferences.getPreferences().getString("listroomaddress", null);
        if (!TextUtils.isEmpty(savedAddress)) {
            searchText.setText(savedAddress);
        }
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchAddress(s.toString().trim());
            }
        });
    }

    /**
     * Asks Places for predictions of text; an empty text clears and hides the list.
     */
    public void searchAddress(String text) {
        if (text.isEmpty()) {
            placeSearchAdapter.clearPredictions();
            placeSearchAdapter.notifyDataSetChanged();
            predictionListView.setVisibility(View.GONE);
            return;
        }
        predictionListView.setVisibility(View.VISIBLE);
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(sessionToken).setQuery(text).build();
        placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener(predictionsListener())
                .addOnFailureListener(failureListener());
    }

    /**
     * Fills the prediction list from a Places reply.
     */
    @SuppressWarnings("rawtypes")
    public com.google.android.gms.tasks.OnSuccessListener predictionsListener() {
        return new LysLocationPredictionsListener(this);
    }

    public com.google.android.gms.tasks.OnFailureListener failureListener() {
        return LocationFailureListener.INSTANCE;
    }

    /**
     * After the picked address is geocoded: the address details to confirm.
     */
    public void onAddressFound() {
        startActivity(new Intent(this, LYS_Step4_AddressDetails.class));
    }

    @Override
    public void selectedAddress(AutocompletePrediction prediction) {
        String address = prediction.getFullText(null).toString();
        searchText.setText(address);
        predictionListView.setVisibility(View.GONE);
        if (geocodeAddress(this, localSharedPreferences, address)) {
            onAddressFound();
        } else {
            messageText.setText(getResources().getString(R.string.unable_get_location));
        }
    }

    /**
     * Geocodes address into the address keys read by LYS_Step4_AddressDetails; false if the
     * address cannot be found.
     */
    public static boolean geocodeAddress(android.content.Context context, LocalSharedPreferences prefs, String address) {
        try {
            List<Address> results = new Geocoder(context, Locale.ENGLISH).getFromLocationName(address, 1);
            if (results == null || results.isEmpty()) {
                return false;
            }
            Address found = results.get(0);
            String street = found.getAddressLine(0);
            if (found.getThoroughfare() != null) {
                street = (found.getSubThoroughfare() != null ? found.getSubThoroughfare() + " " : "") + found.getThoroughfare();
            }
            prefs.getPreferences().edit()
                    .putString("streetline", street)
                    .putString("city", found.getLocality())
                    .putString("state", found.getAdminArea())
                    .putString("zip", found.getPostalCode())
                    .putString("contryname", found.getCountryName())
                    .putString("lat", String.valueOf(found.getLatitude()))
                    .putString("logt", String.valueOf(found.getLongitude()))
                    .putString("listroomaddress", address)
                    .apply();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
