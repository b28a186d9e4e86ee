/*
 * Shows one category of the user's trips (current, upcoming, previous or pending) as a paged list
 * with pull-to-refresh. The category label comes from shared preferences, and its lowercased,
 * underscored form picks both the server query and the SQLite cache key. On start, loadCachedTrips
 * shows any cached first page and then asks the server. The reply comes back to onSuccess or
 * onFailure through RequestCallback. Each handle*Trips method parses one result type with Gson,
 * stores "count,title" under totaltripdetails, updates the header text, appends rows to the list
 * given to the adapter, and then lets hideLoading start any deferred fetch.
 */
package com.telvovel.trioangle.travelling;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.util.Executors;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.adapter.TripsDetailsListAdapter;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.AppComponent;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.tripsModel.TripDetailCurrentResult;
import com.telvovel.trioangle.model.tripsModel.TripDetailData;
import com.telvovel.trioangle.model.tripsModel.TripDetailPendingResult;
import com.telvovel.trioangle.model.tripsModel.TripDetailPreviousResult;
import com.telvovel.trioangle.model.tripsModel.TripDetailUpcomingResult;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;
import com.telvovel.trioangle.util.SqLiteDb;

import app.travel.listeners.TripsDetailsLoadMoreListener;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The fragment is its own ServiceListener, so every tripsDetail request it enqueues reports back
 * to onSuccess or onFailure here.
 */
public class TripsDetails extends Fragment implements ServiceListener {

    @Inject
    public ApiService apiService;
    @Inject
    public CommonMethods commonMethods;
    @Inject
    public Gson gson;
    @Inject
    public SqLiteDb dbHelper;

    public View rootView;
    public Dialog_loading loadingDialog;
    public RecyclerView tripsRecyclerView;
    /**
     * This same list object is passed to the adapter's constructor. The handlers clear it when the
     * response is for page 1 and append to it for later pages.
     */
    public ArrayList<TripDetailData> trips = new ArrayList<TripDetailData>();
    /**
     * Parsed from the totalCount string of the last handled response, then stored with the title
     * under totaltripdetails.
     */
    public int totalCount = 0;
    public int totalPages = 1;
    /**
     * Page number sent with each request. onRefresh resets it to 1, and onSuccess writes the cache
     * only while it is 1.
     */
    public int currentPage = 1;
    public LocalSharedPreferences prefs;
    public boolean hasNetwork;
    /**
     * tripType starts as the raw preference label and is then replaced by its localized string.
     * tripTypeKey is derived from the raw label, so translation never changes the request or cache
     * key.
     */
    public String tripType, tripTypeCount, tripTypeKey;
    public TextView titleView;
    public TextView titleMsgView;
    public SwipeRefreshLayout swipeContainer;
    public View noDataLayout;
    public EditText inputEdit;
    public ImageView loaderView;

    public ImageView closeButton;

    public TripDetailCurrentResult currentResult;
    /**
     * Set when cached data has just been shown, so the next hideLoading follows it with exactly
     * one network fetch and clears the flag.
     */
    public boolean resumePending = false;
    public TripDetailPendingResult pendingResult;
    public TripDetailPreviousResult previousResult;
    public TripDetailUpcomingResult upcomingResult;


    public TripsDetailsListAdapter tripsAdapter;

    public TripsDetails() {
        new ArrayList<>();
    }

