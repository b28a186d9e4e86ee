// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), not served here.
// Own code: a path into FirebaseDatabase's in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, join(path, pathString));
    }

    /** A new child under a fresh key; keys sort in creation order. */
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /** Last path segment, or null for the root. */
    public String getKey() {
        return lastPart(path);
    }

    /** Stores value here (a Map, List, String, number or Boolean; null removes), replacing what was there. */
    public Task<Void> setValue(Object value) {
        database.write(path, FirebaseDatabase.normalise(value));
        return Tasks.forResult(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueListener(path, listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addChildListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeListener(path, listener);
    }

    @Override
    public String toString() {
        return "memory://" + path;
    }

    static List<String> split(String p) {
        List<String> parts = new ArrayList<>();
        if (p == null) return parts;
        for (String s : p.split("/")) if (!s.isEmpty()) parts.add(s);
        return parts;
    }

    static String join(String base, String more) {
        List<String> parts = split(base);
        parts.addAll(split(more));
        return String.join("/", parts);
    }

    static String lastPart(String p) {
        List<String> parts = split(p);
        return parts.isEmpty() ? null : parts.get(parts.size() - 1);
    }
}
