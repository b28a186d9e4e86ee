/*
 * Shows a list of integers as tappable rows in a RecyclerView and reports taps to a listener. Each
 * constructor keeps the caller's list, binds the host Activity's views, injects gson and
 * commonMethods through the app component, then reads the stored language code. onBindViewHolder
 * writes each number into the row's sp_textview and attaches a click handler that passes the
 * position, the view and the whole list to onItemClickListener. Binding the last row can call a
 * load-more listener, once, until notifyDataChanged or updateSubRoom clears the loading flag.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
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

public class SpinBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG =null;
    public Context context;
    /**
     * Holds the caller's list itself, not a copy, so clear() and outside changes to that list
     * affect both sides; after an outside change, notifyDataChanged must run before the rows show
     * it.
     */
    private ArrayList<Integer>modelItems;
    private Activity activity;
    @Inject
   public  Gson gson;
    private LayoutInflater inflater;
    /**
     * View-type codes compared in onCreateViewHolder; getItemViewType returns only TYPE_Explore.
     */
    public final int TYPE_Explore = 0;
    public final int TYPE_LOAD = 1;
    public final int TYPE_HEAD = 2;
    /**
     * isLoading blocks repeat load-more calls while a load is pending; isMoreDataAvailable, set
     * through setMoreDataAvailable, stops them once the source has no more data.
     */
    public boolean isLoading = false, isMoreDataAvailable = true;
    public OnLoadMoreListener loadMoreListener;
    @Inject public CommonMethods commonMethods;
    public String langcode="";
    public LocalSharedPreferences localSharedPreferences;
    public static int count;
    /**
     * Null until the RequestActivity constructor or setOnclick sets it; bindData's click handler
     * calls it without a null check.
     */
    public OnItemClickListener onItemClickListener;
    /**
     * Receives the tapped row's position, the clicked TextView and the adapter's current list.
     */
    public interface OnItemClickListener {
        void onSpinItemClick(int position, View view,ArrayList<Integer> models);
    }
    /**
     * context must be an Activity, because it is cast for ButterKnife.bind; any other Context
     * throws ClassCastException.
     */
    public SpinBottomAdapter(Context context, ArrayList<Integer> modelItems ) {
        this.context = context;
        this.modelItems = modelItems;
        localSharedPreferences = new LocalSharedPreferences(context);
        ButterKnife.bind((Activity)context);
        ((DaggerAppComponent$AppComponentImpl)AppController.getAppComponent()).injectSpinBottomAdapter(this);
        // Runs after the component call, so commonMethods ends up holding this new instance
        // instead of the injected one.
        commonMethods = new CommonMethods();
        // getString returns null when no languageCode is stored. bindData compares it null-safely.
        langcode = localSharedPreferences.getPreferences().getString("languageCode",null);

    }
    /**
     * context2 becomes the click listener, so the RequestActivity passed here is itself an
     * OnItemClickListener.
     */
    public SpinBottomAdapter(Context context, RequestActivity context2, ArrayList<Integer> modelItems ) {
        this.context = context;
        this.modelItems = modelItems;
        this.onItemClickListener=  context2;
        localSharedPreferences = new LocalSharedPreferences(context);
        ButterKnife.bind((Activity)context);
        ((DaggerAppComponent$AppComponentImpl)AppController.getAppComponent()).injectSpinBottomAdapter(this);
        commonMethods = new CommonMethods();
        langcode = localSharedPreferences.getPreferences().getString("languageCode",null);

    }
    @Override
    public int getItemViewType(int position) {
        return TYPE_Explore;
    }

    @Override
    public int getItemCount() {

        // Throws NullPointerException if a null list was passed to a constructor or to
        // updateSubRoom.
        return modelItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Type 0 inflates the number row and type 2 a header row; every other value falls through
        // to the loading row.
        if (viewType == TYPE_Explore) {
            return new MovieHolder(inflater.inflate(R.layout.spinbottomlay, parent, false));
        } else if (viewType == TYPE_HEAD) {
            return new HeaderHolder(inflater.inflate(R.layout.amenities_header_item, parent, false));
        } else


            return new LoadHolder(inflater.inflate(R.layout.row_load, parent, false));
    }


    /**
     * Replaces the list reference, redraws all rows and clears isLoading, so the next bind of the
     * last row can trigger load-more again.
     */
    public void updateSubRoom(ArrayList<Integer> modelItems) {

        this.modelItems = modelItems;
        notifyDataChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position){

        // Fires when the last row is bound: with 5 items, binding position 4 passes because 4 >= 5
        // - 1. isLoading is set before the call, so binding that row again does not call
        // onLoadMore a second time.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }

        Log.d(")))))",modelItems.toString());

        // Every position passes this check, so holder is always a MovieHolder here.
        if (getItemViewType(position) == TYPE_Explore) {
            Log.d(")))))",modelItems.toString());
            ((MovieHolder) holder).bindData(modelItems.get(position),position);
        }
    }
