/*
 * Shows the signed-in user's trip categories and their counts in a two-column grid, or a login
 * prompt when no access token is stored. onCreateView pulls the API, Gson and SQLite helpers from
 * the app component and reuses one root view, and onViewCreated then picks the token or no-token
 * layout. loadTrips first renders the trip-type JSON cached in SQLite and then asks the API for a
 * fresh copy; the fragment passes itself as the listener, and onSuccess caches and renders the
 * reply while onFailure shows the empty layout. The pendingReload flag ties one cached render to
 * exactly one network refresh, and onResume reloads again when the "totaltripdetails" preference
 * starts with "0".
 */
package com.telvovel.trioangle.travelling.tabs;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.util.Executors;
import com.facebook.FacebookSdk;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.adapter.TripTypeListAdapter;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.tripsModel.TripType;
import com.telvovel.trioangle.model.tripsModel.TripsResult;
import com.telvovel.trioangle.travelling.HomeActivity;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.ConnectionDetector;
import com.telvovel.trioangle.util.RequestCallback;
import com.telvovel.trioangle.util.SqLiteDb;

import app.prefs.CommonUtils;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class TripsFragment extends Fragment implements ServiceListener {
    public CommonMethods commonMethods;
    public View rootView;
    public RecyclerView tripsList;
    public TripTypeListAdapter tripsAdapter;
    /**
     * The adapter holds this same list object, so showTripTypes clears and refills it in place
     * rather than replacing it; assigning a new list would leave the grid showing stale rows.
     */
    public ArrayList<TripType> tripTypes = new ArrayList<>();
    public RelativeLayout emptyLayout, listLayout;
    public ApiService apiService;

    public TripsResult tripsResult;
    public String[] tripTypeTexts;
    public String[] tripCounts;

    public LocalSharedPreferences localPreferences;

    public Button exploreButton, loginButton;
    public ImageView loaderImage, noTokenImage;

    public Gson gson;

    public boolean isConnected;
    public Snackbar snackbar;

    public TextView titleText, descriptionText;
    public View noTokenView;
    public EditText editText;

    public SqLiteDb sqLiteDb;
    /**
     * Set true only when a cached response is about to be rendered, and cleared just before the
     * follow-up request, so each cached render triggers at most one network call and onSuccess's
     * own render triggers none.
     */
    public boolean pendingReload = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Casting to the concrete generated component lets the providers be read directly; any
        // other component type would throw ClassCastException here.
        DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        apiService = appComponent.apiServiceProvider.get();
        commonMethods = appComponent.commonMethodsProvider.get();
        gson = appComponent.gsonProvider.get();
        sqLiteDb = appComponent.sqLiteDbProvider.get();
        // The root view outlives view recreation: on later calls it is detached from its old
        // parent, because a view can have only one parent and adding it again would throw, and
        // ButterKnife binding happens only on first inflation.
        if (rootView != null) {
            final ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.trips_tab, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        isConnected = getNetworkState().isConnectingToInternet();
            String tripDetails = null;

            // A NullPointerException while reading the preference is caught and leaves tripDetails
            // null, which skips the reload below.
            try{tripDetails = localPreferences.getPreferences().getString("totaltripdetails", null);

            }catch (NullPointerException e)
            {e.printStackTrace();}

        if(isConnected) {

            CommonUtils.printTwoStrings("Total Trips adapter",tripDetails,System.out);

            if (tripDetails != null && !TextUtils.isEmpty(tripDetails)) {
                String[] tripDetailsSplit = tripDetails.split(",");


                // Only a first comma-separated field of "0" forces a reload, e.g. "0,5" splits to
                // ["0","5"]. The value is rewritten to "2," (splitting to ["2"]) before loading,
                // so later resumes do not reload again until "0" is stored once more.
                if (tripDetailsSplit[0].equals("0")) {

                    SharedPreferences.Editor preferencesEditor = localPreferences.getPreferences().edit();
                    preferencesEditor.putString("totaltripdetails", "2,");
                    preferencesEditor.apply();
                    loadTrips();
                }
            }
        }else{
            showErrorSnackbar();
        }
        ((HomeActivity)getActivity()).selectTab(3);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isConnected = getNetworkState().isConnectingToInternet();

        localPreferences = new LocalSharedPreferences(getActivity());

        String access_token = localPreferences.getPreferences().getString("access_token" , null);
        noTokenView = rootView.findViewById(R.id.viewNotoken);
        loginButton = (Button) rootView.findViewById(R.id.btnNoTokenLogin);

        titleText = (TextView) rootView.findViewById(R.id.tvTitle);
        descriptionText = (TextView) rootView.findViewById(R.id.tvdescription);

        noTokenImage = (ImageView) rootView.findViewById(R.id.ivNoToken);
        editText = (EditText) rootView.findViewById(R.id.edt);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getActivity()).goToWhichTab2(5, 0, 1);
            }
        });

        // With a stored token, lastPage is cleared and the trip grid is set up; without one,
        // lastPage is set to "trips" and only the no-token prompt is filled in.
        if(!CommonUtils.isPreferenceEmpty(localPreferences,"access_token",null)){
            CommonUtils.savePreferenceString(localPreferences,"lastPage","");

            noTokenView.setVisibility(View.GONE);
            ImageView tripgifImageView = (ImageView) rootView.findViewById(R.id.tripgifImageView);
            // Loading through the application context ties these animated drawables to the
            // application's lifetime rather than to this fragment.
            RequestBuilder<Drawable> gifBuilder = Glide.with(FacebookSdk.getApplicationContext()).load(R.drawable.anim_trips);
            Executor mainExecutor = Executors.mainThreadExecutor();
            gifBuilder.into(new DrawableImageViewTarget(tripgifImageView));

            loaderImage = (ImageView)rootView.findViewById( R.id.trips_dot_loader);

            RequestBuilder<Drawable> loaderBuilder = Glide.with(FacebookSdk.getApplicationContext()).load(R.drawable.dot_loading);
            loaderBuilder.into(new DrawableImageViewTarget(loaderImage));

            exploreButton = (Button)rootView.findViewById(R.id.trips_start_explore);
            exploreButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    ((HomeActivity) getActivity()).goToWhichTab2(1, 0, 0);
                }
            });

            emptyLayout = (RelativeLayout)rootView.findViewById( R.id.emptytrips);
            listLayout = (RelativeLayout)rootView.findViewById( R.id.listtrips);
            RelativeLayout main_layout = (RelativeLayout)rootView.findViewById( R.id.activity_main);

            tripsList = (RecyclerView)rootView.findViewById( R.id.tripslist);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            tripsList.setLayoutManager(mLayoutManager);
            // Zero dp converts to zero pixels, so the decoration below adds no gaps; raising this
            // value widens every offset it computes.
            int spcaing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            tripsList.addItemDecoration(new GridSpacingItemDecoration(2, spcaing, true));
            tripsList.setItemAnimator(new DefaultItemAnimator());
            tripsAdapter = new TripTypeListAdapter(getActivity(), tripTypes);
            tripsList.setAdapter(tripsAdapter);
            // Start state: loader showing and both result layouts hidden until showTripTypes,
            // onFailure or onSuccess switches them.
            loaderImage.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.GONE);

            //Trips List
            if(isConnected)
                loadTrips();
            else
                showErrorSnackbar();
        }else{
            CommonUtils.savePreferenceString(localPreferences,"lastPage","trips");

            noTokenView.setVisibility(View.VISIBLE);
            titleText.setText(getResources().getString(R.string.trips));
            descriptionText.setText(getResources().getString(R.string.no_token_trips));
            noTokenImage.setImageDrawable(getResources().getDrawable(R.drawable.token_trips));
        }
    }

    /**
     * The constructor keeps only spacing; the column count of 2 is fixed inside getItemOffsets, so
     * it must match the GridLayoutManager span set above.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        /**
         * @param spacing   item padding
         */
        public GridSpacingItemDecoration(int spanCount, int spacing, boolean include) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            // Column is the position's remainder by 2, e.g. position 5 gives column 1 (right-hand
            // cell).
            int position = holder != null ? holder.getAbsoluteAdapterPosition() : -1; // item position
            int column = position % 2; // item column


            // Splits the gap so edges and gutters match: with spacing 10, column 0 gets left 10
            // and right 5, column 1 gets left 5 and right 10, so neighbours are 5+5=10 apart.
            outRect.left = spacing - column * spacing / 2;
            outRect.right = (column + 1) * spacing / 2;

            // Positions 0 and 1 form the first row, so only they receive top spacing; rows below
            // rely on the previous row's bottom spacing.
            if (position < 2)  // top edge
                outRect.top = spacing;

            outRect.bottom = spacing; // item bottom
        }

    }

    /**
     * A new detector is built on each call, so every connectivity check reads the current state.
     */
    public ConnectionDetector getNetworkState(){
        return new ConnectionDetector(getActivity());
    }


    public void loadTrips()
    {
        loaderImage.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.GONE);

        // The cached response is stored under the key "tripTypes" by onSuccess, and its JSON is
        // read from the first column.
        Cursor cursor = sqLiteDb.getSavedResponse("tripTypes");
        if (cursor.moveToFirst()) {
            // The flag is raised before rendering so showTripTypes follows the cached data with a
            // network refresh; if parsing or rendering throws first, the catch clears the flag and
            // makes that request itself.
            pendingReload = true;
            try{
                showTripTypes(cursor.getString(0));
            }catch (Exception e){
                e.printStackTrace();
                if(pendingReload){
                    pendingReload = false;
                    requestTripTypes();
                }
            }
        }else{
            requestTripTypes();
        }
        // Reached in both branches because the catch swallows rendering errors, so the cursor is
        // always released.
        cursor.close();
    }
    public final void requestTripTypes()
    {
        // The call is enqueued asynchronously with the stored token; its outcome returns through
        // this fragment's onSuccess or onFailure.
        apiService.tripsType(localPreferences.getPreferences().getString("access_token" , null)).enqueue(new RequestCallback(this));
    }
    public void showTripTypes(String strResponse){

        // Names and counts are paired by index, e.g. texts ["Upcoming","Past"] with counts
        // ["1","3"] yield two items; the counts array must be at least as long as the texts array
        // or the loop throws ArrayIndexOutOfBoundsException.
        tripsResult = gson.fromJson(strResponse, TripsResult.class);

        tripTypes.clear();

        tripTypeTexts = tripsResult.getTripsTypeText();
        tripCounts = tripsResult.getTripsCount();

        for (int pos = 0; pos < tripTypeTexts.length; pos++) {
            TripType orderItem = new TripType();
            orderItem.setTripsType(tripTypeTexts[pos]);
            orderItem.setTripsCount(tripCounts[pos]);
            tripTypes.add(orderItem);
        }

        // The adapter is notified only after the list is fully rebuilt, then the loader gives way
        // to the grid.
        tripsAdapter.notifyDataSetChanged();
        loaderImage.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
        // This branch fires only for a cached render; when called from onSuccess the flag is
        // already false, so a network reply never causes another request.
        if(pendingReload){
            pendingReload = false;
            requestTripTypes();
        }
    }

    public void showErrorSnackbar()
    {
        // The snackbar's own text is hidden and a custom inflated view is inserted at index 0 to
        // display the message and retry button.
        snackbar = Snackbar.make(rootView.findViewById(R.id.activity_main), "", Snackbar.LENGTH_SHORT);

        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        layout.setBackgroundColor(getResources().getColor(R.color.white));
        TextView textView = (TextView) layout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        LayoutInflater mInflater = getLayoutInflater();
        View snackView = mInflater.inflate(R.layout.snackbar, null);
        RelativeLayout rellay = (RelativeLayout) snackView.findViewById(R.id.snackbar_background);
        rellay.setBackgroundColor(getResources().getColor(R.color.white));
        Button reloadButton = (Button) snackView.findViewById(R.id.snackbar_action);
        reloadButton.setText(getResources().getString(R.string.retry));
        TextView textViewTop = (TextView) snackView.findViewById(R.id.snackbar_text);
        reloadButton.setTextColor(getResources().getColor(R.color.title_text_color));
        reloadButton.setVisibility(View.GONE);

        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying rechecks connectivity; when online it reloads only if a token is
                // stored, and when still offline it shows this snackbar again.
                snackbar.dismiss();
                if (getActivity() != null) {
                    isConnected = getNetworkState().isConnectingToInternet();
                    if(isConnected){
                        String token = localPreferences.getPreferences().getString("access_token", null);

                        if (token != null)
                            loadTrips();
                    }else{
                        showErrorSnackbar();
                    }
                } else {
                    return;
                }
            }
        });

        // The network-failure text is set only when offline; otherwise the message area stays at
        // the layout's own text.
        if (!isConnected)
            textViewTop.setText(getResources().getString(R.string.network_failure));
        textViewTop.setTextColor(getResources().getColor(R.color.red));
        layout.addView(snackView, 0);
        // Anchoring to the activity's static bottom navigation, when set, keeps the snackbar above
        // the tab bar.
        BottomNavigationView bottomNavigation = HomeActivity.bottomNavigation;
        if(bottomNavigation!=null)
            snackbar.setAnchorView(bottomNavigation);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.white));
        snackbar.show();
    }

    @Override
    public void onFailure(JsonResponse resp, String strResponse) {
        // Any failed request ends loading and shows the empty layout; a snackbar message is added
        // only when the response carries a non-empty status message.
        loaderImage.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        listLayout.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(resp.getStatusMsg())) {
            commonMethods.showSnackbarMessage(resp.getStatusMsg(), "", false, 2, editText, editText, getResources(), getActivity());
        }

    }

    @Override
    public void onSuccess(JsonResponse resp, String strResponse) {
        if(resp.isSuccess())
        {
            // The raw response is cached before rendering, so the next loadTrips can show it
            // immediately even offline.
            sqLiteDb.saveResponse("tripTypes", resp.getStrResponse());
            showTripTypes(resp.getStrResponse());
        }
        else
        {
            // An unsuccessful reply switches to the empty layout only when it has a status
            // message; with an empty message the loader stays visible.
            if (!TextUtils.isEmpty(resp.getStatusMsg())) {
                loaderImage.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
            }
        }
    }
}
