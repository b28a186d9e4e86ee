/*
 * Walks both forgot-password paths from the sign-in screen against the fake API. The email path
 * first submits an address with no account, expecting the invalid-mail toast, then a known one,
 * expecting a password_resets row. The mobile path picks a country, requests an OTP, sees a wrong
 * code refused and the stored one accepted. It ends by signing in on the mobile form with the new
 * password, proving the store changed.
 */
package com.telvovel.trioangle.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.MainFragment;
import com.telvovel.trioangle.SignInScreen;
import com.telvovel.trioangle.mobilecountrycodepage;
import com.telvovel.trioangle.travelling.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 6 and 7: reset a password by email, and by mobile number in two steps. */
public class ForgotPasswordTest extends AppTest {

    @Test
    public void resetByEmailSendsTheLink() {
        SignInScreen screen = SignInScreen.open();
        screen.type(R.id.login_email, "nobody@example.test");
        screen.click(R.id.login_account);
        screen.click(R.id.login_forgot);
        Forgot_PasswordActivity forgot = follow(screen.home, Forgot_PasswordActivity.class);
        // The email typed on the sign-in screen is carried into the forgot screen's field.
        assertEquals("nobody@example.test", ((EditText) forgot.findViewById(R.id.forgot_email)).getText().toString());
        forgot.findViewById(R.id.forgot_next).performClick();
        // That address has no account, so no reset row is stored and the invalid-mail toast
        // appears instead.
        waitUntil(() -> context().getString(R.string.forgot_invalid_mail).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) forgot.findViewById(R.id.forgot_email)).setText("maya@example.test");
        forgot.findViewById(R.id.forgot_next).performClick();
        waitUntil(() -> !api.store().all("password_resets").isEmpty());
        assertEquals("maya@example.test", api.store().all("password_resets").get(0).get("email").getAsString());
        waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith(context().getString(R.string.forgot_email_send)));
    }

    @Test
    public void resetByMobileThenTheNewPasswordSignsIn() {
        SignInScreen screen = SignInScreen.open();
        screen.click(R.id.tv_Mobile_numbermobile);
        screen.click(R.id.login_forgot1);
        ActivityController<Forgot_PasswordMobile> step1 =
                Robolectric.buildActivity(Forgot_PasswordMobile.class, shadowOf(screen.home).getNextStartedActivity()).setup();
        step1.get().findViewById(R.id.country_layout_forgot).performClick();
        waitUntil(() -> shadowOf(step1.get()).peekNextStartedActivity() != null);
        mobilecountrycodepage page = follow(step1.get(), mobilecountrycodepage.class);
        RecyclerView list = page.findViewById(R.id.countrycoderecy);
        // Measure and layout create the list's child rows; without them getChildCount() is 0 and
        // no country could be tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Sweden")) list.getChildAt(i).performClick();
        }
        // Pausing and resuming lets the step pick up the country chosen on the other page before
        // the OTP is requested.
        step1.pause().resume();
        ((EditText) step1.get().findViewById(R.id.forgot_mobilenumber)).setText("701234567");
        step1.get().findViewById(R.id.send_otp).performClick();
        waitUntil(() -> shadowOf(step1.get()).peekNextStartedActivity() != null);
        Forgot_PasswordMob1 step2 = follow(step1.get(), Forgot_PasswordMob1.class);
        List<JsonObject> otps = api.store().all("otps");
        // The last stored OTP is the one just sent for this number.
        String code = otps.get(otps.size() - 1).get("code").getAsString();

        ((EditText) step2.findViewById(R.id.otp_tv)).setText(code.equals("000000") ? "111111" : "000000");
        ((EditText) step2.findViewById(R.id.newPass_tv)).setText("maya-new-pass");
        ((EditText) step2.findViewById(R.id.confirmPass_tv)).setText("maya-new-pass");
        step2.findViewById(R.id.submitforgot).performClick();
        waitUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) step2.findViewById(R.id.otp_tv)).setText(code);
        step2.findViewById(R.id.submitforgot).performClick();
        // The step finishes only on a successful reset, so the stored password is checked after
        // that.
        waitUntil(() -> step2.isFinishing());
        assertEquals("maya-new-pass", api.store().userByEmail("maya@example.test").get("password").getAsString());

        HomeActivity home = follow(step2, HomeActivity.class);
        settle();
        // After the reset, the home screen hosts the login form in its fragment container.
        MainFragment login = (MainFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        login.getView().findViewById(R.id.tv_Mobile_numbermobile).performClick();
        settle();
        SharedPreferences prefs = context().getSharedPreferences("treer", Context.MODE_PRIVATE);
        // The country is written straight into preferences, so the mobile login sends country code
        // 46 with the same number used for the reset.
        prefs.edit().putInt("countrycodeother", 46).putString("countryname", "Sweden").apply();
        ((EditText) login.getView().findViewById(R.id.login_mobileno)).setText("701234567");
        ((EditText) login.getView().findViewById(R.id.login_password_mob)).setText("maya-new-pass");
        login.getView().findViewById(R.id.login_account_mobile).performClick();
        // A stored access token means the sign-in succeeded; the store maps the token back to its
        // user to prove it is the reset account.
        waitUntil(() -> prefs.getString("access_token", null) != null);
        assertEquals("maya@example.test", api.store().userByToken(prefs.getString("access_token", null)).get("email").getAsString());
    }
}
