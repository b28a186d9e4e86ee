/*
 * Renders the host's listings as three row kinds chosen from each model's type string: section
 * headers, rooms and a loading row. A room row's click goes to openListing. openListing writes the
 * whole listing, and the fields the editing screens use, into shared preferences, resets the
 * shared length-of-stay discount, and then starts either the sub-room picker or the room detail
 * screen. The owner appends pages to the shared listings list and calls notifyDataChanged, which
 * redraws and clears isLoading.
 */
package com.telvovel.trioangle.adapter.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.host.multiplerooms.rooms.RoomDetailActivity;
import com.telvovel.trioangle.host.multiplerooms.rooms.SelectRoomActivity;
import com.telvovel.trioangle.host.optionaldetails.description.OD_LengthOfStay;
import com.telvovel.trioangle.model.host.HostListedModel;

import java.util.List;

/**
 * The host's listings tab: "listed"/"unlisted" header rows, room rows ("item") and the loading row
 * ("load"). Tapping a room makes it the listing being edited (selectedroomid, listdata, ISMULTIPLE,
 * listroom* keys, its long-term prices and discounts, no sub-room chosen) and opens its details as
 * an existing listing ("oldlist": RoomDetailActivity reads it from listdata); a listing with
 * sub-rooms opens the sub-room picker first.
 */
