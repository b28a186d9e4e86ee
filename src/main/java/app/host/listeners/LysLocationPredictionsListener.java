/*
 * Success callback for a Places autocomplete predictions request from LYS_Location: non-empty
 * results go into the screen's place search adapter, while an empty result hides the prediction
 * list and clears the adapter.
 */
package app.host.listeners;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.telvovel.trioangle.autocomplete.GoogleMapPlaceSearchAutoCompleteRecyclerView;
import com.telvovel.trioangle.host.LYS_Location;

public final class LysLocationPredictionsListener implements OnSuccessListener {
    public final LYS_Location activity;

    public LysLocationPredictionsListener(LYS_Location lYS_Location) {
        this.activity = lYS_Location;
    }

    @Override
    public final void onSuccess(Object obj) {
        LYS_Location activity = this.activity;
        FindAutocompletePredictionsResponse response = (FindAutocompletePredictionsResponse) obj;
        // Zero predictions take the else branch, so suggestions from an earlier query do not stay
        // on screen.
        if (response.getAutocompletePredictions().size() > 0) {
            GoogleMapPlaceSearchAutoCompleteRecyclerView adapter = activity.placeSearchAdapter;
            // The adapter's list is replaced outright, not appended to; notifyDataSetChanged then
            // redraws every row from it.
            adapter.predictions = response.getAutocompletePredictions();
            adapter.notifyDataSetChanged();
        } else {
            activity.predictionListView.setVisibility(View.GONE);
            activity.placeSearchAdapter.clearPredictions();
        }
    }
}
