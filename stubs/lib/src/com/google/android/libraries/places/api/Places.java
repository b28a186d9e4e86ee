// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places),
// which is not served here. Only the members the app calls. Own code.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.api.net.PlacesClientImpl;

/** Entry point: initialise once per process with an API key, then create clients. */
public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        if (context == null) throw new NullPointerException("Context must not be null.");
        if (key == null || key.trim().isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (context == null) throw new NullPointerException("Context must not be null.");
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClientImpl();
    }
}
