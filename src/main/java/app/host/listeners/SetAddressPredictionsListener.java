/*
 * Success callback for a Places autocomplete predictions request from LYS_Step4_SetAddress:
 * non-empty results go into the screen's place search adapter, while an empty result clears the
 * adapter and hides the prediction list.
 */
package app.host.listeners;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.telvovel.trioangle.autocomplete.GoogleMapPlaceSearchAutoCompleteRecyclerView;
import com.telvovel.trioangle.host.LYS_Step4_SetAddress;

public final class SetAddressPredictionsListener implements OnSuccessListener {
    public final LYS_Step4_SetAddress activity;

    public SetAddressPredictionsListener(LYS_Step4_SetAddress lYS_Step4_SetAddress) {
        this.activity = lYS_Step4_SetAddress;
    }

    @Override
    public final void onSuccess(Object obj) {
        LYS_Step4_SetAddress activity = this.activity;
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
            activity.placeSearchAdapter.clearPredictions();
            activity.predictionListView.setVisibility(View.GONE);
        }
    }
}
