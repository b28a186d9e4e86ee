/*
 * Shows the host's reservation list in a tab of the HostHome activity. It loads the list first
 * from a local SQLite cache and then from the server. loadReservations picks the path: with a
 * cached "hostReservation" row it renders that copy through showReservations, which then calls
 * getReservations for a fresh page; without one it requests at once. getReservations passes this
 * fragment to the request callback, and onSuccess caches the raw JSON and hands it to
 * showReservations. The reservations list, page and isForReloaded are shared between these
 * methods. The loading dialog is shown by getReservations and dismissed by showReservations,
 * onSuccess and onFailure.
 */
package com.telvovel.trioangle.host.tabs;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.adapter.host.ReservationListAdapter;
import com.telvovel.trioangle.adapter.host.ReservationListScrollListener;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.host.HostHome;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.host.Host_home_model;
import com.telvovel.trioangle.model.host.ReservationDetailsModel;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.ConnectionDetector;
import com.telvovel.trioangle.util.RequestCallback;
import com.telvovel.trioangle.util.SqLiteDb;

import host.calendar.click.ReservationRefreshListener;
import host.calendar.click.ReservationLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class HostHomeFragment extends Fragment implements ServiceListener {
    @Inject
    public Gson gson;
    @Inject
    public ApiService apiService;
    @Inject
    public CommonMethods commonMethods;
    public View rootView;
    public RelativeLayout listLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView reservationList;
    /**
     * Both totals are parsed from each response in showReservations; a totalCount of exactly 1
     * selects the singular title wording.
     */
    public int totalPage = 1;
    public int totalCount = 0;
    /**
     * Page number sent with each request. loadReservations sets it back to 1 before showing the
     * cache, and a page-1 success clears the list before appending.
     */
    public int page = 1;
    public TextView detailsTitleView;
    public List<ReservationDetailsModel> reservations = new ArrayList<>();
    public LocalSharedPreferences mSharedPrefs;
    public Dialog_loading dialog;
    public TextView titleView;
    public NestedScrollView scrollView;
    public boolean isNetworkEnabled = false;
    public LinearLayout mainLayout;
    public ImageView loaderImage;
    public Host_home_model hostHomeModel;
    public RelativeLayout emptyLayout;
    public String strAccessToken;
    /**
     * Set while the cached copy is shown, so that the next showReservations asks the server once
     * for a fresh copy and clears the flag again.
     */
    public boolean isForReloaded = false;
    public Snackbar mSnackbar;
    @Inject
    public SqLiteDb sqLiteDb;


    /**
     * Injection runs on every call, but the inflated view is kept in rootView and reused. A reused
     * view is first detached from its old parent, because a View that still has a parent cannot be
     * added to another. ButterKnife binds only on the first inflation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AppController.getAppComponent().inject(this);
        if (rootView != null) {
            if (rootView.getParent() != null)
                ((ViewGroup) rootView.getParent()).removeView(rootView);
        } else {
            rootView = inflater.inflate(R.layout.tab_host_home, container, false);
            ButterKnife.bind( this, rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // views Initialization
        TextView pending = rootView.findViewById(R.id.pending);
        EditText edt = rootView.findViewById(R.id.edt);
        dialog = new Dialog_loading(getActivity());
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        isNetworkEnabled = getNetworkState().isConnected();
        mSharedPrefs = new LocalSharedPreferences(getActivity());
        // The token is null when none is stored, and it is sent to the server as read.
        strAccessToken = mSharedPrefs.getPreferences().getString("access_token",
                null);

        String language = mSharedPrefs.getPreferences().getString("languageCode", null);
        // A missing or empty language code falls back to "ar" before setLocale applies it.
        if (language == null || language.equals("")) {
            language = "ar";
        }
        setLocale(language);

        loaderImage = rootView.findViewById(R.id.reservation_dot_loader);
        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(loaderImage);
        Glide.with(getActivity()).load(R.drawable.dot_loading).into(imageViewTarget);
        emptyLayout = rootView.findViewById(R.id.reservationempty);
        listLayout = rootView.findViewById(R.id.listreservation);
        mainLayout = rootView.findViewById(R.id.mainLay);
        detailsTitleView = rootView.findViewById(R.id.tripsdetails_titlemsg);
        titleView = rootView.findViewById(R.id.tripsdetails_title);
        titleView.setText(getResources().getString(R.string.reservation));
        // Only the dot loader is visible at first; showReservations or onSuccess later shows the
        // list or the empty state.
        loaderImage.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.GONE);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeContainer);
        reservationList = rootView.findViewById(R.id.reservationlist);
        scrollView = rootView.findViewById(R.id.nsv_explore);
        final List<ReservationDetailsModel> visitorModel = new ArrayList<>();


        reservationList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        reservationList.setLayoutManager(linearLayoutManager);


        ArrayList<String> header = new ArrayList<>();
        header.add("I'm header");
        // The adapter gets a one-element header list and the reservations field, which
        // showReservations changes before calling notifyDataSetChanged.
        reservationAdapter = new ReservationListAdapter(header, getActivity(), reservations);
        reservationList.setAdapter(reservationAdapter);
        reservationAdapter.loadMoreListener = new ReservationLoadMoreListener(this);
        // When offline at start, neither the cache nor the server is read; the retry snackbar
        // calls loadReservations once a connection is found.
        if (isNetworkEnabled) {
            loadReservations();

        } else {
            showRetrySnackbar();

        }

        // Both the refresh and load-more listeners are given this fragment.
        swipeRefreshLayout.setOnRefreshListener(new ReservationRefreshListener(this));
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

    }

    /**
     * Builds an indefinite snackbar whose stock text is hidden and whose content is a custom
     * layout with a retry button.
     */
    public void showRetrySnackbar() {
        mSnackbar = Snackbar.make(emptyLayout, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) mSnackbar.getView();
        snackbarLayout.setBackgroundColor(getResources().getColor(R.color.background));
        ((TextView) snackbarLayout.findViewById(R.id.snackbar_text)).setVisibility(View.INVISIBLE);
        View snackView = getLayoutInflater().inflate(R.layout.snackbar, null);
        RelativeLayout snackbackground = snackView.findViewById(R.id.snackbar_background);
        snackbackground.setBackgroundColor(getResources().getColor(R.color.background));
        Button button = (Button) snackView.findViewById(R.id.snackbar_action);
        button.setText(getResources().getString(R.string.retry));
        button.setTextColor(getResources().getColor(R.color.title_text_color));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSnackbar.dismiss();
                // The click can come after the fragment is detached, when getActivity is null and
                // there is no context for the network check.
                if (getActivity() == null) {
                    return;
                }
                isNetworkEnabled = getNetworkState().isConnected();
                if (isNetworkEnabled) {
                    // If the device is still offline, a new snackbar replaces mSnackbar, so each
                    // failed retry leaves one prompt on screen.
                    loadReservations();
                } else showRetrySnackbar();
            }
        });

        TextView tv = snackView.findViewById(R.id.snackbar_text);
        // Only the offline case sets the message; otherwise the text from the snackbar layout
        // stays.
        if (!isNetworkEnabled) {
            tv.setText(getResources().getString(R.string.Interneterror));
        }
        tv.setTextColor(getResources().getColor(R.color.title_text_color));
        snackbarLayout.addView(snackView, 0);
        BottomNavigationView tabHost = HostHome.bottomNavigationView;
        // Anchoring keeps the snackbar above HostHome's bottom navigation, but only when that
        // static field has been set.
        if (tabHost != null) {
            mSnackbar.setAnchorView(tabHost);
        }
        mSnackbar.getView().setBackgroundColor(getResources().getColor(R.color.background));
        mSnackbar.show();
    }

    public ReservationListAdapter reservationAdapter;


    /**
     * Changes the Resources configuration to the given language so that later getString calls use
     * it. When the languageRecreate flag is set, it resets the host's selectedTab to 0, calls
     * updateTab(1), and writes the flag back as false so this happens once. The activity must be a
     * HostHome or the cast fails.
     */
    public void setLocale(String lang) {
        boolean languageRecreate = mSharedPrefs.getBoolean2("languageRecreate");
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        if (languageRecreate) {
            HostHome host_home = (HostHome) getActivity();
            host_home.selectedTab = 0;
            host_home.updateTab(1);
            SharedPreferences.Editor editor = mSharedPrefs.getPreferences().edit();
            editor.putBoolean("languageRecreate", false);
            editor.apply();
        }
    }

    public ConnectionDetector getNetworkState() {
        return new ConnectionDetector(getActivity());
    }


    // shows the cached response first, then refreshes it from the server
    public final void loadReservations() {
        emptyLayout.setVisibility(View.GONE);

        // The cached row holds the raw JSON that onSuccess stored after the last successful
        // response.
        Cursor cursor = sqLiteDb.getData("hostReservation");
        if (cursor.moveToFirst()) {
            isForReloaded = true;
            // Start again from the first page so a list kept by the fragment is not appended to.
            page = 1;
            // The list is emptied and the adapter notified before the cached page is parsed, so
            // the cached rows replace what is shown.
            reservations.clear();
            reservationAdapter.notifyDataSetChanged();
            // An exception while showing the cached copy is printed and swallowed, which leaves
            // the list as just cleared.
            try {
                showReservations(cursor.getString(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            getReservations();
        }
        // The cursor is closed on both branches, after its string has been read.
        cursor.close();

    }


    /**
     * The dialog is shown only if not already up. After the cached copy is shown, showReservations
     * dismisses the dialog and this call shows it again for the server fetch.
     */
    public final void getReservations() {
        if (!dialog.isShowing()) dialog.show();
        apiService.reservationDetail(strAccessToken, String.valueOf(page)).enqueue(new RequestCallback(this));
    }

    /**
     * Parses one response page and merges it into reservations. totalPage and totalCount arrive as
     * strings and go through Integer.parseInt, so a non-numeric value throws
     * NumberFormatException.
     */
    public final void showReservations(String strResponse) {

        if (dialog.isShowing()) dialog.dismiss();


        hostHomeModel = gson.fromJson(strResponse, Host_home_model.class);
        totalPage = Integer.parseInt(hostHomeModel.getTotalPage());
        totalCount = Integer.parseInt(hostHomeModel.getTotalCount());
        String ss;
        scrollView.scrollTo(0, 0);

        // The title changes only when totalCount > 0. For example, 1 gives "youhave 1
        // reservations" and 3 uses the reservationss string; at 0 the previous text stays.
        if (totalCount > 0 && getActivity() != null) {
            if (totalCount == 1) {
                ss = String.format("%s %s %s", getResources().getString(R.string.youhave), totalCount,
                        getResources().getString(R.string.reservations));
                detailsTitleView.setText(ss);
            } else {
                ss = String.format("%s %d %s",
                        getResources().getString(R.string.youhave), totalCount,
                        getResources().getString(R.string.reservationss));
                detailsTitleView.setText(ss);
            }

        }

        // Rows typed "load" are dropped before the new page is appended, and each appended row is
        // tagged "item".
        for (int i = 0; i < reservations.size(); i++) {
            if (reservations.get(i).getType().equals("load")) {
                reservations.remove(i);
            }
        }
        // A response without a reservation list adds nothing; the empty state below covers it.
        if (hostHomeModel.getReservationDetails() != null) {
            for (int k = 0; k < hostHomeModel.getReservationDetails().size(); k++) {
                hostHomeModel.getReservationDetails().get(k).setType("item");
            }
            reservations.addAll(hostHomeModel.getReservationDetails());
        }
        // Each call replaces the scroll view's listener with one built from the current adapter
        // and list.
        ReservationListAdapter g = reservationAdapter;
        RecyclerView w = reservationList;
        NestedScrollView b = scrollView;
        {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) w.getLayoutManager();
            b.setOnScrollChangeListener(new ReservationListScrollListener(g, w));
        }
        reservationAdapter.notifyDataSetChanged();
        // isLoading is cleared only after the new rows have been applied and the adapter notified.
        reservationAdapter.isLoading = false;


        // The layouts follow only this response's rows, so a page with no rows shows the empty
        // state even when reservations still holds earlier pages.
        if (hostHomeModel.getReservationDetails() != null && hostHomeModel.getReservationDetails().size() > 0) {

            loaderImage.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.VISIBLE);
            // The stored count is the merged size. For example, page 1 with 10 rows and then page
            // 2 with 10 rows stores 20. The details string is the List.toString of all rows, and
            // the load time is in epoch milliseconds.
            SharedPreferences.Editor countEditor = mSharedPrefs.getPreferences().edit();
            countEditor.putInt("reservationcount", reservations.size());
            countEditor.apply();
            SharedPreferences.Editor detailsEditor = mSharedPrefs.getPreferences().edit();
            detailsEditor.putString("reservationdetails", String.valueOf(reservations));
            detailsEditor.apply();
            long currentTime = System.currentTimeMillis();
            SharedPreferences.Editor timeEditor = mSharedPrefs.getPreferences().edit();
            timeEditor.putLong("reservationloadtime", currentTime);
            timeEditor.apply();
        } else {
            loaderImage.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.GONE);
        }
        // Reached only after the cached copy is shown, so the server refresh follows it once.
        if (isForReloaded) {
            isForReloaded = false;
            getReservations();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The network flag is refreshed on each resume, and the host is told tab 1 is active; the
        // activity must be a HostHome.
        isNetworkEnabled = getNetworkState().isConnected();
        HostHome host_home = (HostHome) getActivity();
        host_home.updateTab(1);
    }


    @Override
    public void onSuccess(JsonResponse jsonResponse, String purpose) {
        // The pull-to-refresh spinner and the dialog are stopped before the result is checked, so
        // both clear whether or not the request succeeded.
        swipeRefreshLayout.setRefreshing(false);
        if (dialog.isShowing()) dialog.dismiss();
        if (jsonResponse.isSuccess()) {
            // The raw JSON is stored under the key that loadReservations reads, so the next start
            // shows this copy first.
            sqLiteDb.insertData("hostReservation",jsonResponse.getStrResponse());

            // A first-page response replaces the list, including a cached copy on screen, while
            // later pages append to it.
            if (page == 1) {
                reservations.clear();
            }
            showReservations(jsonResponse.getStrResponse());

        } else {
            // A response flagged unsuccessful shows the empty state but leaves reservations
            // untouched.
            loaderImage.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResponse, String purpose) {
        // On failure only the spinner and dialog are cleared; the loader, list and empty layouts
        // keep whatever state they had.
        swipeRefreshLayout.setRefreshing(false);
        if (dialog.isShowing()) dialog.dismiss();
    }
}
