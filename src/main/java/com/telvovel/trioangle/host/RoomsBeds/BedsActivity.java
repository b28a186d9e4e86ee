/*
 * Edits the beds of one sub-room and sends them to the server. onCreate loads the bed-type
 * catalogue and then the stored bed details into additionalBedModels. In that list the bedrooms
 * come first and the common space is always the last entry. Both recycler views read this same
 * list: the upper one draws a row per room, and the lower one shows the bed types of selectedRoom.
 * The plus and minus buttons and the bed-count taps change the list in place and refresh both
 * adapters. Done checks every bedroom and posts updateBedDetail; only a successful reply stores
 * the counts back and closes the screen.
 */
package com.telvovel.trioangle.host.RoomsBeds;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.BedTypeList;
import com.telvovel.trioangle.model.BedTypeModel;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.ConnectionDetector;
import com.telvovel.trioangle.util.RequestCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The beds of a sub-room: the number of bedrooms (0 to 10), the bedrooms with the common space
 * last, and the bed types of the room tapped. Starts from the stored bed details
 * ("sub_room_beds_name_and_count") over the bed-type catalogue ("bedtype"); Done sends them with
 * updateBedDetail and stores them back where the rooms-and-beds screens read them.
 */
public class BedsActivity extends BaseActivity implements ServiceListener,
        SleepingArangementAdapter.OnItemClickListener, BedTypeAdapter.OnBedClickListener {

    /**
     * Upper bound on bedrooms: showBedroomCount disables plus at this count, and onBedPlus refuses
     * to go past it.
     */
    public static final int MAX_BEDROOMS = 10;
    /**
     * Request code handed to RequestCallback, so the reply reaches onSuccess or onFailure tagged
     * as this bed update.
     */
    public static final int REQ_UPDATE_BEDS = 154;

    public ApiService apiService;
    public CommonMethods commonMethods;
    public CustomDialog customDialog;
    public Gson gson;
    public LocalSharedPreferences localSharedPreferences;
    public RecyclerView rvBedType;
    public RecyclerView rvBedTypeChild;
    public ImageView ivDoneDotLoader;
    public ImageView ivBedminus;
    public ImageView ivClose;
    public ImageView ivBedplus;
    public TextView tvDone;
    public TextView tvBedCount;
    public NestedScrollView roomsdetailsnestedscrool;
    /**
     * Bedrooms in order, then the common space as the final entry; bedroomCount is kept equal to
     * size minus one by readSavedBeds, onBedPlus and onBedMinus.
     */
    public List<AdditionalBedModel> additionalBedModels = new ArrayList<>();
    /**
     * Bed types from the stored catalogue with counts reset to 0; copyWithCounts clones them for
     * each room, so rooms never share BedTypesList objects.
     */
    public List<BedTypesList> catalogue = new ArrayList<>();
    public SleepingArangementAdapter adapter;
    public BedTypeAdapter bedTypeAdapter;
    /**
     * Index into additionalBedModels of the room whose bed types the lower list shows; 0 is the
     * first bedroom, or the common space when there are no bedrooms.
     */
    public int selectedRoom = 0;
    public int bedroomCount = 0;
    private BedsActivity_ViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beds);
        // Dependencies come from the application component and are set one field at a time, before
        // anything below touches gson, commonMethods or apiService.
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        BedsActivity_MembersInjector.injectApiService(this, appComponent.apiServiceProvider.get());
        BedsActivity_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        BedsActivity_MembersInjector.injectCustomDialog(this, appComponent.customDialogProvider.get());
        BedsActivity_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
        localSharedPreferences = new LocalSharedPreferences(this);
        // The binding fills the view fields used from here on (ivDoneDotLoader, tvDone, the
        // recycler views), so it must come before any view access; onDestroy unbinds it.
        binding = new BedsActivity_ViewBinding(this);
        ivDoneDotLoader.setVisibility(View.GONE);
        commonMethods.setCloseView(ivClose, this);

        // Order matters: readSavedBeds copies from catalogue, so the catalogue is read first.
        // readSavedBeds always leaves at least the common space in the list, so get(selectedRoom)
        // at 0 below cannot fail.
        readCatalogue();
        readSavedBeds();
        adapter = new SleepingArangementAdapter(additionalBedModels, this, this, this);
        rvBedType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvBedType.setNestedScrollingEnabled(false);
        rvBedType.setAdapter(adapter);
        bedTypeAdapter = new BedTypeAdapter(additionalBedModels.get(selectedRoom).getBedTypesLists(), this, this);
        rvBedTypeChild.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvBedTypeChild.setNestedScrollingEnabled(false);
        rvBedTypeChild.setAdapter(bedTypeAdapter);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBeds();
            }
        });
        showBedroomCount();
    }

    @Override
    public void onDestroy() {
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        super.onDestroy();
    }

    /**
     * The bed-type catalogue, every count 0.
     */
    private void readCatalogue() {
        // Missing, empty or unparsable JSON leaves the catalogue empty, and every room is then
        // built with no bed types.
        catalogue.clear();
        String json = localSharedPreferences.getPreferences().getString("bedtype", null);
        if (json == null || json.equals("")) {
            return;
        }
        try {
            BedTypesList[] types = gson.fromJson(json, BedTypesList[].class);
            if (types != null) {
                for (BedTypesList type : Arrays.asList(types)) {
                    // Counts in the stored catalogue are ignored; counts per room come only from
                    // the saved bed details.
                    type.setCount(0);
                    catalogue.add(type);
                }
            }
        } catch (JsonParseException e) {
            // no catalogue: rooms without bed types
        }
    }

    /**
     * Builds fresh objects in catalogue order, taking a count from saved only for an entry with
     * the same id; saved ids not in the catalogue are dropped, and a null saved list gives all
     * zeros. For duplicate ids the first match wins. Example: catalogue ids [1,2,3] with saved
     * [{id 3, count 2}] yield counts [0,0,2].
     */
    private List<BedTypesList> copyWithCounts(List<BedTypesList> saved) {
        List<BedTypesList> copy = new ArrayList<>();
        for (BedTypesList type : catalogue) {
            BedTypesList item = new BedTypesList();
            item.setId(type.getId());
            item.setName(type.getName());
            item.setIcon(type.getIcon());
            item.setCount(0);
            if (saved != null) {
                for (BedTypesList savedType : saved) {
                    if (savedType.getId() == type.getId()) {
                        item.setCount(savedType.getCount());
                        break;
                    }
                }
            }
            copy.add(item);
        }
        return copy;
    }

    /**
     * Name and id are left blank; the bed-type list built from the catalogue carries the counts
     * this screen edits.
     */
    private AdditionalBedModel newRoom(List<BedTypesList> saved) {
        AdditionalBedModel room = new AdditionalBedModel();
        room.setBedName("");
        room.setId("");
        room.setBedTypesLists(copyWithCounts(saved));
        return room;
    }

    /**
     * Bedrooms from the stored bed details, then the common space.
     */
    private void readSavedBeds() {
        // Each saved bedroom becomes one entry, and the common space is then appended last even
        // when nothing was stored. A parse error is treated like no saved data. Example: two saved
        // bedrooms give a list of size 3 and a bedroomCount of 2.
        additionalBedModels.clear();
        BedTypeList saved = null;
        String json = localSharedPreferences.getPreferences().getString("sub_room_beds_name_and_count", null);
        if (json != null && !json.equals("")) {
            try {
                BedTypeModel model = gson.fromJson(json, BedTypeModel.class);
                saved = model != null ? model.getData() : null;
            } catch (JsonParseException e) {
                saved = null;
            }
        }
        if (saved != null && saved.getBedRoomBeds() != null) {
            for (ArrayList<BedTypesList> bedroom : saved.getBedRoomBeds()) {
                additionalBedModels.add(newRoom(bedroom));
            }
        }
        additionalBedModels.add(newRoom(saved != null ? saved.getCommonBeds() : null));
        bedroomCount = additionalBedModels.size() - 1;
    }

    /**
     * Disables minus at 0 and plus at MAX_BEDROOMS, and dims a disabled button to 40% opacity.
     */
    public void showBedroomCount() {
        tvBedCount.setText(String.valueOf(bedroomCount));
        ivBedminus.setEnabled(bedroomCount > 0);
        ivBedplus.setEnabled(bedroomCount < MAX_BEDROOMS);
        ivBedminus.setAlpha(ivBedminus.isEnabled() ? 1f : 0.4f);
        ivBedplus.setAlpha(ivBedplus.isEnabled() ? 1f : 0.4f);
    }

    /**
     * Removes the last bedroom; the common space stays last.
     */
    public void onBedMinus() {
        if (bedroomCount <= 0) {
            return;
        }
        // size-2 is the last bedroom because size-1 is always the common space; for example [B1,
        // B2, Common] loses B2.
        additionalBedModels.remove(additionalBedModels.size() - 2);
        bedroomCount--;
        // Keeps selectedRoom in range. Example: in [B1, B2, Common], a selected common space at
        // index 2 becomes 1 and is still the common space; a selected B2 at index 1 now points at
        // the common space.
        selectedRoom = Math.min(selectedRoom, additionalBedModels.size() - 1);
        // Rebinds the lower list to the bed types of the room that is selected now.
        bedTypeAdapter.updateList(additionalBedModels.get(selectedRoom).getBedTypesLists(), 0);
        adapter.notifyDataSetChanged();
        showBedroomCount();
    }

    /**
     * Adds a bedroom before the common space.
     */
    public void onBedPlus() {
        if (bedroomCount >= MAX_BEDROOMS) {
            return;
        }
        // If the common space is selected, inserting before it shifts it up by one, so
        // selectedRoom follows it; a selected bedroom keeps its index.
        if (selectedRoom >= additionalBedModels.size() - 1) {
            selectedRoom++;
        }
        // A new bedroom starts with every catalogue type at count 0.
        additionalBedModels.add(additionalBedModels.size() - 1, newRoom(null));
        bedroomCount++;
        adapter.notifyDataSetChanged();
        showBedroomCount();
    }

    public void onClose() {
        finish();
    }

    @Override
    public void onItemClick(int position, View view) {
        // Clears the inline bed-type flag on every row, then points the lower list at the tapped
        // room's types and scrolls to it.
        for (int i = 0; i < additionalBedModels.size(); i++) {
            additionalBedModels.get(i).setBedTypeShow(false);
        }
        selectedRoom = position;
        bedTypeAdapter.updateList(additionalBedModels.get(position).getBedTypesLists(), 0);
        adapter.notifyDataSetChanged();
        roomsdetailsnestedscrool.smoothScrollTo(0, rvBedTypeChild.getTop());
    }

    @Override
    public void onBedClick(int position, int count) {
        // position indexes the selected room's bed-type list; the new count replaces the stored
        // one, and both lists refresh so the row summary is rebound.
        additionalBedModels.get(selectedRoom).getBedTypesLists().get(position).setCount(count);
        bedTypeAdapter.updateList(additionalBedModels.get(selectedRoom).getBedTypesLists(), 0);
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps only types whose count is above 0, in catalogue order; zero and negative counts are
     * left out. Example: ids [1,2,3] with counts [0,2,1] give [{2,2},{3,1}].
     */
    private List<BedTypesAPIList> apiBeds(List<BedTypesList> types) {
        List<BedTypesAPIList> list = new ArrayList<>();
        for (BedTypesList type : types) {
            if (type.getCount() > 0) {
                BedTypesAPIList item = new BedTypesAPIList();
                item.setId(type.getId());
                item.setCount(type.getCount());
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Every bedroom needs at least one bed.
     */
    public void updateBeds() {
        // Stops at the first bedroom with no bed of any type and shows the select-beds message;
        // the common space may stay empty. The connectivity check runs after this, so that message
        // shows even when offline.
        List<List<BedTypesAPIList>> bedrooms = new ArrayList<>();
        for (int i = 0; i < additionalBedModels.size() - 1; i++) {
            List<BedTypesAPIList> beds = apiBeds(additionalBedModels.get(i).getBedTypesLists());
            if (beds.isEmpty()) {
                commonMethods.showSnackBar(getResources().getString(R.string.select_beds_type), "", false, 2, tvDone, getResources(), this);
                return;
            }
            bedrooms.add(beds);
        }
        if (!new ConnectionDetector(this).isConnectingToInternet()) {
            commonMethods.showSnackBar(getResources().getString(R.string.interneterror), "", false, 2, tvDone, getResources(), this);
            return;
        }
        // The common space is sent as one flat id/count array, and the bedrooms as an array of
        // such arrays, one per bedroom in order.
        List<BedTypesAPIList> common = apiBeds(additionalBedModels.get(additionalBedModels.size() - 1).getBedTypesLists());
        HashMap<String, String> map = new HashMap<>();
        map.put("token", localSharedPreferences.getPreferences().getString("access_token", null));
        map.put("room_id", localSharedPreferences.getPreferences().getString("selectedroomid", null));
        map.put("sub_room_id", localSharedPreferences.getPreferences().getString("sub_room_id", null));
        // Both keys carry the same bedroom count.
        map.put("bedrooms_count", String.valueOf(bedrooms.size()));
        map.put("bedrooms", String.valueOf(bedrooms.size()));
        map.put("bedroom_bed_details", gson.toJson(bedrooms));
        map.put("common_room_bed_details", gson.toJson(common));
        // Guest, bathroom and room counts are sent only when the stored value exists and is
        // neither empty nor the text "null".
        putIfSet(map, "max_guest", "sub_guest_count");
        putIfSet(map, "bathrooms", "sub_bathroom_count");
        putIfSet(map, "number_of_rooms", "sub_room_count");
        // Done is hidden while the request runs so it cannot be tapped twice; both callbacks show
        // it again.
        tvDone.setVisibility(View.GONE);
        ivDoneDotLoader.setVisibility(View.VISIBLE);
        apiService.updateBedDetail(map).enqueue(new RequestCallback(REQ_UPDATE_BEDS, this));
    }

    private void putIfSet(HashMap<String, String> map, String param, String key) {
        String value = localSharedPreferences.getPreferences().getString(key, null);
        if (value != null && !value.equals("") && !value.equals("null")) {
            map.put(param, value);
        }
    }

    /**
     * Stores the beds in the shape of the bed-details reply, so the rooms-and-beds screens and a
     * later visit read them back.
     */
    private void storeBeds() {
        // Saves the full BedTypesList rows, zero counts included, wrapped as a BedTypeModel so
        // readSavedBeds parses it back the same way. The beds are flagged as given only when at
        // least one bedroom exists.
        ArrayList<ArrayList<BedTypesList>> bedrooms = new ArrayList<>();
        for (int i = 0; i < additionalBedModels.size() - 1; i++) {
            bedrooms.add(new ArrayList<>(additionalBedModels.get(i).getBedTypesLists()));
        }
        BedTypeList data = new BedTypeList();
        data.setBedRoomBeds(bedrooms);
        data.setCommonBeds(new ArrayList<>(additionalBedModels.get(additionalBedModels.size() - 1).getBedTypesLists()));
        BedTypeModel model = new BedTypeModel();
        model.setData(data);
        localSharedPreferences.getPreferences().edit()
                .putString("sub_room_beds_name_and_count", gson.toJson(model))
                .putString("sub_bed_rooms_count", String.valueOf(bedrooms.size()))
                .putBoolean("is_sub_room_beds_already_given", !bedrooms.isEmpty())
                .apply();
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        tvDone.setVisibility(View.VISIBLE);
        ivDoneDotLoader.setVisibility(View.GONE);
        // Only a success reply stores the beds and closes the screen; otherwise the screen stays
        // open and shows the server message, if any.
        if (jsonResp.isSuccess()) {
            storeBeds();
            finish();
        } else if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
            commonMethods.showSnackBar(jsonResp.getStatusMsg(), "", false, 2, tvDone, getResources(), this);
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        // Leaves the edits on screen so Done can be tapped again.
        tvDone.setVisibility(View.VISIBLE);
        ivDoneDotLoader.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
            commonMethods.showSnackBar(jsonResp.getStatusMsg(), "", false, 2, tvDone, getResources(), this);
        }
    }
}
