/*
 * Lets a host set guest, bed, bedroom and bathroom counts with plus and minus buttons, plus a room
 * count for a sub-room, and save them to the server. onCreate loads the counts from shared
 * preferences, using the sub-room keys or the listing keys as isSubRoom decides. It then clamps
 * them to the limits and shows them. Each button handler changes one field within its bounds and
 * redraws through showCounts. updateRooms sends the current fields with this activity as listener,
 * and only a successful response writes them back and closes. isSubRoom is evaluated again at send
 * and at success, so it depends on lastPage and the stored "ISMULTIPLE" flag staying unchanged in
 * between.
 */
package com.telvovel.trioangle.host.optionaldetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import butterknife.Unbinder;

import java.util.HashMap;

/**
 * Guests, beds, bedrooms and bathrooms of the listing, and for a sub-room (opened with lastPage
 * "RoomDetailActivity") also its number of rooms. Limits follow the rooms-and-beds step: guests 1
 * to 16, beds 1 to 16, bedrooms 0 to 10, bathrooms 0 to 10, rooms 1 to 100. The counts go back to
 * the keys the listing screens read (listguest, listbed, listbedrooms as ints, listbathrooms as
 * text; sub_guest_count, sub_bed_rooms_count, sub_bathroom_count, sub_room_count for a sub-room)
 * once the server has saved them (updateBedDetail).
 */
public class OD_RoomsBeds extends BaseActivity implements ServiceListener {

    /**
     * Upper bound for the guest count; once reached, showCounts shows it with a trailing "+", e.g.
     * "16+".
     */
    public static final int MAX_GUESTS = 16;
    public static final int MAX_BEDS = 16;
    public static final int MAX_BEDROOMS = 10;
    public static final int MAX_BATHROOMS = 10;
    /**
     * Checked only in updateRooms when sending; the typed room field itself accepts any text.
     */
    public static final int MAX_ROOMS = 100;

    public ApiService apiService;
    public CommonMethods commonMethods;
    public Gson gson;
    public LocalSharedPreferences localSharedPreferences;
    /**
     * lay_num_of_room_head and tv_no_of_room get no findViewById here, yet onCreate uses both;
     * they must already be set when onCreate reaches the sub-room branch.
     */
    public RelativeLayout lay_num_of_room_head;
    public TextView tv_no_of_room_txt;
    public EditText tv_no_of_room;
    public TextView guestCountText;
    public TextView bedCountText;
    public TextView bedroomsCountText;
    public TextView bathroomsCountText;
    public ImageView odroomsbed_back;
    /**
     * Intent extra that isSubRoom compares with "RoomDetailActivity".
     */
    public String lastPage;
    public String categoryClicks;
    /**
     * Start values only; onCreate replaces all four from preferences before anything is shown.
     */
    public int guestCount = 1;
    public int bedCount = 1;
    public int bedroomCount = 0;
    public int bathroomCount = 0;
    /**
     * Released and cleared in onDestroy.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_od_rooms_beds);
        // Casts to the concrete component to reach its providers, then fills the three injected
        // fields by hand.
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        OD_RoomsBeds_MembersInjector.injectApiService(this, appComponent.apiServiceProvider.get());
        OD_RoomsBeds_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        OD_RoomsBeds_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
        localSharedPreferences = new LocalSharedPreferences(this);
        unbinder = new OD_RoomsBeds_ViewBinding(this);
        guestCountText = (TextView) findViewById(R.id.odroomsbed_guest_count);
        bedCountText = (TextView) findViewById(R.id.odroomsbed_bed_count);
        bedroomsCountText = (TextView) findViewById(R.id.odroomsbed_bedrooms_count);
        bathroomsCountText = (TextView) findViewById(R.id.odroomsbed_bathrooms_count);
        odroomsbed_back = (ImageView) findViewById(R.id.odroomsbed_back);
        commonMethods.initBackButton(odroomsbed_back, this);

        lastPage = getIntent().getStringExtra("lastPage");
        categoryClicks = getIntent().getStringExtra("CategoryClicks");
        // Decides which key set is read; onSuccess makes the same choice to decide which key set
        // is written.
        if (isSubRoom()) {
            lay_num_of_room_head.setVisibility(View.VISIBLE);
            // Sub-room values are stored as text, so each goes through parseCount with its lower
            // limit as default.
            guestCount = parseCount(localSharedPreferences.getPreferences().getString("sub_guest_count", null), 1);
            bedroomCount = parseCount(localSharedPreferences.getPreferences().getString("sub_bed_rooms_count", null), 0);
            bathroomCount = parseCount(localSharedPreferences.getPreferences().getString("sub_bathroom_count", null), 0);
            bedCount = parseCount(localSharedPreferences.getPreferences().getString("sub_room_beds", null), 1);
            String rooms = localSharedPreferences.getPreferences().getString("sub_room_count", null);
            // The room count is shown only when stored as real text other than "0". Otherwise the
            // field keeps its layout text, and an empty field is rejected by updateRooms.
            if (rooms != null && !rooms.equals("") && !rooms.equals("0")) {
                tv_no_of_room.setText(rooms);
            }
        } else {
            lay_num_of_room_head.setVisibility(View.GONE);
            // Listing keys are normally ints, but readInt also accepts text stored under them.
            guestCount = readInt("listguest", 1);
            bedCount = readInt("listbed", 1);
            bedroomCount = readInt("listbedrooms", 0);
            // Bathrooms are stored as text and may hold a fraction; for example, "1.5" rounds to
            // 2.
            bathroomCount = parseCount(localSharedPreferences.getPreferences().getString("listbathrooms", null), 0);
        }
        // parseCount passes negative or oversized numbers through, so the clamps enforce the
        // ranges. For example, a stored guest count of 20 becomes 16 (shown as "16+"), and a
        // stored bedroom count of -1 becomes 0.
        guestCount = Math.max(1, Math.min(MAX_GUESTS, guestCount));
        bedCount = Math.max(1, Math.min(MAX_BEDS, bedCount));
        bedroomCount = Math.max(0, Math.min(MAX_BEDROOMS, bedroomCount));
        bathroomCount = Math.max(0, Math.min(MAX_BATHROOMS, bathroomCount));
        // The room field stays disabled until onNumOfRoomsClick enables it.
        tv_no_of_room.setEnabled(false);
        showCounts();
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * True only when both conditions hold. A missing "ISMULTIPLE" or any value but "1" means a
     * whole listing.
     */
    public boolean isSubRoom() {
        return "RoomDetailActivity".equals(lastPage)
                && "1".equals(localSharedPreferences.getPreferences().getString("ISMULTIPLE", null));
    }

