/*
 * Feeds a RecyclerView with Google Places autocomplete predictions for text the caller passes to
 * fetchPredictions. That method creates one PlacesClient and one session token on the first
 * non-blank query. It sends the query, with the type filter when one is set, and on success swaps
 * resultList for the returned predictions, notifies the adapter and hides the list when nothing
 * matched. Binding reads rows from resultList by position and sends taps to clickListener, which
 * callers set on the public field. Blank text, an uninitialised SDK and a failed request all end
 * in clear().
 */
package com.telvovel.trioangle.placesearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.jatra.users.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Place suggestions for a typed text, one row per prediction (primary and secondary text) in the
 * given row layout. The Google API client, the bounds and the type filter are kept for the
 * request; the list is refreshed by fetchPredictions and shown in the RecyclerView handed in.
 */
public class PlacesAutoCompleteAdapter extends RecyclerView.Adapter<PlacesAutoCompleteAdapter.PredictionHolder> {

    /**
     * Callback for a tapped row; it receives the prediction that was bound to that row.
     */
    public interface PlaceClickListener {
        void onPlaceClick(AutocompletePrediction prediction);
    }

    public Context context;
    public int layout;
    public GoogleApiClient googleApiClient;
    public LatLngBounds bounds;
    public TypeFilter placeFilter;
    public RecyclerView recyclerView;
    /**
     * Starts empty so getItemCount is 0 before any fetch; a successful fetch replaces the whole
     * list object rather than editing it.
     */
    public List<AutocompletePrediction> resultList = new ArrayList<>();
    /**
     * May stay null, in which case row taps do nothing.
     */
    public PlaceClickListener clickListener;
    public PlacesClient placesClient;
    public AutocompleteSessionToken sessionToken;

    public PlacesAutoCompleteAdapter(Context context, int resource, GoogleApiClient googleApiClient,
                                     LatLngBounds bounds, TypeFilter filter, RecyclerView recyclerView) {
        this.context = context;
        this.layout = resource;
        this.googleApiClient = googleApiClient;
        this.bounds = bounds;
        this.placeFilter = filter;
        this.recyclerView = recyclerView;
    }

    /**
     * Asks Places for suggestions matching the text and replaces the rows with them. Empty text,
     * an uninitialised Places SDK or a failed request leave an empty list.
     */
    public void fetchPredictions(CharSequence constraint) {
        // Checked before any client is created, since Places.createClient needs the SDK
        // initialised; a query of only spaces also clears the rows instead of calling the service.
        if (constraint == null || constraint.toString().trim().isEmpty() || !Places.isInitialized()) {
            clear();
            return;
        }
        // Created once and then kept, so every later query from this adapter reuses the same
        // client and the same session token.
        if (placesClient == null) {
            placesClient = Places.createClient(context);
            sessionToken = AutocompleteSessionToken.newInstance();
        }
        FindAutocompletePredictionsRequest.Builder builder = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(sessionToken)
                .setQuery(constraint.toString());
        if (placeFilter != null) {
            builder.setTypeFilter(placeFilter);
        }
        placesClient.findAutocompletePredictions(builder.build())
                .addOnSuccessListener(response -> {
                    // A copy of the response's list, so a later clear() empties this adapter's own
                    // list and not the response's.
                    resultList = new ArrayList<>(response.getAutocompletePredictions());
                    notifyDataSetChanged();
                    if (recyclerView != null) {
                        // Hides the whole RecyclerView when nothing matched: 0 predictions gives
                        // GONE, 3 gives VISIBLE.
                        recyclerView.setVisibility(resultList.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                })
                .addOnFailureListener(exception -> {
                    // A failed request empties the rows but leaves the RecyclerView's visibility
                    // as the last success set it.
                    exception.printStackTrace();
                    clear();
                });
    }

    /**
     * Empties the current list in place and redraws; the RecyclerView's visibility is not changed
     * here.
     */
    public void clear() {
        resultList.clear();
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
     */
    public AutocompletePrediction getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public PredictionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new PredictionHolder(view);
    }

    @Override
    public void onBindViewHolder(PredictionHolder holder, int position) {
        final AutocompletePrediction prediction = resultList.get(position);
        // A null style gives the plain text, with no highlighting of the part that matched the
        // query.
        holder.primaryText.setText(prediction.getPrimaryText(null));
        holder.secondaryText.setText(prediction.getSecondaryText(null));
        // The lambda captures this row's prediction, so a tap reports the item bound at that
        // moment; each rebind replaces the listener.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onPlaceClick(prediction);
            }
        });
    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    public static class PredictionHolder extends RecyclerView.ViewHolder {
        public TextView primaryText;
        public TextView secondaryText;

        public PredictionHolder(View itemView) {
            super(itemView);
            // The row layout passed to the constructor must contain both ids, otherwise these
            // fields are null and onBindViewHolder fails.
            primaryText = (TextView) itemView.findViewById(R.id.place_primary_text);
            secondaryText = (TextView) itemView.findViewById(R.id.place_secondary_text);
        }
    }
}
