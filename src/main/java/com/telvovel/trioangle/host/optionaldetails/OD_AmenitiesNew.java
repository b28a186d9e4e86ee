/*
 * Shows the amenity catalogue as check boxes and saves the ticked ids for the selected room or
 * sub-room. onCreate loads the stored ids with readSelected and then builds the boxes, either from
 * the cached catalogue or after a roomproperty request answered in onSuccess. updateAmenities
 * collects the ticked ids and sends them. On a successful reply, onSuccess writes them locally in
 * the format chosen by isSubRoom. Shared state is selectedIds (ids stored on open, later the ids
 * being sent) and checkBoxes (the rows built from the catalogue), and the two request codes tell
 * onSuccess which reply it is handling.
 */
package com.telvovel.trioangle.host.optionaldetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.host.LYS_OptionalDetails;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.ConnectionDetector;
import com.telvovel.trioangle.util.RequestCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import host.optional.amenities.AmenitiesConfirmClickListener;
import host.optional.amenities.AmenitiesUpdateClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Amenities of the listing or sub-room: one check box per amenity of the catalogue (the
 * "amenities" list of the room-property reply, cached under "filteramenitieslist"). The ticked ids
 * go back to "listamenities", as the screens that fill it write it: a JSON list of ids for a
 * sub-room (RoomDetailActivity), comma-separated ids for a listing (listing data), once the server
 * has saved them (updateAmenities). Both the back arrow and the save button save and close.
 */
public class OD_AmenitiesNew extends BaseActivity implements ServiceListener {

    /**
     * Request code of the catalogue fetch; onSuccess uses it to cache and show the list.
     */
    public static final int REQ_AMENITIES = 141;
    /**
     * Request code of the save; onSuccess uses it to store the ids and close.
     */
    public static final int REQ_UPDATE_AMENITIES = 142;

