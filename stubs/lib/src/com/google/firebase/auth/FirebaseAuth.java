// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which is not served here.
// Own code. Custom-token sign-in is a call to Google's sign-in service; here it simply accepts any
// non-empty token, so that the app's flow can run.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /**
     * Signs in with a token minted by the app's server. An empty or missing token fails the task
     * (as the real service rejects it); any other token succeeds. Listeners run on the main thread.
     */
    public Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || token.trim().isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Given String is empty or null"));
        }
        return Tasks.forResult((AuthResult) new AuthResult() {
        });
    }
}
