// Stand-in for the Google Places SDK (not served here): answers autocomplete and place details
// from PlaceTable, with Task results built as play-services-tasks does (already completed Tasks).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class PlacesClientImpl implements PlacesClient {
    /** The real service returns at most five predictions per query. */
    static final int MAX_PREDICTIONS = 5;

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        if (request == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, "Request must not be null.")));
        }
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> byName = new ArrayList<>();
        List<AutocompletePrediction> byOther = new ArrayList<>();
        if (!query.isEmpty()) {
            String[] tokens = query.split("[\\s,]+");
            for (PlaceTable.Entry e : PlaceTable.entries()) {
                // Only CITIES narrows the results. ADDRESS, ESTABLISHMENT, GEOCODE and REGIONS let
                // every row through, whereas the SDK does filter by those kinds.
                if (request.getTypeFilter() == TypeFilter.CITIES && e.type != Place.Type.LOCALITY) continue;
                String full = e.fullText();
                int offset = matchOffset(full.toLowerCase(Locale.ROOT), tokens);
                if (offset < 0) continue;
                AutocompletePrediction p = new AutocompletePrediction(e.id, e.name, e.secondary,
                        offset, Math.min(tokens[0].length(), full.length() - offset));
                // Places whose own name starts with the typed text come first.
                if (e.name.toLowerCase(Locale.ROOT).startsWith(tokens[0])) byName.add(p);
                else byOther.add(p);
            }
        }
        // Results are ordered by whether the name starts with the first typed word, then by table
        // order, not by the service's own ranking.
        List<AutocompletePrediction> result = new ArrayList<>(byName);
        result.addAll(byOther);
        if (result.size() > MAX_PREDICTIONS) result = new ArrayList<>(result.subList(0, MAX_PREDICTIONS));
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(result));
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        PlaceTable.Entry e = request == null ? null : PlaceTable.byId(request.getPlaceId());
        if (e == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND: no place with this id.")));
        }
        // Only the requested fields are filled in, as the real service does.
        List<Place.Field> f = request.getPlaceFields();
        Place full = e.place;
        // VIEWPORT and UTC_OFFSET may be requested but are ignored, because this Place holds
        // neither value. The SDK returns them when they are asked for.
        Place place = new Place(
                f.contains(Place.Field.ID) ? full.getId() : null,
                f.contains(Place.Field.NAME) ? full.getName() : null,
                f.contains(Place.Field.ADDRESS) ? full.getAddress() : null,
                f.contains(Place.Field.LAT_LNG) ? full.getLatLng() : null,
                f.contains(Place.Field.ADDRESS_COMPONENTS) ? full.getAddressComponents() : null,
                f.contains(Place.Field.TYPES) ? full.getTypes() : Collections.<Place.Type>emptyList());
        return Tasks.forResult(FetchPlaceResponse.newInstance(place));
    }

    /** Every typed word must start some word of the text; returns where the first one matched. */
    static int matchOffset(String text, String[] tokens) {
        int first = -1;
        for (int t = 0; t < tokens.length; t++) {
            int at = wordStartIndex(text, tokens[t]);
            if (at < 0) return -1;
            if (t == 0) first = at;
        }
        return first;
    }

    private static int wordStartIndex(String text, String token) {
        int from = 0;
        while (true) {
            int i = text.indexOf(token, from);
            if (i < 0) return -1;
            if (i == 0 || !Character.isLetterOrDigit(text.charAt(i - 1))) return i;
            from = i + 1;
        }
    }
}