    /**
     * Injection runs on every call, but the view is inflated and bound only once. Later calls
     * reuse rootView after detaching it from its previous parent, because a view cannot be added
     * to two parents.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle data) {
        AppComponent component = AppController.getAppComponent();
        component.inject(this);
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else {
            rootView = inflater.inflate(R.layout.activity_trips_details, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Made non-cancelable so the user cannot dismiss it while a request is in flight. The
        // handlers and callbacks dismiss it.
        loadingDialog = new Dialog_loading(getActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        RelativeLayout backLayout = (RelativeLayout) rootView.findViewById(R.id.tripdetailsback);

        swipeContainer = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeContainer);
        noDataLayout = rootView.findViewById(R.id.layout_no_data);

        inputEdit = rootView.findViewById(R.id.edt);

        closeButton = rootView.findViewById(R.id.wishlistdetails_close);

         titleView = (TextView) rootView.findViewById(R.id.tripsdetails_title);
         titleMsgView = (TextView) rootView.findViewById(R.id.tripsdetails_titlemsg);
        commonMethods.styleCloseButton(closeButton, getActivity());
        loaderView = (ImageView) rootView.findViewById(R.id.tripsdetails_dot_loader);
        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(loaderView);
        // Using the application context ties this image request to the application's lifecycle
        // rather than the fragment's.
        RequestBuilder<Drawable> requestBuilder = Glide.with(FacebookSdk.getApplicationContext())
                .load(R.drawable.dot_loading);
        requestBuilder.into(imageViewTarget);

        prefs = new LocalSharedPreferences(getActivity());

        String token = prefs.getPreferences().getString("access_token", null);

        tripType = prefs.getPreferences().getString("currenttriptype", null);


        tripTypeCount = prefs.getPreferences().getString("currenttriptypecount", null);

        // Example: "Pending Trips" becomes "pending_trips". The key must match a case in onSuccess
        // and loadCachedTrips, or nothing is loaded or parsed.
        tripTypeKey = tripType.toLowerCase().replaceAll(" ", "_");
        System.out.println("Total Trips " + tripTypeCount + "," + tripType);

        if (tripType != null) {
            // Only the four English labels are swapped for localized strings; any other label is
            // kept as it is.
            switch (tripType) {
                case "Current Trips":
                    tripType = getResources().getString(R.string.CurrentTrips);
                    break;
                case "Upcoming Trips":
                    tripType = getResources().getString(R.string.UpcomingTrips);
                    break;
                case "Previous Trips":
                    tripType = getResources().getString(R.string.PreviousTrips);
                    break;
                case "Pending Trips":
                    tripType = getResources().getString(R.string.PendingTrip);
                    break;
            }
        }

        SharedPreferences.Editor editor = prefs.getPreferences().edit();
        // Seeds the "count,title" pair that showTripCount splits on the comma, for example
        // "3,Upcoming Trips", before any response arrives.
        editor.putString("totaltripdetails", tripTypeCount + "," + tripType);
        editor.apply();

        tripsRecyclerView = (RecyclerView) rootView.findViewById(R.id.tripsdetailslist);
        new ArrayList<>();
        tripsRecyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        tripsRecyclerView.setLayoutManager(layoutManager);
        // A pull restarts from page 1 through the cache path, so cached rows reappear at once and
        // a fresh fetch follows.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                tripsAdapter.clear();
                currentPage = 1;
                loadCachedTrips();
            }
        });
        swipeContainer.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Header entry shown above the trip list
        TripDetailData tripsDetails = new TripDetailData();
        // Header entry, passed to the adapter as a separate argument from the trips list.
        tripsDetails.setType("I'm header");
        // The dot loader stays visible and the list stays hidden until a handler, hideLoading or
        // onFailure swaps them.
        loaderView.setVisibility(View.VISIBLE);
        tripsRecyclerView.setVisibility(View.GONE);
        tripsAdapter = new TripsDetailsListAdapter(tripsDetails, getActivity(), trips, tripsRecyclerView);
        tripsRecyclerView.setAdapter(tripsAdapter);
        tripsAdapter.notifyDataSetChanged();
        // The load-more listener keeps a reference to this fragment so it can act on its paging
        // state.
        tripsAdapter.loadMoreListener = new TripsDetailsLoadMoreListener(this);

        Context context = getActivity();

        // Online means at least one network reported by ConnectivityManager is CONNECTED. It stays
        // false when there is no context, no manager or no network info.
        this.hasNetwork = false;
        if (context != null) {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm != null) {
                NetworkInfo[] netInfo = cm.getAllNetworkInfo();
                 if (netInfo != null) {
                    for (int i = 0; i < netInfo.length; i++) {
                        if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            this.hasNetwork = true;
                            break;
                        }
                    }
                }
            }
        }

        // Without a network only a message is shown; no cached data is loaded and the loader stays
        // on screen.
        if (hasNetwork) {
             loadCachedTrips();
        } else {
            commonMethods.showMessage(getResources().getString(R.string.interneterror), "", false, 2, inputEdit, inputEdit, getResources(), getActivity());
        }

    }


    @Override
    public void onSuccess(JsonResponse response, String tag) {
        // The raw response is saved under its per-type cache key before parsing, so the next
        // visit can show it through loadCachedTrips. The handlers empty the list for page 1 only,
        // so a later page is appended.
        if (response.isSuccess()) {
            // The case labels are the same tripTypeKey values that loadCachedTrips switches on, so
            // cache keys stay paired with their handlers.
            switch (tripTypeKey) {
                case "current_trips":
                    // Only page 1 is cached, so the stored entry is always a first page, which is
                    // what loadCachedTrips replays.
                    if (currentPage == 1) dbHelper.saveValue("currentTrips", response.getStrResponse());
                    handleCurrentTrips(response.getStrResponse());
                    break;
                case "upcoming_trips":
                    if (currentPage == 1) dbHelper.saveValue("upcomingTrips", response.getStrResponse());
                    handleUpcomingTrips(response.getStrResponse());
                    break;
                case "previous_trips":
                    if (currentPage == 1) dbHelper.saveValue("previousTrips", response.getStrResponse());
                    handlePreviousTrips(response.getStrResponse());
                    break;
                case "pending_trips":
                    if (currentPage == 1) dbHelper.saveValue("pendingTrips", response.getStrResponse());
                    handlePendingTrips(response.getStrResponse());
                    break;
            }

            tripsAdapter.notifyDataSetChanged();
            loaderView.setVisibility(View.GONE);
            tripsRecyclerView.setVisibility(View.VISIBLE);


        } else if (!TextUtils.isEmpty(response.getStatusMsg())) {

            // A failed response with a message shows the empty-state view and records a count of
            // 0, for example "0,Upcoming Trips". The user sees the generic server error string
            // rather than the status message.
            swipeContainer.setRefreshing(false);
            noDataLayout.setVisibility(View.VISIBLE);

            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }


            SharedPreferences.Editor editor = prefs.getPreferences().edit();
            editor.putString("totaltripdetails", "0" + "," + tripType);
            editor.apply();
            tripsRecyclerView.setAdapter(tripsAdapter);
            loaderView.setVisibility(View.GONE);
            tripsRecyclerView.setVisibility(View.VISIBLE);


            // The response can arrive after the fragment has left its activity, so the resources
            // and context are fetched only while it is attached.
            if(getActivity() != null) {
                commonMethods.showMessage(getActivity().getResources().getString(R.string.internal_server_error), "", false, 2, inputEdit, inputEdit, getResources(), getActivity());
            }
        }

    }

    /**
     * Transport-level failure: all loading indicators are cleared, the empty-state view stays
     * hidden, and the response's own status message is shown.
     */
    @Override
    public void onFailure(JsonResponse response, String tag) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        swipeContainer.setRefreshing(false);

