/*
 * Builds rows for an experience category list from the explore_list layout, the same layout
 * ExploreAdapter uses, and keeps only a Context, with no list of rows of its own.
 */
package com.telvovel.trioangle.newhome.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;

public class ExperienceCategoryAdapter extends RecyclerView.Adapter {


    public Context context;

    public ExperienceCategoryAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("xxxExperieCateAdapt", "onCreateViewHolder: ");

        // Passing false for attachToRoot lets RecyclerView attach the view itself while the parent
        // still supplies its layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.explore_list, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TextView titleView = viewHolder.titleView;
        throw new NullPointerException();
    }

    /**
     * Drops whatever the list shows. The adapter keeps no rows of its own, so this only asks an
     * attached RecyclerView to redraw.
     */
    public void clearAll() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        throw new NullPointerException();
    }

    /**
     * Holder for one explore_list row, finding the title text and image by the ids that layout
     * defines.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        public TextView titleView;

        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tvExploreTitle);

            imageView = itemView.findViewById(R.id.ivExplore);

            CardView cv_category = itemView.findViewById(R.id.cv_category);

        }

    }

}
