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
        noSnackbarQueued();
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
        noSnackbarQueued();
        View v = view(id);
        v.performClick();
        AppTest.settle();
    }

    /** Waits until the sign-in screen shows the message (see waitFor(Activity, String)). */
    public void waitFor(String text) {
        waitFor(home, text);
    }

    /**
     * Waits, letting app time pass, until a Snackbar of the screen holds the text. A Snackbar's view
     * joins the window when its turn in the queue comes and slides in with the frames after that,
     * so its text counts from the moment it is in the window, whatever its visibility.
     */
    public static void waitFor(android.app.Activity screen, String text) {
        AppTest.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return snackbarTexts(screen.getWindow().getDecorView(), false).stream().anyMatch(shown -> shown.contains(text));
        });
    }

    private static java.util.List<String> snackbarTexts(View view, boolean inSnackbar, java.util.List<String> out) {
        inSnackbar |= view instanceof com.google.android.material.snackbar.Snackbar.SnackbarLayout;
        if (inSnackbar && view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) snackbarTexts(group.getChildAt(i), inSnackbar, out);
        }
        return out;
    }

    private static java.util.List<String> snackbarTexts(View view, boolean inSnackbar) {
        return snackbarTexts(view, inSnackbar, new java.util.ArrayList<>());
    }

    /**
     * Empties the (static) Snackbar queue before a tap, so that the message the tap brings shows at
     * once rather than behind one still sliding out, or behind one an earlier test in this JVM left.
     */
    public static void noSnackbarQueued() {
        try {
            java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public String shown() {
        return String.join(" | ", AppTest.texts(home.getWindow().getDecorView()));
    }
}
