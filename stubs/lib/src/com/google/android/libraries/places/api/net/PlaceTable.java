// Stand-in for the Google Places SDK (not served here): the small table of places that the
// stand-in client answers from, in place of Google's servers (the towns of the API stand-in's seed
// listings, stubs/api/data.json, and a few others).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Places come only from the sixteen fixed rows below, not from Google's servers. Any other place
 * the real service would find gives no prediction and no details here.
 */
public final class PlaceTable {
    /** One row: name, region, country, ISO country code, postal code, latitude, longitude, kind. */
    private static final Object[][] ROWS = {
            {"Lisbon", "Lisboa", "Portugal", "PT", "1100-148", 38.7223, -9.1393, Place.Type.LOCALITY},
            {"Porto", "Porto", "Portugal", "PT", "4000-322", 41.1579, -8.6291, Place.Type.LOCALITY},
            {"Ericeira", "Lisboa", "Portugal", "PT", "2655-319", 38.9629, -9.4158, Place.Type.LOCALITY},
            {"Comporta", "Setubal", "Portugal", "PT", "7580-612", 38.3806, -8.7839, Place.Type.LOCALITY},
            {"Setubal", "Setubal", "Portugal", "PT", "2900-319", 38.5244, -8.8882, Place.Type.LOCALITY},
            {"Portugal", null, null, "PT", null, 39.3999, -8.2245, Place.Type.COUNTRY},
            {"Kyoto", "Kyoto", "Japan", "JP", "600-8216", 35.0116, 135.7681, Place.Type.LOCALITY},
            {"Nara", "Nara", "Japan", "JP", "630-8580", 34.6851, 135.8048, Place.Type.LOCALITY},
            {"Shirahama", "Wakayama", "Japan", "JP", "649-2211", 33.6781, 135.3481, Place.Type.LOCALITY},
            {"Osaka", "Osaka", "Japan", "JP", "530-0001", 34.6937, 135.5023, Place.Type.LOCALITY},
            {"Tokyo", "Tokyo", "Japan", "JP", "100-0005", 35.6762, 139.6503, Place.Type.LOCALITY},
            {"Japan", null, null, "JP", null, 36.2048, 138.2529, Place.Type.COUNTRY},
            {"Dhaka", "Dhaka Division", "Bangladesh", "BD", "1000", 23.8103, 90.4125, Place.Type.LOCALITY},
            {"London", "England", "United Kingdom", "GB", null, 51.5074, -0.1278, Place.Type.LOCALITY},
            {"Paris", "Ile-de-France", "France", "FR", "75001", 48.8566, 2.3522, Place.Type.LOCALITY},
            {"New York", "NY", "USA", "US", "10007", 40.7128, -74.0060, Place.Type.LOCALITY},
    };

    /** A row of the table in the shapes the client needs. */
    public static final class Entry {
        public final String id;
        public final String name;
        public final String secondary;
        public final String countryCode;
        public final Place.Type type;
        public final Place place;

        Entry(Object[] row) {
            name = (String) row[0];
            String region = (String) row[1];
            String country = (String) row[2];
            countryCode = (String) row[3];
            String postal = (String) row[4];
            type = (Place.Type) row[7];
            // The id is made locally from the name and country code, whereas the SDK returns ids
            // issued by Google's service. For example, New York with US gives standin:new-york-us.
            id = "standin:" + name.toLowerCase().replaceAll("[^a-z0-9]+", "-") + "-" + countryCode.toLowerCase();
            StringBuilder sec = new StringBuilder();
            if (region != null && !region.equals(name)) sec.append(region);
            if (country != null) {
                if (sec.length() > 0) sec.append(", ");
                sec.append(country);
            }
            secondary = sec.toString();
            List<AddressComponent> parts = new ArrayList<>();
            if (type == Place.Type.COUNTRY) {
                parts.add(new AddressComponent(name, Arrays.asList("country", "political")));
            } else {
                parts.add(new AddressComponent(name, Arrays.asList("locality", "political")));
                if (region != null) parts.add(new AddressComponent(region, Arrays.asList("administrative_area_level_1", "political")));
                if (country != null) parts.add(new AddressComponent(country, Arrays.asList("country", "political")));
                if (postal != null) parts.add(new AddressComponent(postal, Collections.singletonList("postal_code")));
            }
            String fullText = secondary.isEmpty() ? name : name + ", " + secondary;
            // The coordinates and address parts are fixed table values that never change between
            // requests.
            place = new Place(id, name, fullText, new LatLng((Double) row[5], (Double) row[6]),
                    AddressComponents.newInstance(parts), Arrays.asList(type, Place.Type.POLITICAL));
        }

        public String fullText() {
            return secondary.isEmpty() ? name : name + ", " + secondary;
        }
    }

    private static List<Entry> entries;

    private PlaceTable() {
    }

    public static synchronized List<Entry> entries() {
        if (entries == null) {
            List<Entry> list = new ArrayList<>();
            for (Object[] row : ROWS) list.add(new Entry(row));
            entries = Collections.unmodifiableList(list);
        }
        return entries;
    }

    public static Entry byId(String id) {
        for (Entry e : entries()) {
            if (e.id.equals(id)) return e;
        }
        return null;
    }
}
