package com.telvovel.trioangle.profile;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.newhome.views.SplashActivity;
import com.telvovel.trioangle.travelling.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Signed in, from the launcher to the Profile tab of HomeActivity. */
public abstract class SignedIn extends AppTest {

    /**
     * FileProvider keeps the roots it resolved in a static cache, and each test has its own
     * app directories: without this a camera file of a later test in the same JVM has no root.
     */
    @org.junit.Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** A tap: ButterKnife's click listeners take one click per main-looper turn. */
    protected static void click(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.performClick()) throw new AssertionError("not clickable");
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected ActivityController<HomeActivity> homeController;

    /** Back on the home screen after a screen it opened finished. */
    protected HomeActivity backHome() {
        homeController.pause().resume();
        return homeController.get();
    }

    protected HomeActivity openProfileTab(String email) {
        signIn(email);
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        homeController = Robolectric.buildActivity(HomeActivity.class, next).setup();
        HomeActivity home = homeController.get();
        settle();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.profile);
        waitUntil(() -> home.findViewById(R.id.user_name) != null
                && texts(home.findViewById(R.id.user_name)).size() > 0);
        return home;
    }
}
