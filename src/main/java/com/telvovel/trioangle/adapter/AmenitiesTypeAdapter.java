/*
 * Feeds a RecyclerView with one row per amenity: each row inflates the bedtype_lists layout, shows
 * the amenity's name in a text view and loads its image with Glide. The adapter holds the caller's
 * own list, so getItemCount and onBindViewHolder read whatever that list contains at the time.
 * Every row uses view type 0, which is what lets onBindViewHolder cast each holder to
 * BedTypeHolder.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Executors;
import com.jatra.users.R;
import com.telvovel.trioangle.model.roomModels.RoomAmenitiesModel;

import java.util.ArrayList;

@SuppressLint("ViewHolder")
public class AmenitiesTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<RoomAmenitiesModel> amenities;

    public AmenitiesTypeAdapter(Activity activity, Context context, ArrayList<RoomAmenitiesModel> amenities) {
        this.context = context;
        this.amenities = amenities;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so it takes the parent's
        // layout params while RecyclerView does the attaching itself.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new BedTypeHolder(layoutInflater.inflate(R.layout.bedtype_lists, parent, false));

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BedTypeHolder myViewHolder = (BedTypeHolder) holder;
        // The position indexes the list directly, so the list must not shrink without the adapter
        // being notified.
        final RoomAmenitiesModel bedroomBedModel = amenities.get(position);
        boolean isAssingned = (getItemCount() - 1) == position;
        System.out.println("Bed type model : two " + bedroomBedModel.getName());
        myViewHolder.title.setText(bedroomBedModel.getName());

        // Glide is bound to the application context, so the request follows the app's lifecycle
        // rather than a single screen's.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(bedroomBedModel.getImage());
        // Loading into a target on the same ImageView replaces the earlier request, so a recycled
        // row does not keep the previous amenity's image.
        requestBuilder.into(new DrawableImageViewTarget(myViewHolder.image) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return amenities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single constant type means one holder class serves every position.
        return 0;
    }

    /**
     * Caches the icon and label views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public static class BedTypeHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public BedTypeHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_bed_type);
            title = itemView.findViewById(R.id.tv_bed_type);
        }
    }
}
