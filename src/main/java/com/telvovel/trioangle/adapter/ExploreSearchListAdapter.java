/*
 * Binds explore search results into a RecyclerView with two row kinds: a Glide-animated loading
 * row for items typed "load", and a room card for every other item. Binding a card fills a photo
 * pager with page dots, price, name, rating and badges. It also attaches pager, image and wishlist
 * click listeners that read this class's static context, activity and localPrefs, which hold
 * whatever the most recently constructed adapter assigned. Each card bind also writes that row's
 * currency to shared preferences, so the last row bound wins. Paging is driven by the public
 * loading, loadMoreListener and itemCount fields, which ExploreSearchScrollListener reads and
 * updates.
 */
package com.telvovel.trioangle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.helper.FontIconDrawable;
import com.telvovel.trioangle.model.explore.ExploreDataModel;
import com.telvovel.trioangle.util.ClickableViewPager;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.ArrayList;

@SuppressLint("ViewHolder")
public class ExploreSearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held by reference, not copied, so the caller's later changes to it are what
     * getItemCount and binding see.
     */
    public ArrayList<ExploreDataModel> items;

    /**
     * Static so the click listener classes can reach them without a reference to the adapter; each
     * new adapter overwrites them.
     */
    public static Context context;
    public static Activity activity;

    public static LocalSharedPreferences localPrefs;
    /**
     * Replaced on every card bind, so after binding it holds the thumbnail list of the last row
     * bound.
     */
    public ArrayList<String> roomThumbImages = new ArrayList<String>();

    /**
     * Sets the statics and a fresh LocalSharedPreferences; listeners created by older adapters
     * will then use this adapter's context and activity.
     */
    public ExploreSearchListAdapter(Activity activity, Context context, ArrayList<ExploreDataModel> items) {
        this.context = context;
        this.items = items;
        this.activity = activity;
        localPrefs = new LocalSharedPreferences(context);
    }

    /**
     * Holder for "load" rows; the dot_loading animation starts in the constructor, so binding
     * these rows needs no further work.
     */
    public class LoadHolder extends RecyclerView.ViewHolder {


        public LoadHolder(View itemView) {
            super(itemView);
            ImageView itemImageView = (ImageView) itemView.findViewById(R.id.itemloading);
            DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(itemImageView);
            Glide.with(context).load(R.drawable.dot_loading).into(imageViewTarget);
        }
    }


    /**
     * Holder for room cards; views are looked up once here and reused as RecyclerView recycles the
     * holder for other positions.
     */
    public class MovieHolder extends RecyclerView.ViewHolder {
        public TextView roomName;
        public TextView roomPrice;
        public EditText tvWishTitle;
        public ImageView ivRating;
        public RatingBar tvRating;
        public TextView reviewCount;
        public ClickableViewPager viewPager;
        public RelativeLayout ratingLyt;

        public TextView tvAvailRooms;
        public RelativeLayout rltCovid;

        public ImageView exploreImage;
        public ImageView wishlistIcon;
        public TextView roomDetail;
        public TextView instantBook;
        public IndefinitePagerIndicator pagerIndicator;

        public MovieHolder(View view) {
            super(view);

            exploreImage = (ImageView) view.findViewById(R.id.iv_explore_image);
            wishlistIcon = (ImageView) view.findViewById(R.id.iv_explore_wishlist);
            roomDetail = (TextView) view.findViewById(R.id.tv_room_detail);
            roomName = (TextView) view.findViewById(R.id.tv_room_name);
            roomPrice = (TextView) view.findViewById(R.id.tv_room_price);
            instantBook = (TextView) view.findViewById(R.id.tv_instant);
            tvWishTitle = (EditText) view.findViewById(R.id.tv_wish_title);
            ivRating = (ImageView) view.findViewById(R.id.rb_rating);
            tvRating = (RatingBar) view.findViewById(R.id.tv_rating);
            reviewCount = (TextView) view.findViewById(R.id.tv_explore_review_count);
            viewPager = (ClickableViewPager) view.findViewById(R.id.vp_explore);
            ratingLyt = (RelativeLayout) view.findViewById(R.id.rlt_rating);
            tvAvailRooms = (TextView) view.findViewById(R.id.tv_aviail_rooms);
            rltCovid = (RelativeLayout) view.findViewById(R.id.rlt_covid);
            pagerIndicator = (IndefinitePagerIndicator) view.findViewById(R.id.view_pager_indicator);
        }


    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type "load" maps to 1 (loading row) and any other type to 0 (card); getType must be
        // non-null, since equals is called on it.
        return items.get(position).getType().equals("load")
                ? 1
                : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder vh;
        // Only 0 and 1 are produced by getItemViewType, so the else branch handles exactly the
        // loading type.
        if (viewType == 0) {
            Log.d("xxExploreSearchAdapt", "onCreateViewHolder: new_explore_room_list");

            View v1 = inflater.inflate(R.layout.new_explore_room_list, parent, false);
            vh = new MovieHolder(v1);
        } else {
            Log.d("xxExploreSearchAdapt", "onCreateViewHolder: row_load");
            View v2 = inflater.inflate(R.layout.row_load, parent, false);
            vh = new LoadHolder(v2);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows are skipped here because their holder started its animation on creation.
        if (getItemViewType(position) == 0) {
            final MovieHolder movieHolder = (MovieHolder) holder;
            final ExploreDataModel movieModel = items.get(position);
            // Each pager gets its own ViewPagerAdapter built from this row's list, so swiping one
            // card never shows another card's photos.
            roomThumbImages = movieModel.getRoomThumbImage();
            ViewPagerAdapter adapter = new ViewPagerAdapter(context, roomThumbImages);
            movieHolder.viewPager.setAdapter(adapter);
            movieHolder.pagerIndicator.attachToViewPager(movieHolder.viewPager);
            movieHolder.pagerIndicator.setDotColor(ContextCompat.getColor(context, R.color.gray_scale));
            movieHolder.pagerIndicator.setSelectedDotColor(ContextCompat.getColor(context, R.color.white));
            movieHolder.pagerIndicator.setDotSeparationDistance(10);
            movieHolder.pagerIndicator.setDotRadius(5);
            movieHolder.pagerIndicator.setSelectedDotRadius(7);
            movieHolder.pagerIndicator.setFadingDotCount(2);
            // The thumbnail list must be non-null; the dots show only for two or more images, e.g.
            // one thumbnail hides the indicator.
            if (roomThumbImages.size() > 1) {
                movieHolder.pagerIndicator.setVisibility(View.VISIBLE);
            } else {
                movieHolder.pagerIndicator.setVisibility(View.GONE);
            }


            // A null or empty value hides the label; e.g. "3" shows the stil_availe_rooms text, a
            // space, then "3".
            if (movieModel.getAvail_rooms() != null && !TextUtils.isEmpty(movieModel.getAvail_rooms())) {
                movieHolder.tvAvailRooms.setVisibility(View.VISIBLE);
                String stillAvailableRooms = context.getResources().getString(R.string.stil_availe_rooms) + " " + movieModel.getAvail_rooms();
                movieHolder.tvAvailRooms.setText(stillAvailableRooms);
            } else {
                movieHolder.tvAvailRooms.setVisibility(View.GONE);
            }

            // A fresh listener is attached on each bind so a recycled holder acts on the model now
            // at this position, not the one it showed before.
            movieHolder.viewPager.setOnViewPagerClickListener(new ExploreCardPagerClickListener(movieHolder, movieModel));


            System.out.println("Currency symbol check " + movieModel.getCurrencySymbol());

            String roomPrice = movieModel.getRoomPrice();
            // The symbol arrives HTML-encoded and fromHtml turns entities into characters, e.g.
            // "&#36;" becomes "$".
            String currencySymbol = (Html.fromHtml(movieModel.getCurrencySymbol())).toString();
            // The symbol, the code and "code (symbol)" are written on every card bind, so these
            // global keys always hold the currency of the most recently bound card.
            SharedPreferences.Editor symbolEditor = localPrefs.getPreferences().edit();
            symbolEditor.putString("currencysymbol", currencySymbol);
            symbolEditor.apply();

            String currencyCode = movieModel.getCurrencyCode();
            // Example: code "USD" with symbol "$" is stored as "USD ($)".
            String currency = currencyCode + " (" + currencySymbol + ")";
            SharedPreferences.Editor currencyEditor = localPrefs.getPreferences().edit();
            currencyEditor.putString("currency", currency);
            currencyEditor.apply();
            /*set currencycode and symbol*/
            SharedPreferences.Editor codeEditor = localPrefs.getPreferences().edit();
            codeEditor.putString("currencycode", movieModel.getCurrencyCode());
            codeEditor.apply();
            String instantBook = movieModel.getInstantBook();
            // Example: symbol "$" and price "120" display as "$ 120/" followed by the per_night
            // string.
            movieHolder.roomPrice.setText(currencySymbol + " " + roomPrice + "/" + context.getResources().getString(R.string.per_night));
            movieHolder.roomName.setText(movieModel.getRoomName());
            movieHolder.roomDetail.setText(movieModel.getRoomType() + " • " + movieModel.getCityName());
            // Every card shows the same WishTitle preference; when the key is missing, null is
            // passed and the field shows no text.
            movieHolder.tvWishTitle.setText(localPrefs.getPreferences().getString("WishTitle", null));
            // Rating and review count must be numeric strings, since parseFloat and parseInt throw
            // NumberFormatException otherwise. Both branches do the same work: ivRating is hidden,
            // the RatingBar is shown, and review_one is used only for a count of exactly 1, e.g.
            // "1" uses review_one while "0" or "5" use review.
            if (Float.parseFloat(movieModel.getRatingValue()) == 0) {
                movieHolder.ivRating.setVisibility(View.GONE);
                movieHolder.tvRating.setVisibility(View.VISIBLE);
                if (Integer.parseInt(movieModel.getReviewsCount()) != 1) {
                    movieHolder.reviewCount.setText(movieModel.getReviewsCount() + " " + context.getResources().getString(R.string.review));
                } else {
                    movieHolder.reviewCount.setText(movieModel.getReviewsCount() + " " + context.getResources().getString(R.string.review_one));

                }
            } else {
                movieHolder.ivRating.setVisibility(View.GONE);
                movieHolder.tvRating.setVisibility(View.VISIBLE);
                if (Integer.parseInt(movieModel.getReviewsCount()) != 1) {
                    movieHolder.reviewCount.setText(movieModel.getReviewsCount() + " " + context.getResources().getString(R.string.review));
                } else {
                    movieHolder.reviewCount.setText(movieModel.getReviewsCount() + " " + context.getResources().getString(R.string.review_one));

                }
            }
            // The whole rating layout is hidden if the rating is 0 or there are no reviews, e.g.
            // "4.5" with "0" reviews stays hidden; the RatingBar gets a value only when both are
            // nonzero.
            if (Float.parseFloat(movieModel.getRatingValue()) == 0 || (Integer.parseInt(movieModel.getReviewsCount()) == 0)) {
                movieHolder.ratingLyt.setVisibility(View.GONE);
            } else {
                movieHolder.tvRating.setRating(Float.parseFloat(movieModel.getRatingValue()));
                movieHolder.ratingLyt.setVisibility(View.VISIBLE);
            }

            // Any nonzero flag shows the badge; only 0 hides it.
            if (movieModel.getIsCovidVerified() == 0) {
                movieHolder.rltCovid.setVisibility(View.GONE);
            } else {
                movieHolder.rltCovid.setVisibility(View.VISIBLE);
            }

            Log.d("&&&&&&&", movieModel.getRoomType() + "");
            if (movieModel.getRoomType() != null) {
                // Matches the English name or the localized shared_room string,
                // case-insensitively, so shared rooms turn light blue in any locale. A null room
                // type sets no colour, leaving whatever the recycled view last had.
                if (movieModel.getRoomType().equalsIgnoreCase("Shared room") || movieModel.getRoomType().equalsIgnoreCase(context.getResources().getString(R.string.shared_room))) {
                    movieHolder.roomDetail.setTextColor(context.getResources().getColor(R.color.text_light_blue));
                } else {
                    movieHolder.roomDetail.setTextColor(context.getResources().getColor(R.color.brown));
                }
            }

            // Must be non-null; any value other than "yes" in any case hides the badge.
            if(movieModel.getInstantBook().equalsIgnoreCase("yes")) {
                movieHolder.instantBook.setVisibility(View.VISIBLE);
            }
            else{
                movieHolder.instantBook.setVisibility(View.GONE);
            }

            movieHolder.exploreImage.setOnClickListener(new ExploreCardImageClickListener(movieHolder, movieModel));

            Typeface typeface = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.fonts_telvovel1));
            FontIconDrawable wishIcon1 = new FontIconDrawable(context, context.getResources().getString(R.string.f1like), typeface);
            wishIcon1.setIconSize(20);
            wishIcon1.setIconColor(R.color.title_text_color);
            FontIconDrawable wishIcon2 = new FontIconDrawable(context, context.getResources().getString(R.string.f1like1), typeface);
            wishIcon2.setIconSize(20);
            wishIcon2.setIconColor(R.color.red_text);
            // The heart comes from drawable resources and depends only on an exact "Yes"; after a
            // removal tap, the next rebind picks up the model's new "No".
            if (movieModel.getIsWishlist().equals("Yes")) {
                movieHolder.wishlistIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icon_feather_heart));
            } else {
                movieHolder.wishlistIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_feather_heart_empty));
            }
            // Created per bind like the other listeners, so the toggle always mutates the model
            // shown in this row.
            movieHolder.wishlistIcon.setOnClickListener(new ExploreCardWishlistClickListener(movieHolder, movieModel));
        }

    }

    /**
     * Lets scrolling the enclosing NestedScrollView to its bottom ask loadMoreListener for the
     * next page (ExploreSearchScrollListener); ExploreSearchLoggingScrollListener follows the list's own
     * scrolling.
     */
    public void setListener(RecyclerView recyclerView, NestedScrollView nestedScrollView) {
        nestedScrollView.setOnScrollChangeListener(new ExploreSearchScrollListener(this, recyclerView));
        // Removes every scroll listener already on the list, not just ones added here, so repeated
        // setListener calls do not stack logging listeners.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new ExploreSearchLoggingScrollListener(this));
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Starts true, so no load-more request fires until the owner sets it false; the scroll
     * listener sets it back to true with each request.
     */
    public boolean loading = true;
    /**
     * May be null; the scroll listener checks it before calling but still marks loading as true.
     */
    public OnLoadMoreListener loadMoreListener;
    /**
     * Overwritten by the scroll listener with the layout manager's item count each time a downward
     * scroll reaches the bottom.
     */
    public int itemCount;

    /**
     * The scroll view argument is ignored; it is wired only through setListener.
     */
    public ExploreSearchListAdapter(Activity activity, Context context, final ArrayList<ExploreDataModel> items, NestedScrollView nestedScrollView) {
        this.context = context;
        this.items = items;
        this.activity = activity;
        localPrefs = new LocalSharedPreferences(context);
    }
}
