package com.telvovel.trioangle.travelling;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.newhome.views.SplashActivity;

import java.time.Duration;

/** Tests of the search jobs start as a user does: launcher, then the Explore tab of HomeActivity. */
public abstract class ExploreTabTest extends AppTest {

    protected static HomeActivity openExplore() {
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        HomeActivity home = follow(splash, HomeActivity.class);
        settle();
        return home;
    }

    /** The app's own preferences file (LocalSharedPreferences). */
    protected static SharedPreferences prefs() {
        return context().getSharedPreferences("treer", Context.MODE_PRIVATE);
    }
}
