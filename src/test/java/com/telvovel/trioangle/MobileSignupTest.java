/*
 * Tests mobile sign-up with an SMS code. sendCode fills the mobile form, picks a birth date, taps
 * verifySMS and waits for the code-entry layout. lastCode reads the newest row of the store's otps
 * table, which holds the code the app must enter. The first test resends a code, enters the newest
 * one and checks the created user. The second test checks that a 3-digit code is refused and then
 * a wrong 6-digit code, with no user created either time.
 */
package com.telvovel.trioangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.JsonObject;
import com.jatra.users.R;

import static org.junit.Assert.assertNull;
import org.junit.Test;

import java.util.List;

/** Job 4: sign up with a mobile number and the SMS code the stand-in sends. */
public class MobileSignupTest extends AppTest {

    private String lastCode() {
        List<JsonObject> otps = api.store().all("otps");
        // The last row is the most recent code. With no rows, get(-1) throws, so this helper is
        // only called after a code has been sent.
        return otps.get(otps.size() - 1).get("code").getAsString();
    }

    private SignInScreen sendCode() {
        SignInScreen screen = SignInScreen.open();
        screen.click(R.id.tv_create_account);
        screen.click(R.id.tv_Mobile_number);
        screen.type(R.id.signup_firstName_mobilenumber, "Omar");
        screen.type(R.id.signup_lastName_mobilenumber, "Hossain");
        screen.type(R.id.mobileemail, "omar@example.test");
        screen.click(R.id.dob_mobilenumber);
        // Month 6 is July because DatePicker months start at 0; the dob assertion below expects
        // month 07.
        SignInScreen.pickDate(1990, 6, 14);
        screen.type(R.id.signup_mobilenumber, "1712345678");
        screen.type(R.id.mobile_signpass, "omar-pass-7");
        screen.click(R.id.verifySMS);
        waitUntil(() -> screen.view(R.id.lltVerifyOtp).isShown());
        return screen;
    }

    @Test
    public void resendsAndVerifiesTheCodeThenSignedIn() {
        SignInScreen screen = sendCode();
        // The code-entry screen must show +880 and the number. The whole screen text doubles as
        // the failure message.
        assertTrue(screen.shown(), screen.shown().contains("+880 1712345678"));
        screen.click(R.id.resendSms);
        // Waits for the second code row and for the progress fragment to be gone before reading
        // the resend button's state.
        waitUntil(() -> api.store().all("otps").size() == 2
                && screen.home.getSupportFragmentManager().findFragmentByTag("progress") == null);
        // resendSms is disabled right after a resend.
        assertTrue(!screen.view(R.id.resendSms).isEnabled());
        screen.type(R.id.enter_otp_text, lastCode());
        screen.click(R.id.verifyBtn);
        SharedPreferences prefs = context().getSharedPreferences("treer", Context.MODE_PRIVATE);
        waitUntil(() -> prefs.getString("access_token", null) != null);
        JsonObject user = api.store().userByToken(prefs.getString("access_token", null));
        assertEquals("omar@example.test", user.get("email").getAsString());
        // The country code is 880 because the default country was never changed.
        assertEquals("880", user.get("country_code").getAsString());
        assertEquals("1712345678", user.get("mobile_number").getAsString());
        assertEquals("1990-07-14", user.get("dob").getAsString());
        assertTrue("the password is kept in the preferences", !prefs.getAll().containsValue("omar-pass-7"));
    }

    @Test
    public void shortOrWrongCodeIsRefused() {
        SignInScreen screen = sendCode();
        screen.type(R.id.enter_otp_text, "123");
        screen.click(R.id.verifyBtn);
        // A 3-digit code is refused with the otp string resource.
        screen.waitFor(context().getString(R.string.otp));
        // The wrong code never equals the real one: it is 000000, or 111111 when the real code
        // happens to be 000000.
        String wrong = lastCode().equals("000000") ? "111111" : "000000";
        screen.type(R.id.enter_otp_text, wrong);
        screen.click(R.id.verifyBtn);
        screen.waitFor("Invalid OTP");
        assertNull(api.store().userByEmail("omar@example.test"));
    }
}
