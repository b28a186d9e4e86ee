/*
 * Shows a host's listing calendar and lets the host mark chosen future dates as available or not,
 * with a nightly price and, for listings with sub-rooms, a room count. Listing data is drawn first
 * from a locally cached JSON record and then refreshed from the server; the reply is cached,
 * parsed into listing models and drawn as reserved and blocked dates on a multi-select calendar
 * picker. The load, listing-dialog, sub-room and save paths pass state through shared preference
 * keys such as selectedroomid, SubRoomId, Roomscount, IS_CONTAINS_MULTIPLE_SUBROOMS and
 * ISMULTIPLECALENDAR, each writing values the next one reads. Every network reply arrives in
 * onSuccess and is routed by the integer request code given to its RequestCallback.
 */
package com.telvovel.trioangle.host.tabs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.FacebookSdk;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.adapter.host.CalendarListingdetailsAdapter;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.host.HostHome;
import com.telvovel.trioangle.host.multiplerooms.Accomodation_types;
import com.telvovel.trioangle.host.multiplerooms.adapter.CalenderSubRoomAdapter;
import com.telvovel.trioangle.host.multiplerooms.adapter.SpinBottomAdapter;
import host.calendar.click.CalendarSubRoomSelectedRunnable;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.liststep.StepActivity;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.host.HostCalendarListModel;
import com.telvovel.trioangle.model.host.HostCalendarModel;
import com.telvovel.trioangle.model.host.Telvovel_host_model;
import com.telvovel.trioangle.model.host.calendersubroom.CalenderMultiRoomsModel;
import com.telvovel.trioangle.model.host.updateModel;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.ConnectionDetector;
import com.telvovel.trioangle.util.RequestCallback;
import com.telvovel.trioangle.util.SqLiteDb;
import com.squareup.timessquare.DefaultDayViewAdapter;
import com.squareup.timessquare.HostCalendarPickerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.inject.Inject;

public class HostCalenderFragment extends Fragment implements View.OnClickListener, ServiceListener, CalenderSubRoomAdapter.OnSubRoomSelectedListener {

    @Inject
    public ApiService apiService;
    @Inject
    public CommonMethods commonMethods;
    @Inject
    public Gson gson;
    @Inject
    public SqLiteDb database;
    public View rootView;
    public Dialog_loading loadingDialog;
    public Button addListingButton;
    /**
     * Static, so every instance of this fragment shares these buttons and the most recent
     * onViewCreated overwrites them; the same holds for the other static view fields below.
     */
    public static Button saveButton, cancelButton;
    public RelativeLayout emptyLayout, subRoomLayout, nightlyPriceLayout, listLayout, subRoomRecyclerLayout;
    public static RelativeLayout noSpotLeftLayout;
    public LinearLayout availableLayout, titleLayout;
    public List<Telvovel_host_model> hostModels;
    public ImageView listImage, dotLoader, roomImage;
    public TextView listTitle, unlistStatusText, homeTypeText, symbolText, subRoomTitle, subRoomStatus, subRoomType;
    public static TextView noSpotLeftText;
    public String[] reservedDateStrings, blockedDateStrings;
    /**
     * The picker's current reserved and blocked dates, rebuilt on each load or update reply; the
     * cancel path and the failed-update path re-initialise the picker from whatever these lists
     * last held.
     */
    public ArrayList<Date> reservedDates, blockedDates;
    public HostCalendarPickerView calendarView;
    public boolean isConnected;
    public static RadioGroup dateStatusGroup;
    public RadioButton selectedRadio;
    public String availableStatus;
    public String priceValue, accessToken;
    public StringBuilder selectedDatesBuilder;
    public ArrayList<HostCalendarListModel> calendarListModels;
    public ArrayList<CalenderMultiRoomsModel> subRoomModels;
    public HostCalendarModel calendarModel;
    public String calendarRoomListJson;
    public CalenderMultiRoomsModel[] subRoomArray;
    public updateModel updateResponse;
    public String selectedRoomId;
    public EditText messageEdit;
    public Snackbar snackbar;
    /**
     * Upper bound of the picker, one year after onViewCreated ran; every later picker
     * re-initialisation reuses this same instance rather than recomputing it.
     */
    public Calendar maxDate = null;
    public List<Date> selectedDates = new ArrayList<Date>();
    public static TextView roomCountText, priceText;
    public LocalSharedPreferences prefs;
    public static LinearLayout bottomLayout;
    public static String savedRoomPrice;
    public static ArrayList<HostCalendarListModel.SpotsLeft> spotsLeft;
    public CalendarListingdetailsAdapter listingAdapter;
    /**
     * Sub-room id sent with a multi-room save; it stays empty until loadSubRoomCalendar copies it
     * from the SubRoomId preference at the end of its multi-room branch.
     */
    public String subRoomId = "";
    public RecyclerView subRoomRecycler;
    public CalenderSubRoomAdapter subRoomAdapter;
    /* spin dialog code start*/
    public RecyclerView spinRecycler;
    public BottomSheetBehavior bottomSheetBehavior;
    public SpinBottomAdapter spinAdapter;
    /**
     * How many room counts the bottom sheet offers (1..roomCountLimit); starts at 10 and is
     * replaced by the parsed room count of the loaded listing or sub-room.
     */
    public int roomCountLimit = 10;
    public String selectedNightPrice = "";
    /**
     * True between an item tap in the bottom sheet and the sheet's next collapse, so the
     * expanded-state callback does not refill the list while a choice is being applied.
     */
    public boolean spinSelected = false;
    /*spin dialog code ends */

    public ArrayList<Integer> spinOptions = new ArrayList<Integer>();
    /**
     * Items handed to the bottom-sheet adapter; onSpin rebuilds both this list and spinOptions
     * from scratch on every call.
     */
    public ArrayList<Integer> spinItems = new ArrayList<Integer>();
    /**
     * Set after a successful calendar update (codes 109 and 158) and cleared when listings are
     * rendered; when true, opening the listing dialog first reloads the listings.
     */
    public boolean dataLoaded = false;

    /**
     * Marks that the listings now on screen came from the local cache, so a network fetch must
     * follow; onCalendarLoaded and the cache error path clear it before that fetch so the fetch's
     * own reply does not start another one.
     */
    public boolean reloadPending = false;

    public static RelativeLayout noRoomsLayout;

    public RecyclerView dialogRecycler;

    /**
     * Static handle to the listing picker dialog, replaced each time showCalendarDialog runs.
     */
    public static AlertDialog roomsDialog;


    public HostCalenderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs on every onCreateView, so the injected fields are reassigned even when
        // the cached rootView is reused.
        AppController.getAppComponent().inject(this);

        // A retained rootView may still be attached to the container of an earlier view; a view
        // can only have one parent, so it is detached before being returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else {
            // attachToRoot is false because the fragment manager adds the returned view itself;
            // container only supplies layout parameters.
            rootView = inflater.inflate(R.layout.host_calendar, container, false);
            ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapters keep their selected positions in static fields, so they are reset to the
        // first item; this matches onCalendarLoaded, which always shows the first listing and its
        // first sub-room.
        CalenderSubRoomAdapter.lastCheckedPosition = 0;
        CalendarListingdetailsAdapter.selectedPosition = 0;

