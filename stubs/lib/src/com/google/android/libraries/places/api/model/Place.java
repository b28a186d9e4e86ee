// Stand-in for the Google Places SDK (not served here): details of one place.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class Place {
    /** The fields a FetchPlaceRequest may ask for. */
    public enum Field {
        /**
         * Only eight of the SDK's fields are listed. The real Place.Field also has others, such as
         * PHONE_NUMBER, RATING and OPENING_HOURS, which cannot be requested here.
         */
        ID, NAME, ADDRESS, LAT_LNG, ADDRESS_COMPONENTS, TYPES, VIEWPORT, UTC_OFFSET
    }

    /** Place types the stand-in knows. */
    public enum Type {
        LOCALITY, ADMINISTRATIVE_AREA_LEVEL_1, COUNTRY, NATURAL_FEATURE, POINT_OF_INTEREST, GEOCODE, POLITICAL
    }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final AddressComponents addressComponents;
    private final List<Type> types;

    public Place(String id, String name, String address, LatLng latLng,
                 AddressComponents addressComponents, List<Type> types) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.addressComponents = addressComponents;
        this.types = types;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    public List<Type> getTypes() {
        return types;
    }

    @Override
    public String toString() {
        return "Place{id=" + id + ", name=" + name + ", address=" + address + ", latLng=" + latLng + "}";
    }
}
