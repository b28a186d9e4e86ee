/*
 * Shows the host's listings as rows of a RecyclerView inside a room-picker dialog and marks the
 * chosen one with a tick. Each bind fills a row from a HostCalendarListModel, labels it listed or
 * unlisted from its remaining-steps count, and writes that count to shared preferences. Tapping a
 * row stores the row's sub-rooms as JSON, its multi-room flag and its room id in preferences. It
 * then records the row's position in the static selectedPosition and closes the dialog held by
 * HostCalenderFragment. View type 0 rows use the listing layout; any other type uses a bare
 * loading row.
 */
package com.telvovel.trioangle.adapter.host;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.CommonUtils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.host.tabs.HostCalenderFragment;
import com.telvovel.trioangle.model.host.HostCalendarListModel;
import com.telvovel.trioangle.model.host.calendersubroom.CalenderMultiRoomsModel;
import com.telvovel.trioangle.util.CommonMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the host's properties for selecting a calendar
 */
@SuppressLint("ViewHolder")
public class CalendarListingdetailsAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {
	// Get Property details
	public List<HostCalendarListModel> listings;
	/**
	 * Set to true in the constructor; onBindViewHolder reads it only in a check whose body is
	 * empty.
	 */
	public boolean enabled;
	public Context context;
	public LocalSharedPreferences prefs;
	/**
	 * Static, so the selected index is shared by every instance and outlives any one adapter; it
	 * starts at 0, so the first row shows the tick until a row is tapped.
	 */
	public static int selectedPosition = 0;
	public Gson gson;
	CommonMethods commonMethods;
	/**
	 * Constructor with parameters
	 *  @param context
	 *            get context of activity
	 * @param listings
	 *            hold the list of property details
	 */
	public CalendarListingdetailsAdapter(Context context,
			List<HostCalendarListModel> listings) {
		this.enabled = true;
		// Get Context of activity
		this.context = context;
		this.listings = listings;
		prefs = new LocalSharedPreferences(context.getApplicationContext());
		// The cast requires the given context to be an Activity; any other Context throws
		// ClassCastException here.
		ButterKnife.bind((Activity) context);
		// Gson and CommonMethods come from the app-wide component, not from the caller.
		gson = AppController.getAppComponent().gson();
		commonMethods = AppController.getAppComponent().commonMethods();
	}

	/**
	 * Itemview Holder
	 */
	public class MovieHolder extends RecyclerView.ViewHolder {
		public ImageView listImage; // Picture Image View Holder
		public TextView titleText; // Title View holder
		public TextView homeTypeText; // Home type view holder
		public ImageView tickImage; // Tick view holder
		public TextView unlistText; // UnlistText view holder
		public RelativeLayout listLayout;

		/**
		 * Constructor with parameters
		 *
		 * @param view
		 *            item view constructor
		 */
		public MovieHolder(View view) {
			super(view);
			listImage = (ImageView) view
					.findViewById(R.id.calendar_list_image);
			tickImage = (ImageView) view
					.findViewById(R.id.calendar_list_tick);
			titleText = (TextView) view
					.findViewById(R.id.calendar_list_title);
			unlistText = (TextView) view
					.findViewById(R.id.calendar_list_unlist);
			homeTypeText = (TextView) view
					.findViewById(R.id.calendar_list_hometype);
			listLayout = (RelativeLayout)view.findViewById(R.id.calendar_list);

		}
	}

	/**
	 * Creating the host_list_dialog.xml or row_load.xml layout
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
			int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		RecyclerView.ViewHolder viewHolder;
		// Type 0 comes from getItemViewType for ordinary listings and gets a MovieHolder; any
		// other type gets a LoadHolder, which onBindViewHolder leaves untouched.
		if (viewType == 0) {
			View v1 = inflater.inflate(R.layout.host_list_dialog, viewGroup,
					false);
			viewHolder = new MovieHolder(v1);
		} else {
			View v2 = inflater.inflate(R.layout.row_load, viewGroup, false);
			viewHolder = new LoadHolder(v2);
		}
		return viewHolder;
	}

	/**
	 * To set up data into view holder
	 * 
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if ((position >= getItemCount() - 1 && enabled)) {
		}
		// Only type 0 rows are filled, so the cast below matches the MovieHolder made for that
		// type in onCreateViewHolder.
		if (getItemViewType(position) == 0) {
			final MovieHolder movieHolder = (MovieHolder) holder;
			final HostCalendarListModel result = listings.get(position);

			movieHolder.titleText.setText(result.getRoomName());
			TextView listedtxt = movieHolder.unlistText;
			Resources res = context.getResources();
			// Multi-room listings (is_multiple not 0) show the property type name; single rooms
			// show their room type.
			if (result.getIs_multiple() != 0) {
				movieHolder.homeTypeText.setText(result.getProperty_type_name());
			} else {
				movieHolder.homeTypeText.setText(result.getRoomType());
			}
			/*Display tick in currently selected Property*/
			if (selectedPosition == position) {
				// Rows are recycled, so both branches must set the visibility or a reused view
				// would keep the tick of an earlier row.
				movieHolder.tickImage.setVisibility(View.VISIBLE);
			} else {
				movieHolder.tickImage.setVisibility(View.GONE);

			}

