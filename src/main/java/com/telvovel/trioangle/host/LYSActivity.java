/*
 * Shows the first step of listing a space: a list that starts with one loading row and is filled
 * from a room and property lookup request. onCreate binds views, builds the adapter over
 * roomTypeItems and checks connectivity. It then either sends the request with the stored access
 * token and language code, or shows a custom snackbar with an error text. The result arrives in
 * onSuccess, which removes the loading row, caches the response in shared preferences as JSON and
 * fills the lists; onFailure does nothing. roomTypeItems is shared with the adapter, so each
 * change to it is followed by an adapter notification.
 */
package com.telvovel.trioangle.host;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.adapter.host.RoomTypeAdapter;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.homeModels.BedRoomBed;
import com.telvovel.trioangle.model.homeModels.PropertyTypeModel;
import com.telvovel.trioangle.model.homeModels.RoomPropertyResult;
import com.telvovel.trioangle.model.homeModels.RoomTypeModel;
import com.telvovel.trioangle.model.host.Property_Type_model;
import com.telvovel.trioangle.model.host.Room_Type_model;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import app.host.listeners.LysBackButtonClickListener;
import app.host.listeners.LysBackClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * List your space using what kind of space activity
 */

public class LYSActivity extends BaseActivity implements ServiceListener {

    /**
     * Adapter backed by roomTypeItems; items added to or removed from that list must be reported
     * to it.
     */
    public RoomTypeAdapter roomTypeAdapter;
    public LocalSharedPreferences sharedPrefs;
    /**
     * Set in onCreate from the network states, and decides whether the request is sent.
     */
    public boolean isInternetConnected;
    @Inject
    public CommonMethods commonMethods;
    public ImageView backButton;
    public RelativeLayout titleLayout;

    /**
     * The same list instance is handed to the adapter, so it must not be replaced after onCreate.
     */
    public List<Room_Type_model> roomTypeItems;
    /**
     * Filled in onSuccess but not passed to the adapter in this class.
     */
    public List<Property_Type_model> propertyTypeItems;
    public RecyclerView roomTypeList;

