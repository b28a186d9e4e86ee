/*
 * Lists MultipleSubroom entries as tappable room rows and reports each tap, with the row's
 * position and model, to RequestActivity through OnItemClickListener. The constructor needs an
 * Activity context, reads the saved language code and fills Gson and CommonMethods through
 * PrepayBottomAdapter_MembersInjector. Each bind sets the room name, applies the common image
 * style and picks right-to-left layout for Arabic. Binding the last row can ask an
 * OnLoadMoreListener for more rows, and isLoading blocks repeat requests until updateSubRoom or
 * notifyDataChanged clears it. The adapter keeps the caller's list itself, so clear empties that
 * same list.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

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
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.host.multiplerooms.models.previewsubroom.MultipleSubroom;
import com.telvovel.trioangle.model.host.HostAvailabilityRulesModel;
import com.telvovel.trioangle.model.host.HostEarlyBirdRulesModel;
import com.telvovel.trioangle.model.host.HostLastMinModel;
import com.telvovel.trioangle.model.host.HostLosOptionsModel;
import com.telvovel.trioangle.model.host.HostLosRulesModel;
import com.telvovel.trioangle.model.host.MultipleImagesModel;
import com.telvovel.trioangle.model.host.SelectedAmenitiesModel;
import com.telvovel.trioangle.travelling.RequestActivity;
import com.telvovel.trioangle.util.CommonMethods;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PrepayBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Activity activity;
    public static final String TAG = null;
    /**
     * The caller's list object, not a copy.
     */
    private ArrayList<MultipleSubroom> modelItems;
    public OnLoadMoreListener loadMoreListener;
    /**
     * Set when a load-more request goes out and cleared in notifyDataChanged; it blocks repeat
     * requests while one is pending.
     */
    public boolean isLoading;
    /**
     * Starts true; setMoreDataAvailable(false) stops further end-of-list requests.
     */
    public boolean isMoreDataAvailable = true;
    public Context context;
    public OnItemClickListener onItemClickListener;
    /**
     * Per instance here, built from the context passed to the constructor.
     */
    public LocalSharedPreferences localSharedPreferences;
    @Inject
    public Gson gson;
    /**
     * onCreateViewHolder maps 0 to a MovieHolder, 2 to a HeaderHolder and any other value to a
     * LoadHolder.
     */
    public final int TYPE_Explore = 0, TYPE_LOAD = 1, TYPE_HEAD = 2;
    public static int count;
    public String langcode = "";
    @Inject
    public CommonMethods commonMethods;

    /**
     * The context must be an Activity because it is cast to one for ButterKnife; any other Context
     * type throws ClassCastException.
     */
    public PrepayBottomAdapter(Context Context, RequestActivity spinitemclick, ArrayList<MultipleSubroom> spinamount) {
        this.context = Context;
        modelItems = spinamount;
        this.onItemClickListener = spinitemclick;

        localSharedPreferences = new LocalSharedPreferences(context);
        ButterKnife.bind((Activity) context);
        // Field injection from the application component
        DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        PrepayBottomAdapter_MembersInjector.injectGson(PrepayBottomAdapter.this, appComponent.gsonProvider.get());
        PrepayBottomAdapter_MembersInjector.injectCommonMethods(PrepayBottomAdapter.this, appComponent.commonMethodsProvider.get());
        // Runs after the injection above, so this instance is the one bindData uses.
        commonMethods = new CommonMethods();
        // langcode is null when "languageCode" has never been saved, and bindData compares it
        // null-safely.
        langcode = localSharedPreferences.getPreferences().getString("languageCode", null);
    }


    public class MovieHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout CL_Room_Parent;
        public ImageView im_tag_room;
        public TextView tv_room_name;
        public ArrayList<HostLosOptionsModel> jaLengthstayoptions;
        public ArrayList<HostEarlyBirdRulesModel> jaEarlyBird;
        public ArrayList<HostLastMinModel> jaLasmin;
        public ArrayList<SelectedAmenitiesModel> jaAmenitiesList;
        public ArrayList<MultipleImagesModel> jsonMultiImages;
        public ArrayList<String> jaAmenities;
        public ArrayList<HostAvailabilityRulesModel> jaRoomAvailablity;
        public ArrayList<HostLosRulesModel> jaLengthstay;
        public List<HostEarlyBirdRulesModel> mul;
        private String listdata;

        public MovieHolder(View convertView) {
            super(convertView);
            CL_Room_Parent = convertView.findViewById(R.id.CL_Room_Parent);
            im_tag_room = convertView.findViewById(R.id.im_tag_room);
            tv_room_name = convertView.findViewById(R.id.tv_room_name);

        }

        /**
         * The click listener keeps both the bound model and the position from bind time, so a tap
         * reports the object that was shown even if its position later shifts.
         */
        public void bindData(MultipleSubroom multiroomlistmodel, final int position) {
            tv_room_name.setText(multiroomlistmodel.getName());
            // Applied on every bind, with the adapter's context.
            commonMethods.applyImageStyle(im_tag_room, context);

            // "ar".equals is null-safe, so a missing language code selects LTR. Setting the
            // direction in both branches replaces the default inherited direction, so the row
            // follows langcode alone.
            if ("ar".equals(langcode)) {
                CL_Room_Parent.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                CL_Room_Parent.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            CL_Room_Parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position, v, modelItems, multiroomlistmodel);
                }
            });
        }
    }
    /**
     * Every row is a room row, which makes the MovieHolder cast in onBindViewHolder hold.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_Explore;
    }

    @Override
    public int getItemCount() {
        return modelItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        /*pagination*/
        if (position >= (getItemCount() - 1) && isMoreDataAvailable && !isLoading) {
            // Fires when the last row is bound (position 2 of 3 items), more data is available, no
            // request is pending and a listener is set. isLoading is set first, so rebinding that
            // row while loading sends nothing.
            if (loadMoreListener != null) {
                isLoading = true;
                loadMoreListener.onLoadMore();
            }
        }

        if (getItemViewType(position) == TYPE_Explore) {
            ((MovieHolder) holder).bindData(modelItems.get(position), position);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_Explore) {
            holder = new MovieHolder(inflater.inflate(R.layout.list_of_multiple_room, parent, false));
        } else if (viewType == TYPE_HEAD) {
            holder = new HeaderHolder(inflater.inflate(R.layout.amenities_header_item, parent, false));
        } else {
            holder = new LoadHolder(inflater.inflate(R.layout.row_load, parent, false));
        }
        return holder;
    }

    /**
     * Swaps in the new list reference, refreshes everything and clears isLoading, so the next
     * end-of-list bind can request again.
     */
    public void updateSubRoom(ArrayList<MultipleSubroom> spinamount) {
        this.modelItems = spinamount;
        notifyDataChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * Marks a pending load-more as finished after a full refresh.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        isLoading = false;
    }

    /**
     * Optional; without a listener the end-of-list check does nothing.
     */
    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Loading row. Glide is bound to the context of the row view.
     */
    public static class LoadHolder extends RecyclerView.ViewHolder {
        /**
         * Starts loading the dot_loading drawable into itemloading when the holder is created.
         */
        public LoadHolder(View convertView) {
            super(convertView);
            ImageView imageViewTarget = (ImageView) convertView.findViewById(R.id.itemloading);
            DrawableImageViewTarget imagePreview = new DrawableImageViewTarget(imageViewTarget);
            Glide.with(convertView.getContext()).load(R.drawable.dot_loading).into(imagePreview);
        }
    }

    /**
     * Implemented by RequestActivity, which the constructor takes. It receives the position, the
     * tapped view, the current list and the tapped MultipleSubroom.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v, ArrayList<MultipleSubroom> adapter, MultipleSubroom multiroomlistmodel);
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView tv_header;

        public HeaderHolder(View convertView) {
            super(convertView);
            tv_header = (TextView) convertView.findViewById(R.id.tv_header);

        }

    }

    /**
     * Empties the caller's own list object in place and refreshes; isLoading is not touched.
     */
    public void clear() {
        modelItems.clear();
        notifyDataSetChanged();
    }

}
