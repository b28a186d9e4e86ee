/*
 * Tests mobile-number sign-in and the country-code picker. pickCountry waits for the picker page
 * the screen started, lays out its list so rows exist, and clicks the matching row. It then
 * expects the page to finish and resumes the sign-in screen. The tests check the default and
 * picked country labels and a successful sign-in by number and password. They also check that an
 * empty number shows a message with no progress fragment and no LoginMobile call.
 */
package com.telvovel.trioangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.travelling.HomeActivity;

import org.junit.Test;

/** Job 2 (mobile number and password) and job 5 (phone country code picker). */
public class MobileLoginTest extends AppTest {

    /** Picks the row of the country in the picker page the screen opened. */
    static void pickCountry(SignInScreen screen, String name) {
        // The picker is started from a click, so the test waits until its Intent is queued before
        // following it.
        waitUntil(() -> shadowOf(screen.home).peekNextStartedActivity() != null);
        mobilecountrycodepage page = follow(screen.home, mobilecountrycodepage.class);
        RecyclerView list = page.findViewById(R.id.countrycoderecy);
        list.measure(0, 0);
        // The tall layout height lets the list create enough rows to include the country sought. A
        // row below that height would not exist as a child and could not be clicked.
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
            }
        }
        assertTrue(page.isFinishing());
        // The sign-in screen is brought back to the front before the assertions that follow read
        // the picked country.
        screen.resume();
    }

    @Test
    public void signsInWithCountryCodeNumberAndPassword() {
        SignInScreen screen = SignInScreen.open();
        screen.click(R.id.tv_Mobile_numbermobile);
        // +880 Bangladesh is the label before any country is picked.
        assertEquals("+880 Bangladesh", ((TextView) screen.view(R.id.setcountrylogin)).getText().toString());
        screen.click(R.id.countrylayoutlogin);
        pickCountry(screen, "Sweden");
        assertEquals("+46 Sweden", ((TextView) screen.view(R.id.setcountrylogin)).getText().toString());
        // The number is typed without the country code, which the +46 Sweden choice supplies.
        screen.type(R.id.login_mobileno, "701234567");
        screen.type(R.id.login_password_mob, "maya-pass-1");
        screen.click(R.id.login_account_mobile);
        SharedPreferences prefs = context().getSharedPreferences("treer", Context.MODE_PRIVATE);
        waitUntil(() -> prefs.getString("access_token", null) != null);
        assertEquals("maya@example.test", api.store().userByToken(prefs.getString("access_token", null)).get("email").getAsString());
        assertEquals(HomeActivity.class.getName(), shadowOf(screen.home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyNumberIsAskedForWithNoProgressLeftShowing() {
        SignInScreen screen = SignInScreen.open();
        screen.click(R.id.tv_Mobile_numbermobile);
        screen.type(R.id.login_password_mob, "maya-pass-1");
        screen.click(R.id.login_account_mobile);
        screen.waitFor(screen.home.getString(R.string.mobileno_required));
        // The progress fragment is looked up by its tag; null means none is left on screen.
        assertNull(screen.home.getSupportFragmentManager().findFragmentByTag("progress"));
        // api.calls lists the requests the app made, and LoginMobile must not appear in it.
        assertTrue(!api.calls().contains("LoginMobile"));
    }

    @Test
    public void countryPickerShowsTheStandInsCodes() {
        SignInScreen screen = SignInScreen.open();
        screen.click(R.id.tv_create_account);
        screen.click(R.id.tv_Mobile_number);
        assertTrue(screen.view(R.id.note_txt).isShown());
        screen.click(R.id.countrylayout);
        pickCountry(screen, "India");
        assertEquals("+91 India", ((TextView) screen.view(R.id.setcountry)).getText().toString());
        // note_txt is shown while the default country is set and hidden once India is picked.
        assertTrue(!screen.view(R.id.note_txt).isShown());
    }
}
