package com.telvovel.trioangle.travelling;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.newhome.views.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Tests of the search jobs start as a user does: launcher, then the Explore tab of HomeActivity. */
public abstract class ExploreTabTest extends AppTest {

    protected static HomeActivity openExplore() {
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        HomeActivity home = follow(splash, HomeActivity.class);
        waitForFeed(home);
        return home;
    }

    /** Runs until the Explore tab shows the sections of the server's answer. */
    protected static void waitForFeed(HomeActivity home) {
        waitUntil(() -> ((RecyclerView) home.findViewById(R.id.rvDetailList)).getChildCount() > 0);
    }

    /** Texts of the visible text views with this id under root, in layout order (e.g. room names). */
    protected static List<String> textsOf(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id && view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** A tap; the looper then runs so that ButterKnife's debounce lets the next tap through. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's own preferences file (LocalSharedPreferences). */
    protected static SharedPreferences prefs() {
        return context().getSharedPreferences("treer", Context.MODE_PRIVATE);
    }
}
