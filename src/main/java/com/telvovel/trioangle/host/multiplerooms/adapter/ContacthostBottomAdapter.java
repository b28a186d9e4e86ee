/*
 * Lists sub-rooms as tappable rows, one per MultipleSubroom, each showing its name and a tag
 * image. Tapping a row passes its bound position, the view, the whole list and that sub-room to
 * the OnItemClickListener. When the last row binds, a load-more listener is called, and isLoading
 * blocks further calls until notifyDataChanged or updateSubRoom resets it. The row layout is
 * mirrored for Arabic, using a language code read from preferences once, at construction.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.telvovel.trioangle.travelling.ContactHostActivity;
import com.telvovel.trioangle.util.CommonMethods;

import java.util.ArrayList;
import java.util.List;

public class ContacthostBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int TYPE_Explore = 0;
    public final int TYPE_LOAD = 1;
    public final int TYPE_HEAD = 2;

    /**
     * This field is static, like context below, so each new adapter replaces the value for every
     * instance. Both hold application-level objects, not the Activity.
     */
    public static LocalSharedPreferences localSharedPreferences;
    public Gson gson;
    private LayoutInflater inflater;
    private Activity activity;
    public boolean isLoading, isMoreDataAvailable = true;
    public OnLoadMoreListener loadMoreListener;
    /**
     * It starts as an empty string, but the constructor overwrites it with the stored
     * "languageCode", which may be null.
     */
    public String langcode="";
    public OnItemClickListener onItemClickListener;
    private ArrayList<MultipleSubroom> modelItems;
    public static Context context;
    public CommonMethods commonMethods;
    public static final String TAG = null;
    public static int count;


    /**
     * The context must be an Activity because it is cast for ButterKnife.bind. The commonMethods
     * field ends up holding the instance created at the end of the constructor, not the injected
     * one. langcode is read once, and bindData compares it null-safely.
     */
    public ContacthostBottomAdapter(Context context, ContactHostActivity onItemClickListener, ArrayList<MultipleSubroom> model) {

        // this.context assigns the static field and keeps only the application context, so
        // onCreateViewHolder inflates rows from the parent view's context instead.
        this.context = context.getApplicationContext();
        this.modelItems = model;
        this.onItemClickListener = onItemClickListener;
        localSharedPreferences = new LocalSharedPreferences(this.context);
        ButterKnife.bind((Activity) context);
        DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        ContacthostBottomAdapter_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
        ContacthostBottomAdapter_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        commonMethods = new CommonMethods();
        langcode=localSharedPreferences.getPreferences().getString("languageCode", null);


    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so onCreateViewHolder builds a MovieHolder for each row
        // and the cast in onBindViewHolder holds.
        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // Type 0 gives a sub-room row, type 2 (TYPE_HEAD) a header row, and any other type the
        // loading row.
        if (i == 0) {
            return new MovieHolder(inflater.inflate(R.layout.list_of_multiple_room, viewGroup, false));
        }else if (i == TYPE_HEAD){
            return new HeaderHolder(inflater.inflate(R.layout.amenities_header_item, viewGroup, false));

        } else {
            return new LoadHolder(inflater.inflate(R.layout.row_load, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // With 5 sub-rooms, binding position 4 meets i >= 4. If more data is flagged and no
        // request is pending, isLoading is set before onLoadMore runs, so rebinding that row does
        // not repeat the request.
        if (i >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }
        int type = getItemViewType(i);
        if (type == 0) {
            ((MovieHolder) viewHolder).bindData(modelItems.get(i), i);
        }
    }


    @Override
    public int getItemCount() {

        // modelItems is read directly, so the list given to the constructor or to updateSubRoom
        // must not be null.
        return modelItems.size();
    }

    /**
     * The loading animation is loaded through the context of the row view.
     */
    public static class LoadHolder extends RecyclerView.ViewHolder {

        public LoadHolder(View v) {
            super(v);
            ImageView imageView = (ImageView) v.findViewById(R.id.itemloading);
            RequestBuilder<Drawable> glideRequest = Glide.with(v.getContext())
                    .load(R.drawable.dot_loading);
            glideRequest.into(new DrawableImageViewTarget(imageView));

        }
    }

    public class MovieHolder extends RecyclerView.ViewHolder {

        public ArrayList<String> jaAmenities;
        public ArrayList<SelectedAmenitiesModel> jaAmenitiesList;
        public ArrayList<HostEarlyBirdRulesModel> jaEarlyBird;
        public ArrayList<HostLastMinModel> jaLasmin;
        public ArrayList<HostLosRulesModel> jaLengthstay;
        public ArrayList<HostLosOptionsModel> jaLengthstayoptions;
        public ArrayList<HostAvailabilityRulesModel> jaRoomAvailablity;
        public ArrayList<MultipleImagesModel> jsonMultiImages;
        private String listdata;
        public List<HostEarlyBirdRulesModel> mul;
        public ConstraintLayout CL_Room_Parent;
        public ImageView im_tag_room;
        public TextView tv_room_name;

        public MovieHolder(View v) {
            super(v);
            CL_Room_Parent = (ConstraintLayout) v.findViewById(R.id.CL_Room_Parent);
            im_tag_room = (ImageView) v.findViewById(R.id.im_tag_room);
            tv_room_name = (TextView) v.findViewById(R.id.tv_room_name);

        }

        public void bindData(final MultipleSubroom multiroomlistmodel, final int position) {

            tv_room_name.setText(multiroomlistmodel.getName());
            // The tag image is set up with the image view's own context, not the stored
            // application context.
            commonMethods.setupImageView(im_tag_room,im_tag_room.getContext());
            // The values 1 and 0 are View.LAYOUT_DIRECTION_RTL and View.LAYOUT_DIRECTION_LTR. Both
            // branches set a direction because a recycled row may still carry the other one.
            if("ar".equals(langcode))
            {
                CL_Room_Parent.setLayoutDirection(1);
            }
            else {
                CL_Room_Parent.setLayoutDirection(0);
            }


            CL_Room_Parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the one captured when the row was bound. modelItems is the list
                    // held at click time, which updateSubRoom may have replaced since.
                    onItemClickListener.onItemClick(position, view, modelItems, multiroomlistmodel);
                }
            });
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView tv_header;

        public HeaderHolder(View v) {
            super(v);
            tv_header = (TextView) v.findViewById(R.id.tv_header);
        }
    }


    /**
     * Swaps in the new list and, through notifyDataChanged, redraws every row and clears isLoading
     * so the next page can be requested.
     */
    public void updateSubRoom(ArrayList<MultipleSubroom> data) {
        modelItems = data;
        notifyDataChanged();
    }

    public void clear() {
        // This empties the list object itself. The constructor and updateSubRoom keep the caller's
        // list by reference, so the caller's list is emptied too. isLoading is not reset here.
        modelItems.clear();
        notifyDataSetChanged();
    }



    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /* notifyDataChanged - This method is used to notify data changes */

    public void notifyDataChanged() {
        notifyDataSetChanged();
        isLoading = false;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }


    /**
     * Receives the tapped row's bound position, the tapped view, the adapter's current list and
     * that row's sub-room.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos, View view, ArrayList<MultipleSubroom> multiroomlistmodel, MultipleSubroom multipleRoomModel);
    }

}
