/*
 * Builds a guest's question to a host about a stay and sends it. onCreate reads the host and room
 * extras and wires the rows. It also uses the stored IS_CONTAINS_MULTIPLE_SUBROOMS flag to decide
 * whether the sub-room section shows. onResume then reloads dates and guest counts from
 * preferences, which the calendar and guest picker write. Every sub-room change goes through
 * postSubRoom. Its answer (code 161), or a guest-picker result carrying such an answer, is turned
 * into the sub-room lists by bindSubRooms. onSuccess and onFailure route both server answers by
 * request code, and the loading dialog is shown before each call and hidden in both callbacks.
 */
package com.telvovel.trioangle.travelling;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.host.multiplerooms.adapter.ContacthostBottomAdapter;
import com.telvovel.trioangle.host.multiplerooms.adapter.ContacthostSpinAdapter;
import com.telvovel.trioangle.host.multiplerooms.adapter.SubroomContactHostAdapter;
import com.telvovel.trioangle.host.multiplerooms.models.previewsubroom.MultipleSubroom;
import com.telvovel.trioangle.host.multiplerooms.models.previewsubroom.SelectedSubroom;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.GuestListener;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.PrePaymentModel;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Message to the host of the room opened in Room_details, asking about a stay. Shows the host
 * ("hostuserimage", "hostusername", "roomtypeusername" extras), the chosen dates (calendar dates
 * checkin / checkout, else the search dates; the dates row opens CalendarActivity with the
 * "blockdate" extra) and guests (Search_Guest_Bed). For a listing with sub-rooms the asked-about
 * sub-rooms are listed (SubroomContactHostAdapter) and changed through postSubroom (code 161) like
 * on the booking screen. Send posts the message (contactRequest, code 166).
 */