			String stepsValue = result.getRemainingSteps();
			// Null or empty counts as 0; other text goes through Integer.parseInt, so non-numeric
			// text throws NumberFormatException. For example "3" gives 3 and an unlisted label,
			// while null gives 0 and a listed label.
			int remainingSteps = (stepsValue == null || stepsValue.equals("")) ? 0 : Integer.parseInt(stepsValue);
			if (remainingSteps != 0) {
				String steps = result.getRemainingSteps();
				if (result.getRemainingSteps() != null && !result.getRemainingSteps().equals("")) {
					// Both branches write the same preference key, so each bind overwrites
					// "RemainingSteps" and the stored value follows the most recently bound row; a
					// null or empty count is stored as "0".
					SharedPreferences.Editor edit = prefs.getPreferences().edit();
                    /*save the step Counter*/
					edit.putString("RemainingSteps", steps);
					edit.apply();
				} else {
					SharedPreferences.Editor edit = prefs.getPreferences().edit();
                    /*save the default step Counter*/
					edit.putString("RemainingSteps", "0");
					edit.apply();
				}
				listedtxt.setText(res.getString(R.string.unlisted));

			} else {
				String steps = result.getRemainingSteps();
				if (result.getRemainingSteps() != null && !result.getRemainingSteps().equals("")) {
					SharedPreferences.Editor edit = prefs.getPreferences().edit();
                    /*save the step Counter*/
					edit.putString("RemainingSteps", steps);
					edit.apply();
				} else {
					SharedPreferences.Editor edit = prefs.getPreferences().edit();
                    /*save the default step Counter*/
					edit.putString("RemainingSteps", "0");
					edit.apply();
				}
				listedtxt.setText(res.getString(R.string.listed));
			}
            /*display property image*/
			Glide.with(context.getApplicationContext())
					.load(result.getRoomThumbImages()[0])
					.into(new DrawableImageViewTarget(movieHolder.listImage) {
						@Override
						public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
							// Delegates to the default target, which sets the loaded drawable on
							// listImage; the load takes element 0 of getRoomThumbImages, so an
							// empty array throws ArrayIndexOutOfBoundsException before loading
							// starts.
							super.onResourceReady(resource, transition);
						}
					});
			/*Click any Property to select*/
			movieHolder.listLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The listener uses the model captured at bind time, so it stores that
					// listing's data.
					ArrayList<CalenderMultiRoomsModel> multiple_rooms = result.getMultiple_rooms();
                    /*it is used to display the selected subroom calendar*/
					CommonUtils.savePreferenceString(prefs,"ListSubRoomCalendar",gson.toJson(multiple_rooms));
					CommonUtils.savePreferenceInt(prefs,"IS_CONTAINS_MULTIPLE_SUBROOMS",result.getIs_multiple());
					CommonUtils.savePreferenceString(prefs,"selectedroomid",result.getRoomId());
					CommonUtils.savePreferenceString(prefs,"selectedroomprice",null);
					// getAdapterPosition is read at click time, so the stored index is the row's
					// current place in the adapter rather than the bind-time position.
					selectedPosition = movieHolder.getAdapterPosition();
					movieHolder.tickImage.setVisibility(View.VISIBLE);
					// Closes the dialog through a static field of HostCalenderFragment, so that
					// field must hold the open dialog before a row is tapped.
					HostCalenderFragment.roomsDialog.cancel();
				}
			});

		}

	}

	/**
	 * Return the list size
	 */
	@Override
	public int getItemCount() {
		// Counts every listing, including any rows that map to the load type.
		return listings.size();
	}

	/**
	 * Return 1 for the load row, else 0
	 */
	@Override
	public int getItemViewType(int position) {
		// Returns 1, the load-row type, only when getRoomThumbImages equals "load"; every other
		// listing is type 0.
		if (listings.get(position).getRoomThumbImages().equals("load"))
			return 1;
		return 0;
	}

	/**
	 * Holds the row_load view and keeps no fields, since load rows get no data bound.
	 */
	public static class LoadHolder extends RecyclerView.ViewHolder {
		/**
		 * Constructor with parameters
		 *  @param view
		 *            get view
		 */
		public LoadHolder(View view) {
			super(view);

		}
	}
}
