/*
 * All server calls go through RequestCallback with a request code and land in onSuccess. There
 * codes 161 and 163 go to bindPrePayment and 167 goes to onRequestSent, while unsuccessful replies
 * go to onFailure. Screen state is split between fields (dates, guest counts, the parsed
 * PrePaymentModel, the sub-room lists) and shared preferences, which bring the search inputs in
 * and the payment choice (stepPayment, paymenttype) back. onCreate resets stepPayment to 0, so
 * every opening of this screen needs a fresh payment choice before sendRequest will post.
 * prePayment stays null until the first price answer, and until then the request button and the
 * price-details link do nothing.
 */
package com.telvovel.trioangle.travelling;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.host.multiplerooms.adapter.PrepayBottomAdapter;
import com.telvovel.trioangle.host.multiplerooms.adapter.SpinBottomAdapter;
import com.telvovel.trioangle.host.multiplerooms.adapter.SubroomPrepayAdapter;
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

/**
 * Request to book (or instant book) the room opened in Room_details, for the dates stored in
 * searchcheckin / searchcheckout and the guests stored in adultguest / childguest / infantguest.
 * On open it asks the server for the price of the stay (prePayment1, code 163) and shows the
 * breakdown; the answer is also kept under TOTALPRICEDATA for PriceBreakDown. For a listing with
 * sub-rooms the chosen sub-rooms are listed (SubroomPrepayAdapter): their guests are changed in
 * Search_Guest_Bed, their room count in a number sheet, others are added from a sheet of the
 * listing's sub-rooms and removed from the list, each change going to the server as postSubroom
 * (code 161), which answers with the new price. The button first has the guest choose how to pay
 * (PaymentCountryList, then PaymentSelect, which stores "paymenttype" and stepPayment = 1), then
 * sends the request with that method (requestToBook, code 167); an instant-book listing then goes
 * straight on to the payment page.
 */
