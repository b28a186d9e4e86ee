/*
 * Turns a list of Places autocomplete predictions into RecyclerView rows, each showing the
 * prediction's primary and secondary text. The adapter keeps the caller's list, not a copy, so a
 * change made here or by the caller shows on the next bind. Each row's click goes to an
 * AddressPredictionClickListener built from this adapter and the bound prediction.
 */
package com.telvovel.trioangle.autocomplete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.jatra.users.R;

import app.autocomplete.click.AddressPredictionClickListener;

import java.util.List;

public class GoogleMapPlaceSearchAutoCompleteRecyclerView extends RecyclerView.Adapter {

    /**
     * Built from the constructor's context and reused for every row that onCreateViewHolder
     * inflates.
     */
    public LayoutInflater inflater;
    /**
     * The same list object the caller passed in, so clearPredictions also empties the caller's
     * list.
     */
    public List<AutocompletePrediction> predictions;
    public AutoCompleteAddressTouchListener addressTouchListener;

    public interface AutoCompleteAddressTouchListener {
        void selectedAddress(AutocompletePrediction prediction);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.searchview_adapter_black, parent, false);
        GoogleMapPlaceSearchAutoCompleteRecyclerView.RecyclerViewHolder viewHolder = new GoogleMapPlaceSearchAutoCompleteRecyclerView.RecyclerViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final RecyclerViewHolder myHolder = (RecyclerViewHolder) holder;

        // The position is valid only while the list keeps the size getItemCount last reported;
        // changing the list without notifying the adapter can push it out of range.
        final AutocompletePrediction singleItem = predictions.get(position);

        // A null style returns the text with no highlight span on the matched part.
        myHolder.addressText.setText(singleItem.getPrimaryText(null));
        myHolder.secondaryAddressText.setText(singleItem.getSecondaryText(null));

        // Rows are recycled, so every bind attaches a new listener; without it, a reused row would
        // report the prediction it showed before.
        myHolder.predictedRowLayout.setOnClickListener(new AddressPredictionClickListener(GoogleMapPlaceSearchAutoCompleteRecyclerView.this, singleItem));

    }


    @Override
    public int getItemCount() {
        return predictions.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView addressText, secondaryAddressText;
        public RelativeLayout predictedRowLayout;


        public RecyclerViewHolder(View itemView) {
            super(itemView);
            addressText = (TextView) itemView.findViewById(R.id.address);
            secondaryAddressText = (TextView) itemView.findViewById(R.id.address_secondry);
            predictedRowLayout = (RelativeLayout) itemView.findViewById(R.id.predictedRow);


        }
    }

    public GoogleMapPlaceSearchAutoCompleteRecyclerView(List<AutocompletePrediction> predictions, Context context, AutoCompleteAddressTouchListener addressTouchListener) {
        inflater = LayoutInflater.from(context);
        this.predictions = predictions;
        this.addressTouchListener = addressTouchListener;
    }


    public void clearPredictions() {
        // Empties the list in place, but no notify call is made here, so callers must notify the
        // adapter themselves. Any exception, such as from a list that cannot be changed, is only
        // logged.
        try {
            predictions.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
