// Stand-in for the Google Places SDK (not served here): the address parts of a place.
package com.google.android.libraries.places.api.model;

import java.util.Collections;
import java.util.List;

public class AddressComponents {
    private final List<AddressComponent> components;

    public AddressComponents(List<AddressComponent> components) {
        this.components = Collections.unmodifiableList(components);
    }

    public static AddressComponents newInstance(List<AddressComponent> components) {
        return new AddressComponents(components);
    }

    public List<AddressComponent> asList() {
        return components;
    }
}
