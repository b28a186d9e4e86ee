package com.telvovel.trioangle.host;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.host.tabs.HostCalenderFragment;
import com.telvovel.trioangle.host.tabs.HostHomeFragment;
import com.telvovel.trioangle.host.tabs.HostListingFragment;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.travelling.tabs.InboxFragment;
import com.telvovel.trioangle.travelling.tabs.ProfileFragment;
import com.telvovel.trioangle.util.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host's main screen: five bottom tabs, 1 reservations (HostHomeFragment), 2 calendar
 * (HostCalenderFragment), 3 listings (HostListingFragment), 4 inbox (InboxFragment) and 5 profile
 * (ProfileFragment). Extra "tabsaved" (1..5) picks the tab shown first; reservations otherwise.
 * As the guest start (HomeActivity) does, it stores the room, property and bed type catalogues
 * ("roomtype", "propertytype", "bedtype") that the listing screens read.
 */
public class HostHome extends BaseActivity implements ServiceListener {

    public static final int TAB_RESERVATIONS = 1;
    public static final int TAB_CALENDAR = 2;
    public static final int TAB_LISTINGS = 3;
    public static final int TAB_INBOX = 4;
    public static final int TAB_PROFILE = 5;

    /**
     * The bottom bar of the live HostHome (null when none is shown); screens anchor snackbars to
     * it. bottomNavigation is the same view under the name the guest side uses.
     */
    public static BottomNavigationView bottomNavigationView;
    public static BottomNavigationView bottomNavigation;

    /**
     * Tab on screen (1..5); 0 forces the next updateTab/showTab to rebuild its fragment.
     */
    public int selectedTab = 0;
    public Fragment currentFragment;
    public LocalSharedPreferences preferences;
    public boolean exitPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_home);
        preferences = new LocalSharedPreferences(this);
        // Reaching this screen means the user is in host mode.
        preferences.getPreferences().edit().putInt("isHost", 1).apply();

        bottomNavigationView = findViewById(R.id.host_bottom_navigation);
        bottomNavigation = bottomNavigationView;
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener);

        int firstTab = getIntent().getIntExtra("tabsaved", TAB_RESERVATIONS);
        if (firstTab < TAB_RESERVATIONS || firstTab > TAB_PROFILE) {
            firstTab = TAB_RESERVATIONS;
        }
        showTab(firstTab);

        ApiService apiService = ((DaggerAppComponent$AppComponentImpl) AppController.getAppComponent()).apiServiceProvider.get();
        apiService.roomproperty(preferences.getPreferences().getString("access_token", null),
                preferences.getPreferences().getString("languageCode", null)).enqueue(new RequestCallback(this));
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        if (!jsonResp.isSuccess()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonResp.getStrResponse());
            preferences.getPreferences().edit()
                    .putString("bedtype", jsonObject.getJSONArray("bed_type").toString())
                    .putString("roomtype", jsonObject.getJSONArray("room_type").toString())
                    .putString("propertytype", jsonObject.getJSONArray("property_type").toString())
                    .apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
    }

    public final BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            int tab = tabOf(item.getItemId());
            if (tab == 0) {
                return false;
            }
            updateTab(tab);
            return true;
        }
    };

    public static int menuIdOf(int tab) {
        switch (tab) {
            case TAB_CALENDAR:
                return R.id.host_tab_calendar;
            case TAB_LISTINGS:
                return R.id.host_tab_listing;
            case TAB_INBOX:
                return R.id.host_tab_inbox;
            case TAB_PROFILE:
                return R.id.host_tab_profile;
            default:
                return R.id.host_tab_reservation;
        }
    }

    public static int tabOf(int menuId) {
        if (menuId == R.id.host_tab_reservation) return TAB_RESERVATIONS;
        if (menuId == R.id.host_tab_calendar) return TAB_CALENDAR;
        if (menuId == R.id.host_tab_listing) return TAB_LISTINGS;
        if (menuId == R.id.host_tab_inbox) return TAB_INBOX;
        if (menuId == R.id.host_tab_profile) return TAB_PROFILE;
        return 0;
    }

    public Fragment fragmentOf(int tab) {
        switch (tab) {
            case TAB_CALENDAR:
                return new HostCalenderFragment();
            case TAB_LISTINGS:
                return new HostListingFragment();
            case TAB_INBOX:
                return new InboxFragment();
            case TAB_PROFILE:
                return new ProfileFragment();
            default:
                return new HostHomeFragment();
        }
    }

    /**
     * Shows tab's fragment unless it is already the tab on screen, and marks its bottom item
     * without running the item listener.
     */
    public void updateTab(int tab) {
        if (bottomNavigationView != null) {
            MenuItem item = bottomNavigationView.getMenu().findItem(menuIdOf(tab));
            if (item != null) item.setChecked(true);
        }
        if (selectedTab == tab && currentFragment != null) {
            return;
        }
        selectedTab = tab;
        currentFragment = fragmentOf(tab);
        showFragment(currentFragment);
    }

    /**
     * Same as updateTab; callers set selectedTab to 0 first to rebuild the tab.
     */
    public void showTab(int tab) {
        updateTab(tab);
    }

    /**
     * Selects tab's bottom item as a tap would.
     */
    public void selectTab(int tab) {
        if (bottomNavigationView != null && bottomNavigationView.getSelectedItemId() != menuIdOf(tab)) {
            bottomNavigationView.setSelectedItemId(menuIdOf(tab));
        } else {
            updateTab(tab);
        }
    }

    /**
     * Marks the profile tab (ProfileFragment shown in host mode).
     */
    public void selectProfileTab() {
        updateTab(TAB_PROFILE);
    }

    /**
     * Back from a screen shown inside the inbox tab (trip details): the inbox list again.
     */
    public void goBack() {
        selectedTab = 0;
        showTab(TAB_INBOX);
    }

    public final void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.host_fragment_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Back goes to the reservations tab first; there, two presses within 3 s leave the app.
     */
    @Override
    public void onBackPressed() {
        if (selectedTab != TAB_RESERVATIONS) {
            selectTab(TAB_RESERVATIONS);
            return;
        }
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 3000);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        int tab = intent.getIntExtra("tabsaved", 0);
        if (tab >= TAB_RESERVATIONS && tab <= TAB_PROFILE) {
            selectTab(tab);
        }
    }

    @Override
    public void onDestroy() {
        if (bottomNavigationView != null && bottomNavigationView.getContext() == this) {
            bottomNavigationView = null;
            bottomNavigation = null;
        }
        super.onDestroy();
    }
}
