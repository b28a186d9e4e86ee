/*
 * Maps adapter positions onto the wishlist array with an offset of one, because position 0 is the
 * title row and position p shows wishListData.get(p - 1). Each row picks a single-image or
 * three-image layout from its thumbnail count and builds a count label. A tap writes the selection
 * to preferences before asking HomeActivity to switch tabs, so the values are stored before the
 * target screen reads them.
 */
package com.telvovel.trioangle.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.model.Header;
import com.telvovel.trioangle.model.wishlist.WishListData;
import com.telvovel.trioangle.travelling.HomeActivity;

import java.util.ArrayList;

/**
 * The Saved tab's list: a title row, then one row per wishlist with up to three room photos and
 * the number of homes. Tapping a wishlist stores it in the preferences read by
 * WishListDetailsFragment / WishlistHomeFragment (wishlistid, wishlistname, wishlistprivacy,
 * wishlistcountroom) and opens it on the Saved tab (savedTab 1).
 */
public class SavedWishListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; onCreateViewHolder and onBindViewHolder branch on
     * them.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public Header header;
    public Activity activity;
    public Context context;
    public ArrayList<WishListData> wishListData;
    public LocalSharedPreferences preferences;

    public SavedWishListAdapter(Header header, Activity activity, Context context, ArrayList<WishListData> wishListData) {
        this.header = header;
        this.activity = activity;
        this.context = context;
        this.wishListData = wishListData;
        this.preferences = new LocalSharedPreferences(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header; with an empty list getItemCount returns 0, so position
        // 0 is never requested.
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The header row is shown only with at least one wishlist.
        return wishListData.isEmpty() ? 0 : wishListData.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.saved_header, parent, false));
        }
        return new WishlistHolder(inflater.inflate(R.layout.wishlist_itemdesign, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).title.setText(context.getResources().getString(R.string.wish_lists));
            return;
        }
        // The minus one skips the header row: position 1 shows the first wishlist and position 3
        // the third.
        final WishListData wishlist = wishListData.get(position - 1);
        WishlistHolder row = (WishlistHolder) holder;
        // Names may arrive with %20 for spaces, so "My%20Trip" is shown as "My Trip"; a null name
        // shows as empty text.
        String name = wishlist.getListName() == null ? "" : wishlist.getListName().replace("%20", " ");
        row.name.setText(name);
        // A null thumbnail list is treated as empty, which gives the default photo.
        ArrayList<?> images = wishlist.getRoomThumbImages() == null ? new ArrayList<>() : wishlist.getRoomThumbImages();
        // With up to two thumbnails only the first is shown in the single image; with three or
        // more, the first three fill the grid and any others are ignored. Each branch hides the
        // other layout because holders are recycled.
        if (images.size() <= 2) {
            row.images.setVisibility(View.GONE);
            row.image.setVisibility(View.VISIBLE);
            if (images.isEmpty()) {
                row.image.setImageResource(R.drawable.default_photo_bg);
            } else {
                Glide.with(context.getApplicationContext()).load(String.valueOf(images.get(0))).into(row.image);
            }
        } else {
            row.image.setVisibility(View.GONE);
            row.images.setVisibility(View.VISIBLE);
            Glide.with(context.getApplicationContext()).load(String.valueOf(images.get(0))).into(row.image1);
            Glide.with(context.getApplicationContext()).load(String.valueOf(images.get(1))).into(row.image2);
            Glide.with(context.getApplicationContext()).load(String.valueOf(images.get(2))).into(row.image3);
        }
        // Experiences count toward the total: 2 rooms plus 1 experience shows "3" with the plural
        // label, a total of 1 uses the singular, and 0 shows the nothing text.
        int count = wishlist.getRoomsCount() + wishlist.getHostExperienceCount();
        if (count == 0) {
            row.homeCount.setText(context.getResources().getString(R.string.nothing));
        } else if (count > 1) {
            row.homeCount.setText(count + " " + context.getResources().getString(R.string.homes));
        } else {
            row.homeCount.setText(count + " " + context.getResources().getString(R.string.home));
        }
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null privacy is stored as "0", and wishlistdelete is reset to 0 on every open.
                // wishlistcountroom takes only the rooms, unlike the label above.
                preferences.getPreferences().edit()
                        .putString("wishlistid", wishlist.getListId())
                        .putString("wishlistname", wishlist.getListName())
                        .putString("wishlistprivacy", wishlist.getPrivacy() == null ? "0" : wishlist.getPrivacy())
                        .putInt("wishlistcountroom", wishlist.getRoomsCount())
                        .putInt("wishlistdelete", 0)
                        .apply();
                // The tab switch runs only inside HomeActivity; elsewhere the tap just writes the
                // preferences.
                if (activity instanceof HomeActivity) {
                    HomeActivity home = (HomeActivity) activity;
                    home.goToWhichTab2(2, 1, 0);
                }
            }
        });
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public HeaderHolder(View view) {
            super(view);
            title = view.findViewById(R.id.saved_header_title);
        }
    }

    /**
     * The images container holds image1 to image3; image is the separate single-photo view shown
     * in its place.
     */
    public static class WishlistHolder extends RecyclerView.ViewHolder {
        public TextView name, homeCount;
        public LinearLayout images;
        public ImageView image, image1, image2, image3;

        public WishlistHolder(View view) {
            super(view);
            images = view.findViewById(R.id.wishlistimages);
            image = view.findViewById(R.id.wishlist_image);
            image1 = view.findViewById(R.id.wishlist_image1);
            image2 = view.findViewById(R.id.wishlist_image2);
            image3 = view.findViewById(R.id.wishlist_image3);
            name = view.findViewById(R.id.wishlist_name);
            homeCount = view.findViewById(R.id.wishlist_homecount);
        }
    }
}
