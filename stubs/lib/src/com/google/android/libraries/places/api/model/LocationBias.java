// Stand-in for the Google Places SDK (not served here): an area whose places are listed first.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public interface LocationBias {
    /** True when the point lies in the area. */
    boolean contains(LatLng point);
}
