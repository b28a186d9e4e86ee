/*
 * Shows a list of integers as tappable text rows in a RecyclerView and reports taps to
 * ContactHostActivity through OnItemClickListener. The constructor needs an Activity context,
 * reads the saved language code and fills the Gson and CommonMethods fields through the generated
 * members injector. onBindViewHolder writes each number into a MovieHolder. When the last row is
 * bound it may ask the OnLoadMoreListener for more rows, and isLoading then blocks further
 * requests until updateSubRoom or notifyDataChanged resets it. The adapter keeps the caller's list
 * object itself, so updateSubRoom swaps it and clear empties it in place.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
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

import javax.inject.Inject;

public class ContacthostSpinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Activity activity;
    public static final String TAG = null;
    /**
     * The same list object the caller passed in, not a copy, so outside changes show up at the
     * next notify and clear() empties the caller's list too.
     */
    private ArrayList<Integer> modelItems;
    public OnLoadMoreListener loadMoreListener;
    /**
     * Set when a load-more request is sent and cleared in notifyDataChanged, so a second request
     * is not sent while one is pending.
     */
    public boolean isLoading;
    /**
     * Starts true. The caller turns it off with setMoreDataAvailable once no more rows exist,
     * which stops the end-of-list request.
     */
    public boolean isMoreDataAvailable = true;
    public Context context;
    public OnItemClickListener onItemClickListener;
    /**
     * Static, so every instance shares it and each constructor call replaces it.
     */
    public static LocalSharedPreferences localSharedPreferences;
    @Inject
    public Gson gson;
    /**
     * View-type codes: onCreateViewHolder maps 0 to a MovieHolder, 2 to a HeaderHolder and any
     * other value to a LoadHolder.
     */
    public final int TYPE_Explore = 0, TYPE_LOAD = 1, TYPE_HEAD = 2;
    public static int count;
    public String langcode = "";
    @Inject
    public CommonMethods commonMethods;

    /**
     * The context must be an Activity because it is cast to one for ButterKnife; any other Context
     * type throws ClassCastException there.
     */
    public ContacthostSpinAdapter(Context Context, ContactHostActivity spinitemclick, ArrayList<Integer> spinamount) {
        this.context = Context;
        modelItems = spinamount;
        this.onItemClickListener = spinitemclick;

        localSharedPreferences = new LocalSharedPreferences(context.getApplicationContext());
        ButterKnife.bind((Activity) context);
        // Field injection from the application component
        DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        // Pulls one Gson and one CommonMethods from the component's providers and stores them
        // through the injector's static setters.
        ContacthostSpinAdapter_MembersInjector.injectGson(ContacthostSpinAdapter.this, appComponent.gsonProvider.get());
        ContacthostSpinAdapter_MembersInjector.injectCommonMethods(ContacthostSpinAdapter.this, appComponent.commonMethodsProvider.get());
        // Runs after the injection above, so commonMethods ends up holding this new instance.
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
        public TextView  spinum;

        public MovieHolder(View convertView) {
            super(convertView);
            CL_Room_Parent = convertView.findViewById(R.id.CL_Room_Parent);
            im_tag_room = convertView.findViewById(R.id.im_tag_room);
            tv_room_name = convertView.findViewById(R.id.tv_room_name);
            spinum= convertView.findViewById(R.id.sp_textview);

        }

        /**
         * The text comes from modelItems at position. The click listener captures position as it
         * was at bind time and hands over the whole current list, so a tap on the third row
         * reports 2.
         */
        public void bindData(Integer spinnumber, final int position) {
            spinum.setText(modelItems.get(position).toString());
            spinum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onSpinItemClick(position, v,modelItems);
                }
            });

            if ("ar".equals(langcode)) {
            } else {
            }
        }
    }

    /**
     * Every position is a plain number row, which is what lets onBindViewHolder cast the holder to
     * MovieHolder.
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
            // Reached when the bound row is the last one (with 5 items, position 4) while more
            // data is available and no request is pending. isLoading is set before the callback,
            // so rebinding that row during loading sends no second request. With no listener set,
            // nothing changes.
            if (loadMoreListener != null) {
                isLoading = true;
                loadMoreListener.onLoadMore();
            }
        }
        // Logs the full list on every bind.
        Log.d(")))))", modelItems.toString());

        if (getItemViewType(position) == TYPE_Explore) {
            Log.d(")))))", modelItems.toString());
            ((MovieHolder) holder).bindData(modelItems.get(position), position);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_Explore) {
            holder = new MovieHolder(inflater.inflate(R.layout.spinbottomlay, parent, false));
        } else if (viewType == TYPE_HEAD) {
            holder = new HeaderHolder(inflater.inflate(R.layout.amenities_header_item, parent, false));
        } else {
            holder = new LoadHolder(inflater.inflate(R.layout.row_load, parent, false));
        }
        return holder;
    }

    /**
     * Replaces the list reference without copying, then refreshes the whole list and clears
     * isLoading, so the next end-of-list bind can request more again.
     */
    public void updateSubRoom(ArrayList<Integer> spinamount) {
        this.modelItems = spinamount;
        notifyDataChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * A full refresh, and also the point where a pending load-more counts as finished.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        isLoading = false;
    }

    /**
     * May be left unset; onBindViewHolder then skips the load-more step.
     */
    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Loading row. Glide is bound to the context of the row's own view.
     */
    public static class LoadHolder extends RecyclerView.ViewHolder {
        /**
         * Starts loading the dot_loading drawable into itemloading as soon as the holder is
         * created, not at bind time.
         */
        public LoadHolder(View convertView) {
            super(convertView);
            ImageView imageViewTarget = (ImageView) convertView.findViewById(R.id.itemloading);
            DrawableImageViewTarget imagePreview = new DrawableImageViewTarget(imageViewTarget);
            Glide.with(convertView.getContext()).load(R.drawable.dot_loading).into(imagePreview);
        }
    }

    /**
     * Implemented by ContactHostActivity, which the constructor receives. It gets the tapped row's
     * position, the tapped view and the adapter's current list.
     */
    public interface OnItemClickListener {
        void onSpinItemClick(int position, View v, ArrayList<Integer> adapter);
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView tv_header;

        public HeaderHolder(View convertView) {
            super(convertView);
            tv_header = (TextView) convertView.findViewById(R.id.tv_header);

        }

    }

    /**
     * Empties the backing list in place, which is the caller's own list object, then refreshes;
     * isLoading is left unchanged.
     */
    public void clear() {
        modelItems.clear();
        notifyDataSetChanged();
    }

}