public class RequestActivity extends BaseActivity implements ServiceListener, GuestListener,
        PrepayBottomAdapter.OnItemClickListener, SpinBottomAdapter.OnItemClickListener {

    /**
     * Request code for Search_Guest_Bed; onActivityResult ignores every other code.
     */
    public static final int GUEST_REQUEST = 101;

    public ApiService apiService;
    public CommonMethods commonMethods;
    public Gson gson;
    public LocalSharedPreferences localSharedPreferences;
    public Dialog_loading loadingDialog;

    public ImageView backButton;
    public TextView roomNameText, locationText, datesText, guestsText, nightPriceText, nightTotalText,
            serviceFeeText, cleaningFeeText, securityFeeText, additionalGuestText, taxText, totalText,
            addSubRoomText, priceDetailsText;
    public View serviceFeeRow, cleaningFeeRow, securityFeeRow, additionalGuestRow, taxRow, subRoomLayout;
    public EditText messageInput;
    public Button requestButton;
    public RecyclerView selectedSubRoomList;

    /**
     * roomId comes from the propertyid extra, or else the selectedroomid preference. subRoomId is
     * set only when a sub-room was opened on the room page.
     */
    public String roomId, subRoomId, subRoomName, location, roomName, bedroom, bathroom, guestCounts;
    public String checkin, checkout, adults, children, infants;
    public String[] blockedDates;
    /**
     * True only when IS_CONTAINS_MULTIPLE_SUBROOMS is exactly "1". It decides whether the sub-room
     * section shows, whether bindPrePayment reads the sub-room lists, and whether SUBROOMIDLIST is
     * sent with the request.
     */
    public boolean isMultiple;
    /**
     * Null until the first successful 161 or 163 answer; sendRequest and openPriceBreakDown return
     * early while it is null.
     */
    public PrePaymentModel prePayment;
    /**
     * Both lists are replaced, not refilled, on each price answer: bindPrePayment assigns them
     * from the model and builds a new adapter on them.
     */
    public ArrayList<SelectedSubroom> selectedSubrooms = new ArrayList<>();
    public ArrayList<MultipleSubroom> multipleSubrooms = new ArrayList<>();
    public SubroomPrepayAdapter subroomPrepayAdapter;
    /**
     * Holds whichever sheet opened last, add or count; opening another replaces the reference, and
     * the item callbacks dismiss it.
     */
    public BottomSheetDialog sheetDialog;
    /**
     * The sub-room whose room count is being picked in the number sheet.
     */
    public SelectedSubroom countSubroom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);
        DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        apiService = appComponent.apiServiceProvider.get();
        commonMethods = appComponent.commonMethodsProvider.get();
        gson = appComponent.gsonProvider.get();
        localSharedPreferences = new LocalSharedPreferences(this);
        loadingDialog = new Dialog_loading(this);
        loadingDialog.setCancelable(false);

        backButton = findViewById(R.id.request_back);
        roomNameText = findViewById(R.id.request_room_name);
        locationText = findViewById(R.id.request_location);
        datesText = findViewById(R.id.request_dates);
        guestsText = findViewById(R.id.request_guests);
        nightPriceText = findViewById(R.id.request_night_price);
        nightTotalText = findViewById(R.id.request_night_total);
        serviceFeeRow = findViewById(R.id.request_service_fee_lay);
        serviceFeeText = findViewById(R.id.request_service_fee);
        cleaningFeeRow = findViewById(R.id.request_cleaning_fee_lay);
        cleaningFeeText = findViewById(R.id.request_cleaning_fee);
        securityFeeRow = findViewById(R.id.request_security_fee_lay);
        securityFeeText = findViewById(R.id.request_security_fee);
        additionalGuestRow = findViewById(R.id.request_additional_guest_lay);
        additionalGuestText = findViewById(R.id.request_additional_guest);
        taxRow = findViewById(R.id.request_tax_lay);
        taxText = findViewById(R.id.request_tax);
        totalText = findViewById(R.id.request_total);
        priceDetailsText = findViewById(R.id.request_price_details);
        subRoomLayout = findViewById(R.id.request_subroom_lay);
        selectedSubRoomList = findViewById(R.id.rv_request_subrooms);
        addSubRoomText = findViewById(R.id.request_add_subroom);
        messageInput = findViewById(R.id.request_message);
        requestButton = findViewById(R.id.request_send);
        commonMethods.setupBackArrow(backButton, this);

        Intent intent = getIntent();
        location = intent.getStringExtra("location");
        roomName = intent.getStringExtra("roomname");
        bedroom = intent.getStringExtra("bedroom");
        bathroom = intent.getStringExtra("bathroom");
        blockedDates = intent.getStringArrayExtra("blockdate");
        guestCounts = intent.getStringExtra("guestcounts");
        subRoomName = intent.getStringExtra("sub_room_name");
        roomId = intent.getStringExtra("propertyid");
        // An empty extra falls back to the room id stored when the room was opened.
        if (TextUtils.isEmpty(roomId)) {
            roomId = localSharedPreferences.getPreferences().getString("selectedroomid", null);
        }
        subRoomId = intent.getStringExtra("subroomid");
        isMultiple = "1".equals(localSharedPreferences.getPreferences().getString("IS_CONTAINS_MULTIPLE_SUBROOMS", null));

        checkin = localSharedPreferences.getPreferences().getString("searchcheckin", null);
        checkout = localSharedPreferences.getPreferences().getString("searchcheckout", null);
        // Missing counts default to one adult, no children and no infants.
        adults = countOrDefault(localSharedPreferences.getPreferences().getString("adultguest", null), "1");
        children = countOrDefault(localSharedPreferences.getPreferences().getString("childguest", null), "0");
        infants = countOrDefault(localSharedPreferences.getPreferences().getString("infantguest", null), "0");
        // Reset so that a payment choice made on an earlier visit doesn't count here.
        localSharedPreferences.getPreferences().edit().putInt("stepPayment", 0).apply();

        roomNameText.setText(roomName);
        locationText.setText(location);
        // Shows the search dates until bindPrePayment replaces them with the answer's dates.
        datesText.setText(checkin + " - " + checkout);
        showGuestCount();
        subRoomLayout.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
        selectedSubRoomList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        selectedSubRoomList.setNestedScrollingEnabled(false);
        // The label depends on isInstantBook being exactly "Yes"; onRequestSent checks the same
        // preference to decide whether to go on to payment.
        if ("Yes".equals(localSharedPreferences.getPreferences().getString("isInstantBook", null))) {
            requestButton.setText(R.string.instantbook);
        } else {
            requestButton.setText(R.string.requestbook);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        guestsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGuestPicker(null);
            }
        });
        priceDetailsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPriceBreakDown();
            }
        });
        addSubRoomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubRoomSheet();
            }
        });
        requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRequest();
            }
        });

        // Only a multi-room listing opened with a non-empty subroomid posts that sub-room; every
        // other case runs the plain price call.
        if (isMultiple && !TextUtils.isEmpty(subRoomId)) {
            // The sub-room opened on the room page is the first one booked; the answer is the price.
            postSubRoom(subRoomId, subRoomName, String.valueOf(totalGuests()), adults, children, infants,
                    intent.getStringExtra("no_of_rooms"), "1", false);
        } else {
            loadPrice();
        }
    }

    /**
     * Used for both preferences and picker results: a null or empty value keeps the fallback, so a
     * missing "child" result keeps the current children count.
     */
    public static String countOrDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    /**
     * Infants are not counted. If either count isn't a number the total falls back to 1; for
     * example adults "2" and children "1" give 3.
     */
    public int totalGuests() {
        try {
            return Integer.parseInt(adults) + Integer.parseInt(children);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    public void showGuestCount() {
        int total = totalGuests();
        // A total of 1 takes the singular string; any other total, 0 included, takes the plural.
        guestsText.setText(total + " " + getResources().getString(total == 1 ? R.string.guest_g : R.string.guests));
    }

    /**
     * Asks the server for the price of the stay (code 163).
     */
    public void loadPrice() {
        showLoading();
        // Guests is adults plus children, sent together with the three separate counts; the answer
        // arrives in onSuccess under code 163.
        apiService.prePayment1(localSharedPreferences.getPreferences().getString("access_token", null), roomId, checkin, checkout,
                String.valueOf(totalGuests()), adults, children, infants).enqueue(new RequestCallback(163, this));
    }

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
     * Sends a change of the chosen sub-rooms (code 161): the sub-room with its guests and rooms,
     * or its removal when remove is true.
     */
    public void postSubRoom(String subId, String name, String guests, String adultCount, String childCount, String infantCount,
                            String noOfRooms, String selectedRooms, boolean remove) {
        // Any exception while building the item is logged and nothing is sent. showLoading is
        // inside the try, so the dialog appears only once the call is queued.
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
            // The sub-room goes as a one-element JSON array in "data", with its id repeated at the
            // top level beside the remove flag.
            JSONArray data = new JSONArray();
            data.put(item);
            java.util.HashMap<String, String> map = new java.util.HashMap<>();
            map.put("token", localSharedPreferences.getPreferences().getString("access_token", null));
            map.put("room_id", roomId);
            map.put("start_date", checkin);
            map.put("end_date", checkout);
            map.put("data", data.toString());
            map.put("sub_room_id", subId);
            map.put("remove_room", remove ? "1" : "0");
            showLoading();
            apiService.postSubroom(map).enqueue(new RequestCallback(161, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the booking request (code 167) with the guest's message to the host and the payment
     * method chosen; until one is chosen, opens the payment choice instead.
     */
    public void sendRequest() {
        // Nothing happens before the first price answer, not even a message.
        if (prePayment == null) {
            return;
        }
        String message = messageInput.getText().toString().trim();
        // The message to the host is required; blank or whitespace-only text only shows a
        // snackbar.
        if (message.isEmpty()) {
            commonMethods.snackBar(getResources().getString(R.string.request_message_empty), "", false, 2, messageInput, getResources(), this);
            return;
        }
        // Until stepPayment is 1 the button opens the payment choice. A later tap with stepPayment
        // at 1 sends the request.
        if (localSharedPreferences.getPreferences().getInt("stepPayment", 0) != 1) {
            startActivity(new Intent(getApplicationContext(), PaymentCountryList.class),
                    ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle());
            return;
        }
        showLoading();
        // SUBROOMIDLIST comes from preferences, not from selectedSubrooms, and is sent only for a
        // multi-room listing; otherwise null goes in its place.
        String subRoomIds = localSharedPreferences.getPreferences().getString("SUBROOMIDLIST", null);
        apiService.requestToBook(localSharedPreferences.getPreferences().getString("access_token", null), roomId,
                checkin, checkout, String.valueOf(totalGuests()), adults, children, infants, message,
                isMultiple ? subRoomIds : null, localSharedPreferences.getPreferences().getString("paymenttype", null)).enqueue(new RequestCallback(167, this));
    }

    /**
     * Null opens the picker for the whole stay with subroomflag "0". A sub-room adds its id, name,
     * room counts and capacity with subroomflag "1". Either way the result comes back in
     * onActivityResult.
     */
    public void openGuestPicker(SelectedSubroom subroom) {
        Intent intent = new Intent(getApplicationContext(), Search_Guest_Bed.class);
        intent.putExtra("guest", "guest");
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
     * Passes the current price answer as extras. Values this screen doesn't have go as "0" or
     * empty strings, and subtotal and total_cost both carry the total price.
     */
    public void openPriceBreakDown() {
        if (prePayment == null) {
            return;
        }
        Intent intent = new Intent(getApplicationContext(), PriceBreakDown.class);
        intent.putExtra("isHost", 0);
        intent.putExtra("title", roomName);
        intent.putExtra("trip_details", "0");
        intent.putExtra("nightfee", String.valueOf(prePayment.getPerNightPrice()));
        intent.putExtra("servicefee", prePayment.getServiceFee());
        intent.putExtra("securityfee", prePayment.getSecurityFee());
        intent.putExtra("cleaningfee", prePayment.getCleaningFee());
        intent.putExtra("hostfee", "0");
        intent.putExtra("additionalguestfee", prePayment.getAdditionalGuest());
        intent.putExtra("guest_count", String.valueOf(totalGuests()));
        intent.putExtra("totalfee", prePayment.getTotalPrice());
        intent.putExtra("nightcounts", String.valueOf(prePayment.getNightsCount()));
        intent.putExtra("currency_code", prePayment.getCurrencyCode());
        // String.valueOf turns a null symbol into the text "null" before Html.fromHtml decodes any
        // entity in it.
        intent.putExtra("currency_symbol", Html.fromHtml(String.valueOf(prePayment.getCurrencySymbol())).toString());
        intent.putExtra("location", location);
        intent.putExtra("penalty_amount", "0");
        intent.putExtra("coupon_amount", "0");
        intent.putExtra("travel_credit", "0");
        intent.putExtra("list_type", "Rooms");
        intent.putExtra("subtotal", prePayment.getTotalPrice());
        intent.putExtra("paymode", "");
        intent.putExtra("total_cost", prePayment.getTotalPrice());
        intent.putExtra("length_of_stay_type", prePayment.getLengthOfStayType());
        intent.putExtra("length_of_stay_discount", String.valueOf(prePayment.getLengthOfStayDiscount()));
        intent.putExtra("length_of_stay_discount_price", String.valueOf(prePayment.getLengthOfStayDiscountPrice()));
        intent.putExtra("booked_period_type", prePayment.getBookedPeriodType());
        intent.putExtra("booked_period_discount", String.valueOf(prePayment.getBookedPeriodDiscount()));
        intent.putExtra("booked_period_discount_price", String.valueOf(prePayment.getBookedPeriodDiscountPrice()));
        intent.putExtra("containsubroom", isMultiple ? "1" : "0");
        intent.putExtra("reservation_id", "");
        intent.putExtra("cash_paid", "");
        intent.putExtra("tax_list", prePayment.getTaxDetails());
        intent.putExtra("tax_price", prePayment.getTaxPrice());
        intent.putExtra("pay_status", "");
        intent.putExtra("is_special_offer", "");
        intent.putExtra("is_special_price", "");
        intent.putExtra("payout_price", "");
        startActivity(intent, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle());
    }

    /**
     * Sheet of the listing's sub-rooms; a tap adds one to the stay.
     */
    public void showSubRoomSheet() {
        // The sheet's content is a bare RecyclerView over multipleSubrooms as of the last price
        // answer, so it is empty before the first one.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(new PrepayBottomAdapter(this, this, multipleSubrooms));
        sheetDialog = new BottomSheetDialog(this);
        sheetDialog.setContentView(list);
        sheetDialog.show();
    }

    /**
     * Runs for both price codes and for a price passed back from the guest picker. The raw JSON is
     * stored as TOTALPRICEDATA before any view is touched.
     */
    public void bindPrePayment(String json) {
        prePayment = gson.fromJson(json, PrePaymentModel.class);
        localSharedPreferences.getPreferences().edit().putString("TOTALPRICEDATA", json).apply();
        String symbol = Html.fromHtml(String.valueOf(prePayment.getCurrencySymbol())).toString();
        // Name, address and dates from the answer replace what onCreate showed only when present,
        // so an answer without them keeps the earlier text.
        if (!TextUtils.isEmpty(prePayment.getRoomName())) {
            roomNameText.setText(prePayment.getRoomName());
        }
        if (!TextUtils.isEmpty(prePayment.getRooms_address())) {
            locationText.setText(prePayment.getRooms_address());
        }
        if (!TextUtils.isEmpty(prePayment.getStartDate())) {
            datesText.setText(prePayment.getStartDate() + " - " + prePayment.getEndDate());
        }
        // A null night count or nightly price counts as 0. Example: 80 per night for 3 nights
        // shows "80 x 3" with the plural night string and a line total of 240, each after the
        // symbol.
        int nights = prePayment.getNightsCount() == null ? 0 : prePayment.getNightsCount();
        int perNight = prePayment.getPerNightPrice() == null ? 0 : prePayment.getPerNightPrice();
        nightPriceText.setText(symbol + perNight + " x " + nights + " " + getResources().getString(nights == 1 ? R.string.night : R.string.nightss));
        nightTotalText.setText(symbol + (perNight * nights));
        // Each fee row hides itself when its amount is zero or not a number.
        showRow(serviceFeeRow, serviceFeeText, symbol, prePayment.getServiceFee());
        showRow(cleaningFeeRow, cleaningFeeText, symbol, prePayment.getCleaningFee());
        showRow(securityFeeRow, securityFeeText, symbol, prePayment.getSecurityFee());
        showRow(additionalGuestRow, additionalGuestText, symbol, prePayment.getAdditionalGuest());
        showRow(taxRow, taxText, symbol, prePayment.getTaxPrice());
        // The total is the server's figure, not a sum of the rows shown.
        totalText.setText(symbol + prePayment.getTotalPrice());

        if (isMultiple) {
            // Null lists in the answer become empty ones, so the adapter always gets a list.
            selectedSubrooms = prePayment.getSelected_sub_rooms() != null ? prePayment.getSelected_sub_rooms() : new ArrayList<SelectedSubroom>();
            multipleSubrooms = prePayment.getMultipleSubroom() != null ? prePayment.getMultipleSubroom() : new ArrayList<MultipleSubroom>();
            subroomPrepayAdapter = new SubroomPrepayAdapter(this, selectedSubrooms, this);
            selectedSubRoomList.setAdapter(subroomPrepayAdapter);
        }
    }

    /**
     * String.valueOf turns a null amount into "null", which fails to parse and leaves the value at
     * 0, hiding the row. For example "0.00" hides it, while "15" shows the symbol then "15".
     */
    public void showRow(View row, TextView text, String symbol, String amount) {
        float value = 0f;
        try {
            value = Float.parseFloat(String.valueOf(amount));
        } catch (NumberFormatException ignored) {
        }
        if (value == 0f) {
            row.setVisibility(View.GONE);
        } else {
            row.setVisibility(View.VISIBLE);
            text.setText(symbol + amount);
        }
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, String data) {
        hideLoading();
        // A reply with success false is reported through onFailure, so nothing is rebound and
        // prePayment keeps its previous value.
        if (!jsonResponse.isSuccess()) {
            onFailure(jsonResponse, data);
            return;
        }
        // 161 and 163 both carry a full price answer and rebind the whole breakdown; other codes
        // are ignored.
        switch (jsonResponse.getRequestCode()) {
            case 161:
            case 163:
                bindPrePayment(jsonResponse.getStrResponse());
                break;
            case 167:
                onRequestSent(jsonResponse.getStrResponse());
                break;
            default:
                break;
        }
    }

    /**
     * An instant booking goes on to pay for the new reservation; a request waits for the host.
     */
    public void onRequestSent(String json) {
        String reservationId = null;
        String message = null;
        // A parse error is logged and leaves both values null. The flow then takes the non-instant
        // branch with the default message.
        try {
            JSONObject object = new JSONObject(json);
            reservationId = object.optString("reservation_id", null);
            message = object.optString("success_message", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both conditions are needed: without a reservation id there is nothing to pay for, so the
        // screen falls through to the request-sent message.
        if ("Yes".equals(localSharedPreferences.getPreferences().getString("isInstantBook", null)) && reservationId != null) {
            String token = localSharedPreferences.getPreferences().getString("access_token", null);
            // Example: reservation 42 gives the baseurl string followed by
            // "pay_now?reservation_id=42&token=" and the token; spaces are then turned into %20.
            String url = getResources().getString(R.string.baseurl) + "pay_now?reservation_id=" + reservationId + "&token=" + token;
            Intent intent = new Intent(getApplicationContext(), PaymentWebView.class);
            intent.putExtra("weburl", url.replaceAll(" ", "%20"));
            startActivity(intent, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle());
            // Finishing keeps back from the payment page from returning to a request already sent.
            finish();
            return;
        }
        // The button is disabled so the same request can't be sent twice from this screen.
        requestButton.setEnabled(false);
        commonMethods.snackBar(message != null ? message : getResources().getString(R.string.request_sent), "", false, 2, requestButton, getResources(), this);
    }

    @Override
    public void onFailure(JsonResponse jsonResponse, String data) {
        hideLoading();
        String message = jsonResponse.getStatusMsg();
        // An empty status message falls back to the network failure string, so every failure shows
        // some text.
        if (TextUtils.isEmpty(message)) {
            message = getResources().getString(R.string.network_failure);
        }
        commonMethods.snackBar(message, "", false, 2, requestButton, getResources(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the guest picker that carries data is handled.
        if (requestCode != GUEST_REQUEST || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Counts missing from the result keep their current values.
        adults = countOrDefault(data.getStringExtra("adult"), adults);
        children = countOrDefault(data.getStringExtra("child"), children);
        infants = countOrDefault(data.getStringExtra("infant"), infants);
        showGuestCount();
        // If the picker returns a price answer under "response" it is bound directly; otherwise
        // the price is fetched again with the new counts.
        String response = data.getStringExtra("response");
        if (response != null) {
            bindPrePayment(response);
        } else {
            loadPrice();
        }
    }

    /**
     * Guest count of a chosen sub-room tapped.
     */
    @Override
    public void onAdultCountChanged(int count, SelectedSubroom selectedSubroom) {
        // Opens the picker for this sub-room; its result is handled in onActivityResult like the
        // whole-stay picker.
        openGuestPicker(selectedSubroom);
    }

    /**
     * Room count of a chosen sub-room tapped: a sheet offers 1 up to its number of rooms.
     */
    @Override
    public void onChildCountChanged(int count, SelectedSubroom selectedSubroom) {
        // Remembered so that onSpinItemClick knows which sub-room the picked number belongs to.
        countSubroom = selectedSubroom;
        ArrayList<Integer> counts = new ArrayList<>();
        int rooms = 1;
        try {
            // A missing, non-numeric or below-1 number of rooms gives a sheet with just 1. For
            // example, "3" offers 1, 2 and 3.
            rooms = Math.max(1, Integer.parseInt(selectedSubroom.getNumber_of_rooms()));
        } catch (NumberFormatException ignored) {
        }
        for (int i = 1; i <= rooms; i++) {
            counts.add(i);
        }
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(new SpinBottomAdapter(this, this, counts));
        sheetDialog = new BottomSheetDialog(this);
        sheetDialog.setContentView(list);
        sheetDialog.show();
    }

    /**
     * Remove tapped on a chosen sub-room.
     */
    @Override
    public void onInfantCountChanged(int count, SelectedSubroom selectedSubroom) {
        // Resends the sub-room's current values with remove set to true; the reply is bound in
        // onSuccess like any other 161 answer.
        postSubRoom(selectedSubroom.getSub_room_id(), selectedSubroom.getSub_room_name(), selectedSubroom.getSelected_guests(),
                selectedSubroom.getAdults(), selectedSubroom.getChildrens(), selectedSubroom.getInfants(),
                selectedSubroom.getNumber_of_rooms(), selectedSubroom.getSelected_rooms(), true);
    }

    /**
     * A sub-room picked in the add sheet: it joins the stay with one room and one adult.
     */
    @Override
    public void onItemClick(int position, View v, ArrayList<MultipleSubroom> adapter, MultipleSubroom multiroomlistmodel) {
        if (sheetDialog != null) {
            sheetDialog.dismiss();
        }
        // The new sub-room starts with one guest, one adult, no children or infants and one
        // selected room; its total room count comes from the listing.
        postSubRoom(multiroomlistmodel.getId(), multiroomlistmodel.getName(), "1", "1", "0", "0",
                multiroomlistmodel.getNumber_of_rooms(), "1", false);
    }

    /**
     * A room count picked in the number sheet.
     */
    @Override
    public void onSpinItemClick(int position, View view, ArrayList<Integer> models) {
        if (sheetDialog != null) {
            sheetDialog.dismiss();
        }
        // Without a remembered sub-room the pick is dropped.
        if (countSubroom == null) {
            return;
        }
        // Only selected_rooms changes, set to the picked number; the list holds 1 to n, so
        // position 0 is 1. Guests and the total room count are resent unchanged.
        postSubRoom(countSubroom.getSub_room_id(), countSubroom.getSub_room_name(), countSubroom.getSelected_guests(),
                countSubroom.getAdults(), countSubroom.getChildrens(), countSubroom.getInfants(),
                countSubroom.getNumber_of_rooms(), String.valueOf(models.get(position)), false);
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened with ReqBack 1, REQBACK is set to "goback" in preferences
        // before the screen closes.
        if (getIntent().getIntExtra("ReqBack", 0) == 1) {
            localSharedPreferences.getPreferences().edit().putString("REQBACK", "goback").apply();
        }
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
