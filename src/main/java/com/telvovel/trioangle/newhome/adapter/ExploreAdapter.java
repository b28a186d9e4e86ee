/*
 * Shows explore entries as tiles, each with a name and an image that Glide loads. Tapping a tile
 * first writes null to the searchguest and roomguest preferences, then hands the position and the
 * tile view to OnExploreClickListener, so whatever the listener opens starts without those saved
 * values.
 */
package com.telvovel.trioangle.newhome.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Executors;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.newhome.models.ExploreList;

import java.util.ArrayList;

import app.shared.prefs.helper.PreferenceHelper;

public class ExploreAdapter extends RecyclerView.Adapter {

    public ArrayList<ExploreList> list;
    public Context context;
    /**
     * Made anew on each bind from the context rather than once in the constructor; every row's
     * click handler reads this field, so it uses the instance made at the most recent bind.
     */
    public LocalSharedPreferences preferences;
    public final OnExploreClickListener  clickListener;

    public ExploreAdapter(ArrayList<ExploreList> list, Context context, OnExploreClickListener listener) {
        this.list = list;
        this.context = context;
        this.clickListener=listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("xxxExploreAdapter", "onCreateViewHolder: explore_list");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.explore_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ExploreList item = list.get(position);
        preferences = new LocalSharedPreferences(context);

        viewHolder.titleView.setText(item.getName());

        // Loading through the application context ties the request to the app's lifetime rather
        // than a screen's, so an activity stopping does not cancel it.
        RequestBuilder<Drawable> thumbnailRequest = Glide
                .with(context.getApplicationContext())
                .load(item.getImage());

        // The anonymous target only calls the default behaviour, which sets the loaded drawable on
        // the tile's image view; loading into a view target also clears any earlier request on
        // that view, so a recycled tile does not show a stale image.
        thumbnailRequest.into(new DrawableImageViewTarget(viewHolder.imageView) {
            @Override
            public void onResourceReady(Drawable resource,
                                        Transition<? super Drawable> transition) {

                super.onResourceReady(resource, transition);
            }
        });


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both keys are cleared before the callback runs, so the listener finds them
                // already reset when it reads preferences.
                PreferenceHelper.savePreference(preferences,"searchguest",null);
                PreferenceHelper.savePreference(preferences,"roomguest",null);

                // Passes the position captured at bind time together with the tapped tile's view.
                clickListener.onExploreClick(position, viewHolder.itemView);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list.size() < 1)
            return list.size();
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        public TextView titleView;

        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tvExploreTitle);

            imageView = itemView.findViewById(R.id.ivExplore);

        }

    }
    /**
     * Implemented by the caller to react when a tile is tapped.
     */
    public interface OnExploreClickListener {
        void onExploreClick(int position, View view);
    }

}
