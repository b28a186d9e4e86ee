/*
 * Binds BedRoomBed entries to a RecyclerView with one view type, the bedtype_layout row and the
 * tv_bed_count text view. Each row shows "count name" and an icon loaded by Glide. The list passed
 * to the constructor is held by reference and read directly for both the item count and binding.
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

@SuppressLint("ViewHolder")
public class BedtypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The empty list is only a default, because the constructor overwrites it with the caller's
     * list. A null argument would make getItemCount throw.
     */
    public ArrayList<BedRoomBed> beds = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(context);

        return new BedTypeHolder(li.inflate(R.layout.bedtype_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BedTypeHolder bedTypeHolder = (BedTypeHolder) holder;
        final BedRoomBed b = beds.get(position);

        // A count of 1 and the name "Sofa bed" give the text "1 Sofa bed".
        bedTypeHolder.countText.setText(b.getCount() + " " + b.getName());
        // Using the application context ties the icon load to the application lifecycle. A later
        // into() on the same recycled image view replaces the pending request.
        Glide.with(context.getApplicationContext()).load(
                b.getIcon())
                .into(new DrawableImageViewTarget(bedTypeHolder.iconImage) {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition transition) {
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
        // Every position gets type 0, so onCreateViewHolder ignores viewType and one holder class
        // serves all rows.
        return 0;
    }

    public BedtypeAdapter(Activity rl, Context context,
                          ArrayList<BedRoomBed> beds) {
        this.context = context;
        this.beds = beds;
    }

    public static class BedTypeHolder extends RecyclerView.ViewHolder {

        public TextView countText;
        public ImageView iconImage;

        public BedTypeHolder(View itemView) {
            super(itemView);
            this.countText = (TextView) itemView.findViewById(R.id.tv_bed_count);
            this.iconImage = (ImageView) itemView.findViewById(R.id.iv_bed_type);

        }
    }
}
