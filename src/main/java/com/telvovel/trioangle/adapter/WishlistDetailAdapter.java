/*
 * Shows the rooms of one wishlist in a RecyclerView that sits inside a NestedScrollView. The
 * adapter registers its own scroll listener on that view, and paging hangs off that listener
 * rather than off binding. When the content is scrolled down to its bottom and isLoading is false,
 * it sets the flag and calls onLoadMore. The adapter and the fragment share the items list: the
 * fragment adds pages, and the heart removes a room from the list at once. Both row clicks hand
 * the room over through shared preferences.
 */
package com.telvovel.trioangle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.model.Header;
import com.telvovel.trioangle.model.WishlistDetail;
import com.telvovel.trioangle.travelling.Room_details;
import com.telvovel.trioangle.travelling.deleteWishList;

import java.util.ArrayList;

/**
 * Rooms of one wishlist (WishlistHomeFragment). Rows typed "load" are the paging placeholder. The
 * list sits in a NestedScrollView, so the next page is asked for when that view is scrolled to its
 * bottom. Tapping a room opens Room_details; the heart removes the room from the wishlist.
 */
public class WishlistDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_LOAD = 1;

    public Header header;
    public Activity activity;
    public Context context;
    public ArrayList<WishlistDetail> items;
    public NestedScrollView scrollView;
    public OnLoadMoreListener loadMoreListener;
    /**
     * Set by the scroll listener before it calls onLoadMore. Paging goes on only after the owner
     * resets it once the page is in.
     */
    public boolean isLoading = false;
    public LocalSharedPreferences preferences;

    public WishlistDetailAdapter(Header header, Activity activity, Context context, ArrayList<WishlistDetail> items, NestedScrollView scrollView) {
        this.header = header;
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.scrollView = scrollView;
        // Built once from the given context and used by both row click listeners.
        this.preferences = new LocalSharedPreferences(context);
        // With a null scroll view no listener is set, so the next page is never asked for.
        if (scrollView != null) {
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The content is the scroll view's last child, whose measured height is the
                    // full scrollable height.
                    View content = v.getChildAt(v.getChildCount() - 1);
                    // The bottom is reached when scrollY is at least content height minus viewport
                    // height. Example: 2000 px of content in an 800 px view is at the bottom from
                    // scrollY 1200.
                    boolean atBottom = content != null && scrollY >= content.getMeasuredHeight() - v.getMeasuredHeight();
                    // Only a downward move counts, so a layout pass or an upward scroll that stays
                    // at the bottom does not request a page.
                    if (atBottom && scrollY > oldScrollY && !isLoading && loadMoreListener != null) {
                        isLoading = true;
                        loadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    /** Redraws the whole list after the fragment changed it. */
    public void notifyDataChanged() {
        // Redraws every row, which is needed after the fragment adds or replaces a whole page.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A null type falls to TYPE_ITEM, the same as any type other than "load".
        return "load".equals(items.get(position).getType()) ? TYPE_LOAD : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOAD) {
            return new LoadHolder(inflater.inflate(R.layout.row_load, parent, false));
        }
        return new RoomHolder(inflater.inflate(R.layout.wishlist_room_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Load rows bind nothing. Unlike the trips list, binding never triggers paging here.
        if (!(holder instanceof RoomHolder)) {
            return;
        }
        final WishlistDetail room = items.get(position);
        RoomHolder row = (RoomHolder) holder;
        row.name.setText(room.getRoomName());
        row.type.setText(room.getRoomType());
        String symbol = room.getCurrencySymbol() == null ? "" : Html.fromHtml(room.getCurrencySymbol()).toString();
        // A null price shows only the symbol, and a null symbol shows only the price.
        row.price.setText(symbol + (room.getRoomPrice() == null ? "" : room.getRoomPrice()));
        String rating = room.getRatingValue();
        // An unrated room shows nothing when its rating is null, empty or "0". Otherwise the
        // review count follows in brackets, so "4.5" with 12 reviews shows "4.5 (12)".
        row.rating.setText(rating == null || rating.isEmpty() || "0".equals(rating) ? ""
                : rating + " (" + room.getReviewsCount() + ")");
        if (room.getRoomThumbImage() != null && !room.getRoomThumbImage().isEmpty()) {
            // Loads through the application context, so the request is not tied to this activity.
            Glide.with(context.getApplicationContext()).load(room.getRoomThumbImage()).into(row.image);
        } else {
            // Resetting to the default photo keeps a recycled row from showing the previous room's
            // image.
            row.image.setImageResource(R.drawable.default_photo_bg);
        }
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent carries no extras, so the room id goes only through selectedroomid,
                // and selectedroomprice is set to null.
                preferences.getPreferences().edit()
                        .putString("selectedroomid", String.valueOf(room.getRoomId()))
                        .putString("selectedroomprice", null)
                        .apply();
                activity.startActivity(new Intent(context, Room_details.class));
            }
        });
        row.heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteWishList reads the room from this preference.
                preferences.getPreferences().edit()
                        .putString("selectedwishlistroomid", String.valueOf(room.getRoomId()))
                        .putString("wishExpRoom", "Rooms")
                        .apply();
                // The delete is started, and the row is removed locally at once, without waiting
                // for its result.
                new deleteWishList(activity).execute();
                // The room is found by indexOf, not the bound position, because earlier removals
                // shift positions. If a second tap finds nothing (-1), nothing is removed.
                int index = items.indexOf(room);
                if (index >= 0) {
                    items.remove(index);
                    // Removing just this row lets the others stay bound and animate into place.
                    notifyItemRemoved(index);
                }
            }
        });
    }

    /**
     * Looks up the room row's child views once per inflated row.
     */
    public static class RoomHolder extends RecyclerView.ViewHolder {
        public ImageView image, heart;
        public TextView name, type, price, rating;

        public RoomHolder(View view) {
            super(view);
            image = view.findViewById(R.id.wishlist_room_image);
            heart = view.findViewById(R.id.wishlist_room_heart);
            name = view.findViewById(R.id.wishlist_room_name);
            type = view.findViewById(R.id.wishlist_room_type);
            price = view.findViewById(R.id.wishlist_room_price);
            rating = view.findViewById(R.id.wishlist_room_rating);
        }
    }

    /**
     * The row_load layout is shown as inflated.
     */
    public static class LoadHolder extends RecyclerView.ViewHolder {
        public LoadHolder(View view) {
            super(view);
        }
    }

    /** Called when the list is scrolled to its end. */
    public interface OnLoadMoreListener {
        /**
         * Runs from the scroll listener on the UI thread, after isLoading has been set.
         */
        void onLoadMore();
    }
}
