/*
 * Shows a list of wishlists inside a choose dialog as RecyclerView rows, each with its name, a
 * photo preview and a home count, plus a progress row for any placeholder entry named "load".
 * Binding the last position asks a registered listener for more entries, guarded by the isLoading
 * and hasMore flags that the owner shares with this adapter. Tapping a wishlist row updates stored
 * preference flags, dismisses the dialog, checks connectivity, then sends an add-to-wishlist
 * request built from the tapped wishlist id and from room values kept in preferences. The adapter
 * is itself the ServiceListener for that request, and on success it may post a stored map filter
 * wishlist id on the default EventBus.
 */
package com.telvovel.trioangle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.jatra.users.R;
import app.prefs.CommonUtils;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.Telvovel_model;
import com.telvovel.trioangle.travelling.WishListChooseDialog;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ViewHolder")
public class WishListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ServiceListener {

    /**
     * Held by reference, so entries the owner appends, including the "load" placeholder, are read
     * here by position once the adapter is notified.
     */
    public List<Telvovel_model> wishLists;
    public Context context;
    public OnLoadMoreListener loadMoreListener;
    /**
     * Set to true just before onLoadMore fires; this adapter never clears it, so no further load
     * request fires until the owner sets it back to false.
     */
    public boolean isLoading = false;
    /**
     * While false, binding the last row never calls onLoadMore.
     */
    public boolean hasMore = true;
    public WishListChooseDialog dialog;
    /**
     * wishlistId comes from the tapped row, and the other two are read from preferences on each
     * click just before the add request is sent.
     */
    public String wishlistId,selectedRoomId,roomType;
    public ApiService apiService;
    public boolean isOnline;
    public LocalSharedPreferences preferences;
    public Gson gson;

    /**
     * Static, so every instance uses the activity passed to the most recently constructed adapter.
     */
    public static Activity activity;

