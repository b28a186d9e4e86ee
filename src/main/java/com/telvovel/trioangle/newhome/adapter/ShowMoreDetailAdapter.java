/*
 * Fills a RecyclerView from a list of Detail records. An entry whose load type is "load" becomes
 * an animated loading row, and every other entry becomes a listing card whose layout depends on
 * listType. A card shows the listing's photos in a paged ViewPager with dots, its category and
 * place, its rating and review count, its availability, covid and instant-book badges, and a price
 * with a per-person or per-night suffix. Tapping a card stores the listing's id, price and
 * currency in LocalSharedPreferences and opens Room_details, and the heart icon handles the
 * wishlist. setListener attaches a ShowMoreScrollListener that reads and writes the public loading
 * and itemCount fields and calls loadMoreListener.
 */
package com.telvovel.trioangle.newhome.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jatra.users.R;
import com.telvovel.trioangle.adapter.ViewPagerAdapter;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.helper.Constants;
import com.telvovel.trioangle.helper.FontIconDrawable;
import com.telvovel.trioangle.newhome.models.Detail;
import com.telvovel.trioangle.travelling.HomeActivity;
import com.telvovel.trioangle.travelling.Room_details;
import com.telvovel.trioangle.travelling.WishListChooseDialog;
import com.telvovel.trioangle.travelling.deleteWishList;
import com.telvovel.trioangle.util.ClickableViewPager;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import app.prefs.CommonUtils;

import java.util.ArrayList;

