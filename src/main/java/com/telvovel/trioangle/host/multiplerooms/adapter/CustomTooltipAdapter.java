/*
 * Lists tax lines in a tooltip. Each TaxPriceModel row shows a name, a price prefixed with the
 * currency symbol and an optional percentage. All values are read at bind time from the list
 * passed to the constructor, which is kept without copying.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.newhome.models.TaxPriceModel;

import java.util.ArrayList;

public class CustomTooltipAdapter extends RecyclerView.Adapter<CustomTooltipAdapter.ViewHolder> {
    public LocalSharedPreferences localSharedPreferences;
    private ArrayList<TaxPriceModel> taxPriceList;
    public Context context;
    public String currency_symbol;
    /**
     * Hold the values of the most recently bound row only; onBindViewHolder overwrites them for
     * each position.
     */
    public String taxName, taxPrice, taxPercentage;

    public CustomTooltipAdapter(Context ctx, ArrayList<TaxPriceModel> taxpricemodel, String currencySymbol) {
        this.context = ctx;
        this.taxPriceList = taxpricemodel;
        this.currency_symbol = currencySymbol;
    }

    @Override
    public CustomTooltipAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tooltip_adapter_layout, parent, false);
        CustomTooltipAdapter.ViewHolder vh = new CustomTooltipAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(CustomTooltipAdapter.ViewHolder holder, final int position) {
        // A new preferences wrapper is built on every bind.
        localSharedPreferences = new LocalSharedPreferences(context);
        // getTaxName, getValue and getPercentage must not return null, since each result is
        // compared with equals below.
        taxName = taxPriceList.get(position).getTaxName();
        taxPrice = taxPriceList.get(position).getValue();
        taxPercentage = taxPriceList.get(position).getPercentage();
        // An empty name clears tax_name.
        if (!taxName.equals("")) {
            // The two flat-percentage literals, the first matched ignoring case, are replaced by
            // the localized R.string.flat_percen text; any other name is shown as given.
            if (taxName.equalsIgnoreCase("Flat Percentage") || taxName.equals("সমতল শতাংশ")) {
                holder.tax_name.setText(context.getResources().getString(R.string.flat_percen));
            } else {
                holder.tax_name.setText(taxName);
            }
        } else {
            holder.tax_name.setText("");
        }
        if (!taxPrice.equals("")) {
            // Symbol and value are joined with no space, so "$" and "12.50" give "$12.50".
            holder.tax_price.setText(currency_symbol + "" + taxPrice);
        } else {
            holder.tax_price.setText("");
        }

        // A percentage of "" or "0" clears tax_per. "0.0" does not match and shows "0.0%",
        // and "5" shows "5%".
        if (!taxPercentage.equals("") && !taxPercentage.equals("0")) {
            holder.tax_percen.setText(taxPercentage + "%");
        } else {
            holder.tax_percen.setText("");
        }
    }

    /**
     * One row per TaxPriceModel in the list.
     */
    @Override
    public int getItemCount() {
        return taxPriceList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tax_name;
        public TextView tax_price;
        public TextView tax_percen;


        public ViewHolder(View convertView) {
            super(convertView);
            tax_name = (TextView) convertView.findViewById(R.id.tax_name);
            tax_price = (TextView) convertView.findViewById(R.id.tax_price);
            tax_percen = (TextView) convertView.findViewById(R.id.tax_per);

        }
    }
}
