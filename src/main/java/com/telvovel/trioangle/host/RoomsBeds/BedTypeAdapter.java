/*
 * Lists one room's bed types, each row showing its count with minus and plus buttons. Binding
 * enables minus above zero and plus below MAX_BEDS and dims disabled buttons; a tap goes through
 * changeCount, which computes the new count from the list but never writes it, and passes position
 * and count to OnBedClickListener. The listener owns the update: it stores the count and calls
 * updateList to redraw, so without that call the row keeps showing the old number.
 */
package com.telvovel.trioangle.host.RoomsBeds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;

import java.util.List;

/**
 * The bed types of one room, each with minus / count / plus. A tap does not change the list
 * itself: it reports the new count (0 to MAX_BEDS) to the listener, which stores it in the room
 * and hands the list back through updateList.
 */
public class BedTypeAdapter extends RecyclerView.Adapter<BedTypeAdapter.BedTypeHolder> {

    /**
     * Upper limit for one bed type's count in a room, checked both when binding and in
     * changeCount.
     */
    public static final int MAX_BEDS = 16;

    public interface OnBedClickListener {
        void onBedClick(int position, int count);
    }

    public List<BedTypesList> bedTypesLists;
    public Context context;
    public OnBedClickListener listener;

    public BedTypeAdapter(List<BedTypesList> bedTypesLists, Context context, OnBedClickListener listener) {
        this.bedTypesLists = bedTypesLists;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Shows another room's list (or the same list after a change), redrawing the rows from
     * fromPosition on.
     */
    public void updateList(List<BedTypesList> bedTypesLists, int fromPosition) {
        this.bedTypesLists = bedTypesLists;
        // Zero or below redraws every row, as when switching rooms; a positive start redraws that
        // row and those after it. Example: 6 types from position 2 redraws rows 2 to 5, a count of
        // 4; max keeps the count from going negative when the list is shorter than fromPosition.
        if (fromPosition <= 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeChanged(fromPosition, Math.max(0, bedTypesLists.size() - fromPosition));
        }
    }

    @Override
    public BedTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BedTypeHolder(LayoutInflater.from(context).inflate(R.layout.bed_type_count_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final BedTypeHolder holder, int position) {
        BedTypesList bedType = bedTypesLists.get(position);
        holder.name.setText(bedType.getName());
        holder.count.setText(String.valueOf(bedType.getCount()));
        // Button states follow the bound count, so a row at 0 cannot go lower and one at 16 cannot
        // go higher.
        holder.minus.setEnabled(bedType.getCount() > 0);
        holder.plus.setEnabled(bedType.getCount() < MAX_BEDS);
        holder.minus.setAlpha(holder.minus.isEnabled() ? 1f : 0.4f);
        holder.plus.setAlpha(holder.plus.isEnabled() ? 1f : 0.4f);
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's position is read at tap time, because the position passed to
                // onBindViewHolder can be stale after other rows change.
                changeCount(holder.getAdapterPosition(), -1);
            }
        });
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCount(holder.getAdapterPosition(), 1);
            }
        });
    }

    private void changeCount(int position, int step) {
        // NO_POSITION means the row is being removed or not yet laid out, so the tap is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = bedTypesLists.get(position).getCount() + step;
        // Repeats the button limits for a row whose enabled state has not been redrawn yet.
        // Example: count 16 plus 1 gives 17 and is dropped.
        if (count < 0 || count > MAX_BEDS) {
            return;
        }
        if (listener != null) {
            listener.onBedClick(position, count);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return bedTypesLists == null ? 0 : bedTypesLists.size();
    }

    public static class BedTypeHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView count;
        public ImageView minus;
        public ImageView plus;

        public BedTypeHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_bed_type_name);
            count = (TextView) itemView.findViewById(R.id.tv_bed_type_count);
            minus = (ImageView) itemView.findViewById(R.id.iv_bed_type_minus);
            plus = (ImageView) itemView.findViewById(R.id.iv_bed_type_plus);
        }
    }
}
