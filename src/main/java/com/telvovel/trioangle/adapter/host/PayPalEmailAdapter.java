/*
 * Lists the saved payout methods in a RecyclerView, one row each for the PayPal email, the payout
 * method and a default marker. The marker is shown or fully collapsed from the default flag,
 * checked in the bind step. There are no clicks, paging or other view types.
 */
package com.telvovel.trioangle.adapter.host;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.model.payout.PayoutDetail;

import java.util.ArrayList;

/**
 * Rows of the saved payout methods: the PayPal email (or account), the method and a "default"
 * mark on the default entry ("set_default" is the text "yes" or "1").
 */
public class PayPalEmailAdapter extends RecyclerView.Adapter<PayPalEmailAdapter.PayoutHolder> {
    public Activity activity;
    public ArrayList<PayoutDetail> payoutDetails;

    public PayPalEmailAdapter(Activity activity, ArrayList<PayoutDetail> payoutDetails) {
        this.activity = activity;
        this.payoutDetails = payoutDetails;
    }

    @Override
    public PayoutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayoutHolder(LayoutInflater.from(activity).inflate(R.layout.payout_email_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PayoutHolder holder, int position) {
        PayoutDetail detail = payoutDetails.get(position);
        holder.emailText.setText(detail.getPaypalEmail());
        holder.methodText.setText(detail.getPayoutMethod());
        // The flag counts as default for "yes" in any case or exactly "1". Null or any other text
        // counts as not default.
        boolean isDefault = "yes".equalsIgnoreCase(detail.getIsDefault()) || "1".equals(detail.getIsDefault());
        // GONE, not INVISIBLE, so rows that are not the default take no space for the marker.
        holder.defaultText.setVisibility(isDefault ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return payoutDetails.size();
    }

    public static class PayoutHolder extends RecyclerView.ViewHolder {
        public TextView emailText;
        public TextView methodText;
        public TextView defaultText;

        public PayoutHolder(View itemView) {
            super(itemView);
            // Each lookup happens once per inflated row.
            emailText = (TextView) itemView.findViewById(R.id.payout_email);
            methodText = (TextView) itemView.findViewById(R.id.payout_method);
            defaultText = (TextView) itemView.findViewById(R.id.payout_default);
        }
    }
}