public class ContactHostActivity extends BaseActivity implements ServiceListener, GuestListener,
        ContacthostBottomAdapter.OnItemClickListener, ContacthostSpinAdapter.OnItemClickListener {

    /**
     * Code for the guest picker; onActivityResult only takes a result returned under it.
     */
    public static final int GUEST_REQUEST = 102;

    public ApiService apiService;
    public CommonMethods commonMethods;
    public Gson gson;
    public LocalSharedPreferences localSharedPreferences;
    public Dialog_loading loadingDialog;

    public ImageView backButton, hostImage;
    public TextView hostNameText, roomTypeText, datesText, guestsText, addSubRoomText;
    public View subRoomLayout;
    public RecyclerView selectedSubRoomList;
    public EditText messageInput;
    public Button sendButton;

    /**
     * roomId comes from the propertyid extra, else from the stored selectedroomid.
     */
    public String roomId, subRoomId, subRoomName, hostUserName, hostUserImage, roomTypeUserName, guestCounts;
    public String checkin, checkout, adults, children, infants;
    public String[] blockedDates;
    /**
     * True only when the stored flag is exactly "1".
     */
    public boolean isMultiple;
    /**
     * Sub-rooms currently asked about, as last returned by the server; bindSubRooms replaces the
     * whole list.
     */
    public ArrayList<SelectedSubroom> selectedSubrooms = new ArrayList<>();
    /**
     * Sub-rooms offered in the add sheet; empty until the first sub-room answer is bound.
     */
    public ArrayList<MultipleSubroom> multipleSubrooms = new ArrayList<>();
    /**
     * Holds whichever bottom sheet is open (add-sub-room or room count), so the item handlers can
     * close it.
     */
    public BottomSheetDialog sheetDialog;
    /**
     * The sub-room whose room count is being picked; set before the count sheet opens and read
     * back in onSpinItemClick.
     */
    public SelectedSubroom countSubroom;
    /**
     * Set once any sub-room answer is bound, so onResume stops posting the opened sub-room again.
     */
    private boolean subRoomsBound;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_host);
        // The cast needs AppController's component to be this implementation class; it throws
        // otherwise.
        DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        apiService = appComponent.apiServiceProvider.get();
        commonMethods = appComponent.commonMethodsProvider.get();
        gson = appComponent.gsonProvider.get();
        localSharedPreferences = new LocalSharedPreferences(this);
        loadingDialog = new Dialog_loading(this);
        loadingDialog.setCancelable(false);

        backButton = findViewById(R.id.contact_host_back);
        hostImage = findViewById(R.id.contact_host_image);
        hostNameText = findViewById(R.id.contact_host_name);
        roomTypeText = findViewById(R.id.contact_host_roomtype);
        datesText = findViewById(R.id.contact_host_dates);
        guestsText = findViewById(R.id.contact_host_guests);
        subRoomLayout = findViewById(R.id.contact_host_subroom_lay);
        selectedSubRoomList = findViewById(R.id.rv_contact_host_subrooms);
        addSubRoomText = findViewById(R.id.contact_host_add_subroom);
        messageInput = findViewById(R.id.contact_host_message);
        sendButton = findViewById(R.id.contact_host_send);
        commonMethods.setupBackArrow(backButton, this);

        Intent intent = getIntent();
        // May be null; it is passed on unchanged to the calendar.
        blockedDates = intent.getStringArrayExtra("blockdate");
        hostUserImage = intent.getStringExtra("hostuserimage");
        roomTypeUserName = intent.getStringExtra("roomtypeusername");
        hostUserName = intent.getStringExtra("hostusername");
        guestCounts = intent.getStringExtra("guestcounts");
        subRoomId = intent.getStringExtra("subroomid");
        subRoomName = intent.getStringExtra("sub_room_name");
        roomId = intent.getStringExtra("propertyid");
        // Falls back to the room id stored when the room page was opened.
        if (TextUtils.isEmpty(roomId)) {
            roomId = localSharedPreferences.getPreferences().getString("selectedroomid", null);
        }
        // Comparing from the literal side keeps a missing flag from throwing, and a missing flag
        // means false.
        isMultiple = "1".equals(localSharedPreferences.getPreferences().getString("IS_CONTAINS_MULTIPLE_SUBROOMS", null));

        hostNameText.setText(hostUserName);
        roomTypeText.setText(roomTypeUserName);
        // Loads the host picture as a bitmap and swaps in a circular drawable in place of the
        // plain one.
        Glide.with(getApplicationContext()).asBitmap().load(hostUserImage).into(new BitmapImageViewTarget(hostImage) {
            @Override
            public void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                drawable.setCircular(true);
                hostImage.setImageDrawable(drawable);
            }
        });
        // Single-room listings hide the whole sub-room section.
        subRoomLayout.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
        selectedSubRoomList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, the list scrolls along with the page instead of on its own.
        selectedSubRoomList.setNestedScrollingEnabled(false);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The calendar is started without asking for a result. Its choice comes back only through
        // preferences, which onResume reads.
        datesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent calendar = new Intent(getApplicationContext(), CalendarActivity.class);
                calendar.putExtra("blockdate", blockedDates);
                calendar.putExtra("type", "contacthost");
                calendar.putExtra("subroomid", subRoomId);
                // Passes the raw stored flag, which may be null, not the parsed isMultiple.
                calendar.putExtra("ismultiple", localSharedPreferences.getPreferences().getString("IS_CONTAINS_MULTIPLE_SUBROOMS", null));
                startActivity(calendar);
            }
        });
        guestsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null asks for whole-stay guests (subroomflag "0"), not one sub-room's.
                openGuestPicker(null);
            }
        });
        addSubRoomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built fresh on each click from multipleSubrooms as last bound, so it is empty
                // before the first sub-room answer.
                RecyclerView list = new RecyclerView(ContactHostActivity.this);
                list.setLayoutManager(new LinearLayoutManager(ContactHostActivity.this, LinearLayoutManager.VERTICAL, false));
                list.setAdapter(new ContacthostBottomAdapter(ContactHostActivity.this, ContactHostActivity.this, multipleSubrooms));
                sheetDialog = new BottomSheetDialog(ContactHostActivity.this);
                sheetDialog.setContentView(list);
                sheetDialog.show();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
    }

    /**
     * Dates and guests are read again on every return, since the calendar and the guest picker
     * store their choice in preferences.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkin = localSharedPreferences.getPreferences().getString("checkin", null);
        checkout = localSharedPreferences.getPreferences().getString("checkout", null);
        // If either calendar date is missing, both fall back to the search dates, so the pair
        // never mixes the two sources.
        if (checkin == null || checkout == null) {
            checkin = localSharedPreferences.getPreferences().getString("searchcheckin", null);
            checkout = localSharedPreferences.getPreferences().getString("searchcheckout", null);
        }
        // Missing counts default to one adult and no children or infants.
        adults = RequestActivity.countOrDefault(localSharedPreferences.getPreferences().getString("adultguest", null), "1");
        children = RequestActivity.countOrDefault(localSharedPreferences.getPreferences().getString("childguest", null), "0");
        infants = RequestActivity.countOrDefault(localSharedPreferences.getPreferences().getString("infantguest", null), "0");
        if (checkin != null && checkout != null) {
            datesText.setText(checkin + " - " + checkout);
        } else {
            datesText.setText(R.string.dates);
        }
        int total = totalGuests();
        // A total of 1 uses the guest_g string; any other total uses guests.
        guestsText.setText(total + " " + getResources().getString(total == 1 ? R.string.guest_g : R.string.guests));
        // The opened sub-room is posted only when all of these hold: a multi-room listing, nothing
        // bound yet, both dates known, no sub-rooms held, and a sub-room id from the room page.
        // Example: a first resume with dates set posts it with one selected room, and the next
        // resume skips it because subRoomsBound is now true.
        if (isMultiple && !subRoomsBound && checkin != null && checkout != null && selectedSubrooms.isEmpty() && !TextUtils.isEmpty(subRoomId)) {
            // The sub-room opened on the room page is the first one asked about.
            postSubRoom(subRoomId, subRoomName, String.valueOf(total), adults, children, infants,
                    getIntent().getStringExtra("no_of_rooms"), "1", false);
        }
    }

    /**
     * Adults plus children, with infants left out. Example: "2" and "1" give 3. If either count
     * doesn't parse as an integer, the whole total becomes 1.
     */
    public int totalGuests() {
        try {
            return Integer.parseInt(adults) + Integer.parseInt(children);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * The checks keep repeated calls from showing or dismissing the dialog twice.
     */
    public void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Given a sub-room, the picker gets its id, name, room counts and accommodates, so it edits
     * that sub-room. Given null, it edits the whole stay. Either way the result returns under
     * GUEST_REQUEST.
     */
    public void openGuestPicker(SelectedSubroom subroom) {
        Intent intent = new Intent(getApplicationContext(), Search_Guest_Bed.class);
        intent.putExtra("guest", "Contacthostback");
        intent.putExtra("guestcounts", guestCounts);
        if (subroom != null) {
            intent.putExtra("subroomflag", "1");
            intent.putExtra("subroomid", subroom.getSub_room_id());
            intent.putExtra("sub_room_name", subroom.getSub_room_name());
            intent.putExtra("no_of_rooms", subroom.getNumber_of_rooms());
            intent.putExtra("selected_rooms", subroom.getSelected_rooms());
            intent.putExtra("accommodates", subroom.getNoOfGuest());
        } else {
            intent.putExtra("subroomflag", "0");
        }
        startActivityForResult(intent, GUEST_REQUEST);
    }

    /**
     * Sends one sub-room change for the current room and dates. The sub-room goes both as a
     * one-item JSON array under "data" and as sub_room_id. When remove is true, remove_room is
     * "1". The answer arrives under code 161 and is bound by bindSubRooms. If building the request
     * throws, the error is printed and nothing is sent.
     */
    public void postSubRoom(String subId, String name, String guests, String adultCount, String childCount, String infantCount,
                            String noOfRooms, String selectedRooms, boolean remove) {
        try {
            JSONObject item = new JSONObject();
            item.put("sub_room_name", name);
            item.put("room_id", roomId);
            item.put("sub_room_id", subId);
            item.put("guests", guests);
            item.put("adults", adultCount);
            item.put("childrens", childCount);
            item.put("infants", infantCount);
            item.put("no_of_rooms", noOfRooms);
            item.put("selected_rooms", selectedRooms);
            JSONArray data = new JSONArray();
            data.put(item);
            HashMap<String, String> map = new HashMap<>();
            // Every call carries the stored access token and the dates from the last onResume.
            map.put("token", localSharedPreferences.getPreferences().getString("access_token", null));
            map.put("room_id", roomId);
            map.put("start_date", checkin);
            map.put("end_date", checkout);
            map.put("data", data.toString());
            map.put("sub_room_id", subId);
            map.put("remove_room", remove ? "1" : "0");
            // Shown only once the map is complete, just before the call, so a failure while
            // building it leaves no dialog open.
            showLoading();
            apiService.postSubroom(map).enqueue(new RequestCallback(161, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the answer as a PrePaymentModel. Lists that are missing become empty, so the adapter
     * and the add sheet never get null. A new adapter replaces the old one on each call.
     */
    public void bindSubRooms(String json) {
        PrePaymentModel model = gson.fromJson(json, PrePaymentModel.class);
        subRoomsBound = true;
        selectedSubrooms = model.getSelected_sub_rooms() != null ? model.getSelected_sub_rooms() : new ArrayList<SelectedSubroom>();
        multipleSubrooms = model.getMultipleSubroom() != null ? model.getMultipleSubroom() : new ArrayList<MultipleSubroom>();
        selectedSubRoomList.setAdapter(new SubroomContactHostAdapter(this, selectedSubrooms, this));
    }

    /**
     * Sends the message with the stay asked about (code 166).
     */
    public void sendMessage() {
        String message = messageInput.getText().toString().trim();
        // Dates are checked before the message, so with neither given only the dates warning
        // appears.
        if (checkin == null || checkout == null) {
            commonMethods.snackBar(getResources().getString(R.string.contact_host_dates_empty), "", false, 2, sendButton, getResources(), this);
            return;
        }
        if (message.isEmpty()) {
            commonMethods.snackBar(getResources().getString(R.string.request_message_empty), "", false, 2, sendButton, getResources(), this);
            return;
        }
        showLoading();
        // The message is trimmed, the guest count comes from totalGuests, and sub_room_id is sent
        // only for multi-room listings (null otherwise).
        apiService.contactRequest(localSharedPreferences.getPreferences().getString("access_token", null), roomId, checkin, checkout,
                String.valueOf(totalGuests()), message, isMultiple ? subRoomId : null).enqueue(new RequestCallback(166, this));
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, String data) {
        hideLoading();
        // An answer flagged unsuccessful takes the failure path, which already hid the dialog and
        // shows its message.
        if (!jsonResponse.isSuccess()) {
            onFailure(jsonResponse, data);
            return;
        }
        if (jsonResponse.getRequestCode() == 161) {
            bindSubRooms(jsonResponse.getStrResponse());
        } else if (jsonResponse.getRequestCode() == 166) {
            // After a send the text is cleared and Send is disabled. Nothing in this class enables
            // it again, so one screen sends one message.
            messageInput.setText("");
            sendButton.setEnabled(false);
            String message = jsonResponse.getStatusMsg();
            // Falls back to request_sent when the server gives no message.
            commonMethods.snackBar(TextUtils.isEmpty(message) ? getResources().getString(R.string.request_sent) : message,
                    "", false, 2, sendButton, getResources(), this);
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResponse, String data) {
        hideLoading();
        String message = jsonResponse.getStatusMsg();
        if (TextUtils.isEmpty(message)) {
            // An empty status message is replaced by the network_failure string.
            message = getResources().getString(R.string.network_failure);
        }
        commonMethods.snackBar(message, "", false, 2, sendButton, getResources(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result that carries a response from a code-161 call is bound; any other
        // result is ignored.
        if (requestCode == GUEST_REQUEST && resultCode == RESULT_OK && data != null && data.getStringExtra("response") != null
                && data.getIntExtra("requestcode", 0) == 161) {
            bindSubRooms(data.getStringExtra("response"));
        }
    }

    /**
     * Reopens the guest picker for that sub-room; the count passed in is not used.
     */
    @Override
    public void onAdultCountChanged(int count, SelectedSubroom selectedSubroom) {
        openGuestPicker(selectedSubroom);
    }

    /**
     * Offers room counts from 1 up to the sub-room's number_of_rooms. Example: "3" gives 1, 2, 3.
     * A value that doesn't parse, or is below 1, gives only 1.
     */
    @Override
    public void onChildCountChanged(int count, SelectedSubroom selectedSubroom) {
        countSubroom = selectedSubroom;
        ArrayList<Integer> counts = new ArrayList<>();
        int rooms = 1;
        try {
            rooms = Math.max(1, Integer.parseInt(selectedSubroom.getNumber_of_rooms()));
        } catch (NumberFormatException ignored) {
        }
        for (int i = 1; i <= rooms; i++) {
            counts.add(i);
        }
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(new ContacthostSpinAdapter(this, this, counts));
        sheetDialog = new BottomSheetDialog(this);
        sheetDialog.setContentView(list);
        sheetDialog.show();
    }

    /**
     * Sends the sub-room's current values with remove set, which asks the server to take it out of
     * the request.
     */
    @Override
    public void onInfantCountChanged(int count, SelectedSubroom selectedSubroom) {
        postSubRoom(selectedSubroom.getSub_room_id(), selectedSubroom.getSub_room_name(), selectedSubroom.getSelected_guests(),
                selectedSubroom.getAdults(), selectedSubroom.getChildrens(), selectedSubroom.getInfants(),
                selectedSubroom.getNumber_of_rooms(), selectedSubroom.getSelected_rooms(), true);
    }

    /**
     * Adds the chosen sub-room with one adult, no children or infants and one room selected.
     */
    @Override
    public void onItemClick(int pos, View view, ArrayList<MultipleSubroom> multiroomlistmodel, MultipleSubroom multipleRoomModel) {
        if (sheetDialog != null) {
            sheetDialog.dismiss();
        }
        postSubRoom(multipleRoomModel.getId(), multipleRoomModel.getName(), "1", "1", "0", "0",
                multipleRoomModel.getNumber_of_rooms(), "1", false);
    }

    /**
     * Resends countSubroom's current values with selected_rooms set to the picked count. Without a
     * countSubroom nothing is sent.
     */
    @Override
    public void onSpinItemClick(int position, View v, ArrayList<Integer> adapter) {
        if (sheetDialog != null) {
            sheetDialog.dismiss();
        }
        if (countSubroom == null) {
            return;
        }
        postSubRoom(countSubroom.getSub_room_id(), countSubroom.getSub_room_name(), countSubroom.getSelected_guests(),
                countSubroom.getAdults(), countSubroom.getChildrens(), countSubroom.getInfants(),
                countSubroom.getNumber_of_rooms(), String.valueOf(adapter.get(position)), false);
    }

    @Override
    public void onBackPressed() {
        // Clears the contactHostBack flag before leaving and slides back to the right.
        localSharedPreferences.getPreferences().edit().putBoolean("contactHostBack", false).apply();
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
