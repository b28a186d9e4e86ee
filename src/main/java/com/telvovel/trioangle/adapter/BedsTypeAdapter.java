/*
 * Binds a list of BedRoomBed entries to a RecyclerView using the bedtype_lists row and a single
 * view type. The constructor stores the caller's list and context by reference, and getItemCount
 * and onBindViewHolder both read that list. Changes to the list therefore appear only after the
 * usual notify calls. Each bind sets the row's label text and starts a Glide load of the bed icon
 * into the row's image view.
 */
package com.telvovel.trioangle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jatra.users.R;
import com.telvovel.trioangle.model.homeModels.BedRoomBed;

import java.util.ArrayList;

/**
 * Shows one row per bed as "count name" with an icon.
 */
@SuppressLint("ViewHolder")
public class BedsTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and, through its application context, to start Glide requests. It must
     * be non-null before the first row is created.
     */
    public Context context;
    public ArrayList<BedRoomBed> beds;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater li = LayoutInflater.from(context);

        return new BedTypeHolder(li.inflate(R.layout.bedtype_lists, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BedTypeHolder bedTypeHolder = (BedTypeHolder) holder;
        final BedRoomBed b = beds.get(position);
        final int itemCount = getItemCount();

        System.out.println("Bed type model : two "+b.getName());
        // Count and name are joined with one space, so a count of 2 and the name "Queen" give "2
        // Queen".
        bedTypeHolder.countText.setText(b.getCount() + " " + b.getName());
        // Glide gets the application context, so the load follows the application lifecycle rather
        // than a screen's. Because rows are recycled, a new into() on the same image view replaces
        // that view's earlier request.
        Glide.with(context.getApplicationContext()).load(
                b.getIcon())
                .into(new DrawableImageViewTarget(bedTypeHolder.iconImage) {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition transition) {
                        // Calling super keeps Glide's default step of putting the loaded drawable
                        // into the image view.
                        super.onResourceReady(drawable, transition);

                    }

                });
    }

    @Override
    public int getItemCount() {
        return beds.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public BedsTypeAdapter(Activity rl, Context context, ArrayList<BedRoomBed> beds) {
        this.context = context;
        this.beds = beds;
    }

    public static class BedTypeHolder extends RecyclerView.ViewHolder {

        public TextView countText;
        public ImageView iconImage;

        public BedTypeHolder(View itemView) {
            super(itemView);
            this.iconImage = (ImageView) itemView.findViewById(R.id.iv_bed_type);
            this.countText = (TextView) itemView.findViewById(R.id.tv_bed_type);

        }
    }
}
