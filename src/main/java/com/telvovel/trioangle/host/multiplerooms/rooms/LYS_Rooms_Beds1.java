/*
 * Lets a host set guest, bathroom, bedroom and per-room bed counts for a listing, then sends them
 * to the server to create a new room or update an existing one. onCreate reads session and listing
 * values from shared preferences, builds the master bed-type list, restores any saved counts and
 * beds, and asks the server for room types (request 114). additionalBedModels holds one row per
 * bedroom plus a common-space row kept last. Tapping a row opens a bottom sheet whose bed counts
 * edit that row, and collapsing the sheet without Done puts a snapshot back. The next button
 * resolves the chosen room type, turns the rows into JSON and posts them (153 for a new listing,
 * 154 when LastPage is RoomDetailActivity); a successful reply writes listing values back to
 * preferences and moves on after a one-second delay.
 */
package com.telvovel.trioangle.host.multiplerooms.rooms;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.helper.FontIconDrawable;
import com.telvovel.trioangle.host.LYS_Home;
import com.telvovel.trioangle.host.RoomsBeds.AdditionalBedModel;
import com.telvovel.trioangle.host.RoomsBeds.BedTypeAdapter;
import com.telvovel.trioangle.host.RoomsBeds.BedTypesAPIList;
import com.telvovel.trioangle.host.RoomsBeds.BedTypesList;
import com.telvovel.trioangle.host.RoomsBeds.SleepingArangementAdapter;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.BedTypeList;
import com.telvovel.trioangle.model.BedTypeModel;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.homeModels.RoomPropertyResult;
import com.telvovel.trioangle.model.homeModels.RoomTypeModel;
import com.telvovel.trioangle.model.host.HostListedModel;
import com.telvovel.trioangle.model.list.ListData;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.ConnectionDetector;
import com.telvovel.trioangle.util.RequestCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Receives server replies through onSuccess and onFailure, and row and bed events through
 * onItemClick and onBedClick.
 */
