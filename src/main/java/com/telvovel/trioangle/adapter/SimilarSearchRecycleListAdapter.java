/*
 * Feeds a RecyclerView with a list of similar rooms and ends it with a loading footer, which is
 * any row whose thumbnail string is "load". Room cards are filled by MovieHolder.bind. The card's
 * image and heart icon hand the user's choice to other screens by writing keys into
 * LocalSharedPreferences, not Intent extras. The holders are static nested classes, so they read
 * the adapter's static context, activity and prefs, and the constructor must run before any row is
 * bound. Paging is driven from onBindViewHolder through OnLoadMoreListener, gated by the loading
 * and hasMore flags.
 */
package com.telvovel.trioangle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.helper.FontIconDrawable;
import com.telvovel.trioangle.model.roomModels.RoomSimilarModel;
import com.telvovel.trioangle.travelling.Room_details;
import com.telvovel.trioangle.travelling.WishListChooseDialog;
import com.telvovel.trioangle.travelling.deleteWishList;

import java.util.ArrayList;

@SuppressLint("ViewHolder")
public class SimilarSearchRecycleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Called when the last row is bound; the implementer is expected to fetch and append the next
     * page and then clear loading.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public ArrayList<RoomSimilarModel> rooms;
    /**
     * These three are static and overwritten by every constructor call, so all holders use
     * whatever the most recently built adapter stored.
     */
    public static LocalSharedPreferences prefs;
    public static Context context;
    public static Activity activity;
    public OnLoadMoreListener loadMoreListener;
    /**
     * Set to true just before onLoadMore so that binding the last row again does not fire a second
     * request; nothing in this class sets it back to false.
     */
    public boolean loading = false;
    /**
     * The owner sets this to false once no further pages exist, which stops onLoadMore for good.
     */
    public boolean hasMore = true;

    public SimilarSearchRecycleListAdapter(Activity ac,Context ct, ArrayList<RoomSimilarModel> rooms) {
        context = ct;
        activity = ac;
        this.rooms = rooms;
        prefs = new LocalSharedPreferences(context);
    }

    @Override
    public int getItemCount() {
        return this.rooms.size();
    }

    /**
     * Type 1 means footer and type 0 means room card; onCreateViewHolder and onBindViewHolder
     * depend on these two values.
     */
    @Override
    public int getItemViewType(int position) {
        // Rows whose thumbnail is the "load" marker are shown as the loading footer
        if (rooms.get(position).getRoomThumbImage().equals("load")) {
            return 1;
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) {
            return new MovieHolder(inflater.inflate(R.layout.similar_list, parent, false));
        } else {
            return new LoadHolder(inflater.inflate(R.layout.row_load, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int i) {
        // With 10 rows, binding position 9 passes the check. When a footer row is present it is
        // that last row, so showing the footer triggers the load.
        if (i >= getItemCount() - 1 && hasMore && !loading && loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
        // Footer rows have no data, so only type 0 holders are cast and bound.
        if (getItemViewType(i) == 0) {
            final MovieHolder holder = (MovieHolder) viewholder;
            RoomSimilarModel r = rooms.get(i);
            holder.bind(r);
        }

    }


    /**
     * Each call to bind sets every view's visibility in both branches, because a recycled holder
     * keeps the state left by its previous row.
     */
    public static class MovieHolder extends RecyclerView.ViewHolder {
        public ImageView roomImage;
        public ImageView wishlistButton;
        public TextView priceText;
        public TextView nameText;
        public ImageView ratingIcon;
        public TextView reviewText;
        public RelativeLayout ratingLayout;
        public RelativeLayout covidLayout;
        public TextView instantText;

        public MovieHolder(View v) {
            super(v);
            roomImage = (ImageView) v.findViewById(R.id.similar_room_image);
            wishlistButton = (ImageView) v.findViewById(R.id.similar_wishlists);
            priceText = (TextView) v.findViewById(R.id.similar_amount);
            nameText = (TextView) v.findViewById(R.id.similar_roomdetails);
            reviewText = (TextView) v.findViewById(R.id.similar_reviewrate);
            ratingIcon = (ImageView) v.findViewById(R.id.similar_room_rate);
            instantText = (TextView) v.findViewById(R.id.tv_instant);
            ratingLayout = (RelativeLayout) v.findViewById(R.id.rlt_rating);
            covidLayout = (RelativeLayout) v.findViewById(R.id.rlt_covid);
        }

        public void bind(final RoomSimilarModel room) {
            // The application context is used for Glide, so the request is not tied to an
            // activity. The anonymous target only calls super, so it works the same as a plain
            // DrawableImageViewTarget.
            Glide.with(context.getApplicationContext()).load(room.getRoomThumbImage())
                    .into(new DrawableImageViewTarget(roomImage) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                        }
                    });
            // The stored symbol is parsed as HTML, so any entities in it become plain characters
            // before display.
            String currencySymbol = Html.fromHtml(prefs.getPreferences().getString("currencysymbol", null)).toString();

            // Shows the symbol, a space, then the raw price, for example the symbol followed by "
            // 120".
            priceText.setText(new StringBuilder().append(currencySymbol).append(" ").append(room.getRoomPrice()).toString());
            nameText.setText(room.getRoomName());

            // Rating is zero: the star is hidden and only the review count shows, with "1" taking
            // the review_one string and any other count such as "3" taking review.
            if (Float.valueOf(room.getRatingValue()) == 0) {
                ratingIcon.setVisibility(View.GONE);
                if (Integer.parseInt(room.getReviewsValue()) == 1) {
                    reviewText.setText(room.getReviewsValue() + " " + context.getResources().getString(R.string.review_one));
                } else {
                    reviewText.setText(room.getReviewsValue() + " " + context.getResources().getString(R.string.review));
                }
            } else {
                // Rating is non-zero: the text is "4.5" when there are no reviews and "4.5(12)"
                // when there are 12.
                ratingIcon.setVisibility(View.VISIBLE);
                if (Integer.parseInt(room.getReviewsValue()) == 0) {
                    reviewText.setText(room.getRatingValue());
                } else {
                    reviewText.setText(room.getRatingValue() + "(" + room.getReviewsValue() + ")");
                }
            }
            // Both values zero means nothing to show, so the whole rating block is hidden.
            if (Float.valueOf(room.getRatingValue()) == 0 && Integer.parseInt(room.getReviewsValue()) == 0) {
                ratingLayout.setVisibility(View.GONE);
            } else {
                ratingLayout.setVisibility(View.VISIBLE);
            }
            // Any non-zero flag shows the verified badge.
            if (room.getIs_covid_verified()==0){
                covidLayout.setVisibility(View.GONE);
            }else {
                covidLayout.setVisibility(View.VISIBLE);
            }

            roomImage.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("LongLogTag")
                public void onClick(View v) {
                    // Resetting the request flag and the dates clears any earlier selection before
                    // the newly chosen room id and price are stored for the details screen.
                    prefs.getPreferences().edit().putString("isRequestCheck", "0").apply();
                    prefs.getPreferences().edit().putString("checkin", null).apply();
                    prefs.getPreferences().edit().putString("checkout", null).apply();
                    prefs.getPreferences().edit().putString("checkinout", null).apply();
                    prefs.getPreferences().edit().putString("selectedroomid", room.getRoomId()).apply();
                    prefs.getPreferences().edit().putString("selectedroomprice", room.getRoomPrice()).apply();
                    Intent intent = new Intent(context, Room_details.class);
                    context.startActivity(intent);
                }
            });
            // Only the exact, case-sensitive string "Yes" shows the instant-book label; the same
            // check drives the heart icon below.
            if (room.getInstant_book().equals("Yes")) {
                instantText.setVisibility(View.VISIBLE);
            } else {
                instantText.setVisibility(View.GONE);
            }
            if (room.getIsWhishlist().equals("Yes")) {
                wishlistButton.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_icon_feather_heart));
            } else {
                wishlistButton.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_feather_heart_empty));

            }
            wishlistButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // The room id is stored before the branch, so it is already in preferences
                    // whichever path runs.
                    prefs.getPreferences().edit().putString("reload", "reload").apply();
                    prefs.getPreferences().edit().putString("selectedwishlistroomid", room.getRoomId()).apply();
                    Typeface mFontIcon = Typeface.createFromAsset(context.getAssets(),
                            context.getResources().getString(R.string.fonts_telvovel1));

                    FontIconDrawable icon1 = new FontIconDrawable(context, context.getResources().getString(R.string.f1like),
                            mFontIcon);

                    icon1.setIconSize(20);
                    icon1.setIconColor(R.color.title_text_color);

                    FontIconDrawable icon2 = new FontIconDrawable(context, context.getResources().getString(R.string.f1like1),
                            mFontIcon);

                    icon2.setIconSize(20);
                    icon2.setIconColor(R.color.red_text);

                    // Removing: the model flips to "No" and the outline heart is drawn at once,
                    // before deleteWishList runs. Adding: the model is left unchanged here, and
                    // the dialog takes over.
                    if (room.getIsWhishlist().equals("Yes")) {
                        room.setIsWhishlist("No");
                        wishlistButton.setImageDrawable(context.getResources().getDrawable(R.drawable.n2_heart_light_outline));
                        deleteWishList deleteWishLists = new deleteWishList(context);
                        deleteWishLists.execute();

                    } else {
                        prefs.getPreferences().edit().putString("wishlistaddress", room.getCityName()).apply();
                        Dialog dialog = new WishListChooseDialog(activity);
                        System.out.println("isFinishing " + activity.isFinishing());
                        // A dialog cannot be shown over a finishing activity, so the dialog and
                        // the map filter keys are only set when the activity is still alive.
                        if(!activity.isFinishing()) {
                            dialog.show();
                            prefs.getPreferences().edit().putBoolean("mapFilterWishlist", true).apply();
                            prefs.getPreferences().edit().putString("mapFilterWishlistId", room.getRoomId()).apply();
                        }
                    }
                }
            });

        }
    }

    /**
     * Holds the row_load view as is; the adapter never binds data to it.
     */
    public static class LoadHolder extends RecyclerView.ViewHolder {
        public LoadHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
