/*
 * Runs the host's first listing step, where the user picks a single or multiple accommodation type
 * and the room and property type catalogue is prefetched. onCreate injects its services, binds
 * views and, when a connection is detected, enqueues the roomproperty request; otherwise it shows
 * a custom offline snackbar. A successful response is cached as JSON strings in
 * LocalSharedPreferences and mapped into the two in-memory lists. Radio clicks store
 * "AccommodationType" in preferences. Next reads that value back, writes the ISMULTIPLE flag and
 * opens LYSActivity for Single or LYS_Property_Type for Multiple.
 */
package com.telvovel.trioangle.host.multiplerooms;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.adapter.host.RoomTypeAdapter;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.host.LYSActivity;
import com.telvovel.trioangle.host.LYS_Property_Type;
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
import com.telvovel.trioangle.util.ConnectionDetector;
import com.telvovel.trioangle.util.RequestCallback;

import app.prefs.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class Accomodation_types extends BaseActivity implements  View.OnClickListener, ServiceListener {
    @BindView(R.id.acm_next)
    public Button next;
    @BindView(R.id.singleButton)
    public RadioButton single_btn;
    @BindView(R.id.multipleButton)
    public RadioButton multiple_btn;
    public LocalSharedPreferences localSharedPreferences;
    public CustomDialog customDialog;
    public List<Property_Type_model> propertylist;
    public String property_type;
    public List<Room_Type_model> searchlist;
    public Gson gson;
    /**
     * Copy of the "AccommodationType" preference, read when Next is pressed.
     */
    public String acm_type;
    /**
     * String form of the multiple flag: "0" for Single and "1" for Multiple, written to
     * preferences as ISMULTIPLE.
     */
    public String one;
    public ApiService apiService;
    public boolean isInternetAvailable;
    public CommonMethods commonMethods;
    @BindView(R.id.acm_back)
    public ImageView acm_back;
    public RelativeLayout acm_title, rlt_acm_back;
    public Context context;
    public Handler handler;
    public RoomTypeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies are pulled from the app component's providers and set through the static
        // injector helpers. This must happen before any network call, because apiService and gson
        // stay null until then.
        DaggerAppComponent.AppComponentImpl component = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        Accomodation_types_MembersInjector.injectApiService(this, component.apiServiceProvider.get());
        Accomodation_types_MembersInjector.injectCustomDialog(this, component.customDialogProvider.get());
        Accomodation_types_MembersInjector.injectGson(this, component.gsonProvider.get());
        setContentView(R.layout.activity_accomodation_types);

        // initViews must run before the network check, because snackBar anchors on acm_back and
        // inflates into acm_title, and onSuccessRes appends to the lists created there.
        localSharedPreferences = new LocalSharedPreferences(this);
        context = this.getApplicationContext();
        commonMethods = new CommonMethods();
        initViews();


        isInternetAvailable = getNetworkState().isConnectingToInternet();
        if (isInternetAvailable) {
            roomPropertyList();
        } else {
            snackBar();
        }
    }


    /**
     * Deserializes the whole body into RoomPropertyResult and stores four JSON strings in
     * preferences: the full container under "propertylistjson", plus its bed, room and property
     * type lists. Those preference copies outlive this activity.
     */
    public void onSuccessRes(JsonResponse jsonResponse){
        RoomPropertyResult container = gson.fromJson(jsonResponse.getStrResponse(),RoomPropertyResult.class);
        ArrayList<BedRoomBed> bedType = container.getBedTypeModels();
        ArrayList<RoomTypeModel> roomtype = container.getRoomTypeModels();
        ArrayList<PropertyTypeModel> propertyType = container.getPropertyTypeModels();
        // Removes only the current last element of searchlist before appending. On the first
        // response the list is empty and nothing is removed. After one response with 3 room types,
        // a second response first drops the third and then adds its own entries.
        if (searchlist.size() > 0) {
            searchlist.remove(searchlist.size() - 1);
        }
        CommonUtils.savePreferenceString(localSharedPreferences, "propertylistjson", gson.toJson(container));
        CommonUtils.savePreferenceString(localSharedPreferences, "bedtype", gson.toJson(bedType));
        CommonUtils.savePreferenceString(localSharedPreferences, "roomtype", gson.toJson(roomtype));
        CommonUtils.savePreferenceString(localSharedPreferences, "propertytype", gson.toJson(propertyType));

        // Each RoomTypeModel becomes a Room_Type_model that keeps its name, description, id,
        // shared flag and image name. The public type field is set to "item" and setType is then
        // called with "room_type".
        for (int i = 0; i < roomtype.size(); i++) {
            Room_Type_model mModel = new Room_Type_model();
            mModel.type = "item";
            mModel.setName(roomtype.get(i).getName());
            mModel.setDesc(roomtype.get(i).getDescription());
            mModel.setId(roomtype.get(i).getId());
            mModel.setIsShared(roomtype.get(i).getIsShared());
            mModel.setImage(roomtype.get(i).getImageName());
            mModel.setType("room_type");


            searchlist.add(mModel);
        }
        // Property types are mapped the same way, minus the shared flag, with
        // setType("property_type"), and are added to propertylist. That list is never cleared
        // before adding.
        for (int j = 0; j < propertyType.size(); j++) {
            Property_Type_model mModel = new Property_Type_model();
            mModel.type = "item";
            mModel.setName(propertyType.get(j).getName());
            mModel.setDesc(propertyType.get(j).getDescription());
            mModel.setId(propertyType.get(j).getId());
            mModel.setImage(propertyType.get(j).getImageName());
            mModel.setType("property_type");


            propertylist.add(mModel);
        }

    }


    /**
     * Language code and access token come from preferences and may be null if never saved. This
     * activity is passed to RequestCallback as the ServiceListener whose onSuccess and onFailure
     * methods this class implements.
     */
    public void roomPropertyList() {
        String languageCode = localSharedPreferences.getPreferences().getString("languageCode", null);
        String authToken = localSharedPreferences.getPreferences().getString("access_token", null);
        apiService.roomproperty(authToken, languageCode).enqueue(new RequestCallback(Accomodation_types.this));
    }


    /**
     * Builds a snackbar with custom content: the stock text view is hidden, the layout from
     * R.layout.snackbar is inserted at index 0, and its action button is hidden. The no-op
     * listener and button label therefore have no visible effect.
     */
    public void snackBar() {
        Snackbar snackBar = Snackbar.make(acm_back, "", Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackBar.getView();
        TextView textView = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        // acm_title is used only to supply layout params; attachToRoot is false, so the view is
        // attached to the snackbar layout further down.
        View snackView = getLayoutInflater().inflate(R.layout.snackbar, acm_title, false);
        RelativeLayout sbLayout = (RelativeLayout) snackView.findViewById(R.id.snackbar_background);
        sbLayout.setBackgroundColor(getResources().getColor(R.color.background));

        Button sbBtn = (Button) snackView.findViewById(R.id.snackbar_action);
        sbBtn.setVisibility(View.GONE);
        sbBtn.setText(getResources().getString(R.string.showpassword));
        sbBtn.setTextColor(getResources().getColor(R.color.background));
        sbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        TextView tv = (TextView) snackView.findViewById(R.id.snackbar_text);
        // The internet error text is set only when offline. If called while connected, the custom
        // text view keeps whatever the layout defines.
        if (!isInternetAvailable) {
            tv.setText(getResources().getString(R.string.Interneterror));
        }

        tv.setTextColor(getResources().getColor(R.color.title_text_color));
        snackbarLayout.addView(snackView, 0);

        snackBar.getView().setBackgroundColor(getResources().getColor(R.color.background));
        snackBar.show();
    }

    private void initViews() {
        next = (Button) findViewById(R.id.acm_next);
        single_btn = (RadioButton) findViewById(R.id.singleButton);
        multiple_btn = (RadioButton) findViewById(R.id.multipleButton);

        acm_back = (ImageView) findViewById(R.id.acm_back);
        acm_title = (RelativeLayout) findViewById(R.id.acm_title);
        rlt_acm_back = (RelativeLayout) findViewById(R.id.rlt_acm_back);
        commonMethods.setBackClickListener(acm_back, this);

        searchlist = new ArrayList<Room_Type_model>();
        propertylist = new ArrayList<Property_Type_model>();
        single_btn.setOnClickListener(this);
        multiple_btn.setOnClickListener(this);
        next.setOnClickListener(this);
        rlt_acm_back.setOnClickListener(this);

    }

    /**
     * Each radio button writes its choice to preferences immediately. Checked states are set on
     * both buttons by hand so exactly one stays checked. Next and back return early, so only a
     * radio click reaches the enabling code at the end.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.singleButton) {
            property_type = "Single";
            SharedPreferences.Editor editor = localSharedPreferences.getPreferences().edit();
            editor.putString("AccommodationType", "Single");
            editor.apply();

            // The state list is read in order: the first entry matches any unchecked state and
            // gives light gray, the second matches checked and gives red. Only the clicked button
            // gets this tint.
            int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
            int[] colors = new int[]{context.getResources().getColor(R.color.text_light_gray), context.getResources().getColor(R.color.red_text)};
            ColorStateList myList = new ColorStateList(states, colors);
            single_btn.setButtonTintList(myList);
            single_btn.setChecked(true);
            multiple_btn.setChecked(false);


        } else if (view.getId() == R.id.multipleButton) {
            property_type = "Multiple";
            SharedPreferences.Editor editor = localSharedPreferences.getPreferences().edit();
            editor.putString("AccommodationType", "Multiple");
            editor.apply();
            int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
            int[] colors = new int[]{context.getResources().getColor(R.color.text_light_gray), context.getResources().getColor(R.color.red_text)};
            ColorStateList myList = new ColorStateList(states, colors);
            multiple_btn.setButtonTintList(myList);
            single_btn.setChecked(false);
            multiple_btn.setChecked(true);

        } else {
            if (view.getId() == R.id.acm_next) {
                // The choice is read back from preferences rather than from property_type, so a
                // value stored earlier still drives Next. A stored value other than "Single" or
                // "Multiple" leads to no navigation.
                acm_type = localSharedPreferences.getPreferences().getString("AccommodationType", null);
                if (acm_type.equals("Single")) {

                    one = "0";
                    // The type already read from "AccommodationType" is written back under the
                    // same key, and ISMULTIPLE is set to "0" before LYSActivity starts.
                    CommonUtils.savePreferenceString(localSharedPreferences, "AccommodationType", acm_type);
                    SharedPreferences.Editor editor1 = localSharedPreferences.getPreferences().edit();
                    editor1.putString("ISMULTIPLE", one);
                    editor1.apply();
                    Intent intent = new Intent(context, LYSActivity.class);
                    startActivity(intent);
                } else if (acm_type.equals("Multiple")) {
                    one = "1";
                    CommonUtils.savePreferenceString(localSharedPreferences, "AccommodationType", acm_type);
                    SharedPreferences.Editor editor1 = localSharedPreferences.getPreferences().edit();
                    editor1.putString("ISMULTIPLE", one);
                    editor1.apply();
                    Intent intent = new Intent(context, LYS_Property_Type.class);
                    // The Multiple path starts the property type screen with a left slide-in
                    // animation.
                    startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.anim.trans_left_in, R.anim.trans_left_out).toBundle());

                }
            } else if (view.getId() == R.id.rlt_acm_back) {
                onBackPressed();
            }
            // only the radio buttons enable the next button
            return;
        }
        next.setAlpha(1.0f);
        next.setEnabled(true);
    }


    /**
     * A new detector is created on every call, so each check reflects the state at that moment.
     */
    public ConnectionDetector getNetworkState() {
        return new ConnectionDetector(this);
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, String url) {
        // A response with isSuccess false and an empty status message produces no feedback.
        if (jsonResponse.isSuccess()){
            onSuccessRes(jsonResponse);
        } else if (!TextUtils.isEmpty(jsonResponse.getStatusMsg())) {
            Toast.makeText(this, jsonResponse.getStatusMsg(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResponse, String url) {

    }
}