public class LYS_Rooms_Beds1 extends BaseActivity implements ServiceListener,
        SleepingArangementAdapter.OnItemClickListener, BedTypeAdapter.OnBedClickListener {

    private static final String TAG = "##LYS_Rooms_Beds1";
    /**
     * Read from the GET_LastPage preference, this decides the save path: RoomDetailActivity
     * updates an existing room, and any other value, null included, creates a new one.
     */
    public String LastPage = "";
    public String CategoryClicks = "";
    public String roomId = "";
    public String SubRoomId = "";
    public String type;
    public String userid;
    public String sub_guest_count;
    public String sub_bathroom_count;
    public String sub_bed_rooms_count;
    public String sub_room_beds;
    public String nameproperty = "";
    public String totalNoOfSubRoomCount;
    public String roomtypelist;
    /**
     * Room types as maps with id, name, description, is_shared and image_name keys, in server
     * order; loadListsData fills it, and the room-type dialog indexes it by list position, so its
     * order must match ObjectItemData.
     */
    public ArrayList<HashMap<String, String>> arrayListroomtype;
    public Dialog_loading mydialog;
    public boolean isInternetAvailable;
    public Typeface font1;
    public Drawable minusenable, plusenable, minusdisable, plusdisable;
    public LocalSharedPreferences localSharedPreferences;
    public CommonMethods commonMethods;
    public ListData listDataModel;
    /**
     * Master bed-type list built by onReCreateEmptyRoomAndBeds with every count at zero; each row
     * gets its own copy through getBedList, so counts entered for a row never change this list.
     */
    public ArrayList<BedTypesList> bedTypeList = new ArrayList<>();
    public ArrayList<BedTypesList> bedTypeList1 = new ArrayList<>();
    public ImageView roomsbed_back;
    public LinearLayout LL;
    public RelativeLayout roomsbed_title;
    public RelativeLayout rltDone;
    public RelativeLayout roomsbed_next;
    public String propertylist, roomtype;
    public String propertytype;
    public String loclat, loclong;
    /**
     * Id of the chosen room type; set by the room-type dialog, or looked up from the name shown in
     * hometype_txt just before saving.
     */
    public String roomtypeid;
    public String bettype;
    /**
     * Guest count kept in the range 1..16, where 16 is shown as "16+".
     */
    public int guestcount = 1;
    /**
     * Bathroom count kept in the range 0..10; saving is refused while it is 0.
     */
    public int bathroomcount = 0;
    public TextView roomsbed_guest_count;
    public TextView roomsbed_bathrooms_count;
    public ImageView roomsbed_guest_minus;
    public ImageView roomsbed_bathrooms_minus;
    public ImageView roomsbed_guest_plus;
    public ImageView roomsbed_bathrooms_plus;
    /**
     * Set back to true on each save attempt and cleared as soon as a bedroom row holds at least
     * one bed.
     */
    public boolean checkBedIsEmpty = true;
    /**
     * JSON array of id/count pairs for the common-space beds, sent as common_room_bed_details.
     */
    public String commonBedDetails = "";
    /**
     * JSON array holding one id/count array per bedroom row, sent as bedroom_bed_details.
     */
    public String bedDetails = "";
    /**
     * Number of bedroom rows at save time, as text; the common-space row is not counted.
     */
    public String bedRoomCount = "";
    /**
     * One entry per bedroom followed by exactly one common-space entry, which stays last:
     * onBedPlus swaps new rows in ahead of it, onBedMinus removes the row just before it, and
     * getDynamicBedsList reads it from the end.
     */
    public List<AdditionalBedModel> additionalBedModels = new ArrayList<>();
    /**
     * Bed list shown in the bottom sheet; updateBedType points it at the selected row's own list
     * rather than a copy.
     */
    public List<BedTypesList> bedTypesLists = new ArrayList<>();
    /**
     * Copy of the selected row's beds taken when the row is tapped, put back if the sheet
     * collapses without Done.
     */
    public List<BedTypesList> oldBedTypesLists = new ArrayList<>();
    /**
     * Set by Done so the bottom-sheet callback keeps the edits; the callback sets it back to false
     * after the collapse.
     */
    public boolean done = false;
    @BindView(R.id.rv_bed_type)
    public RecyclerView rvBedType;
    @BindView(R.id.rvBedTypeChild)
    public RecyclerView rvBedTypeChild;
    public ArrayList<String> arrayList = new ArrayList<>();
    @BindView(R.id.iv_bed_minus)
    public ImageView ivBedminus;
    @BindView(R.id.tv_bed_count)
    public TextView tvBedCount;
    @BindView(R.id.iv_bed_plus)
    public ImageView ivBedplus;
    public ArrayList<HashMap<String, String>> bedtype = new ArrayList<>();
    public List<BedTypesList> bedTypeListTemp = new ArrayList<>();
    /**
     * Bedroom count shown in tvBedCount; updateList sets it to additionalBedModels.size() - 1,
     * onBedPlus and onBedMinus change it together with the rows, and enablebutton turns plus off
     * at 10.
     */
    public int maxBeds = 0;
    @BindView(R.id.hometype)
    public TextView hometype;
    @BindView(R.id.hometype_txt)
    public TextView hometype_txt;
    @BindView(R.id.tv_no_of_room)
    public EditText tv_no_of_room;
    @BindView(R.id.no_of_room_txt)
    public TextView tv_no_of_room_txt;
    @BindView(R.id.textview_lay3)
    public RelativeLayout lay_num_of_room_head;
    @BindView(R.id.lay_num_of_room)
    public LinearLayout lltNumOfRooms;
    public AlertDialog alertDialogStores;
    /**
     * Display items for the room-type dialog, rebuilt from arrayListroomtype each time the dialog
     * opens.
     */
    public List<ObjectItem> ObjectItemData;
    public BottomSheetBehavior behavior;
    public ApiService apiService;
    public Gson gson;
    private SleepingArangementAdapter adapter;
    /**
     * Index in additionalBedModels of the row whose beds the bottom sheet is editing.
     */
    private int guestPosition;
    private BedTypeAdapter bedTypeAdapter;
    private View rootView;
    /**
     * Row tapped last, or -1 when there is none; tapping the same row again toggles its bed-type
     * view instead of opening it afresh.
     */
    private int guestOldPosition = -1;
    @BindView(R.id.hremove)
    public RelativeLayout hometype_head;

    /*Initialize Method*/
    private void init() {
        // Needs bedTypeList already filled by onReCreateEmptyRoomAndBeds, because the common-space
        // row copies it; the adapters created below must also exist before newOnBeds calls
        // updateList, which notifies the row adapter.
        initAdditionalModels();
        String FONTS_ICON = getResources().getString(R.string.fonts_telvovel4);
        font1 = Typeface.createFromAsset(getAssets(), FONTS_ICON);
        // The enabled and disabled plus and minus icons come from the icon font and differ only in
        // colour; plusMinus applies them.
        FontIconDrawable minus = new FontIconDrawable(this, getResources().getString(R.string.f4checkminus), font1);
        minus.setIconSize(30);
        minus.setIconColor(R.color.text_light_blue);
        minusenable = (Drawable) minus;
        FontIconDrawable plus = new FontIconDrawable(this, getResources().getString(R.string.f4checkplus), font1);
        plus.setIconSize(30);
        plus.setIconColor(R.color.text_light_blue);
        plusenable = (Drawable) plus;

        FontIconDrawable minus1 = new FontIconDrawable(this, getResources().getString(R.string.f4checkminus), font1);
        minus1.setIconSize(30);
        minus1.setIconColor(R.color.light_blue_disable);
        minusdisable = (Drawable) minus1;
        FontIconDrawable plus2 = new FontIconDrawable(this, getResources().getString(R.string.f4checkplus), font1);
        plus2.setIconSize(30);
        plus2.setIconColor(R.color.light_blue_disable);
        plusdisable = (Drawable) plus2;

        // Top list: one row per entry of additionalBedModels.
        adapter = new SleepingArangementAdapter(additionalBedModels, this,
                this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        rvBedType.setLayoutManager(layoutManager);
        rvBedType.setNestedScrollingEnabled(false);
        rvBedType.setAdapter(adapter);

        // Bottom-sheet list: it starts on the empty bedTypesLists, and updateBedType later points
        // it at a row's beds.
        bedTypeAdapter = new BedTypeAdapter(bedTypesLists, this, this);
        LinearLayoutManager layoutManagerChild = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManagerChild.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManagerChild.setItemPrefetchEnabled(true);
        rvBedTypeChild.setLayoutManager(layoutManagerChild);
        rvBedTypeChild.setHasFixedSize(true);
        rvBedTypeChild.setAdapter(bedTypeAdapter);
    }


    /**
     * Sends the counts and the bed JSON prepared by getDynamicBedsList. The loading dialog shown
     * here is closed by onSuccess or onFailure, or directly when a check fails before any request
     * is made.
     */
    public void addRoomDetails() {
        // Bathrooms are checked first for both paths, before the loading dialog appears.
        if (bathroomcount == 0) {
            Snackbar snackbar = Snackbar.make(roomsbed_next,
                    getResources().getString(R.string.bath_room_des), Snackbar.LENGTH_LONG);
            snackbar.setBackgroundTint(getResources().getColor(R.color.background));
            snackbar.setTextColor(getResources().getColor(R.color.white));
            snackbar.show();
        } else {
            if (!mydialog.isShowing())
                mydialog.show();
            // The token and the three bed fields are common to both paths; each path then adds its
            // own keys to the same map.
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("token", userid);
            hashMap.put("bedrooms_count", bedRoomCount);
            hashMap.put("common_room_bed_details", commonBedDetails);
            hashMap.put("bedroom_bed_details", bedDetails);
            Log.d("TAG", "addRoomDetails: LastPage == " + LastPage + "  CategoryClicks =" + CategoryClicks);
            Call<ResponseBody> call = null;
            RequestCallback requestCallback = null;
            // Editing an existing room: a room type and a room count from 1 to 100 are both
            // required.
            if (LastPage != null && LastPage.equals("RoomDetailActivity")) {
                if (roomtypeid == null || roomtypeid.equals("")) {
                    Snackbar snackbar = Snackbar.make(roomsbed_next, getResources().getString(R.string.room_type_des), Snackbar.LENGTH_LONG);
                    snackbar.setBackgroundTint(getResources().getColor(R.color.background));
                    snackbar.setTextColor(getResources().getColor(R.color.white));
                    snackbar.show();
                    if (mydialog.isShowing())
                        mydialog.dismiss();

                } else if (TextUtils.isEmpty(tv_no_of_room.getText())) {
                    Snackbar snackbar = Snackbar.make(roomsbed_next, getResources().getString(R.string.number_of_room_msg), Snackbar.LENGTH_LONG);
                    snackbar.setBackgroundTint(getResources().getColor(R.color.background));
                    snackbar.setTextColor(getResources().getColor(R.color.white));
                    snackbar.show();
                    if (mydialog.isShowing())
                        mydialog.dismiss();

                } else {
                    // Non-empty text is parsed as a decimal int; for example "12" passes and is
                    // sent as number_of_rooms, while "0" or "101" shows the range error.
                    int no_of_room = Integer.parseInt(tv_no_of_room.getText().toString());
                    if (no_of_room > 100 || no_of_room <= 0) {
                        Snackbar snackbar = Snackbar.make(roomsbed_next, getResources().getString(R.string.num_of_rooms_error), Snackbar.LENGTH_LONG);
                        snackbar.setBackgroundTint(getResources().getColor(R.color.background));
                        snackbar.setTextColor(getResources().getColor(R.color.white));
                        snackbar.show();
                        if (mydialog.isShowing()) {
                            mydialog.dismiss();
                        }
                    } else {
                        // bedRoomCount goes out both as bedrooms_count and as bedrooms, and
                        // sub_room_id is read fresh from preferences rather than taken from
                        // SubRoomId.
                        hashMap.put("room_id", roomId);
                        hashMap.put("sub_room_id", localSharedPreferences.getPreferences().getString("sub_room_id", null));
                        hashMap.put("bedrooms", bedRoomCount);
                        hashMap.put("max_guest", String.valueOf(guestcount));
                        hashMap.put("bathrooms", String.valueOf(bathroomcount));
                        hashMap.put("number_of_rooms", String.valueOf(tv_no_of_room.getText()));
                        hashMap.put("room_type", String.valueOf(roomtypeid));
                        // Only the keys are logged, the map holds the access token
                        Log.d("TAG", "addRoomDetails:  Map =" + hashMap.keySet());
                        // The reply reaches onSuccess with request code 154, which routes it to
                        // onSuccessRes.
                        call = apiService.updateBedDetail(hashMap);
                        requestCallback = new RequestCallback(154, this);
                        call.enqueue(requestCallback);
                    }
                }
            } else {
                // A multiple listing has no room type stored (its first step is the property
                // type): the one picked on this screen goes.
                hashMap.put("room_type", roomtype != null ? roomtype : roomtypeid);
                hashMap.put("property_type", propertytype);
                hashMap.put("latitude", loclat);
                hashMap.put("longitude", loclong);
                hashMap.put("max_guest", String.valueOf(guestcount));
                hashMap.put("bathrooms", String.valueOf(bathroomcount));
                hashMap.put("type", type);
                // Only the keys are logged, the map holds the access token
                Log.d("TAG", "addRoomDetails:  Map =" + hashMap.keySet());
                // New listing: no room-count checks are made; the reply comes back with code 153
                // and also goes to onSuccessRes.
                call = apiService.newAddRoom(hashMap);
                requestCallback = new RequestCallback(153, this);
                call.enqueue(requestCallback);
            }

        }
    }

    /**
     * Rebuilds arrayListroomtype from the room-type JSON stored under roomtype;
     * onSuccessResRoomsType stores that JSON right before calling this.
     */
    public void loadListsData() {
        roomtypelist = localSharedPreferences.getPreferences().getString("roomtype", null);
        RoomTypeModel roomTypeModel[] = gson.fromJson(roomtypelist, RoomTypeModel[].class);
        ArrayList<RoomTypeModel> typeList = new ArrayList<>(Arrays.asList(roomTypeModel));
        arrayListroomtype = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < typeList.size(); i++) {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            String id = typeList.get(i).getId();
            String name = typeList.get(i).getName();
            String description = typeList.get(i).getDescription();
            String image_name = typeList.get(i).getImageName();
            // A null is_shared becomes "", so ArrayAdapterItem can call equals on it without a
            // null check.
            String is_shared = typeList.get(i).getIsShared() == null || typeList.get(i).getIsShared().equals("") ? "" : typeList.get(i).getIsShared();
            hashMap.put("id", id);
            hashMap.put("name", name);
            hashMap.put("description", description);
            hashMap.put("is_shared", is_shared);
            hashMap.put("image_name", image_name);
            arrayListroomtype.add(hashMap);

        }
    }

    /**
     * Restores the rows from the saved bed JSON under sub_room_beds_name_and_count. It must run
     * after init, because updateList replaces the default common-space row and notifies the
     * adapter created there.
     */
    public void newOnBeds() {
        final String bedListJson = localSharedPreferences.getPreferences().getString("sub_room_beds_name_and_count", null);
        Log.d(TAG, "onCreate: bed json =" + bedListJson);
        BedTypeModel bedTypeModel = gson.fromJson(bedListJson, BedTypeModel.class);
        // A new listing has no saved beds yet.
        if (bedTypeModel == null) return;
        BedTypeList bedTypeList = bedTypeModel.getData();
        updateList(bedTypeList);
    }

    /**
     * While the bed sheet is expanded, back collapses it instead of leaving the screen; the sheet
     * callback then keeps or undoes the edits.
     */
    @Override
    public void onBackPressed() {
        if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            rootView.setBackgroundColor(getResources().getColor(R.color.title_text_color));
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            rootView.setBackgroundColor(getResources().getColor(R.color.title_text_color));
        } else {

            super.onBackPressed();
        }
    }

    /**
     * Order matters: views and injected services come first, then preferences, the master bed
     * list, listeners, the room-type request, restored counts, init, and finally the saved beds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lys_rooms_beds);
        // Binds the annotated fields, which tv_no_of_room and lltNumOfRooms need a few lines
        // further down.
        ButterKnife.bind(this, getWindow().getDecorView());
        // apiService, gson and commonMethods are taken from the app component here because
        // onReCreateEmptyRoomAndBeds and roomPropertyList use them later in this method.
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        LYS_Rooms_Beds1_MembersInjector.injectApiService(this, appComponent.apiServiceProvider.get());
        LYS_Rooms_Beds1_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
        LYS_Rooms_Beds1_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        /*User Id Intialize method*/
        localSharedPreferences = new LocalSharedPreferences(this);
        commonMethods = new CommonMethods();

        /*Getting Id's for XMl File*/
        roomsbed_guest_minus = (ImageView) findViewById(R.id.roomsbed_guest_minus);
        roomsbed_bathrooms_minus = (ImageView) findViewById(R.id.roomsbed_bathrooms_minus);
        roomsbed_guest_plus = (ImageView) findViewById(R.id.roomsbed_guest_plus);
        roomsbed_bathrooms_plus = (ImageView) findViewById(R.id.roomsbed_bathrooms_plus);
        roomsbed_back = (ImageView) findViewById(R.id.roomsbed_back);
        roomsbed_title = (RelativeLayout) findViewById(R.id.roomsbed_title);
        rltDone = (RelativeLayout) findViewById(R.id.rltDone);
        roomsbed_next = (RelativeLayout) findViewById(R.id.roomsbed_next);
        roomsbed_guest_count = (TextView) findViewById(R.id.roomsbed_guest_count);
        roomsbed_bathrooms_count = (TextView) findViewById(R.id.roomsbed_bathrooms_count);
        LL = (LinearLayout) findViewById(R.id.LL);
        // The access token is sent as the token field of every save and of the room-type request.
        userid = localSharedPreferences.getPreferences().getString("access_token", null);
        propertytype = localSharedPreferences.getPreferences().getString("listpropertytype", null);
        roomtype = localSharedPreferences.getPreferences().getString("listroomtype", null);
        loclat = localSharedPreferences.getPreferences().getString("listlocationlat", null);
        loclong = localSharedPreferences.getPreferences().getString("listlocationlong", null);
        bettype = localSharedPreferences.getPreferences().getString("bedtype", null);
        LastPage = localSharedPreferences.getPreferences().getString("GET_LastPage", null);
        CategoryClicks = localSharedPreferences.getPreferences().getString("CategoryClicks", null);
        roomId = localSharedPreferences.getPreferences().getString("selectedroomid", null);
        SubRoomId = localSharedPreferences.getPreferences().getString("SubRoomId", null);
        type = localSharedPreferences.getPreferences().getString("AccommodationType", null);
        sub_guest_count = localSharedPreferences.getPreferences().getString("sub_guest_count", null);
        sub_bathroom_count = localSharedPreferences.getPreferences().getString("sub_bathroom_count", null);
        sub_bed_rooms_count = localSharedPreferences.getPreferences().getString("sub_bed_rooms_count", null);
        sub_room_beds = localSharedPreferences.getPreferences().getString("sub_room_beds", null);
        totalNoOfSubRoomCount = localSharedPreferences.getPreferences().getString("sub_room_count", null);
        // Prefills the number of rooms from the stored sub-room count; an empty or missing value
        // leaves the field blank.
        if (totalNoOfSubRoomCount != null && !totalNoOfSubRoomCount.equals("")) {
            tv_no_of_room.setText(totalNoOfSubRoomCount);
        }
        rootView = findViewById(android.R.id.content);

        commonMethods.initBackButton(roomsbed_back, this);
        lltNumOfRooms.setVisibility(View.VISIBLE);
        //Back Action
        roomsbed_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LYS_Rooms_Beds1.this.onBackPressed();
            }
        });


        // Done keeps the edits: done is set before onBackPressed collapses the sheet, so the sheet
        // callback skips the restore of oldBedTypesLists.
        rltDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done = true;
                updateBedRooms(0);
                onBackPressed();
                rootView.setBackgroundColor(getResources().getColor(R.color.title_text_color));
            }
        });

        // Builds bedTypeList from the bedtype preference; it must come before init, which copies
        // that list into the common-space row.
        onReCreateEmptyRoomAndBeds();

        //Guest Increment And Decrement Action
        roomsbed_guest_minus.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            public void onClick(View v) {
                // The enabled states in this block come from the count before this click. After
                // the decrement, plus is switched on again, and minus is switched off when the
                // count reaches 1.
                if (guestcount <= 1) {
                    roomsbed_guest_plus.setEnabled(true);
                    roomsbed_guest_minus.setEnabled(false);
                } else {
                    if (guestcount >= 16) {
                        roomsbed_guest_plus.setEnabled(false);
                    } else {
                        roomsbed_guest_plus.setEnabled(true);
                    }
                    roomsbed_guest_minus.setEnabled(true);
                }
                enablebuttons();
                if (guestcount > 1) {
                    guestcount = guestcount - 1;
                    roomsbed_guest_count.setText(Integer.toString(guestcount));
                    roomsbed_guest_plus.setEnabled(true);
                    roomsbed_guest_plus.setColorFilter(getResources().getColor(R.color.red_text));
                    if (guestcount == 1) {
                        roomsbed_guest_minus.setEnabled(false);
                        roomsbed_guest_minus.setColorFilter(getResources().getColor(R.color.text_light_gray));
                    }
                }

            }
        });
        /*Increment Click Action */
        roomsbed_guest_plus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.d("##LYS_Rooms_Beds1", "onClick: guestCount === " + guestcount);
                // Button states are set from the count before the click. After the increment,
                // reaching 2 turns minus on, and once the count is 16 further clicks leave it
                // unchanged while the text reads "16+".
                if (guestcount <= 1) {
                    roomsbed_guest_plus.setEnabled(true);
                    roomsbed_guest_minus.setEnabled(false);
                } else {
                    if (guestcount >= 16) {
                        roomsbed_guest_plus.setEnabled(false);
                    } else {
                        roomsbed_guest_plus.setEnabled(true);
                    }
                    roomsbed_guest_minus.setEnabled(true);
                }
                enablebuttons();
                if (guestcount < 16) {
                    guestcount = guestcount + 1;
                    roomsbed_guest_count.setText(Integer.toString(guestcount));
                    if (guestcount == 2) {
                        roomsbed_guest_minus.setEnabled(true);
                        roomsbed_guest_minus.setColorFilter(getResources().getColor(R.color.red_text));
                    }
                }
                if (guestcount == 16) {
                    roomsbed_guest_count.setText(Integer.toString(guestcount) + "+");
                }
            }
        });
        //Bath Rooms Decrement And Increment Action
        roomsbed_bathrooms_minus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Decrements first, then sets the button states from the new count: minus is off
                // at 0, plus is off at 10. For example 1 becomes 0, minus turns off and plus turns
                // on.
                if (bathroomcount > 0) {
                    bathroomcount = bathroomcount - 1;
                    roomsbed_bathrooms_count.setText(String.valueOf(bathroomcount));
                }

                if (bathroomcount <= 0) {
                    roomsbed_bathrooms_plus.setEnabled(true);
                    roomsbed_bathrooms_minus.setEnabled(false);
                } else {
                    if (bathroomcount >= 10) {
                        roomsbed_bathrooms_plus.setEnabled(false);
                    } else {
                        roomsbed_bathrooms_plus.setEnabled(true);
                    }
                    roomsbed_bathrooms_minus.setEnabled(true);
                }
                enablebuttons();

            }
        });

        roomsbed_bathrooms_plus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The increment stops at 10, and the states are then set from the new count, so
                // going from 9 to 10 turns plus off.
                if (bathroomcount < 10) {
                    bathroomcount = bathroomcount + 1;
                    roomsbed_bathrooms_count.setText(String.valueOf(bathroomcount));
                }

                if (bathroomcount <= 0) {
                    roomsbed_bathrooms_plus.setEnabled(true);
                    roomsbed_bathrooms_minus.setEnabled(false);
                } else {
                    if (bathroomcount >= 10) {
                        roomsbed_bathrooms_plus.setEnabled(false);
                    } else {
                        roomsbed_bathrooms_plus.setEnabled(true);
                    }
                    roomsbed_bathrooms_minus.setEnabled(true);
                }
                enablebuttons();
                if (bathroomcount == 10) {
                    roomsbed_bathrooms_count.setText(String.valueOf(bathroomcount));
                }

            }
        });

        // The loading dialog must exist before roomPropertyList shows it, and it cannot be
        // cancelled, so the host waits for the reply.
        mydialog = new Dialog_loading(this);
        mydialog.setCancelable(false);
        mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fetches room types with request code 114; onSuccessResRoomsType then fills
        // arrayListroomtype, which both the room-type dialog and getDynamicBedsList read.
        roomPropertyList();
        roomsbed_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving starts only with a network connection; getDynamicBedsList checks the beds
                // and then calls addRoomDetails.
                isInternetAvailable = getNetworkState().isConnected();
                if (isInternetAvailable) {
                    getDynamicBedsList();
                } else {
                    commonMethods.showSnackBar(getResources().getString(R.string.interneterror), "", false, 2, roomsbed_next, getResources(), LYS_Rooms_Beds1.this);
                }
            }
        });
        // Restores the stored bedroom count and the matching bed button states; the strings "" and
        // "null" count as missing.
        if (sub_bed_rooms_count != null && !sub_bed_rooms_count.equals("")
                && !sub_bed_rooms_count.equals("null")) {
            maxBeds = Integer.parseInt(sub_bed_rooms_count);
            if (maxBeds <= 0) {
                ivBedplus.setEnabled(true);
                ivBedminus.setEnabled(false);
            } else {
                if (maxBeds >= 10) {
                    ivBedplus.setEnabled(false);
                } else {
                    ivBedplus.setEnabled(true);
                }
                ivBedminus.setEnabled(true);
            }
            enablebuttons();
        }
        // When saved beds exist, updateList later replaces this value with the count taken from
        // the rows.
        tvBedCount.setText(String.valueOf(maxBeds));


        // Restored guest count: minus is off at 1 or below and plus is off from 16; with nothing
        // stored, the count starts at 1.
        if (sub_guest_count != null && !sub_guest_count.equals("")
                && !sub_guest_count.equals("null")) {
            guestcount = Integer.parseInt(sub_guest_count);
            if (guestcount > 1) {
                if (guestcount >= 16) {
                    roomsbed_guest_plus.setEnabled(false);
                } else {
                    roomsbed_guest_plus.setEnabled(true);
                }
                roomsbed_guest_minus.setEnabled(true);
            } else {
                roomsbed_guest_plus.setEnabled(true);
                roomsbed_guest_minus.setEnabled(false);
            }
        } else {
            guestcount = 1;
            roomsbed_guest_plus.setEnabled(true);
            roomsbed_guest_minus.setEnabled(false);
        }
        enablebuttons();
        roomsbed_guest_count.setText(Integer.toString(guestcount));

        /*Bath Rooms*/
        if (sub_bathroom_count != null && !sub_bathroom_count.equals("")
                && !sub_bathroom_count.equals("null")) {
            // The stored bathroom value may be fractional: Math.round turns "1.5" into 2 and "2.4"
            // into 2, and the round trip through String.valueOf leaves that int unchanged.
            bathroomcount = 0;
            float bathroomValue = Float.parseFloat(sub_bathroom_count);
            int roundedValue = Math.round(bathroomValue);
            bathroomcount = Integer.parseInt(String.valueOf(roundedValue));
            roomsbed_bathrooms_count.setText(String.valueOf(bathroomcount));
            roomsbed_bathrooms_minus.setEnabled(true);
        } else {
            if (bathroomcount == 0) {
                roomsbed_bathrooms_count.setText(String.valueOf("0"));
            } else {
                roomsbed_bathrooms_count.setText(String.valueOf(bathroomcount));
            }
        }
        // After restoring, the bathroom and bed minus buttons are switched on whatever the counts
        // are, and enablebuttons recolours them.
        roomsbed_bathrooms_minus.setEnabled(true);
        ivBedminus.setEnabled(true);
        enablebuttons();
        initBedTypeList();

        init();

        /*Load the saved beds*/
        newOnBeds();
    }



    /**
     * Rereads the selection values each time the screen comes back, and shows the room type name
     * stored by the room-type dialog, or the none text when nothing is stored.
     */
    @Override
    public void onResume() {
        super.onResume();
        roomId = localSharedPreferences.getPreferences().getString("selectedroomid", null);
        SubRoomId = localSharedPreferences.getPreferences().getString("SubRoomId", null);
        LastPage = localSharedPreferences.getPreferences().getString("GET_LastPage", null);
        nameproperty = localSharedPreferences.getPreferences().getString("ListSubRoomTypeName", null);
        lltNumOfRooms.setVisibility(View.VISIBLE);
        if (nameproperty != null && !nameproperty.equals("")) {
            hometype_txt.setText(nameproperty);
        } else {
            hometype_txt.setText(getResources().getString(R.string.none));
        }
    }

    /**
     * Handles a successful save (codes 153 and 154): stores values the next screens read, writes
     * null to the pricing keys, and leaves after a one-second delay.
     */
    public void onSuccessRes(JsonResponse jsonResp) {
        String strResponse = jsonResp.getStrResponse();
        HostListedModel listedModel = gson.fromJson(strResponse, HostListedModel.class);
        localSharedPreferences.getPreferences().edit().putString("LengthOfStayOptions", gson.toJson(listedModel.getLengthOfStayOptions())).apply();
        localSharedPreferences.getPreferences().edit().putString("listbathrooms", String.valueOf(bathroomcount)).apply();
        localSharedPreferences.getPreferences().edit().putInt("listguest", guestcount).apply();
        // listbedrooms leaves out the common-space row, so 3 rows store 2.
        localSharedPreferences.getPreferences().edit().putInt("listbedrooms", additionalBedModels.size() - 1).apply();
        if (mydialog.isShowing())
            mydialog.dismiss();
        String roomid = listedModel.getRoomId();
        String roomaddress = listedModel.getRoomLocation();
        SharedPreferences.Editor editor_roomid = localSharedPreferences.getPreferences().edit();
        // The id of the room the reply names (for a new listing, the one just made).
        editor_roomid.putString("selectedroomid", roomid);
        editor_roomid.apply();
        Log.d("##LYS_Rooms_Beds1", "onSuccessRes: Room Id = " + roomId);
        Log.d("##LYS_Rooms_Beds1", "onSuccessRes: Room id = " + roomid);
        localSharedPreferences.getPreferences().edit().putString("selectedroomprice", null).apply();
        localSharedPreferences.getPreferences().edit().putString("listroomaddress", roomaddress).apply();
        localSharedPreferences.getPreferences().edit().putString("listweekly_price", null).apply();
        localSharedPreferences.getPreferences().edit().putString("listmonthly_price", null).apply();
        localSharedPreferences.getPreferences().edit().putString("listcleaning_fee", null).apply();
        localSharedPreferences.getPreferences().edit().putString("listadditional_guests", null).apply();
        localSharedPreferences.getPreferences().edit().putString("listguest_after", null).apply();
        localSharedPreferences.getPreferences().edit().putString("listsecurity_deposit", null).apply();
        SharedPreferences.Editor editor_weekend = localSharedPreferences.getPreferences().edit();
        editor_weekend.putString("listweekend_pricing", null);
        editor_weekend.apply();
        // showDialog opens the next screen after a delay; nothing here waits for it.
        showDialog();
    }

    /**
     * Handles the room-type reply (code 114): the loading dialog is closed unless the activity is
     * finishing, then the room types are stored under roomtype and reloaded into
     * arrayListroomtype.
     */
    public void onSuccessResRoomsType(JsonResponse jsonResp) {
        if (!isFinishing()) {
            if (mydialog.isShowing())
                mydialog.dismiss();
        }
        String strResponse = jsonResp.getStrResponse();
        RoomPropertyResult propertyResult = gson.fromJson(strResponse, RoomPropertyResult.class);

        propertyResult.getPropertyTypeModels();
        propertyResult.getBedTypeModels();
        ArrayList<RoomTypeModel> roomTypeList = propertyResult.getRoomTypeModels();
        localSharedPreferences.getPreferences().edit().putString("roomtype", gson.toJson(roomTypeList)).apply();
        roomtypelist = localSharedPreferences
                .getPreferences().getString("roomtype", null);
        loadListsData();
    }

    /**
     * Requests the room, property and bed type lists with the token, the stored language code and
     * the value "Multiple"; the reply arrives in onSuccess with code 114.
     */
    public void roomPropertyList() {
        if (!mydialog.isShowing())
            mydialog.show();

        String get_lang = localSharedPreferences.getPreferences().getString("languageCode", null);
        Log.d(TAG, "roomPropertyList: --------------->LastPage =" + LastPage);
        Call<ResponseBody> call = apiService.roomproperty1(localSharedPreferences
                .getPreferences().getString("access_token", null), get_lang, "Multiple");
        RequestCallback requestCallback = new RequestCallback(114, this);
        call.enqueue(requestCallback);

    }
    /**
     * Sets the bed plus and minus buttons from maxBeds (minus off at 0, plus off at 10 or more)
     * and recolours all buttons. It also forgets the last tapped row, so the next tap opens a row
     * afresh.
     */
    private void enablebutton() {
        if (maxBeds <= 0) {
            ivBedplus.setEnabled(true);
            ivBedminus.setEnabled(false);
        } else {
            if (maxBeds >= 10) {
                ivBedplus.setEnabled(false);
            } else {
                ivBedplus.setEnabled(true);
            }

            ivBedminus.setEnabled(true);
        }
        enablebuttons();
        guestOldPosition = -1;
    }

    /**
     * Copies id, name and count into new BedTypesList objects, so a row or a snapshot can change
     * its counts without touching the source list.
     */
    private List<BedTypesList> getBedList(List<BedTypesList> bedTypesLists) {
        ArrayList<BedTypesList> bedTypesLists1 = new ArrayList<>();
        for (int i = 0; i < bedTypesLists.size(); i++) {
            BedTypesList bedTypesList = new BedTypesList();
            bedTypesList.setId(bedTypesLists.get(i).getId());
            bedTypesList.setName(bedTypesLists.get(i).getName());
            bedTypesList.setCount(bedTypesLists.get(i).getCount());
            bedTypesLists1.add(bedTypesList);
        }
        return bedTypesLists1;
    }

    /**
     * Merges saved counts into the master list: each master type keeps its order and takes the
     * count of the saved entry with the same id, or else keeps its own count. For example, master
     * [1:0, 2:0, 3:0] with saved [2:3] gives [1:0, 2:3, 3:0], and saved ids missing from the
     * master are dropped.
     */
    private List<BedTypesList> getBedList(List<BedTypesList> bedTypesLists, ArrayList<BedTypesList> bedTypesLists2) {
        ArrayList<BedTypesList> bedTypesLists1 = new ArrayList<>();
        for (int i = 0; i < bedTypesLists.size(); i++) {
            BedTypesList bedTypesList = new BedTypesList();
            bedTypesList.setId(bedTypesLists.get(i).getId());
            bedTypesList.setName(bedTypesLists.get(i).getName());
            bedTypesList.setCount(bedTypesLists.get(i).getCount());

            for (int j = 0; j < bedTypesLists2.size(); j++) {
                // Ids are compared as ints, and the first saved match wins.
                if (bedTypesLists.get(i).getId() == bedTypesLists2.get(j).getId()) {
                    bedTypesList.setCount(bedTypesLists2.get(j).getCount());
                    break;
                }
            }
            bedTypesLists1.add(bedTypesList);
        }
        return bedTypesLists1;
    }

    /**
     * Validates the rows, builds the request JSON and then calls addRoomDetails. At least one
     * bedroom row holding at least one bed is required; the common space may be empty. For
     * example, rows [bedroom A: type 3 x1, bedroom B: none, common: type 5 x2] give bedDetails
     * [[{3,1}],[]], commonBedDetails [{5,2}] and bedRoomCount "2".
     */
    private void getDynamicBedsList() {

        // The room type shown by name is turned into its id before anything is sent. If several
        // entries share the same name, the last one wins.
        String room_type = hometype_txt.getText().toString();
        for (int i = 0; i < arrayListroomtype.size(); i++) {
            if (room_type.equals(arrayListroomtype.get(i).get("name"))) {
                roomtypeid = arrayListroomtype.get(i).get("id");
            }
        }
        checkBedIsEmpty = true;
        List<BedTypesAPIList> bedTypesListscommonbed = null;
        ArrayList<AdditionalBedModel> additionalBedModeldup = new ArrayList<>();
        // The method works on a copy, so the common-space row can be dropped without touching
        // additionalBedModels.
        additionalBedModeldup.addAll(additionalBedModels);
        ArrayList<List<BedTypesAPIList>> bedTypesAPIs = new ArrayList<>();
        int size = additionalBedModels.size();
        if (size >= 1) {
            // The last row is the common space, by the list's ordering rule.
            AdditionalBedModel additionalBedModelcommonBed = additionalBedModels.get(additionalBedModels.size() - 1);
            bedTypesListscommonbed = totalBeds(additionalBedModelcommonBed.getBedTypesLists());
            additionalBedModeldup.remove(additionalBedModeldup.size() - 1);
            if (additionalBedModeldup.size() >= 1) {
                for (AdditionalBedModel additionalBedModel : additionalBedModeldup) {
                    List<BedTypesAPIList> bedTypesList = totalBeds(additionalBedModel.getBedTypesLists());
                    if (bedTypesList.size() > 0)
                        checkBedIsEmpty = false;
                    // Empty bedrooms are still sent as empty arrays, so the number of arrays
                    // matches bedRoomCount.
                    bedTypesAPIs.add(bedTypesList);
                }
            }
            // The common space is checked only when there is no bedroom row, so whenever bedrooms
            // exist they alone settle checkBedIsEmpty.
            for (int i = 0; additionalBedModeldup.isEmpty() && i < additionalBedModelcommonBed.getBedTypesLists().size(); i++) {
                if (additionalBedModelcommonBed.getBedTypesLists().get(i).getCount() > 0) {
                    checkBedIsEmpty = false;
                    break;
                } else {
                    checkBedIsEmpty = true;
                }
            }
        } else {
            // With no rows at all this snackbar is posted, and the check below fails too, because
            // bedTypesAPIs is empty.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    commonMethods.showSnackBar(getResources().getString(R.string.select_beds_type), "", false, 2, roomsbed_next, getResources(), LYS_Rooms_Beds1.this);
                }
            });
        }
        // Needs at least one bedroom row and a bed in some bedroom; beds in the common space alone
        // are not enough.
        if (bedTypesAPIs.size() > 0 && !checkBedIsEmpty) {
            if (bedTypesListscommonbed != null) {
                commonBedDetails = gson.toJson(bedTypesListscommonbed);
            }
            bedDetails = gson.toJson(bedTypesAPIs);
            bedRoomCount = String.valueOf(bedTypesAPIs.size());
            addRoomDetails();
        } else {
            Snackbar snackbar = Snackbar.make(roomsbed_next, getResources().getString(R.string.select_beds_type), Snackbar.LENGTH_LONG);
            snackbar.setBackgroundTint(getResources().getColor(R.color.background));
            snackbar.setTextColor(getResources().getColor(R.color.white));
            snackbar.show();
        }
    }

    /**
     * Resets the rows to a single common-space row holding a copy of the master bed list with zero
     * counts, so a new listing starts with no bedrooms.
     */
    private void initAdditionalModels() {
        additionalBedModels.clear();
        AdditionalBedModel additionalBedModel = new AdditionalBedModel();
        additionalBedModel.setBedName("Common Space");
        additionalBedModel.setBedTypesLists(getBedList(bedTypeList));
        additionalBedModel.setBedTypesListsTemp(getBedList(bedTypeListTemp));
        additionalBedModels.add(additionalBedModel);
    }

    /**
     * Removes from bedTypeList every object that equals one held in bedTypeListTemp.
     */
    private void initBedTypeList() {
        bedTypeList.removeAll(bedTypeListTemp);
    }

    private void initBedTypeListTemp() {
        bedTypeListTemp.addAll(bedTypeList);
        if (bedTypeListTemp.size() > 4) {
            for (int i = 0; i < 4; i++) {
                bedTypeListTemp.remove(i);
            }
        }
    }

    /**
     * Expands the bed sheet for the row at guestPosition. When the sheet collapses, done decides
     * the outcome: false puts oldBedTypesLists back into that row and redraws, and true keeps the
     * edits and clears the flag. Each call sets a new callback in place of the previous one.
     */
    private void showBottomSheet() {
        behavior = BottomSheetBehavior.from(findViewById(R.id.lltBottomSheet));
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (!done) {
                        additionalBedModels.get(guestPosition).setBedTypesLists(oldBedTypesLists);
                        adapter.updateList(additionalBedModels);
                        rootView.setBackgroundColor(getResources().getColor(R.color.title_text_color));
                    }
                }

                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (done) {
                        rootView.setBackgroundColor(getResources().getColor(R.color.title_text_color));
                        done = false;
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Keeps only bed types with a count above zero, as id/count pairs; for example [1:0, 2:2, 4:1]
     * gives [{2,2},{4,1}], and a list of all zeros gives an empty list.
     */
    private List<BedTypesAPIList> totalBeds(List<BedTypesList> bedTypesLists) {
        List<BedTypesAPIList> bedTypesAPILists = new ArrayList<>();
        for (int i = 0; i < bedTypesLists.size(); i++) {
            if (bedTypesLists.get(i).getCount() > 0) {
                BedTypesAPIList bedTypesAPIList = new BedTypesAPIList();
                bedTypesAPIList.setId(bedTypesLists.get(i).getId());
                bedTypesAPIList.setCount(bedTypesLists.get(i).getCount());
                bedTypesAPILists.add(bedTypesAPIList);
            }
        }
        return bedTypesAPILists;
    }

    /**
     * Saved bed lists per room in row order: bedroom lists first, the common-space list last,
     * matching additionalBedModels.
     */
    private ArrayList<ArrayList<BedTypesList>> bedRoomModel = new ArrayList<>();

    /**
     * Rebuilds the rows from the saved beds: one row per saved bedroom list, then the common-space
     * list, each merged into the master list by getBedList. For example, 2 saved bedrooms give 3
     * rows and maxBeds 2.
     */
    private void updateList(BedTypeList bedTypeList) {
        bedRoomModel.clear();
        bedRoomModel.addAll(bedTypeList.getBedRoomBeds());
        // Appending the common beds last keeps the common-space row at the end, where the other
        // methods expect it.
        bedRoomModel.add(bedTypeList.getCommonBeds());
        additionalBedModels.clear();
        System.out.println("Size check One " + bedRoomModel.get(0).size());
        System.out.println("Size check Two " + bedTypeList.getBedRoomBeds().size());
        System.out.println("Size check Three " + bedTypeList.getCommonBeds().size());
        if (bedRoomModel.size() > 0) {
            for (int i = 0; i < bedRoomModel.size(); i++) {
                AdditionalBedModel additionalBedModel = new AdditionalBedModel();
                additionalBedModel.setBedName("");
                additionalBedModel.setId("");
                additionalBedModel.setBedTypeShow(false);
                // this.bedTypeList is the master field; the parameter with the same name holds the
                // saved data.
                additionalBedModel.setBedTypesLists(getBedList(this.bedTypeList, bedRoomModel.get(i)));
                additionalBedModels.add(additionalBedModel);
            }
        }
        maxBeds = (additionalBedModels.size()) - 1;
        tvBedCount.setText(String.valueOf(maxBeds));
        enablebuttons();
        adapter.notifyDataSetChanged();
    }

    /**
     * Colours each counter button from its enabled state: red when on, light gray when off.
     * setEnabled does not change the colour filter, so every state change is followed by a call
     * here.
     */
    public void enablebuttons() {
        if (roomsbed_guest_minus.isEnabled()) {
            roomsbed_guest_minus.setColorFilter(getResources().getColor(R.color.red_text));
        } else {
            roomsbed_guest_minus.setColorFilter(getResources().getColor(R.color.text_light_gray));
        }
        if (roomsbed_guest_plus.isEnabled()) {
            roomsbed_guest_plus.setColorFilter(getResources().getColor(R.color.red_text));
        } else {
            roomsbed_guest_plus.setColorFilter(getResources().getColor(R.color.text_light_gray));
        }
        if (roomsbed_bathrooms_plus.isEnabled()) {
            roomsbed_bathrooms_plus.setColorFilter(getResources().getColor(R.color.red_text));
        } else {
            roomsbed_bathrooms_plus.setColorFilter(getResources().getColor(R.color.text_light_gray));
        }
        if (roomsbed_bathrooms_minus.isEnabled()) {
            roomsbed_bathrooms_minus.setColorFilter(getResources().getColor(R.color.red_text));
        } else {
            roomsbed_bathrooms_minus.setColorFilter(getResources().getColor(R.color.text_light_gray));
        }
        if (ivBedminus.isEnabled()) {
            ivBedminus.setColorFilter(getResources().getColor(R.color.red_text));
        } else {
            ivBedminus.setColorFilter(getResources().getColor(R.color.text_light_gray));
        }
        if (ivBedplus.isEnabled()) {
            ivBedplus.setColorFilter(getResources().getColor(R.color.red_text));
        } else {
            ivBedplus.setColorFilter(getResources().getColor(R.color.text_light_gray));
        }
    }

    public ConnectionDetector getNetworkState() {
        return new ConnectionDetector(LYS_Rooms_Beds1.this);
    }

    /**
     * Bed count change from the sheet: position indexes the selected row's bed list, and the sheet
     * is then refreshed from that row.
     */
    @Override
    public void onBedClick(int position, int count) {
        additionalBedModels.get(guestPosition).getBedTypesLists().get(position).setCount(count);
        updateBedType(guestPosition);
    }

    @OnClick(R.id.iv_bed_minus)
    public void onBedMinus() {
        // maxBeds counts bedrooms only, which is one less than additionalBedModels.size(). It is
        // lowered, never below 0, before enablebutton so the button states follow the new count.
        if (maxBeds > 0)
            maxBeds = --maxBeds;
        tvBedCount.setText(String.valueOf(maxBeds));
        enablebutton();
        // The row removed is the last bedroom, the one just before the common space; when only the
        // common space is left, nothing is removed.
        if (additionalBedModels.size() > 1)
            additionalBedModels.remove(additionalBedModels.size() - 2);
        adapter.notifyDataSetChanged();

    }

    /**
     * Adds a bedroom row holding zero-count copies of the master list and moves it ahead of the
     * common-space row. For example, rows [A, Common] become [A, New, Common] and maxBeds goes
     * from 1 to 2.
     */
    @OnClick(R.id.iv_bed_plus)
    public void onBedPlus() {
        maxBeds = ++maxBeds;
        tvBedCount.setText(String.valueOf(maxBeds));
        enablebutton();
        AdditionalBedModel additionalBedModel = new AdditionalBedModel();
        additionalBedModel.setBedName("");
        additionalBedModel.setBedTypesLists(getBedList(bedTypeList));
        additionalBedModel.setBedTypesListsTemp(getBedList(bedTypeListTemp));
        additionalBedModels.add(additionalBedModel);

        // Swapping the last two rows keeps the common space last.
        Collections.swap(additionalBedModels, (additionalBedModels.size() - 1), (additionalBedModels.size() - 2));
        adapter.notifyDataSetChanged();
    }

    /**
     * Closes the loading dialog unless the activity is finishing, and shows the server's message
     * when there is one.
     */
    @Override
    public void onFailure(JsonResponse jsonResp, String msg) {
        if (!isFinishing()) {
            if (mydialog.isShowing())
                mydialog.dismiss();
        }
        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
            commonMethods.showSnackBar(jsonResp.getStatusMsg(), "", false, 2, roomsbed_next, getResources(), this);
        }
    }

    /**
     * Row tap: marks which row's bed view is shown, takes a snapshot of its beds for undo, points
     * the sheet at the row and expands it. Tapping the same row again flips its flag; tapping
     * another row clears the old row's flag.
     */
    @Override
    public void onItemClick(int guestPosition, View view) {
        this.guestPosition = guestPosition;
        boolean isBedTypeShow;
        if (guestOldPosition != -1) {
            if (guestOldPosition == guestPosition) {
                isBedTypeShow = !additionalBedModels.get(guestPosition).isBedTypeShow();
                additionalBedModels.get(guestPosition).setBedTypeShow(isBedTypeShow);
            } else {
                isBedTypeShow = true;
                additionalBedModels.get(guestOldPosition).setBedTypeShow(false);
                additionalBedModels.get(guestPosition).setBedTypeShow(true);
            }
        } else {
            isBedTypeShow = true;
            additionalBedModels.get(guestPosition).setBedTypeShow(true);
        }
        // The snapshot has to be a copy, because the sheet's collapse handler restores it when
        // Done is not pressed.
        oldBedTypesLists = getBedList(additionalBedModels.get(guestPosition).getBedTypesLists());
        updateBedRooms(guestPosition);
        showBottomSheet();
        guestOldPosition = guestPosition;
    }

    /**
     * Tapping the room-count area makes the number field editable.
     */
    @OnClick(R.id.lltNumOfRooms)
    public void onNumOfRoomsClick() {
        tv_no_of_room.setFocusable(true);
        tv_no_of_room.setEnabled(true);
    }

    /**
     * Builds the master bedTypeList from the bed types stored under bedtype, each with count 0. It
     * also fills arrayList with the names and bedtype with id/name maps, in the same order.
     */
    public void onReCreateEmptyRoomAndBeds() {
        // Convert the saved bed types json to models
        BedTypesList bedtype_list[] = gson.fromJson(bettype, BedTypesList[].class);

        // Get each item from Gson as Arraylist
        ArrayList<BedTypesList> bedList = new ArrayList<BedTypesList>(Arrays.asList(bedtype_list));


        for (int i = 0; i < bedList.size(); i++) {
            HashMap<String, String> hashMapbed = new HashMap<String, String>();
            int id = bedList.get(i).getId();
            String name = bedList.get(i).getName();
            bedList.get(i).setCount(0);
            arrayList.add(name);
            BedTypesList bedTypesList = new BedTypesList();
            bedTypesList.setCount(0);
            bedTypesList.setId(id);
            bedTypesList.setName(name);
            bedTypeList.add(bedTypesList);
            hashMapbed.put("id", String.valueOf(id));
            hashMapbed.put("name", name);
            bedtype.add(hashMapbed);
        }
    }

    /**
     * Opens the room-type picker: the task builds the items off the main thread and shows the
     * dialog when it finishes.
     */
    @OnClick(R.id.hremove)
    public void onRoomTypeClick() {
        new hometype(LYS_Rooms_Beds1.this).execute();
    }

    /**
     * Every reply arrives here: code 114 is the room-type list, and any other code (153 or 154) is
     * a save result. A reply that is not a success only shows its message.
     */
    @Override
    public void onSuccess(JsonResponse jsonResp, String msg) {
        if (!isFinishing()) {
            if (mydialog.isShowing())
                mydialog.dismiss();
        }
        if (jsonResp.isSuccess()) {
            if (jsonResp.getRequestCode() == 114) {
                onSuccessResRoomsType(jsonResp);
            } else {
                onSuccessRes(jsonResp);
            }
        } else {
            if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
                commonMethods.showSnackBar(jsonResp.getStatusMsg(), "", false, 2, roomsbed_next, getResources(), this);
            }
        }
    }

    /**
     * Sets each button's background to the enabled or disabled icon built in init, according to
     * its current enabled state.
     */
    public void plusMinus(ImageView minus, ImageView plus) {
        minus.setBackground(minus.isEnabled() ? minusenable : minusdisable);
        plus.setBackground(plus.isEnabled() ? plusenable : plusdisable);
    }

    /**
     * After one second on the main thread, opens RoomDetailActivity when an existing room was
     * edited, or LYS_Home otherwise, and then finishes this screen.
     */
    public void showDialog() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent in = null;
                if (LastPage != null && LastPage.equalsIgnoreCase("RoomDetailActivity")) {
                    in = new Intent(getApplicationContext(), RoomDetailActivity.class);
                } else {
                    in = new Intent(getApplicationContext(), LYS_Home.class);
                }
                // GET_LastPage is reset before leaving; onCreate reads it here to choose between
                // updating and creating a room.
                localSharedPreferences.getPreferences().edit().putString("GET_LastPage", "LYS_Home").apply();
                localSharedPreferences.getPreferences().edit().putInt("isroomlist", 1).apply();
                in.putExtra("from", "newlist");
                in.putExtra("GET_LastPage", "LYS_Rooms_Beds");
                // With NEW_TASK, CLEAR_TASK removes the current task's screens, so the opened
                // screen becomes the only one in its task.
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Bundle options1 = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle();
                startActivity(in, options1);
                finish();
            }
        }, 1000);
    }

    public void updateBedRooms(int guestPosition) {
        adapter.updateList(additionalBedModels);
        updateBedType(guestPosition);
    }

    public void updateBedType(int guestPosition) {
        bedTypesLists = additionalBedModels.get(guestPosition).getBedTypesLists();
        bedTypeAdapter.updateList(bedTypesLists, 0);
    }

    /*Room Type Alert Box*/
    @SuppressLint("StaticFieldLeak")
    public class hometype extends AsyncTask<Void, Integer, String> {
        /**
         * Held weakly so that the task alone does not keep the activity alive.
         */
        public WeakReference<LYS_Rooms_Beds1> activity;


        public hometype(LYS_Rooms_Beds1 home) {
            this.activity = new WeakReference<LYS_Rooms_Beds1>(home);
        }

        /*Async Task For Room Type Load*/
        @Override
        public String doInBackground(Void... params) {
            // Built in the same order as arrayListroomtype, so a list position refers to the same
            // room type in both.
            ObjectItemData = new ArrayList<LYS_Rooms_Beds1.ObjectItem>();
            for (int i = 0; i < arrayListroomtype.size(); i++) {
                LYS_Rooms_Beds1.ObjectItem item_home = new LYS_Rooms_Beds1.ObjectItem(
                        arrayListroomtype.get(i).get("name"),
                        arrayListroomtype.get(i).get("is_shared"),
                        arrayListroomtype.get(i).get("image_name"));
                ObjectItemData.add(item_home);
            }

            return "You are at PostExecute";
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Shows the picker on the main thread: a custom title, a single-choice ListView over
         * ObjectItemData, and item taps handled by OnItemClickListenerListViewItem. The dialog is
         * kept in alertDialogStores so the tap handler can close it.
         */
        @Override
        public void onPostExecute(String result) {

            super.onPostExecute(result);
            commonMethods.hideKeyboard(LYS_Rooms_Beds1.this);

            LayoutInflater factory = getLayoutInflater();
            View v = factory.inflate(R.layout.currency_header, null);
            TextView header = (TextView) v.findViewById(R.id.header);
            header.setText(getApplicationContext().getString(R.string.select_room_type));

            // adapter class ArrayAdapterItem to load images with Text in listview
            ArrayAdapterItem adapter = new ArrayAdapterItem(activity.get(),
                    R.layout.nested_search_item_child, ObjectItemData);
            final Context dialogContext = activity.get();

            // Create ListView
            ListView lv = new ListView(dialogContext);
            lv.setDivider(null);
            lv.setDividerHeight(0);
            lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            int selectedPosition = lv.getCheckedItemCount() - 1;
            // Assign adapter to ListView
            lv.setAdapter(adapter);

            // ListView Item Click Listener
            lv.setOnItemClickListener(new LYS_Rooms_Beds1.OnItemClickListenerListViewItem());

            alertDialogStores = new AlertDialog.Builder(
                    activity.get(), R.style.MyCalendarAlertTheme)
                    .setCustomTitle(v)
                    .setView(lv)
                    .setCancelable(true)
                    .show();
            // The background and header style are set after show(), once the dialog's window
            // exists.
            alertDialogStores.getWindow().setBackgroundDrawableResource(R.drawable.white_background);
            header.setTextColor(getResources().getColor(R.color.text_black));
            header.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fonts_Bold)));
        }
    }



    /*Room Type List Item Click*/
    public class OnItemClickListenerListViewItem implements AdapterView.OnItemClickListener {
        /**
         * Stores the picked room type's id and name, shows the name, and saves it under
         * ListSubRoomTypeName for onResume. The view's context is this activity, so the cast
         * reaches alertDialogStores to close the picker.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, final View view,
                                int position, long id) {
            final Context mContext = view.getContext();
            TextView textViewItem = (TextView) view.findViewById(R.id.tv_child);
            roomtypeid = arrayListroomtype.get(position).get("id");
            String selectedListItem = arrayListroomtype.get(position).get("name");
            hometype_txt.setText(selectedListItem);
            localSharedPreferences.getPreferences().edit().putString("ListSubRoomTypeName", selectedListItem).apply();
            System.out.println("Selected Text Position" + position);
            ((LYS_Rooms_Beds1) mContext).alertDialogStores.cancel();
        }
    }

    /*Room Type List Items*/
    public class ArrayAdapterItem extends ArrayAdapter<LYS_Rooms_Beds1.ObjectItem> {
        /**
         * Picker rows are built from ObjectItem entries; the context given here is used for
         * inflating rows and for Glide.
         */
        public Context mContext;
        public int selectedIndex = -1;

        public ArrayAdapterItem(Context context, int textViewResourceId,
                                List<LYS_Rooms_Beds1.ObjectItem> objects) {
            super(context, textViewResourceId, objects);
            mContext = context;
        }

        /**
         * Fills one picker row: the name, an icon that Glide loads from image_name, and a shared
         * label shown only when is_shared is exactly "Yes". Child views are looked up again on
         * every call, whether or not the row view is reused.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LYS_Rooms_Beds1.ObjectItem newPath = getItem(position);

            LayoutInflater holder = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            LYS_Rooms_Beds1.ArrayAdapterItem.ViewHolder vh;
            if (convertView == null) {
                convertView = holder.inflate(R.layout.nested_search_item_child, parent, false);
                vh = new LYS_Rooms_Beds1.ArrayAdapterItem.ViewHolder();
                vh.hometype = (TextView) convertView.findViewById(R.id.tv_child);
                vh.tv_isShared = (TextView) convertView.findViewById(R.id.tv_isShared);
                vh.image_child = (ImageView) convertView.findViewById(R.id.image_child);

            } else {
                vh = new LYS_Rooms_Beds1.ArrayAdapterItem.ViewHolder();
                vh.image_child = (ImageView) convertView.findViewById(R.id.image_child);
                vh.hometype = (TextView) convertView.findViewById(R.id.tv_child);
                vh.tv_isShared = (TextView) convertView.findViewById(R.id.tv_isShared);
            }
            vh.homelinear = (LinearLayout) convertView.findViewById(R.id.tv_linear);
            vh.icons = (ImageView) convertView.findViewById(R.id.icons);

            vh.image_child.setVisibility(View.INVISIBLE);      //To hide spinner icon

            // setData values
            vh.hometype.setText(newPath.home);
            Glide.with(mContext).load(newPath.images).into(vh.icons);
            if (newPath.isSharedRoom.equals("Yes")) {
                vh.tv_isShared.setVisibility(View.VISIBLE);
            } else {
                vh.tv_isShared.setVisibility(View.GONE);
            }

            // Every row gets the same colours, so the current choice is not marked in the list.
            vh.hometype.setTextColor(getResources().getColor(R.color.text_light_shadow));
            vh.hometype.setBackgroundColor(getResources().getColor(R.color.title_text_color));
            vh.homelinear.setBackgroundColor(getResources().getColor(R.color.title_text_color));
            return convertView;
        }

        public void setSelectedIndex(int ind) {
            selectedIndex = ind;
        }

        /**
         * Child views of one picker row; getView creates a new holder on each call.
         */
        public class ViewHolder {
            public TextView hometype;
            public ImageView image_child;
            public TextView tv_isShared;
            public LinearLayout homelinear;
            public ImageView icons;

            private ViewHolder() {
            }
        }
    }

    /*Room Type Data*/
    public class ObjectItem {

        /**
         * home holds the room type name, images its image name, and isSharedRoom its is_shared
         * value, which is "" when the server sent none.
         */
        public String home, images, isSharedRoom;

        /**
         * The arguments come in the order name, shared flag, image, which differs from the field
         * order; the call in hometype follows it.
         */
        public ObjectItem(String home, String isSharedRoom, String images) {

            this.home = home;
            this.isSharedRoom = isSharedRoom;
            this.images = images;
        }


    }

}