    public ApiService apiService;
    public CommonMethods commonMethods;
    public Gson gson;
    public LocalSharedPreferences localSharedPreferences;
    public LinearLayout amenitiesList;
    public ImageView amenitiesBack;
    public Button amenitiesSave;
    public String lastPage;
    public String categoryClicks;
    /**
     * LinkedHashSet keeps first-seen order and drops repeats, so a stored "1,2,1" becomes 1 and 2
     * and is later sent as "1,2".
     */
    public Set<String> selectedIds = new LinkedHashSet<>();
    /**
     * Empty until showAmenities builds a row; while it is empty, updateAmenities only closes.
     */
    public List<CheckBox> checkBoxes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_od_amenities_new);
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        OD_AmenitiesNew_MembersInjector.injectApiService(this, appComponent.apiServiceProvider.get());
        OD_AmenitiesNew_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        OD_AmenitiesNew_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
        localSharedPreferences = new LocalSharedPreferences(this);
        amenitiesList = (LinearLayout) findViewById(R.id.amenities_list);
        amenitiesBack = (ImageView) findViewById(R.id.amenities_back);
        amenitiesSave = (Button) findViewById(R.id.amenities_save);
        commonMethods.initBackButton(amenitiesBack, this);
        amenitiesBack.setOnClickListener(new AmenitiesUpdateClickListener(this));
        amenitiesSave.setOnClickListener(new AmenitiesConfirmClickListener(this));

        lastPage = getIntent().getStringExtra("lastPage");
        categoryClicks = getIntent().getStringExtra("CategoryClicks");
        // Must run before showAmenities, which ticks boxes by looking ids up in selectedIds.
        readSelected();

        // The cached catalogue is reused, so the network is used only when the cache is missing or
        // empty.
        String catalogue = localSharedPreferences.getPreferences().getString("filteramenitieslist", null);
        if (catalogue != null && !catalogue.equals("")) {
            showAmenities(catalogue);
        } else if (new ConnectionDetector(this).isConnectingToInternet()) {
            apiService.roomproperty(localSharedPreferences.getPreferences().getString("access_token", null),
                    localSharedPreferences.getPreferences().getString("languageCode", null))
                    .enqueue(new RequestCallback(REQ_AMENITIES, this));
        } else {
            // Offline with no cache, no boxes are built, so leaving the screen saves nothing.
            commonMethods.showSnackBar(getResources().getString(R.string.interneterror), "", false, 2, amenitiesList, getResources(), this);
        }
    }

    /**
     * True when the amenities belong to a sub-room.
     */
    public boolean isSubRoom() {
        String page = localSharedPreferences.getPreferences().getString("GET_LastPage", null);
        // The last page recorded in preferences decides which stored format onSuccess writes.
        return "RoomDetailActivity".equals(page);
    }

    /**
     * Accepts both stored forms: ["1","2"] and "1,2".
     */
    private void readSelected() {
        selectedIds.clear();
        String stored = localSharedPreferences.getPreferences().getString("listamenities", null);
        if (stored == null || stored.equals("") || stored.equals("null")) {
            return;
        }
        // Trimming first lets a list with leading spaces still be recognised by its "[".
        stored = stored.trim();
        if (stored.startsWith("[")) {
            try {
                JSONArray array = new JSONArray(stored);
                for (int i = 0; i < array.length(); i++) {
                    // Entries become text, so [1,2] yields "1" and "2", matching catalogue ids
                    // read with optString.
                    selectedIds.add(array.get(i).toString().trim());
                }
            } catch (JSONException e) {
                // not a list after all: nothing ticked
            }
        } else {
            // Blank pieces are skipped, so " 3, ,5" yields "3" and "5".
            for (String id : Arrays.asList(stored.split(","))) {
                if (!id.trim().equals("")) {
                    selectedIds.add(id.trim());
                }
            }
        }
    }

    /**
     * One check box per amenity, ticked when its id is stored.
     */
    public void showAmenities(String catalogue) {
        // Clearing both the views and the list keeps them in step if the catalogue is shown again.
        amenitiesList.removeAllViews();
        checkBoxes.clear();
        try {
            JSONArray array = new JSONArray(catalogue);
            for (int i = 0; i < array.length(); i++) {
                JSONObject amenity = array.getJSONObject(i);
                CheckBox checkBox = new CheckBox(this);
                // The id is kept as text on the box's tag, where updateAmenities reads it back; a
                // missing id gives "".
                String id = amenity.optString("id");
                checkBox.setTag(id);
                checkBox.setText(amenity.optString("name"));
                checkBox.setChecked(selectedIds.contains(id));
                amenitiesList.addView(checkBox);
                checkBoxes.add(checkBox);
            }
        } catch (JSONException e) {
            commonMethods.showSnackBar(getResources().getString(R.string.internal_server_error), "", false, 2, amenitiesList, getResources(), this);
        }
    }

    /**
     * Sends the ticked amenities; onSuccess stores them and closes. Without the catalogue shown it
     * only closes.
     */
    public void updateAmenities() {
        if (!checkBoxes.isEmpty()) {
            // The set is rebuilt from the boxes only, so stored ids that have no box in the
            // catalogue are dropped on save.
            selectedIds.clear();
            for (CheckBox checkBox : checkBoxes) {
                if (checkBox.isChecked()) {
                    selectedIds.add((String) checkBox.getTag());
                }
            }
            // The server always receives comma-separated ids, whatever format is stored locally.
            apiService.updateAmenities(localSharedPreferences.getPreferences().getString("access_token", null),
                    localSharedPreferences.getPreferences().getString("selectedroomid", null),
                    LYS_OptionalDetails.subRoomId(localSharedPreferences), TextUtils.join(",", selectedIds))
                    .enqueue(new RequestCallback(REQ_UPDATE_AMENITIES, this));
            return;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not close at once; the screen closes only after a successful save, or straight
        // away when no boxes exist.
        updateAmenities();
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        // A reply that reports failure is handled like a failed request.
        if (!jsonResp.isSuccess()) {
            onFailure(jsonResp, data);
            return;
        }
        if (jsonResp.getRequestCode() == REQ_UPDATE_AMENITIES) {
            String value;
            // Sub-room ids 1 and 2 are stored as ["1","2"]; listing ids are stored as "1,2".
            if (isSubRoom()) {
                value = gson.toJson(new ArrayList<>(selectedIds));
            } else {
                value = TextUtils.join(",", selectedIds);
            }
            localSharedPreferences.getPreferences().edit().putString("listamenities", value).apply();
            finish();
            return;
        }
        // Replies with any other request code are ignored.
        if (jsonResp.getRequestCode() != REQ_AMENITIES) {
            return;
        }
        try {
            // optJSONArray gives null when "amenities" is missing or is not an array; then nothing
            // is cached or shown.
            JSONArray amenities = new JSONObject(jsonResp.getStrResponse()).optJSONArray("amenities");
            if (amenities != null) {
                // Caching the catalogue lets later visits skip the request.
                localSharedPreferences.getPreferences().edit().putString("filteramenitieslist", amenities.toString()).apply();
                showAmenities(amenities.toString());
            }
        } catch (JSONException e) {
            commonMethods.showSnackBar(getResources().getString(R.string.internal_server_error), "", false, 2, amenitiesList, getResources(), this);
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        // An empty message shows nothing; in both cases the screen stays open.
        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
            commonMethods.showSnackBar(jsonResp.getStatusMsg(), "", false, 2, amenitiesList, getResources(), this);
        }
    }
}
