package com.telvovel.trioangle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jatra.users.R;
import com.telvovel.trioangle.newhome.views.SplashActivity;
import com.telvovel.trioangle.travelling.HomeActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The way to the sign-in screen as a user takes it: the launcher, home, then the Profile tab. */
public final class SignInScreen {

    public final HomeActivity home;
    public final MainFragment fragment;

    private final ActivityController<HomeActivity> controller;

    private SignInScreen(ActivityController<HomeActivity> controller, MainFragment fragment) {
        this.controller = controller;
        this.home = controller.get();
        this.fragment = fragment;
    }

    public static SignInScreen open() {
        SplashActivity splash = AppTest.start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        android.content.Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, next).setup();
        HomeActivity home = controller.get();
        AppTest.settle();
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.profile);
        AppTest.settle();
        MainFragment fragment = (MainFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return new SignInScreen(controller, fragment);
    }

    /** The screen comes back to the front (after a page it started finished). */
    public void resume() {
        controller.pause().resume();
        AppTest.settle();
    }

    /** Picks a date in the date picker the last click opened, as the user does, and confirms it. */
    public static void pickDate(int year, int month, int day) {
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.settle();
    }

    public void type(int id, String text) {
        ((android.widget.EditText) view(id)).setText(text);
    }

    public <T extends View> T view(int id) {
        return fragment.getView().findViewById(id);
    }

    public void click(int id) {
        View v = view(id);
        v.performClick();
        AppTest.settle();
    }

    /** Waits, letting app time pass (messages queue behind each other), until the text shows. */
    public void waitFor(String text) {
        waitFor(home, text);
    }

    /** As waitFor, on any screen. */
    public static void waitFor(android.app.Activity screen, String text) {
        java.util.function.Supplier<String> shown = () -> String.join(" | ", AppTest.texts(screen.getWindow().getDecorView()));
        long end = System.currentTimeMillis() + 15_000;
        while (!shown.get().contains(text)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not shown: " + text + " in " + shown.get());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public String shown() {
        return String.join(" | ", AppTest.texts(home.getWindow().getDecorView()));
    }
}
