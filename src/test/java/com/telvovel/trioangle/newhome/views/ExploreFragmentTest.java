package com.telvovel.trioangle.newhome.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.travelling.HomeActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** The Explore tab as a user finds it after the launcher. */
public class ExploreFragmentTest extends AppTest {

    HomeActivity home;

    void openHome() {
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        home = follow(splash, HomeActivity.class);
        waitUntil(() -> texts(root()).contains("Villa with pool in Comporta"));
    }

    View root() {
        return home.getWindow().getDecorView();
    }

    /** Clicks the nearest clickable view holding the given text. */
    static void click(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The home feed (125) shows the stored listings with their prices, by section. */
    @Test
    public void homeFeedShowsTheStoredListings() {
        openHome();
        List<String> shown = texts(root());
        assertTrue(shown.contains("Beach getaways"));
        assertTrue(shown.contains("Surf room in Ericeira"));
        assertTrue(shown.contains("$ 340 per night"));
        assertTrue(api.calls().contains("home"));
    }

    /** A category of the explore row asks for its results (128) and lists them. */
    @Test
    public void categoryShowsItsResults() {
        openHome();
        click(root(), "Homes");
        waitUntil(() -> api.calls().contains("explore") && texts(root()).contains("Sunny loft by the Tagus"));
    }

    /** "Show all" of a section lists that section only (131). */
    @Test
    public void showAllListsOneSection() {
        openHome();
        click(root(), "Show all");
        waitUntil(() -> api.calls().stream().filter("home"::equals).count() > 1 && !texts(root()).contains("City breaks")
                && texts(root()).contains("Villa with pool in Comporta"));
    }
}