    @Inject
    public Gson gson;
    @Inject
    public ApiService apiService;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lys);

        // Injection runs before the request at the end of onCreate, which needs apiService.
        ButterKnife.bind(this);
        AppController.getAppComponent().inject(LYSActivity.this);
        sharedPrefs = new LocalSharedPreferences(this);
        String access_Token = sharedPrefs.getPreferences().getString("access_token", null);
        // Replaces the injected CommonMethods instance with a new one.
        commonMethods = new CommonMethods();
        backButton = findViewById(R.id.lys_back);
        commonMethods.prepareBackButton(backButton, LYSActivity.this);
        backButton.setOnClickListener(new LysBackButtonClickListener(this));
        titleLayout = findViewById(R.id.lys_title);
        titleLayout.setOnClickListener(new LysBackClickListener(this));
        roomTypeList = findViewById(R.id.room_type_list);
        roomTypeItems = new ArrayList<>();

        propertyTypeItems = new ArrayList<>();
        // The adapter holds roomTypeItems by reference; the placeholder added next sits at index
        // 0, so notifyItemInserted(size - 1) reports position 0.
        roomTypeAdapter = new RoomTypeAdapter(this, roomTypeItems);
        // Loading placeholder at the end of the list, removed once the data arrives
        roomTypeItems.add(new Room_Type_model("load"));
        System.out.println("Search list size" + roomTypeItems.size());
        roomTypeAdapter.notifyItemInserted(roomTypeItems.size() - 1);
        System.out.println("Search list size" + roomTypeItems.size());
        roomTypeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        roomTypeList.setAdapter(roomTypeAdapter);

        // Connected if any network reports the CONNECTED state
        isInternetConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                // Stops at the first network in the CONNECTED state; a null manager or a null
                // array leaves the flag false.
                for (int i = 0; i < networkInfos.length; i++) {
                    if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                        isInternetConnected = true;
                        break;
                    }
                }
            }
        }

        if (isInternetConnected) {
            String language_code = sharedPrefs.getPreferences().getString("languageCode", null);
            // This activity, a ServiceListener, is handed to RequestCallback to receive the
            // result.
            apiService.roomproperty(sharedPrefs.getPreferences().getString("access_token", null), language_code)
                    .enqueue(new RequestCallback(this));
        } else {
            // Create the Snackbar
            Snackbar snackbar = Snackbar.make(backButton, "", Snackbar.LENGTH_LONG);
            // Get the Snackbar's layout view
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
            // Hide the text
            TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
            // The default snackbar text is hidden because the inflated layout added below shows
            // its own text.
            textView.setVisibility(View.INVISIBLE);

            LayoutInflater inflater = getLayoutInflater();
            // titleLayout is passed only for layout parameters; attachToRoot is false, so the view
            // is added to the snackbar instead.
            View snackView = inflater.inflate(R.layout.snackbar, titleLayout, false);

            // Configure the view
            RelativeLayout snackbar_background = snackView.findViewById(R.id.snackbar_background);
            snackbar_background.setBackgroundColor(getResources().getColor(R.color.background));

            Button snackbar_action = snackView.findViewById(R.id.snackbar_action);
            // The action button is hidden, so the text, colour and listener set below are not
            // seen.
            snackbar_action.setVisibility(View.GONE);

            snackbar_action.setText(getResources().getString(R.string.showpassword));
            snackbar_action.setTextColor(getResources().getColor(R.color.background));

            snackbar_action.setOnClickListener(new LYSSnackbarActionListener(this));

            TextView textViewTop = snackView.findViewById(R.id.snackbar_text);

            if (isInternetConnected == false) {
                textViewTop.setText(getResources().getString(R.string.Interneterror));
            }
            textViewTop.setTextColor(getResources().getColor(R.color.title_text_color));

            // Add the view to the Snackbar's layout
            snackbarLayout.addView(snackView, 0);

            // Show the Snackbar
            Snackbar.SnackbarLayout snackbarLayout1 = (Snackbar.SnackbarLayout) snackbar.getView();
            // The custom view has already been inserted at index 0, ahead of the snackbar's own
            // children; the layout is fetched again only to set its background.
            snackbarLayout1.setBackgroundColor(getResources().getColor(R.color.background));

            snackbar.show();
        }

    }


    @Override
    public void onSuccess(JsonResponse jsonResp, String methodName) {
        // On success the JSON string in the response is parsed into bed, room and property type
        // lists.
        if (jsonResp.isSuccess()) {

            RoomPropertyResult roomPropertyResult = gson.fromJson(jsonResp.getStrResponse(), RoomPropertyResult.class);
            ArrayList<BedRoomBed> bedRoomBeds = roomPropertyResult.getBedTypeModels();
            ArrayList<RoomTypeModel> roomTypeModels = roomPropertyResult.getRoomTypeModels();
            ArrayList<PropertyTypeModel> propertyTypeModels = roomPropertyResult.getPropertyTypeModels();
            // Removes the loading row added in onCreate; the size check keeps an empty list from
            // throwing. Example: a list of [load] becomes empty, and three room types then give
            // three rows.
            if (roomTypeItems.size() > 0) {
                roomTypeItems.remove(roomTypeItems.size() - 1);
            }
            // Each cached value is written with its own editor and apply, storing the whole result
            // and each list as JSON under a separate key.
            sharedPrefs.getPreferences().edit().putString("propertylistjson", gson.toJson(roomPropertyResult)).apply();
            sharedPrefs.getPreferences().edit().putString("bedtype", gson.toJson(bedRoomBeds)).apply();
            sharedPrefs.getPreferences().edit().putString("roomtype", gson.toJson(roomTypeModels)).apply();
            sharedPrefs.getPreferences().edit().putString("propertytype", gson.toJson(propertyTypeModels)).apply();
            roomTypeAdapter.notifyItemInserted(0);
            // Each room type becomes an item row tagged room_type and is appended after any rows
            // already in the list.
            for (int i = 0; i < roomTypeModels.size(); i++) {
                Room_Type_model searchItem = new Room_Type_model();
                searchItem.type = "item";
                searchItem.setName(roomTypeModels.get(i).getName());
                searchItem.setDesc(roomTypeModels.get(i).getDescription());
                searchItem.setId(roomTypeModels.get(i).getId());
                searchItem.setIsShared(roomTypeModels.get(i).getIsShared());
                searchItem.setImage(roomTypeModels.get(i).getImageName());
                searchItem.setType("room_type");
                roomTypeItems.add(searchItem);
            }

            // Property types are converted the same way with type property_type, but they go to
            // propertyTypeItems, which the adapter does not hold.
            for (int i = 0; i < propertyTypeModels.size(); i++) {
                Property_Type_model property_type_model = new Property_Type_model();
                property_type_model.type = "item";
                property_type_model.setName(propertyTypeModels.get(i).getName());
                property_type_model.setDesc(propertyTypeModels.get(i).getDescription());
                property_type_model.setId(propertyTypeModels.get(i).getId());
                property_type_model.setImage(propertyTypeModels.get(i).getImageName());
                property_type_model.setType("property_type");
                propertyTypeItems.add(property_type_model);
            }
            // One full refresh covers the rows appended above.
            roomTypeAdapter.notifyDataSetChanged();

        } else {
            // On an unsuccessful response the loading row is still removed, and the status message
            // is shown only when it is non-empty.
            boolean isEmpty = TextUtils.isEmpty(jsonResp.getStatusMsg());
            if (roomTypeItems.size() > 0) {
                roomTypeItems.remove(roomTypeItems.size() - 1);
                roomTypeAdapter.notifyDataSetChanged();
            }
            if (!isEmpty) {
                Snackbar.make(backButton, jsonResp.getStatusMsg(), Snackbar.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Leaves the list unchanged, so the loading row stays.
     */
    @Override
    public void onFailure(JsonResponse jsonResp, String methodName) {
    }


}
