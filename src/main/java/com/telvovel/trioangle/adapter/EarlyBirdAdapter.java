/*
 * Shows length-of-stay discounts, one row per RoomLengthOfStay, each with a discount percentage
 * and a period in days. Items whose discount field is the string "load" are placeholder rows: they
 * get view type 1 and the row_load layout, while all others use discount_list. The list passed to
 * the constructor is held by reference, and getItemViewType and onBindViewHolder both index into
 * it. The class also implements ServiceListener.
 */
package com.telvovel.trioangle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.roomModels.RoomLengthOfStay;

import java.util.ArrayList;

@SuppressLint("ViewHolder")
public class EarlyBirdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ServiceListener {

    /**
     * Static, so all instances share it and each new adapter overwrites it with its own
     * application context.
     */
    public static Context context;
    public ArrayList<RoomLengthOfStay> movies;
    public boolean loadEnabled = true;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Rows are inflated with the parent's context rather than the stored application context.
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new MovieHolder(li.inflate(R.layout.discount_list, parent, false));
        } else {
            return new LoadHolder(li.inflate(R.layout.row_load, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= getItemCount() - 1) {
            if (loadEnabled) {
            }
        }

        // Only discount rows are bound. Placeholder rows keep the row_load content as inflated.
        if (getItemViewType(position) == 0) {
            MovieHolder movieHolder = (MovieHolder) holder;
            // Binding uses the position directly, with no header offset, so list index and adapter
            // position are the same.
            final RoomLengthOfStay roomLengthOfStay = movies.get(position);

            // A discount of "15" with period "3" gives "15%" and "3 days", and period "1" gives "1
            // day". The singular is chosen only when the period equals exactly "1", so "01" reads
            // as plural. The period must be non-null.
            movieHolder.discountText.setText(roomLengthOfStay.getDiscount() +"%");
            if(roomLengthOfStay.getPeriod().equals("1"))
                movieHolder.periodText.setText(roomLengthOfStay.getPeriod() + " "+movieHolder.itemView.getContext().getResources().getString(R.string.day));
            else
                movieHolder.periodText.setText(roomLengthOfStay.getPeriod() + " "+movieHolder.itemView.getContext().getResources().getString(R.string.days));
            movieHolder.discountBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // getDiscount must be non-null for every item, because equals is called on it for each
        // position, including during binding.
        return (movies.get(position).getDiscount().equals("load")) ? 1 : 0;
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, String apiName) {
    }

    @Override
    public void onFailure(JsonResponse jsonResponse, String apiName) {
    }

    /**
     * The application context is stored in a static field; views are inflated and bound with
     * the context of their parent.
     */
    public EarlyBirdAdapter(Context context, ArrayList<RoomLengthOfStay> movies) {
        this.context = context.getApplicationContext();
        this.movies = movies;

        context.getApplicationContext();


    }

    public static class MovieHolder extends RecyclerView.ViewHolder {
        public RelativeLayout discountBackground;
        public TextView discountText, periodText;

        public MovieHolder(View itemView) {
            super(itemView);
            this.periodText = (TextView) itemView.findViewById(R.id.period);
            this.discountText = (TextView) itemView.findViewById(R.id.discount);
            // The whole discount row responds to taps through this layout.
            this.discountBackground = (RelativeLayout) itemView.findViewById(R.id.discount_background);
        }
    }

    public static class LoadHolder extends RecyclerView.ViewHolder {
        public LoadHolder(View itemView) {
            super(itemView);
        }
    }
}
