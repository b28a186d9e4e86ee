/*
 * Tests Google and Facebook sign-in from the Profile tab. answer taps a button, takes the Intent
 * the screen started for a result, and returns RESULT_OK with data that the given function builds
 * from that Intent. With a full Google account the test expects a google user to be created and
 * signed in. With an empty email it expects the Signup_FacebookDetails page, where the email is
 * typed. The Facebook test checks that the token handed back is stored under accessToken.
 */
package com.telvovel.trioangle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.facebook.login.FacebookLoginStandIn;
import com.google.android.gms.auth.api.signin.GoogleSignInStandIn;
import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.signup.Signup_FacebookDetails;
import com.telvovel.trioangle.travelling.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Job 9: sign in with Google and with Facebook from the sign-in screen. */
public class SocialSignInTest extends AppTest {

    /**
     * Each test gets its own instance, so prefs is read from the context of the test that is
     * running.
     */
    private final SharedPreferences prefs = context().getSharedPreferences("treer", Context.MODE_PRIVATE);

    /** Taps the button and answers the sign-in Intent it starts as the service would. */
    private static void answer(SignInScreen screen, int button, java.util.function.Function<Intent, Intent> service) {
        screen.click(button);
        // If the click started no activity for a result, asked is null and the next line fails.
        ShadowActivity.IntentForResult asked = shadowOf(screen.home).getNextStartedActivityForResult();
        shadowOf(screen.home).receiveResult(asked.intent, Activity.RESULT_OK, service.apply(asked.intent));
    }

    @Test
    public void googleAccountSignsUpAndIsSignedIn() {
        SignInScreen screen = SignInScreen.open();
        // The answer carries an account id, an email and a display name; its fourth value is null.
        answer(screen, R.id.home_google, asked -> GoogleSignInStandIn.accountChosen("g-1001", "noor@example.test", "Noor Haddad", null));
        waitUntil(() -> prefs.getString("access_token", null) != null);
        JsonObject user = api.store().userByToken(prefs.getString("access_token", null));
        assertEquals("noor@example.test", user.get("email").getAsString());
        assertEquals("google", user.get("auth_type").getAsString());
        assertEquals("g-1001", user.get("auth_id").getAsString());
        // The display name is split at the space: the second word becomes last_name and the first
        // becomes the stored username.
        assertEquals("Haddad", user.get("last_name").getAsString());
        assertEquals("Noor", prefs.getString("username", null));
        assertEquals(HomeActivity.class.getName(), shadowOf(screen.home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googleAccountWithoutEmailAsksForItOnTheDetailsPage() {
        SignInScreen screen = SignInScreen.open();
        answer(screen, R.id.home_google, asked -> GoogleSignInStandIn.accountChosen("g-1002", "", "Noor Haddad", null));
        // With an empty email the home screen finishes and opens the details page instead of
        // storing a token.
        waitUntil(screen.home::isFinishing);
        Signup_FacebookDetails details = AppTest.follow(screen.home, Signup_FacebookDetails.class);
        // Runs of whitespace are collapsed before comparing, so the name matches however its parts
        // are spaced.
        assertEquals("Noor Haddad", ((TextView) details.findViewById(R.id.facebook_name)).getText().toString().replaceAll("\\s+", " "));
        ((TextView) details.findViewById(R.id.facebook_email)).setText("noor@example.test");
        details.findViewById(R.id.facebook_next).performClick();
        waitUntil(() -> prefs.getString("access_token", null) != null);
        JsonObject user = api.store().userByToken(prefs.getString("access_token", null));
        assertEquals("noor@example.test", user.get("email").getAsString());
        assertEquals("g-1002", user.get("auth_id").getAsString());
    }

    @Test
    public void facebookLoginStoresTheTokenItHandsBack() {
        SignInScreen screen = SignInScreen.open();
        answer(screen, R.id.facebooklogin, asked -> {
            assertEquals(FacebookActivity.class.getName(), asked.getComponent().getClassName());
            return FacebookLoginStandIn.loggedIn(asked, "fb-token-31", "fb-7001");
        });
        // The Facebook token is kept under accessToken, a different key from the app's
        // access_token.
        waitUntil(() -> "fb-token-31".equals(prefs.getString("accessToken", null)));
    }
}
