/*
 * Drives email sign-up from the Profile tab. fillForm opens the sign-up form, types the name,
 * email and password and picks a birth date in the date dialog. submit taps create and lets 2 s of
 * main-looper time pass so the delayed request leaves. The first test checks the created user, the
 * preferences and the move to HomeActivity. The second checks that the picker clamps the date to
 * 18 years ago and that a short password is refused with no user created.
 */
package com.telvovel.trioangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.travelling.HomeActivity;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;

/** Job 3: sign up with name, email, date of birth and password, then signed in. */
public class EmailSignupTest extends AppTest {

    private SignInScreen fillForm(String email, String password) {
        SignInScreen screen = SignInScreen.open();
        screen.click(R.id.tv_create_account);
        screen.type(R.id.signup_firstName, "Lena");
        screen.type(R.id.signup_lastName, "Berg");
        screen.type(R.id.signup_email, email);
        screen.click(R.id.dob);
        // DatePicker months start at 0, so month 2 is March. The field then reads 03/05/1992 and
        // the server stores the ISO form.
        SignInScreen.pickDate(1992, 2, 5);
        screen.type(R.id.signup_password, password);
        return screen;
    }

    private static void submit(SignInScreen screen) {
        screen.click(R.id.createaccount);
        // the sign-up request leaves 2 s after the tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    @Test
    public void signsUpAndIsSignedIn() {
        SignInScreen screen = fillForm("lena@example.test", "lena-pass-9");
        assertEquals("03/05/1992", ((TextView) screen.view(R.id.dob)).getText().toString());
        submit(screen);
        SharedPreferences prefs = context().getSharedPreferences("treer", Context.MODE_PRIVATE);
        waitUntil(() -> prefs.getString("access_token", null) != null);
        JsonObject user = api.store().userByToken(prefs.getString("access_token", null));
        assertEquals("lena@example.test", user.get("email").getAsString());
        assertEquals("1992-03-05", user.get("dob").getAsString());
        assertEquals("Lena", prefs.getString("username", null));
        // The whole preferences map is searched, so the password must not be kept under any key at
        // all.
        assertFalse("the password is kept in the preferences", prefs.getAll().containsValue("lena-pass-9"));
        assertEquals(HomeActivity.class.getName(), shadowOf(screen.home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickerStopsAt18YearsAndShortPasswordIsRefused() {
        SignInScreen screen = fillForm("lena@example.test", "short");
        // latest is the most recent birth date the picker accepts. A pick 5 years back is later
        // than that and must be clamped to it.
        LocalDate latest = LocalDate.now().minusYears(18);
        screen.click(R.id.dob);
        // Month 0 is January, day 1.
        SignInScreen.pickDate(LocalDate.now().getYear() - 5, 0, 1);
        // The expected text uses the field's MM/dd/yyyy form with zero padding. For example, month
        // 6 and day 9 give 06/09 followed by the year.
        assertEquals(String.format("%02d/%02d/%d", latest.getMonthValue(), latest.getDayOfMonth(), latest.getYear()),
                ((TextView) screen.view(R.id.dob)).getText().toString());
        submit(screen);
        // The password "short" passes the form. The refusal arrives as a Snackbar from the server,
        // and no user with that email may exist afterwards.
        screen.waitFor("The password must be at least 8 characters");
        assertNull(api.store().userByEmail("lena@example.test"));
    }
}
