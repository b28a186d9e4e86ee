package com.telvovel.trioangle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jatra.users.R;
import com.telvovel.trioangle.newhome.views.SplashActivity;
import com.telvovel.trioangle.travelling.HomeActivity;

import java.time.Duration;

/** The way to the sign-in screen as a user takes it: the launcher, home, then the Profile tab. */
public final class SignInScreen {

    public final HomeActivity home;
    public final MainFragment fragment;

    private SignInScreen(HomeActivity home, MainFragment fragment) {
        this.home = home;
        this.fragment = fragment;
    }

    public static SignInScreen open() {
        SplashActivity splash = AppTest.start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        HomeActivity home = AppTest.follow(splash, HomeActivity.class);
        AppTest.settle();
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.profile);
        AppTest.settle();
        MainFragment fragment = (MainFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return new SignInScreen(home, fragment);
    }

    public <T extends View> T view(int id) {
        return fragment.getView().findViewById(id);
    }

    public void click(int id) {
        View v = view(id);
        v.performClick();
        AppTest.settle();
    }

    public String shown() {
        return String.join(" | ", AppTest.texts(home.getWindow().getDecorView()));
    }
}
