/*
 * Plain stand-in of Google's sign-in service: the answer its account picker sends back to the
 * Intent of GoogleSignInClient.getSignInIntent(), holding the chosen account.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class GoogleSignInStandIn {

    private GoogleSignInStandIn() {
    }

    public static Intent accountChosen(String id, String email, String displayName, String photoUrl) {
        GoogleSignInAccount account = new GoogleSignInAccount(3, id, null, email, displayName,
                photoUrl == null ? null : Uri.parse(photoUrl), null, Long.MAX_VALUE / 1000, id, new ArrayList<>(), null, null);
        return new Intent().putExtra("googleSignInAccount", account);
    }
}
