/*
 * Feeds a ListView with one row per amenity, showing its name and an image loaded by Glide.
 * getCount and getView read the held list directly each time. Rows are recycled: a ViewHolder kept
 * in each row's tag caches the two child views, so each row looks them up only once.
 */
package com.telvovel.trioangle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jatra.users.R;
import com.telvovel.trioangle.model.Telvovel_model;
import com.telvovel.trioangle.travelling.AmenitiesActivity;

import java.util.List;

/**
 * Rows of the full amenities list (AmenitiesActivity): each amenity's icon and name. The list is
 * the activity's own, so rows added to it show after notifyDataSetChanged().
 */
public class AmenitiesListAdapter extends BaseAdapter {

    public final AmenitiesActivity activity;
    /**
     * Must not be null: getCount calls size() on it every time the list asks.
     */
    public final List<Telvovel_model> items;
    public final LayoutInflater inflater;

    public AmenitiesListAdapter(AmenitiesActivity activity, List<Telvovel_model> items) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Telvovel_model getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is the position, so IDs move when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with the parent for layout parameters but not attached, since the ListView
            // attaches rows itself.
            convertView = inflater.inflate(R.layout.amenities_list_row, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already holds its ViewHolder, so its views are reused without another
            // lookup.
            holder = (ViewHolder) convertView.getTag();
        }
        Telvovel_model item = items.get(position);
        holder.name.setText(item.getAmenities());
        // The application context ties the Glide load to the app's lifecycle rather than the
        // activity's.
        Context context = activity.getApplicationContext();
        Glide.with(context).load(item.getAmenities_image()).into(holder.icon);
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter; its fields are set once, when the row
     * is inflated.
     */
    public static class ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public ViewHolder(View row) {
            icon = row.findViewById(R.id.amenities_row_icon);
            name = row.findViewById(R.id.amenities_row_name);
        }
    }
}
