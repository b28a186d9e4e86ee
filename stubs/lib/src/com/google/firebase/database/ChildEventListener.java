// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), not served here.
package com.google.firebase.database;

/**
 * Told about the direct children of a location: each existing child as "added" when attached,
 * then every child added, changed or removed. previousChildName is the key of the child before it
 * in key order (null for the first).
 */
public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
