/*
 * Checks email sign-in from the Profile tab. A valid email and password must store the token, user
 * id, name and currency in the treer preferences and start HomeActivity. Empty fields and a wrong
 * password must each show their own Snackbar message and store no token. The stored token is
 * resolved through api's store to prove it belongs to the signed-in account.
 */
package com.telvovel.trioangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.travelling.HomeActivity;

import static org.junit.Assert.assertNull;
import org.junit.Test;

/** Job 1: sign in with email and password from the Profile tab. */
public class EmailLoginTest extends AppTest {

    @Test
    public void signsInAndGoesHome() {
        SignInScreen screen = SignInScreen.open();
        ((EditText) screen.view(R.id.login_email)).setText("maya@example.test");
        ((EditText) screen.view(R.id.login_password)).setText("maya-pass-1");
        screen.click(R.id.login_account);
        SharedPreferences prefs = context().getSharedPreferences("treer", Context.MODE_PRIVATE);
        // The login reply arrives asynchronously, so the test polls for the token instead of
        // reading the preferences right after the tap.
        waitUntil(() -> prefs.getString("access_token", null) != null);
        JsonObject user = api.store().userByToken(prefs.getString("access_token", null));
        assertEquals("maya@example.test", user.get("email").getAsString());
        assertEquals(1, prefs.getInt("user_id", 0));
        assertEquals("Maya", prefs.getString("username", null));
        assertEquals("USD", prefs.getString("currencycode", null));
        // The current HomeActivity starts a new HomeActivity and finishes itself, and both halves
        // are asserted.
        assertEquals(HomeActivity.class.getName(), shadowOf(screen.home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.home.isFinishing());
    }

    @Test
    public void emptyFieldsAndWrongPasswordShowMessages() {
        SignInScreen screen = SignInScreen.open();
        // Each tap fills one more field, so the messages come in a fixed order: email required,
        // then password required, then the server's refusal.
        screen.click(R.id.login_account);
        screen.waitFor(context().getString(R.string.mobileno_required));
        ((EditText) screen.view(R.id.login_email)).setText("maya@example.test");
        screen.click(R.id.login_account);
        screen.waitFor(context().getString(R.string.password_required));
        ((EditText) screen.view(R.id.login_password)).setText("wrong-pass");
        screen.click(R.id.login_account);
        // This message comes from the server's reply, not from a string resource.
        screen.waitFor("Those credentials don't look right");
        assertNull(context().getSharedPreferences("treer", Context.MODE_PRIVATE).getString("access_token", null));
    }
}
