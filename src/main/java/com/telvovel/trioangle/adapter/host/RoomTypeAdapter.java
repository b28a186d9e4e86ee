/*
 * Binds a list of Room_Type_model rows into a RecyclerView, choosing between a full room-type row
 * and a bare loading row from each model's type field. getItemViewType picks the view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only real rows. A
 * tap writes the chosen row's id, name and shared flag to the app's shared preferences and starts
 * the next screen with an intent that carries no extras, so the choice travels only through those
 * preference keys.
 */
package com.telvovel.trioangle.adapter.host;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.host.LYS_Property_Type;
import com.telvovel.trioangle.model.host.Room_Type_model;

import java.util.List;

/**
 * Room-type list of the first "list your space" step (LYSActivity, Accomodation_types). Rows typed
 * "load" show the loading row. Tapping a room type stores it as the new listing's room type
 * ("listroomtype" id, "listroomtypename" name) and opens the property-type step (LYS_Property_Type),
 * then the location step.
 */
public class RoomTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a real room-type row: getItemViewType returns it for every row whose type is
     * not exactly "load", including a null type, because the literal is the receiver of equals.
     */
    public static final int TYPE_ITEM = 0;
    /**
     * View type for the loading row, returned only when the row's type equals "load".
     */
    public static final int TYPE_LOAD = 1;

    public Context context;
    public List<Room_Type_model> roomTypes;
    /**
     * Built once from the constructor's context and shared by every row's click handler to store
     * the chosen type.
     */
    public LocalSharedPreferences prefs;

    public RoomTypeAdapter(Context context, List<Room_Type_model> roomTypes) {
        this.context = context;
        this.roomTypes = roomTypes;
        this.prefs = new LocalSharedPreferences(context);
    }

    /**
     * Looks up a row's views once per inflated row, so each rebind only sets text, the image and
     * the listener.
     */
    public class RoomTypeHolder extends RecyclerView.ViewHolder {
        public RelativeLayout roomTypeLayout;
        public TextView nameText;
        public TextView descText;
        public ImageView roomTypeImage;

        public RoomTypeHolder(View view) {
            super(view);
            roomTypeLayout = view.findViewById(R.id.room_type_lay);
            nameText = view.findViewById(R.id.room_type_name);
            descText = view.findViewById(R.id.room_type_desc);
            roomTypeImage = view.findViewById(R.id.room_type_image);
        }
    }

    /**
     * The loading row has nothing to bind; onBindViewHolder returns before it would touch it.
     */
    public static class LoadHolder extends RecyclerView.ViewHolder {
        public LoadHolder(View view) {
            super(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any view type other than TYPE_ITEM falls through to the loading layout.
        if (viewType == TYPE_ITEM) {
            return new RoomTypeHolder(inflater.inflate(R.layout.room_type_list_item, parent, false));
        }
        return new LoadHolder(inflater.inflate(R.layout.row_load, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skipping loading rows here means the cast below only ever meets a RoomTypeHolder, which
        // is created only for TYPE_ITEM.
        if (getItemViewType(position) != TYPE_ITEM) {
            return;
        }
        final RoomTypeHolder roomTypeHolder = (RoomTypeHolder) holder;
        final Room_Type_model roomType = roomTypes.get(position);
        roomTypeHolder.nameText.setText(roomType.getName());
        roomTypeHolder.descText.setText(roomType.getDesc());
        // A null or empty image URL clears any pending Glide request on the recycled ImageView and
        // blanks it, so a reused row does not keep the previous room type's picture.
        if (roomType.getImage() != null && !roomType.getImage().isEmpty()) {
            Glide.with(context.getApplicationContext()).load(roomType.getImage()).into(roomTypeHolder.roomTypeImage);
        } else {
            Glide.with(context.getApplicationContext()).clear(roomTypeHolder.roomTypeImage);
            roomTypeHolder.roomTypeImage.setImageDrawable(null);
        }
        roomTypeHolder.roomTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, since rows
                // may have moved since binding; NO_POSITION, a row being removed or not yet laid
                // out, ignores the tap.
                int adapterPosition = roomTypeHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                Room_Type_model selected = roomTypes.get(adapterPosition);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the screen started next can already read the new values.
                prefs.getPreferences().edit()
                        .putString("listroomtype", selected.getId())
                        .putString("listroomtypename", selected.getName())
                        .putString("listroomtypeshared", selected.getIsShared())
                        .apply();
                Intent intent = new Intent(context, LYS_Property_Type.class);
                // Only an Activity context can start the slide animation; any other context needs
                // FLAG_ACTIVITY_NEW_TASK, because starting an activity outside an activity
                // requires a task.
                if (context instanceof Activity) {
                    context.startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.anim.trans_left_in, R.anim.trans_left_out).toBundle());
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // roomTypes must not be null; the count includes loading rows.
        return roomTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return "load".equals(roomTypes.get(position).type) ? TYPE_LOAD : TYPE_ITEM;
    }
}
