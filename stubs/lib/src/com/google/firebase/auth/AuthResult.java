// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which is not served here.
// Own code; only what the app uses: the result type of a sign-in task.
package com.google.firebase.auth;

/** Result of a successful sign-in. The app only uses it as the task's result type. */
public interface AuthResult {
}
