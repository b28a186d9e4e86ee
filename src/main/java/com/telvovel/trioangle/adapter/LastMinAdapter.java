/*
 * Shows a list of RoomLengthOfStay entries in a RecyclerView, each row as a discount percentage
 * and a day count. getItemViewType picks each row's kind from the entry's discount text: the value
 * "load" gives a bare loading row, and anything else gives a discount row. onCreateViewHolder
 * inflates the layout for that kind, and onBindViewHolder fills only discount rows, so both must
 * use the same codes, 0 and 1.
 */
package com.telvovel.trioangle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.model.roomModels.RoomLengthOfStay;

import java.util.ArrayList;

@SuppressLint("ViewHolder")
public class LastMinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference; getItemCount reads its size, so rows follow later
     * changes to it once the adapter is notified.
     */
    public ArrayList<RoomLengthOfStay> stays;
    /**
     * Static, so all instances share the last application context passed in; onBindViewHolder uses
     * it to look up the day strings.
     */
    public static Context context;
    public boolean enabled = true;

    public LastMinAdapter(Context context, ArrayList<RoomLengthOfStay> stays) {
        // Stores the application context, not the caller's, in the shared static field.
        LastMinAdapter.context = context.getApplicationContext();
        this.stays = stays;

        context.getApplicationContext();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 0 is a discount row; any other value, which is 1 for a "load" entry, gets the
        // loading row.
        if (viewType == 0) {
            return new MovieHolder(inflater.inflate(R.layout.discount_list, parent, false));
        } else {
            return new LoadHolder(inflater.inflate(R.layout.row_load, parent, false));
        }
    }

    @SuppressLint({"NewApi", "CommitPrefEdits", "ApplySharedPref"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (position >= getItemCount() - 1 && enabled) {

        }


        if (getItemViewType(position) == 0) {

            MovieHolder movieHolder = (MovieHolder) holder;
            final RoomLengthOfStay stay = stays.get(position);
            // The discount is shown as stored with a percent sign appended, e.g. "10" becomes
            // "10%".
            movieHolder.discountView.setText(stay.getDiscount()+"%");
            // Only the exact text "1" gets the singular string, e.g. "1" shows "1 " plus day, and
            // "3" shows "3 " plus days; because text is compared, "01" takes the plural.
            if (stay.getPeriod().equals("1")){
                movieHolder.periodView.setText(stay.getPeriod()+" "+context.getResources().getString(R.string.day));
            }else {
                movieHolder.periodView.setText(stay.getPeriod()+" "+context.getResources().getString(R.string.days));
            }

             movieHolder.discountBackground.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                 }
             });

        }

    }


    @Override
    public int getItemCount() {
        return stays.size();
    }


    @Override
    public int getItemViewType(int position) {
        // a "load" entry is shown as the loading row
        if (stays.get(position).getDiscount().equals("load")) {
            // 1 selects the LoadHolder layout in onCreateViewHolder; the match on "load" is
            // case-sensitive.
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Caches the three views of a discount row so that binding does not search the layout again.
     */
    public static class MovieHolder extends RecyclerView.ViewHolder {
        public TextView periodView,discountView;
        public RelativeLayout discountBackground;

        public MovieHolder(View itemView) {
            super(itemView);
            periodView = (TextView) itemView.findViewById(R.id.period);
            discountView = (TextView) itemView.findViewById(R.id.discount);
            discountBackground = (RelativeLayout) itemView.findViewById(R.id.discount_background);
        }
    }

    /**
     * Holder for the loading row; it has no views to bind.
     */
    public static class LoadHolder extends RecyclerView.ViewHolder {
        public LoadHolder(View itemView) {
            super(itemView);
        }
    }

}
