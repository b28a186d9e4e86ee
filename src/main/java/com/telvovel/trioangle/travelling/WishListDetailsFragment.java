/*
 * Shows one wishlist, identified by the id, name and privacy held in shared preferences, and lets
 * the user rename it, flip its privacy or delete it. onViewCreated reads those preferences, finds
 * the views, routes clicks to onClick and checks connectivity once. Rename, privacy and delete go
 * out as Retrofit calls wrapped in RequestCallback with codes 116 or 117. onSuccess dispatches on
 * that code, so the stored name, privacy and delete flag change only after a successful reply.
 * Code 115 is handled as a room-list reply that fills roomModels.
 */
package com.telvovel.trioangle.travelling;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.util.Executors;
import com.facebook.FacebookSdk;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.Telvovel_model;
import com.telvovel.trioangle.model.WishListDetailsModel;
import com.telvovel.trioangle.model.WishlistDetail;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Acts both as the click listener for its header views and as the ServiceListener that receives
 * the replies of the RequestCallbacks it creates.
 */
public class WishListDetailsFragment extends Fragment implements View.OnClickListener, ServiceListener {
    /**
     * Chooses what updateWishlist sends and whether showPrivacyMessage touches privacy: true means
     * a privacy flip, false a rename. Each caller sets it just before calling updateWishlist, and
     * it stays set until the reply is handled.
     */
    public boolean privacyToggle = false;
    /**
     * Filled by ButterKnife when onCreateView binds the inflated layout; onViewCreated uses it, so
     * binding has to happen first.
     */
    @BindView(R.id.nsv_main)
    public NestedScrollView nsvMain;
    public ImageView closeButton,menuButton,filterButton,loaderView;
    public TextView wishlistNameView,exploreView;
    /**
     * Created in onViewCreated and shown by DeleteConfirmListener; onSuccess and onFailure dismiss
     * it if it is showing.
     */
    public Dialog_loading loadingDialog;
    public LocalSharedPreferences preferences;
    public View rootView;
    public LinearLayout emptyLayout,subEmptyLayout;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * wishlistPrivacy is compared with "0" and "1". editedName first holds the typed name and is
     * then replaced by its encoded form in updateWishlist.
     */
    public String wishlistId,wishlistName,wishlistPrivacy,editedName;
    public AlertDialog nameDialog;
    /**
     * Created empty in onViewCreated and appended to only by a successful 115 reply, one model per
     * room.
     */
    public List<Telvovel_model> roomModels;
    //Dependency Injections
    public Gson gson;
    public ApiService apiService;
    public CommonMethods commonMethods;
    /**
     * Snapshot taken once in onViewCreated; the menu actions consult it and do not check the
     * network again.
     */
    public boolean networkAvailable;
    // Change wishlist privacy or name of wishlist on server
    public void updateWishlist() {
        preferences.getPreferences().getString("access_token", null);
        // Id and privacy are reread from preferences on every call. A privacy flip therefore
        // inverts the value left by the last successful reply. The stored privacy must not be null
        // here, because equals is called on it.
        wishlistId=preferences.getPreferences().getString("wishlistid",null);
        wishlistPrivacy=preferences.getPreferences().getString("wishlistprivacy",null);
        Call<ResponseBody> call;
        if (privacyToggle) {
            String newPrivacy;
            // Example: stored "0" sends "1"; any other stored value, including "1", sends "0".
            if (wishlistPrivacy.equals("0"))
                newPrivacy="1";
            else
                newPrivacy="0";
            call=apiService.editWishList(preferences.getPreferences().getString("access_token",null),wishlistId,newPrivacy);
        } else {
            // wishlistName keeps the text as typed and is later saved under "wishlistname"; the
            // encoded editedName is the value sent.
            wishlistName=editedName;
            try {
                // URLEncoder uses form encoding, which turns spaces into "+"; the replace turns
                // them back into spaces. Example: "My Trip & Co" becomes "My+Trip+%26+Co" and is
                // sent as "My Trip %26 Co". A literal plus in the name is encoded as %2B, so the
                // replace does not touch it.
                editedName = URLEncoder.encode(wishlistName,"UTF-8");
                editedName=editedName.replace("+", " ");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            call=apiService.editWishListName(preferences.getPreferences().getString("access_token",null),wishlistId,editedName);
        }
        // Both kinds of edit use code 116, so either reply reaches showPrivacyMessage through
        // onSuccess.
        RequestCallback requestCallback=new RequestCallback(116,this);
        call.enqueue(requestCallback);
    }
    // Save the wishlist name and show the status message if privacy is changed
    public void showPrivacyMessage() {
        Snackbar snackbar;
        android.view.View snackView;
        {
            // Runs on every successful 116 reply. After a rename, wishlistName holds the plain
            // typed text. After a privacy flip, it holds the last name set, so the stored name is
            // written back unchanged.
            SharedPreferences.Editor editor = preferences.getPreferences().edit();
            editor.putString("wishlistname", wishlistName);
            editor.apply();
        }
        if (privacyToggle) {
            // wishlistPrivacy still holds the value read before the request, so "0" here means the
            // flip produced "1" and the wish_private message is shown. Any other value stores "0"
            // and shows wish_public.
            if (wishlistPrivacy.equals("0")) {
                SharedPreferences.Editor editor = preferences.getPreferences().edit();
                editor.putString("wishlistprivacy", "1");
                editor.apply();
                snackbar=Snackbar.make(wishlistNameView,
                        getResources().getString(R.string.wish_private), Snackbar.LENGTH_LONG);
                // When HomeActivity's bottom navigation exists, the snackbar is anchored above it.
                if (HomeActivity.bottomNavigation != null)
                    snackbar.setAnchorView(HomeActivity.bottomNavigation);
                snackView=snackbar.getView();
            } else {
                SharedPreferences.Editor editor = preferences.getPreferences().edit();
                editor.putString("wishlistprivacy", "0");
                editor.apply();
                snackbar=Snackbar.make(wishlistNameView,
                        getResources().getString(R.string.wish_public), Snackbar.LENGTH_LONG);
                snackView=snackbar.getView();
                if (HomeActivity.bottomNavigation != null)
                    snackbar.setAnchorView(HomeActivity.bottomNavigation);
            }
            // The background colour is applied in both branches, after snackView has been taken
            // from the chosen snackbar.
            snackView.setBackgroundColor(getResources().getColor(R.color.background));
            snackbar.show();
        }
    }

    /**
     * Dispatches on the clicked view's id: the name opens the rename dialog, menu opens the popup,
     * close and explore switch HomeActivity tabs, and the filter button opens
     * WishListFilterActivity. Any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        HomeActivity activity;
        switch (v.getId()) {
            case R.id.wishlist_name:
                privacyToggle=false;
                // A new EditText is built on each click and prefilled with the stored name;
                // NameSaveListener keeps a reference to it so it can read the text when OK is
                // pressed.
                EditText editText=new EditText(getActivity());
                LinearLayout.LayoutParams indeminParameter=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                int textDirection=indeminParameter.getLayoutDirection();
                indeminParameter.setMargins(20, 0, 20, 0);
                editText.setLayoutParams(indeminParameter);
                editText.setText(preferences.getPreferences().getString("wishlistname",null));
                // Kept in a field so that NameCancelListener can dismiss it later through the
                // fragment.
                nameDialog=new AlertDialog.Builder(getActivity()).create();
                nameDialog.setTitle(getResources().getString(R.string.wish_list));
                nameDialog.setCancelable(true);
                nameDialog.setButton(DialogInterface.BUTTON_POSITIVE,getString(R.string.ok_val),new NameSaveListener(this,editText));
                nameDialog.setButton(DialogInterface.BUTTON_NEGATIVE,getString(R.string.cancel_val),new NameCancelListener(this));
                nameDialog.setView(editText);
                nameDialog.show();
                break;
            case R.id.menu:
                PopupMenu popup=new PopupMenu(getActivity(),menuButton, Gravity.CENTER);
                MenuInflater menuInflater=popup.getMenuInflater();
                menuInflater.inflate(R.menu.wishlist_menu,popup.getMenu());
                // Item2's title follows the stored privacy: "0" gives menuonlyme and anything else
                // gives menueveryone. A null stored value would fail at equals.
                wishlistPrivacy=preferences.getPreferences().getString("wishlistprivacy",null);
                if (wishlistPrivacy.equals("0"))
                    popup.getMenu().findItem(R.id.item2).setTitle(getResources().getString(R.string.menuonlyme));
                else
                    popup.getMenu().findItem(R.id.item2).setTitle(getResources().getString(R.string.menueveryone));
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Items are told apart only by comparing the title with the delete string.
                        // Any other item, including item2 whatever its title, takes the privacy
                        // branch.
                        if (item.getTitle().equals(getResources().getString(R.string.delete))) {
                            if (networkAvailable) {
                                // Ask for confirmation before deleting the wishlist
                                final Dialog dialog = new Dialog(getActivity());
                                // The confirmation dialog is built from dialog_delete. Its cancel
                                // button only dismisses it, and its OK button, relabelled as
                                // delete, starts the delete request.
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_delete);
                                dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.white_background));
                                TextView textDialog = dialog.findViewById(R.id.logout_msg);
                                // Example: for a wishlist named Paris, the text is the delete_msg
                                // string followed by " 'Paris'?".
                                textDialog.setText(getResources().getString(R.string.delete_msg) + " '" + wishlistName + "'?");
                                Button cancelButton=dialog.findViewById(R.id.logout_cancel);
                                cancelButton.setOnClickListener(new DeleteCancelListener(WishListDetailsFragment.this,dialog));
                                Button deleteButton=dialog.findViewById(R.id.logout_ok);
                                deleteButton.setText(getResources().getString(R.string.delete));
                                deleteButton.setOnClickListener(new DeleteConfirmListener(WishListDetailsFragment.this,dialog));
                                dialog.show();
                            } else
                                commonMethods.showMessage(getResources().getString(R.string.network_failure), "", false, 2, wishlistNameView, getResources(), getActivity());
                        } else {
                            if (networkAvailable) {
                                //Change privacy of wishlist
                                privacyToggle = true;
                                // Setting privacyToggle first is what makes updateWishlist send
                                // editWishList instead of a rename.
                                updateWishlist();
                                // Preferences change only in showPrivacyMessage after a successful
                                // reply. The title set here therefore follows whatever value is
                                // stored at this moment.
                                wishlistPrivacy=preferences.getPreferences().getString("wishlistprivacy",null);
                                if (wishlistPrivacy.equals("0"))
                                    item.setTitle(getResources().getString(R.string.menuonlyme));
                                else
                                    item.setTitle(getResources().getString(R.string.menueveryone));
                            }else
                                commonMethods.showMessage(getResources().getString(R.string.network_failure), "", false, 2, wishlistNameView, getResources(), getActivity());
                        }
                        return true;
                    }
                });
                popup.show();
                break;
            case R.id.wishlistdetails_close:
                // The tab switch happens only when the host is HomeActivity; with any other host,
                // the close click has no effect.
                if (getActivity() instanceof HomeActivity) {
                    activity=(HomeActivity) getActivity();
                    activity.goToWhichTab2(2,0,0);
                }
                break;
            case R.id.wishlist_roomfilter:
                //Open wishlist filter activity
                startActivity(new Intent(getActivity(), WishListFilterActivity.class));
                break;
            case R.id.wishlist_explore:
                //Open home activity explore page
                activity = (HomeActivity) getActivity();
                // Unlike the close case, this cast has no instanceof check, so this branch needs a
                // HomeActivity host.
                activity.goToWhichTab2(1,0,0);
                break;
        }
    }

    /**
     * Takes ApiService, CommonMethods and Gson from the Dagger component on every call. If
     * rootView already exists, it is detached from its old parent and returned again, since a view
     * can only have one parent. Inflation and ButterKnife binding happen only on the first call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        this.apiService = appComponent.apiServiceProvider.get();
        this.commonMethods = appComponent.commonMethodsProvider.get();
        this.gson = appComponent.gsonProvider.get();
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else {
            rootView = inflater.inflate(R.layout.activity_wish_list_details, container, false);
            ButterKnife.bind(this,rootView);
        }
        return rootView;
    }

    /**
     * Dismisses the loading dialog first, then dispatches online replies on their request code.
     * Offline replies show the network-failure message, but only when msg is non-empty.
     */
    @Override
    public void onSuccess(JsonResponse jsonResp, String msg) {
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
        if (jsonResp.isOnline()) {
            switch (jsonResp.getRequestCode()) {
                // Each room becomes a Telvovel_model appended to roomModels. The currency
                // preferences are rewritten for every room, so the last room's currency is the one
                // left stored.
                case 115:
                    if (jsonResp.isSuccess()) {
                        try {
                            WishListDetailsModel listDetailsModel = gson.fromJson(jsonResp.getStrResponse(), WishListDetailsModel.class);
                            ArrayList<WishlistDetail> wishlistDetails = listDetailsModel.getWishlistDetails();
                            // An empty list shows both empty layouts. Any exception while parsing
                            // or mapping also falls back to that empty state, so a bad reply never
                            // leaves the loader visible.
                            if (wishlistDetails.size() > 0) {
                                for (int j = 0; j < wishlistDetails.size(); j++) {
                                    String explore_room_name = wishlistDetails.get(j).getRoomName();
                                    String explore_room_image = wishlistDetails.get(j).getRoomThumbImage();
                                    // Html.fromHtml turns an HTML-escaped symbol into plain text;
                                    // for example, an entity such as "&amp;" becomes "&".
                                    String currency_symbol = Html.fromHtml(wishlistDetails.get(j).getCurrencySymbol()).toString();
                                    {
                                        SharedPreferences.Editor editor = preferences.getPreferences().edit();
                                        editor.putString("currencysymbol", currency_symbol);
                                        editor.apply();
                                    }
                                    {
                                        SharedPreferences.Editor editor = preferences.getPreferences().edit();
                                        // Example: currency code USD with symbol $ is stored as
                                        // "USD ($)".
                                        editor.putString("currency", wishlistDetails.get(j).getCurrencyCode() + " (" + currency_symbol + ")");
                                        editor.apply();
                                    }
                                    {
                                        SharedPreferences.Editor editor = preferences.getPreferences().edit();
                                        editor.putString("currencycode", wishlistDetails.get(j).getCurrencyCode());
                                        editor.apply();
                                    }
                                    // set data w.r.t explore model
                                    Telvovel_model model = new Telvovel_model();
                                    // Every model built from this reply is marked with the type
                                    // "item".
                                    model.type = "item";
                                    model.setExplore_room_image(explore_room_image);
                                    model.setRoomid(String.valueOf(wishlistDetails.get(j).getRoomId()));
                                    model.setRoomprice(wishlistDetails.get(j).getRoomPrice());
                                    model.setRoomname(wishlistDetails.get(j).getRoomName());
                                    model.setRoomrating(wishlistDetails.get(j).getRatingValue());
                                    model.setRoomreview(wishlistDetails.get(j).getReviewsCount());
                                    model.setRoomiswishlist(wishlistDetails.get(j).getIsWishlist());
                                    model.setRoomcountryname(wishlistDetails.get(j).getCountryName());
                                    model.setCurrencycode(wishlistDetails.get(j).getCurrencyCode());
                                    model.setCurrencysymbol(currency_symbol);
                                    model.setRoomlat(wishlistDetails.get(j).getLatitude());
                                    model.setRoomlong(wishlistDetails.get(j).getLongitude());
                                    model.setRoomtype(wishlistDetails.get(j).getRoomType());
                                    model.setInstantBook(wishlistDetails.get(j).getInstantBook());
                                    roomModels.add(model);
                                }
                                // No adapter is attached here; the rooms stay in roomModels and the empty state is hidden
                                emptyLayout.setVisibility(View.GONE);
                                subEmptyLayout.setVisibility(View.GONE);
                                loaderView.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                                subEmptyLayout.setVisibility(View.VISIBLE);
                                loaderView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            emptyLayout.setVisibility(View.VISIBLE);
                            subEmptyLayout.setVisibility(View.VISIBLE);
                            loaderView.setVisibility(View.GONE);
                        }
                    } else {
                        // A failed reply with an empty status message changes no views and shows
                        // nothing.
                        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
                            if (loadingDialog.isShowing())
                                loadingDialog.dismiss();
                            commonMethods.showMessage(jsonResp.getStatusMsg(), "", false, 2, wishlistNameView, getResources(), getActivity());
                            emptyLayout.setVisibility(View.VISIBLE);
                            subEmptyLayout.setVisibility(View.VISIBLE);
                            loaderView.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 117:
                    if (jsonResp.isSuccess()) {
                        if (loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        {
                            SharedPreferences.Editor editor = preferences.getPreferences().edit();
                            // Sets the wishlistdelete flag to 1; onViewCreated resets it to 0 each
                            // time this screen is built.
                            editor.putInt("wishlistdelete", 1);
                            editor.apply();
                        }
                        // The cast assumes a HomeActivity host, as in the explore case of onClick.
                        HomeActivity homeActivity=(HomeActivity) getActivity();
                        homeActivity.goToWhichTab2(1, 2,0);
                    } else {
                        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
                            if (loadingDialog.isShowing())
                                loadingDialog.dismiss();
                        }
                    }
                    break;
                case 116:
                    if (jsonResp.isSuccess()) {
                        // showPrivacyMessage saves the name and, when privacyToggle is set, stores
                        // the flipped privacy and shows the snackbar.
                        showPrivacyMessage();
                    } else {
                        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
                            if (loadingDialog.isShowing())
                                loadingDialog.dismiss();
                            commonMethods.showMessage(jsonResp.getStatusMsg(), "", false, 2, wishlistNameView, getResources(), getActivity());
                        }
                    }
                    break;
            }
        } else {
            if (!TextUtils.isEmpty(msg))
                commonMethods.showMessage(getResources().getString(R.string.network_failure), "", false, 2, wishlistNameView, getResources(), getActivity());
        }
    }

    /**
     * Relies on onCreateView having set rootView and bound nsvMain. It builds a pager with one
     * WishlistHomeFragment tab, loads the wishlist fields from preferences, finds and wires the
     * views, and records connectivity.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Preferences are created here, so no method that reads them may run before this point.
        preferences=new LocalSharedPreferences(getActivity());
        tabLayout=rootView.findViewById(R.id.tabLayout);
        nsvMain.setFillViewport(true);
        viewPager=rootView.findViewById(R.id.pager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.fragments.add(new WishlistHomeFragment());
        adapter.titles.add(getString(R.string.home_val));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Initialize wishlistid and wishlistname from preference
        preferences.getPreferences().getString("access_token", null);
        // The id, name and privacy are loaded once here. updateWishlist and the menu reread id and
        // privacy later, but the header text comes from this name.
        wishlistId=preferences.getPreferences().getString("wishlistid",null);
        wishlistName=preferences.getPreferences().getString("wishlistname",null);
        wishlistPrivacy=preferences.getPreferences().getString("wishlistprivacy",null);

        {
            // Resetting the flag each time the view is created means a value of 1 only records a
            // deletion made since then.
            SharedPreferences.Editor editor = preferences.getPreferences().edit();
            editor.putInt("wishlistdelete", 0);
            editor.apply();
        }
        loaderView=rootView.findViewById(R.id.wishlist_dot_loader);
        // Hidden at first; Glide loads the dot_loading drawable into it using the Facebook SDK's
        // application context.
        loaderView.setVisibility(View.GONE);
        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(loaderView);
        RequestBuilder<Drawable> loaderRequest = Glide.with(FacebookSdk.getApplicationContext()).load(R.drawable.dot_loading);
        loaderRequest.into(imageViewTarget);
        // Non-cancelable, so the user cannot dismiss it while a request is running; only onSuccess
        // or onFailure close it.
        loadingDialog=new Dialog_loading(getActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wishlistNameView=rootView.findViewById(R.id.wishlist_name);
        exploreView=rootView.findViewById(R.id.wishlist_explore);
        emptyLayout=rootView.findViewById(R.id.wishlist_empty);
        subEmptyLayout=rootView.findViewById(R.id.wishlist_subempty);
        wishlistNameView.setText(wishlistName);
        menuButton=rootView.findViewById(R.id.menu);
        // Registered for a context menu as well as given a click listener; onClick opens the popup
        // from the click.
        registerForContextMenu(menuButton);
        menuButton.setClickable(true);
        closeButton=rootView.findViewById(R.id.wishlistdetails_close);
        commonMethods.setupImageView(closeButton,getActivity());
        filterButton=rootView.findViewById(R.id.wishlist_roomfilter);
        //Set listener for wishlist change name
        wishlistNameView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        exploreView.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        // Initialise wishlist details array list
        roomModels=new ArrayList<>();
        // set network check
        boolean connected = false;
        // getActivity can be null if the fragment is detached, and then the check leaves connected
        // false.
        Context context = getActivity();
        if (context!=null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // The device counts as online if any network reports CONNECTED; the loop stops at
                // the first one found.
                NetworkInfo[] mNetworkInfo = connectivityManager.getAllNetworkInfo();
                if (mNetworkInfo != null) {
                    for (int i = 0; i < mNetworkInfo.length; i++) {
                        if (mNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            connected = true;
                            break;
                        }
                    }
                }
            }
        }
        // Not updated later, so a connection gained or lost after this point does not change what
        // the menu does.
        networkAvailable= connected;

        // Show a message when there is no network
        if (!networkAvailable) {
            commonMethods.showMessage(getResources().getString(R.string.network_failure), "", false, 2, wishlistNameView, getResources(), getActivity());
        }

    }

    /**
     * Dismisses the loading dialog and shows the reply's status message as it is, without
     * switching on the request code.
     */
    @Override
    public void onFailure(JsonResponse jsonResp, String msg) {
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
        commonMethods.showMessage(jsonResp.getStatusMsg(), "", false, 2,wishlistNameView,getResources(),getActivity());
    }
}
