/*
 * Shows a host's progress on one listing or sub-room and opens the screens that edit each part.
 * Values arrive through shared preferences: loadListDetails copies listing JSON into keys,
 * onSuccesListingData copies the matching sub-room from the multiple-rooms response, and
 * shownValue picks sub-room or listing keys by ISMULTIPLE. updateListData resets stepcount to
 * zero, then addPhotoToView, setRoomTitle, the price check and roomsAndBedsSetCheckBox each add at
 * most one step before the four step bars and the list button are drawn. Three requests share
 * onSuccess and onFailure, told apart by request codes 200, 133 and 155.
 */
package com.telvovel.trioangle.host.multiplerooms.rooms;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.host.HostHome;
import com.telvovel.trioangle.host.LYS_OptionalDetails;
import com.telvovel.trioangle.host.multiplerooms.models.BedsTypeModel;
import com.telvovel.trioangle.host.multiplerooms.models.GetSubRoomModel;
import com.telvovel.trioangle.host.multiplerooms.models.GetSubRoomModel1;
import com.telvovel.trioangle.host.multiplerooms.models.MultipleLengthOfStayOptions;
import com.telvovel.trioangle.host.multiplerooms.models.MultipleRoomImagesItem;
import com.telvovel.trioangle.host.multiplerooms.models.MultipleRoomItem;
import com.telvovel.trioangle.host.multiplerooms.models.MultipleRoomItem1;
import com.telvovel.trioangle.host.multiplerooms.models.MultipleRoomsAvailabilityItem;
import com.telvovel.trioangle.host.multiplerooms.models.MultipleRoomsLastMinItem;
import com.telvovel.trioangle.host.multiplerooms.models.MultipleRoomsLengthOfStayItem;
import com.telvovel.trioangle.host.multiplerooms.models.SelectedAmenitiesItem;
import com.telvovel.trioangle.host.optionaldetails.description.OD_LengthOfStay;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.liststep.StepActivity;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.host.HostEarlyBirdRulesModel;
import com.telvovel.trioangle.model.host.HostListedModel;
import com.telvovel.trioangle.model.host.HostListingModel;
import com.telvovel.trioangle.model.list.ListData;
import com.telvovel.trioangle.travelling.Room_details;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.ConnectionDetector;
import com.telvovel.trioangle.util.RequestCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Host screen for one sub-room of a multiple-room listing, or for a single listing. It shows which
 * sections are complete (photos, title and summary, price, house rules, rooms and beds) and turns
 * completed sections into a stepcount out of 4. Data reaches this screen and is handed to the
 * editing screens mainly through shared preferences, not intent extras.
 */
public class RoomDetailActivity extends BaseActivity implements ServiceListener {
    /**
     * Wrapper around the app's shared preferences; every value this screen exchanges with the
     * editing screens is read or written through it.
     */
    public LocalSharedPreferences localSharedPreferences;
    /**
     * Non-cancelable loading dialog. It is shown only by listmodeChange, and both onSuccess and
     * onFailure dismiss it if it is showing.
     */
    public Dialog_loading mydialog;
    @Inject
    public CommonMethods commonMethods;
    /**
     * Set only in onClickListYourSpace, from a fresh ConnectionDetector, just before deciding
     * whether to send the disable request.
     */
    public boolean isInternetAvailable;
    /**
     * userid holds the stored access_token and is sent as the first argument of getMultipleRooms
     * and disableListing. from is the intent extra that picks the onCreate path ("newlist" or
     * "oldlist"); onCreate and onResume call equals on it, so the intent must carry it.
     */
    public String userid, from;
    /**
     * Completed-section count, 0 to 4. updateListData is the only place that resets it to zero.
     * The photo, title, rooms-and-beds and onResume price increments are each capped at 4, and the
     * uncapped price increment in updateListData follows at most two others, so the value never
     * passes 4.
     */
    public int stepcount;

    /**
     * Raw JSON array text of image names and image ids, read by addPhotoToView through shownValue;
     * only the names are split, the ids are only checked for null.
     */
    public String listroomimage = null;
    public String listroomimageid = null;
    /**
     * Filled by setRoomTitle from the sub-room or listing keys; a null or empty value leaves the
     * row's previous text in place.
     */
    public String roomtitle = null;
    public String roomsummary = null;

    @Inject
    public ApiService apiService;
    @Inject
    public Gson gson;

    @BindView(R.id.activity_lys__home)
    public RelativeLayout activity_lys__home;
    @BindView(R.id.lyshome_back)
    public ImageView lyshome_back;
    @BindView(R.id.lyshome_title)
    public RelativeLayout lyshome_title;
    @BindView(R.id.listswipeContainer)
    public SwipeRefreshLayout listswipeContainer;

    @BindView(R.id.lyshome_steps)
    public LinearLayout lyshome_steps;
    @BindView(R.id.lyshome_steps1)
    public ImageView lyshome_steps1;
    @BindView(R.id.lyshome_steps2)
    public ImageView lyshome_steps2;
    @BindView(R.id.lyshome_steps3)
    public ImageView lyshome_steps3;
    @BindView(R.id.lyshome_steps4)
    public ImageView lyshome_steps4;
    @BindView(R.id.lyshome_steps_btn)
    public Button lyshome_steps_btn;

    @BindView(R.id.lyshome)
    public TextView lyshome;
    @BindView(R.id.decribe_msg)
    public TextView decribe_msg;
    @BindView(R.id.checkBox2)
    public CheckBox checkBox2;
    @BindView(R.id.lyshome_describe)
    public RelativeLayout lyshome_describe;
    @BindView(R.id.describe_txt)
    public TextView describe_txt;

    @BindView(R.id.checkBox3)
    public CheckBox checkBox3;
    @BindView(R.id.lyshome_setprice)
    public RelativeLayout lyshome_setprice;
    @BindView(R.id.setprice_txt)
    public TextView setprice_txt;
    @BindView(R.id.setprice_msg)
    public TextView setprice_msg;


    @BindView(R.id.checkBox4)
    public CheckBox checkBox4;
    @BindView(R.id.lyshome_sethouserules)
    public RelativeLayout lyshome_sethouserules;
    @BindView(R.id.sethouserules_txt)
    public TextView sethouserules_txt;
    @BindView(R.id.sethouserules_msg)
    public TextView sethouserules_msg;


    @BindView(R.id.checkBox5)
    public CheckBox checkBox5;
    @BindView(R.id.lyshome_setbeds)
    public RelativeLayout lyshome_setbeds;

    @BindView(R.id.tv_beds_count)
    public TextView tv_beds_count;

    @BindView(R.id.checkBox1)
    public CheckBox checkBox1;
    @BindView(R.id.lyshome_addphoto_img)
    public ImageView lyshome_addphoto_img;
    @BindView(R.id.lyshome_addphoto)
    public RelativeLayout lyshome_addphoto;
    @BindView(R.id.lyshome_addphoto_txt)
    public TextView lyshome_addphoto_txt;

    /**
     * Copied from ListData in loadListDetails and stored under "roomStatus".
     */
    private String roomStatus = "";
    public String room_latitude, room_longitude, room_location, room_title, room_description, room_currency_symbol, room_currency_code;
    public String home_type, roomname, room_price, additional_rules_msg;
    public String max_guest_count, bedroom_count, beds_count, bathrooms_count;
    public String citytwo, city, state, zip;
    public String roomaddressresume;
    /**
     * Only monthly_price has an explicit initializer; as fields, the other six are null until
     * loadListDetails assigns them.
     */
    public String cleaning_fee, additional_guests, for_each_guest_after, security_deposit,
            weekend_pricing, weekly_price, monthly_price = null;

    /**
     * Reassigned by both loadListDetails and updateListData from the same "listdata" JSON, so it
     * holds whichever parse ran last.
     */
    public ListData listDataModel;
    public HostListingModel hostListingModel;
    public String amenities, is_list_enabled;
    public String booking_type, policy_type;
    /**
     * Set only by loadListDetails; updateListData checks it for null or empty before parsing it as
     * an int.
     */
    public String remaining_steps = null;
    /**
     * Value of the ISMULTIPLE preference, reloaded in onCreate and onResume; shownValue compares
     * it with "0".
     */
    public String is_multiple = "";

    @BindView(R.id.lyshome_preview)
    public Button lyshome_preview;
    @BindView(R.id.optionaldetails)
    public Button optionaldetails;
    @BindView(R.id.listyourspace)
    public Button listyourspace;
    /**
     * CategoryClicks comes from the intent and is forwarded to HostHome on back. LastPage
     * (GET_LastPage) decides which back path onBackPressed takes. ClickBackOption
     * (ClickOnBackpress) decides, on the "LYS_Home" path, whether to clear keys or just go back.
     */
    private String CategoryClicks = "";
    private String LastPage = "";
    private String roombeds = "";
    private String ClickBackOption = "";
    /**
     * Loaded from the "SubRoomId" preference in onResume; onSuccesListingData only copies the
     * response item whose id text equals it, so a null value matches nothing.
     */
    private String SubRoomId = "";

