/*
 * Turns typed text into an address in three steps: each edit sends a Places autocomplete query, a
 * tapped prediction is fetched with its address parts and position, and those are stored before
 * the confirmation screen opens. Places is set up once per process; the client and one session
 * token are made in onCreate and used for every query from this screen. geocodePlace is static and
 * takes the client and preferences as arguments, so it holds no state of this activity and reports
 * back only through its two Runnables.
 */
package com.telvovel.trioangle.host;

import android.content.Intent;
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
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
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
import java.util.Arrays;

import app.host.listeners.LocationFailureListener;
import app.host.listeners.LysLocationPredictionsListener;

/**
 * Location step of a new listing: the host types the address, picks one of the Places
 * predictions, and the picked place is looked up (Places place details) into the address keys (streetline, city, state,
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
    /**
     * One token for the life of the screen, shared by every prediction query.
     */
    public AutocompleteSessionToken sessionToken;
    /**
     * Handed to the adapter when it is created.
     */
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

        // The guard skips setup when Places was already initialised earlier in the process.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getResources().getString(R.string.google_api_key));
        }
        placesClient = Places.createClient(this);
        sessionToken = AutocompleteSessionToken.newInstance();

        placeSearchAdapter = new GoogleMapPlaceSearchAutoCompleteRecyclerView(predictions, this, this);
        predictionListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        predictionListView.setAdapter(placeSearchAdapter);

        // The saved address is filled in before the watcher is attached, so it starts no query.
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
                // Runs on every edit; text of only spaces counts as empty after trim.
                searchAddress(s.toString().trim());
            }
        });
    }

    /**
     * Asks Places for predictions of text; an empty text clears and hides the list.
     */
    public void searchAddress(String text) {
        // Empty text clears the adapter and hides the list without asking Places.
        if (text.isEmpty()) {
            placeSearchAdapter.clearPredictions();
            placeSearchAdapter.notifyDataSetChanged();
            predictionListView.setVisibility(View.GONE);
            return;
        }
        predictionListView.setVisibility(View.VISIBLE);
        // The query carries only the session token and the text, with no location bias or country
        // filter.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(sessionToken).setQuery(text).build();
        // The reply comes back asynchronously to the listeners, not to this method.
        placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener(predictionsListener())
                .addOnFailureListener(failureListener());
    }

    /**
     * Fills the prediction list from a Places reply.
     */
    @SuppressWarnings("rawtypes")
    public com.google.android.gms.tasks.OnSuccessListener predictionsListener() {
        // A new listener for each request, bound to this activity.
        return new LysLocationPredictionsListener(this);
    }

    public com.google.android.gms.tasks.OnFailureListener failureListener() {
        // Every failed query goes to the same shared listener.
        return LocationFailureListener.INSTANCE;
    }

    /**
     * After the picked address is geocoded: the address details to confirm.
     */
    public void onAddressFound() {
        // This screen stays on the back stack under the details screen.
        startActivity(new Intent(this, LYS_Step4_AddressDetails.class));
    }

    @Override
    public void selectedAddress(AutocompletePrediction prediction) {
        // Setting the text runs the watcher, which sends a new query and shows the list; the next
        // line hides it again.
        searchText.setText(prediction.getFullText(null).toString());
        predictionListView.setVisibility(View.GONE);
        // Found opens the details screen; missing only shows a message and leaves the screen open.
        geocodePlace(placesClient, localSharedPreferences, prediction, new Runnable() {
            @Override
            public void run() {
                onAddressFound();
            }
        }, new Runnable() {
            @Override
            public void run() {
                messageText.setText(getResources().getString(R.string.unable_get_location));
            }
        });
    }

    /**
     * Looks the picked place up (Places place details: its address parts and position) and stores
     * them under the address keys read by LYS_Step4_AddressDetails (streetline, city, state, zip,
     * contryname, lat, logt); then runs found, or missing if the place cannot be had.
     */
    public static void geocodePlace(PlacesClient client, final LocalSharedPreferences prefs, final AutocompletePrediction prediction,
                                    final Runnable found, final Runnable missing) {
        // Only these four fields are requested, so the place carries nothing else.
        FetchPlaceRequest request = FetchPlaceRequest.newInstance(prediction.getPlaceId(),
                Arrays.asList(Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.ADDRESS_COMPONENTS));
        client.fetchPlace(request).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
            @Override
            public void onSuccess(FetchPlaceResponse response) {
                Place place = response.getPlace();
                // Without a position nothing is stored and the missing callback runs.
                if (place.getLatLng() == null) {
                    missing.run();
                    return;
                }
                // Every key defaults to empty, so a part the place lacks overwrites any value
                // stored earlier with "".
                String street = "", city = "", state = "", zip = "", country = "", number = "";
                if (place.getAddressComponents() != null) {
                    for (AddressComponent part : place.getAddressComponents().asList()) {
                        List<String> types = part.getTypes();
                        // The else-if chain files a part with several types under the first match;
                        // when two parts share a type, the later one wins.
                        if (types.contains("street_number")) number = part.getName();
                        else if (types.contains("route")) street = part.getName();
                        else if (types.contains("locality")) city = part.getName();
                        else if (types.contains("administrative_area_level_1")) state = part.getName();
                        else if (types.contains("postal_code")) zip = part.getName();
                        else if (types.contains("country")) country = part.getName();
                    }
                    // Example: number "12" and route "High St" give "12 High St"; without a
                    // number, trim leaves "High St".
                    street = (number + " " + street).trim();
                }
                // apply updates the preferences in memory at once, so the next screen reads these
                // values even before the write reaches disk.
                prefs.getPreferences().edit()
                        .putString("streetline", street)
                        .putString("city", city)
                        .putString("state", state)
                        .putString("zip", zip)
                        .putString("contryname", country)
                        .putString("lat", String.valueOf(place.getLatLng().latitude))
                        .putString("logt", String.valueOf(place.getLatLng().longitude))
                        .apply();
                // Runs only after the values are stored, so the details screen sees the new
                // address.
                found.run();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Any failure of the lookup is treated like a place without a position.
                missing.run();
            }
        });
    }
}
