// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), not served here.
// Own code: an error passed to onCancelled. The in-memory store never cancels a listener.
package com.google.firebase.database;

public class DatabaseError {
    private final int code;
    private final String message;

    public DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
