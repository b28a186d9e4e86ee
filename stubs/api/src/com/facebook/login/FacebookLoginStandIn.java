/*
 * Plain stand-in of Facebook's login dialog (FacebookActivity, a sign-in service): the answer to
 * the login Intent, an access token for the permissions asked for.
 */
package com.facebook.login;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

import java.util.Collections;
import java.util.Date;

public final class FacebookLoginStandIn {

    private FacebookLoginStandIn() {
    }

    /** The answer to the login Intent: a token of the given user for the permissions asked for. */
    public static Intent loggedIn(Intent login, String token, String userId) {
        Bundle bundle = login.getBundleExtra(LoginFragment.REQUEST_KEY);
        LoginClient.Request request = bundle.getParcelable(LoginFragment.EXTRA_REQUEST);
        AccessToken accessToken = new AccessToken(token, request.getApplicationId(), userId, request.getPermissions(),
                Collections.<String>emptyList(), Collections.<String>emptyList(), AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                new Date(System.currentTimeMillis() + 3_600_000L), new Date(), null);
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken));
    }
}
