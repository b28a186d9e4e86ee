/*
 * Shows the rooms saved in one wishlist and lets the user rename that wishlist; the wishlist's id,
 * name and room count are read from shared preferences. On creation the fragment checks
 * connectivity. If online, loadWishlist either shows a cached JSON response from SqLiteDb or
 * fetches the list page by page through ApiService; if offline, a retry snackbar appears. Replies
 * reach onSuccess and are routed by request code: 115 parses and displays the list through
 * populateWishlist, and 116 (rename) reopens HomeActivity. The fromCache and shouldCacheResponse
 * flags make a cached first page trigger one fresh network fetch, and that fetch's result is saved
 * back to the cache.
 */
package com.telvovel.trioangle.travelling;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.adapter.WishlistDetailAdapter;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.WishListDetailsModel;
import com.telvovel.trioangle.model.WishlistDetail;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;
import com.telvovel.trioangle.util.SqLiteDb;

import app.prefs.CommonUtils;
import app.travel.listeners.WishlistLoadMoreListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Implements ServiceListener so that each RequestCallback created here reports its reply to
 * onSuccess or onFailure.
 */
public class WishlistHomeFragment extends Fragment implements ServiceListener {
    public View rootView;
    public ArrayList<WishlistDetail> items = new ArrayList<>();
    public RecyclerView roomListView;
    public WishlistDetailAdapter adapter;
    /**
     * Page number sent with each list request; 1 means the first page.
     */
    public int page = 1;
    /**
     * Page count parsed from the last response; 1 together with page 1 makes populateWishlist
     * replace the list instead of appending to it.
     */
    public int totalPage = 1;
    public TextView availableHomeText;
    public String wishlistId, newName, wishlistName;
    public LocalSharedPreferences prefs;
    public Dialog_loading loadingDialog;
    public TextView emptyText;
    public TextView titleText;
    public LinearLayout emptyLayout, subEmptyLayout;
    public ImageView dotLoader;
    public NestedScrollView scrollMain;
    /**
     * A wishlistDelete of 1 or 2 makes loadWishlist skip the cache and go straight to the network;
     * openHomeTab stores 2 after a rename.
     */
    public int wishlistDelete, wishlistCountRoom;
    public CommonMethods commonMethods;
    public Gson gson;
    public SqLiteDb db;
    /**
     * fromCache is true while the shown data came from SqLiteDb. shouldCacheResponse decides
     * whether the next 115 reply is saved; together they drive the single refresh after a cache
     * hit.
     */
    public boolean fromCache = false;
    public boolean isRefresh = false;
    public boolean shouldCacheResponse = true;
    public Snackbar snackbar;
    public boolean isOnline;
    public ApiService apiService;
    public AlertDialog dialog;

