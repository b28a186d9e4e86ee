/*
 * Edits and confirms a listing address held in shared preferences. onCreate builds the Places
 * client and one autocomplete session token, then loads the stored keys into the five fields.
 * Typing in the street field queries Places, and a tapped prediction is geocoded and its keys
 * reloaded by fillFields. The fillingFields flag, shared by fillFields and the street watcher,
 * keeps those reloads from starting a new search. saveAddress validates and stores the fields,
 * then either waits for the server reply in onSuccess or onFailure or moves on to the next step.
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
import android.widget.RelativeLayout;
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
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.util.RequestCallback;
import com.telvovel.trioangle.host.multiplerooms.rooms.LYS_Rooms_Beds1;

import java.util.ArrayList;
import java.util.List;

import app.host.listeners.Step4AddressFailureListener;
import app.host.listeners.Step4AddressPredictionsListener;

/**
 * Confirms the address found by the location search (keys streetline, city, state, zip,
 * contryname, lat, logt). The street field searches Places again. Next stores the listing's
 * address (listroomaddress, listlocationlat, listlocationlong): an existing listing
 * (GET_LastPage RoomDetailActivity or LYS_Home) saves it to the listing (updateRoomLocation) and
 * goes back, a new one continues to rooms and beds.
 */
public class LYS_Step4_AddressDetails extends BaseActivity implements GoogleMapPlaceSearchAutoCompleteRecyclerView.AutoCompleteAddressTouchListener,
        ServiceListener {

    public LocalSharedPreferences localSharedPreferences;
    public ImageView backButton;
    public EditText streetText, cityText, stateText, zipText, countryText;
    public RelativeLayout nextLayout;
    public TextView messageText;
    public RecyclerView predictionListView;
    public GoogleMapPlaceSearchAutoCompleteRecyclerView placeSearchAdapter;
    public PlacesClient placesClient;
    /**
     * Created once per screen and passed to every query from the street field, so all searches
     * typed here share this one token.
     */
    public AutocompleteSessionToken sessionToken;
    public List<AutocompletePrediction> predictions = new ArrayList<>();
    /**
     * True only while fillFields writes the fields, so the street watcher ignores those setText
     * calls instead of querying Places with the stored street.
     */
    public boolean fillingFields = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lys_step4_address_details);
        localSharedPreferences = new LocalSharedPreferences(this);
        backButton = findViewById(R.id.address_details_back);
        streetText = findViewById(R.id.address_street);
        cityText = findViewById(R.id.address_city);
        stateText = findViewById(R.id.address_state);
        zipText = findViewById(R.id.address_zip);
        countryText = findViewById(R.id.address_country);
        nextLayout = findViewById(R.id.address_next);
        messageText = findViewById(R.id.address_msg);
        predictionListView = findViewById(R.id.address_placesearch);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Places must be initialised with the API key before createClient; the check skips a
        // second initialisation when another screen already did it.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getResources().getString(R.string.google_api_key));
        }
        placesClient = Places.createClient(this);
        sessionToken = AutocompleteSessionToken.newInstance();
        placeSearchAdapter = new GoogleMapPlaceSearchAutoCompleteRecyclerView(predictions, this, this);
        predictionListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        predictionListView.setAdapter(placeSearchAdapter);
        // The list starts hidden and is shown only once the street field holds non-blank text.
        predictionListView.setVisibility(View.GONE);

        // Fields are filled before the watcher is attached, so this first fill cannot trigger a
        // search even without the flag.
        fillFields();
        streetText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            @SuppressWarnings("unchecked")
            public void afterTextChanged(Editable s) {
                // Text set by fillFields is skipped, so reloading a geocoded address does not
                // reopen the prediction list.
                if (fillingFields) return;
                String text = s.toString().trim();
                // Blank or whitespace-only text hides and empties the list instead of sending an
                // empty query.
                if (text.isEmpty()) {
                    predictionListView.setVisibility(View.GONE);
                    placeSearchAdapter.clearPredictions();
                    return;
                }
                predictionListView.setVisibility(View.VISIBLE);
                FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                        .setSessionToken(sessionToken).setQuery(text).build();
                // Results arrive asynchronously through the listener given this activity, failures
                // go to the shared failure listener; each keystroke sends its own request.
                placesClient.findAutocompletePredictions(request)
                        .addOnSuccessListener(new Step4AddressPredictionsListener(LYS_Step4_AddressDetails.this))
                        .addOnFailureListener(Step4AddressFailureListener.INSTANCE);
            }
        });
        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });
    }

    /**
     * Shows the stored address keys in the fields.
     */
    public void fillFields() {
        // The flag is set around the five setText calls; only streetText has a watcher that reads
        // it.
        fillingFields = true;
        streetText.setText(value("streetline"));
        cityText.setText(value("city"));
        stateText.setText(value("state"));
        zipText.setText(value("zip"));
        countryText.setText(value("contryname"));
        fillingFields = false;
    }

    /**
     * Turns a missing key into an empty string, so setText and the isEmpty checks never see null.
     */
    public String value(String key) {
        String value = localSharedPreferences.getPreferences().getString(key, null);
        return value == null ? "" : value;
    }

    @Override
    public void selectedAddress(AutocompletePrediction prediction) {
        predictionListView.setVisibility(View.GONE);
        // geocodePlace receives the preferences; its first Runnable reloads the stored keys into
        // the fields, its second shows the location error text.
        LYS_Location.geocodePlace(placesClient, localSharedPreferences, prediction, new Runnable() {
            @Override
            public void run() {
                fillFields();
            }
        }, new Runnable() {
            @Override
            public void run() {
                messageText.setText(getResources().getString(R.string.unable_get_location));
            }
        });
    }

    /**
     * Street, city and country are required; the address text joins the non-empty fields.
     */
    public void saveAddress() {
        String street = streetText.getText().toString().trim();
        String city = cityText.getText().toString().trim();
        String state = stateText.getText().toString().trim();
        String zip = zipText.getText().toString().trim();
        String country = countryText.getText().toString().trim();
        // Besides street, city and country, a stored latitude must exist; without one the same
        // location error is shown and nothing is stored. State and zip may be empty.
        if (street.isEmpty() || city.isEmpty() || country.isEmpty() || TextUtils.isEmpty(value("lat"))) {
            messageText.setText(getResources().getString(R.string.unable_get_location));
            return;
        }
        // Example: street Main St, city Springfield, empty state, zip 12345, country US gives Main
        // St, Springfield, 12345, US; empty parts add no extra comma.
        StringBuilder address = new StringBuilder(street);
        for (String part : new String[]{city, state, zip, country}) {
            if (!part.isEmpty()) address.append(", ").append(part);
        }
        // The edited fields overwrite the address keys, so a later fillFields shows the edited
        // text; the coordinates are copied from lat and logt, which editing the text fields does
        // not change.
        localSharedPreferences.getPreferences().edit()
                .putString("streetline", street)
                .putString("city", city)
                .putString("state", state)
                .putString("zip", zip)
                .putString("contryname", country)
                .putString("listroomaddress", address.toString())
                .putString("listlocationlat", value("lat"))
                .putString("listlocationlong", value("logt"))
                .apply();
        // GET_LastPage names the screen that started the flow; any other value, including none, is
        // treated as a new listing.
        String lastPage = localSharedPreferences.getPreferences().getString("GET_LastPage", null);
        if ("RoomDetailActivity".equals(lastPage) || "LYS_Home".equals(lastPage)) {
            // An existing listing: its address is saved to it.
            nextLayout.setEnabled(false);
            // The server receives the separate fields and coordinates, not the joined address
            // text.
            AppController.getAppComponent().getApiService().updateRoomLocation(value("access_token"), value("selectedroomid"),
                    street, city, state, zip, country, value("lat"), value("logt")).enqueue(new RequestCallback(this));
        } else {
            startActivity(new Intent(this, LYS_Rooms_Beds1.class));
            // finish removes this screen, so back from rooms and beds does not return to it.
            finish();
        }
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        // Next is re-enabled in both callbacks so the host can retry after a rejected or failed
        // save.
        nextLayout.setEnabled(true);
        if (jsonResp.isSuccess()) {
            // Only a successful reply closes the screen; otherwise the server's message is shown
            // and the stored keys keep the edited values.
            finish();
        } else {
            messageText.setText(jsonResp.getStatusMsg());
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        nextLayout.setEnabled(true);
        messageText.setText(jsonResp.getStatusMsg());
    }
}
