/*
 * Runs the step-by-step sign-up, each screen reached with follow() from the one before, and checks
 * the user the fake API stores. next() advances the main looper by 2 s after each tap because each
 * step starts the next one after that delay. One test completes all four steps and checks the
 * token, last name and date of birth. The other stops at the email step with an address that
 * already has an account.
 */
package com.telvovel.trioangle.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.SignInScreen;
import com.telvovel.trioangle.newhome.views.SplashActivity;
import com.telvovel.trioangle.travelling.HomeActivity;

import org.junit.Test;

import java.time.Duration;

/** Job 8: the step-by-step sign-up, name -> email -> password -> date of birth, then signed in. */
public class SignupStepsTest extends AppTest {

    /** Taps next; each step moves on 2 s later. */
    private static void next(Activity step, int id) {
        step.findViewById(id).performClick();
        // Idling the full 2000 ms runs the delayed start; with less, follow() would find no
        // started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    /** Nothing in the app opens the first step, so it starts once the app has (the launcher ran). */
    private Signup_EmailActivity nameStep() {
        SplashActivity splash = start(SplashActivity.class, null);
        // Letting the splash delay elapse lets the launcher start its next screen; that start is
        // then taken off the queue and not followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        shadowOf(splash).getNextStartedActivity();
        Signup_NameActivity name = start(Signup_NameActivity.class, new Intent(context(), Signup_NameActivity.class));
        ((EditText) name.findViewById(R.id.first_name)).setText("Nora");
        ((EditText) name.findViewById(R.id.last_name)).setText("Lind");
        // follow() after this reads the email step the name step started.
        next(name, R.id.name_next);
        return follow(name, Signup_EmailActivity.class);
    }

    @Test
    public void stepsEndSignedIn() {
        Signup_EmailActivity email = nameStep();
        ((EditText) email.findViewById(R.id.signup_email)).setText("nora@example.test");
        next(email, R.id.email_next);
        waitUntil(() -> shadowOf(email).peekNextStartedActivity() != null);
        Signup_PasswordActivity password = follow(email, Signup_PasswordActivity.class);
        ((EditText) password.findViewById(R.id.signup_password_sign)).setText("nora-pass-3");
        next(password, R.id.password_next);
        Signup_DobActivity dob = follow(password, Signup_DobActivity.class);
        dob.findViewById(R.id.signup_dob).performClick();
        // The picker's month is zero-based, so month 10 is November, which is why the stored dob
        // is 1988-11-23.
        SignInScreen.pickDate(1988, 10, 23);
        dob.findViewById(R.id.dob_next).performClick();
        // The last step ends with a sign-up call, so the test polls for the home screen to be
        // started instead of idling a fixed time.
        waitUntil(() -> shadowOf(dob).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(dob).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences prefs = context().getSharedPreferences("treer", Context.MODE_PRIVATE);
        // The token the app stored is mapped back to the created user, proving the flow also
        // signed them in.
        JsonObject user = api.store().userByToken(prefs.getString("access_token", null));
        assertEquals("nora@example.test", user.get("email").getAsString());
        assertEquals("Lind", user.get("last_name").getAsString());
        assertEquals("1988-11-23", user.get("dob").getAsString());
    }

    @Test
    public void knownEmailIsRefused() {
        Signup_EmailActivity email = nameStep();
        ((EditText) email.findViewById(R.id.signup_email)).setText("maya@example.test");
        next(email, R.id.email_next);
        SignInScreen.waitFor(email, context().getString(R.string.emailalreadyexits));
        // The refusal is shown on the email step, and no password step is started.
        assertTrue(shadowOf(email).peekNextStartedActivity() == null);
    }
}