        noDataLayout.setVisibility(View.GONE);

        loaderView.setVisibility(View.GONE);
        tripsRecyclerView.setVisibility(View.VISIBLE);

        if (getActivity() != null) {
            commonMethods.showMessage(response.getStatusMsg(), "", false, 2, inputEdit, inputEdit, getResources(), getActivity());
        }

    }

    /**
     * Called at the end of every handle*Trips method. It resets the refresh spinner and loader,
     * and clears the adapter's isLoading flag before redrawing.
     */
    public void hideLoading() {
        swipeContainer.setRefreshing(false);
        noDataLayout.setVisibility(View.GONE);

        loaderView.setVisibility(View.GONE);
        tripsRecyclerView.setVisibility(View.VISIBLE);

        tripsAdapter.isLoading = false;
        tripsAdapter.notifyDataSetChanged();

        // Trace: loadCachedTrips sets the flag, and the cached parse ends here, which clears it
        // and calls loadTrips. The server reply then runs a handler again. This time the flag is
        // false, so the chain stops after one fetch.
        if (resumePending) {
            resumePending = false;
            loadTrips();
        }
    }

    // Shows the cached trips first, then refreshes them from the server
    public void loadCachedTrips() {
        // Every case follows one pattern: column 0 of the cursor holds the stored JSON. A cached
        // row is parsed and marks a deferred fetch; no row means an immediate fetch. If parsing
        // throws, for example on a non-numeric total, the code falls back to loadTrips. The cursor
        // is closed on every path.
        switch (tripTypeKey) {
            case "upcoming_trips": {
                Cursor value = dbHelper.getValue("upcomingTrips");
                if (value.moveToFirst()) {
                    resumePending = true;
                    try {
                        handleUpcomingTrips(value.getString(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadTrips();
                    }
                } else {
                    loadTrips();
                }
                value.close();
                break;
            }
            case "current_trips": {

                Cursor value = dbHelper.getValue("currentTrips");
                if (value.moveToFirst()) {
                    resumePending = true;
                    try {
                        handleCurrentTrips(value.getString(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadTrips();
                    }
                } else {
                    loadTrips();
                }
                value.close();
                break;
            }
            case "pending_trips": {

                Cursor value = dbHelper.getValue("pendingTrips");
                if (value.moveToFirst()) {
                    resumePending = true;
                    try {
                        handlePendingTrips(value.getString(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadTrips();
                    }
                } else {
                    loadTrips();
                }
                value.close();
                break;
            }
            case "previous_trips": {

                Cursor value = dbHelper.getValue("previousTrips");
                if (value.moveToFirst()) {
                    resumePending = true;
                    try {
                        handlePreviousTrips(value.getString(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadTrips();
                    }
                } else {
                    loadTrips();
                }
                value.close();
                break;
            }
        }
    }

    /**
     * Sends the access token, the category key and the page as a string. RequestCallback routes
     * the result back to this fragment's onSuccess or onFailure.
     */
    public void loadTrips() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        apiService.tripsDetail(prefs.getPreferences().getString("access_token", null)
                , tripTypeKey, String.valueOf(currentPage)).enqueue(new RequestCallback(this));
    }

    /**
     * Expects the stored value to contain a comma, with the count at index 0 and the title at
     * index 1. Example: "5,Current Trips" sets the title to "Current Trips" and the message to the
     * youhave string followed by " 5 Current Trips". Both branches render the same layout.
     */
    public void showTripCount() {
        String tripTypeCount = prefs.getPreferences().getString("totaltripdetails", null);

        String[] tripTypeCountSplit = tripTypeCount.split(",");
        if(getActivity()!=null) {
            if (tripTypeCountSplit[0].equals("0")) {
                titleView.setText(tripTypeCountSplit[1]);
                titleMsgView.setText(getResources().getString(R.string.youhave) + " " + tripTypeCountSplit[0] + " " + tripTypeCountSplit[1]);
            } else {
                String[] tripTypeCountSplitNew = tripTypeCount.split(",");
                titleView.setText(tripTypeCountSplitNew[1]);
                titleMsgView.setText(getResources().getString(R.string.youhave) + " " + tripTypeCountSplitNew[0] + " " + tripTypeCountSplitNew[1]);
            }
        }
    }

    /**
     * Drops rows typed "load" before a new page is appended. Each entry must have a non-null type,
     * because equals is called on it.
     */
    public void removeLoadingItems(ArrayList<TripDetailData> tripsDetails) {
        for (int i = 0; i < tripsDetails.size(); i++) {
            if (tripsDetails.get(i).getType().equals("load")) {
                tripsDetails.remove(i);
            }
        }
    }

    /**
     * Parses the current-trips JSON. Integer.parseInt throws on a non-numeric total, and
     * loadCachedTrips catches that to fall back to the network. New rows are typed "item". The
     * count is stored and shown before the rows are appended, and hideLoading runs last.
     */
    public void handleCurrentTrips(String data) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        currentResult = gson.fromJson(data, TripDetailCurrentResult.class);

        totalPages = Integer.parseInt(currentResult.getTotalPage());
        totalCount = Integer.parseInt(currentResult.getTotalCount());
        // Compares the response's own page number, not currentPage, so a replayed cached first
        // page also resets the list.
        if ("1".equals(currentResult.getCurrentPage())) {
            trips.clear();
            tripsAdapter.clear();
        }
        removeLoadingItems(trips);
        for (int i = 0; i < currentResult.getCurrentTrips().size(); i++) {
            currentResult.getCurrentTrips().get(i).setType("item");
        }


        SharedPreferences.Editor editor = prefs.getPreferences().edit();
        editor.putString("totaltripdetails", totalCount + "," + tripType);
        editor.apply();

        showTripCount();

        trips.addAll(currentResult.getCurrentTrips());
        hideLoading();

    }

    /**
     * Same steps as handleCurrentTrips, applied to TripDetailPreviousResult and its previous-trips
     * list.
     */
    public void handlePreviousTrips(String data) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        previousResult = gson.fromJson(data, TripDetailPreviousResult.class);
        totalPages = Integer.parseInt(previousResult.getTotalPage());
        totalCount = Integer.parseInt(previousResult.getTotalCount());
        if ("1".equals(previousResult.getCurrentPage())) {
            trips.clear();
            tripsAdapter.clear();
        }
        removeLoadingItems(trips);
        for (int i = 0; i < previousResult.getPreviousTrips().size(); i++) {
            previousResult.getPreviousTrips().get(i).setType("item");
        }

        SharedPreferences.Editor editor = prefs.getPreferences().edit();
        editor.putString("totaltripdetails", totalCount + "," + tripType);
        editor.apply();

        showTripCount();

        trips.addAll(previousResult.getPreviousTrips());
        hideLoading();
    }

    /**
     * Same steps as handleCurrentTrips, applied to TripDetailUpcomingResult and its upcoming-trips
     * list.
     */
    public void handleUpcomingTrips(String data) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        upcomingResult = gson.fromJson(data, TripDetailUpcomingResult.class);
        totalPages = Integer.parseInt(upcomingResult.getTotalPage());
        totalCount = Integer.parseInt(upcomingResult.getTotalCount());
        if ("1".equals(upcomingResult.getCurrentPage())) {
            trips.clear();
            tripsAdapter.clear();
        }
        removeLoadingItems(trips);
        for (int i = 0; i < upcomingResult.getUpcomingtrips().size(); i++) {
            upcomingResult.getUpcomingtrips().get(i).setType("item");
        }


        SharedPreferences.Editor editor = prefs.getPreferences().edit();
        editor.putString("totaltripdetails", totalCount + "," + tripType);
        editor.apply();

        showTripCount();

        trips.addAll(upcomingResult.getUpcomingtrips());
        hideLoading();
    }

    /**
     * Same steps as handleCurrentTrips, applied to TripDetailPendingResult and its pending-trips
     * list, with a debug print of the row count.
     */
    public void handlePendingTrips(String data) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        pendingResult = gson.fromJson(data, TripDetailPendingResult.class);
        totalPages = Integer.parseInt(pendingResult.getTotalPage());
        totalCount = Integer.parseInt(pendingResult.getTotalCount());
        if ("1".equals(pendingResult.getCurrentPage())) {
            trips.clear();
            tripsAdapter.clear();
        }
        removeLoadingItems(trips);
        for (int i = 0; i < pendingResult.getPendingTrips().size(); i++) {
            pendingResult.getPendingTrips().get(i).setType("item");
        }

        System.out.println("tripsResult.getPendingTrips() " + String.valueOf(pendingResult.getPendingTrips().size()));

        SharedPreferences.Editor editor = prefs.getPreferences().edit();
        editor.putString("totaltripdetails", totalCount + "," + tripType);
        editor.apply();

        showTripCount();
        trips.addAll(pendingResult.getPendingTrips());
        hideLoading();
    }

}
