// Stand-in for the Google Places SDK (not served here): restricts autocomplete results by kind.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS, CITIES, ESTABLISHMENT, GEOCODE, REGIONS
}