public class ListingdetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A room row bound by ListingHolder.
     */
    public static final int TYPE_ITEM = 0;
    /**
     * A "listed" or "unlisted" section title.
     */
    public static final int TYPE_HEADER = 1;
    /**
     * The loading row; any model whose type is "load".
     */
    public static final int TYPE_LOAD = 2;

    public Context context;
    public List<HostListedModel> listings;
    /**
     * Nothing here sets it to true; notifyDataChanged resets it to false after each refresh.
     */
    public boolean isLoading;
    public LocalSharedPreferences prefs;
    /**
     * Serializes the listing, its images and its discount rules to JSON for the preferences
     * written in openListing.
     */
    public Gson gson = new Gson();

    public ListingdetailsAdapter(Context context, List<HostListedModel> listings) {
        this.context = context;
        this.listings = listings;
        this.prefs = new LocalSharedPreferences(context);
    }

    public class ListingHolder extends RecyclerView.ViewHolder {
        public RelativeLayout listingLayout;
        public ImageView roomImage;
        public TextView roomName;
        public TextView roomType;
        public TextView roomStatus;
        public TextView roomLocation;

        public ListingHolder(View view) {
            super(view);
            listingLayout = view.findViewById(R.id.listing_lay);
            roomImage = view.findViewById(R.id.listing_room_image);
            roomName = view.findViewById(R.id.listing_room_name);
            roomType = view.findViewById(R.id.listing_room_type);
            roomStatus = view.findViewById(R.id.listing_room_status);
            roomLocation = view.findViewById(R.id.listing_room_location);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView headerText;

        public HeaderHolder(View view) {
            super(view);
            headerText = view.findViewById(R.id.listing_header);
        }
    }

    public static class LoadHolder extends RecyclerView.ViewHolder {
        public LoadHolder(View view) {
            super(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_ITEM) {
            return new ListingHolder(inflater.inflate(R.layout.host_listing_item, parent, false));
        } else if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.host_listing_header, parent, false));
        }
        // Any type other than item or header gets the loading row.
        return new LoadHolder(inflater.inflate(R.layout.row_load, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HostListedModel listing = listings.get(position);
        int viewType = getItemViewType(position);
        // Headers with type "listed" show the listed title; "unlisted" shows the other one.
        if (viewType == TYPE_HEADER) {
            ((HeaderHolder) holder).headerText.setText("listed".equals(listing.getType())
                    ? context.getResources().getString(R.string.listed)
                    : context.getResources().getString(R.string.unlisted));
        } else if (viewType == TYPE_ITEM) {
            final ListingHolder listingHolder = (ListingHolder) holder;
            String name = listing.getRoomName();
            // Falls back to the room title when the name is null or empty.
            if (name == null || name.isEmpty()) name = listing.getRoomTitle();
            listingHolder.roomName.setText(name);
            listingHolder.roomType.setText(listing.getRoomType());
            listingHolder.roomLocation.setText(listing.getRoomLocationName());
            // The status comes from isListed, not from the row's section.
            listingHolder.roomStatus.setText(isListed(listing)
                    ? context.getResources().getString(R.string.listed)
                    : context.getResources().getString(R.string.unlisted));
            // Only the first thumbnail is shown.
            if (listing.getRoomThumbImages() != null && listing.getRoomThumbImages().size() > 0) {
                Glide.with(context.getApplicationContext()).load(listing.getRoomThumbImages().get(0)).into(listingHolder.roomImage);
            } else {
                // Clearing the drawable stops a recycled row from keeping the previous listing's
                // photo.
                listingHolder.roomImage.setImageDrawable(null);
            }
            listingHolder.listingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the position at click time keeps the right listing after rows were
                    // inserted or removed since binding.
                    int adapterPosition = listingHolder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        openListing(listings.get(adapterPosition));
                    }
                }
            });
        }
    }

    /**
     * A room counts as listed when no setup step remains and it is enabled.
     */
    public boolean isListed(HostListedModel listing) {
        String steps = listing.getRemainingSteps();
        // "No steps left" means remaining steps is null, empty or "0". Example: "0" with
        // list_enabled "Yes" is listed; "2" is unlisted whatever the flag says.
        boolean noStepsLeft = steps == null || steps.isEmpty() || "0".equals(steps);
        // Only "No", in any case, disables a room; a null enabled flag still counts as listed.
        return noStepsLeft && !"No".equalsIgnoreCase(listing.getListEnabled());
    }

    /**
     * Stores the room as the listing being edited and opens its details.
     */
    public void openListing(HostListedModel listing) {
        // A listing with at least one sub-room model counts as multiple.
        boolean multiple = listing.getMutliRoomListModels() != null && listing.getMutliRoomListModels().size() > 0;
        // The sub-room keys are set to "" so no earlier sub-room choice carries over. The currency
        // symbol is stored with its HTML entities turned into characters. Images and the three
        // discount rule sets are stored as JSON text.
        prefs.getPreferences().edit()
                .putString("selectedroomid", listing.getRoomId())
                .putString("listdata", gson.toJson(listing))
                .putString("ISMULTIPLE", multiple ? "1" : "0")
                .putString("sub_room_id", "")
                .putString("SubRoomId", "")
                .putString("listroomtitle", listing.getRoomName())
                .putString("listroomsummary", listing.getRoomDescription())
                .putString("listroomprice", listing.getRoom_price())
                .putString("roomcurrencycode", listing.getRoomCurrencyCode())
                .putString("roomcurrencysymbol", listing.getRoomCurrencySymbol() == null ? null
                        : Html.fromHtml(listing.getRoomCurrencySymbol()).toString())
                .putString("listroomaddress", listing.getRoomLocationName())
                .putString("listlocationlat", listing.getLatitude())
                .putString("listlocationlong", listing.getLongitude())
                .putString("listroomhouserules", listing.getAdditionalRulesMsg())
                .putString("listroombooktype", listing.getBookingType())
                .putString("listroomimage", gson.toJson(listing.getRoomThumbImages()))
                .putString("listroomimageid", String.valueOf(listing.getRoomImageId()))
                .putString("listweekly_price", listing.getWeeklyPrice())
                .putString("listmonthly_price", listing.getMonthlyPrice())
                .putString("LengthOfStay", gson.toJson(listing.getLengthOfStayRules()))
                .putString("Earlybirddiscount", gson.toJson(listing.getEarlyBirdRules()))
                .putString("LastMinCount", gson.toJson(listing.getLastMinRules()))
                .putString("GET_LastPage", "HostListingFragment")
                .putString("CategoryClicks", "ListedRooms")
                .apply();
        // The length-of-stay screens share the rules being edited; this listing's are read again.
        OD_LengthOfStay.lenghtofstayDiscount = null;
        // Multiple-room listings go to SelectRoomActivity, others straight to RoomDetailActivity.
        // Both get the same extras.
        Intent intent = new Intent(context, multiple ? SelectRoomActivity.class : RoomDetailActivity.class);
        intent.putExtra("from", "oldlist");
        intent.putExtra("lastPage", "HostListingFragment");
        intent.putExtra("CategoryClicks", "ListedRooms");
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs a new task, or
            // startActivity fails.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return listings.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null or unknown type is a room row.
        String type = listings.get(position).getType();
        if ("load".equals(type)) return TYPE_LOAD;
        if ("listed".equals(type) || "unlisted".equals(type)) return TYPE_HEADER;
        return TYPE_ITEM;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
        // isLoading is reset after the redraw, so the next page can be requested.
        isLoading = false;
    }
}