    /**
     * Takes the API service and Gson from the application's Dagger component, so AppController
     * must have built that component before an adapter is created.
     */
    public WishListAdapter(WishListChooseDialog dialog, Activity activity, Context context, List<Telvovel_model> wishlist) {
        this.context = context;
        this.wishLists = wishlist;
        this.activity = activity;
        this.dialog  = dialog;
        preferences = new LocalSharedPreferences(context);
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        this.apiService = appComponent.apiServiceProvider.get();
        CommonMethods commonMethods = appComponent.commonMethodsProvider.get();
        this.gson = appComponent.gsonProvider.get();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);
        // getItemViewType returns only 0 or 1; 0 inflates a wishlist row and any other value
        // inflates the progress row.
        switch (viewType) {
            case 0:
                View v1 = inflater.inflate(R.layout.wishlist_itemdesign, parent, false);
                viewHolder = new MovieHolder(v1);
                break;
            default:
                View v = inflater.inflate(R.layout.row_load, parent, false);
                viewHolder = new LoadHolder(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // An entry whose wishlist name is exactly "load" marks the progress row rather than a real
        // wishlist.
        if (wishLists.get(position).getWishlistName().equals("load"))
            return 1;
        else
            return 0;
    }

    @Override
    public int getItemCount() {

        return wishLists.size();
    }

    /**
     * Holds one wishlist row: a single cover image, a container with three grid images, the name
     * label and the count label.
     */
    public class MovieHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public LinearLayout wishlistImages;
        public ImageView image,image1,image2,image3;
        public TextView homeCount;

        public MovieHolder(View items) {


            super(items);
            wishlistImages = items.findViewById(R.id.wishlistimages);
            image = items.findViewById(R.id.wishlist_image);
            image1 = items.findViewById(R.id.wishlist_image1);
            image2 = items.findViewById(R.id.wishlist_image2);
            image3 = items.findViewById(R.id.wishlist_image3);
            name =  items.findViewById(R.id.wishlist_name);
            homeCount = items.findViewById(R.id.wishlist_homecount);
        }

        /**
         * Spaces encoded as "%20" are restored, so "My%20Trip" shows as "My Trip". The image field
         * is a JSON array of URL strings parsed by Gson, and a null parse result gives an empty
         * list.
         */
        public void setdata(Telvovel_model wishlist) {
            String wishlistName = wishlist.getWishlistName().toString().replace("%20", " ");
            name.setText(wishlistName);
            String[] images = gson.fromJson(wishlist.getWishlistImage(), String[].class);
            ArrayList<String> imageList = images == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(images));
            try {
                // With no image field, the grid is hidden, the single image view is shown and the
                // "nothing" text replaces the count.
                if (wishlist.getWishlistImage() == null) {
                    wishlistImages.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    homeCount.setText(context.getResources().getString(R.string.nothing));
                } else {
                    // Up to two images show only the first one, more show a three image grid
                    if (imageList.size() <= 2) {
                        image.setVisibility(View.VISIBLE);
                        wishlistImages.setVisibility(View.GONE);
                        // An empty JSON array shows the default photo background instead of
                        // loading any URL.
                        if (imageList.size() == 0) {
                            image.setImageDrawable(context.getResources().getDrawable(R.drawable.default_photo_bg));
                        } else {
                            // The override only calls super, so the drawable is set exactly as a
                            // plain DrawableImageViewTarget would set it.
                            Glide.with(context.getApplicationContext()).load(imageList.get(0).toString()).into(new DrawableImageViewTarget(image) {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    super.onResourceReady(resource, transition);
                                }
                            });
                        }
                    } else {
                        image.setVisibility(View.GONE);
                        wishlistImages.setVisibility(View.VISIBLE);
                        // With three or more URLs the first three fill the grid slots in order;
                        // any beyond the third only add to the count.
                        Glide.with(context.getApplicationContext()).load(imageList.get(0).toString()).into(new DrawableImageViewTarget(image1) {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                super.onResourceReady(resource, transition);
                            }
                        });
                        Glide.with(context.getApplicationContext()).load(imageList.get(1).toString()).into(new DrawableImageViewTarget(image2) {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                super.onResourceReady(resource, transition);
                            }
                        });
                        Glide.with(context.getApplicationContext()).load(imageList.get(2).toString()).into(new DrawableImageViewTarget(image3) {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                super.onResourceReady(resource, transition);
                            }
                        });
                    }
                    // Counts above one use the plural label and the rest the singular: 3 URLs give
                    // "3 " plus the homes string, while 1 or 0 use the home string.
                    if (imageList.size() > 1) {
                        homeCount.setText(imageList.size() + " " + context.getResources().getString(R.string.homes));
                    } else {
                        homeCount.setText(imageList.size() + " " + context.getResources().getString(R.string.home));
                    }
                }
            } catch (Exception e) {
                // A failure while updating views is printed and the row is left partly bound.
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the progress row; onBindViewHolder binds no data to it.
     */
    public static class LoadHolder extends RecyclerView.ViewHolder {
        public LoadHolder(View itemView) {
            super(itemView);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {


        // Fires when the last position, getItemCount() - 1, is bound: with 10 entries, binding
        // position 9 calls onLoadMore. Setting isLoading first means rebinding position 9 does not
        // send a second request until the flag is reset.
        if(position >= getItemCount() - 1 && hasMore && !isLoading && loadMoreListener != null) {
            isLoading = true;

            loadMoreListener.onLoadMore();
        }

        // Only wishlist rows get data and a click handler; the progress row is left as inflated.
        switch (getItemViewType(position)) {
            case 0:
                MovieHolder movieholder = (MovieHolder) holder;
                final Telvovel_model wishlist1 = wishLists.get(position);
                movieholder.setdata(wishlist1);


                movieholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        String reLoad = preferences.getPreferences().getString("WishlistType",null);
                        if(reLoad!=null) {
                            reLoad.equals("");
                        }
                        // Clears WishlistType and stores the reload marker before the dialog
                        // closes.
                        CommonUtils.savePreferenceString(preferences,"WishlistType","");
                        CommonUtils.savePreferenceString(preferences, "reload", "reload");
                        // The no-animation and clear-top flags are added to the current activity's
                        // own intent object.
                        Intent intent = activity.getIntent();
                        activity.overridePendingTransition(0, 0);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.overridePendingTransition(0, 0);
                        // The dialog is dismissed before the connectivity check, so it closes even
                        // when the no-connection toast follows.
                        dialog.dismiss();
                        wishlistId = wishlist1.getWishlistId();

                        // Online when any network reports a connected state
                        boolean connected = false;
                        if (context != null) {
                            // Any missing service, array or connected network leaves connected
                            // false, which sends the click down the offline branch.
                            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                            if (connectivityManager != null) {
                                NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
                                if (networkInfos != null) {
                                    for (NetworkInfo networkInfo : networkInfos) {
                                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                                            connected = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        isOnline = connected;
                        if (isOnline) {

                            // A missing stored room id is passed to the request as null.
                            selectedRoomId = preferences.getPreferences().getString("selectedwishlistroomid", null);
                            roomType = preferences.getPreferences().getString("wishExpRoom",null);
                            // Only the exact value "Experiences" is sent as the room type; any
                            // other stored value, or none, becomes an empty string.
                            if(roomType!=null && roomType.equals("Experiences"))
                                roomType = "Experiences";
                            else
                                roomType = "";

                            String wishslist = preferences.getPreferences().getString("wishfromexp", null);

                            // addwish is set to "Yes" on every online click; when wishfromexp is
                            // "Yes" it is also cleared to empty, so that marker is consumed by one
                            // click.
                            CommonUtils.savePreferenceString(preferences,"addwish", "Yes");
                            if (wishslist != null && !wishslist.equals("")) {
                                if (wishslist.equals("Yes")) {
                                    CommonUtils.savePreferenceString(preferences,"addwish", "Yes");
                                    CommonUtils.savePreferenceString(preferences,"wishfromexp","");
                                }
                            }
                            // The access token is read from preferences at send time, and
                            // RequestCallback is given this adapter as its listener for the reply.
                            apiService.addWishList(preferences.getPreferences().getString("access_token",null), selectedRoomId,wishlistId,roomType)
                                    .enqueue(new RequestCallback(WishListAdapter.this));
                        } else {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                break;
            default:
        }
    }


    @Override
    public void onSuccess(JsonResponse jsonResponse, String apiName) {
        // The result is handled when the response reports online, or when no API name was given.
        if (jsonResponse.isOnline() || TextUtils.isEmpty(apiName)) {
            if (jsonResponse.isSuccess()) {

                // If the stored mapFilterWishlist flag is true, the stored map filter wishlist id
                // string is posted as an EventBus event; it is null when that id was never saved.
                if (preferences.getBoolean2("mapFilterWishlist")) {
                    EventBus.getDefault().post(preferences.getPreferences().getString("mapFilterWishlistId", null));
                }
            } else {
                if (!TextUtils.isEmpty(jsonResponse.getStatusMsg())) {

                } else {

                }
            }
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResponse, String apiName) {
    }

    /**
     * The owner assigns this to loadMoreListener; onBindViewHolder calls it once per isLoading
     * cycle when the last row is bound.
     */
    public interface OnLoadMoreListener{
        void onLoadMore();
    }
}
