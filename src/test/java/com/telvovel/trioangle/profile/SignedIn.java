package com.telvovel.trioangle.profile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.newhome.views.SplashActivity;
import com.telvovel.trioangle.travelling.HomeActivity;

import java.time.Duration;

/** Signed in, from the launcher to the Profile tab of HomeActivity. */
public abstract class SignedIn extends AppTest {

    /** A tap: ButterKnife's click listeners take one click per main-looper turn. */
    protected static void click(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.performClick()) throw new AssertionError("not clickable");
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected HomeActivity openProfileTab(String email) {
        signIn(email);
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        HomeActivity home = follow(splash, HomeActivity.class);
        settle();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.profile);
        waitUntil(() -> home.findViewById(R.id.user_name) != null
                && texts(home.findViewById(R.id.user_name)).size() > 0);
        return home;
    }
}
