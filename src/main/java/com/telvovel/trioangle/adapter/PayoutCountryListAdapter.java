/*
 * Binds CountryModel rows and tints the row whose name matches the stored country. A tap writes
 * both values to shared preferences and redraws every row so the highlight moves to the new
 * choice. State is shared through that preference pair and through the static countryDialog field
 * of PayoutAddressDetailsActivity, which the tap closes only when it is set.
 */
package com.telvovel.trioangle.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.model.payout.CountryModel;
import com.telvovel.trioangle.profile.PayoutAddressDetailsActivity;

import java.util.ArrayList;

/**
 * Rows of the payout country dialog. A tap stores the name under "countryname" and the
 * two-letter code under "paypalcountrycode", then closes the dialog (whose dismiss listener shows
 * the stored name). The stored country is highlighted.
 */
public class PayoutCountryListAdapter extends RecyclerView.Adapter<PayoutCountryListAdapter.CountryHolder> {
    public Activity activity;
    public ArrayList<CountryModel> countries;
    public LocalSharedPreferences prefs;

    public PayoutCountryListAdapter(Activity activity, ArrayList<CountryModel> countries) {
        this.activity = activity;
        this.countries = countries;
        this.prefs = new LocalSharedPreferences(activity);
    }

    @Override
    public CountryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountryHolder(LayoutInflater.from(activity).inflate(R.layout.payment_country_list, parent, false));
    }

    @Override
    public void onBindViewHolder(CountryHolder holder, int position) {
        final CountryModel country = countries.get(position);
        holder.countryName.setText(country.getCountryName());
        // A layout_direction resource of "1" aligns names to the end; the value is the same for
        // every row of a build.
        if ("1".equalsIgnoreCase(activity.getResources().getString(R.string.layout_direction))) {
            holder.countryName.setGravity(Gravity.END);
        }
        // Read on each bind, so the notifyDataSetChanged after a tap picks up the new name; a null
        // stored value matches no row.
        String selected = prefs.getPreferences().getString("countryname", null);
        holder.countryName.setTextColor(activity.getResources().getColor(
                country.getCountryName() != null && country.getCountryName().equals(selected)
                        ? R.color.jatra_app_orange : R.color.material_grey_850));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both keys go in one editor so they are applied together; apply updates the
                // in-memory values at once, so the redraw below already sees them.
                prefs.getPreferences().edit()
                        .putString("countryname", country.getCountryName())
                        .putString("paypalcountrycode", country.getCountryCode())
                        .apply();
                notifyDataSetChanged();
                // The null check avoids a crash when no dialog has been stored in that static
                // field.
                if (PayoutAddressDetailsActivity.countryDialog != null) {
                    PayoutAddressDetailsActivity.countryDialog.dismiss();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public static class CountryHolder extends RecyclerView.ViewHolder {
        public TextView countryName;

        public CountryHolder(View itemView) {
            super(itemView);
            countryName = (TextView) itemView.findViewById(R.id.countryname);
        }
    }
}