        // Captured once here and refreshed by onResume and the retry button; showCalendarDialog
        // and showRetrySnackbar read this stored value rather than asking again.
        isConnected = getNetworkState().isConnectingToInternet();
        dotLoader = (ImageView) rootView.findViewById(R.id.calendar_dot_loader);
        // The animated dot loader stays visible, with the content and empty layouts hidden, until
        // cached or server data is rendered or the load reports failure.
        Glide
                .with(this)
                .load(R.drawable.dot_loading)
                .into(new DrawableImageViewTarget(dotLoader));
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.emptycalendar);
        availableLayout = (LinearLayout) rootView.findViewById(R.id.calendar_available);
        messageEdit = (EditText) rootView.findViewById(R.id.edt);

        dotLoader.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        availableLayout.setVisibility(View.GONE);

        prefs = new LocalSharedPreferences(getActivity());
        // May be null when no token is stored; it is passed unchanged to every API request made
        // here.
        accessToken = prefs.getPreferences().getString("access_token", null);

        prefs.getPreferences().getString("ISMULTIPLE", null);
        // Non-cancelable progress dialog; only the save path shows it, and onSuccess and onFailure
        // dismiss it whenever it is showing.
        loadingDialog = new Dialog_loading(getActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        listImage = (ImageView) rootView.findViewById(R.id.calendar_list_image);
        listLayout = (RelativeLayout) rootView.findViewById(R.id.calendar_list);
        noSpotLeftLayout = (RelativeLayout) rootView.findViewById(R.id.rlt_no_spot_left);
        listTitle = (TextView) rootView.findViewById(R.id.calendar_list_title);
        unlistStatusText = (TextView) rootView.findViewById(R.id.calendar_list_unlist);
        homeTypeText = (TextView) rootView.findViewById(R.id.calendar_list_hometype);
        noSpotLeftText = (TextView) rootView.findViewById(R.id.no_spot_left_txt);
        symbolText = (TextView) rootView.findViewById(R.id.nightlyprice_symbol);
        dateStatusGroup = (RadioGroup) rootView.findViewById(R.id.datestatus);
        roomImage = (ImageView) rootView.findViewById(R.id.calendar_list_image1);
        subRoomLayout = (RelativeLayout) rootView.findViewById(R.id.calendar_list1);
        subRoomTitle = (TextView) rootView.findViewById(R.id.calendar_list_title1);
        subRoomStatus = (TextView) rootView.findViewById(R.id.calendar_list_unlist1);
        subRoomType = (TextView) rootView.findViewById(R.id.calendar_list_hometype1);
        subRoomRecyclerLayout = (RelativeLayout) rootView.findViewById(R.id.RL_calendar_recycler);
        noRoomsLayout = (RelativeLayout) rootView.findViewById(R.id.hostcalendar_no_rooms);
        subRoomRecycler = (RecyclerView) rootView.findViewById(R.id.subroom_recyclerview);
        spinRecycler = (RecyclerView) rootView.findViewById(R.id.rvPreviewSubRoom1);

        // The first init spans one year back to one year ahead in single mode; the second init
        // below replaces it, so the picker ends up covering today to maxDate in multiple-selection
        // mode.
        maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, 1);
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -1);
        calendarView = (HostCalendarPickerView) rootView.findViewById(R.id.calendar_view);
        calendarView.init(minDate.getTime(), maxDate.getTime())
                .inMode(HostCalendarPickerView.SelectionMode.SINGLE);
        calendarView.setCustomDayView(new DefaultDayViewAdapter());
        Calendar.getInstance();
        calendarView.setDecorators(Collections.emptyList());
        // Only dates from today up to maxDate can be picked; reserved and blocked dates are added
        // later by each load or update reply through the same init call.
        calendarView.init(new Date(), maxDate.getTime())
                .inMode(HostCalendarPickerView.SelectionMode.MULTIPLE);
        calendarView.setFocusable(true);
        addListingButton = (Button) rootView.findViewById(R.id.calendar_addlisting);

        saveButton = (Button) rootView.findViewById(R.id.hostcalendar_save);

        // The save button starts invisible; tapping it runs the validation and request in the
        // hostcalendar_save case of onClick.
        saveButton.setVisibility(View.INVISIBLE);
        cancelButton = (Button) rootView.findViewById(R.id.hostcalendar_cancel);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.hostcalendar_bottom);
        titleLayout = (LinearLayout) rootView.findViewById(R.id.hostcalendar_title);
        nightlyPriceLayout = (RelativeLayout) rootView.findViewById(R.id.hostcalendar_nightly_price);
        priceText = (TextView) rootView.findViewById(R.id.nightlyprice_edittext);
        roomCountText = (TextView) rootView.findViewById(R.id.tv_noofRoom);
        TextView selectroomText = (TextView) rootView.findViewById(R.id.selectroom_txt1);
        // This fragment is the single click listener for all of these views; onClick tells them
        // apart by view id.
        addListingButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        nightlyPriceLayout.setOnClickListener(this);
        titleLayout.setOnClickListener(this);
        listLayout.setOnClickListener(this);
        priceText.setOnClickListener(this);
        subRoomLayout.setOnClickListener(this);

        hostModels = new ArrayList<Telvovel_host_model>();

        // Offline start shows the retry snackbar instead; tapping retry runs the same
        // loadCalendarFromDb path once a connection is found.
        if (isConnected) {
            loadCalendarFromDb();
        } else {
            showRetrySnackbar();
        }

        //spin bottom sheet dialog code start
        spinAdapter = new SpinBottomAdapter(getActivity(), spinItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        spinRecycler.setLayoutManager(layoutManager);
        spinRecycler.setNestedScrollingEnabled(false);
        spinRecycler.setAdapter(spinAdapter);
        // Tapping a count collapses the sheet, shows the count in roomCountText and sets
        // spinSelected; the collapse callback then clears the flag. The save path reads
        // roomCountText as the room count for multi-room listings.
        spinAdapter.setOnclick(new SpinBottomAdapter.OnItemClickListener() {
            @Override
            public void onSpinItemClick(int position, View view, ArrayList<Integer> modelItems) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                spinSelected = true;
                selectedNightPrice = modelItems.get(position).toString();
                roomCountText.setText(selectedNightPrice);
                Log.d("%%%%%%", modelItems.get(position).toString());
            }
        });
        //spin bottom sheet dialog code ends


    }

    @OnClick
    public void onSpin() {
        // Builds the choices 1..roomCountLimit; for example a room count of 4 gives the list 1, 2,
        // 3, 4 and a count of 0 gives an empty list.
        spinItems.clear();
        spinOptions.clear();
        // Offer the room counts 1..roomCountLimit in the bottom sheet
        for (int i = 0; i < roomCountLimit; i++) {
            spinOptions.add(i + 1);
        }
        spinItems.addAll(spinOptions);
        // bottomSheetBehavior is still null only on the first call, so the state callback is
        // registered once even though a new callback object is built on each call.
        boolean callbackAdded = bottomSheetBehavior != null;
        bottomSheetBehavior = BottomSheetBehavior.from(rootView.findViewById(R.id.lltBottomSheet2));
        BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                Log.d("##HostCalenderFragment", "onStateChanged: newState =" + newState);
                Log.d("##HostCalenderFragment", "onStateChanged: STATE_COLLAPSED =" + BottomSheetBehavior.STATE_COLLAPSED);
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // When the sheet opens without a pending choice, the adapter is refreshed
                        // with the just-built options so it shows the current roomCountLimit.
                        if (!spinSelected) {
                            if (spinAdapter != null) {
                                spinAdapter.updateSubRoom(spinOptions);
                            }

                            spinSelected = false;
                        }
                        break;
                    // Collapsing after a choice ends the selection cycle, so the next expansion
                    // refreshes the list again.
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        if (spinSelected) {
                            spinSelected = false;
                        }
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                Log.d("##HostCalenderFragment", "onSlide: ");
            }
        };

        if (!callbackAdded)
            bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


    @Override
    public void onClick(View v) {

        // Only the add-listing and nightly-price cases assign an intent; the final check starts it
        // after the switch, and the other cases never navigate.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.calendar_list1:
                Log.d("##HostCalenderFragment", "onClick: calendar_list");
                Log.d("##HostCalenderFragment", "subRoomCalendar_list1: ");
                // The sub-room list only opens when the last load stored a positive Roomscount;
                // initSubRoomAdapter parses ListSubRoomCalendar and updateList hands the fresh
                // list to the adapter, which may have been built from an older one.
                if (prefs.getPreferences().getInt("Roomscount", 0) > 0) {
                    Log.d("##HostCalenderFragment", "subRoomCalendar_list1: size =" + prefs.getPreferences().getInt("Roomscount", 0));
                    initSubRoomAdapter(true);
                    subRoomAdapter.updateList(subRoomModels);

                } else {
                    // With no sub-rooms recorded, the count is written back as 0 so later readers
                    // of Roomscount see an explicit zero.
                    prefs.getPreferences().edit().putInt("Roomscount", 0).apply();
                }
                break;
            case R.id.calendar_addlisting:

                // Adding a listing clears the listing-draft preference keys (text, images, prices,
                // location, beds, rules and discounts) to empty strings, null, 0 or "[]" before
                // opening the property-type screen. Each apply updates the in-memory preferences
                // at once, so the next screen reads the cleared values.
                if (prefs.getPreferences().getInt("IS_CONTAINS_MULTIPLE_SUBROOMS", 0) == 1) {
                    prefs.getPreferences().edit().putString("GET_LastPage", "HostSubCalenderFragment").apply();
                } else {
                    prefs.getPreferences().edit().putString("GET_LastPage", "HostCalenderFragment").apply();
                }
                prefs.getPreferences().edit().putString("availability_rules", "").apply();
                prefs.getPreferences().edit().putString("minimum_stay", "").apply();
                prefs.getPreferences().edit().putString("maximum_stay", "").apply();
                prefs.getPreferences().edit().putString("availability_rules_options", "").apply();
                prefs.getPreferences().edit().putString("LengthOfStay", "").apply();
                prefs.getPreferences().edit().putString("GET_LastPage", "").apply();
                prefs.getPreferences().edit().putBoolean("is_sub_room_beds_already_given", false).apply();
                prefs.getPreferences().edit().putString("spacemsg", "").apply();
                prefs.getPreferences().edit().putString("guestmsg", "").apply();
                prefs.getPreferences().edit().putString("guestinteractionmsg", "").apply();
                prefs.getPreferences().edit().putString("overviewmsg", "").apply();
                prefs.getPreferences().edit().putString("gettingarroundmsg", "").apply();
                prefs.getPreferences().edit().putString("otherthings", "").apply();
                prefs.getPreferences().edit().putString("housemsg", "").apply();
                prefs.getPreferences().edit().putString("listroomimages", null).apply();
                prefs.getPreferences().edit().putString("listroomimage", null).apply();
                prefs.getPreferences().edit().putString("listroomimageid", null).apply();
                prefs.getPreferences().edit().putString("listroomimagecount", String.valueOf(0)).apply();
                prefs.getPreferences().edit().putString("listroomprice", null).apply();
                prefs.getPreferences().edit().putString("listroomtitle", null).apply();
                prefs.getPreferences().edit().putString("listroomsummary", null).apply();
                prefs.getPreferences().edit().putString("listroomaddress", null).apply();
                prefs.getPreferences().edit().putString("listroomhouserules", null).apply();
                prefs.getPreferences().edit().putString("listroombooktype", null).apply();
                prefs.getPreferences().edit().putString("selectedroomid", null).apply();
                prefs.getPreferences().edit().putString("selectedroomprice", null).apply();
                prefs.getPreferences().edit().putString("listlocationlat", null).apply();
                prefs.getPreferences().edit().putString("listlocationlong", null).apply();
                prefs.getPreferences().edit().putString("listroompolicytype", null).apply();
                prefs.getPreferences().edit().putString("listbed", null).apply();
                prefs.getPreferences().edit().putString("listbedrooms", null).apply();
                prefs.getPreferences().edit().putString("listbathrooms", null).apply();
                prefs.getPreferences().edit().putString("listguest", null).apply();
                prefs.getPreferences().edit().putString("listpropertytype", null).apply();
                prefs.getPreferences().edit().putString("listpropertytypeName", null).apply();
                prefs.getPreferences().edit().putString("listroomtype", null).apply();
                prefs.getPreferences().edit().putString("listamenities", null).apply();
                prefs.getPreferences().edit().putString("listisenable", null).apply();
                prefs.getPreferences().edit().putString("listroomimagecount", String.valueOf(0)).apply();
                prefs.getPreferences().edit().putString("listweekly_price", null).apply();
                prefs.getPreferences().edit().putString("listmonthly_price", null).apply();
                prefs.getPreferences().edit().putString("listcleaning_fee", null).apply();
                prefs.getPreferences().edit().putString("listadditional_guests", null).apply();
                prefs.getPreferences().edit().putString("listguest_after", null).apply();
                prefs.getPreferences().edit().putString("listsecurity_deposit", null).apply();
                prefs.getPreferences().edit().putString("listweekend_pricing", null).apply();
                prefs.getPreferences().edit().putInt("isroomlist", 0).apply();
                prefs.getPreferences().edit().putString("lat", null).apply();
                prefs.getPreferences().edit().putString("logt", null).apply();
                prefs.getPreferences().edit().putString("city", null).apply();
                prefs.getPreferences().edit().putString("contryname", null).apply();
                prefs.getPreferences().edit().putString("streetline", null).apply();
                prefs.getPreferences().edit().putString("state", null).apply();
                prefs.getPreferences().edit().putString("building", null).apply();
                prefs.getPreferences().edit().putString("zip", null).apply();
                prefs.getPreferences().edit().putString("availability_rules", "").apply();
                prefs.getPreferences().edit().putString("minimum_stay", "").apply();
                prefs.getPreferences().edit().putString("maximum_stay", "").apply();
                prefs.getPreferences().edit().putString("availability_rules_options", "").apply();
                prefs.getPreferences().edit().putString("LastMinCount", "[]").apply();
                prefs.getPreferences().edit().putString("Earlybirddiscount", "[]").apply();
                prefs.getPreferences().edit().putString("LengthOfStay", "").apply();


                // The intent is built on the application context from FacebookSdk; the fragment's
                // startActivity call at the end of onClick still launches it from the hosting
                // activity.
                intent = new Intent(FacebookSdk.getApplicationContext(), Accomodation_types.class);
                break;

            case R.id.calendar_list:
                Log.d("##HostCalenderFragment", "onClick: calendar_list");
                showCalendarDialog();
                break;
            case R.id.nightlyprice_edittext:
            case R.id.hostcalendar_nightly_price:
                // The nightly price field and its surrounding layout both open the listing step
                // screen; GET_LastPage records which calendar variant to return to, based on
                // whether the current listing has sub-rooms.
                if (prefs.getPreferences().getInt("IS_CONTAINS_MULTIPLE_SUBROOMS", 0) == 1) {
                    prefs.getPreferences().edit().putString("GET_LastPage", "HostSubCalenderFragment").apply();
                } else {
                    prefs.getPreferences().edit().putString("GET_LastPage", "HostCalenderFragment").apply();
                }
                // dateprice is raised before StepActivity starts, and the extras host and frgId 2
                // are passed with it.
                prefs.getPreferences().edit().putBoolean("dateprice", true).apply();
                intent = new Intent(FacebookSdk.getApplicationContext(), StepActivity.class);
                intent.putExtra("host", "host");
                intent.putExtra("frgId", 2);
                break;
            case R.id.hostcalendar_title:
                Log.d("##HostCalenderFragment", "onClick: hostcalendar_title");
                showCalendarDialog();
                break;
            case R.id.hostcalendar_save:

                // Expects one radio button in dateStatusGroup to be checked; its id is resolved
                // against rootView to read the label.
                int selectedId = dateStatusGroup.getCheckedRadioButtonId();
                selectedRadio = (RadioButton) rootView.findViewById(selectedId);
                // The choice is sent as the text "Yes" only when the checked button's label equals
                // the available string resource, and "No" for any other label.
                availableStatus = (selectedRadio.getText().toString().equals(getResources().getString(R.string.available)) ? "Yes" : "No");
                selectedRoomId = prefs.getPreferences().getString("selectedroomid", null);
                // Dates are joined with commas in the order the picker returns them, each
                // reformatted by formatSelectedDate; three picked days give
                // "dd-MM-yyyy,dd-MM-yyyy,dd-MM-yyyy", and no picked days give an empty string.
                selectedDates = calendarView.getSelectedDates();
                selectedDatesBuilder = new StringBuilder();
                for (int i = 0; i < selectedDates.size(); i++) {

                    String formattedDate = i == 0 ? formatSelectedDate(selectedDates.get(i).toString())
                            : "," + formatSelectedDate(selectedDates.get(i).toString());
                    selectedDatesBuilder.append(formattedDate);
                }
                priceValue = priceText.getText().toString();
                String roomsCount = roomCountText.getText().toString();
                // Listings without sub-rooms always send one room, whatever the picker shows. The
                // value comes from "ISMULTIPLECALENDAR" ("0" or "1"; the first load of a single
                // listing leaves it unset, which counts as "0").
                if (prefs.getPreferences().getString("ISMULTIPLECALENDAR", "0").equals("0")) {
                    roomsCount = "1";
                }
                // Strips leading and trailing whitespace; "  120 " becomes "120", and a value of
                // only spaces becomes "" and fails the price check.
                priceValue = priceValue.replaceAll("^\\s+|\\s+$", "");
                String message = "";
                // Price is checked first, so an empty price reports price_err even when the room
                // count is also missing; otherwise an empty or "0" room count reports
                // sel_rooms_err and nothing is sent.
                if (priceValue.equals("") || roomsCount.equals("") || roomsCount.equals("0")) {
                    if (priceValue.equals("")) {
                        message = getResources().getString(R.string.price_err);
                    } else if (roomsCount.equals("") || roomsCount.equals("0")) {
                        message = getResources().getString(R.string.sel_rooms_err);
                    }
                    commonMethods.showSnackbar(message, "", false, 2, messageEdit, messageEdit, getResources(), getActivity());

                } else {
                    // The loading dialog stays up until onSuccess or onFailure for request code
                    // 109 dismisses it.
                    if (!loadingDialog.isShowing())
                        loadingDialog.show();
                    // Listings with sub-rooms call the sub-room endpoint with subRoomId and the
                    // room count; other listings call the plain endpoint, which takes no room
                    // count. Both replies arrive in onSuccess as code 109.
                    if (prefs.getPreferences().getInt("IS_CONTAINS_MULTIPLE_SUBROOMS", 0) == 1) {
                        Log.d("##HostCalenderFragment", "updateHostCalendar:   MULTIPLE | REQ_HOSTUPDATE |  GET api call " +
                                "=> sub_rooms/new_update_calendar " +
                                " => selected_dates = " + selectedDatesBuilder.toString() +
                                " |isavailable =" + availableStatus +
                                " | update_nightprice =" + priceValue);
                        apiService.subRoomNewUpdateCalendar(accessToken, selectedRoomId, subRoomId, selectedDatesBuilder.toString(), availableStatus, priceValue, roomsCount).enqueue(new RequestCallback(109, HostCalenderFragment.this));
                    } else {
                        Log.d("##HostCalenderFragment", "updateHostCalendar:  SINGLE | REQ_HOSTUPDATE |  GET api call" +
                                " => new_update_calendar " +
                                " => selected_dates = " + selectedDatesBuilder.toString() +
                                " |isavailable =" + availableStatus +
                                " | update_nightprice =" + priceValue
                        );
                        apiService.updateListCalendar(accessToken, selectedRoomId, selectedDatesBuilder.toString(), availableStatus, priceValue).enqueue(new RequestCallback(109, HostCalenderFragment.this));
                    }

                    // The keyboard is hidden and the bottom editing panel slides down 500 pixels
                    // over 200 ms; the delayed task then sets it GONE once the slide has finished.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(priceText.getWindowToken(), 0);
                    bottomLayout.animate().translationY(500).setDuration(200);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bottomLayout.setVisibility(View.GONE);
                        }
                    }, 200);
                }

                // Runs for both valid and rejected input, since selectedDatesBuilder is built
                // before validation.
                System.out.println("Selected Dates " + selectedDatesBuilder.toString());
                break;

            case R.id.hostcalendar_cancel:
                // Cancelling hides the keyboard, keeps it hidden for this window, and slides the
                // bottom panel away the same way the save path does.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(priceText.getWindowToken(), 0);
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                bottomLayout.animate().translationY(500).setDuration(200);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bottomLayout.setVisibility(View.GONE);
                    }
                }, 200);
                // Re-initialising the picker drops the current selection and restores the last
                // reserved and blocked dates held in the fields.
                HostCalendarPickerView.FluentInitializer fluent = calendarView.init(new Date(), maxDate.getTime());
                fluent.inMode(HostCalendarPickerView.SelectionMode.MULTIPLE);
                fluent.withReservedDates(reservedDates);
                fluent.withBlockedDates(blockedDates);
                break;

        }
        if (intent != null) startActivity(intent);
    }

    /**
     * Turns a Date.toString() value back into a dd-MM-yyyy string for the update request; it
     * depends on the picker's dates printing in that default English layout.
     */
    public static String formatSelectedDate(String dateString) {

        // Matches the default Date.toString() layout of day name, month name, day, time, zone and
        // year, parsed with the English locale so month and day names are recognised on any device
        // locale.
        DateFormat format1 = new SimpleDateFormat("EEE MMM dd hh:mm:ss zzz yyy", Locale.ENGLISH);
        DateFormat format2 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Date date = null;
        try {
            // A string that does not parse leaves date null and the result empty, and the first
            // nextToken call below then throws NoSuchElementException.
            date = format1.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String dateInNewFormat = "";

        if (date != null) {
            dateInNewFormat = format2.format(date);
        }
        System.out.println("Selected date in search format " + dateInNewFormat);
        // Splits the formatted text on "-" and joins day, month and year again with "-", so a
        // parsed date comes back in the same dd-MM-yyyy form.
        StringTokenizer tokenizer = new StringTokenizer(dateInNewFormat, "-");
        String day = tokenizer.nextToken();
        String month = tokenizer.nextToken();
        String year = tokenizer.nextToken();

        dateInNewFormat = "" + day + "-" + month + "-" + year;
        System.out.println("Selected date in search format " + dateInNewFormat);

        return dateInNewFormat;
    }

    /**
     * Opens the listing picker as a dialog built around listingAdapter; dismissing it by any means
     * runs loadSubRoomCalendar for the listing stored under selectedroomid.
     */
    public void showCalendarDialog() {
        Log.d("##HostCalenderFragment", "calendar_list: ");
        // After a successful update the listings are reloaded first, from the cache and then the
        // server, so the dialog can show the new prices and dates.
        if (dataLoaded) {
            hostModels.clear();
            listingAdapter.notifyDataSetChanged();
            if (isConnected) {
                loadCalendarFromDb();
            } else {
                commonMethods.showSnackbar(getResources().getString(R.string.interneterror), "", false, 2, messageEdit, messageEdit, getResources(), getActivity());
            }

        }
        // A new RecyclerView is created for each dialog, all of them sharing the one
        // listingAdapter built in onCalendarLoaded.
        dialogRecycler = new RecyclerView(getActivity(), null);
        dialogRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        dialogRecycler.setLayoutManager(new LinearLayoutManager(dialogRecycler.getContext(), RecyclerView.VERTICAL, false));
        dialogRecycler.setAdapter(listingAdapter);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.MyCalendarAlertTheme);
        dialogBuilder.setView(dialogRecycler);
        dialogBuilder.setCancelable(true);
        roomsDialog = dialogBuilder.show();
        roomsDialog.getWindow().setBackgroundDrawableResource(R.drawable.white_background);
        // loadSubRoomCalendar reads selectedroomid and calendarroomlist from preferences, so the
        // dialog's effect reaches the screen only through values stored there before dismissal.
        roomsDialog.setOnDismissListener(dialog -> loadSubRoomCalendar());
    }

    /**
     * Builds the sub-room list from the ListSubRoomCalendar JSON when Roomscount is positive,
     * showing or hiding the list by showList; it returns null when the count is 0 and no adapter
     * exists yet.
     */
    public final CalenderSubRoomAdapter initSubRoomAdapter(boolean showList) {
        Log.d("##HostCalenderFragment", "initSubRoomCalendarAdapter:  size = " + prefs.getPreferences().getInt("Roomscount", 0));
        if (prefs.getPreferences().getInt("Roomscount", 0) > 0) {
            String subRoomListJson = prefs.getPreferences().getString("ListSubRoomCalendar", null);
            Log.d("##HostCalenderFragment", "calendar_list: List String =" + subRoomListJson);
            if (showList) {
                subRoomRecyclerLayout.setVisibility(View.VISIBLE);
            } else {
                subRoomRecyclerLayout.setVisibility(View.GONE);
            }
            subRoomLayout.setVisibility(View.VISIBLE);
            // The stored JSON is the sub-room array that onCalendarLoaded serialised, so it parses
            // back into CalenderMultiRoomsModel entries.
            subRoomArray = gson.fromJson(subRoomListJson, CalenderMultiRoomsModel[].class);
            subRoomModels = new ArrayList<>(Arrays.asList(subRoomArray));
            // The adapter and layout manager are created once; later calls only rebuild
            // subRoomModels, and callers that need the new list pass it through updateList.
            if (subRoomAdapter == null) {
                subRoomAdapter = new CalenderSubRoomAdapter(getActivity(), this, subRoomModels);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                subRoomRecycler.setLayoutManager(layoutManager);
                subRoomRecycler.setNestedScrollingEnabled(false);
                subRoomRecycler.setAdapter(subRoomAdapter);
            }
        }
        return subRoomAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the nightly price text from listroompricea, which the load paths write,
        // ignoring null and empty values so a visible price is not cleared.
        String roomPrice = prefs.getPreferences().getString("listroompricea", null);

        System.out.println("currency symbol check five  empty symbol  Price " + roomPrice);
        prefs.getPreferences().getString("ISMULTIPLE", null);

        if (roomPrice != null)
            if (!roomPrice.equals(""))
                priceText.setText(roomPrice);
        // Connectivity is checked again on every resume, and the retry snackbar appears whenever
        // it is missing.
        isConnected = getNetworkState().isConnectingToInternet();
        if (!isConnected) {
            showRetrySnackbar();
        }
    }


    /**
     * Called by the sub-room adapter when a sub-room is chosen; the header shows its name, type
     * and first thumbnail, which assumes at least one thumbnail URL.
     */
    @Override
    public void onSubRoomSelected(int position, ArrayList<CalenderMultiRoomsModel> modelItems, CalenderMultiRoomsModel selectedSubRoomModel) {
        Log.d("##HostCalenderFragment", "onSubRoomSelected() called with: position = [" + position + "], modelItems = [" + modelItems + "], model = [" + selectedSubRoomModel.getName() + "]");
        subRoomLayout.setVisibility(View.VISIBLE);
        subRoomRecyclerLayout.setVisibility(View.GONE);
        subRoomTitle.setText(selectedSubRoomModel.getName());
        subRoomType.setText(selectedSubRoomModel.getRoom_type());
        Glide.with(FacebookSdk.getApplicationContext())
                .load(selectedSubRoomModel.getMultipleRoomThumbImages().get(0))
                .into(new DrawableImageViewTarget(roomImage) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                    }
                });

        // Posted to the main looper so the reload runs after the adapter's selection callback has
        // returned; it asks for the sub-room the adapter stored under "SubRoomId".
        new Handler(Looper.getMainLooper()).post(new CalendarSubRoomSelectedRunnable(this));
    }


    /**
     * Builds an indefinite snackbar whose body is the custom snackbar layout; the default message
     * text is hidden and the custom view is inserted at index 0 above it.
     */
    public void showRetrySnackbar() {
        snackbar = Snackbar.make(listImage, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        layout.setBackgroundColor(getResources().getColor(R.color.background));
        TextView snakbarText = (TextView) layout.findViewById(R.id.snackbar_text);
        snakbarText.setVisibility(View.INVISIBLE);
        final LayoutInflater inflater = getLayoutInflater();

        View snackView = inflater.inflate(R.layout.snackbar, null);
        RelativeLayout snackBackground = (RelativeLayout) snackView.findViewById(R.id.snackbar_background);
        snackBackground.setBackgroundColor(getResources().getColor(R.color.background));
        Button retryButton = (Button) snackView.findViewById(R.id.snackbar_action);
        retryButton.setText(getResources().getString(R.string.retry));
        retryButton.setTextColor(getResources().getColor(R.color.title_text_color));
        // Retry dismisses the snackbar, then reloads through loadCalendarFromDb if a connection is
        // now present, or shows a fresh snackbar if not, so offline taps keep producing new
        // snackbars.
        retryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                snackbar.dismiss();
                // The fragment may have been detached while the snackbar was showing; without an
                // activity the network check and reload cannot run.
                if (getActivity() == null) {
                    return;
                }

                isConnected = getNetworkState().isConnectingToInternet();
                if (isConnected) {
                    loadCalendarFromDb();
                } else {
                    showRetrySnackbar();
                }
            }
        });

        TextView text = (TextView) snackView.findViewById(R.id.snackbar_text);
        // The internet error text is set only when offline; otherwise the custom text keeps
        // whatever the layout holds.
        if (!isConnected) {
            text.setText(getResources().getString(R.string.Interneterror));
        }

        text.setTextColor(getResources().getColor(R.color.title_text_color));
        layout.addView(snackView, 0);
        BottomNavigationView navigation = HostHome.bottomNavigationView;
        // When the host screen's bottom navigation exists, the snackbar is anchored above it
        // instead of covering it.
        if (navigation != null)
            snackbar.setAnchorView(navigation);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.background));
        if (!snackbar.isShown()) {
            snackbar.show();
        }

    }


    /**
     * A new ConnectionDetector is made for every check, bound to the current activity.
     */
    public ConnectionDetector getNetworkState() {
        return new ConnectionDetector(getActivity());
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, String tag) {
        // The loading dialog is dismissed before dispatch, so every reply code closes it whether
        // or not that code showed it.
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
        switch (jsonResponse.getRequestCode()) {

            // Code 108 is the full listing calendar; a successful reply is cached under
            // hostCalendar before rendering, so the next load can show it without waiting for the
            // network.
            case 108:

                if (jsonResponse.isSuccess()) {
                    database.insertOrUpdate("hostCalendar", jsonResponse.getStrResponse());
                    // Rendering needs an activity for resources and adapters; when detached, the
                    // reply is still cached for later.
                    if (getActivity() != null) {
                        onCalendarLoaded(jsonResponse.getStrResponse());
                    }
                } else {
                    // A failed listing load switches to the empty layout, hiding both the loader
                    // and the calendar.
                    dotLoader.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    availableLayout.setVisibility(View.GONE);
                }
                break;

            // Code 109 is the reply to the save request; status "1" means the update was applied
            // and the reply carries the listing's new reserved and blocked dates.
            case 109:
                if (jsonResponse.isSuccess()) {
                    Log.d("##HostCalenderFragment", "onSuccessCalendarUpdate: ");
                    updateResponse = gson.fromJson(jsonResponse.getStrResponse(), updateModel.class);
                    if (loadingDialog.isShowing())
                        loadingDialog.dismiss();

                    // matches takes a regular expression, so only a status code exactly equal to
                    // "1" takes this branch.
                    if (updateResponse.getStatusCode().matches("1")) {
                        dataLoaded = true;
                        // dataLoaded makes the next listing-dialog opening reload the listings;
                        // BLOCKROOMS holds the blocked dates in List.toString form, as "[a, b]".
                        prefs.getPreferences().edit().putString("nightly_price", updateResponse.getNightlyPrice().toString()).apply();
                        ArrayList<String> finalArrayList = new ArrayList<>();
                        finalArrayList.addAll(Arrays.asList(updateResponse.getBlockedDates()));
                        prefs.getPreferences().edit().putString("BLOCKROOMS", finalArrayList.toString()).apply();
                        DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        reservedDates = new ArrayList<Date>();

                        // Dates are parsed as dd-MM-yyyy; the first entry that fails stops the
                        // loop, keeping only the dates parsed before it.
                        try {
                            for (int i = 0; i < updateResponse.getReservedDates().length; i++) {
                                System.out.println("reserved_dates" + format.parse(updateResponse.getReservedDates()[i]));
                                reservedDates.add(format.parse(updateResponse.getReservedDates()[i]));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        blockedDates = new ArrayList<Date>();
                        try {
                            for (int i = 0; i < updateResponse.getBlockedDates().length; i++) {
                                blockedDates.add(format.parse(updateResponse.getBlockedDates()[i]));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                        // Re-initialising clears the dates the host had selected and shows the
                        // reply's reserved and blocked marks.
                        HostCalendarPickerView.FluentInitializer fluent = calendarView.init(new Date(), maxDate.getTime());
                        fluent.inMode(HostCalendarPickerView.SelectionMode.MULTIPLE);
                        fluent.withReservedDates(reservedDates);
                        fluent.withBlockedDates(blockedDates);
                        if (loadingDialog.isShowing())
                            loadingDialog.dismiss();


                    } else {
                        // A non-"1" status shows an empty snackbar, redraws the picker with the
                        // previous reserved and blocked dates and hides the bottom editing panel.
                        Snackbar snackbar = Snackbar.make(calendarView, "", Snackbar.LENGTH_LONG);
                        BottomNavigationView navigation = HostHome.bottomNavigationView;
                        if (navigation != null)
                            snackbar.setAnchorView(navigation);
                        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.background));

                        snackbar.show();
                        if (loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        HostCalendarPickerView.FluentInitializer fluent = calendarView.init(new Date(), maxDate.getTime());
                        fluent.inMode(HostCalendarPickerView.SelectionMode.MULTIPLE);
                        fluent.withReservedDates(reservedDates);
                        fluent.withBlockedDates(blockedDates);
                        bottomLayout.setVisibility(View.GONE);
                    }

                } else {
                    // When the request wrapper reports failure, its status message is shown
                    // instead.
                    commonMethods.showSnackbar(jsonResponse.getStatusMsg(), "", false, 2, messageEdit, listTitle, getResources(), getActivity());
                }
                break;

            // Code 158 is handled like 109 except that BLOCKROOMS is not rewritten.
            case 158:
                if (jsonResponse.isSuccess()) {
                    updateResponse = gson.fromJson(jsonResponse.getStrResponse(), updateModel.class);
                    if (loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    if (updateResponse.getStatusCode().matches("1")) {
                        dataLoaded = true;
                        prefs.getPreferences().edit().putString("nightly_price", updateResponse.getNightlyPrice().toString()).apply();
                        DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        reservedDates = new ArrayList<Date>();

                        try {
                            for (int i = 0; i < updateResponse.getReservedDates().length; i++) {
                                System.out.println("reserved_dates" + format.parse(updateResponse.getReservedDates()[i]));
                                reservedDates.add(format.parse(updateResponse.getReservedDates()[i]));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        blockedDates = new ArrayList<Date>();
                        try {
                            for (int i = 0; i < updateResponse.getBlockedDates().length; i++) {
                                blockedDates.add(format.parse(updateResponse.getBlockedDates()[i]));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                        HostCalendarPickerView.FluentInitializer fluent = calendarView.init(new Date(), maxDate.getTime());
                        fluent.inMode(HostCalendarPickerView.SelectionMode.MULTIPLE);
                        fluent.withReservedDates(reservedDates);
                        fluent.withBlockedDates(blockedDates);
                        if (loadingDialog.isShowing())
                            loadingDialog.dismiss();


                    } else {
                        Snackbar snackbar = Snackbar.make(calendarView, "", Snackbar.LENGTH_LONG);
                        BottomNavigationView navigation = HostHome.bottomNavigationView;
                        if (navigation != null)
                            snackbar.setAnchorView(navigation);
                        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.background));

                        snackbar.show();
                        if (loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        HostCalendarPickerView.FluentInitializer fluent = calendarView.init(new Date(), maxDate.getTime());
                        fluent.inMode(HostCalendarPickerView.SelectionMode.MULTIPLE);
                        fluent.withReservedDates(reservedDates);
                        fluent.withBlockedDates(blockedDates);
                        bottomLayout.setVisibility(View.GONE);
                    }

                } else {
                    commonMethods.showSnackbar(jsonResponse.getStatusMsg(), "", false, 2, messageEdit, listTitle, getResources(), getActivity());
                }
                break;
            // Code 159 is the calendar of one sub-room; the reply uses the same model as the
            // listing calendar, and only its first entry is used.
            case 159: {
                if (jsonResponse.isSuccess()) {
                    Log.d("##HostCalenderFragment", "onSuccess: REQ_HOSTLOAD_SUBROOM ===> " + jsonResponse.getStrResponse());
                    String response = jsonResponse.getStrResponse();
                    Log.d("##HostCalenderFragment", "onSuccessSubRoomCalendarLoad: CalendarRoomList------------>" + response);
                    calendarModel = gson.fromJson(response, HostCalendarModel.class);
                    ArrayList<HostCalendarListModel> subRoomCalendarList = calendarModel.getCalendarListModels();
                    dotLoader.setVisibility(View.GONE);
                    availableLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    if (subRoomCalendarList.size() > 0) {
                        // The bound works out to 1 for any non-empty list: with 3 entries it is 3
                        // - (3 - 1) = 1, so only i = 0 runs and the i == 0 check always holds.
                        for (int i = 0; i < (subRoomCalendarList.size() - (subRoomCalendarList.size() - 1)); i++) {

                            if (i == 0) {
                                subRoomType.setText(subRoomCalendarList.get(i).getRoomType());
                                priceText.setText(subRoomCalendarList.get(i).getRoomPrice());
                                // An empty currency symbol in the reply falls back to the symbol
                                // already stored under roomcurrencysymbol, and that same fallback
                                // is written back below.
                                if (subRoomCalendarList.get(i).getRoomCurrencySymbol().equals("")) {
                                    symbolText.setText(Html.fromHtml(prefs.getPreferences().getString("roomcurrencysymbol", null)));
                                } else {
                                    symbolText.setText(Html.fromHtml(subRoomCalendarList.get(i).getRoomCurrencySymbol().toString()));
                                }
                                prefs.getPreferences().edit().putString("selectedroomprice", null).apply();
                                prefs.getPreferences().edit().putString("roomcurrencycode", subRoomCalendarList.get(i).getRoomCurrencyCode()).apply();
                                prefs.getPreferences().edit().putString("roomcurrencysymbol", subRoomCalendarList.get(i).getRoomCurrencySymbol().equals("") ?
                                        prefs.getPreferences().getString("roomcurrencysymbol", null) :
                                        subRoomCalendarList.get(i).getRoomCurrencySymbol()).apply();
                                prefs.getPreferences().edit().putString("roomprice", "" + subRoomCalendarList.get(i).getRoomPrice()).apply();
                                prefs.getPreferences().edit().putString("listroompricea", "" + subRoomCalendarList.get(i).getRoomPrice()).apply();
                                prefs.getPreferences().edit().putString("nightly_price", subRoomCalendarList.get(i).getNightlyPrice().toString()).apply();
                                prefs.getPreferences().edit().putString("BLOCKROOMSTEXT", subRoomCalendarList.get(i).getRoomCount().toString()).apply();
                                prefs.getPreferences().edit().putString("roomprice", subRoomCalendarList.get(i).getRoomPrice().toString()).apply();
                                // Sets the bottom sheet's upper bound; a room count that is not a
                                // plain integer throws NumberFormatException here.
                                roomCountLimit = Integer.parseInt(subRoomCalendarList.get(i).getRoomCount());

                                ArrayList<String> finalArrayList = new ArrayList<>();
                                finalArrayList.addAll(Arrays.asList(subRoomCalendarList.get(i).getBlockedDates()));
                                prefs.getPreferences().edit().putString("BLOCKROOMS", finalArrayList.toString()).apply();

                                /*FOR RESERVED AND BLOCKED DATES */

                                DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                                reservedDates = new ArrayList<Date>();

                                try {
                                    for (int j = 0; j < subRoomCalendarList.get(i).getReservedDates().length; j++) {
                                        reservedDates.add(format.parse(subRoomCalendarList.get(i).getReservedDates()[j]));
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                blockedDates = new ArrayList<Date>();
                                try {
                                    for (int j = 0; j < subRoomCalendarList.get(i).getBlockedDates().length; j++) {
                                        blockedDates.add(format.parse(subRoomCalendarList.get(i).getBlockedDates()[j]));
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                subRoomTitle.setText(subRoomCalendarList.get(i).getRoomName());
                                // spotsLeft is static, so the latest loaded listing or sub-room's
                                // value is shared by every instance.
                                spotsLeft = subRoomCalendarList.get(i).getSpots_left();
                                if (getActivity() != null) {
                                    // A non-zero remaining-step count marks the sub-room unlisted;
                                    // zero, null or empty marks it listed.
                                    if (remainingSteps(subRoomCalendarList.get(0).getRemainingSteps()) != 0) {
                                        subRoomStatus.setText(getResources().getString(R.string.unlisted));
                                    } else {
                                        subRoomStatus.setText(getResources().getString(R.string.listed));
                                    }
                                }

                                Glide.with(FacebookSdk.getApplicationContext())
                                        .load(subRoomCalendarList.get(0).getRoomThumbImages()[0])
                                        .into(new DrawableImageViewTarget(roomImage) {
                                            @Override
                                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                super.onResourceReady(resource, transition);
                                            }
                                        });


                                // The picker is redrawn with this sub-room's reserved and blocked
                                // dates, replacing the listing-level marks.
                                HostCalendarPickerView.FluentInitializer fluent = calendarView.init(new Date(), maxDate.getTime());
                                fluent.inMode(HostCalendarPickerView.SelectionMode.MULTIPLE);
                                fluent.withReservedDates(reservedDates);
                                fluent.withBlockedDates(blockedDates);
                            }

                        }
                    }
                } else {
                    // A failed sub-room load shows the empty layout, the same as a failed listing
                    // load.
                    dotLoader.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    availableLayout.setVisibility(View.GONE);
                }
            }
            break;
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResponse, String tag) {
        // Failures only close the loading dialog; the loader, layouts and picker stay as they
        // were.
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Shows the loader, then renders the cached hostCalendar record if there is one and requests
     * fresh data afterwards, or requests data straight away when the cache is empty.
     */
    public final void loadCalendarFromDb() {
        Log.d("##HostCalenderFragment", "loadHostCalendar: ");
        dotLoader.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        availableLayout.setVisibility(View.GONE);
        // Column 0 of the first row holds the JSON stored by insertOrUpdate in the code 108 reply.
        Cursor cursor = database.getRecord("hostCalendar");
        if (cursor.moveToFirst()) {
            Log.d("##HostCalenderFragment", "loadHostCalendar: Data Contains in Local DB");
            // Set before rendering so onCalendarLoaded ends by fetching from the server; the
            // fetched reply then renders with the flag already cleared, so it does not fetch
            // again.
            reloadPending = true;
            try {
                if (getActivity() != null) {
                    onCalendarLoaded(cursor.getString(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (reloadPending) {
                    reloadPending = false;
                    followProcedureForNoDataPresentInDB();
                }
            }
        } else {
            Log.d("##HostCalenderFragment", "loadHostCalendar: No Data in Local DB");
            followProcedureForNoDataPresentInDB();
        }
        // The cursor is closed on both branches after rendering, since onCalendarLoaded reads the
        // string synchronously.
        cursor.close();
    }

    /**
     * A listing's remaining steps; a null or empty value counts as 0, as the listings adapter
     * reads it.
     */
    public static int remainingSteps(String steps) {
        // For example "3" gives 3, while null and "" give 0; text that is not an integer throws
        // NumberFormatException.
        return steps == null || steps.equals("") ? 0 : Integer.parseInt(steps);
    }

    /**
     * Renders a listing-calendar JSON, from the cache or the server, by showing only the first
     * listing, storing its state in preferences and building listingAdapter from all listings for
     * the dialog.
     */
    public final void onCalendarLoaded(String jsonResponse) {
        Log.d("##HostCalenderFragment", "onSuccessCalendarLoad: CalendarRoomList----------->" + jsonResponse);
        calendarModel = gson.fromJson(jsonResponse, HostCalendarModel.class);
        calendarListModels = calendarModel.getCalendarListModels();
        dotLoader.setVisibility(View.GONE);
        availableLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        subRoomLayout.setVisibility(View.GONE);
        // The whole list is saved as calendarroomlist so loadSubRoomCalendar can find a listing by
        // id after the dialog closes, without another request.
        prefs.getPreferences().edit().putString("calendarroomlist", gson.toJson(calendarListModels)).apply();
        if (calendarListModels.size() > 0) {
            // As in code 159, the bound is 1 for any non-empty list, so only the first listing is
            // processed.
            for (int i = 0; i < (calendarListModels.size() - (calendarListModels.size() - 1)); i++) {
                dataLoaded = false;
                if (i == 0) {
                    // The first listing becomes the selected one; its is_multiple flag is copied
                    // into IS_CONTAINS_MULTIPLE_SUBROOMS, which the save, nightly-price and dialog
                    // paths read.
                    prefs.getPreferences().edit().putString("selectedroomid", calendarListModels.get(0).getRoomId()).apply();
                    prefs.getPreferences().edit().putInt("IS_CONTAINS_MULTIPLE_SUBROOMS", calendarListModels.get(0).getIs_multiple()).apply();

                    // A listing flagged as multiple but with no sub-rooms is treated as single for
                    // saving: ISMULTIPLECALENDAR becomes "0" and Roomscount 0.
                    if (prefs.getPreferences().getInt("IS_CONTAINS_MULTIPLE_SUBROOMS", 0) == 1) {
                        if (calendarListModels.get(0).getMultiple_rooms().size() > 0) {
                            prefs.getPreferences().edit().putInt("Roomscount", calendarListModels.get(0).getMultiple_rooms().size()).apply();
                            subRoomLayout.setVisibility(View.VISIBLE);
                            prefs.getPreferences().edit().putString("ISMULTIPLECALENDAR", "1").apply();

                            // SubRoomId and the sub-room header show the first sub-room, matching
                            // the adapter position reset to 0 in onViewCreated.
                            prefs.getPreferences().edit().putString("SubRoomId", "" + calendarListModels.get(0).getMultiple_rooms().get(0).getId()).apply();
                            subRoomTitle.setText(calendarListModels.get(i).getMultiple_rooms().get(0).getName());
                            subRoomType.setText(calendarListModels.get(i).getMultiple_rooms().get(0).getRoom_type());
                            homeTypeText.setText(calendarListModels.get(i).getProperty_type_name());

                            symbolText.setText(Html.fromHtml(calendarListModels.get(i).getMultiple_rooms().get(0).getRoom_currency_symbol().toString()));
                            prefs.getPreferences().edit().putString("roomcurrencycode",
                                    calendarListModels.get(i).getMultiple_rooms().get(0).getRoom_currency_code()).apply();
                            prefs.getPreferences().edit().putString("roomcurrencysymbol",
                                    calendarListModels.get(i).getMultiple_rooms().get(0).getRoom_currency_symbol()).apply();

                            // The sub-room list is serialised to ListSubRoomCalendar, which
                            // initSubRoomAdapter parses back.
                            prefs.getPreferences().edit().putString("ListSubRoomCalendar", gson.toJson(calendarListModels.get(0).getMultiple_rooms())).apply();

                            // Posted to the main looper so the adapter is built after this method
                            // finishes; the preference writes above are already visible in memory,
                            // so the posted call reads the new Roomscount and list.
                            new Handler(Looper.getMainLooper()).post(() -> initSubRoomAdapter(false));
                            Glide.with(FacebookSdk.getApplicationContext())
                                    .load(calendarListModels.get(0).getMultiple_rooms().get(0).getMultipleRoomThumbImages().get(0))
                                    .into(new DrawableImageViewTarget(roomImage) {
                                        @Override
                                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                            super.onResourceReady(resource, transition);
                                        }
                                    });

                        } else {
                            subRoomLayout.setVisibility(View.GONE);
                            prefs.getPreferences().edit().putString("ISMULTIPLECALENDAR", "0").apply();
                            prefs.getPreferences().edit().putInt("Roomscount", 0).apply();
                        }
                        // For multi-room listings a zero remaining-step count hides the sub-room
                        // status line.
                        if (getActivity() != null) {
                            if (remainingSteps(calendarListModels.get(0).getRemainingSteps()) != 0) {
                                if (calendarListModels.get(0).getMultiple_rooms().size() > 0) {
                                    subRoomStatus.setText(getResources().getString(R.string.unlisted));
                                } else {
                                    subRoomStatus.setText(getResources().getString(R.string.listed));
                                }
                            } else {
                                subRoomStatus.setVisibility(View.GONE);
                            }
                        }

                        // Multi-room listings start with empty reserved and blocked lists; dates
                        // appear only after a sub-room calendar (code 159) is loaded.
                        reservedDates = new ArrayList<Date>();
                        blockedDates = new ArrayList<Date>();
                        HostCalendarPickerView.FluentInitializer fluent = calendarView.init(new Date(), maxDate.getTime());
                        fluent.inMode(HostCalendarPickerView.SelectionMode.MULTIPLE);
                        fluent.withReservedDates(reservedDates);
                        fluent.withBlockedDates(blockedDates);


                    } else {
                        // Single listings show the room type, currency and prices, and store
                        // roomprice, listroompricea, nightly_price and BLOCKROOMSTEXT for the save
                        // and price-editing paths.
                        homeTypeText.setText(calendarListModels.get(i).getRoomType());
                        symbolText.setText(Html.fromHtml(calendarListModels.get(i).getRoomCurrencySymbol().toString()));
                        prefs.getPreferences().edit().putString("roomcurrencycode", calendarListModels.get(i).getRoomCurrencyCode()).apply();
                        prefs.getPreferences().edit().putString("roomcurrencysymbol", calendarListModels.get(i).getRoomCurrencySymbol()).apply();
                        prefs.getPreferences().edit().putString("roomprice", "" + calendarListModels.get(i).getRoomPrice()).apply();
                        prefs.getPreferences().edit().putString("listroompricea", "" + calendarListModels.get(i).getRoomPrice()).apply();
                        prefs.getPreferences().edit().putString("nightly_price", calendarListModels.get(i).getNightlyPrice().toString()).apply();
                        prefs.getPreferences().edit().putString("roomprice", calendarListModels.get(i).getRoomPrice().toString()).apply();
                        prefs.getPreferences().edit().putString("BLOCKROOMSTEXT", calendarListModels.get(i).getRoomCount().toString()).apply();


                        /*FOR RESERVED AND BLOCKED DATES */
                        DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        // Each list is parsed until its first malformed entry, and the picker is
                        // then drawn with whatever was parsed.
                        reservedDates = new ArrayList<Date>();

                        try {
                            for (int j = 0; j < calendarListModels.get(i).getReservedDates().length; j++) {
                                reservedDates.add(format.parse(calendarListModels.get(i).getReservedDates()[j]));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        blockedDates = new ArrayList<Date>();
                        try {
                            for (int j = 0; j < calendarListModels.get(i).getBlockedDates().length; j++) {
                                blockedDates.add(format.parse(calendarListModels.get(i).getBlockedDates()[j]));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        /*Show the reserved and blocked dates on the calendar */
                        HostCalendarPickerView.FluentInitializer fluent = calendarView.init(new Date(), maxDate.getTime());
                        fluent.inMode(HostCalendarPickerView.SelectionMode.MULTIPLE);
                        fluent.withReservedDates(reservedDates);
                        fluent.withBlockedDates(blockedDates);
                    }

                }

                // selectedroomprice is cleared and the price field shows the listing's base price,
                // so no price chosen earlier carries over.
                listTitle.setText(calendarListModels.get(i).getRoomName());
                prefs.getPreferences().edit().putString("selectedroomprice", null).apply();
                priceText.setText(calendarListModels.get(i).getRoomPrice());
                // spotsLeft, the status label and the thumbnail come from the first listing; the
                // thumbnail call assumes its image array is not empty.
                spotsLeft = calendarListModels.get(i).getSpots_left();
                if (getActivity() != null) {
                    if (remainingSteps(calendarListModels.get(0).getRemainingSteps()) != 0) {
                        unlistStatusText.setText(getResources().getString(R.string.unlisted));
                    } else {
                        unlistStatusText.setText(getResources().getString(R.string.listed));
                    }
                }

                Glide.with(FacebookSdk.getApplicationContext())
                        .load(calendarListModels.get(0).getRoomThumbImages()[0])
                        .into(new DrawableImageViewTarget(listImage) {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                super.onResourceReady(resource, transition);
                            }
                        });


            }
        }
        // Built after rendering from the full list, including when the list is empty, so
        // showCalendarDialog always has an adapter after a load.
        listingAdapter = new CalendarListingdetailsAdapter(getActivity(), calendarListModels);
        dotLoader.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        availableLayout.setVisibility(View.VISIBLE);
        // Only a cache render reaches here with the flag set; clearing it before the request keeps
        // the server reply from triggering yet another fetch.
        if (reloadPending) {
            reloadPending = false;
            followProcedureForNoDataPresentInDB();
        }
    }

    /**
     * Requests the full listing calendar; the reply returns as code 108, is cached and then
     * rendered by onCalendarLoaded.
     */
    public void followProcedureForNoDataPresentInDB() {
        Log.d("##HostCalenderFragment", "followProcedureForNoDataPresentInDB: rooms_list_calendar api call ==> REQ_HOSTLOAD");
        apiService.roomListCalendar(accessToken).enqueue(new RequestCallback(108, this));
    }

    /**
     * Redraws the screen for the listing whose id is stored under selectedroomid, using the
     * calendarroomlist JSON saved by the last render, and for multi-room listings asks for the
     * first sub-room's calendar.
     */
    @SuppressLint("SetTextI18n")
    public void loadSubRoomCalendar() {
        Log.d("##HostCalenderFragment", "loadSubRoomCalendarDetails: ");
        calendarRoomListJson = prefs.getString("calendarroomlist");
        Log.d("##HostCalenderFragment", "loadSubRoomCalendarDetails: CalendarRoomList------->" + calendarRoomListJson);
        selectedRoomId = prefs.getString("selectedroomid");
        try {
            // A missing or unparsable list throws here; the outer catch prints it and leaves the
            // screen unchanged.
            HostCalendarListModel[] array = gson.fromJson(calendarRoomListJson, HostCalendarListModel[].class);
            calendarListModels = new ArrayList<HostCalendarListModel>(Arrays.asList(array));
            for (int i = 0; i < calendarListModels.size(); i++) {
                // Every listing whose id equals the stored id is rendered, and no match leaves the
                // screen as it was.
                if (calendarListModels.get(i).getRoomId().equals(selectedRoomId)) {

                    // This reads IS_CONTAINS_MULTIPLE_SUBROOMS as last written, which
                    // onCalendarLoaded sets from the first listing, not necessarily the one
                    // matched here.
                    if (prefs.getInt("IS_CONTAINS_MULTIPLE_SUBROOMS") == 1) {
                        prefs.putInt("Roomscount", calendarListModels.get(i).getMultiple_rooms().size());

                        // With sub-rooms, the header, currency and price come from the first
                        // sub-room, and Roomscount is set to the number of sub-rooms.
                        if (calendarListModels.get(i).getMultiple_rooms().size() > 0) {
                            subRoomLayout.setVisibility(View.VISIBLE);
                            prefs.putString("ISMULTIPLECALENDAR", "1");
                            subRoomTitle.setText(calendarListModels.get(i).getMultiple_rooms().get(0).getName());
                            subRoomType.setText(calendarListModels.get(i).getMultiple_rooms().get(0).getRoom_type());


                            // The symbol is stored after HTML decoding, so an entity such as
                            // &amp;#8377; is saved as the character it encodes.
                            String symbol = Html.fromHtml(calendarListModels.get(i).getMultiple_rooms().get(0).getRoom_currency_symbol()).toString();
                            symbolText.setText(symbol);
                            System.out.println("currency symbol check one " + symbol + " Price " + calendarListModels.get(i).getMultiple_rooms().get(0).getRoom_price());

                            prefs.putString("roomcurrencycode", "" + calendarListModels.get(i).getMultiple_rooms().get(0).getRoom_currency_code());
                            prefs.putString("roomcurrencysymbol", symbol);
                            priceText.setText("" + calendarListModels.get(i).getMultiple_rooms().get(0).getRoom_price());
                            prefs.putString("roomprice", String.valueOf(calendarListModels.get(i).getMultiple_rooms().get(0).getRoom_price()));
                            prefs.putString("listroompricea", String.valueOf(calendarListModels.get(i).getMultiple_rooms().get(0).getRoom_price()));

                            Glide.with(FacebookSdk.getApplicationContext())
                                    .load(calendarListModels.get(i).getMultiple_rooms().get(0).getMultipleRoomThumbImages().get(0))
                                    .into(new DrawableImageViewTarget(roomImage) {
                                        @Override
                                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                            super.onResourceReady(resource, transition);
                                        }
                                    });

                            // The subRoomId field is filled only at the end of this branch, so the
                            // guard checks the value left by an earlier run, while the request
                            // itself always asks for the first sub-room. The reply returns as code
                            // 159.
                            if (selectedRoomId != null &&
                                    subRoomId != null &&
                                    !selectedRoomId.equals("") &&
                                    !subRoomId.equals("")
                            ) {
                                Log.d("##HostCalenderFragment", "subCalendarList: roomid =" + selectedRoomId + "  SubRoomId =" + subRoomId);
                                Log.d("##HostCalenderFragment", "onSubRoomSelected: sub_rooms/rooms_list_calendar" + " Api call  => REQ_HOSTLOAD_SUBROOM");
                                apiService.subRoomsBlockedDateListCalendar(accessToken, selectedRoomId, "" + calendarListModels.get(i).getMultiple_rooms().get(0).getId()).enqueue(new RequestCallback(159, this));
                            }
                        } else {
                            // A listing flagged multiple but with no sub-rooms falls back to
                            // single-room values, and roomCountLimit comes from its own room
                            // count.
                            prefs.putInt("Roomscount", 0);
                            prefs.putString("ISMULTIPLECALENDAR", "0");

                            subRoomLayout.setVisibility(View.GONE);
                            priceText.setText(calendarListModels.get(i).getRoomPrice().toString());
                            prefs.putString("roomprice", "" + calendarListModels.get(i).getRoomPrice());
                            prefs.putString("BLOCKROOMSTEXT", "" + calendarListModels.get(i).getRoomCount());
                            prefs.putString("listroompricea", "" + calendarListModels.get(i).getRoomPrice());
                            // A room count that is not a plain integer throws
                            // NumberFormatException, which the outer catch absorbs after the
                            // earlier views have been updated.
                            roomCountLimit = Integer.parseInt(calendarListModels.get(i).getRoomCount());
                        }
                        listTitle.setText(calendarListModels.get(i).getRoomName());
                        homeTypeText.setText(calendarListModels.get(i).getProperty_type_name());
                        if (remainingSteps(calendarListModels.get(i).getRemainingSteps()) != 0) {
                            unlistStatusText.setText(getResources().getString(R.string.unlisted));
                        } else {
                            unlistStatusText.setText(getResources().getString(R.string.listed));
                        }

                        Glide.with(FacebookSdk.getApplicationContext())
                                .load(calendarListModels.get(i).getRoomThumbImages()[0])
                                .into(new DrawableImageViewTarget(listImage) {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        super.onResourceReady(resource, transition);
                                    }
                                });

                        if (remainingSteps(calendarListModels.get(i).getRemainingSteps()) != 0) {
                            subRoomStatus.setText(getResources().getString(R.string.unlisted));
                        } else {
                            subRoomStatus.setText(getResources().getString(R.string.listed));
                        }


                        System.out.println("Nightly incoming check one one " + calendarListModels.get(i).getNightlyPrice().toString());
                        prefs.putString("nightly_price", calendarListModels.get(i).getNightlyPrice().toString());

                        // The date strings are copied into the array fields and then parsed as
                        // dd-MM-yyyy; parsing stops at the first malformed entry.
                        reservedDateStrings = new String[calendarListModels.get(i).getReservedDates().length];
                        for (int j = 0; j < calendarListModels.get(i).getReservedDates().length; j++) {
                            reservedDateStrings[j] = calendarListModels.get(i).getReservedDates()[j];
                        }
                        DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        reservedDates = new ArrayList<Date>();

                        try {
                            for (int j = 0; j < reservedDateStrings.length; j++) {
                                System.out.println("reserved_dates" + format.parse(reservedDateStrings[j]));
                                reservedDates.add(format.parse(reservedDateStrings[j]));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        blockedDateStrings = new String[calendarListModels.get(i).getBlockedDates().length];
                        for (int j = 0; j < calendarListModels.get(i).getBlockedDates().length; j++) {
                            blockedDateStrings[j] = calendarListModels.get(i).getBlockedDates()[j];
                        }

                        blockedDates = new ArrayList<Date>();
                        System.out.println("blocked_dates_check " + calendarListModels.get(i).getBlockedDates().length);
                        if (calendarListModels.get(i).getBlockedDates().length > 0) {
                            System.out.println("blocked_dates_checkingin " + calendarListModels.get(i).getBlockedDates()[0] + " checking in " + blockedDateStrings[0]);
                        }
                        try {
                            for (int j = 0; j < blockedDateStrings.length; j++) {
                                blockedDates.add(format.parse(blockedDateStrings[j]));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Both lists are emptied, so in this branch the picker is drawn with no
                        // reserved or blocked marks; the code 159 reply sets the sub-room's dates
                        // when it arrives.
                        blockedDates.clear();
                        reservedDates.clear();

                        HostCalendarPickerView.FluentInitializer fluent = calendarView.init(new Date(), maxDate.getTime());
                        fluent.inMode(HostCalendarPickerView.SelectionMode.MULTIPLE);
                        fluent.withReservedDates(reservedDates);
                        fluent.withBlockedDates(blockedDates);
                        // Both ids are read back from preferences here; subRoomId becomes the
                        // value a later multi-room save sends.
                        selectedRoomId = prefs.getString("selectedroomid");
                        subRoomId = prefs.getString("SubRoomId");

                    } else {

                        // Single listings show their own name, type, price and currency, store
                        // them in the same preference keys as onCalendarLoaded, and set the bottom
                        // sheet limit from the room count.
                        listTitle.setText(calendarListModels.get(i).getRoomName());
                        homeTypeText.setText(calendarListModels.get(i).getRoomType());
                        priceText.setText(calendarListModels.get(i).getRoomPrice().toString());
                        String symbol = Html.fromHtml(calendarListModels.get(i).getRoomCurrencySymbol()).toString();
                        symbolText.setText(symbol);
                        System.out.println("currency symbol check one " + symbol + " Price " + calendarListModels.get(i).getRoomPrice().toString());

                        prefs.putString("roomcurrencycode", calendarListModels.get(i).getRoomCurrencyCode());
                        prefs.putString("roomcurrencysymbol", symbol);
                        prefs.putString("roomprice", calendarListModels.get(i).getRoomPrice().toString());
                        prefs.putString("BLOCKROOMSTEXT", calendarListModels.get(i).getRoomCount().toString());
                        prefs.putString("listroompricea", "" + calendarListModels.get(i).getRoomPrice());
                        // Parsing the room count can throw NumberFormatException, which skips the
                        // rest of this branch through the outer catch.
                        roomCountLimit = Integer.parseInt(calendarListModels.get(i).getRoomCount());

                        if (remainingSteps(calendarListModels.get(i).getRemainingSteps()) != 0) {
                            unlistStatusText.setText(getResources().getString(R.string.unlisted));
                        } else {
                            unlistStatusText.setText(getResources().getString(R.string.listed));
                        }

                        Glide.with(FacebookSdk.getApplicationContext())
                                .load(calendarListModels.get(i).getRoomThumbImages()[0])
                                .into(new DrawableImageViewTarget(listImage) {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        super.onResourceReady(resource, transition);
                                    }
                                });

                        System.out.println("Nightly incoming check one one " + calendarListModels.get(i).getNightlyPrice().toString());
                        prefs.putString("nightly_price", calendarListModels.get(i).getNightlyPrice().toString());

                        reservedDateStrings = new String[calendarListModels.get(i).getReservedDates().length];
                        for (int j = 0; j < calendarListModels.get(i).getReservedDates().length; j++) {
                            reservedDateStrings[j] = calendarListModels.get(i).getReservedDates()[j];
                        }
                        DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        reservedDates = new ArrayList<Date>();

                        try {
                            for (int j = 0; j < reservedDateStrings.length; j++) {
                                System.out.println("reserved_dates" + format.parse(reservedDateStrings[j]));
                                reservedDates.add(format.parse(reservedDateStrings[j]));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        blockedDateStrings = new String[calendarListModels.get(i).getBlockedDates().length];
                        for (int j = 0; j < calendarListModels.get(i).getBlockedDates().length; j++) {
                            blockedDateStrings[j] = calendarListModels.get(i).getBlockedDates()[j];
                        }

                        blockedDates = new ArrayList<Date>();
                        System.out.println("blocked_dates_check " + calendarListModels.get(i).getBlockedDates().length);
                        if (calendarListModels.get(i).getBlockedDates().length > 0) {
                            System.out.println("blocked_dates_checkingin " + calendarListModels.get(i).getBlockedDates()[0] + " checking in " + blockedDateStrings[0]);
                        }
                        try {
                            for (int j = 0; j < blockedDateStrings.length; j++) {
                                blockedDates.add(format.parse(blockedDateStrings[j]));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                        // Unlike the multi-room branch, the parsed reserved and blocked dates are
                        // kept, so the picker shows this listing's marks straight away.
                        HostCalendarPickerView.FluentInitializer fluent = calendarView.init(new Date(), maxDate.getTime());
                        fluent.inMode(HostCalendarPickerView.SelectionMode.MULTIPLE);
                        fluent.withReservedDates(reservedDates);
                        fluent.withBlockedDates(blockedDates);
                    }


                }
            }
        } catch (Exception e) {
            // Every failure in this method, including parse, index and null errors, is printed and
            // swallowed, leaving any views already updated as they are.
            e.printStackTrace();
        }
    }

}
