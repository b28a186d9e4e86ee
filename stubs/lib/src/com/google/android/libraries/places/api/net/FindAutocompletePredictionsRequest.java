// Stand-in for the Google Places SDK (not served here): one autocomplete query.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.LocationRestriction;
import com.google.android.libraries.places.api.model.TypeFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final AutocompleteSessionToken sessionToken;
    private final List<String> countries;
    private final TypeFilter typeFilter;
    private final LocationBias locationBias;
    private final LocationRestriction locationRestriction;

    private FindAutocompletePredictionsRequest(Builder b) {
        this.query = b.query;
        this.sessionToken = b.sessionToken;
        this.countries = Collections.unmodifiableList(new ArrayList<>(b.countries));
        this.typeFilter = b.typeFilter;
        this.locationBias = b.locationBias;
        this.locationRestriction = b.locationRestriction;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static FindAutocompletePredictionsRequest newInstance(String query) {
        return builder().setQuery(query).build();
    }

    public String getQuery() {
        return query;
    }

    public AutocompleteSessionToken getSessionToken() {
        return sessionToken;
    }

    /** ISO 3166-1 alpha-2 codes the results are limited to (empty: no limit). */
    public List<String> getCountries() {
        return countries;
    }

    public TypeFilter getTypeFilter() {
        return typeFilter;
    }

    public LocationBias getLocationBias() {
        return locationBias;
    }

    public LocationRestriction getLocationRestriction() {
        return locationRestriction;
    }

    public static final class Builder {
        private String query;
        private AutocompleteSessionToken sessionToken;
        private final List<String> countries = new ArrayList<>();
        private TypeFilter typeFilter;
        private LocationBias locationBias;
        private LocationRestriction locationRestriction;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public Builder setCountry(String country) {
            countries.clear();
            if (country != null) countries.add(country);
            return this;
        }

        public Builder setCountries(String... codes) {
            countries.clear();
            if (codes != null) countries.addAll(Arrays.asList(codes));
            return this;
        }

        public Builder setTypeFilter(TypeFilter typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public Builder setLocationBias(LocationBias locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        public Builder setLocationRestriction(LocationRestriction locationRestriction) {
            this.locationRestriction = locationRestriction;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