    /**
     * Thumbnail URLs copied from ListData in loadListDetails; the array length becomes
     * "listroomimagecount".
     */
    public String[] roomimages;

    /**
     * Raw listing JSON from the "listdata" preference. When it is non-null, onResume rebuilds the
     * whole view through updateListData.
     */
    public String listData;
    /**
     * Value of "selectedroomid", sent with the multiple-rooms and disable requests and compared
     * with the listing's room id in loadListDetails.
     */
    public String roomid;

    @BindView(R.id.rlt_room_details_back)
    public RelativeLayout rlt_room_details_back;


    private static final String TAG = "##RoomDetailActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_detail);
        // Binding must follow setContentView, because the bound views come from the inflated
        // layout; every later view call relies on these fields.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Fills apiService, commonMethods and gson from the app component's providers; gson has to
        // be set here because loadListDetails and updateListData, reached further down, parse JSON
        // with it.
        RoomDetailActivity_MembersInjector.injectApiService(RoomDetailActivity.this, ((DaggerAppComponent.AppComponentImpl) AppController.getAppComponent()).apiServiceProvider.get());
        RoomDetailActivity_MembersInjector.injectCommonMethods(RoomDetailActivity.this, ((DaggerAppComponent.AppComponentImpl) AppController.getAppComponent()).commonMethodsProvider.get());
        RoomDetailActivity_MembersInjector.injectGson(RoomDetailActivity.this, ((DaggerAppComponent.AppComponentImpl) AppController.getAppComponent()).gsonProvider.get());
        localSharedPreferences = new LocalSharedPreferences(RoomDetailActivity.this);

        commonMethods = new CommonMethods();


        // The access token, selected room id and multiple flag are read before any request or
        // parse below uses them.
        userid = localSharedPreferences.getPreferences().getString("access_token", null);
        roomid = localSharedPreferences.getPreferences().getString("selectedroomid", null);
        is_multiple = localSharedPreferences.getPreferences().getString("ISMULTIPLE", null);


        // The dialog is configured once here and reused by every listmodeChange call.
        mydialog = new Dialog_loading(this);
        mydialog.setCancelable(false);
        mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        commonMethods.initBackButton(lyshome_back, RoomDetailActivity.this);

        // Layout direction 1 is right-to-left and 0 is left-to-right; text direction 4 is RTL and 3 is
        // LTR.
        if ("ar".equals(localSharedPreferences.getPreferences().getString("languageCode", null))) {
            lyshome_describe.setLayoutDirection(1);
            activity_lys__home.setLayoutDirection(1);
            describe_txt.setTextDirection(4);
        } else {
            lyshome_describe.setLayoutDirection(0);
            activity_lys__home.setLayoutDirection(0);
            describe_txt.setTextDirection(3);
        }

        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        CategoryClicks = intent.getStringExtra("CategoryClicks");
        LastPage = localSharedPreferences.getPreferences().getString("GET_LastPage", null);
        Log.d(TAG, "onCreate: CategoryClicks =" + CategoryClicks + " LastPage = " + LastPage + " from =" + from);
        // On "newlist" listData is still null here, so updateListData skips the sub-room image
        // loop and fills rows only from stored keys. On "oldlist" the listing JSON is parsed
        // first, and loadListDetails calls updateListData itself when the room id matches. Any
        // other value loads nothing until onResume.
        if (from.equals("newlist")) {
            updateListData();
        } else if (from.equals("oldlist")) {
            listData = localSharedPreferences.getPreferences().getString("listdata", null);
            loadListDetails(listData);
        }

