/*
 * Lists the sub-rooms of a multi-room listing as rows that show each room's name and a tag image.
 * Tapping a row copies that sub-room's prices, rules, amenities, images and counts into local
 * shared preferences, then opens RoomDetailActivity. The constructor reads the language code and
 * obtains Gson and CommonMethods, which bindData uses for layout direction, the tag image and JSON
 * encoding. onBindViewHolder asks the OnLoadMoreListener for another page when the last row binds.
 * isLoading then stays true until notifyDataChanged runs, and setMoreDataAvailable(false) ends the
 * requests. The Intent carries only routing strings; the room data itself is written only to
 * preferences.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.util.Executors;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.host.multiplerooms.rooms.RoomDetailActivity;
import com.telvovel.trioangle.model.host.HostAvailabilityRulesModel;
import com.telvovel.trioangle.model.host.HostEarlyBirdRulesModel;
import com.telvovel.trioangle.model.host.HostLastMinModel;
import com.telvovel.trioangle.model.host.HostListedModel;
import com.telvovel.trioangle.model.host.HostLosOptionsModel;
import com.telvovel.trioangle.model.host.HostLosRulesModel;
import com.telvovel.trioangle.model.host.MultipleImagesModel;
import com.telvovel.trioangle.model.host.MutliRoomListModel;
import com.telvovel.trioangle.model.host.SelectedAmenitiesModel;
import com.telvovel.trioangle.model.host.bedsmodel.RoomAndBedsType;
import com.telvovel.trioangle.util.CommonMethods;

import app.prefs.CommonUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewHolder")
public class SubRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; any code other
     * than 0 or 2 inflates the loading row.
     */
    public final int TYPE_Explore = 0;
    public final int TYPE_LOAD = 1;
    public final int TYPE_HEAD = 2;

    public static final String TAG = null;
    /**
     * Holds the caller's own list, not a copy, so clear() empties the caller's list and any change
     * the caller makes shows up here once the adapter is notified.
     */
    private List<MutliRoomListModel> modelItems;
    /**
     * isLoading blocks repeat load-more calls between onLoadMore and notifyDataChanged;
     * isMoreDataAvailable switches the requests off once the caller sets it false.
     */
    public boolean isLoading = false, isMoreDataAvailable = true;
    public Context context;
    private Activity activity;
    private LayoutInflater inflater;
    public LocalSharedPreferences localSharedPreferences;
    public static int count = 0;
    /**
     * Read once in the constructor; a missing languageCode leaves it null, which bindData treats
     * like any non-Arabic code.
     */
    public String langcode = "";

    /**
     * Set by SubRoomAdapter_MembersInjector in the constructor and used on each tap to turn the
     * room's lists into JSON strings.
     */
    public Gson gson;

    public CommonMethods commonMethods;

    public SubRoomAdapter(Context context, List<MutliRoomListModel> modelItems) {
        this.modelItems = modelItems;
        this.context = context;

        localSharedPreferences = new LocalSharedPreferences(context);
        // Casts the context, so the adapter must be built with an Activity; any other Context
        // throws ClassCastException here.
        ButterKnife.bind((Activity) context);
        // Inject dependencies from the application component
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        // Both injections rely on the cast above, so AppController's component must be this
        // generated implementation.
        SubRoomAdapter_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
        SubRoomAdapter_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        // Replaces the CommonMethods that the injector set just above, so bindData calls
        // setTagImage on this fresh instance.
        commonMethods = new CommonMethods();
        // Example: a stored "ar" makes every row right-to-left, while "en" or no stored value
        // gives left-to-right.
        langcode = localSharedPreferences.getPreferences().getString("languageCode", null);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports TYPE_Explore, so each row inflates list_of_multiple_room and the
        // MovieHolder cast in onBindViewHolder holds.
        return TYPE_Explore;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == TYPE_Explore) {
            // Inflated with attachToRoot false because RecyclerView attaches row views itself.
            View v1 = inflater.inflate(R.layout.list_of_multiple_room, viewGroup, false);
            viewHolder = new MovieHolder(v1);
        } else if (viewType == TYPE_HEAD) {
            View v1 = inflater.inflate(R.layout.amenities_header_item, viewGroup, false);
            viewHolder = new HeaderHolder(v1);
        } else {
            View v2 = inflater.inflate(R.layout.row_load, viewGroup, false);
            viewHolder = new LoadHolder(v2);
        }
        return viewHolder;
    }

    public void clear() {
        // Empties the same list object the caller passed in, then redraws with no rows.
        modelItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Example: with 10 items, binding position 9 sets isLoading and calls onLoadMore, and
        // later binds skip this until notifyDataChanged clears the flag. An empty list binds no
        // rows, so it never asks for more.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }

        if (getItemViewType(position) == TYPE_Explore) {
            ((MovieHolder) holder).bindData(modelItems.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        // Counts only list items, since no header or loading row is ever added to the data.
        return modelItems.size();
    }

    /**
     * Row for one sub-room; its list fields are only scratch storage, filled on a tap and turned
     * into JSON for preferences.
     */
    public class MovieHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout CL_Room_Parent;
        public ArrayList<MultipleImagesModel> jsonMultiImages;
        public ArrayList<String> jaAmenities;
        public ArrayList<SelectedAmenitiesModel> jaAmenitiesList;
        public ArrayList<HostLastMinModel> jaLasmin;
        public ArrayList<HostLosOptionsModel> jaLengthstayoptions;
        public ArrayList<HostEarlyBirdRulesModel> jaEarlyBird;
        public ArrayList<HostLosRulesModel> jaLengthstay;
        public ArrayList<HostAvailabilityRulesModel> jaRoomAvailablity;
        public List<HostEarlyBirdRulesModel> mul;
        private String listdata;
        public ImageView im_tag_room;
        public TextView tv_room_name;

        public MovieHolder(View itemView) {
            super(itemView);
            CL_Room_Parent = itemView.findViewById(R.id.CL_Room_Parent);
            im_tag_room = itemView.findViewById(R.id.im_tag_room);
            tv_room_name = itemView.findViewById(R.id.tv_room_name);
        }

        /**
         * Runs on every bind, so a recycled holder gets a new click listener that captures the new
         * model and position and replaces the old one.
         */
        public void bindData(final MutliRoomListModel multiroomlistmodel, final int position) {

            tv_room_name.setText(multiroomlistmodel.getName());

            commonMethods.setTagImage(im_tag_room, context);

            // Both directions are set explicitly because a recycled row would otherwise keep
            // whatever direction it had before.
            if (!"ar".equals(langcode)){
                CL_Room_Parent.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }else {
                CL_Room_Parent.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }

            CL_Room_Parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG, "onClick: ----------------");

                    // Cleared on every tap before the null check, so it is reset even when no room
                    // data gets saved.
                    CommonUtils.savePreferenceString(localSharedPreferences,"ClickOnBackpress", "");

                    // Every room key below is written only for a non-null model; the navigation
                    // after this block runs either way.
                    if (multiroomlistmodel != null)
                    {
                        jaLasmin = multiroomlistmodel.getMultipleRoomsLastMin();

                        System.out.println("###CURENCy-->" + modelItems.get(position).getOriginalSymbol());
                        System.out.println("###CURENCy PRice-->" + modelItems.get(position).getOriginalNight());
                        System.out.println("###CURENCy CODE-->" + modelItems.get(position).getCurrencyCode());

                        // The currency values come from the list item at the position captured
                        // when this row was bound, and one code is stored under two keys.
                        CommonUtils.savePreferenceString(localSharedPreferences, "MULTI_CURENCY_SYMBOL", modelItems.get(position).getOriginalSymbol());
                        CommonUtils.savePreferenceString(localSharedPreferences, "MULTI_CURENCY_CODE", modelItems.get(position).getCurrencyCode());
                        CommonUtils.savePreferenceString(localSharedPreferences, "roomcurrencycode", modelItems.get(position).getCurrencyCode());

                        // These fees and the weekend price are concatenated, so a null is stored
                        // as the text "null".
                        CommonUtils.savePreferenceString(localSharedPreferences, "listcleaning_fee", "" + multiroomlistmodel.getOriginalCleaning());
                        CommonUtils.savePreferenceString(localSharedPreferences, "listadditional_guests", "" + multiroomlistmodel.getOriginalAdditionalGuest());
                        CommonUtils.savePreferenceString(localSharedPreferences, "listsecurity_deposit", "" + multiroomlistmodel.getOriginalSecurity());
                        CommonUtils.savePreferenceString(localSharedPreferences, "listweekend_pricing", "" + multiroomlistmodel.getOriginalWeekend());

                        jaEarlyBird = multiroomlistmodel.getMultipleRoomsEarlyBird();
                        jaRoomAvailablity = multiroomlistmodel.getMultipleRoomsAvailability();
                        // These casts need the model to return ArrayList instances; any other List
                        // type throws ClassCastException on the tap.
                        jsonMultiImages = (ArrayList<MultipleImagesModel>) multiroomlistmodel.getMultipleRoomImages();
                        jaLengthstay = multiroomlistmodel.getMultipleRoomsLengthOfStay();
                        jaAmenities = (ArrayList<String>) multiroomlistmodel.getCheckedAmenities();
                        jaAmenitiesList = multiroomlistmodel.getSelectedAmenities();

                        // Gson writes a null list as the text "null", so a room without
                        // last-minute rules stores "null" rather than an empty array.
                        CommonUtils.savePreferenceString(localSharedPreferences, "LastMinCount", gson.toJson(jaLasmin));
                        CommonUtils.savePreferenceString(localSharedPreferences, "Earlybirddiscount", gson.toJson(jaEarlyBird));
                        CommonUtils.savePreferenceString(localSharedPreferences, "availability_rules", gson.toJson(jaRoomAvailablity));
                        // This key gets the availability JSON here, and the editor below then puts
                        // the selected amenities under the same key, which replaces it.
                        CommonUtils.savePreferenceString(localSharedPreferences, "SubRoomReserveSettings", gson.toJson(jaRoomAvailablity));
                        CommonUtils.savePreferenceString(localSharedPreferences, "LengthOfStay", gson.toJson(jaLengthstay));
                        CommonUtils.savePreferenceString(localSharedPreferences, "listamenities", gson.toJson(jaAmenities));
                        SharedPreferences.Editor amenitiesEditor = localSharedPreferences.getPreferences().edit();
                        amenitiesEditor.putString("SubRoomReserveSettings", gson.toJson(jaAmenitiesList));
                        amenitiesEditor.apply();

                        List<String> listSubRoomImage = new ArrayList<String>();
                        List<String> ListSubRoomImageId = new ArrayList<String>();

                        // A null images list leaves both lists empty. Names and ids are kept parallel
                        // by index, so entry i of one matches entry i of the other.
                        if (jsonMultiImages != null) {
                            for (MultipleImagesModel model : jsonMultiImages) {
                                listSubRoomImage.add(model.getImageName());
                                ListSubRoomImageId.add(model.getId() + "");
                            }
                        }

                        // Stored as JSON arrays such as ["a.jpg","b.jpg"] and ["5","9"], where id
                        // i belongs to image i.
                        CommonUtils.savePreferenceString(localSharedPreferences, "ListSubRoomImage", gson.toJson(listSubRoomImage));
                        CommonUtils.savePreferenceString(localSharedPreferences, "ListSubRoomImageId", gson.toJson(ListSubRoomImageId));

                        // A key guarded only by a null check keeps whatever an earlier tap stored
                        // when this room's value is null; the count keys further down fall back to
                        // "0" instead.
                        if (multiroomlistmodel.getId() != null) {
                            CommonUtils.savePreferenceString(localSharedPreferences, "sub_room_id", "" + multiroomlistmodel.getId());
                            CommonUtils.savePreferenceString(localSharedPreferences, "SubRoomId", "" + multiroomlistmodel.getId());
                        }
                        if (multiroomlistmodel.getUserId() != null)
                            CommonUtils.savePreferenceString(localSharedPreferences, "sub_user_id", "" + multiroomlistmodel.getUserId());


                        if (multiroomlistmodel.getRoomId() != null) {
                            CommonUtils.savePreferenceString(localSharedPreferences, "room_id", "" + multiroomlistmodel.getRoomId());
                            CommonUtils.savePreferenceString(localSharedPreferences, "selectedroomid", "" + multiroomlistmodel.getRoomId());
                        }
                        if (multiroomlistmodel.getName() != null) {
                            CommonUtils.savePreferenceString(localSharedPreferences, "sub_room_name", multiroomlistmodel.getName());
                            CommonUtils.savePreferenceString(localSharedPreferences, "ListSubRoomTitle", multiroomlistmodel.getName());

                        }
                        if (multiroomlistmodel.getSummary() != null) {
                            CommonUtils.savePreferenceString(localSharedPreferences, "sub_room_summary", multiroomlistmodel.getSummary());
                            CommonUtils.savePreferenceString(localSharedPreferences, "ListSubRoomSummary", multiroomlistmodel.getSummary());

                        }

                        // Example: accommodates 4 stores "4", while null or an empty value stores
                        // "0".
                        if (multiroomlistmodel.getAccommodates() != null && !multiroomlistmodel.getAccommodates().equals(""))
                            CommonUtils.putStringEditor(localSharedPreferences, "sub_guest_count", "" + multiroomlistmodel.getAccommodates()).apply();
                        else
                            CommonUtils.putStringEditor(localSharedPreferences, "sub_guest_count", "0").apply();

                        // Bathrooms, bedrooms and room count follow the same rule, writing "0"
                        // when the value is null.
                        if (multiroomlistmodel.getBathrooms() != null)
                            CommonUtils.putStringEditor(localSharedPreferences, "sub_bathroom_count", "" + multiroomlistmodel.getBathrooms()).apply();
                        else
                            CommonUtils.putStringEditor(localSharedPreferences, "sub_bathroom_count", "0").apply();

                        if (multiroomlistmodel.getBedrooms() != null) {
                            CommonUtils.putStringEditor(localSharedPreferences, "sub_bed_rooms_count", "" + multiroomlistmodel.getBedrooms()).apply();
                        } else {
                            CommonUtils.putStringEditor(localSharedPreferences, "sub_bed_rooms_count", "0").apply();

                        }
                        // A null photo name skips the write, so the earlier value stays.
                        if (multiroomlistmodel.getRoomPhotoName() != null)
                            CommonUtils.savePreferenceString(localSharedPreferences, "sub_photo_name", multiroomlistmodel.getRoomPhotoName());
                        if (multiroomlistmodel.getNumberOfRooms() != null)
                            CommonUtils.putStringEditor(localSharedPreferences, "sub_room_count", "" + multiroomlistmodel.getNumberOfRooms()).apply();
                        else
                            CommonUtils.putStringEditor(localSharedPreferences, "sub_room_count", "0").apply();

                        // A null type name is stored as an empty string, so no earlier room's type
                        // name remains.
                        if (multiroomlistmodel.getRoomTypeName() != null) {
                            CommonUtils.putStringEditor(localSharedPreferences, "ListSubRoomTypeName", "" + multiroomlistmodel.getRoomTypeName()).apply();
                        } else {
                            CommonUtils.putStringEditor(localSharedPreferences, "ListSubRoomTypeName", "").apply();
                        }
                        // Only logs each bed entry; none of the bed data is saved here.
                        if (multiroomlistmodel.getRoomsBedType() != null && multiroomlistmodel.getRoomsBedType().size() > 0)
                        {
                            for (int i = 0; i < multiroomlistmodel.getRoomsBedType().size(); i++) {
                                RoomAndBedsType bedsType = multiroomlistmodel.getRoomsBedType().get(i);
                                Log.d(TAG, "onBindViewHolder: " + i + " : getBeds : " + bedsType.getBeds());
                                Log.d(TAG, "onBindViewHolder: " + i + " : getBedRoomNo : " + bedsType.getBedRoomNo());
                                Log.d(TAG, "onBindViewHolder: " + i + " : getBedType : " + bedsType.getBedType());
                                Log.d(TAG, "onBindViewHolder: " + i + " : getBedTypeName : " + bedsType.getBedTypeName());
                            }
                        }
                        if (multiroomlistmodel.getOriginalNight() != null) {
                            CommonUtils.savePreferenceString(localSharedPreferences, "sub_room_price", "" + multiroomlistmodel.getOriginalNight());
                        }
                        if (multiroomlistmodel.getMultipleBeds() != null) {
                            // Example: 2 beds sets the flag true and stores "2", and 0 sets it
                            // false and stores "0". Null leaves both keys as they were.
                            if (multiroomlistmodel.getMultipleBeds() > 0)
                                localSharedPreferences.getPreferences().edit().putBoolean("is_sub_room_beds_already_given", true).apply();
                            else
                                localSharedPreferences.getPreferences().edit().putBoolean("is_sub_room_beds_already_given", false).apply();
                            CommonUtils.savePreferenceString(localSharedPreferences, "sub_room_beds", "" + multiroomlistmodel.getMultipleBeds());

                        }

                        // Example: three images store the count "3" and the first image's name,
                        // while a null or empty list stores "0" and an empty name.
                        if (multiroomlistmodel.getMultipleRoomImages() != null && multiroomlistmodel.getMultipleRoomImages().size() > 0) {
                            CommonUtils.savePreferenceString(localSharedPreferences, "sub_room_image_count", "" + multiroomlistmodel.getMultipleRoomImages().size());

                            CommonUtils.putStringEditor(localSharedPreferences, "sub_room_image", "" + multiroomlistmodel.getMultipleRoomImages().get(0).getImageName()).apply();

                        } else {
                            CommonUtils.savePreferenceString(localSharedPreferences, "sub_room_image_count", "0");

                            CommonUtils.putStringEditor(localSharedPreferences, "sub_room_image", "").apply();
                        }
                        // A status that is null, empty or the literal text "null" marks the room
                        // disabled, and then ListSubRoomStatus is not written and keeps its
                        // earlier value.
                        if (multiroomlistmodel.getStatus() != null && !multiroomlistmodel.getStatus().equals("") && !multiroomlistmodel.getStatus().equals("null")) {
                            CommonUtils.savePreferenceString(localSharedPreferences, "ListSubRoomIsEnable", "Yes");
                            CommonUtils.putStringEditor(localSharedPreferences, "ListSubRoomStatus", "" + multiroomlistmodel.getStatus()).apply();
                        } else {
                            CommonUtils.putStringEditor(localSharedPreferences, "ListSubRoomIsEnable", "No").apply();
                        }
                    }

                    // Runs on every tap, a null model included, so RoomDetailActivity always
                    // opens.
                    CommonUtils.savePreferenceString(localSharedPreferences, "GET_LastPage", "LYS_Home");
                    localSharedPreferences.getPreferences().edit().putString("CategoryClicks", "ListedRooms").apply();

                    // CategoryClicks goes out three ways: in preferences, as a direct extra and
                    // inside the nested Bundle extra.
                    Bundle bundle = new Bundle();
                    bundle.putString("CategoryClicks", "ListedRooms");
                    Intent bookingIntent = new Intent(context, RoomDetailActivity.class);
                    bookingIntent.putExtra("from", "newlist");
                    bookingIntent.putExtra("lastPage", "MultipleRoomAdapter");
                    bookingIntent.putExtra("CategoryClicks", "ListedRooms");
                    bookingIntent.putExtra("Bundle", bundle);

                    // Started from the adapter's context, which the constructor already requires
                    // to be an Activity, so no new-task flag is needed.
                    context.startActivity(bookingIntent);
                }
            });
        }
    }


    /**
     * Static, so it reaches resources through its own view's context.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView tv_header;


        public HeaderHolder(View itemView) {
            super(itemView);
            tv_header = itemView.findViewById(R.id.tv_header);
        }

        /**
         * Calls equals on the type itself, so a null type throws; any other value, including a
         * different letter case, shows the listed label.
         */
        public void bindData(HostListedModel mutliRoomListModel) {

            if (mutliRoomListModel.getType().equals("unlisted")) {
                tv_header.setText(tv_header.getContext().getResources().getString(R.string.unlisted));
            } else {
                tv_header.setText(tv_header.getContext().getResources().getString(R.string.listed));
            }


        }
    }

    /**
     * Null until setLoadMoreListener is called, and onBindViewHolder skips load-more while it is
     * null.
     */
    public OnLoadMoreListener loadMoreListener;

    /**
     * Passing false stops onBindViewHolder from requesting more pages, however often the last row
     * is bound.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }
    /**
     * Call this after appending a page: it redraws and clears isLoading, so binding the new last
     * row can request the next page.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        isLoading = false;
    }
    public void setLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.loadMoreListener = onLoadMoreListener;
    }
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Plays the dot_loading drawable through Glide, using the row view's context.
     */
    public static class LoadHolder extends RecyclerView.ViewHolder {

        public LoadHolder(View itemView) {
            super(itemView);
            ImageView imageView = itemView.findViewById(R.id.itemloading);
            DrawableImageViewTarget target = new DrawableImageViewTarget(imageView);
            RequestBuilder<Drawable> drawable = Glide.with(itemView.getContext()).load(R.drawable.dot_loading);
            drawable.into(target);

        }
    }

}
