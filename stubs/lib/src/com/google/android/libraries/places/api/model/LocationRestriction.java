// Stand-in for the Google Places SDK (not served here): an area results must lie in.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public interface LocationRestriction {
    /** True when the point lies in the area. */
    boolean contains(LatLng point);
}
