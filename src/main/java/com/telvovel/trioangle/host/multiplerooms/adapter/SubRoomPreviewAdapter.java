/*
 * Shows a list of sub-rooms as RecyclerView rows, each with the room name, a tag image and a
 * parent layout whose direction follows the stored language code. The constructor reads the
 * language code and runs injection. onBindViewHolder binds each MultipleRoomsItem through
 * MovieHolder.bindData and, on the last row, asks a registered OnLoadMoreListener for more data.
 * isLoading blocks repeated load requests until notifyDataChanged or updateSubRoom clears it, and
 * setMoreDataAvailable(false) stops further requests. Row taps reach the OnItemClickListener with
 * the position, the whole list and the tapped item.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.host.multiplerooms.models.previewsubroom.MultipleRoomsItem;
import com.telvovel.trioangle.model.host.HostAvailabilityRulesModel;
import com.telvovel.trioangle.model.host.HostEarlyBirdRulesModel;
import com.telvovel.trioangle.model.host.HostLastMinModel;
import com.telvovel.trioangle.model.host.HostLosOptionsModel;
import com.telvovel.trioangle.model.host.HostLosRulesModel;
import com.telvovel.trioangle.model.host.MultipleImagesModel;
import com.telvovel.trioangle.model.host.SelectedAmenitiesModel;
import com.telvovel.trioangle.travelling.Room_details;
import com.telvovel.trioangle.util.CommonMethods;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewHolder")
public class SubRoomPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type constants; getItemViewType returns TYPE_Explore for every position, so
     * onCreateViewHolder takes the header and loading branches only for other view types.
     */
    public final int TYPE_Explore = 0;
    public final int TYPE_LOAD = 1;
    public final int TYPE_HEAD = 2;
    public static final String TAG = null;
    private Activity activity;
    public Context context;
    public SubRoomPreviewAdapter.OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;
    public static int count = 0;
    private ArrayList<MultipleRoomsItem> modelItems;
    /**
     * isMoreDataAvailable and isLoading together gate load-more requests in onBindViewHolder;
     * isLoading is set there and cleared only by notifyDataChanged.
     */
    public boolean isMoreDataAvailable = true;
    public boolean isLoading = false;
    public OnLoadMoreListener loadMoreListener;
    public Gson gson;
    public LocalSharedPreferences localSharedPreferences;
    /**
     * Language code read in the constructor; it may be null when no code is stored, and bindData
     * then treats the row as left-to-right.
     */
    public String langcode="";

    public CommonMethods commonMethods;

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView tv_header;

        public HeaderHolder(View itemView) {

            super(itemView);
            tv_header=((TextView) itemView
                    .findViewById(R.id.tv_header));
        }

    }
    /**
     * Row that plays the dot_loading drawable through Glide into its image view, started once when
     * the holder is created.
     */
    public static class LoadHolder extends RecyclerView.ViewHolder {
        public LoadHolder(View itemView) {
            super(itemView);
            ImageView image_row_loading = itemView.findViewById(R.id.itemloading);
            DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(image_row_loading);
            // Glide is bound to the context of the row view.
            Glide.with(itemView.getContext()).load(R.drawable.dot_loading).into(imageViewTarget);
        }
    }

    /**
     * Row for one sub-room, holding the name text, the tag image and the clickable parent layout.
     */
    public class MovieHolder extends RecyclerView.ViewHolder {

        private String listdata;
        public List<HostEarlyBirdRulesModel> mul;
        public ArrayList<SelectedAmenitiesModel> jaAmenitiesList;
        public ArrayList<String> jaAmenities;
        public ArrayList<MultipleImagesModel> jsonMultiImages;
        public ArrayList<HostEarlyBirdRulesModel> jaEarlyBird;
        public ArrayList<HostLastMinModel> jaLasmin;
        public ArrayList<HostLosRulesModel> jaLengthstay;
        public ArrayList<HostLosOptionsModel> jaLengthstayoptions;
        public ArrayList<HostAvailabilityRulesModel> jaRoomAvailablity;


        public TextView tv_room_name;
        public ConstraintLayout CL_Room_Parent;
        public ImageView im_tag_room;

        public MovieHolder(View itemView) {
            super(itemView);
            CL_Room_Parent=(ConstraintLayout)itemView.findViewById(R.id.CL_Room_Parent);
            im_tag_room=(ImageView) itemView.findViewById(R.id.im_tag_room);
            tv_room_name=(TextView)itemView.findViewById(R.id.tv_room_name);
        }

        public void bindData(final MultipleRoomsItem multiroomlistmodel, final int position) {
            tv_room_name.setText(multiroomlistmodel.getRoomName());
            // The image update goes through the adapter's commonMethods, which is the instance
            // created in the constructor after injection.
            commonMethods.updateImageView(im_tag_room,SubRoomPreviewAdapter.this.context);

            // Any code other than "ar", including null, gives left-to-right; only "ar" flips the
            // row to right-to-left.
            if (!"ar".equals(langcode)){
                CL_Room_Parent.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            else {
                CL_Room_Parent.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }

            // Position and item are captured at bind time and passed with the full list, so the
            // host gets both the index and the backing list.
            CL_Room_Parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position, v,modelItems,multiroomlistmodel);
                }
            });


        }
    }

    /**
     * The context must be an Activity because it is cast for ButterKnife.bind; the Room_details
     * argument is stored as the OnItemClickListener.
     */
    public SubRoomPreviewAdapter(Context context, Room_details onItemClickListener, ArrayList<MultipleRoomsItem> modelItems) {
        this.context = context;
        this.modelItems = modelItems;
        this.onItemClickListener = onItemClickListener;
        this.localSharedPreferences = new LocalSharedPreferences(context);
        ButterKnife.bind((Activity) context);
        // Injection fills gson and commonMethods; the next line then replaces commonMethods with a
        // new instance.
        AppController.getAppComponent().inject(this);
        commonMethods=new CommonMethods();
        // Read once here, so a later language change does not reach rows of this adapter; a new
        // adapter must be made to pick it up.
        langcode = localSharedPreferences.getPreferences().getString("languageCode",null);
        }

    @Override
    public int getItemViewType(int position) {
        return TYPE_Explore;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the adapter's context, choosing the layout by view type; any type other
        // than explore or head falls to the loading row.
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_Explore) {
            View view = inflater.inflate(R.layout.list_of_multiple_room, parent, false);
            return new SubRoomPreviewAdapter.MovieHolder(view);
        } else if (viewType == TYPE_HEAD) {
            View view1 = inflater.inflate(R.layout.amenities_header_item, parent, false);
            return new HeaderHolder(view1);
        } else {
            View view1 = inflater.inflate(R.layout.row_load, parent, false);
            return new LoadHolder(view1);
        }
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Triggers when the last position is bound: with 5 items, binding position 4 satisfies 4
        // >= 4. isLoading is set before the call so later binds skip it until notifyDataChanged;
        // with no listener registered, nothing is set or called.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading) {
            if (loadMoreListener != null) {
                isLoading = true;
                loadMoreListener.onLoadMore();
            }
        }
        // Only explore rows carry data, and the item index equals the adapter position.
        if (getItemViewType(position) == TYPE_Explore) {
            ((SubRoomPreviewAdapter.MovieHolder) holder).bindData(modelItems.get(position), position);
        }


    }

    @Override
    public int getItemCount() {
        return modelItems.size();
    }


    public void setLoadMoreListener(SubRoomPreviewAdapter.OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        this.isMoreDataAvailable = moreDataAvailable;
    }

    /* notifyDataChanged - To update the Recyclerview data */
    public void notifyDataChanged() {
        // Refreshes all rows, then clears isLoading, so load-more can fire again the next time the
        // last row binds.
        notifyDataSetChanged();
        isLoading = false;
    }

    /* updateSubRoom - replaces the list data and refreshes the Recyclerview */
    public void updateSubRoom(ArrayList<MultipleRoomsItem> modelItems) {
        // The new list reference is kept as is, so later changes the caller makes to it show on
        // the next refresh.
        this.modelItems = modelItems;
        notifyDataChanged();
    }

    public void clear() {
        // Empties the list in place, so a list shared with the caller is emptied too; isLoading is
        // left as it was.
        modelItems.clear();
        notifyDataSetChanged();
    }

    /* Interface used to send data from Adapter to Host */
    public interface OnItemClickListener {
        void onItemClick(int position, View view, ArrayList<MultipleRoomsItem> arrayList,MultipleRoomsItem multiroomlistmodel);
    }

    /* Interface used to LoadMore */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

}