    public WishlistHomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_wishlist_home, container, false);

        ButterKnife.bind(getActivity());
        // Dependencies come from the application's component providers rather than being created
        // here.
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        apiService = appComponent.apiServiceProvider.get();
        db = appComponent.sqLiteDbProvider.get();
        commonMethods = appComponent.commonMethodsProvider.get();
        gson = appComponent.gsonProvider.get();


        roomListView = (RecyclerView) rootView.findViewById(R.id.wishlist_roomlistView);
        scrollMain = (NestedScrollView) rootView.findViewById(R.id.scrollMain);
        prefs = new LocalSharedPreferences(getContext());
        emptyText = (TextView) rootView.findViewById(R.id.nothing);

        loadingDialog = new Dialog_loading(getContext());
        loadingDialog.setCancelable(false);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        prefs.getPreferences().getString("access_token", null);
        // The id selects which wishlist to fetch. The name and room count also make up the cache
        // key used in loadWishlist and onSuccess.
        wishlistId = prefs.getPreferences().getString("wishlistid", null);
        wishlistDelete = prefs.getPreferences().getInt("wishlistdelete", 0);
        wishlistCountRoom = prefs.getPreferences().getInt("wishlistcountroom", 0);
        wishlistName = prefs.getPreferences().getString("wishlistname", null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setReverseLayout(false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        roomListView.setLayoutManager(layoutManager);


        // The adapter is given the same items list, so populateWishlist changes this list directly
        // and then calls adapter.notifyDataChanged.
        adapter = new WishlistDetailAdapter(CommonUtils.wrapHeader("I'm header"), getActivity(), getContext(), items, scrollMain);
        roomListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // The load-more listener receives this fragment so it can work with its paging state.
        adapter.loadMoreListener = new WishlistLoadMoreListener(WishlistHomeFragment.this);


        emptyLayout = (LinearLayout) rootView.findViewById(R.id.wishlist_empty);
        subEmptyLayout = (LinearLayout) rootView.findViewById(R.id.wishlist_subempty);
        dotLoader = (ImageView) rootView.findViewById(R.id.wishlist_dot_loader);
        availableHomeText = (TextView) rootView.findViewById(R.id.wishlist_availablehome);
        dotLoader.setVisibility(View.GONE);
        // The animated dot loader is loaded into its hidden ImageView once here; populateWishlist
        // only toggles its visibility.
        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(dotLoader);
        Glide.with(getContext())
                .load(R.drawable.dot_loading)
                .into(imageViewTarget);

        titleText = (TextView) rootView.findViewById(R.id.wishlist_title);

        String wishlistname = prefs.getPreferences().getString("wishlistname", null);
        titleText.setText(wishlistname);
        // Tapping the title opens an edit dialog prefilled with the stored wishlist name;
        // confirming sends a rename request.
        titleText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final EditText text = new EditText(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(10, 0, 10, 0);
                params.setMarginStart(20);
                text.setLayoutParams(params);
                text.getBackground().setColorFilter(getActivity().getResources().getColor(R.color.guestButton), PorterDuff.Mode.SRC_ATOP);
                text.setText(prefs.getPreferences().getString("wishlistname", null));

                dialog = new AlertDialog.Builder(getActivity()).create();
                dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.white_background));
                dialog.setTitle(getActivity().getString(R.string.wish_list));
                dialog.setCancelable(true);
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getActivity().getString(R.string.ok_val), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The raw text is kept in wishlistName so the readable name can be stored
                        // later. newName is URL-encoded and its '+' signs turned back into spaces
                        // before sending. Example: "Beach trip" encodes to "Beach+trip" and is
                        // sent as "Beach trip", while "a&b" is sent as "a%26b".
                        newName = text.getText().toString();
                        CommonUtils.printAppended(CommonUtils.newBuilder("newListName"), newName, System.out);
                        prefs.getPreferences().getString("access_token", null);
                        wishlistId = prefs.getPreferences().getString("wishlistid", null);
                        wishlistName = newName;
                        try {
                            newName = URLEncoder.encode(newName, "UTF-8").replace("+", " ");
                            System.out.println("replaced newlistname" + newName);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        System.out.println("ediwishlistapi");
                        // Request code 116 routes the reply to the rename branch of onSuccess.
                        apiService.editWishListName(prefs.getPreferences().getString("access_token", null), wishlistId, newName).enqueue(new RequestCallback(116,WishlistHomeFragment.this));

                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getActivity().getString(R.string.cancel_val), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismisses through the field, which holds the same dialog as this
                        // callback's parameter.
                        WishlistHomeFragment.this.dialog.dismiss();
                    }
                });
                // Button colours are set in onShow because the dialog's buttons are only available
                // once show has created them.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {

                        WishlistHomeFragment.this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getActivity().getResources().getColor(R.color.guestButton));
                        WishlistHomeFragment.this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getActivity().getResources().getColor(R.color.guestButton));
                    }
                });
                dialog.setView(text);
                dialog.show();
            }
        });


        // Counts the device as online if any network reports the CONNECTED state. If there is no
        // context, no ConnectivityManager or no network info, it stays offline.
        boolean connected = false;
        Context context1 = getContext();
        if (context1 != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context1.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null)
                    for (int i = 0; i < info.length; i++)
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            connected = true;
                            break;
                        }
            }
        }

        isOnline = connected;
        if (isOnline) {

            loadWishlist();

        } else {
            showRetrySnackbar();
        }

        return rootView;
    }

    /**
     * Runs after a successful rename. It stores the new name, restarts HomeActivity on the
     * wishlist tab without animation and with activities above it cleared, then finishes the
     * current activity.
     */
    public void openHomeTab() {

        try {
            newName = URLEncoder.encode(newName, "UTF-8").replace("+", " ");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        newName = newName.replace("+", " ");

        // Storing 2 makes the next loadWishlist bypass the cache and fetch from the network.
        CommonUtils.savePreferenceInt(prefs, "wishlistdelete", 2);
        prefs.getPreferences().edit().putString("wishlistname", wishlistName).apply();

        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.putExtra("tabsaved", 1);
        getActivity().overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * Shows the empty placeholder while loading. A wishlistDelete of 1 or 2 forces a network
     * fetch; otherwise a cached response is tried first and the network is used only when the
     * cache has no row.
     */
    public void loadWishlist() {
        emptyLayout.setVisibility(View.VISIBLE);
        subEmptyLayout.setVisibility(View.GONE);

        if (wishlistDelete == 1 || wishlistDelete == 2) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            fetchWishlist();
        } else {

            // The key combines the "homeWishlist" prefix, the room count and the name. onSuccess
            // builds the same key when saving, so a changed name or count misses the earlier
            // entry.
            String tag = CommonUtils.newBuilder("homeWishlist").append(wishlistCountRoom).append(wishlistName).toString();
            Cursor cursor = db.getCachedResponse(tag);
            String resp;
            // On a cache hit, fromCache is set before parsing so that populateWishlist follows the
            // cached data with a network refresh.
            if (cursor.moveToFirst()) {
                fromCache = true;
                try {
                    resp = cursor.getString(0);
                    populateWishlist(resp, true);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                fetchWishlist();
            }
            // The cursor is closed on both paths, after any cached data has been handled.
            cursor.close();
        }

    }

    /**
     * Page 1 fetched without cached data is marked for caching. Any later page is never cached. A
     * page 1 request made while fromCache is still true leaves the flag unchanged.
     */
    public void fetchWishlist() {
        if (page == 1 && !fromCache) {
            shouldCacheResponse = true;
        } else if (page > 1) {
            shouldCacheResponse = false;
        }
        // Request code 115 routes the reply to the list branch of onSuccess.
        apiService.getSelectedWishlist(prefs.getPreferences().getString("access_token", null), wishlistId, String.valueOf(page)).enqueue(new RequestCallback(115,this));
    }

    /**
     * Parses one page of wishlist JSON into the shared items list and updates the screen.
     * fromResume is true for cached data, which can trigger a refresh; it is false for network
     * replies, which clear the adapter's loading flag instead.
     */
    public void populateWishlist(String response, boolean fromResume) {
        try {
            WishListDetailsModel wishListDetailsModel = gson.fromJson(response, WishListDetailsModel.class);
            // A non-numeric total page count throws here, and the catch below then shows the empty
            // state.
            totalPage = Integer.parseInt(wishListDetailsModel.getTotalPage());
            // Drops the adapter's "load" placeholder rows before new rows are added.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getType().equals("load")) {
                    items.remove(i);
                }
            }
            // Each new row is tagged "item" so the adapter treats it as a room and not as a
            // placeholder.
            for (int i = 0; i < wishListDetailsModel.getWishlistDetails().size(); i++) {
                wishListDetailsModel.getWishlistDetails().get(i).setType("item");
            }
            // A single-page result or a first page replaces the list. Later pages are appended.
            if (totalPage == 1 || page == 1) {
                items.clear();
            }
            items.addAll(wishListDetailsModel.getWishlistDetails());

            // The current row count is stored under WishListHomeCount for other screens to read.
            prefs.getPreferences().edit().putString("WishListHomeCount", Integer.toString(items.size())).apply();
            // Uses the plural string only for more than one row. Zero or one row gives the
            // singular form, for example "0 " followed by the availablehome text.
            if (items.size() > 1)
                availableHomeText.setText(String.format("%d %s", items.size(), getResources().getString(R.string.availablehomes)));
            else
                availableHomeText.setText(String.format("%d %s", items.size(), getResources().getString(R.string.availablehome)));
            if (items.size() > 0) {
                // Each pass overwrites the currency preferences, so the last row's currency
                // remains. For example, code USD with symbol $ is stored as "USD ($)".
                // Html.fromHtml turns HTML entities in the symbol into plain characters.
                for (int i = 0; i < items.size(); i++) {
                    String roomNameText = items.get(i).getRoomName();
                    String imagethumb = items.get(i).getRoomThumbImage();
                    String currencysymbol = Html.fromHtml(items.get(i).getCurrencySymbol()).toString();
                    prefs.getPreferences().edit().putString("currencysymbol", currencysymbol).apply();
                    String currency = items.get(i).getCurrencyCode() + " (" + currencysymbol + ")";
                    prefs.getPreferences().edit().putString("currency", currency).apply();
                    String currencycode = items.get(i).getCurrencyCode();
                    prefs.getPreferences().edit().putString("currencycode", currencycode).apply();

                    emptyLayout.setVisibility(View.GONE);
                    subEmptyLayout.setVisibility(View.GONE);
                    dotLoader.setVisibility(View.GONE);
                    roomListView.setVisibility(View.VISIBLE);
                    scrollMain.setVisibility(View.VISIBLE);

                    // The refresh check runs on each pass, but it clears both flags on the first
                    // pass, so fetchWishlist is called at most once.
                    adapter.notifyDataChanged();
                    if (fromResume) {
                        if (fromCache && shouldCacheResponse) {
                            shouldCacheResponse = false;
                            fromCache = false;
                            fetchWishlist();
                        }

                    } else {
                        adapter.isLoading = false;
                    }

                }
            } else {
                // An empty page hides the list and shows both empty layouts.
                emptyLayout.setVisibility(View.VISIBLE);
                subEmptyLayout.setVisibility(View.VISIBLE);
                dotLoader.setVisibility(View.GONE);
                roomListView.setVisibility(View.GONE);
                scrollMain.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure while parsing or binding falls back to the same empty state.
            e.printStackTrace();
            emptyLayout.setVisibility(View.VISIBLE);
            subEmptyLayout.setVisibility(View.VISIBLE);
            dotLoader.setVisibility(View.GONE);
            roomListView.setVisibility(View.GONE);
            scrollMain.setVisibility(View.GONE);
        }

        // Also reached when the cached data was empty or failed to parse, so the fresh network
        // fetch still happens in those cases.
        if (fromCache && shouldCacheResponse) {
            shouldCacheResponse = false;
            fromCache = false;
            fetchWishlist();
        }
    }

    /**
     * Shows an indefinite snackbar whose default text is hidden and replaced by an inflated custom
     * layout with a retry button. The layout is inserted at index 0 of the snackbar view.
     */
    public void showRetrySnackbar() {

        snackbar = Snackbar.make(rootView.findViewById(R.id.rlt_whole), "", Snackbar.LENGTH_INDEFINITE);

        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setBackgroundColor(getResources().getColor(R.color.background));
        TextView textView = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        View snackview = getActivity().getLayoutInflater().inflate(R.layout.snackbar, null);
        RelativeLayout backgroundLayout = (RelativeLayout) snackview.findViewById(R.id.snackbar_background);
        backgroundLayout.setBackgroundColor(getResources().getColor(R.color.background));
        Button btnRetry = (Button) snackview.findViewById(R.id.snackbar_action);
        btnRetry.setText(getResources().getString(R.string.retry));
        btnRetry.setTextColor(getResources().getColor(R.color.title_text_color));
        btnRetry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                snackbar.dismiss();

                // Stops if the fragment is no longer attached, because the connectivity check
                // below needs a context.
                if (getActivity() == null) {
                    return;
                }

                // Rechecks connectivity the same way onCreateView does. If still offline, a new
                // snackbar is shown; otherwise only isOnline is updated here.
                boolean connected = false;
                Context context = getContext();
                if (context != null) {
                    ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivity != null) {
                        NetworkInfo[] info = connectivity.getAllNetworkInfo();
                        if (info != null)
                            for (int i = 0; i < info.length; i++)
                                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                                    connected = true;
                                    break;
                                }

                    }
                }
                isOnline = connected;

                if (!isOnline) {
                    showRetrySnackbar();
                }
            }
        });

        TextView tv = (TextView) snackview.findViewById(R.id.snackbar_text);

        // The error text and retry button are set only while isOnline is false.
        if (!isOnline) {
            tv.setText(getResources().getString(R.string.Interneterror));
            btnRetry.setVisibility(View.VISIBLE);

        }
        tv.setTextColor(getResources().getColor(R.color.title_text_color));
        snackbarLayout.addView(snackview, 0);

        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.background));
        snackbar.show();
    }


    /**
     * Success Method
     **/
    @Override
    public void onSuccess(JsonResponse jsonResp, String message) {
        // Closes the loading dialog before handling the reply. Dismiss failures are caught so they
        // cannot stop the reply from being processed.
        try {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An offline reply shows the network failure message only when message is non-empty. It
        // returns before the request code is read.
        if (!jsonResp.isOnline()) {
            if (!TextUtils.isEmpty(message)) {
                commonMethods.showMessage(getResources().getString(R.string.network_failure), "", false, 2, emptyText, getResources(), getActivity());
            }
            return;
        }
        int code = jsonResp.getRequestCode();
        switch (code) {
            case 115:
                if (jsonResp.isSuccess()) {
                    // shouldCacheResponse, set in fetchWishlist, limits saving to first-page
                    // replies.
                    if (shouldCacheResponse) {
                        db.saveCachedResponse(CommonUtils.newBuilder("homeWishlist").append(wishlistCountRoom).append(wishlistName).toString(), jsonResp.getStrResponse());
                    }
                    // Passing false means no further refresh is triggered and the adapter's
                    // loading flag is reset.
                    populateWishlist(jsonResp.getStrResponse(), false);
                } else {
                    // A failure is shown, and the list switched to the empty state, only when the
                    // server sent a status message.
                    if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        commonMethods.showMessage(jsonResp.getStatusMsg(), "", false, 2, emptyText, getResources(), getActivity());

                        emptyLayout.setVisibility(View.VISIBLE);
                        subEmptyLayout.setVisibility(View.VISIBLE);
                        dotLoader.setVisibility(View.GONE);
                        roomListView.setVisibility(View.GONE);
                        scrollMain.setVisibility(View.GONE);

                    }
                }
                break;
            case 116:
                if (jsonResp.isSuccess()) {
                    // A successful rename restarts the home screen with the new name stored.
                    openHomeTab();

                } else {
                    if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                }
                break;

        }

    }

    /**
     * Failure Method
     **/
    @Override
    public void onFailure(JsonResponse jsonResp, String message) {
        // Closes the loading dialog and shows the reply's status message for any failed request,
        // whatever its request code.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        commonMethods.showMessage(jsonResp.getStatusMsg(), "", false, 2, emptyText, getResources(), getActivity());
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
