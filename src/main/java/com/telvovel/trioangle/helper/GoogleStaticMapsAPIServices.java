package com.telvovel.trioangle.helper;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class GoogleStaticMapsAPIServices {

    public static String buildStaticMapUrl(LatLng latLng, final int radius,final String addres) {
        // A zero or negative radius skips the circle and only builds the URL.
        String encodedPath = null;
        if (radius > 0) {

            // Points on a circle of the given radius (metres) around the center, every 10 degrees
            int n = 360 / 10;
            ArrayList<LatLng> points = new ArrayList<>();


            double lat1 = Math.PI * latLng.latitude / 180;
            double lng1 = Math.PI * latLng.longitude / 180;
            // Angular distance in radians: metres to kilometres over a mean Earth radius of 6371
            // km, e.g. 500 m gives about 0.0000785.
            double d = radius / 1000.0 / 6371.0;
            // Runs n + 1 times so the point at 360 degrees repeats the one at 0 and closes the
            // ring, giving 37 points.
            for (int i = 0; i < n + 1; i++) {
                double brng = Math.PI * (i * 360/n) / 180;
                // Spherical destination point for bearing brng at angular distance d from the
                // center.
                double lat2 = Math.asin(Math.sin(lat1) * Math.cos(d) + Math.cos(lat1) * Math.sin(d) * Math.cos(brng));
                double lng2 = lng1 + Math.atan2(Math.sin(brng) * Math.sin(d) * Math.cos(lat1), Math.cos(d) - Math.sin(lat1) * Math.sin(lat2));
                lng2 = 180 * lng2 / Math.PI;
                lat2 = 180 * lat2 / Math.PI;
                points.add(new LatLng(lat2, lng2));
            }
            if (points.size() > 0) {
                // Polyline encoding of the deltas between points; the result becomes the map path
                long lat = 0, lng = 0;
                StringBuffer encodedPoints = new StringBuffer();
                for (LatLng point : points) {
                    long plat = Math.round(point.latitude * 1e5);
                    long plng = Math.round(point.longitude * 1e5);
                    encodeSignedNumber((plat - lat),encodedPoints);

                    encodeSignedNumber((plng - lng),encodedPoints);

                    //Store the values
                    lat = Math.round(point.latitude * 1e5);
                    lng = Math.round(point.longitude * 1e5);
                }
                encodedPath = encodedPoints.toString();
            }
        }

        // Built from the center, a fixed zoom of 19 and size 640x480, plus the circle path when
        // one was encoded; addres is appended as the key without encoding.
        StringBuilder mapURL = new StringBuilder("http://maps.google.com/maps/api/staticmap?center=");
        mapURL.append(latLng.latitude)
                .append(",")
                .append(latLng.longitude)
                .append("&zoom=19")
                .append("&size=640x480")
                .append("&sensor=false")
                .append("&key=")
                .append(addres);
        if (encodedPath != null) {
            mapURL.append("&path=enc:").append(encodedPath);
        }

        return mapURL.toString();
    }

    /**
     * Appends one value in the encoded-polyline format: the value shifted left one bit (inverted
     * when negative), then written in 5-bit chunks, low chunk first, each plus 63 and all but the
     * last or-ed with 0x20.
     */
    private static void encodeSignedNumber(long num, StringBuffer out) {
        long value = num << 1;
        if (num < 0) {
            value = ~value;
        }
        while (value >= 0x20) {
            out.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        out.append((char) (value + 63));
    }
}
