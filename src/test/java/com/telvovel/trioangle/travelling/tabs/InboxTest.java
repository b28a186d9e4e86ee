/*
 * Robolectric tests that start the app at SplashActivity, reach HomeActivity, open the Inbox tab
 * and check the window's texts, the unread marker, the tab badge colour and the "treer"
 * preferences. They cover a user with unread messages, one with none, and no session at all. Work
 * on the main looper runs only when the helpers advance its clock, and list rows are found by the
 * text they show.
 */
package com.telvovel.trioangle.travelling.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.MainFragment;
import com.telvovel.trioangle.newhome.views.SplashActivity;
import com.telvovel.trioangle.travelling.HomeActivity;

import org.junit.Test;

import java.time.Duration;

/** The Inbox tab, from the launcher. */
public class InboxTest extends AppTest {

    /** The app from its launcher to the home screen. */
    public static HomeActivity launch() {
        SplashActivity splash = start(SplashActivity.class, null);
        // Advances the main looper by the splash delay so that what the splash scheduled runs
        // before follow looks for HomeActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        return follow(splash, HomeActivity.class);
    }

    /** Taps a bottom tab, past the bar's 500 ms double-tap guard. */
    public static void tab(HomeActivity home, int id) {
        // 600 ms is 100 ms past the guard, so a tap right after launch or right after another tab
        // call is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String shown(HomeActivity home) {
        return String.join(" | ", texts(home.getWindow().getDecorView()));
    }

    /** Taps the list row showing this text. */
    public static void tapRow(View root, String text) {
        // The text must be visible inside a RecyclerView, or find gives null and the climb fails.
        // The loop stops at the RecyclerView's direct child, which is the row, and clicks that.
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Depth-first, parent before children and children in index order, so the first match wins.
     * contentEquals compares characters only, and isShown also needs every ancestor to be visible.
     * Gives null when nothing matches.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View t = find(((ViewGroup) view).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * getBadge gives null when no badge was made for the inbox item, so a badge must exist even
     * when nothing is unread.
     */
    static int badgeColor(HomeActivity home) {
        return ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).getBadge(R.id.inbox).getBackgroundColor();
    }

    @Test
    public void inboxListsMyConversationsWithTheUnreadBadge() {
        signIn("maya@example.test");
        HomeActivity home = launch();
        tab(home, R.id.inbox);
        // The list fills only after its request answers, so the checks wait for a known message to
        // show first.
        waitUntil(() -> shown(home).contains("Yes, from 12:00 is fine."));
        assertTrue(shown(home).contains("Tomas"));
        assertTrue(home.findViewById(R.id.inbox_unread).isShown());
        assertEquals(1, context().getSharedPreferences("treer", Context.MODE_PRIVATE).getInt("isunreadcount", 0));
        assertEquals(home.getResources().getColor(R.color.red_text), badgeColor(home));
    }

    @Test
    public void everythingReadLeavesTheBadgeClear() {
        signIn("ravi@example.test");
        HomeActivity home = launch();
        tab(home, R.id.inbox);
        waitUntil(() -> shown(home).contains("Could we bring a folding crib?"));
        assertFalse(home.findViewById(R.id.inbox_unread).isShown());
        // With nothing unread the badge stays, but it is painted transparent instead of red_text.
        assertEquals(home.getResources().getColor(R.color.transparent), badgeColor(home));
    }

    @Test
    public void signedOutTheInboxAsksToLogIn() {
        HomeActivity home = launch();
        tab(home, R.id.inbox);
        waitUntil(() -> shown(home).contains(home.getString(R.string.no_token_inbox)));
        // Signed out, no inbox request may be made, and "inbox" is saved as lastPage.
        assertFalse(api.calls().contains("inbox"));
        assertEquals("inbox", context().getSharedPreferences("treer", Context.MODE_PRIVATE).getString("lastPage", null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        home.findViewById(R.id.btnNoTokenLogin).performClick();
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainFragment);
    }
}
