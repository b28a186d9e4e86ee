// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), not served here.
// Own code: an immutable copy of the data at one location.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** Last path segment of the location (null for the root). */
    public String getKey() {
        return key;
    }

    /**
     * The data as plain Java values: a HashMap&lt;String, Object&gt; for an object, otherwise the
     * stored String, Long, Double or Boolean; null when nothing is there. Each call returns a
     * fresh copy.
     */
    public Object getValue() {
        return FirebaseDatabase.copy(value);
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        Object v = value;
        String last = key;
        for (String part : DatabaseReference.split(path)) {
            last = part;
            v = (v instanceof Map) ? ((Map<?, ?>) v).get(part) : null;
        }
        return new DataSnapshot(last, v);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