public class ShowMoreDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by all rows and replaced on every bind, so it holds the photo list of the row bound
     * most recently, not of any given position.
     */
    public ArrayList<String> photoNames = new ArrayList<>();
    /**
     * View-type codes: getItemViewType returns TYPE_LOAD for entries whose load type is "load" and
     * TYPE_ITEM for all others.
     */
    private static int TYPE_ITEM = 0;
    private static int TYPE_LOAD = 1;
    public ArrayList<Detail> details;
    public LocalSharedPreferences prefs;
    /**
     * Written by ShowMoreScrollListener from the layout manager's item count just before its
     * end-of-list check; getItemCount does not use it.
     */
    public int itemCount;
    /**
     * Starts true, so no load-more fires until the owner sets it to false. ShowMoreScrollListener
     * sets it back to true each time it fires.
     */
    public boolean loading = true;
    /**
     * Compared case-insensitively in onCreateViewHolder to choose the card layout, and setListener
     * can replace it. Only holders created after a change get the new layout.
     */
    public String listType;
    public Context context;
    /**
     * May stay null; the scroll listener checks for null before calling it.
     */
    public OnLoadMoreListener loadMoreListener;
    /**
     * The list is kept by reference, so the caller adds or removes entries in it (loader rows
     * included) and then notifies the adapter.
     */
    public ShowMoreDetailAdapter(@NonNull ArrayList<Detail> data, Context context, String listType) {
        details = data;
        this.context = context;
        this.listType = listType;
        prefs = new LocalSharedPreferences(context);
    }

    @Override
    public int getItemCount() {
        // The count includes any loader placeholder entries.
        return details.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The match is exact and case-sensitive, and getLoadType must not return null or this call
        // throws.
        if (details.get(position).getLoadType().equals("load")) {
            return TYPE_LOAD;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        View v;

        // For example, listType "Experiences" inflates new_explore_exp_list, while "Homes"
        // inflates new_explore_room_list.
        if (viewType == TYPE_ITEM) {
            if (listType.equalsIgnoreCase("Host experiences") || listType.equalsIgnoreCase("experiences")) {
                Log.d("xxxShowMoreDetailAdap", "onCreateViewHolder: new_explore_exp_list");
                v = inflater.inflate(R.layout.new_explore_exp_list, parent, false);
            } else {
                Log.d("xxxShowMoreDetailAdap", "onCreateViewHolder: new_explore_room_list ");
                v = inflater.inflate(R.layout.new_explore_room_list, parent, false);
            }
            viewHolder = new DataHolder(v);
        } else {
            v = inflater.inflate(R.layout.row_load, parent, false);
            viewHolder = new LoadHolder(v);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loader rows need no binding because LoadHolder starts its animation when the holder is
        // created.
        if (getItemViewType(position) == TYPE_ITEM) {
            DataHolder itemHolder = (DataHolder) holder;
            Detail currentPosition = details.get(position);
            SetItemHolder(itemHolder, currentPosition);
        }
    }

    /**
     * Starts the dot_loading animation with Glide once, at construction. A recycled loader holder
     * keeps the animation without being bound again.
     */
    public class LoadHolder extends RecyclerView.ViewHolder {

        public LoadHolder(View itemView) {
            super(itemView);
            ImageView itemloading = itemView.findViewById(R.id.itemloading);
            DrawableImageViewTarget thumbnailImageViewTarget = new DrawableImageViewTarget(itemloading);
            RequestBuilder<Drawable> thumbnailRequest = Glide
                    .with(context)
                    .load(R.drawable.dot_loading);
            thumbnailRequest
                    .into(thumbnailImageViewTarget);
        }
    }

    /**
     * Looks up each card view once. ratingLayout starts hidden, and SetItemHolder shows it only
     * for a nonzero rating with at least one review.
     */
    public class DataHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView wishlistIcon;
        public TextView priceView;
        public RatingBar ratingBar;
        public ImageView ratingIcon;
        public TextView availRoomsView;
        public TextView detailView;
        public TextView nameView;
        public TextView reviewCountView;
        public TextView instantBookView;
        public RelativeLayout covidLayout;
        public IndefinitePagerIndicator pagerIndicator;
        public ClickableViewPager viewPager;
        public RelativeLayout ratingLayout;
        public DataHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_explore_image);
            wishlistIcon = (ImageView) itemView.findViewById(R.id.iv_explore_wishlist);
            priceView = (TextView) itemView.findViewById(R.id.tv_room_price);
            detailView =  itemView.findViewById(R.id.tv_room_detail);
            nameView = itemView.findViewById(R.id.tv_room_name);
            reviewCountView = itemView.findViewById(R.id.tv_explore_review_count);
            ratingLayout = itemView.findViewById(R.id.rlt_rating);
            ratingBar = itemView.findViewById(R.id.tv_rating);
            ratingIcon = itemView.findViewById(R.id.rb_rating);
            availRoomsView = itemView.findViewById(R.id.tv_aviail_rooms);
            covidLayout = (RelativeLayout) itemView.findViewById(R.id.rlt_covid);
            instantBookView = itemView.findViewById(R.id.tv_instant);
            viewPager = itemView.findViewById(R.id.vp_explore);
            pagerIndicator = itemView.findViewById(R.id.view_pager_indicator);
            ratingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Because holders are recycled, each bind sets both states of every visibility toggle and
     * installs new click listeners. Those listeners capture this row's detail, listingId and
     * price.
     */
    protected void SetItemHolder(@NonNull DataHolder holder, Detail detail) {
        final String listingId = String.valueOf(detail.getId());
        final String price = String.valueOf(detail.getPrice());
        // getPhotoName must not return null; an empty list skips the thumbnail and leaves the
        // pager empty.
        photoNames = detail.getPhotoName();
        if (photoNames.size() > 0) {
            // Only the first photo goes into the static image, and it loads through the
            // application context.
            RequestBuilder<Drawable> thumbnailRequest = Glide
                    .with(context.getApplicationContext())
                    .load(photoNames.get(0));

            DrawableImageViewTarget viewTarget = new DrawableImageViewTarget(holder.image) {

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                }
            };
            thumbnailRequest.into(viewTarget);
        }
        // For example, "3" is shown as the stil_availe_rooms text followed by " 3". A null or
        // empty value hides the view.
        if (detail.getAvail_rooms() != null && !TextUtils.isEmpty(detail.getAvail_rooms())) {
            holder.availRoomsView.setVisibility(View.VISIBLE);
            String avail_rooms = context.getResources().getString(R.string.stil_availe_rooms) + " " + detail.getAvail_rooms();
            holder.availRoomsView.setText(avail_rooms);
        } else {
            holder.availRoomsView.setVisibility(View.GONE);
        }
        // A new pager adapter is built on every bind from this row's photos, and the indicator
        // styling is applied again each time.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(context, photoNames);
        holder.viewPager.setAdapter(viewPagerAdapter);
        holder.pagerIndicator.attachToViewPager(holder.viewPager);
        holder.pagerIndicator.setDotColor(ContextCompat.getColor(context,R.color.gray_scale));
        holder.pagerIndicator.setSelectedDotColor(ContextCompat.getColor(context,R.color.white));
        holder.pagerIndicator.setDotSeparationDistance(10);
        holder.pagerIndicator.setDotRadius(5);
        holder.pagerIndicator.setSelectedDotRadius(7);
        holder.pagerIndicator.setFadingDotCount(2);
        // The dots appear only when there is more than one photo.
        if (photoNames.size() > 1) {
            holder.pagerIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.pagerIndicator.setVisibility(View.GONE);
        }

        // The subtitle reads "Category • City" and falls back to the country only when the city is
        // null; an empty city is still shown.
        if (detail.getCityName() != null) {
            holder.detailView.setText(String.format("%s \u2022 %s", detail.getCategoryName(), detail.getCityName()));
        } else {
            holder.detailView.setText(String.format("%s \u2022 %s", detail.getCategoryName(), detail.getCountryName()));
        }
        holder.nameView.setText(detail.getName());

        // Only the value 1 shows the badge; any other value hides it.
        if(detail.getIsCovidVerified() == 1){
            holder.covidLayout.setVisibility(View.VISIBLE);
        }else {
            holder.covidLayout.setVisibility(View.GONE);
        }

        // getInstantBook must not return null.
        if (detail.getInstantBook().equalsIgnoreCase("yes")) {
            holder.instantBookView.setVisibility(View.VISIBLE);
        } else {
            holder.instantBookView.setVisibility(View.GONE);
        }


        // Float.parseFloat throws on a null or non-numeric rating. Both branches hide ratingIcon
        // and set the same review text, and they differ only in whether ratingBar is shown. The
        // singular string is used only for exactly 1, so 0 reviews uses the plural string.
        if (Float.parseFloat(detail.getRating()) == 0) {
            holder.ratingIcon.setVisibility(View.GONE);
            holder.ratingBar.setVisibility(View.GONE);
            if (detail.getReviewsCount() != 1) {
                holder.reviewCountView.setText(detail.getReviewsCount() + " " + context.getResources().getString(R.string.review));
            } else {
                holder.reviewCountView.setText(detail.getReviewsCount() + " " + context.getResources().getString(R.string.review_one));
            }

        } else {
            holder.ratingIcon.setVisibility(View.GONE);
            holder.ratingBar.setVisibility(View.VISIBLE);
            if (detail.getReviewsCount() != 1) {
                holder.reviewCountView.setText(detail.getReviewsCount() + " " + context.getResources().getString(R.string.review));
            } else {
                holder.reviewCountView.setText(detail.getReviewsCount() + " " + context.getResources().getString(R.string.review_one));
            }

        }
        // The stars need both values. For example, rating "4.5" with 0 reviews keeps ratingLayout
        // hidden even though ratingBar was made visible above.
        if(Float.parseFloat(detail.getRating()) != 0 && detail.getReviewsCount() !=0 ){
            holder.ratingBar.setRating(Float.parseFloat(detail.getRating()));
            holder.ratingLayout.setVisibility(View.VISIBLE);
        }else {
            holder.ratingLayout.setVisibility(View.GONE);
        }


        // Html.fromHtml turns an HTML-encoded symbol, such as a character entity, into plain text
        // before it is shown.
        String currencysymbol = Html.fromHtml(detail.getCurrencySymbol()).toString();
        // The type "Experiences" (any case) takes the per-person suffix and every other type takes
        // per-night. The five parts passed below are the symbol, a space, the price, a space and
        // the suffix.
        String night = detail.getType().equalsIgnoreCase("Experiences") ? context.getResources().getString(R.string.per_person) : context.getResources().getString(R.string.pernight);
        holder.priceView.setText(CommonUtils.concatFiveStrings(currencysymbol, " ", price, " ", night));

        // The heart is filled only when isWishlist is "Yes" in any case.
        if (detail.getIsWishlist().equalsIgnoreCase("Yes")) {
            holder.wishlistIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.n2_heart_red_fill));
        } else {
            holder.wishlistIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.n2_heart_light_outline));
        }
        // Photo taps and whole-row taps run identical steps, so a change to one handler must be
        // copied to the other. The steps store the currency symbol, the currency label as "CODE
        // (symbol)", the currency code, ClearFilter "Yes" and the selected room id and price. They
        // then start Room_details with finish_it 1 and set Constants.locationGranted.
        holder.viewPager.setOnViewPagerClickListener(new ClickableViewPager.OnClickListener() {
            @Override
            public void onPageClicked(ViewPager viewPager) {
                String currencysymbol = Html.fromHtml(detail.getCurrencySymbol()).toString();
                prefs.getPreferences().edit().putString("currencysymbol", currencysymbol).apply();
                CommonUtils.savePreferenceString(prefs, "currency", detail.getCurrencyCode() + " (" + currencysymbol + ")");
                CommonUtils.savePreferenceString(prefs, "currencycode", detail.getCurrencyCode());
                CommonUtils.savePreferenceString(prefs, "ClearFilter", "Yes");
                CommonUtils.savePreferenceString(prefs, "selectedroomid", listingId);
                prefs.getPreferences().edit().putString("selectedroomprice", price).apply();
                Intent trip_intent = new Intent(context, Room_details.class);
                trip_intent.putExtra("finish_it", 1);
                context.startActivity(trip_intent);
                Constants.locationGranted = true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currencysymbol = Html.fromHtml(detail.getCurrencySymbol()).toString();
                prefs.getPreferences().edit().putString("currencysymbol", currencysymbol).apply();
                CommonUtils.savePreferenceString(prefs, "currency", detail.getCurrencyCode() + " (" + currencysymbol + ")");
                CommonUtils.savePreferenceString(prefs, "currencycode", detail.getCurrencyCode());
                CommonUtils.savePreferenceString(prefs, "ClearFilter", "Yes");
                CommonUtils.savePreferenceString(prefs, "selectedroomid", listingId);
                prefs.getPreferences().edit().putString("selectedroomprice", price).apply();
                Intent trip_intent = new Intent(context, Room_details.class);
                trip_intent.putExtra("finish_it", 1);
                context.startActivity(trip_intent);
                Constants.locationGranted = true;
            }
        });

        // With an access_token stored, the tap records the room id and the wishlist type
        // ("exp"/"Experiences" or "home"/"Homes"). It then removes the listing from the wishlist
        // or opens the chooser to add it. Without a token, it opens HomeActivity with isback 1 and
        // tabsaved 6.
        holder.wishlistIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isPreferenceEmpty(prefs, "access_token", null)) {
                    CommonUtils.savePreferenceString(prefs, "selectedwishlistroomid", listingId);
                    Typeface fontAwesomeWeb = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.fonts_telvovel1));
                    // dr is the outline icon put in place after a removal.
                    final FontIconDrawable dr = new FontIconDrawable(context, context.getResources().getString(R.string.f1like), fontAwesomeWeb);
                    dr.setIconSize(20);
                    dr.setIconColor(R.color.title_text_color);

                    final FontIconDrawable dr1 = new FontIconDrawable(context, context.getResources().getString(R.string.f1like1), fontAwesomeWeb);
                    dr1.setIconSize(20);
                    dr1.setIconColor(R.color.red_text);
                    if (detail.getType().equalsIgnoreCase("Experiences")) {
                        CommonUtils.savePreferenceString(prefs, "WishlistType", "exp");
                        prefs.getPreferences().edit().putString("wishExpRoom", "Experiences").apply();
                    } else {
                        CommonUtils.savePreferenceString(prefs, "WishlistType", "home");
                        prefs.getPreferences().edit().putString("wishExpRoom", "Homes").apply();
                    }

                    if (detail.getIsWishlist().equalsIgnoreCase("Yes")) {

                        // The local flag is flipped before the removal runs, so rebinding this row
                        // shows the outline heart without reloading the data.
                        detail.setIsWishlist("No");
                        holder.wishlistIcon.setImageDrawable(dr);
                        deleteWishList deleteWishList = new deleteWishList(context);
                        deleteWishList.execute();
                    } else {
                        prefs.getPreferences().edit().putString("wishlistaddress", detail.getCityName()).apply();
                        // The cast requires context to be an Activity, or it throws
                        // ClassCastException.
                        WishListChooseDialog wishListChooseDialog = new WishListChooseDialog((Activity) context);
                        wishListChooseDialog.show();
                    }

                } else {
                    Intent trip_intent = new Intent(context, HomeActivity.class);
                    trip_intent.putExtra("isback", 1);
                    trip_intent.putExtra("tabsaved", 6);
                    context.startActivity(trip_intent);
                }

            }
        });


    }

    /**
     * Takes the list type of the page being shown (its key, e.g. "Homes" or "Experiences"), which
     * picks the row layout, and lets scrolling the enclosing NestedScrollView to its bottom ask
     * loadMoreListener for the next page.
     */
    public void setListener(RecyclerView recyclerView, NestedScrollView nestedScrollView, String title) {
        // A null title keeps the listType given to the constructor.
        if (title != null) {
            listType = title;
        }
        // The listener keeps this adapter and recyclerView and takes the place of any scroll
        // listener set earlier on the scroll view.
        nestedScrollView.setOnScrollChangeListener(new ShowMoreScrollListener(this, recyclerView));
    }

    /**
     * Called by ShowMoreScrollListener when scrolling reaches the end and no load is pending.
     */
    public interface OnLoadMoreListener {
        /**
         * After loading, the implementer should update details, notify the adapter and set loading
         * back to false, or no later request is made.
         */
        void onLoadMore();
    }
}
