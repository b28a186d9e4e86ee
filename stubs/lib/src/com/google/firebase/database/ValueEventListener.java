// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), not served here.
package com.google.firebase.database;

/** Told the whole value of a location when attached and after every change below it. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
