/*
 * Follows a language change from the sign-in screen through a restart. Picking Français in the
 * language sheet must store fr and a recreate flag in treer, finish HomeActivity and start
 * SplashActivity with FLAG_ACTIVITY_CLEAR_TASK. That very Intent is then started and the splash
 * delay is idled away. The HomeActivity it opens must run with the fr locale.
 */
package com.telvovel.trioangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.newhome.views.SplashActivity;

import org.junit.Test;

/** Job 10: choose the app language; it is stored, the app restarts and the screens use it. */
public class LanguageTest extends AppTest {

    @Test
    public void chosenLanguageIsStoredAndAppliedAfterRestart() {
        SignInScreen screen = SignInScreen.open();
        screen.click(R.id.rlt_language);
        // The sheet is found by the empty tag it was shown with.
        BottomSheet_language sheet = (BottomSheet_language) screen.home.getSupportFragmentManager().findFragmentByTag("");
        RecyclerView list = sheet.getDialog().findViewById(R.id.language_list);
        // The list is measured and laid out by hand so that it creates row views. Without this
        // layout pass getChildCount is 0 and there is no row to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Every row is checked, and only the one whose texts contain Français is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Français")) list.getChildAt(i).performClick();
        }
        settle();
        SharedPreferences prefs = context().getSharedPreferences("treer", Context.MODE_PRIVATE);
        assertEquals("fr", prefs.getString("languageCode", null));
        assertTrue(prefs.getBoolean("languageRecreate", false));
        assertTrue(screen.home.isFinishing());
        Intent restart = shadowOf(screen.home).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The captured restart Intent itself is started, so its flags and extras reach the splash
        // exactly as the app sent them.
        SplashActivity splash = start(SplashActivity.class, restart);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        com.telvovel.trioangle.travelling.HomeActivity home = follow(splash, com.telvovel.trioangle.travelling.HomeActivity.class);
        assertEquals("fr", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
