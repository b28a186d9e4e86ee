/*
 * Shows the signed-in user's saved wishlist as one tab of the home screen, or a login prompt when
 * no access token is stored. onCreateView inflates the layout once and reuses it, and
 * onViewCreated checks connectivity, applies the saved language, looks up the views and branches
 * on the token. With a token it wires the RecyclerView adapter and swipe-to-refresh, then calls
 * loadSavedWishlist. That method calls fetchWishlist, whose request is answered through
 * RequestCallback in onSuccess or onFailure. onSuccess stores the raw JSON in SQLite, parses it
 * with Gson into the list the adapter was built with, and runs one follow-up fetch when a cached
 * row existed. Offline states show a custom snackbar whose retry button re-checks the network.
 */
package com.telvovel.trioangle.travelling.tabs;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.facebook.FacebookSdk;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.adapter.SavedWishListAdapter;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.AppComponent;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.Header;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.wishlist.WishListData;
import com.telvovel.trioangle.model.wishlist.WishListResult;
import com.telvovel.trioangle.travelling.HomeActivity;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;
import com.telvovel.trioangle.util.SqLiteDb;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements ServiceListener so that the RequestCallback built in fetchWishlist can deliver the
 * server response to onSuccess and onFailure.
 */
public class SavedFragment extends Fragment implements ServiceListener {
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public TextView exploreText;
    public ImageView loaderImage;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Gson gson;
    public Snackbar snackbar;
    /**
     * Snapshot of connectivity, written only in onViewCreated and by the snackbar retry; the
     * swipe-refresh listener reads it without checking again.
     */
    public boolean isConnected;
    public WishListResult wishListResult;
    public ApiService apiService;
    public SqLiteDb sqLiteDb;
    public SavedWishListAdapter adapter;
    /**
     * Passed to the adapter at construction; onSuccess clears and refills this same list object
     * instead of assigning a new one, then notifies the adapter.
     */
    public ArrayList<WishListData> wishListData = new ArrayList<>();
    public LocalSharedPreferences sharedPreferences;
    /**
     * Set by loadSavedWishlist when a cached row exists and consumed by onSuccess, which clears it
     * before fetching again so that the second response ends the chain.
     */
    public boolean fetchPending = false;
    public View rootView;
    // Views shown when no token is available
    public View noTokenView;
    public TextView titleText, descriptionText;
    public Button loginButton;
    public ImageView noTokenImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppComponent appComponent = AppController.getAppComponent();
        apiService = appComponent.apiService();
        CommonMethods commonMethods = appComponent.commonMethods();
        gson = appComponent.gson();
        sqLiteDb = appComponent.sqLiteDb();
        // Reuse the already inflated view instead of inflating it again
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else {
            rootView = inflater.inflate(R.layout.activity_wish_list, container, false);
            // Binding happens only on first inflation, because the reused view is already bound.
            ButterKnife.bind(this, rootView);

        }
        return rootView;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A local that shadows the field; it becomes true at the first network in the CONNECTED
        // state and stays false if the context, the manager or the array is null.
        boolean isConnected = false;
        Context context = getActivity();
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] netInfoValues = connectivityManager.getAllNetworkInfo();
                if (netInfoValues != null)
                    for (int i = 0; i < netInfoValues.length; i++)
                        if (netInfoValues[i].getState() == NetworkInfo.State.CONNECTED) {
                            isConnected = true;
                            break;
                        }
            }
        }
        this.isConnected = isConnected;
        // Apply the saved language
        sharedPreferences = new LocalSharedPreferences(getActivity());
        sharedPreferences.getPreferences().getString("access_token", null);
        String languageCode = sharedPreferences.getPreferences().getString("languageCode",null);
        // A null or empty code falls back to "en"; updating the Resources configuration makes the
        // getString calls below return text in that locale.
        if(languageCode!=null&&!languageCode.equals(""))
        {
            final Locale myLocale = new Locale(languageCode);
            final Resources res = getResources();
            final DisplayMetrics dm = res.getDisplayMetrics();
            final Configuration conf = res.getConfiguration();
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);

        }
        else
        {
            final Locale myLocale = new Locale("en");
            final Resources res = getResources();
            final DisplayMetrics dm = res.getDisplayMetrics();
            final Configuration conf = res.getConfiguration();
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);
        }
        Log.e("SavedWishlist","SavedWishlist");
        // The loader starts hidden, and Glide loads the dot_loading drawable into it;
        // loadSavedWishlist makes it visible while a request runs.
        loaderImage = (ImageView) rootView.findViewById(R.id.saved_dot_loader);
        loaderImage.setVisibility(View.GONE);
        Glide.with(FacebookSdk.getApplicationContext())
                .load(R.drawable.dot_loading)
                .into(new DrawableImageViewTarget(loaderImage));
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeContainer);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.wishlist);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.savedempty);
        noTokenView = rootView.findViewById(R.id.viewNotoken);
        loginButton = (Button) rootView.findViewById(R.id.btnNoTokenLogin);
        exploreText = (TextView) rootView.findViewById(R.id.saved_explore);
        titleText = (TextView) rootView.findViewById(R.id.tvTitle);
        descriptionText = (TextView) rootView.findViewById(R.id.tvdescription);
        noTokenImage = (ImageView) rootView.findViewById(R.id.ivNoToken);
        //Going to login page
      
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getActivity()).goToWhichTab2(5, 0, 1);
            }
        });
        exploreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getActivity()).goToWhichTab2(1, 0, 0);
            }
        });

        // The layout_direction string resource set to "1" flips only the no-token block to
        // right-to-left; any other value keeps it left-to-right.
        if (getResources().getString(R.string.layout_direction).equalsIgnoreCase("1")) {
            ((LinearLayout) rootView.findViewById(R.id.lltNoToken)).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            ((LinearLayout) rootView.findViewById(R.id.lltNoToken)).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }


        // Set the token required content
        if (TextUtils.isEmpty(sharedPreferences.getPreferences().getString("access_token", null))) {
            sharedPreferences.getPreferences().edit().putString("lastPage", "saved").apply();
            noTokenView.setVisibility(View.VISIBLE);
            titleText.setText(getResources().getString(R.string.saved));
            loginButton.setText(getResources().getString(R.string.login));
            descriptionText.setText(getResources().getString(R.string.no_token_saved));
            noTokenImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.token_saved));

        } else {
            // With a token, "lastPage" is cleared and the list is set up before the first load.
            sharedPreferences.getPreferences().edit().putString("lastPage", "").apply();
            // Hide the login view
            noTokenView.setVisibility(View.GONE);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);

            Header header = new Header();
            header.setHeader("I'm header");
            adapter = new SavedWishListAdapter(header, getActivity(), getActivity(), wishListData);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);

            recyclerView.setNestedScrollingEnabled(false);

            // Clearing and redrawing first removes stale rows during the reload; offline, the
            // spinner is stopped by hand because no callback will arrive to stop it.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    adapter.wishListData.clear();
                    adapter.notifyDataSetChanged();
                    if (SavedFragment.this.isConnected)
                        loadSavedWishlist();
                    else {
                        swipeRefreshLayout.setRefreshing(false);
                        showNoInternetSnackbar();
                    }
                }
            });
            // Configure the refreshing colors

            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            if (isConnected) {
                loadSavedWishlist();
            } else {
                showNoInternetSnackbar();
            }
        }
    }

    /**
     * Builds an indefinite snackbar on top of emptyLayout whose default text is hidden and
     * replaced by an inflated custom view holding a retry button.
     */
    public void showNoInternetSnackbar() {
        snackbar = Snackbar.make(emptyLayout, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        layout.setBackgroundColor(getResources().getColor(R.color.background));
        TextView textView = (TextView) layout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);

        // Inflated with no parent; it is inserted at index 0 of the snackbar layout further down.
        View snackbarView = getLayoutInflater().inflate(R.layout.snackbar, null);

        RelativeLayout mainRelativeLayout = (RelativeLayout) snackbarView.findViewById(R.id
                .snackbar_background);
        mainRelativeLayout.setBackgroundColor(getResources().getColor(R.color.background));

        Button actionButton = (Button) snackbarView.findViewById(R.id.snackbar_action);
        actionButton.setText(getResources().getString(R.string.retry));
        actionButton.setTextColor(getResources().getColor(R.color.title_text_color));
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before re-checking, and it returns early if the fragment has been
                // detached, since there is then no context for the check.
                snackbar.dismiss();
                if (getActivity() == null)
                    return;
                boolean isConnected = false;
                Context context = getActivity();
                if (context != null) {
                    ConnectivityManager connectivityManager = (ConnectivityManager)
                            context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager != null) {
                        NetworkInfo[] netInfoValues = connectivityManager.getAllNetworkInfo();
                        if (netInfoValues != null)
                            for (int i = 0; i < netInfoValues.length; i++)
                                if (netInfoValues[i].getState() == NetworkInfo.State.CONNECTED) {
                                    isConnected = true;
                                    break;
                                }
                    }
                }
                SavedFragment.this.isConnected = isConnected;
                if (SavedFragment.this.isConnected) {
                    // Online, a load starts only if a token is stored; offline, a fresh snackbar
                    // is shown, so each failed retry replaces the old one.
                    if (sharedPreferences.getPreferences().getString("access_token", null) != null)
                        loadSavedWishlist();
                } else
                    showNoInternetSnackbar();
            }
        });

        TextView message = (TextView) snackbarView.findViewById(R.id.snackbar_text);

        // Reads the field, so the error text is set only while the last check found no connection.
        if (!isConnected)
            message.setText(getResources().getString(R.string.Interneterror));

        message.setTextColor(getResources().getColor(R.color.title_text_color));

        layout.addView(snackbarView, 0);

        // When HomeActivity's static bottom navigation exists, the snackbar is placed above it
        // rather than over it.
        if (HomeActivity.bottomNavigation != null)
            snackbar.setAnchorView(HomeActivity.bottomNavigation);

        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.background));
        snackbar.show();
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, String type) {
        // Stops the spinner on every response, whether or not it reports success.
        swipeRefreshLayout.setRefreshing(false);
        if (jsonResponse.isSuccess()) {
            // The raw JSON is stored under "savedWishlist" before parsing; loadSavedWishlist later
            // tests for this row.
            sqLiteDb.saveRecord("savedWishlist", jsonResponse.getStrResponse());
            String strResponse = jsonResponse.getStrResponse();
            this.wishListData.clear();
            wishListResult = gson.fromJson(strResponse, WishListResult.class);
            ArrayList<WishListData> wishListData = wishListResult.getWishListData();
            this.wishListData.addAll(wishListData);
            swipeRefreshLayout.setRefreshing(false);
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            loaderImage.setVisibility(View.GONE);

            // A cached copy existed, so fetch once more
            if (fetchPending) {
                fetchPending = false;
                fetchWishlist();
            }

        } else {
            // A failed response with an empty status message leaves every view as it was,
            // including the visible loader.
            if (!TextUtils.isEmpty(jsonResponse.getStatusMsg())) {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                loaderImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResponse, String type) {
        // Only the spinner is stopped here, so after a failure the list stays hidden and the
        // loader stays visible, as loadSavedWishlist left them.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Load saved wishlist from the server.
     * If a copy is cached in sqlite, the wishlist is fetched
     * a second time once the first response arrives.
     */
    public void loadSavedWishlist() {
        // Hides both the list and the empty state, so only the loader shows until onSuccess picks
        // which one to show.
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        // The cursor is used only to test whether a cached row exists, and it is closed at once;
        // both branches show the loader and fetch, and only the cached branch also sets
        // fetchPending.
        Cursor cursor = sqLiteDb.getRecord("savedWishlist");
        boolean hasCachedRow = cursor.moveToFirst();
        cursor.close();
        if (hasCachedRow) {
            fetchPending = true; // Fetch again once the first response has arrived
            try {
                loaderImage.setVisibility(View.VISIBLE);
                fetchWishlist();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loaderImage.setVisibility(View.VISIBLE);
            fetchWishlist();
        }
    }

    /**
     * Helper function that fetches the Wishlist from the server
     */
    public final void fetchWishlist() {
        // Sends the stored access token, which can be null, and RequestCallback routes the result
        // back to this fragment's onSuccess or onFailure.
        apiService.getWishlist(sharedPreferences.getPreferences().getString("access_token", null)).enqueue(new RequestCallback(SavedFragment.this));
    }



    @Override
    public void onResume() {
        // Each time the fragment resumes it asks HomeActivity to select tab index 2, which keeps
        // the bottom navigation in step with it.
        super.onResume();
        ((HomeActivity) getActivity()).selectTab(2);
    }
}
