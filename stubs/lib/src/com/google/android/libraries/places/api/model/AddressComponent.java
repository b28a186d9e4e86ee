// Stand-in for the Google Places SDK (not served here): one part of a place's address.
package com.google.android.libraries.places.api.model;

import java.util.List;

public class AddressComponent {
    private final String name;
    private final List<String> types;

    public AddressComponent(String name, List<String> types) {
        this.name = name;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    /** e.g. "locality", "administrative_area_level_1", "country", "postal_code". */
    public List<String> getTypes() {
        return types;
    }
}
