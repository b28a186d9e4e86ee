/*
 * Nothing is built in the constructor. On the first show, onCreate inflates the layout, pulls the
 * ApiService and Gson from AppComponent, attaches a WishListAdapter over the wishlists list, and
 * calls loadWishlists. The request's reply comes back through RequestCallback to onSuccess or
 * onFailure. These hide the loader, rebuild wishlists in place and notify the adapter, so list,
 * adapter and empty text stay in step.
 */
package com.telvovel.trioangle.travelling;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.adapter.WishListAdapter;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.AppComponent;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.Telvovel_model;
import com.telvovel.trioangle.model.wishlist.WishListData;
import com.telvovel.trioangle.model.wishlist.WishListResult;
import com.telvovel.trioangle.util.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * "Save to a wishlist" dialog opened from a room's heart: lists the user's wishlists
 * (getWishlist); tapping one adds the room stored in pref selectedwishlistroomid to it (done by
 * WishListAdapter, which also dismisses this dialog).
 */
public class WishListChooseDialog extends Dialog implements ServiceListener {
    public Activity activity;
    public RecyclerView listView;
    public TextView emptyText;
    public View loader;
    public ImageView closeButton;
    /**
     * This same instance is given to the adapter. It must be changed in place, never reassigned,
     * or the adapter keeps showing the old list.
     */
    public List<Telvovel_model> wishlists = new ArrayList<>();
    public WishListAdapter adapter;
    public ApiService apiService;
    public Gson gson;
    public LocalSharedPreferences preferences;

    /**
     * The activity is kept as a field because preferences, the layout manager and the adapter are
     * all built from it in onCreate.
     */
    public WishListChooseDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wishlist_choose);
        // apiService, gson, preferences and the views are only set here, so loadWishlists must not
        // be called before onCreate has run.
        AppComponent appComponent = AppController.getAppComponent();
        apiService = appComponent.apiService();
        gson = appComponent.gson();
        preferences = new LocalSharedPreferences(activity);

        listView = findViewById(R.id.wishlist_choose_list);
        emptyText = findViewById(R.id.wishlist_choose_empty);
        loader = findViewById(R.id.wishlist_choose_loader);
        closeButton = findViewById(R.id.wishlist_choose_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // The dialog itself is handed to the adapter, which is how a row tap can close it.
        adapter = new WishListAdapter(this, activity, activity, wishlists);
        listView.setAdapter(adapter);
        loadWishlists();
    }

    public void loadWishlists() {
        // The loader shows and the empty text hides until a reply arrives.
        loader.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        // A missing token is sent as null; the request is still made.
        apiService.getWishlist(preferences.getPreferences().getString("access_token", null))
                .enqueue(new RequestCallback(this));
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, String data) {
        loader.setVisibility(View.GONE);
        // The list is cleared before the success check. A reply with isSuccess false therefore
        // ends with zero rows and the empty text visible.
        wishlists.clear();
        if (jsonResponse.isSuccess()) {
            WishListResult result = gson.fromJson(jsonResponse.getStrResponse(), WishListResult.class);
            // A null data array adds nothing, and an empty array likewise leaves the empty text
            // showing.
            if (result.getWishListData() != null) {
                for (WishListData data1 : result.getWishListData()) {
                    Telvovel_model model = new Telvovel_model();
                    model.setWishlistId(data1.getListId());
                    model.setWishlistName(data1.getListName());
                    // The row reads the photos back as a JSON array; null means "no photos".
                    model.setWishlistImage(data1.getRoomThumbImages() == null ? null : gson.toJson(data1.getRoomThumbImages()));
                    wishlists.add(model);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty text is derived from the final row count, e.g. two wishlists hide it and none
        // show it.
        emptyText.setVisibility(wishlists.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(JsonResponse jsonResponse, String data) {
        // A transport failure keeps any rows already shown. On the first load the list is still
        // empty, so the empty text appears.
        loader.setVisibility(View.GONE);
        emptyText.setVisibility(wishlists.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
