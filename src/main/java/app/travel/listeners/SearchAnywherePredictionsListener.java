/*
 * Success listener for a Places autocomplete request from Search_anywhere. A non-empty prediction
 * list replaces the adapter's predictions and redraws the list, while an empty one calls
 * showNoResults instead.
 */
package app.travel.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.telvovel.trioangle.autocomplete.GoogleMapPlaceSearchAutoCompleteRecyclerView;
import com.telvovel.trioangle.travelling.Search_anywhere;

public final class SearchAnywherePredictionsListener
        implements OnSuccessListener {
    public final Search_anywhere activity;

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        Search_anywhere searchAnywhere = activity;
        // The task result arrives as Object and is cast, so this listener must only be attached to
        // a task that yields a FindAutocompletePredictionsResponse.
        FindAutocompletePredictionsResponse response =
                (FindAutocompletePredictionsResponse) obj;
        if (response.getAutocompletePredictions().size() > 0) {
            GoogleMapPlaceSearchAutoCompleteRecyclerView adapter =
                    searchAnywhere.placeSearchAdapter;
            adapter.predictions = response.getAutocompletePredictions();
            // A full data-set change is signalled because the whole prediction list reference was
            // replaced, not individual rows.
            adapter.notifyDataSetChanged();
            return;
        }
        searchAnywhere.showNoResults();
    }

    public SearchAnywherePredictionsListener(Search_anywhere activity) {
        this.activity = activity;
    }
}
