/*
 * Forwards a tap on an autocomplete prediction row to the adapter's addressTouchListener, passing
 * the prediction captured at construction, so whichever screen set that listener decides what
 * picking the address does.
 */
package app.autocomplete.click;

import android.view.View;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.telvovel.trioangle.autocomplete.GoogleMapPlaceSearchAutoCompleteRecyclerView;

public final class AddressPredictionClickListener implements View.OnClickListener {
    public final GoogleMapPlaceSearchAutoCompleteRecyclerView placeSearchAdapter;
    public final AutocompletePrediction prediction;

    public AddressPredictionClickListener(GoogleMapPlaceSearchAutoCompleteRecyclerView googleMapPlaceSearchAutoCompleteRecyclerView, AutocompletePrediction autocompletePrediction) {
        this.placeSearchAdapter = googleMapPlaceSearchAutoCompleteRecyclerView;
        this.prediction = autocompletePrediction;
    }

    @Override
    public final void onClick(View view) {
        // addressTouchListener is read at tap time, not when this listener is built, so one set on
        // the adapter afterwards still receives the call.
        this.placeSearchAdapter.addressTouchListener.selectedAddress(this.prediction);
    }
}
