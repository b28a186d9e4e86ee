/*
 * Runs the main screen: a bottom navigation bar whose listener replaces the fragment in one
 * container, with the choice inside the save and trip tabs steered by the shared savedTab code.
 * onCreate pulls dependencies from the application component and starts the server requests. It
 * then picks the first tab from intent extras and a one-shot "lastPage" preference, applies the
 * stored language and may ask for notification permission. Every server reply comes back through
 * onSuccess, which branches on the request code. A local broadcast receiver, registered only
 * between onResume and onPause, recolours the inbox badge when a chat push arrives.
 */
package com.telvovel.trioangle.travelling;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.MainFragment;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.homeModels.RoomPropertyResult;
import com.telvovel.trioangle.model.homeModels.RoomTypeModel;
import com.telvovel.trioangle.model.host.Room_Type_model;
import com.telvovel.trioangle.newhome.views.ExploreFragment;
import com.telvovel.trioangle.travelling.tabs.InboxFragment;
import com.telvovel.trioangle.travelling.tabs.ProfileFragment;
import com.telvovel.trioangle.travelling.tabs.SavedFragment;
import com.telvovel.trioangle.travelling.tabs.TripsFragment;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import app.travel.listeners.HomeActivityResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity implements ServiceListener {
    /**
     * Incremented on each back press and reset to 0 by the delayed task that onBackPressed posts.
     */
    public int backPressCount = 0;

    public BroadcastReceiver pushReceiver;
    /**
     * Static so the receiver and other classes reach the same bar; it is assigned in onCreate, and
     * selectTab checks it for null before use.
     */
    public static BottomNavigationView bottomNavigation;

    public Gson gson;
    public LocalSharedPreferences preferences;
    public ApiService apiService;
    public CommonMethods commonMethods;
    /**
     * Static list of room types rebuilt from the room/property reply; onSuccess clears it before
     * refilling, so it holds only the latest reply and stays empty until one arrives.
     */
    public static List<Room_Type_model> roomTypes;
    public RoomPropertyResult roomPropertyResult;
    public String accessToken;

    /**
     * Taken from the "isback" extra (default 0) and overwritten by goToWhichTab2.
     */
    public int isBack = 0;
    public clearbackview backPressHandler;
    /**
     * Code for the screen to open: 1 opens the wish list details under save, 3 opens trip details
     * under trip, and 0, 2, 4 and 5 open the plain list fragments. In onCreate the switch also
     * turns this code into the starting tab.
     */
    public int savedTab = 0;

    /**
     * True during the three seconds after a back press; a second press in that window lets the
     * activity handle back itself.
     */
    public boolean exitPending = false;

    /**
     * Time of the last accepted tab tap on the elapsedRealtime clock, used by the listener's 500
     * ms debounce.
     */
    public long lastClickTime = 0;
    public String pushKey = "";
    public AlertDialog alertDialog;
    /**
     * Set by the listener to "explore", "save", "trip", "profile" or "inbox"; onBackPressed
     * compares it with "explore".
     */
    public String currentTab = "";

    public Fragment currentFragment = null;
    /**
     * "wishlistfragment" or "tripDetails" marks a detail screen that back returns to its list,
     * while "" or a list tag leads back to Explore.
     */
    public String fragmentTag = "";
    /**
     * Menu id of the tab on screen. 0 matches no item, so the first selection always builds a
     * fragment.
     */
    public int selectedMenuItemId = 0;

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires; the grant or denial goes to HomeActivityResultCallback.
     */
    public ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    new HomeActivityResultCallback(this));

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ButterKnife.bind(this, getWindow().getDecorView());

        // The cast to the generated implementation gives direct access to its provider fields;
        // each get() below takes an instance from them.
        final DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        apiService = appComponent.apiServiceProvider.get();
        commonMethods = appComponent.commonMethodsProvider.get();
        gson = appComponent.gsonProvider.get();
        // Dialog built once here and reused later for the notification rationale message.
        alertDialog = commonMethods.getAlertDialog(this);

        preferences = new LocalSharedPreferences(this);
        // Snapshot of the login token; a null or empty value means signed out, which skips device
        // registration and sub-room clearing.
        accessToken = preferences.getPreferences().getString("access_token", null);

        roomTypes = new ArrayList<>();

        Intent intent = getIntent();
        // Both extras default to 0, so a plain launch leaves savedTab at 0 and the switch below
        // opens Explore.
        isBack = intent.getIntExtra("isback", 0);
        savedTab = intent.getIntExtra("tabsaved", 0);

        // Reacts to "pushNotification" broadcasts by reading the payload JSON that was stored in
        // preferences; only a "Chat" key changes the UI.
        pushReceiver = new BroadcastReceiver() {

            @Override

            public void onReceive(Context context, Intent intent) {
                try {
                    // A null action throws here and is caught by the outer catch, which logs it.
                    if (intent.getAction().equalsIgnoreCase("pushNotification")) {
                        String pushtext = preferences.getPreferences().getString("pushnotifications", null);

                        try {
                            JSONObject jsonObject = new JSONObject(pushtext);
                            // The messaging service stores the data payload as is, with "key" at its top level.
                            if (jsonObject.has("key")) {
                                // The key is kept in a field, so it survives for the life of the
                                // activity.
                                pushKey = jsonObject.getString("key");

                                // Only chat pushes touch the badge, using the same unread-count
                                // rule as updateInboxBadge.
                                if (pushKey.equalsIgnoreCase("Chat")) {
                                    int unreadcount = preferences.getPreferences().getInt("isunreadcount", 0);
                                    if (unreadcount > 0) {
                                        // A positive unread count paints the badge red; a count of
                                        // 0 or less makes it transparent, so it stays attached but
                                        // cannot be seen.
                                        bottomNavigation.getOrCreateBadge(R.id.inbox).setBackgroundColor(getResources().getColor(R.color.red_text));

                                    } else {
                                        bottomNavigation.getOrCreateBadge(R.id.inbox).setBackgroundColor(getResources().getColor(R.color.transparent));
                                    }
                                }
                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        bottomNavigation = findViewById(R.id.bottom_navigation);
        // The listener must be attached before selectTab runs below, because setSelectedItemId
        // calls it and that call is what puts the first fragment on screen.
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);// Setup bottom nav

        // Sets the badge from the stored count at start, since the receiver only reacts to later
        // broadcasts.
        int unreadcount = preferences.getPreferences().getInt("isunreadcount", 0);
        if (unreadcount > 0) {
            bottomNavigation.getOrCreateBadge(R.id.inbox).setBackgroundColor(getResources().getColor(R.color.red_text));

        } else {
            bottomNavigation.getOrCreateBadge(R.id.inbox).setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        // When offline, only a snackbar is shown: no requests go out and roomTypes stays empty.
        if (commonMethods.isOnline(this)) {
            String languageCodestr = preferences.getPreferences().getString("languageCode", null);

            // Sent with no explicit request code; onSuccess treats every code other than 139 and
            // 162 as this room/property reply.
            apiService.roomproperty(preferences.getPreferences().getString("access_token", null), languageCodestr)
                    .enqueue(new RequestCallback(this));

            // Only signed-in users register the device and clear sub-rooms.
            if (accessToken != null && !accessToken.isEmpty()) {
                sendDeviceId();

                // onSuccess matches 162 and then resets "PRE_SUCCESS".
                int REQUEST_CLEARSUBROOMS = 162;
                apiService.clearSubrooms(preferences.getPreferences().getString("access_token", null), preferences.getPreferences().getString("selectedroomid", null))
                        .enqueue(new RequestCallback(REQUEST_CLEARSUBROOMS, this));
            }

        } else {

            commonMethods.snackBar(getResources().getString(R.string.network_failure), "", false, 2, bottomNavigation, getResources(), this);
        }

        // Turns a stored "lastPage" into a savedTab code and clears it to "", so it applies to one
        // launch only. Example: "trips" gives 5; the switch sends 5 to selectTab(3), and the trip
        // branch builds TripsFragment for 5.
        if (preferences.getPreferences().getString("lastPage", null) != null && preferences.getPreferences().getString("lastPage", null).equals("inbox")) {
            savedTab = 4;

            SharedPreferences.Editor editor = preferences.getPreferences().edit();
            editor.putString("lastPage", "");
            editor.apply();
        } else if (preferences.getPreferences().getString("lastPage", null) != null && preferences.getPreferences().getString("lastPage", null).equals("saved")) {
            savedTab = 2;

            SharedPreferences.Editor editor = preferences.getPreferences().edit();
            editor.putString("lastPage", "");
            editor.apply();

        } else if (preferences.getPreferences().getString("lastPage", null) != null && preferences.getPreferences().getString("lastPage", null).equals("trips")) {
            savedTab = 5;

            SharedPreferences.Editor editor = preferences.getPreferences().edit();
            editor.putString("lastPage", "");
            editor.apply();

        }

        // "profile" is only used when a token exists; otherwise the value stays stored and
        // savedTab keeps its earlier code.
        if (preferences.getPreferences().getString("access_token", null) != null && preferences.getPreferences().getString("lastPage", null) != null && preferences.getPreferences().getString("lastPage", null).equals("profile")) {
            savedTab = 6;

            SharedPreferences.Editor editor = preferences.getPreferences().edit();
            editor.putString("lastPage", "");
            editor.apply();

        }

        // Maps savedTab to selectTab indexes: 0 goes to 1 (Explore), 1 and 2 to 2 (save), 3 and 5
        // to 3 (trip), 4 to 4 (inbox) and 6 to 5 (profile). Any other code selects no tab.
        switch (savedTab) {
            case 0:

                selectTab(1);
                break;

            case 1:
            case 2:
                selectTab(2);
                break;

            case 5:
            case 3:
                selectTab(3);
                break;

            case 4:
                selectTab(4);
                break;

            case 6:
                selectTab(5);
                break;

        }

        // Falls back to "en" when no language code is stored or it is empty.
        String locale = "en";

        String languagecode = preferences.getPreferences().getString("languageCode", null);
        if (languagecode != null && !languagecode.equals(""))
            locale = languagecode;
        setLocale(locale);

        // A rationale message is shown in place of a request when the system asks for one; the
        // request itself is only launched on API 33 and above, where this permission is granted at
        // runtime.
        if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    commonMethods.showMessage(this, alertDialog, getResources().getString(R.string.notification_alert));
                } else
                    // Request permission if not granted
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The second argument is the launch options; null uses none.
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS, null);
                    }

            }
        }
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String method) {
        if (jsonResp.getRequestCode() == 139) {
            if (jsonResp.isSuccess()) {

                try {

                    // If reading "firebase_token" fails, the error is logged and nothing new is
                    // stored. The sign-in below still uses any token saved earlier.
                    String firebaseCustomToken = (String) commonMethods.getJsonValue(jsonResp.getStrResponse(), "firebase_token", String.class);
                    SharedPreferences.Editor editor = preferences.getPreferences().edit();
                    editor.putString("firebaseCustomToken", firebaseCustomToken);
                    editor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                // Signs in only when a non-empty custom token is stored; a failed sign-in just
                // prints the exception message.
                if (preferences.getPreferences().getString("firebaseCustomToken", null) != null && !preferences.getPreferences().getString("firebaseCustomToken", null).isEmpty()) {
                    firebaseAuth.signInWithCustomToken(preferences.getPreferences().getString("firebaseCustomToken", null))
                            .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                @Override
                                public void onComplete(@NonNull Task<AuthResult> task) {
                                    if (task.isSuccessful()) {
                                        SharedPreferences.Editor editor = preferences.getPreferences().edit();
                                        editor.putBoolean("firebaseCustomToken", true);
                                        editor.apply();

                                    } else {
                                        //display some message here
                                        System.out.println("exeception " + task.getException().getMessage());
                                    }

                                }
                            });
                }

            }
        } else if (jsonResp.getRequestCode() == 162) {
            if (jsonResp.isSuccess()) {
                SharedPreferences.Editor editor = preferences.getPreferences().edit();
                // The flag is written only on success; a failed clear leaves it unchanged.
                editor.putString("PRE_SUCCESS", "0");
                editor.apply();
            }
        } else {
            if (jsonResp.isSuccess()) {
                JSONObject jsonObject;
                try {
                    // Caches the three arrays as JSON text under "bedtype", "roomtype" and
                    // "propertytype". A missing array throws before any of the three writes, but
                    // the Gson parse below still runs.
                    jsonObject = new JSONObject(jsonResp.getStrResponse());
                    JSONArray roomtypearray = jsonObject.getJSONArray("room_type");
                    JSONArray propertyarray = jsonObject.getJSONArray("property_type");
                    JSONArray bedarray = jsonObject.getJSONArray("bed_type");


                    SharedPreferences.Editor bedEditor = preferences.getPreferences().edit();
                    bedEditor.putString("bedtype", bedarray.toString());
                    bedEditor.apply();

                    SharedPreferences.Editor roomEditor = preferences.getPreferences().edit();
                    roomEditor.putString("roomtype", roomtypearray.toString());
                    roomEditor.apply();
                    SharedPreferences.Editor propertyEditor = preferences.getPreferences().edit();
                    propertyEditor.putString("propertytype", propertyarray.toString());
                    propertyEditor.apply();


                } catch (JSONException e) {

                    e.printStackTrace();
                }

                // Parses the same reply a second time into model objects, then rebuilds the static
                // roomTypes so that each server room type becomes one Room_Type_model entry.
                roomPropertyResult = gson.fromJson(jsonResp.getStrResponse(), RoomPropertyResult.class);
                ArrayList<RoomTypeModel> roomTypeModels = roomPropertyResult.getRoomTypeModels();
                roomTypes.clear();


                for (int i = 0; i < roomTypeModels.size(); i++) {

                    Room_Type_model room_type_model = new Room_Type_model();

                    room_type_model.type = "item";
                    // Copies name, description, id, shared flag and image name from the parsed
                    // model.
                    room_type_model.setName(roomTypeModels.get(i).getName());
                    room_type_model.setDesc(roomTypeModels.get(i).getDescription());
                    room_type_model.setId(roomTypeModels.get(i).getId());
                    room_type_model.setIsShared(roomTypeModels.get(i).getIsShared());
                    room_type_model.setImage(roomTypeModels.get(i).getImageName());
                    room_type_model.setType("room_type");
                    roomTypes.add(room_type_model);
                }
            }
        }

    }

    /**
     * Callable from outside to refresh the badge after the stored unread count changes; it uses
     * the same red or transparent rule as onCreate.
     */
    public void updateInboxBadge() {
        int unreadcount = preferences.getPreferences().getInt("isunreadcount", 0);
        if (unreadcount > 0) {
            bottomNavigation.getOrCreateBadge(R.id.inbox).setBackgroundColor(getResources().getColor(R.color.red_text));

        } else {
            bottomNavigation.getOrCreateBadge(R.id.inbox).setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    /**
     * Failed requests are ignored: no state changes and no message is shown.
     */
    @Override
    public void onFailure(JsonResponse jsonResp, String method) {

    }

    /**
     * Sends the stored "device id" with the literal "2" and the token under code 139, whose
     * success starts the Firebase custom-token sign-in in onSuccess.
     */
    public void sendDeviceId() {

        String deviceId = preferences.getPreferences().getString("device id", null);


        int REQUEST_UPDATE_DEVICE = 139;
        apiService.updateDeviceId(deviceId, "2", preferences.getPreferences().getString("access_token", null))
                .enqueue(new RequestCallback(REQUEST_UPDATE_DEVICE, this));

    }

    /**
     * Debounces taps, ignores re-taps on the current tab, picks a fragment from the item id and
     * savedTab, and replaces the container contents.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            Log.d("backstackcount", getSupportFragmentManager().getBackStackEntryCount() + "");

            long now = SystemClock.elapsedRealtime();
            // Example: accepted tap at 1000 ms, next call at 1300 ms; the gap of 300 is not over
            // 500, so it returns false and the item is not shown as selected. A selectTab call
            // that comes within 500 ms of a tap is dropped the same way.
            if (now - lastClickTime > 500) {
                lastClickTime = now;

            } else {
                return false;
            }

            // Returning true without a transaction keeps the fragment on screen; goToWhichTab2
            // resets selectedMenuItemId so that a rebuild is forced.
            if (selectedMenuItemId == item.getItemId()) {
                return true;
            }

            switch (item.getItemId()) {
                case R.id.explore:
                    selectedMenuItemId = item.getItemId();
                    fragmentTag = "";

                    Log.d("xxHomeActivity", "onNavigationItemSelected: explore");
                    // A "DocumentUpload" last page is only logged and does not change the chosen
                    // fragment.
                    if (preferences.getPreferences().getString("lastPage", null) != null && preferences.getPreferences().getString("lastPage", null).equals("DocumentUpload")) {
                        Log.d("xxHomeActivity", "onNavigationItemSelected: is DocumentUpload");
                    }
                    currentFragment = new ExploreFragment();
                    currentTab = "explore";
                    break;
                case R.id.save:
                    selectedMenuItemId = item.getItemId();
                    currentTab = "save";
                    Log.d("xxHomeActivity", "onNavigationItemSelected: save");
                    // A savedTab code not listed here (such as 6) leaves currentFragment and
                    // fragmentTag as they were.
                    if (savedTab == 0 || savedTab == 2 || savedTab == 4 || savedTab == 5) {
                        Log.d("xxHomeActivity", "onNavigationItemSelected: tabesaved =0,2,4,5 =>>> SavedFragment ");
                        currentFragment = new SavedFragment();
                        fragmentTag = "savedfragment";
                    } else if (savedTab == 1) {
                        Log.d("xxHomeActivity", "onNavigationItemSelected: tabesaved =1 =>>> WishListDetailsFragment ");

                        currentFragment = new WishListDetailsFragment();
                        fragmentTag = "wishlistfragment";
                    } else if (savedTab == 3) {
                        Log.d("xxHomeActivity", "onNavigationItemSelected: tabesaved =3 =>>> SavedFragment ");
                        currentFragment = new SavedFragment();
                        fragmentTag = "savedfragment";
                    }

                    break;
                case R.id.trip:
                    selectedMenuItemId = item.getItemId();
                    currentTab = "trip";
                    Log.d("xxHomeActivity", "onNavigationItemSelected: trip");
                    if (savedTab == 0 || savedTab == 2 || savedTab == 4 || savedTab == 5) {
                        Log.d("xxHomeActivity", "onNavigationItemSelected: tabesaved =0,2,4,5 =>>> TripsFragment ");
                        currentFragment = new TripsFragment();
                        fragmentTag = "trips";
                    } else if (savedTab == 1) {
                        Log.d("xxHomeActivity", "onNavigationItemSelected: tabesaved =1 =>>> TripsFragment ");
                        currentFragment = new TripsFragment();
                        fragmentTag = "trips";
                    } else if (savedTab == 3) {
                        Log.d("xxHomeActivity", "onNavigationItemSelected: tabesaved =3 =>>> TripsDetails ");
                        currentFragment = new TripsDetails();
                        fragmentTag = "tripDetails";
                    }
                    break;

                case R.id.profile:
                    selectedMenuItemId = item.getItemId();
                    fragmentTag = "";
                    currentTab = "profile";
                    Log.d("xxHomeActivity", "onNavigationItemSelected: profile");
                    // With no token, the tab shows MainFragment; selectTab titles the same item
                    // "login" in that case.
                    if (preferences.getPreferences().getString("access_token", null) == null) {
                        Log.d("xxHomeActivity", "onNavigationItemSelected: MainFragment() ");

                        currentFragment = new MainFragment();
                    } else {

                        // Clears a "profile" last page the same way onCreate does, so it is not
                        // applied again.
                        if (preferences.getPreferences().getString("lastPage", null) != null && preferences.getPreferences().getString("lastPage", null).equals("profile")) {
                            savedTab = 6;
                            SharedPreferences.Editor editor = preferences.getPreferences().edit();
                            editor.putString("lastPage", "");
                            editor.apply();
                        }
                        Log.d("xxHomeActivity", "onNavigationItemSelected: ProfileFragment()");
                        Log.d("xxHomeActivity", "onNavigationItemSelected: Constants.LastPage ==>" + preferences.getPreferences().getString("lastPage", null));
                        currentFragment = new ProfileFragment();
                    }
                    break;

                case R.id.inbox:
                    selectedMenuItemId = item.getItemId();
                    fragmentTag = "";

                    currentTab = "inbox";
                    Log.d("xxHomeActivity", "onNavigationItemSelected: inbox  ==> InboxFragment" );

                    currentFragment = new InboxFragment();
                    break;
            }
            // Put the selected fragment into the container
            Log.i("xxHomeActivity", "Already Added --> "+ "YES");
            // replace removes whatever the container held and adds no back-stack entry, so back
            // navigation is handled in onBackPressed.
            if (currentFragment != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction;
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragment_container, currentFragment);
                transaction.commit();
            }

            return true;

        }
    };

    /**
     * Maps 1 to 5 onto explore, save, trip, inbox and profile; any other value only sets the
     * title. Menu item at index 4 is titled login or profile depending on the token, so the menu
     * needs at least five items.
     */
    public void selectTab(int whichTab) {
        if (bottomNavigation != null) {
            Log.d("xxHomeActivity", "setWhichTab: Access Token =>>>>>:" + preferences.getPreferences().getString("access_token", null));
            if (preferences.getPreferences().getString("access_token", null) == null) {
                Log.d("xxHomeActivity", "setWhichTab: Login title");
                bottomNavigation.getMenu().getItem(4).setTitle(getString(R.string.login));
            } else {
                Log.d("xxHomeActivity", "setWhichTab: Profile title");
                bottomNavigation.getMenu().getItem(4).setTitle(getString(R.string.profile));
            }

            Log.d("xxHomeActivity", "setWhichTab() called with: whichTab = [" + whichTab + "]");
            if(whichTab == 1) {
                bottomNavigation.setSelectedItemId(R.id.explore);
            }
            else if(whichTab == 2) {
                bottomNavigation.setSelectedItemId(R.id.save);
            }
            else if(whichTab == 3) {
                bottomNavigation.setSelectedItemId(R.id.trip);
            }
            else if(whichTab == 4) {
                bottomNavigation.setSelectedItemId(R.id.inbox);
            }
            else if(whichTab == 5) {
                bottomNavigation.setSelectedItemId(R.id.profile);
            }

        }

    }

    /**
     * Lets a fragment switch tab and sub-screen in one call. Example: goToWhichTab2(2, 1, 0) sets
     * savedTab to 1 and selects save, and the listener then shows WishListDetailsFragment tagged
     * "wishlistfragment".
     */
    public void goToWhichTab2(int whichTab, int tabsave, int isBack) {
        Log.d("xxHomeActivity", "goToWhichTab() called with: whichTab = [" + whichTab + "], tabsave = [" + tabsave + "], isBacks = [" + isBack + "]");
        this.isBack = isBack;
        this.savedTab = tabsave;
        // Cleared so that the listener rebuilds the tab even when it is the selected one.
        this.selectedMenuItemId = 0;
        selectTab(whichTab);
    }

    /**
     * Changes the shared Resources configuration in place, so only strings loaded after this call
     * use the new language.
     */
    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * Called by onBackPressed when back is pressed on the Explore tab with no detail screen open;
     * the backPressHandler field holds the instance.
     */
    public interface clearbackview {
        void clear();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass, so results still reach any fragments waiting on them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        if (fragmentTag.equals("wishlistfragment")) {
            savedTab = 0;
            fragmentTag = "savedfragment";

            currentFragment = new SavedFragment();
            showFragment(currentFragment);

        } else if (fragmentTag.equals("tripDetails")) {
            savedTab = 0;
            fragmentTag = "trips";
            currentFragment = new TripsFragment();
            showFragment(currentFragment);

        } else {

            if (currentTab.equals("explore")) {
                backPressHandler.clear();

            } else {

                savedTab = 0;
                currentFragment = new ExploreFragment();
                showFragment(currentFragment);

            }

        }
        if (backPressCount >= 0) {

            backPressCount++;
            if (exitPending) {
                super.onBackPressed();
            } else {
                exitPending = true;
                // Uses a Handler on the main thread's looper; after 3000 ms it ends the exit
                // window and resets the counter.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        backPressCount = 0;
                        exitPending = false;
                    }
                }, 3000);
            }
        }

    }

    /**
     * Swaps the container contents without adding a back-stack entry, like the listener's own
     * transaction.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so broadcasts sent while paused are missed; onCreate and
        // updateInboxBadge set the badge from the stored count instead.
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, new IntentFilter("pushNotification"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
    }
}