public void setOnclick(OnItemClickListener onItemClickListener){
        this.onItemClickListener=  onItemClickListener;
}
    public void notifyDataChanged() {
        notifyDataSetChanged();
        // Cleared after the redraw request, which marks the pending load as finished.
        isLoading = false;
    }
    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * Empties the caller's shared list in place and redraws, but leaves isLoading unchanged.
     */
    public void clear() {
        modelItems.clear();
        notifyDataSetChanged();
    }
        /* VIEW HOLDER DESIGN */

    public class MovieHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout CL_Room_Parent;
        public TextView tv_room_name,spinum;
        public ImageView im_tag_room;
        public ArrayList<SelectedAmenitiesModel> jaAmenitiesList;
        public ArrayList<HostLosOptionsModel> jaLengthstayoptions;
        public ArrayList<HostLosRulesModel> jaLengthstay;
        public ArrayList<HostEarlyBirdRulesModel> jaEarlyBird;
        public ArrayList<HostAvailabilityRulesModel> jaRoomAvailablity;
        public ArrayList<String> jaAmenities;
        public ArrayList<HostLastMinModel> jaLasmin;
        public ArrayList<MultipleImagesModel> jsonMultiImages;
        private String listdata;
        public List<HostEarlyBirdRulesModel> mul;



        public MovieHolder(View itemView) {
            super(itemView);
            CL_Room_Parent = itemView.findViewById(R.id.CL_Room_Parent);
            im_tag_room = itemView.findViewById(R.id.im_tag_room);
            tv_room_name = itemView.findViewById(R.id.tv_room_name);

            spinum=itemView.findViewById(R.id.sp_textview);

        }

        /**
         * Reads the value from modelItems at position rather than from roomType; both are the same
         * element when called from onBindViewHolder. Example: list [1, 2, 3] at position 1 shows
         * "2".
         */
        public void bindData(Integer roomType,int position) {
            spinum.setText(modelItems.get(position).toString());
            // position is fixed at bind time, but modelItems is read when the click happens, so
            // after updateSubRoom the listener receives the new list.
            spinum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onSpinItemClick(position,view,modelItems);
                }
            });
            if("ar".equals(langcode)){
            }
        }
       

    }
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView tv_header;
        public HeaderHolder(View v) {
            super(v);

            tv_header = v.findViewById(R.id.tv_header);
        }

    }
    /**
     * Row that loads the dot_loading drawable into its itemloading ImageView as soon as it is
     * created.
     */
    public static class LoadHolder extends RecyclerView.ViewHolder {

        public LoadHolder(View view) {
            super(view);

            ImageView imageView = view.findViewById(R.id.itemloading);
            DrawableImageViewTarget imageViewTarget1 = new DrawableImageViewTarget(imageView);

            // Glide is bound to the context of the row view.
            RequestBuilder<Drawable> builder = Glide.with(view.getContext()).load(R.drawable.dot_loading);
            builder.into(imageViewTarget1);

        }
    }
    /**
     * Called from onBindViewHolder when the last row is bound; isLoading stays true until
     * updateSubRoom or notifyDataChanged runs.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

}
