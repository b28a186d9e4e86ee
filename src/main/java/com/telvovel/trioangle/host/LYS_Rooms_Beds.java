/*
 * Collects guests, bathrooms and the beds per bedroom for a new single listing, then sends one
 * newAddRoom request. additionalBedList holds one AdditionalBedModel per bedroom plus the common
 * space as its last entry. Each entry owns its own copy of the bed-type catalogue. onItemClick
 * points the child bed list at the selected entry's copy, and onBedClick writes counts into it.
 * addRoom validates, packs everything into a form map and sends it. onSuccess stores the new room
 * id and the counts, then restarts the task at LYS_Home.
 */
package com.telvovel.trioangle.host;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.host.RoomsBeds.AdditionalBedModel;
import com.telvovel.trioangle.host.RoomsBeds.BedTypeAdapter;
import com.telvovel.trioangle.host.RoomsBeds.BedTypesAPIList;
import com.telvovel.trioangle.host.RoomsBeds.BedTypesList;
import com.telvovel.trioangle.host.RoomsBeds.SleepingArangementAdapter;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.host.HostListedModel;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.ConnectionDetector;
import com.telvovel.trioangle.util.RequestCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Rooms and beds of a new single listing: guests (1 to 16), bathrooms (0 to 10), bedrooms (0 to
 * 10, through LYS_Rooms_Beds_ViewBinding's minus / plus) with the beds of each bedroom and of the
 * common space (always the last row). Next creates the room with newAddRoom from the listing draft
 * (room type, property type, location, accommodation type) and opens LYS_Home. The sub-room form
 * of this screen is LYS_Rooms_Beds1.
 */
public class LYS_Rooms_Beds extends BaseActivity implements ServiceListener,
        SleepingArangementAdapter.OnItemClickListener, BedTypeAdapter.OnBedClickListener {

    /**
     * At this cap, showCounts shows the guest count with a trailing "+", for example "16+".
     */
    public static final int MAX_GUESTS = 16;
    public static final int MAX_BATHROOMS = 10;
    public static final int MAX_BEDROOMS = 10;
    /**
     * This is the only request this screen sends, so onSuccess does not check the request code and
     * treats any success as the room being created.
     */
    public static final int REQ_ADD_ROOM = 153;

    public ApiService apiService;
    public CommonMethods commonMethods;
    public Gson gson;
    public LocalSharedPreferences localSharedPreferences;
    public Dialog_loading loadingDialog;
    public RecyclerView rvBedType;
    public RecyclerView rvBedTypeChild;
    public LinearLayout lltNumOfRooms;
    public ImageView ivBedminus;
    public ImageView ivBedplus;
    public TextView tvBedCount;
    public TextView guestCountText;
    public TextView bathroomCountText;
    public ImageView guestMinus;
    public ImageView guestPlus;
    public ImageView bathroomMinus;
    public ImageView bathroomPlus;
    public RelativeLayout roomsbedNext;
    /**
     * The number of bedrooms shown in tvBedCount. enablebutton reads it to decide which bedroom
     * buttons are enabled, but nothing in this class changes it.
     */
    public int bedCount = 0;
    public int guestCount = 1;
    public int bathroomCount = 0;
    /**
     * Index into additionalBedList of the room whose beds the child list shows. It starts at 0,
     * which is the common space while there are no bedrooms.
     */
    public int selectedRoom = 0;
    /**
     * The last entry is always the common space and every earlier entry is a bedroom, so size() -
     * 1 is the bedroom count.
     */
    public List<AdditionalBedModel> additionalBedList = new ArrayList<>();
    public List<BedTypesList> bedTypes = new ArrayList<>();
    /**
     * Holds the catalogue entries from index 4 onward; readCatalogue fills it.
     */
    public List<BedTypesList> bedTypesTemp = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    public BedTypeAdapter bedTypeAdapter;
    private LYS_Rooms_Beds_ViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lys_rooms_beds);
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        apiService = appComponent.apiServiceProvider.get();
        commonMethods = appComponent.commonMethodsProvider.get();
        gson = appComponent.gsonProvider.get();
        localSharedPreferences = new LocalSharedPreferences(this);
        // The binding is created before anything else here, because lltNumOfRooms, rvBedType,
        // rvBedTypeChild, ivBedminus, ivBedplus and tvBedCount are never looked up in this class
        // yet are read further down.
        binding = new LYS_Rooms_Beds_ViewBinding(this, getWindow().getDecorView());
        guestCountText = (TextView) findViewById(R.id.roomsbed_guest_count);
        bathroomCountText = (TextView) findViewById(R.id.roomsbed_bathrooms_count);
        guestMinus = (ImageView) findViewById(R.id.roomsbed_guest_minus);
        guestPlus = (ImageView) findViewById(R.id.roomsbed_guest_plus);
        bathroomMinus = (ImageView) findViewById(R.id.roomsbed_bathrooms_minus);
        bathroomPlus = (ImageView) findViewById(R.id.roomsbed_bathrooms_plus);
        roomsbedNext = (RelativeLayout) findViewById(R.id.roomsbed_next);
        ImageView back = (ImageView) findViewById(R.id.roomsbed_back);
        commonMethods.initBackButton(back, this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A single listing has no number of rooms.
        lltNumOfRooms.setVisibility(View.GONE);
        loadingDialog = new Dialog_loading(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);

        // The catalogue must be read first, because the common space copies it. With 6 bed types,
        // the common space gets 6 zero-count entries and a temp copy of 2.
        readCatalogue();
        AdditionalBedModel common = new AdditionalBedModel();
        common.setBedName("Common Space");
        common.setBedTypesLists(getBedList(bedTypes));
        common.setBedTypesListsTemp(getBedList(bedTypesTemp));
        additionalBedList.add(common);
        // Bedrooms start at 0; the binding's plus adds one and swaps it before the common space.
        SleepingArangementAdapter sleepingAdapter = new SleepingArangementAdapter(additionalBedList, this, this, this);
        adapter = sleepingAdapter;
        rvBedType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvBedType.setNestedScrollingEnabled(false);
        rvBedType.setAdapter(adapter);
        // The child list starts on entry 0, which is the common space at this point.
        bedTypeAdapter = new BedTypeAdapter(additionalBedList.get(0).getBedTypesLists(), this, this);
        rvBedTypeChild.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvBedTypeChild.setAdapter(bedTypeAdapter);

        guestMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests stay between 1 and MAX_GUESTS and bathrooms between 0 and MAX_BATHROOMS.
                // A tap at a bound changes nothing but still refreshes the display.
                if (guestCount > 1) {
                    guestCount--;
                }
                showCounts();
            }
        });
        guestPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guestCount < MAX_GUESTS) {
                    guestCount++;
                }
                showCounts();
            }
        });
        bathroomMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bathroomCount > 0) {
                    bathroomCount--;
                }
                showCounts();
            }
        });
        bathroomPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bathroomCount < MAX_BATHROOMS) {
                    bathroomCount++;
                }
                showCounts();
            }
        });
        roomsbedNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRoom();
            }
        });
        // Syncs the bedroom count, the bedroom buttons and the guest and bathroom rows with the
        // starting values.
        tvBedCount.setText(String.valueOf(bedCount));
        enablebutton();
        showCounts();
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
     * The bed-type catalogue ("bedtype") with every count 0; bedTypesTemp holds the types past the
     * first four.
     */
    private void readCatalogue() {
        String json = localSharedPreferences.getPreferences().getString("bedtype", null);
        // With no catalogue, every room has no bed types. addRoom then cannot find any bed and
        // stops with the select_beds_type message.
        if (json == null || json.equals("")) {
            return;
        }
        try {
            BedTypesList[] types = gson.fromJson(json, BedTypesList[].class);
            if (types != null) {
                for (BedTypesList type : Arrays.asList(types)) {
                    type.setCount(0);
                    bedTypes.add(type);
                }
            }
        } catch (JsonParseException e) {
            return;
        }
        // With 6 types, entries 4 and 5 go into bedTypesTemp. With 4 or fewer types, it stays
        // empty.
        if (bedTypes.size() > 4) {
            bedTypesTemp.addAll(bedTypes.subList(4, bedTypes.size()));
        }
    }

    /**
     * A copy of the bed types, so each room counts its own beds.
     */
    public List<BedTypesList> getBedList(List<BedTypesList> source) {
        // New objects are built field by field, so a count set in one room never shows up in
        // another room or in the catalogue. For example, setting Double to 2 in bedroom 1 leaves
        // the common space's Double at 0.
        List<BedTypesList> copy = new ArrayList<>();
        for (BedTypesList type : source) {
            BedTypesList item = new BedTypesList();
            item.setId(type.getId());
            item.setName(type.getName());
            item.setIcon(type.getIcon());
            item.setCount(type.getCount());
            copy.add(item);
        }
        return copy;
    }

    /**
     * Bedroom minus is off at 0 bedrooms, plus at 10.
     */
    public void enablebutton() {
        // Disabled buttons are dimmed to 0.4 alpha. If a bedroom was removed and selectedRoom now
        // points past the end, it moves to the last entry and the child list is re-pointed. For
        // example, with 2 bedrooms plus the common space and selectedRoom 2, losing a bedroom
        // leaves size 2, so selectedRoom becomes 1.
        ivBedminus.setEnabled(bedCount > 0);
        ivBedplus.setEnabled(bedCount < MAX_BEDROOMS);
        ivBedminus.setAlpha(ivBedminus.isEnabled() ? 1f : 0.4f);
        ivBedplus.setAlpha(ivBedplus.isEnabled() ? 1f : 0.4f);
        if (selectedRoom >= additionalBedList.size()) {
            selectedRoom = additionalBedList.size() - 1;
            bedTypeAdapter.updateList(additionalBedList.get(selectedRoom).getBedTypesLists(), 0);
        }
    }

    public void showCounts() {
        guestCountText.setText(guestCount >= MAX_GUESTS ? guestCount + "+" : String.valueOf(guestCount));
        bathroomCountText.setText(String.valueOf(bathroomCount));
        // The enabled states match the bounds that the click listeners enforce.
        guestMinus.setEnabled(guestCount > 1);
        guestPlus.setEnabled(guestCount < MAX_GUESTS);
        bathroomMinus.setEnabled(bathroomCount > 0);
        bathroomPlus.setEnabled(bathroomCount < MAX_BATHROOMS);
    }

    @Override
    public void onItemClick(int position, View view) {
        selectedRoom = position;
        bedTypeAdapter.updateList(additionalBedList.get(position).getBedTypesLists(), 0);
    }

    @Override
    public void onBedClick(int position, int count) {
        // The count is written into the selected room's own copy. Both the child bed list and the
        // room list are then refreshed.
        additionalBedList.get(selectedRoom).getBedTypesLists().get(position).setCount(count);
        bedTypeAdapter.updateList(additionalBedList.get(selectedRoom).getBedTypesLists(), 0);
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps only types with a count above 0, reduced to id and count. For example, Double=2 and
     * Single=0 give a single entry for Double with count 2.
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
     * Needs a bathroom and beds in every bedroom; then newAddRoom with the listing draft.
     */
    public void addRoom() {
        // The checks run in order: a bathroom, then beds in every bedroom, then at least one bed
        // anywhere, then a connection. Only after all four pass is anything sent.
        if (bathroomCount == 0) {
            commonMethods.showSnackBar(getResources().getString(R.string.bath_room_des), "", false, 2, roomsbedNext, getResources(), this);
            return;
        }
        List<List<BedTypesAPIList>> bedrooms = new ArrayList<>();
        // The loop stops before the last entry, which is the common space. With 2 bedrooms it
        // checks indexes 0 and 1, and the first bedroom without beds stops the send.
        for (int i = 0; i < additionalBedList.size() - 1; i++) {
            List<BedTypesAPIList> beds = apiBeds(additionalBedList.get(i).getBedTypesLists());
            if (beds.isEmpty()) {
                commonMethods.showSnackBar(getResources().getString(R.string.select_beds_type), "", false, 2, roomsbedNext, getResources(), this);
                return;
            }
            bedrooms.add(beds);
        }
        List<BedTypesAPIList> common = apiBeds(additionalBedList.get(additionalBedList.size() - 1).getBedTypesLists());
        // This matters only with zero bedrooms: the common space then has to hold at least one
        // bed.
        if (bedrooms.isEmpty() && common.isEmpty()) {
            commonMethods.showSnackBar(getResources().getString(R.string.select_beds_type), "", false, 2, roomsbedNext, getResources(), this);
            return;
        }
        if (!new ConnectionDetector(this).isConnected()) {
            commonMethods.showSnackBar(getResources().getString(R.string.interneterror), "", false, 2, roomsbedNext, getResources(), this);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", localSharedPreferences.getPreferences().getString("access_token", null));
        // After the loop succeeds, bedrooms.size() equals additionalBedList.size() - 1.
        map.put("bedrooms_count", String.valueOf(bedrooms.size()));
        // The common space goes out as a flat JSON array of {id, count}, and the bedrooms as an
        // array holding one such array per bedroom.
        map.put("common_room_bed_details", gson.toJson(common));
        map.put("bedroom_bed_details", gson.toJson(bedrooms));
        map.put("room_type", localSharedPreferences.getPreferences().getString("listroomtype", null));
        map.put("property_type", localSharedPreferences.getPreferences().getString("listpropertytype", null));
        map.put("latitude", localSharedPreferences.getPreferences().getString("listlocationlat", null));
        map.put("longitude", localSharedPreferences.getPreferences().getString("listlocationlong", null));
        map.put("max_guest", String.valueOf(guestCount));
        map.put("bathrooms", String.valueOf(bathroomCount));
        map.put("type", localSharedPreferences.getPreferences().getString("AccommodationType", null));
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        apiService.newAddRoom(map).enqueue(new RequestCallback(REQ_ADD_ROOM, this));
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        if (!isFinishing() && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (!jsonResp.isSuccess()) {
            // Unsuccessful replies reuse onFailure so the server's message is shown.
            onFailure(jsonResp, data);
            return;
        }
        HostListedModel listedModel = gson.fromJson(jsonResp.getStrResponse(), HostListedModel.class);
        localSharedPreferences.getPreferences().edit()
                .putString("selectedroomid", listedModel.getRoomId())
                .putString("listroomaddress", listedModel.getRoomLocation())
                .putString("listbathrooms", String.valueOf(bathroomCount))
                .putInt("listguest", guestCount)
                .putInt("listbedrooms", additionalBedList.size() - 1)
                .putString("GET_LastPage", "LYS_Home")
                .putInt("isroomlist", 1)
                .apply();
        Intent intent = new Intent(getApplicationContext(), LYS_Home.class);
        intent.putExtra("from", "newlist");
        intent.putExtra("GET_LastPage", "LYS_Rooms_Beds");
        // NEW_TASK together with CLEAR_TASK makes LYS_Home the root of a fresh task, so back
        // cannot return to the finished draft steps.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        // The isFinishing check skips dismissing the dialog while the activity is being torn down.
        if (!isFinishing() && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
            commonMethods.showSnackBar(jsonResp.getStatusMsg(), "", false, 2, roomsbedNext, getResources(), this);
        }
    }
}