        // A pull only reloads bed details (request 133). onSuccess and onFailure stop the spinner.
        listswipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.e("OnSwipeRefresh", "OnSwipeRefresh");
                listswipeContainer.setRefreshing(true);
                callRoomandBedDetails();
            }
        });

    }


    @Override
    public void onResume() {
        // Request 133; its response sets the rooms-and-beds flag and row.
        callRoomandBedDetails();
        super.onResume();
        // Request 200; its response is parsed by onSuccesListingData against SubRoomId.
        callListingApi();
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        CategoryClicks = intent.getStringExtra("CategoryClicks");
        LastPage = localSharedPreferences.getPreferences().getString("GET_LastPage", null);
        ClickBackOption = localSharedPreferences.getPreferences().getString("ClickOnBackpress", null);
        roomid = localSharedPreferences.getPreferences().getString("selectedroomid", null);
        // SubRoomId is read here so onSuccesListingData can match the sub-room in the request 200
        // response.
        SubRoomId = localSharedPreferences.getPreferences().getString("SubRoomId", null);
        Log.d(TAG, "onResume:  LastPage =" + LastPage + "  CategoryClicks =" + CategoryClicks + "  from =" + from);

        is_multiple = localSharedPreferences.getPreferences().getString("ISMULTIPLE", null);

        from.equals("newlist");

        listData = localSharedPreferences.getPreferences().getString("listdata", null);

        // With listing JSON stored, the full redraw recounts every step. Without it, only the
        // price row is refreshed below, and stepcount keeps whatever it already holds.
        if (listData != null) {
            updateListData();
        } else {
            // Both keys are read directly here, not through shownValue. With currency "$" and
            // price "50", the row reads "$50" followed by a space and the pernight string; "0" and
            // empty count as no price.
            String sub_room_price = localSharedPreferences.getPreferences().getString("sub_room_price", null);
            String currency = localSharedPreferences.getPreferences().getString("roomcurrencysymbol", null);

            if (sub_room_price != null && !sub_room_price.equals("") && !sub_room_price.equals("0")) {
                setprice_txt.setText(currency + sub_room_price + " " + getResources().getString(R.string.pernight));
                setprice_txt.setTextColor(getResources().getColor(R.color.text_shadow));
                // Adds to whatever stepcount already holds, because updateListData is not called
                // on this path to reset it. The step is added only when the price row was not
                // already ticked, and like the other steps it is capped at 4.
                if (!checkBox3.isChecked() && stepcount < 4) {
                    stepcount++;
                }
                checkBox3.setChecked(true);
            }
        }
    }


    @Override
    public void onSuccess(JsonResponse jsonResp, String apicallingname) {
        listswipeContainer.setRefreshing(false);
        if (mydialog.isShowing()) {
            mydialog.dismiss();
        }
        if (jsonResp.isSuccess()) {
            if (jsonResp.getRequestCode() == 200) {
                //Success Multiple Rooms Data
                onSuccesListingData(jsonResp.getStrResponse());
            } else if (jsonResp.getRequestCode() == 133) {
                //Succes BedTypeData
                Log.d(TAG, "onSuccess: Json ==" + jsonResp.getStrResponse());
                // The bed-details body is parsed as BedsTypeModel; a non-empty bed list means beds
                // are already set for this sub-room.
                BedsTypeModel bedstypeList = gson.fromJson(jsonResp.getStrResponse(), BedsTypeModel.class);
                if (bedstypeList.getData() != null && bedstypeList.getData().getBedRoomBeds() != null &&
                        bedstypeList.getData().getBedRoomBeds().size() > 0) {
                    // roomsAndBedsSetCheckBox runs once after the loop, and only when the
                    // rooms-and-beds row is not already ticked, so a counted step is not added
                    // again. Inside the loop the size check is always true, so the flag is always
                    // stored as true.
                    for (int i = 0; i < bedstypeList.getData().getBedRoomBeds().size(); i++) {
                        if (bedstypeList.getData().getBedRoomBeds().size() > 0) {
                            localSharedPreferences.getPreferences().edit().putBoolean("is_sub_room_beds_already_given", true).apply();
                        } else {
                            localSharedPreferences.getPreferences().edit().putBoolean("is_sub_room_beds_already_given", false).apply();
                        }
                    }
                    if (!checkBox5.isChecked()) {
                        roomsAndBedsSetCheckBox();
                    }
                } else {
                    localSharedPreferences.getPreferences().edit().putBoolean("is_sub_room_beds_already_given", false).apply();
                    roomsAndBedsSetCheckBox();
                }
                // The raw bed-details body is kept under "sub_room_beds_name_and_count" for
                // whichever request code arrives here as 133.
                savePreferenceString("sub_room_beds_name_and_count", jsonResp.getStrResponse());
            } else if (jsonResp.getRequestCode() == 155) {
                // After a successful disable the button is hidden and onBackPressed clears the
                // listing keys and leaves this screen.
                listyourspace.setVisibility(View.GONE);
                onBackPressed();
            }
        } else {
            // An empty or null status message shows nothing, so a failed response can pass
            // silently.
            if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
                commonMethods.showMessage(jsonResp.getStatusMsg(), "", false, 2, lyshome, getResources(), RoomDetailActivity.this);
            }
        }
        // Runs for every response, whatever its code, so a request 200 body is parsed twice. Other
        // bodies lack a multipleRoom list, and both parse paths then return before writing any
        // key.
        onSuccesListingData(jsonResp.getStrResponse());
    }

    @Override
    public void onFailure(JsonResponse jsonResponse, String apicallingname) {
        listswipeContainer.setRefreshing(false);
        if (mydialog.isShowing()) {
            mydialog.dismiss();
        }


        if (!TextUtils.isEmpty(jsonResponse.getStatusMsg())) {
            commonMethods.showMessage(jsonResponse.getStatusMsg(), "", false, 2, lyshome, getResources(), RoomDetailActivity.this);
        }

    }

    /**
     * Sends the bed-details request (code 133) for the stored token, room id and "sub_room_id".
     * onSuccesListingData writes sub_room_id, so before a request 200 response has been handled
     * this may send an older or null value.
     */
    public void callRoomandBedDetails() {
        final HashMap<String, String> myMap2 = new HashMap<String, String>();
        myMap2.put("token", localSharedPreferences.getPreferences().getString("access_token", null));
        myMap2.put("room_id", localSharedPreferences.getPreferences().getString("selectedroomid", null));
        myMap2.put("sub_room_id", localSharedPreferences.getPreferences().getString("sub_room_id", null));
        Log.d(TAG, "getBedtType: hashmap =" + myMap2);
        // Posting to the main looper makes the request go out on a later pass of the main thread's
        // message loop, not inside the current call. The map is final so the runnable can capture
        // it.
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        apiService.roomBedDetails(myMap2).enqueue(new RequestCallback(133, RoomDetailActivity.this));
                    }
                });
    }

    /**
     * Copies one listing's JSON into fields and into the keys the editing screens read, then
     * redraws through updateListData. Nothing happens when the JSON is null or when its room id
     * differs from selectedroomid, ignoring case; a null roomid never matches.
     */
    public void loadListDetails(String listdata) {
        Log.d("##RoomDetailActivity", "loadListDetails: ============================================>>>>>>>>>");
        if (listdata != null) {
            listDataModel = gson.fromJson(listdata, ListData.class);
            if (listDataModel.getRoomId().equalsIgnoreCase(roomid)) {
                roomname = listDataModel.getRoomName();
                String room_type = listDataModel.getRoomType();
                String property_type = listDataModel.getPropertyType();
                if (LastPage.equals("LYS_Home")) {
                    Log.d(TAG, "loadListDetails: " + localSharedPreferences.getPreferences().getString("ListSubRoomImages", null));
                }

                // The thumbnail list is copied element by element into a String array, casting
                // each entry.
                ArrayList arrJson = listDataModel.getRoomThumbImages();
                System.out.println("arrJson " + arrJson);
                System.out.println("arrJson length " + arrJson.size());
                roomimages = new String[arrJson.size()];
                for (int i = 0; i < arrJson.size(); i++) {
                    roomimages[i] = (String) arrJson.get(i);
                    System.out.println("arrJson roomimages " + roomimages[i]);
                }
                String roomimagename = "";
                for (String imagename : roomimages) {
                    roomimagename = roomimagename + imagename + ",";
                }

                // The image id list is kept as an ArrayList; its toString form, such as "[1, 2]",
                // is stored below.
                ArrayList<String> roomimageid = listDataModel.getRoomImageId();

                room_description = listDataModel.getRoomDescription();
                roomStatus = listDataModel.getRoomStatus();
                amenities = listDataModel.getAmenities();
                room_title = listDataModel.getRoomTitle();
                room_latitude = listDataModel.getLatitude();
                room_longitude = listDataModel.getLongitude();
                room_location = listDataModel.getRoomLocationName();
                additional_rules_msg = listDataModel.getAdditionalRulesMsg();
                room_price = listDataModel.getRoom_price();

                max_guest_count = listDataModel.getMaxGuestCount();
                bedroom_count = listDataModel.getBedRoomCount();
                beds_count = listDataModel.getBedsCount();
                bathrooms_count = listDataModel.getBathroomsCount();
                home_type = listDataModel.getHomeType();

                cleaning_fee = listDataModel.getCleaningFee();
                additional_guests = listDataModel.getAdditionalGuestsFee();
                for_each_guest_after = listDataModel.getForEachGuestAfter();
                security_deposit = listDataModel.getSecurityDeposit();
                weekend_pricing = listDataModel.getWeekendPricing();

                room_currency_symbol = listDataModel.getRoomCurrencySymbol();
                room_currency_code = listDataModel.getRoomCurrencyCode();

                is_list_enabled = listDataModel.getListEnabled();
                policy_type = listDataModel.getPolicyType();
                booking_type = listDataModel.getBookingType();

                remaining_steps = listDataModel.getRemainingSteps();
                city = listDataModel.getCity();
                state = listDataModel.getState();
                zip = listDataModel.getZip();

                String countryname = listDataModel.getCountry();
                String buildingname = listDataModel.getStreetAddress();
                String streetname = listDataModel.getStreetName();


                // Address parts are stored under the same keys that onBackPressed later clears.
                savePreferenceString("streetline", streetname);
                savePreferenceString("building", buildingname);
                savePreferenceString("city", city);
                savePreferenceString("contryname", countryname);
                savePreferenceString("state", state);
                savePreferenceString("zip", zip);

                savePreferenceString("roomStatus", roomStatus);
                savePreferenceString("listamenities", amenities);
                savePreferenceString("listisenable", is_list_enabled);
                savePreferenceString("listlocationlat", room_latitude);
                savePreferenceString("listlocationlong", room_longitude);


                // Blank counts become "0" so the parseInt calls below get a number; for example
                // beds_count "" is stored as listbed 0.
                if (beds_count == null || beds_count.equals("")) {
                    beds_count = "0";
                }
                if (bedroom_count == null || bedroom_count.equals("")) {
                    bedroom_count = "0";
                }
                if (bathrooms_count == null || bathrooms_count.equals("")) {
                    bathrooms_count = "0";
                }
                if (max_guest_count == null || max_guest_count.equals("")) {
                    max_guest_count = "0";
                }

                // listbathrooms is written as a string while listbed, listbedrooms and listguest
                // are ints, so readers must use the matching getter type for each key.
                savePreferenceInt("listbed", Integer.parseInt(beds_count));
                savePreferenceInt("listbedrooms", Integer.parseInt(bedroom_count));
                savePreferenceString("listbathrooms", String.valueOf(bathrooms_count));
                savePreferenceInt("listguest", Integer.parseInt(max_guest_count));


                savePreferenceString("listpropertytype", property_type);
                savePreferenceString("listroomtype", room_type);
                // The bed type key is set to an empty string on every load.
                savePreferenceString("listbedtype", "");
                savePreferenceString("listpropertytypeName", home_type);
                savePreferenceString("listroomtypename", roomname);
                savePreferenceString("listcleaning_fee", cleaning_fee);
                savePreferenceString("listadditional_guests", additional_guests);
                savePreferenceString("listguest_after", for_each_guest_after);
                savePreferenceString("listsecurity_deposit", security_deposit);
                savePreferenceString("listweekend_pricing", weekend_pricing);

                Html.fromHtml(room_currency_symbol).toString();

                // Marks that a listing's keys are loaded; onBackPressed sets it back to 0.
                savePreferenceInt("isroomlist", 1);

                // Each of these keys is overwritten only by a non-empty value, so an empty field
                // leaves whatever value the key already held.
                if (!room_title.equals("")) {
                    savePreferenceString("listroomtitle", room_title);
                }
                if (!room_description.equals("")) {
                    savePreferenceString("listroomsummary", room_description);
                }
                if (!room_price.equals("")) {
                    savePreferenceString("listroomprice", room_price);
                }
                if (!room_location.equals("")) {
                    savePreferenceString("listroomaddress", room_location);
                }
                if (additional_rules_msg != null && !additional_rules_msg.equals("")) {
                    savePreferenceString("listroomhouserules", additional_rules_msg);
                }
                if (!booking_type.equals("")) {
                    savePreferenceString("listroombooktype", booking_type);
                }
                if (!policy_type.equals("")) {
                    savePreferenceString("listroompolicytype", policy_type);
                }
                System.out.println("List Room PolicyType " + policy_type);
                // The image count is always written, for example "3" for three thumbnails. The
                // first URL, the URL array as JSON and the id list's toString form are written
                // only when at least one image exists; addPhotoToView later splits the JSON array
                // text.
                savePreferenceString("listroomimagecount", String.valueOf(roomimages.length));
                if (roomimages.length > 0) {
                    savePreferenceString("listroomimages", roomimages[0]);
                    savePreferenceString("listroomimage", gson.toJson(arrJson));
                    savePreferenceString("listroomimageid", roomimageid.toString());
                }
                // Redraws with the keys just written. This resets stepcount and counts the steps
                // again.
                updateListData();
            }
        }
    }

    @Override
    public void onBackPressed() {
        SharedPreferences.Editor editor = localSharedPreferences.getPreferences().edit();
        editor.putString("GET_LastPage", "RoomDetailActivity");
        editor.apply();
        Log.d(TAG, "onBackPressed: " + LastPage + "  || Category =" + CategoryClicks);
        // LastPage was loaded in onCreate and onResume, so this check sees the page stored before
        // this screen wrote its own name.
        if (LastPage.equals("LYS_Home")) {
            savePreferenceString("GET_LastPage", "");
            savePreferenceString("OPT2", "1");
            savePreferenceString("OPT", "1");
            if (ClickBackOption == null || ClickBackOption.equals("")) {
                super.onBackPressed();
            } else {
                // putString with a null value removes the key, so int keys such as listbed and
                // listguest are removed too. listisenable becomes "", listroomimagecount becomes
                // "0" and isroomlist becomes 0.
                savePreferenceString("selectedroomid", null);
                savePreferenceString("selectedroomprice", null);
                savePreferenceString("listroomtitle", null);
                savePreferenceString("listroomsummary", null);
                savePreferenceString("listroomprice", null);
                savePreferenceString("listroomaddress", null);
                savePreferenceString("listlocationlat", null);
                savePreferenceString("listlocationlong", null);
                savePreferenceString("listroomhouserules", null);
                savePreferenceString("listroombooktype", null);
                savePreferenceString("listroompolicytype", null);
                savePreferenceString("listroomimages", null);
                savePreferenceString("listroomimage", null);
                savePreferenceString("listroomimageid", null);
                savePreferenceString("GET_LastPage", "");
                savePreferenceString("listbed", null);
                savePreferenceString("listbedrooms", null);
                savePreferenceString("listbathrooms", null);
                savePreferenceString("listguest", null);
                savePreferenceString("listpropertytype", null);
                savePreferenceString("listpropertytypeName", null);
                savePreferenceString("listroomtype", null);
                savePreferenceString("listamenities", null);
                savePreferenceString("listisenable", "");
                savePreferenceString("listroomimagecount", String.valueOf(0));
                savePreferenceString("listweekly_price", null);
                savePreferenceString("listmonthly_price", null);
                savePreferenceString("listcleaning_fee", null);
                savePreferenceString("listadditional_guests", null);
                savePreferenceString("listguest_after", null);
                savePreferenceString("listsecurity_deposit", null);
                savePreferenceString("listweekend_pricing", null);
                savePreferenceInt("isroomlist", 0);
                savePreferenceString("lat", null);
                savePreferenceString("logt", null);
                savePreferenceString("city", null);
                savePreferenceString("contryname", null);
                savePreferenceString("streetline", null);
                savePreferenceString("state", null);
                savePreferenceString("building", null);
                savePreferenceString("zip", null);
                savePreferenceString("availability_rules", "");
                savePreferenceString("minimum_stay", "");
                savePreferenceString("maximum_stay", "");
                savePreferenceString("availability_rules_options", "");
                savePreferenceString("LastMinCount", "");
                savePreferenceString("Earlybirddiscount", "");
                // Clears the static length-of-stay discount so the next listing does not start
                // with this one's value.
                OD_LengthOfStay.lenghtofstayDiscount = null;
                // Tab 2 and the lastPage marker tell HostHome where the host came from.
                // CategoryClicks is passed on unchanged.
                Intent intent = new Intent(getApplicationContext(), HostHome.class);
                intent.putExtra("tabsaved", 2);
                intent.putExtra("CategoryClicks", CategoryClicks);
                intent.putExtra("lastPage", "RoomDetailActivity");

                // Starting an activity from the application context requires
                // FLAG_ACTIVITY_NEW_TASK; the custom animation slides the home screen in from the
                // right.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out).toBundle());
                // Finishing removes this screen so the back stack does not return to it.
                finish();

            }
        } else {
            // Same key clearing and HostHome launch as the ClickOnBackpress branch above, for any
            // LastPage other than "LYS_Home".
            savePreferenceString("selectedroomid", null);
            savePreferenceString("selectedroomprice", null);
            savePreferenceString("listroomtitle", null);
            savePreferenceString("listroomsummary", null);
            savePreferenceString("listroomprice", null);
            savePreferenceString("listroomaddress", null);
            savePreferenceString("listlocationlat", null);
            savePreferenceString("listlocationlong", null);
            savePreferenceString("listroomhouserules", null);
            savePreferenceString("listroombooktype", null);
            savePreferenceString("listroompolicytype", null);
            savePreferenceString("listroomimages", null);
            savePreferenceString("listroomimage", null);
            savePreferenceString("listroomimageid", null);
            savePreferenceString("GET_LastPage", "");
            savePreferenceString("listbed", null);
            savePreferenceString("listbedrooms", null);
            savePreferenceString("listbathrooms", null);
            savePreferenceString("listguest", null);
            savePreferenceString("listpropertytype", null);
            savePreferenceString("listpropertytypeName", null);
            savePreferenceString("listroomtype", null);
            savePreferenceString("listamenities", null);
            savePreferenceString("listisenable", "");
            savePreferenceString("listroomimagecount", String.valueOf(0));
            savePreferenceString("listweekly_price", null);
            savePreferenceString("listmonthly_price", null);
            savePreferenceString("listcleaning_fee", null);
            savePreferenceString("listadditional_guests", null);
            savePreferenceString("listguest_after", null);
            savePreferenceString("listsecurity_deposit", null);
            savePreferenceString("listweekend_pricing", null);
            savePreferenceInt("isroomlist", 0);
            savePreferenceString("lat", null);
            savePreferenceString("logt", null);
            savePreferenceString("city", null);
            savePreferenceString("contryname", null);
            savePreferenceString("streetline", null);
            savePreferenceString("state", null);
            savePreferenceString("building", null);
            savePreferenceString("zip", null);
            savePreferenceString("availability_rules", "");
            savePreferenceString("minimum_stay", "");
            savePreferenceString("maximum_stay", "");
            savePreferenceString("availability_rules_options", "");
            savePreferenceString("LastMinCount", "");
            savePreferenceString("Earlybirddiscount", "");
            OD_LengthOfStay.lenghtofstayDiscount = null;
            Intent intent = new Intent(getApplicationContext(), HostHome.class);
            intent.putExtra("tabsaved", 2);
            intent.putExtra("CategoryClicks", CategoryClicks);
            intent.putExtra("lastPage", "RoomDetailActivity");

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out).toBundle());
            finish();
        }
    }


    @OnClick(R.id.lyshome_back)
    public void onClickBack() {
        Log.d(TAG, "onClickBack: LastPage =" + LastPage);
        savePreferenceString("GET_LastPage", "RoomDetailActivity");
        savePreferenceString("OPT2", "1");
        SharedPreferences.Editor editor2 = localSharedPreferences.getPreferences().edit();
        editor2.putString("OPT", "1");
        editor2.apply();
        onBackPressed();
    }

    @OnClick(R.id.lyshome_describe)
    public void onClickDescribeTitle() {
        savePreferenceString("GET_LastPage", "RoomDetailActivity");
        openActivity(1, "DescribeTitle");
    }

    @OnClick(R.id.lyshome_setprice)
    public void onClickSetPrice() {
        savePreferenceString("GET_LastPage", "RoomDetailActivity");
        openActivity(2, "SetPrice");
    }

    @OnClick(R.id.lyshome_sethouserules)
    public void onClickHouseRules() {
        savePreferenceString("GET_LastPage", "RoomDetailActivity");
        openActivity(4, "Houseroules");
    }

    @OnClick(R.id.lyshome_addphoto)
    public void onClickAddPhoto() {
        openActivity(6, "AddPhoto");
    }

    @OnClick(R.id.optionaldetails)
    public void onClickOptionalDetails() {
        String listdatass = localSharedPreferences.getPreferences().getString("listdata", null);
        HostListedModel listDataModel = gson.fromJson(listdatass, HostListedModel.class);
        if (listDataModel != null) {
            savePreferenceString("availability_rules_options", gson.toJson(listDataModel.getAvailabilityRulesOptions()));
            savePreferenceString("LengthOfStayOptions", gson.toJson(listDataModel.getLengthOfStayOptions()));
        }
        Intent intent = new Intent(getApplicationContext(), LYS_OptionalDetails.class);
        intent.putExtra("stepcount", stepcount);
        savePreferenceString("GET_LastPage", "RoomDetailActivity");
        savePreferenceString("CategoryClicks", "ClickOptional");
        intent.putExtra("lastPage", "RoomDetailActivity");
        intent.putExtra("CategoryClicks", "ClickOptional");
        intent.putExtra("subroom", "from_SubRoomDetail");
        startActivity(intent);
    }

    @OnClick(R.id.lyshome_setbeds)
    public void onClickSetBeds() {
        savePreferenceString("GET_LastPage", "RoomDetailActivity");
        SharedPreferences.Editor editor = localSharedPreferences.getPreferences().edit();
        editor.putString("CategoryClicks", "ClickRoomsAndBeds");
        editor.apply();
        Intent intent = new Intent(RoomDetailActivity.this, LYS_Rooms_Beds1.class);
        intent.putExtra("lastPage", "RoomDetailActivity");
        intent.putExtra("CategoryClicks", "ClickRoomsAndBeds");
        startActivity(intent);
    }


    /**
     * Shared launcher for StepActivity: frgId picks the step page and the CategoryClicks argument
     * is sent as an extra. It resets "dateprice" to false. The CategoryClicks preference is set to
     * "AddPhoto" for every row, while the extra carries the row's own label.
     */
    public void openActivity(int frgId, String CategoryClicks) {
        savePreferenceString("GET_LastPage", "RoomDetailActivity");
        SharedPreferences.Editor editor = localSharedPreferences.getPreferences().edit();
        editor.putBoolean("dateprice", false);
        editor.apply();
        Intent intent = new Intent(getApplicationContext(), StepActivity.class);
        intent.putExtra("frgId", frgId);
        savePreferenceString("CategoryClicks", "AddPhoto");
        intent.putExtra("lastPage", "RoomDetailActivity");
        intent.putExtra("CategoryClicks", CategoryClicks);
        startActivity(intent);
    }


    @OnClick(R.id.listyourspace)
    public void onClickListYourSpace() {
        isInternetAvailable = getNetworkState().isConnectingToInternet();
        if (isInternetAvailable) {
            listmodeChange();
        } else {
            commonMethods.showMessage(getResources().getString(R.string.interneterror), "", false, 2, lyshome, getResources(), RoomDetailActivity.this);
        }
    }

    /**
     * Request 200 for this user and room; onSuccess passes the body to onSuccesListingData.
     */
    private void callListingApi() {
        apiService.getMultipleRooms(userid, roomid).enqueue(new RequestCallback(200, this));
    }

    /**
     * A new detector is built on each call, so each check reflects the current network state.
     */
    public ConnectionDetector getNetworkState() {
        return new ConnectionDetector(this);
    }

    /**
     * Shows the loading dialog unless it is already showing, then sends the disable request with
     * code 155; onSuccess and onFailure both dismiss the dialog.
     */
    public void listmodeChange() {
        if (!mydialog.isShowing()) {
            mydialog.show();

        }
        apiService.disableListing(userid, roomid).enqueue(new RequestCallback(155, this));

    }

    @OnClick(R.id.lyshome_preview)
    public void onClickPreview() {
        startActivity(new Intent(getApplicationContext(), Room_details.class));
    }

    @OnClick(R.id.lyshome_steps_btn)
    public void onClickStepsComplete() {
        startActivity(new Intent(getApplicationContext(), Room_details.class));
    }

    /**
     * Copies the sub-room whose id equals SubRoomId into the sub-room keys, then refreshes the
     * photo label, thumbnail and title row. The body is first parsed as GetSubRoomModel. If that
     * throws, GetSubRoomModel1 handles the same fields. A null or empty body, or an empty room
     * list, writes nothing. After the first parse succeeds the method returns even when no id
     * matched.
     */
    public void onSuccesListingData(String response) {
        if (response != null && !response.equals("")) {
            try {
                GetSubRoomModel responseModel = gson.fromJson(response, GetSubRoomModel.class);
                if (responseModel.getMultipleRoom() == null || responseModel.getMultipleRoom().size() <= 0) {
                    return;
                }
                for (MultipleRoomItem multipleRoomItem : responseModel.getMultipleRoom()) {
                    Log.d(TAG, "onSuccesListingData: " + multipleRoomItem.getId() + "  = " + SubRoomId);
                    // Ids are compared as text: id 12 becomes "12" and matches SubRoomId "12".
                    if ((multipleRoomItem.getId() + "").equals(SubRoomId)) {
                        ArrayList<MultipleRoomImagesItem> multipleRoomImagesItemArrayList = (ArrayList<MultipleRoomImagesItem>) multipleRoomItem.getMultipleRoomImages();

                        // Image names and ids are collected in the same order, so position n in
                        // one JSON array belongs to position n in the other.
                        ArrayList<String> simage = new ArrayList<String>();
                        ArrayList<String> imageid = new ArrayList<String>();
                        if (multipleRoomImagesItemArrayList != null) {
                            for (MultipleRoomImagesItem itme : multipleRoomImagesItemArrayList) {
                                simage.add(itme.getImageName());
                                imageid.add(itme.getId() + "");
                            }
                        }
                        // The id is stored under both keys; "sub_room_id" is the one
                        // callRoomandBedDetails sends.
                        localSharedPreferences.putString("SubRoomId", SubRoomId);
                        localSharedPreferences.putString("sub_room_id", SubRoomId);
                        // The price keys reuse the single-listing list* names and take the
                        // getOriginal* values; String.valueOf stores the text "null" when a value
                        // is absent.
                        localSharedPreferences.putString("listweekend_pricing", String.valueOf(multipleRoomItem.getOriginalWeekend()));
                        localSharedPreferences.putString("listcleaning_fee", String.valueOf(multipleRoomItem.getOriginalCleaning()));
                        localSharedPreferences.putString("listadditional_guests", String.valueOf(multipleRoomItem.getOriginalAdditionalGuest()));
                        localSharedPreferences.putString("listguest_after", String.valueOf(multipleRoomItem.getGuests()));
                        localSharedPreferences.putString("listsecurity_deposit", String.valueOf(multipleRoomItem.getOriginalSecurity()));
                        localSharedPreferences.putString("ListSubRoomImage", gson.toJson(simage));
                        localSharedPreferences.putString("ListSubRoomImageId", gson.toJson(imageid));
                        ArrayList<MultipleRoomsLastMinItem> multipleRoomsLastMin = (ArrayList<MultipleRoomsLastMinItem>) multipleRoomItem.getMultipleRoomsLastMin();
                        ArrayList<HostEarlyBirdRulesModel> multipleRoomsEarlyBird = (ArrayList<HostEarlyBirdRulesModel>) multipleRoomItem.getMultipleRoomsEarlyBird();
                        ArrayList<MultipleRoomsAvailabilityItem> multipleRoomsAvailability = (ArrayList<MultipleRoomsAvailabilityItem>) multipleRoomItem.getMultipleRoomsAvailability();
                        ArrayList<MultipleRoomsLengthOfStayItem> multipleRoomsLengthOfStay = (ArrayList<MultipleRoomsLengthOfStayItem>) multipleRoomItem.getMultipleRoomsLengthOfStay();
                        ArrayList<MultipleLengthOfStayOptions> multipleRoomsLengthOfStayOptions = (ArrayList<MultipleLengthOfStayOptions>) multipleRoomItem.getMultipleLengthOfStayOptions();
                        ArrayList<String> amenities = (ArrayList<String>) multipleRoomItem.getCheckedAmenities();
                        ArrayList<SelectedAmenitiesItem> selectedAmenitiesItems = (ArrayList<SelectedAmenitiesItem>) multipleRoomItem.getSelectedAmenities();
                        localSharedPreferences.putString("LastMinCount", gson.toJson(multipleRoomsLastMin));
                        localSharedPreferences.putString("Earlybirddiscount", gson.toJson(multipleRoomsEarlyBird));
                        localSharedPreferences.putString("availability_rules", gson.toJson(multipleRoomsAvailability));
                        // SubRoomReserveSettings is written twice; the later write, with the
                        // selected amenities, is the value that remains.
                        localSharedPreferences.putString("SubRoomReserveSettings", gson.toJson(multipleRoomsAvailability));
                        localSharedPreferences.putString("LengthOfStay", gson.toJson(multipleRoomsLengthOfStay));
                        localSharedPreferences.putString("LengthOfStayOptions", gson.toJson(multipleRoomsLengthOfStayOptions));
                        localSharedPreferences.putString("listamenities", gson.toJson(amenities));
                        localSharedPreferences.putString("SubRoomReserveSettings", gson.toJson(selectedAmenitiesItems));

                        // A missing room count is stored as "0" so readers always get a number as
                        // text.
                        if (multipleRoomItem.getNumberOfRooms() != null) {
                            localSharedPreferences.putString("sub_room_count", "" + multipleRoomItem.getNumberOfRooms());
                        } else {
                            localSharedPreferences.putString("sub_room_count", "0");
                        }
                        // House rules come from the first description entry only; without entries
                        // the key becomes "".
                        if (multipleRoomItem.getMultipleRoomsDescription() != null && multipleRoomItem.getMultipleRoomsDescription().size() > 0) {
                            localSharedPreferences.putString("ListSubRoomHouseRules", "" + multipleRoomItem.getMultipleRoomsDescription().get(0).getHouse_rules());
                        } else {
                            localSharedPreferences.putString("ListSubRoomHouseRules", "");
                        }
                        // Only a bedroom count above zero marks beds as given, which ticks the
                        // rooms-and-beds row on the next redraw.
                        if (multipleRoomItem.getBedrooms() != null && multipleRoomItem.getBedrooms() > 0) {
                            localSharedPreferences.putBoolean("is_sub_room_beds_already_given", true);
                        } else {
                            localSharedPreferences.putBoolean("is_sub_room_beds_already_given", false);
                        }
                        if (multipleRoomItem.getRoomTypeName() != null) {
                            localSharedPreferences.putString("ListSubRoomTypeName", "" + multipleRoomItem.getRoomTypeName());
                        } else {
                            localSharedPreferences.putString("ListSubRoomTypeName", "");
                        }
                        // Count and first image name are stored together. With no images both
                        // counts are "0" and sub_room_image is "", so addPhotoToView shows the
                        // default background.
                        if (multipleRoomItem.getMultipleRoomImages() != null && multipleRoomItem.getMultipleRoomImages().size() > 0) {
                            localSharedPreferences.putString("sub_room_image_count", "" + multipleRoomItem.getMultipleRoomImages().size());
                            localSharedPreferences.putString("ListSubRoomImageCount", "" + multipleRoomItem.getMultipleRoomImages().size());
                            localSharedPreferences.putString("sub_room_image", "" + multipleRoomItem.getMultipleRoomImages().get(0).getImageName());
                        } else {
                            localSharedPreferences.putString("ListSubRoomImageCount", "0");
                            localSharedPreferences.putString("sub_room_image_count", "0");
                            localSharedPreferences.putString("sub_room_image", "");
                        }
                        // Runs after the image keys above are written, so the photo label and
                        // thumbnail show this response's values. A photo step already counted is
                        // not counted again.
                        photoCountSet();
                        // Keeps a counted photo step from being counted twice. With the box
                        // already ticked and stepcount 3, addPhotoToView raises it to 4 and this
                        // restores 3. With the box unticked the value is -1, and a newly found
                        // photo's increment stays.
                        int stepsBeforePhoto = checkBox1.isChecked() ? stepcount : -1;
                        addPhotoToView();
                        if (stepsBeforePhoto >= 0) {
                            stepcount = stepsBeforePhoto;
                        }
                        // Name and summary overwrite their keys only when present, so a null field
                        // keeps the previous text.
                        if (multipleRoomItem.getName() != null) {
                            localSharedPreferences.putString("sub_room_name", multipleRoomItem.getName());
                            localSharedPreferences.putString("ListSubRoomTitle", multipleRoomItem.getName());
                        }
                        if (multipleRoomItem.getSummary() != null) {
                            localSharedPreferences.putString("sub_room_summary", multipleRoomItem.getSummary());
                            localSharedPreferences.putString("ListSubRoomSummary", multipleRoomItem.getSummary());
                        }
                        // With true, setRoomTitle updates the text and tick but never changes
                        // stepcount.
                        setRoomTitle(true);
                        if (multipleRoomItem.getAccommodates() != null && !multipleRoomItem.getAccommodates().equals("")) {
                            localSharedPreferences.putString("sub_guest_count", "" + multipleRoomItem.getAccommodates());
                        } else {
                            localSharedPreferences.putString("sub_guest_count", "0");
                        }
                        if (multipleRoomItem.getBathrooms() != null) {
                            localSharedPreferences.putString("sub_bathroom_count", "" + multipleRoomItem.getBathrooms());
                        } else {
                            localSharedPreferences.putString("sub_bathroom_count", "0");
                        }
                        if (multipleRoomItem.getBedrooms() != null) {
                            localSharedPreferences.putString("sub_bed_rooms_count", multipleRoomItem.getBedrooms() + "");
                        } else {
                            localSharedPreferences.putString("sub_bed_rooms_count", "0");
                        }
                        // A status that is null, empty or the text "null" gives IsEnable "No" and
                        // leaves ListSubRoomStatus as it was.
                        if (multipleRoomItem.getStatus() != null && !multipleRoomItem.getStatus().equals("") && !multipleRoomItem.getStatus().equals("null")) {
                            localSharedPreferences.putString("ListSubRoomStatus", "" + multipleRoomItem.getStatus());
                            localSharedPreferences.putString("ListSubRoomIsEnable", "Yes");
                        } else {
                            localSharedPreferences.putString("ListSubRoomIsEnable", "No");
                        }
                    }
                }
                // Skips the fallback parse once the first model parsed, matched or not.
                return;
            } catch (Exception e) {
                // The response did not fit GetSubRoomModel; parse it as GetSubRoomModel1 below.
            }
            // Fallback for bodies that GetSubRoomModel could not take. It writes the same keys as
            // the first path.
            GetSubRoomModel1 responseModel1 = gson.fromJson(response, GetSubRoomModel1.class);
            if (responseModel1.getMultipleRoom() != null && responseModel1.getMultipleRoom().size() > 0) {
                for (MultipleRoomItem1 multipleRoomItem1 : responseModel1.getMultipleRoom()) {
                    Log.d(TAG, "onSuccesListingData: " + multipleRoomItem1.getId() + "  = " + SubRoomId);
                    if ((multipleRoomItem1.getId() + "").equals(SubRoomId)) {
                        ArrayList<MultipleRoomImagesItem> multipleRoomImagesItemArrayList = (ArrayList<MultipleRoomImagesItem>) multipleRoomItem1.getMultipleRoomImages();

                        ArrayList<String> simage = new ArrayList<String>();
                        ArrayList<String> imageid = new ArrayList<String>();
                        if (multipleRoomImagesItemArrayList != null) {
                            for (MultipleRoomImagesItem itme : multipleRoomImagesItemArrayList) {
                                simage.add(itme.getImageName());
                                imageid.add(itme.getId() + "");
                            }
                        }
                        localSharedPreferences.putString("SubRoomId", SubRoomId);
                        localSharedPreferences.putString("sub_room_id", SubRoomId);
                        // String.valueOf stores the text "null" when a price value is absent.
                        localSharedPreferences.putString("listweekend_pricing", String.valueOf(multipleRoomItem1.getOriginalWeekend()));
                        localSharedPreferences.putString("listcleaning_fee", String.valueOf(multipleRoomItem1.getOriginalCleaning()));
                        localSharedPreferences.putString("listadditional_guests", String.valueOf(multipleRoomItem1.getOriginalAdditionalGuest()));
                        localSharedPreferences.putString("listguest_after", String.valueOf(multipleRoomItem1.getGuests()));
                        localSharedPreferences.putString("listsecurity_deposit", String.valueOf(multipleRoomItem1.getOriginalSecurity()));
                        localSharedPreferences.putString("ListSubRoomImage", gson.toJson(simage));
                        localSharedPreferences.putString("ListSubRoomImageId", gson.toJson(imageid));
                        ArrayList<MultipleRoomsLastMinItem> multipleRoomsLastMin = (ArrayList<MultipleRoomsLastMinItem>) multipleRoomItem1.getMultipleRoomsLastMin();
                        ArrayList<HostEarlyBirdRulesModel> multipleRoomsEarlyBird = (ArrayList<HostEarlyBirdRulesModel>) multipleRoomItem1.getMultipleRoomsEarlyBird();
                        ArrayList<MultipleRoomsAvailabilityItem> multipleRoomsAvailability = (ArrayList<MultipleRoomsAvailabilityItem>) multipleRoomItem1.getMultipleRoomsAvailability();
                        ArrayList<MultipleRoomsLengthOfStayItem> multipleRoomsLengthOfStay = (ArrayList<MultipleRoomsLengthOfStayItem>) multipleRoomItem1.getMultipleRoomsLengthOfStay();
                        ArrayList<MultipleLengthOfStayOptions> multipleRoomsLengthOfStayOptions = (ArrayList<MultipleLengthOfStayOptions>) multipleRoomItem1.getMultipleLengthOfStayOptions();
                        ArrayList<String> amenities = (ArrayList<String>) multipleRoomItem1.getCheckedAmenities();
                        ArrayList<SelectedAmenitiesItem> selectedAmenitiesItems = (ArrayList<SelectedAmenitiesItem>) multipleRoomItem1.getSelectedAmenities();
                        localSharedPreferences.putString("LastMinCount", gson.toJson(multipleRoomsLastMin));
                        localSharedPreferences.putString("Earlybirddiscount", gson.toJson(multipleRoomsEarlyBird));
                        localSharedPreferences.putString("availability_rules", gson.toJson(multipleRoomsAvailability));
                        localSharedPreferences.putString("SubRoomReserveSettings", gson.toJson(multipleRoomsAvailability));
                        localSharedPreferences.putString("LengthOfStay", gson.toJson(multipleRoomsLengthOfStay));
                        localSharedPreferences.putString("LengthOfStayOptions", gson.toJson(multipleRoomsLengthOfStayOptions));
                        localSharedPreferences.putString("listamenities", gson.toJson(amenities));
                        localSharedPreferences.putString("SubRoomReserveSettings", gson.toJson(selectedAmenitiesItems));
                        if (multipleRoomItem1.getNumberOfRooms() != null) {
                            localSharedPreferences.putString("sub_room_count", "" + multipleRoomItem1.getNumberOfRooms());
                        } else {
                            localSharedPreferences.putString("sub_room_count", "0");
                        }
                        if (multipleRoomItem1.getMultipleRoomsDescription() != null && multipleRoomItem1.getMultipleRoomsDescription().size() > 0) {
                            localSharedPreferences.putString("ListSubRoomHouseRules", "" + multipleRoomItem1.getMultipleRoomsDescription().get(0).getHouse_rules());
                        } else {
                            localSharedPreferences.putString("ListSubRoomHouseRules", "");
                        }
                        // Unlike the first path's greater-than-zero test, here any non-null
                        // bedroom value other than an empty string marks beds as given, so a value
                        // of 0 also counts.
                        if (multipleRoomItem1.getBedrooms() != null && !multipleRoomItem1.getBedrooms().equals("")) {
                            localSharedPreferences.putBoolean("is_sub_room_beds_already_given", true);
                        } else {
                            localSharedPreferences.putBoolean("is_sub_room_beds_already_given", false);
                        }
                        if (multipleRoomItem1.getRoomTypeName() != null) {
                            localSharedPreferences.putString("ListSubRoomTypeName", "" + multipleRoomItem1.getRoomTypeName());
                        } else {
                            localSharedPreferences.putString("ListSubRoomTypeName", "");
                        }
                        if (multipleRoomItem1.getMultipleRoomImages() != null && multipleRoomItem1.getMultipleRoomImages().size() > 0) {
                            localSharedPreferences.putString("ListSubRoomImageCount", "" + multipleRoomItem1.getMultipleRoomImages().size());
                            localSharedPreferences.putString("sub_room_image_count", "" + multipleRoomItem1.getMultipleRoomImages().size());
                            localSharedPreferences.putString("sub_room_image", "" + multipleRoomItem1.getMultipleRoomImages().get(0).getImageName());
                        } else {
                            localSharedPreferences.putString("ListSubRoomImageCount", "0");
                            localSharedPreferences.putString("sub_room_image_count", "0");
                            localSharedPreferences.putString("sub_room_image", "");
                        }
                        // Same label and thumbnail refresh and step guard as in the first path.
                        photoCountSet();
                        int stepsBeforePhoto = checkBox1.isChecked() ? stepcount : -1;
                        addPhotoToView();
                        if (stepsBeforePhoto >= 0) {
                            stepcount = stepsBeforePhoto;
                        }
                        if (multipleRoomItem1.getName() != null) {
                            localSharedPreferences.putString("sub_room_name", multipleRoomItem1.getName());
                            localSharedPreferences.putString("ListSubRoomTitle", multipleRoomItem1.getName());
                        }
                        if (multipleRoomItem1.getSummary() != null) {
                            localSharedPreferences.putString("sub_room_summary", multipleRoomItem1.getSummary());
                            localSharedPreferences.putString("ListSubRoomSummary", multipleRoomItem1.getSummary());
                        }
                        setRoomTitle(true);
                        // Same count keys as the first path, written in a different order; the
                        // result is the same.
                        if (multipleRoomItem1.getBedrooms() != null) {
                            localSharedPreferences.putString("sub_bed_rooms_count", "" + multipleRoomItem1.getBedrooms());
                        } else {
                            localSharedPreferences.putString("sub_bed_rooms_count", "0");
                        }
                        if (multipleRoomItem1.getAccommodates() != null && !multipleRoomItem1.getAccommodates().equals("")) {
                            localSharedPreferences.putString("sub_guest_count", "" + multipleRoomItem1.getAccommodates());
                        } else {
                            localSharedPreferences.putString("sub_guest_count", "0");
                        }
                        if (multipleRoomItem1.getBathrooms() != null) {
                            localSharedPreferences.putString("sub_bathroom_count", "" + multipleRoomItem1.getBathrooms());
                        } else {
                            localSharedPreferences.putString("sub_bathroom_count", "0");
                        }
                        if (multipleRoomItem1.getStatus() != null && !multipleRoomItem1.getStatus().equals("") && !multipleRoomItem1.getStatus().equals("null")) {
                            localSharedPreferences.putString("ListSubRoomStatus", "" + multipleRoomItem1.getStatus());
                            localSharedPreferences.putString("ListSubRoomIsEnable", "Yes");
                        } else {
                            localSharedPreferences.putString("ListSubRoomIsEnable", "No");
                        }
                    }
                }
            }

        }
    }

    /**
     * Shows the title and summary from shownValue and ticks the row only when both are non-empty.
     * For example, title "Sea room" with an empty summary shows the title, leaves the box as it
     * was and adds no step. Only a call with false adds a step, capped at 4. The box is never
     * unticked here.
     */
    public void setRoomTitle(boolean fromListData) {
        roomtitle = shownValue("sub_room_name", "listroomtitle");
        roomsummary = shownValue("sub_room_summary", "listroomsummary");
        if (roomtitle != null && !roomtitle.equals("")) {
            describe_txt.setText(roomtitle);
            describe_txt.setTextColor(getResources().getColor(R.color.text_shadow));
        }
        if (roomsummary != null && !roomsummary.equals("")) {
            decribe_msg.setText(roomsummary);
        }
        if (roomtitle != null && roomsummary != null && !roomtitle.equals("") && !roomsummary.equals("")) {
            checkBox2.setChecked(true);
            if (!fromListData) {
                if (stepcount < 4) {
                    stepcount++;
                    Log.d(TAG, "setRoomTitle: INSIDE -> step count =" + stepcount);
                }
            }
            Log.d(TAG, "setRoomTitle: OUT SIDE -> step count =" + stepcount);
        }
    }

    /**
     * Rebuilds every row and the progress bar from stored keys. It resets stepcount to 0, then
     * adds one each for photo, title with summary, price and beds; house rules are ticked but
     * never counted. Callers can rely on stepcount matching the rows after it returns.
     */
    public void updateListData() {
        Log.d("##RoomDetailActivity", "updateListData: ============================================>>>>>>>>>");
        String roomhouserules;
        String roombooktype;
        stepcount = 0;
        if (listData != null) {
            listDataModel = gson.fromJson(listData, ListData.class);
            // Each multi-room entry overwrites the same two keys, so the last entry's values
            // remain. sub_room_image receives the image list's string form rather than a single
            // name; addPhotoToView prefers the first entry of ListSubRoomImage when that key and
            // ListSubRoomImageId are both present.
            if (listDataModel.getMutliRoomListModels() != null && listDataModel.getMutliRoomListModels().size() > 0) {
                for (int j = 0; j < listDataModel.getMutliRoomListModels().size(); j++) {
                    if (listDataModel.getMutliRoomListModels().get(j) != null && listDataModel.getMutliRoomListModels().get(j).getMultipleRoomImages() != null
                            && listDataModel.getMutliRoomListModels().get(j).getMultipleRoomImages().size() > 0) {
                        savePreferenceString("sub_room_image_count", "" + listDataModel.getMutliRoomListModels().get(j).getMultipleRoomImages().size());
                        localSharedPreferences.getPreferences().edit().putString("sub_room_image", "" + listDataModel.getMutliRoomListModels().get(j).getMultipleRoomImages()).apply();
                    } else {
                        savePreferenceString("sub_room_image_count", "0");
                        localSharedPreferences.getPreferences().edit().putString("sub_room_image", "").apply();
                    }
                }

            }
        }

        // House rules and booking type are read from the list* keys whether or not the room is a
        // sub-room.
        roomhouserules = localSharedPreferences.getPreferences().getString("listroomhouserules", null);
        roombooktype = localSharedPreferences.getPreferences().getString("listroombooktype", null);
        // A sub-room's currency comes from the MULTI_CURENCY_* keys, a single listing's from the
        // roomcurrency* keys.
        String roomcurrencycode = shownValue("MULTI_CURENCY_CODE", "roomcurrencycode");
        String roomcurrencysymbol = shownValue("MULTI_CURENCY_SYMBOL", "roomcurrencysymbol");
        roombeds = localSharedPreferences.getPreferences().getString("sub_room_beds", null);
        Log.d("RESPONSE CHECK", "Room Detail Activity New Room-->" + roomcurrencysymbol + roomcurrencycode);
        // With no sub-room (or single listing) currency stored, this falls back to the account
        // currency and also stores it as roomcurrencysymbol and roomcurrencycode, which onResume
        // reads. When a sub-room currency exists, those two keys are not updated.
        if (roomcurrencysymbol == null || roomcurrencysymbol.equals("")) {
            roomcurrencysymbol = localSharedPreferences.getPreferences().getString("currencysymbol", null);
            String currencycode = localSharedPreferences.getPreferences().getString("currencycode", null);
            savePreferenceString("roomcurrencysymbol", roomcurrencysymbol);
            savePreferenceString("roomcurrencycode", currencycode);
        }
        System.out.println("roomaddress ");
        System.out.println("roomhouserules " + roomhouserules);
        System.out.println("roombooktype " + roombooktype);
        System.out.println("roomcurrencysymbol " + roomcurrencysymbol);
        int i;
        // The photo label is set first, then addPhotoToView loads the thumbnail and counts the
        // photo step.
        photoCountSet();
        addPhotoToView();
        // A price of "0" or empty counts as unset: the row stays unticked and adds no step.
        String sub_room_price = shownValue("sub_room_price", "listroomprice");
        setRoomTitle(false);
        if (sub_room_price != null && !sub_room_price.equals("") && !sub_room_price.equals("0")) {
            setprice_txt.setText(roomcurrencysymbol + sub_room_price + " " + getResources().getString(R.string.pernight));
            setprice_txt.setTextColor(getResources().getColor(R.color.text_shadow));
            checkBox3.setChecked(true);
            stepcount++;
        }

        // Adds the rooms-and-beds step when the stored flag is true.
        roomsAndBedsSetCheckBox();
        // When house rules are absent the row is left as it was, neither unticked nor its message
        // shown again.
        if (roomhouserules != null && !roomhouserules.equals("")) {
            sethouserules_txt.setTextColor(getResources().getColor(R.color.text_shadow));
            sethouserules_msg.setVisibility(View.GONE);
            checkBox4.setChecked(true);
        }
        // The first stepcount bars turn red_text and the rest light gray; with stepcount 2, bars 1
        // and 2 are red and 3 and 4 gray.
        if (stepcount == 0) {
            lyshome_steps1.setBackgroundColor(getResources().getColor(R.color.text_light_gray));
            lyshome_steps2.setBackgroundColor(getResources().getColor(R.color.text_light_gray));
            lyshome_steps3.setBackgroundColor(getResources().getColor(R.color.text_light_gray));
            lyshome_steps4.setBackgroundColor(getResources().getColor(R.color.text_light_gray));
        } else if (stepcount == 1) {
            lyshome_steps1.setBackgroundColor(getResources().getColor(R.color.red_text));
            lyshome_steps2.setBackgroundColor(getResources().getColor(R.color.text_light_gray));
            lyshome_steps3.setBackgroundColor(getResources().getColor(R.color.text_light_gray));
            lyshome_steps4.setBackgroundColor(getResources().getColor(R.color.text_light_gray));
        } else if (stepcount == 2) {
            lyshome_steps1.setBackgroundColor(getResources().getColor(R.color.red_text));
            lyshome_steps2.setBackgroundColor(getResources().getColor(R.color.red_text));
            lyshome_steps3.setBackgroundColor(getResources().getColor(R.color.text_light_gray));
            lyshome_steps4.setBackgroundColor(getResources().getColor(R.color.text_light_gray));
        } else if (stepcount == 3) {
            lyshome_steps1.setBackgroundColor(getResources().getColor(R.color.red_text));
            lyshome_steps2.setBackgroundColor(getResources().getColor(R.color.red_text));
            lyshome_steps3.setBackgroundColor(getResources().getColor(R.color.red_text));
            lyshome_steps4.setBackgroundColor(getResources().getColor(R.color.text_light_gray));
        } else if (stepcount == 4) {
            lyshome_steps1.setBackgroundColor(getResources().getColor(R.color.red_text));
            lyshome_steps2.setBackgroundColor(getResources().getColor(R.color.red_text));
            lyshome_steps3.setBackgroundColor(getResources().getColor(R.color.red_text));
            lyshome_steps4.setBackgroundColor(getResources().getColor(R.color.red_text));
        }
        // Remaining steps: stepcount 4 gives 0 and the plain lys label with the button enabled;
        // stepcount 1 gives "3 " followed by setptolist, disabled.
        i = 4 - stepcount;
        // The button is hidden here on every redraw; its text and enabled state are still set.
        listyourspace.setVisibility(View.GONE);
        if (i == 0) {
            listyourspace.setEnabled(true);
            listyourspace.setText(getResources().getString(R.string.lys));
        } else {
            listyourspace.setEnabled(false);
            listyourspace.setText(i + " " + getResources().getString(R.string.setptolist));
        }
        Log.d(TAG, "updateListData: remaining_steps =" + remaining_steps);
        Log.d(TAG, "updateListData: remainsteps =" + i);
        // remaining_steps is parsed only when non-empty. When it is 0 and no local steps remain,
        // the button stays hidden.
        if (remaining_steps != null && !remaining_steps.equals("") && Integer.parseInt(remaining_steps) == 0 && i == 0) {
            listyourspace.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the thumbnail to show and counts the photo step. The first entry of the stored
     * image-name array takes precedence over the single image key, provided the id key is also
     * set.
     */
    private void addPhotoToView() {
        String imagestring = shownValue("sub_room_image", "listroomimages");
        listroomimageid = shownValue("ListSubRoomImageId", "listroomimageid");
        listroomimage = shownValue("ListSubRoomImage", "listroomimage");

        if (listroomimageid != null && listroomimage != null) {
            // Strips brackets and quotes, then splits on commas: ["a.jpg","b.jpg"] becomes
            // "a.jpg". An empty array "[]" gives "", which counts as no photo below.
            String images = listroomimage.replace("[", "").replace("]", "").replace("\"", "").trim();
            ArrayList<String> items = new ArrayList<String>(Arrays.asList(images.split(",")));
            imagestring = items.get(0).toString();
        }

        if (imagestring != null && !imagestring.equals("")) {
            // Glide loads the URL into the thumbnail view; the step is counted when the load is
            // started, not when the image arrives.
            Glide.with(getApplicationContext()).asDrawable().load(imagestring).into(new DrawableImageViewTarget(lyshome_addphoto_img) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                }
            });
            checkBox1.setChecked(true);
            if (stepcount < 4) {
                stepcount++;
            }
        } else {
            // With no image the box is unticked and the default background shown, but stepcount is
            // not lowered.
            checkBox1.setChecked(false);
            lyshome_addphoto_img.setImageResource(0);
            lyshome_addphoto_img.setBackground(getResources().getDrawable(R.drawable.default_photo_bg));
        }
    }

    /**
     * Sets the photo label from the stored count: "1" gives "1 " plus the photo string, "3" gives
     * "3 " plus the photos string. Null, "", "null" or "0" show add_photo. A negative count
     * matches no branch and leaves the label unchanged.
     */
    private void photoCountSet() {
        String count = shownValue("sub_room_image_count", "listroomimagecount");
        if (count != null && !count.equals("") && !count.equals("null") && Integer.parseInt(count) != 0) {
            if (Integer.parseInt(count) == 1) {
                lyshome_addphoto_txt.setText(count + " " + getResources().getString(R.string.photo));
            } else if (Integer.parseInt(count) > 1) {
                lyshome_addphoto_txt.setText(count + " " + getResources().getString(R.string.photos));
            }
        } else {
            lyshome_addphoto_txt.setText(getResources().getString(R.string.add_photo));
        }
    }

    /**
     * A shown value: the sub-room's own key, or for a single listing (ISMULTIPLE "0") the
     * listing's key, which loadListDetails and the step pages write.
     */
    private String shownValue(String subRoomKey, String listingKey) {
        return localSharedPreferences.getPreferences().getString("0".equals(is_multiple) ? listingKey : subRoomKey, null);
    }

    /**
     * Ticks the rooms-and-beds row and adds a step, capped at 4, when the stored beds flag is
     * true; otherwise it only unticks the row and leaves stepcount as it is. The same flag is used
     * for single listings.
     */
    private void roomsAndBedsSetCheckBox() {
        if (localSharedPreferences.getBoolean2("is_sub_room_beds_already_given")) {
            checkBox5.setChecked(true);
            if (stepcount < 4) {
                stepcount++;
            }
        } else {
            checkBox5.setChecked(false);
        }
    }

    /**
     * Adds or removes one RelativeLayout rule on the view, then sets the params back so the view
     * is laid out again. The view's params must be RelativeLayout.LayoutParams or the cast fails.
     */
    private void addOrRemoveProperty(View view, final int rule, boolean add) {
        RelativeLayout.LayoutParams tvParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (add) {
            tvParams.addRule(rule);
        } else {
            tvParams.removeRule(rule);
        }
        view.setLayoutParams(tvParams);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * read later in the same method already sees the value.
     */
    private void savePreferenceString(String key, String value) {
        SharedPreferences.Editor editor = localSharedPreferences.getPreferences().edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Integer counterpart of savePreferenceString, with the same apply behaviour.
     */
    private void savePreferenceInt(String key, int value) {
        SharedPreferences.Editor editor = localSharedPreferences.getPreferences().edit();
        editor.putInt(key, value);
        editor.apply();
    }
}
