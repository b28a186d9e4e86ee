// Stand-in for the Google Places SDK (not served here): one autocomplete query.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;

public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final TypeFilter typeFilter;

    private FindAutocompletePredictionsRequest(Builder b) {
        this.query = b.query;
        this.typeFilter = b.typeFilter;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public TypeFilter getTypeFilter() {
        return typeFilter;
    }

    /**
     * Unlike the SDK's builder, this one drops the session token and has no location-bias or
     * country setters. Only the query and the type filter reach the client.
     */
    public static final class Builder {
        private String query;
        private TypeFilter typeFilter;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        /** A session only groups queries for billing, which the stand-in has none of. */
        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            return this;
        }

        public Builder setTypeFilter(TypeFilter typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