    /**
     * Reads an int key; the draft reset stores these keys as text, so a text value is parsed too.
     */
    private int readInt(String key, int defaultValue) {
        try {
            // SharedPreferences.getInt throws ClassCastException when the key holds a String,
            // which sends such values to the text path.
            return localSharedPreferences.getPreferences().getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return parseCount(localSharedPreferences.getPreferences().getString(key, null), defaultValue);
        }
    }

    /**
     * "2.5" rounds to 3, as on the rooms-and-beds step; empty, "null" or bad text gives the default.
     */
    private int parseCount(String value, int defaultValue) {
        // Also treats the literal text "null" as missing.
        if (value == null || value.equals("") || value.equals("null")) {
            return defaultValue;
        }
        try {
            // Math.round rounds half up: "2.5" gives 3, "2.4" gives 2, "-0.5" gives 0.
            return Math.round(Float.parseFloat(value));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public void showCounts() {
        // Only guests show the "+" mark; the other three are shown as plain numbers.
        guestCountText.setText(guestCount >= MAX_GUESTS ? guestCount + "+" : String.valueOf(guestCount));
        bedCountText.setText(String.valueOf(bedCount));
        bedroomsCountText.setText(String.valueOf(bedroomCount));
        bathroomsCountText.setText(String.valueOf(bathroomCount));
    }

    /**
     * The only place the room field becomes editable and focused.
     */
    public void onNumOfRoomsClick() {
        tv_no_of_room.setEnabled(true);
        tv_no_of_room.setFocusable(true);
        tv_no_of_room.setFocusableInTouchMode(true);
        tv_no_of_room.requestFocus();
    }

    /**
     * Stops at 1, the same floor onCreate clamps to; at the floor the click only redraws.
     */
    public void updateGuestMinus() {
        if (guestCount > 1) {
            guestCount--;
        }
        showCounts();
    }

    public void updateBedGuest() {
        if (guestCount < MAX_GUESTS) {
            guestCount++;
        }
        showCounts();
    }

    /**
     * Bed count floor is 1, as in onCreate.
     */
    public void updateBedMinus() {
        if (bedCount > 1) {
            bedCount--;
        }
        showCounts();
    }

    public void updateRoomsBedPlus() {
        if (bedCount < MAX_BEDS) {
            bedCount++;
        }
        showCounts();
    }

    /**
     * Bedrooms may go down to 0.
     */
    public void updateBedRoomsMinus() {
        if (bedroomCount > 0) {
            bedroomCount--;
        }
        showCounts();
    }

    public void updateBedRoomsPlus() {
        if (bedroomCount < MAX_BEDROOMS) {
            bedroomCount++;
        }
        showCounts();
    }

    /**
     * Decrements the bathroom count, stopping at 0.
     */
    public void updateBathRooms() {
        if (bathroomCount > 0) {
            bathroomCount--;
        }
        showCounts();
    }

    /**
     * Stops at MAX_BATHROOMS (10).
     */
    public void updateBedBathRoomsPlus() {
        if (bathroomCount < MAX_BATHROOMS) {
            bathroomCount++;
        }
        showCounts();
    }

    /**
     * Sends the counts; onSuccess stores them and closes. A sub-room needs 1 to 100 rooms.
     */
    public void updateRooms() {
        // All values are sent as strings; token and room_id are null when those preferences are
        // absent.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", localSharedPreferences.getPreferences().getString("access_token", null));
        params.put("room_id", localSharedPreferences.getPreferences().getString("selectedroomid", null));
        params.put("max_guest", String.valueOf(guestCount));
        params.put("beds", String.valueOf(bedCount));
        params.put("bedrooms", String.valueOf(bedroomCount));
        params.put("bathrooms", String.valueOf(bathroomCount));
        // The room check runs after the base fields are filled. A rejected count returns before
        // any request is made, so nothing is sent.
        if (isSubRoom()) {
            int rooms;
            try {
                // Trimmed text is parsed as an int: " 12 " gives 12. "abc" or "1.5" fall to 0 and
                // are rejected, as is "101".
                rooms = TextUtils.isEmpty(tv_no_of_room.getText()) ? 0 : Integer.parseInt(tv_no_of_room.getText().toString().trim());
            } catch (NumberFormatException e) {
                rooms = 0;
            }
            if (rooms <= 0 || rooms > MAX_ROOMS) {
                commonMethods.showSnackBar(getResources().getString(R.string.num_of_rooms_error), "", false, 2, tv_no_of_room, getResources(), this);
                return;
            }
            // Defaults to an empty string rather than null when no sub-room id is stored.
            params.put("sub_room_id", localSharedPreferences.getPreferences().getString("SubRoomId", ""));
            params.put("number_of_rooms", String.valueOf(rooms));
        }
        // Asynchronous; the counts stay unstored until onSuccess runs.
        apiService.updateBedDetail(params).enqueue(new RequestCallback(this));
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        // A response marked unsuccessful is handled as a failure, and the screen stays open.
        if (!jsonResp.isSuccess()) {
            onFailure(jsonResp, data);
            return;
        }
        // Writes in the same formats onCreate reads: all sub-room keys as text, and listing keys
        // as ints except bathrooms, which is text.
        if (isSubRoom()) {
            localSharedPreferences.getPreferences().edit()
                    .putString("sub_guest_count", String.valueOf(guestCount))
                    .putString("sub_room_beds", String.valueOf(bedCount))
                    .putString("sub_bed_rooms_count", String.valueOf(bedroomCount))
                    .putString("sub_bathroom_count", String.valueOf(bathroomCount))
                    .putString("sub_room_count", tv_no_of_room.getText().toString().trim())
                    .apply();
        } else {
            localSharedPreferences.getPreferences().edit()
                    .putInt("listguest", guestCount)
                    .putInt("listbed", bedCount)
                    .putInt("listbedrooms", bedroomCount)
                    .putString("listbathrooms", String.valueOf(bathroomCount))
                    .apply();
        }
        // Closes only after the preferences edit is applied.
        finish();
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        // An empty status message shows nothing, so the user gets no feedback in that case.
        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
            commonMethods.showSnackBar(jsonResp.getStatusMsg(), "", false, 2, guestCountText, getResources(), this);
        }
    }
}
