/*
 * Shows host wish-list rooms as cards, each inflated from the same explore room layout and filled
 * from a HostWishListData item. Binding loads the room photo with Glide and picks the price text
 * from the row and a flag in shared preferences. It also hides the review, instant-book and rating
 * views and shows a badge when the room is covid-verified. Taps on the photo go to a
 * WishListRoomClickListener built from the holder and the row's data.
 */
package com.telvovel.trioangle.adapter.host;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.amenities.WishListRoomClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.model.wishlist.HostWishListData;

import java.util.List;

public class HostWishListAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	// Get home result
	public List<HostWishListData> wishLists;
	// Get Context of activity
	public Context context;
	/**
	 * Holds the multi-subroom flag read from preferences during each bind; as a field, it keeps
	 * the previous bind's value when a read fails, starting from an empty string.
	 */
	public String multipleSubrooms = "";
	public LocalSharedPreferences prefs;
	/**
	 * Constructor with parameters
	 *
	 * @param context get context of activity
	 * @param wishLists get WishList data
	 */
	public HostWishListAdapter(Context context,
			List<HostWishListData> wishLists) {
		// Preferences are built from the given context itself, not from its application context.
		prefs = new LocalSharedPreferences(context);
		this.context = context;
		this.wishLists = wishLists;
	}

	/**
	 * Itemview Holder
	 */
	public class MainHolder extends RecyclerView.ViewHolder {
		/**
		 * Exposes the enclosing adapter to code that receives only the holder, such as the click
		 * listener.
		 */
		public final HostWishListAdapter adapter = HostWishListAdapter.this;
		public ImageView roomImage, wishListImage;
		public RelativeLayout covidLayout;
		public TextView amountText, reviewRateText, roomDetailsText,
				instantBookText;
		public RatingBar rateBar;
		/**
		 * Constructor with parameters
		 *
		 * @param view get view
		 */
		public MainHolder(View view) {
			super(view);
			roomImage = view
					.findViewById(R.id.explore_room_image);
			wishListImage = view
					.findViewById(R.id.explore_wishlists);
			amountText = view
					.findViewById(R.id.explore_amount);
			instantBookText = view
					.findViewById(R.id.explore_instantbook);
			roomDetailsText = view
					.findViewById(R.id.explore_roomdetails);
			reviewRateText = view
					.findViewById(R.id.explore_reviewrate);
			rateBar = view
					.findViewById(R.id.explore_room_rate);
			covidLayout = view
					.findViewById(R.id.rlt_covid);
		}
	}

	/**
	 * Creating the explore_room_tab.xml layout
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
													  int viewType) {
		// initialize view holder
		RecyclerView.ViewHolder viewHolder;
		LayoutInflater inflater = LayoutInflater.from(context);
		// There is a single view type, so every row uses this layout and holder.
		View v1 = inflater.inflate(R.layout.explore_room_tab, viewGroup, false);
		viewHolder = new MainHolder(v1);
		return viewHolder;
	}

	/**
	 * To set up data into view holder
	 * 
	 */
	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// Bind values into the Layout
		final MainHolder mainHolder = (MainHolder) holder;
		final HostWishListData result = wishLists.get(position);
		//recyclerview image loading using glide
		Glide.with(context.getApplicationContext())
				.load(result.getPhotoName())
				.into(new DrawableImageViewTarget(mainHolder.roomImage) {
					@Override
					public void onResourceReady(Drawable resource, Transition transition) {
						super.onResourceReady(resource, transition);
					}
				});

		String currencyCode = result.getCurrencyCode();
		try{
			// String.valueOf turns a missing key's null into the text "null", which does not equal
			// "1"; any exception from the read is printed and the previous value kept.
			multipleSubrooms = String.valueOf(prefs.getPreferences().getString("IS_CONTAINS_MULTIPLE_SUBROOMS", null));
		}catch (Exception e){
			e.printStackTrace();
		}
		if(multipleSubrooms==null){
			multipleSubrooms = "";
		}
		// With the flag "1" and a per-guest price of "0", the shown price comes from the stored
		// "FirstRoomprice", e.g. "USD" and "150" give "USD 150 "; otherwise the currency code is
		// joined to the row price with no space, e.g. "USD120".
		if (multipleSubrooms.equals("1")){
			if (result.getPricePerGuest().equals("0")){
				mainHolder.amountText.setText(String.format("%s %s ", currencyCode, prefs.getPreferences().getString("FirstRoomprice", null)));
			} else{
				mainHolder.amountText.setText(currencyCode + result.getPricePerGuest());
			}
		} else{
			mainHolder.amountText.setText(currencyCode + result.getPricePerGuest());
		}
		mainHolder.roomDetailsText.setText(result.getName());
		// Review, instant-book and rating views are hidden on every bind, so a recycled card never
		// shows them.
		mainHolder.reviewRateText.setVisibility(View.GONE);
		mainHolder.instantBookText.setVisibility(View.GONE);
		mainHolder.rateBar.setVisibility(View.GONE);
		// Any nonzero covid-verified value shows the badge; only 0 hides it.
		if(result.getIsCovidVerified() == 0){
			mainHolder.covidLayout.setVisibility(View.GONE);
		} else {
			mainHolder.covidLayout.setVisibility(View.VISIBLE);
		}

		// Click listener for the room image
		mainHolder.roomImage.setOnClickListener(new WishListRoomClickListener(mainHolder, result));
	}

	/**
	 * Return the list size
	 */
	@Override
	public int getItemCount() {
		// One card per wish-list entry.
		return wishLists.size();
	}
}
