// Stand-in for the Google Places SDK (not served here): a details request for one place id.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FetchPlaceRequest {
    private final String placeId;
    private final List<Place.Field> placeFields;

    private FetchPlaceRequest(String placeId, List<Place.Field> placeFields) {
        this.placeId = placeId;
        this.placeFields = Collections.unmodifiableList(new ArrayList<>(placeFields));
    }

    public static FetchPlaceRequest newInstance(String placeId, List<Place.Field> placeFields) {
        return builder(placeId, placeFields).build();
    }

    public static Builder builder(String placeId, List<Place.Field> placeFields) {
        return new Builder(placeId, placeFields);
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<Place.Field> getPlaceFields() {
        return placeFields;
    }

    public static final class Builder {
        private final String placeId;
        private final List<Place.Field> placeFields;

        Builder(String placeId, List<Place.Field> placeFields) {
            if (placeId == null || placeId.isEmpty()) throw new IllegalArgumentException("Place ID must not be empty.");
            if (placeFields == null) throw new NullPointerException("Place fields must not be null.");
            this.placeId = placeId;
            this.placeFields = placeFields;
        }

        /** A session only groups queries for billing, which the stand-in has none of. */
        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            // The token is thrown away. The SDK's request keeps it and returns it from
            // getSessionToken, but this request carries no token at all.
            return this;
        }

        public FetchPlaceRequest build() {
            return new FetchPlaceRequest(placeId, placeFields);
        }
    }
}
