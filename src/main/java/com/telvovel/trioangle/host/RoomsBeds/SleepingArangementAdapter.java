/*
 * Lists the rooms of a sub-room as rows. Every index but the last is labelled as a numbered
 * bedroom, and the last as the common space; each row shows its bed total and an Add beds or Edit
 * label. A tap on the row or on that label reports the row's current position to the item
 * listener. A row flagged to show its bed types gets its own nested BedTypeAdapter, whose count
 * changes go to the bed listener. The list is kept by reference, so changes made by the owner
 * appear after a notify call.
 */
package com.telvovel.trioangle.host.RoomsBeds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;

import java.util.List;

/**
 * The sleeping arrangement: one row per bedroom ("Bedroom 1", "Bedroom 2", ...) and the common
 * space as the last row, each with the number of beds it holds. Tapping a row reports it to the
 * item listener (which opens its bed types); a row whose bed types are shown lists them inline
 * with counts that go to the bed listener.
 */
public class SleepingArangementAdapter extends RecyclerView.Adapter<SleepingArangementAdapter.RoomHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * The same list object the owner passes in, not a copy; edits the activity makes to it appear
     * once it calls notifyDataSetChanged.
     */
    public List<AdditionalBedModel> additionalBedModels;
    public Context context;
    public OnItemClickListener listener;
    public BedTypeAdapter.OnBedClickListener bedClickListener;

    public SleepingArangementAdapter(List<AdditionalBedModel> additionalBedModels, Context context,
                                     OnItemClickListener listener, BedTypeAdapter.OnBedClickListener bedClickListener) {
        this.additionalBedModels = additionalBedModels;
        this.context = context;
        this.listener = listener;
        this.bedClickListener = bedClickListener;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void updateList(List<AdditionalBedModel> additionalBedModels) {
        this.additionalBedModels = additionalBedModels;
        notifyDataSetChanged();
    }

    @Override
    public RoomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoomHolder(LayoutInflater.from(context).inflate(R.layout.sleeping_arrangement_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RoomHolder holder, int position) {
        AdditionalBedModel room = additionalBedModels.get(position);
        // Position decides the label: with 3 entries, rows 0 and 1 read Bedroom 1 and Bedroom 2
        // and row 2 reads the common space. A single entry is always the common space.
        boolean isCommonSpace = position == additionalBedModels.size() - 1;
        holder.roomName.setText(isCommonSpace ? context.getResources().getString(R.string.common_space)
                : context.getResources().getString(R.string.bedroom_count) + " " + (position + 1));
        int beds = room.getTotalBeds();
        // The singular word is used only for exactly 1 bed; 0 uses the plural.
        holder.bedSummary.setText(beds + " " + context.getResources().getString(beds == 1 ? R.string.bed : R.string.beds));
        // Shows Edit once the room has any bed, and Add beds otherwise.
        holder.addBeds.setText(context.getResources().getString(beds > 0 ? R.string.edit : R.string.add_beds));
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so a row that has moved
                // reports its current index; NO_POSITION during a pending layout is ignored.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && listener != null) {
                    listener.onItemClick(index, v);
                }
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.addBeds.setOnClickListener(click);
        if (room.isBedTypeShow()) {
            holder.bedTypes.setVisibility(View.VISIBLE);
            holder.bedTypes.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            holder.bedTypes.setNestedScrollingEnabled(false);
            // A fresh nested adapter is made on each bind over the room's own bed-type list, so
            // counts changed here act on the same objects the activity reads.
            holder.bedTypes.setAdapter(new BedTypeAdapter(room.getBedTypesLists(), context, bedClickListener));
        } else {
            // Recycled holders must be hidden explicitly, or a reused row would keep showing
            // another room's bed types.
            holder.bedTypes.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return additionalBedModels == null ? 0 : additionalBedModels.size();
    }

    public static class RoomHolder extends RecyclerView.ViewHolder {
        public TextView roomName;
        public TextView bedSummary;
        public TextView addBeds;
        public RecyclerView bedTypes;

        public RoomHolder(View itemView) {
            super(itemView);
            roomName = (TextView) itemView.findViewById(R.id.tv_room_title);
            bedSummary = (TextView) itemView.findViewById(R.id.tv_room_beds);
            addBeds = (TextView) itemView.findViewById(R.id.tv_add_beds);
            bedTypes = (RecyclerView) itemView.findViewById(R.id.rv_room_bed_types);
        }
    }
}
