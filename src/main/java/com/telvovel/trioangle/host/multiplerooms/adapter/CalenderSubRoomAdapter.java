/*
 * Shows a host's sub-rooms as rows, each with a name, a room type, a listed or unlisted status,
 * the first thumbnail and a tick on the chosen row. MovieHolder.bindData reads shared preferences
 * to choose the status text. On a click it writes the chosen room's ids and currency symbol back
 * to preferences and then calls the selection listener. When the last row binds, the load-more
 * listener is asked for more rows; the caller hands back data and calls notifyDataChanged, which
 * clears isLoading. The ticked row is kept in a static index that every instance shares.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.host.tabs.HostCalenderFragment;
import com.telvovel.trioangle.model.host.calendersubroom.CalenderMultiRoomsModel;
import com.telvovel.trioangle.util.CommonMethods;

import app.prefs.CommonUtils;

import java.util.ArrayList;

@SuppressLint("ViewHolder")
public class CalenderSubRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int TYPE_Explore = 0;
    public final int TYPE_LOAD = 1;
    public LocalSharedPreferences localSharedPreferences;
    public Gson gson;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * isLoading stops repeated load-more requests while one is pending. isMoreDataAvailable starts
     * true and changes only through setMoreDataAvailable.
     */
    public boolean isLoading, isMoreDataAvailable = true;
    public OnLoadMoreListener loadMoreListener;
    public OnSubRoomSelectedListener onSubRoomSelectedListener;
    private ArrayList<CalenderMultiRoomsModel> modelItems;
    /**
     * Being static, the ticked index is shared by every instance of this adapter and keeps its
     * value when a new adapter is made. It starts at 0, so the first row shows the tick until
     * another row is chosen.
     */
    public static int lastCheckedPosition;
    public Context context;
    public CommonMethods commonMethods;
    public static final String TAG = "##CalenderSubRoomAda";

    /**
     * The listener argument is a HostCalenderFragment stored as an OnSubRoomSelectedListener, so
     * that fragment type must implement the interface. The list is kept by reference, not copied.
     */
    public CalenderSubRoomAdapter(Context context, HostCalenderFragment onSubRoomSelectedListener, ArrayList<CalenderMultiRoomsModel> model) {

        this.context = context;
        this.modelItems = model;
        this.onSubRoomSelectedListener = onSubRoomSelectedListener;
        // The cast requires AppController.getAppComponent() to return a
        // DaggerAppComponent.AppComponentImpl. The gson and commonMethods fields are then filled
        // from its providers through the static injector methods.
        DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        CalenderSubRoomAdapter_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
        CalenderSubRoomAdapter_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        localSharedPreferences = new LocalSharedPreferences(context.getApplicationContext());
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so onCreateViewHolder builds a MovieHolder for each row
        // and the cast in onBindViewHolder holds.
        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater inflater = LayoutInflater.from(context);

        if (i == 0) {
            return new MovieHolder(inflater.inflate(R.layout.host_sub_room_calendet_list_dialog, viewGroup, false));
        } else {
            return new LoadHolder(inflater.inflate(R.layout.row_load, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // This fires when the last row binds: with 10 items, binding position 9 meets i >= 9.
        // isLoading is set before the call, so rebinding that row does not ask again until
        // notifyDataChanged clears the flag.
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

        // modelItems is read directly, so the list given to the constructor or to updateList must
        // not be null.
        return modelItems.size();
    }

    public static class LoadHolder extends RecyclerView.ViewHolder {

        public LoadHolder(View v) {
            super(v);
        }
    }

    public class MovieHolder extends RecyclerView.ViewHolder {
        public ImageView calendar_list_image, calendar_list_tickimage;
        public TextView calendar_list_title, calendar_list_unlist, calendar_list_hometype;
        public RelativeLayout calendar_list;

        public MovieHolder(View v) {
            super(v);
            calendar_list_image = (ImageView) v.findViewById(R.id.calendar_sub_room_list_image);
            calendar_list_tickimage = (ImageView) v.findViewById(R.id.calendar_sub_room_list_tick);
            calendar_list_title = (TextView) v.findViewById(R.id.calendar_sub_room_list_title);
            calendar_list_unlist = (TextView) v.findViewById(R.id.calendar_sub_room_list_unlist);
            calendar_list_hometype = (TextView) v.findViewById(R.id.calendar_sub_room_list_hometype);
            calendar_list = (RelativeLayout) v.findViewById(R.id.calendar_list);
        }

        @SuppressLint("SetTextI18n")
        public void bindData(final CalenderMultiRoomsModel movieModel, final int position) {
            calendar_list_title.setText(movieModel.getName());
            calendar_list_hometype.setText(movieModel.getRoom_type() + "");
            Log.d(TAG, "bindData: lastCheckedPosition =" + lastCheckedPosition);
            Log.d(TAG, "bindData: position =" + position);
            // Both branches set visibility because holders are recycled, and a view that showed
            // the tick for another row must have it hidden again.
            if (lastCheckedPosition == position) {
                calendar_list_tickimage.setVisibility(View.VISIBLE);
            } else {
                calendar_list_tickimage.setVisibility(View.GONE);
            }

            try {
                // "RemainingSteps" is stored as a string and parsed here. "0" shows the listed
                // text, any other number shows unlisted, and a missing key also shows unlisted.
                if (localSharedPreferences.getPreferences().getString("RemainingSteps", null) != null) {

                    if (Integer.parseInt(localSharedPreferences.getPreferences().getString("RemainingSteps", null)) == 0) {
                        calendar_list_unlist.setText(context.getResources().getString(R.string.listed));
                    } else {
                        calendar_list_unlist.setText(context.getResources().getString(R.string.unlisted));
                    }

                } else {
                    calendar_list_unlist.setText(context.getResources().getString(R.string.unlisted));
                }
            } catch (Exception e) {

            }

            // Only the first thumbnail is loaded, so getMultipleRoomThumbImages() must hold at
            // least one entry. Glide is tied to the application context rather than to the row.
            RequestBuilder<Drawable> glideRequest = Glide.with(context.getApplicationContext()).load(movieModel.getMultipleRoomThumbImages().get(0));


            glideRequest.into(new DrawableImageViewTarget(calendar_list_image) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);

                }
            });

            calendar_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "" + concatenation turns a null id or symbol into the text "null".
                    // selectedroomprice is saved as null, which replaces any price kept for an
                    // earlier room.
                    CommonUtils.savePreferenceString(localSharedPreferences, "selectedroomid", "" + movieModel.getRoomId());
                    CommonUtils.savePreferenceString(localSharedPreferences, "SubRoomId", "" + movieModel.getId());
                    CommonUtils.savePreferenceString(localSharedPreferences, "selectedroomprice", null);
                    CommonUtils.savePreferenceString(localSharedPreferences, "roomcurrencysymbol", "" + movieModel.getRoom_currency_symbol());
                    // The tick index comes from getAdapterPosition(), but the listener below gets
                    // the position captured at bind time. The two differ if rows have moved since
                    // this row was bound.
                    lastCheckedPosition = getAdapterPosition();
                    calendar_list_tickimage.setVisibility(View.VISIBLE);
                    onSubRoomSelectedListener.onSubRoomSelected(position, modelItems, movieModel);

                }
            });


        }
    }

    /**
     * This replaces the list reference and redraws every row. It leaves isLoading unchanged; only
     * notifyDataChanged clears that flag.
     */
    public void updateList(ArrayList<CalenderMultiRoomsModel> data) {
        modelItems = data;
        notifyDataSetChanged();
    }


    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /* notifyDataChanged - This method is used to notify data changes */

    public void notifyDataChanged() {
        // isLoading is cleared after the redraw so that the next bind of the last row can ask for
        // another page.
        notifyDataSetChanged();
        isLoading = false;
    }

    /**
     * Called from onBindViewHolder when the last row binds, more data is flagged and no request is
     * pending.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setSubRoomSelectedListener(OnSubRoomSelectedListener onSubRoomSelectedListener) {
        this.onSubRoomSelectedListener = onSubRoomSelectedListener;
    }

    /**
     * Called on a row click after the selection is written to preferences. It receives the bound
     * position, the current list and that row's model.
     */
    public interface OnSubRoomSelectedListener {
        void onSubRoomSelected(int position, ArrayList<CalenderMultiRoomsModel> roomModels, CalenderMultiRoomsModel multipleRoomsModel);
    }

}
