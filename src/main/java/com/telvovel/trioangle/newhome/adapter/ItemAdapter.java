/*
 * Binds each Detail of a home section to a card built from row_item_list. On tap, it writes the
 * listing's id, price and currency to shared preferences, then starts Room_details with only
 * finish_it in the Intent. The click listener is rebuilt on every bind, so it captures that row's
 * values.
 */
package com.telvovel.trioangle.newhome.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.newhome.models.Detail;
import com.telvovel.trioangle.travelling.Room_details;

import java.util.ArrayList;

/**
 * The two-column grid inside one titled section of the home feed (DetailAdapter): one card per
 * listing with its first photo, type and city, name and price. A tap opens the listing the same
 * way the show-all list does (room id and price through preferences, then Room_details).
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    public ArrayList<Detail> details;
    public Context context;
    public LocalSharedPreferences prefs;

    public ItemAdapter(ArrayList<Detail> details, Context context) {
        // A null list is replaced with an empty one, so getItemCount returns 0 instead of
        // throwing.
        this.details = details != null ? details : new ArrayList<Detail>();
        this.context = context;
        prefs = new LocalSharedPreferences(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Detail detail = details.get(position);
        final String listingId = String.valueOf(detail.getId());
        final String price = String.valueOf(detail.getPrice());
        // Html.fromHtml turns an entity-encoded symbol into its character, and a null symbol
        // becomes an empty string so the price text never shows "null" for it.
        final String currencySymbol = detail.getCurrencySymbol() != null ? Html.fromHtml(detail.getCurrencySymbol()).toString() : "";

        // Clearing the Glide request and the drawable matters on a recycled holder: without it, a
        // listing with no photos would keep the previous row's image.
        if (detail.getPhotoName() != null && detail.getPhotoName().size() > 0) {
            Glide.with(context.getApplicationContext()).load(detail.getPhotoName().get(0)).into(holder.imageView);
        } else {
            Glide.with(context.getApplicationContext()).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
        // Falls back to the country when the city is missing, so the card reads, for example,
        // "Apartment • France".
        String place = detail.getCityName() != null ? detail.getCityName() : detail.getCountryName();
        holder.detailView.setText(String.format("%s \u2022 %s", detail.getCategoryName(), place));
        holder.nameView.setText(detail.getName());
        // The match is case-insensitive, so "experiences" is also priced per person; any other
        // type, null included, is priced per night.
        String unit = "Experiences".equalsIgnoreCase(detail.getType())
                ? context.getResources().getString(R.string.per_person)
                : context.getResources().getString(R.string.pernight);
        // For a symbol "$" and a price of 120, this gives "$ 120 " followed by the unit string.
        holder.priceView.setText(currencySymbol + " " + price + " " + unit);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = prefs.getPreferences().edit();
                editor.putString("currencysymbol", currencySymbol);
                // Stored as code plus symbol, e.g. "USD ($)", alongside the separate symbol and
                // code keys.
                editor.putString("currency", detail.getCurrencyCode() + " (" + currencySymbol + ")");
                editor.putString("currencycode", detail.getCurrencyCode());
                editor.putString("ClearFilter", "Yes");
                editor.putString("selectedroomid", listingId);
                editor.putString("selectedroomprice", price);
                // apply writes to disk later but updates the in-memory preferences at once, so the
                // activity started next already sees these values.
                editor.apply();
                Intent intent = new Intent(context, Room_details.class);
                intent.putExtra("finish_it", 1);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView detailView;
        public TextView nameView;
        public TextView priceView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_item_image);
            detailView = itemView.findViewById(R.id.tv_item_detail);
            nameView = itemView.findViewById(R.id.tv_item_name);
            priceView = itemView.findViewById(R.id.tv_item_price);
        }
    }
}
