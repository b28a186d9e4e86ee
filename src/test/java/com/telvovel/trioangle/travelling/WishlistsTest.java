/*
 * Tests the Saved tab's wishlists from the launcher, and supplies static helpers that TripsTest
 * and WishListChooseDialogTest import. launch, tab and tapRow idle the main looper before acting
 * and call settle after; find and editText search the view tree depth first, returning the first
 * match in child order; shown flattens all texts into one string. Most tests open wishlist 12,
 * "Kyoto someday", through openKyoto, act on its header, title, menu or filter, and check the
 * result both in api.store() and on screen.
 */
package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.newhome.views.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.time.Duration;

/** The Saved tab's wishlists, from the launcher, signed in. */
public class WishlistsTest extends AppTest {

    /**
     * Idling the main looper for SPLASH_DELAY_MS lets the splash's delay run out, so follow finds
     * the HomeActivity it started.
     */
    static HomeActivity launch() {
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        HomeActivity home = follow(splash, HomeActivity.class);
        settle();
        return home;
    }

    /** Taps a bottom tab as a person would, past the bar's 500 ms double-tap guard. */
    static void tab(HomeActivity home, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(id);
        settle();
    }

    static String shown(HomeActivity home) {
        // The " | " separator keeps the texts of neighbouring views apart, so contains matches
        // text inside one view.
        return String.join(" | ", texts(home.getWindow().getDecorView()));
    }

    @Test
    public void savedTabListsMyWishlists() {
        signIn("maya@example.test");
        HomeActivity home = launch();
        tab(home, R.id.save);
        waitUntil(() -> shown(home).contains("Kyoto someday"));
        System.out.println("saved: " + shown(home));
        assertTrue(shown(home).contains("Summer by the sea"));
    }

    /** The view showing exactly this text, or null. */
    static TextView find(View view, String text) {
        // isShown means the view and all its ancestors are visible, so hidden copies of the same
        // text are skipped; the first match in depth-first child order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the list row that shows this text. */
    static void tapRow(HomeActivity home, String text) {
        // Waits the same 600 ms as tab before tapping; if the text is not shown, find returns null
        // and the climb below throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View v = find(home.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /**
     * Returns the first EditText depth first, which reaches a dialog's field without knowing its
     * id.
     */
    static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) view).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** Signed in as Maya, her wishlist "Kyoto someday" opened from the Saved tab. */
    HomeActivity openKyoto() {
        signIn("maya@example.test");
        HomeActivity home = launch();
        tab(home, R.id.save);
        waitUntil(() -> shown(home).contains("Kyoto someday"));
        tapRow(home, "Kyoto someday");
        waitUntil(() -> shown(home).contains("Machiya with moss garden"));
        return home;
    }

    /** Types into the dialog's field and presses its OK button. */
    static void typeAndOk(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(text);
        // The dialog may be an AppCompat or a framework AlertDialog; the two classes are
        // unrelated, so each needs its own cast to reach BUTTON_POSITIVE.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    @Test
    public void renameFromTheHeaderShowsInTheSavedTab() {
        HomeActivity home = openKyoto();
        home.findViewById(R.id.wishlist_name).performClick();
        typeAndOk("Lakes + hikes");
        // The name is checked in the store before the details are closed, so the Saved tab reloads
        // after the rename is saved.
        waitUntil(() -> "Lakes + hikes".equals(api.store().byId("wishlists", 12).get("name").getAsString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Closing the details returns to the Saved tab, which must show the new name next to the
        // other wishlist.
        home.findViewById(R.id.wishlistdetails_close).performClick();
        waitUntil(() -> shown(home).contains("Summer by the sea") && shown(home).contains("Lakes + hikes"));
    }

    @Test
    public void renameFromTheTitleReopensTheWishlist() {
        HomeActivity home = openKyoto();
        // Renaming through the title finishes this HomeActivity and starts a new one, which follow
        // then picks up and which shows the wishlist again.
        home.findViewById(R.id.wishlist_title).performClick();
        typeAndOk("Temples + tea");
        waitUntil(() -> home.isFinishing());
        HomeActivity again = follow(home, HomeActivity.class);
        waitUntil(() -> shown(again).contains("Machiya with moss garden"));
        assertEquals("Temples + tea", api.store().byId("wishlists", 12).get("name").getAsString());
        assertTrue(shown(again).contains("Temples + tea"));
    }

    @Test
    public void privacyThenDeleteFromTheMenu() {
        HomeActivity home = openKyoto();
        home.findViewById(R.id.menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item2's title offers the other privacy setting: "everyone" while private, then "only me"
        // once privacy is 0.
        assertEquals(home.getString(R.string.menueveryone), menu.getMenu().findItem(R.id.item2).getTitle());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item2));
        waitUntil(() -> "0".equals(api.store().byId("wishlists", 12).get("privacy").getAsString()));
        waitUntil(() -> shown(home).contains(home.getString(R.string.wish_public)));
        home.findViewById(R.id.menu).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(home.getString(R.string.menuonlyme), menu.getMenu().findItem(R.id.item2).getTitle());
        android.view.MenuItem delete = null;
        // The delete item is found by its title; if no title matches, delete stays null.
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (home.getString(R.string.delete).contentEquals(menu.getMenu().getItem(i).getTitle())) delete = menu.getMenu().getItem(i);
        }
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(delete);
        // logout_ok is the confirm button of the dialog that asks before deleting.
        ShadowDialog.getLatestDialog().findViewById(R.id.logout_ok).performClick();
        waitUntil(() -> api.store().byId("wishlists", 12) == null);
        // Once deleted, the app leaves the wishlist for the Explore tab.
        waitUntil(() -> !shown(home).contains("Kyoto someday"));
        tab(home, R.id.save);
        waitUntil(() -> shown(home).contains("Summer by the sea") && !shown(home).contains("Kyoto someday"));
    }

    @Test
    public void signedOutTheSavedTabAsksToLogIn() {
        HomeActivity home = launch();
        tab(home, R.id.save);
        assertTrue(shown(home).contains(home.getString(R.string.no_token_saved)));
        // Signed out, the tab shows the login prompt and never asks for wishlists.
        assertTrue(!api.calls().contains("getWishlist"));
    }

    @Test
    public void anEmptyNameIsRefusedAndTheNameStays() {
        HomeActivity home = openKyoto();
        home.findViewById(R.id.wishlist_name).performClick();
        // An empty name is refused, so the stored name stays "Kyoto someday".
        typeAndOk("");
        settle();
        assertEquals("Kyoto someday", api.store().byId("wishlists", 12).get("name").getAsString());
    }

    @Test
    public void filterOpensTheSearchScreensForGuestsAndDates() {
        HomeActivity home = openKyoto();
        home.findViewById(R.id.wishlist_roomfilter).performClick();
        WishListFilterActivity filter = follow(home, WishListFilterActivity.class);
        filter.findViewById(R.id.wishlist_guest).performClick();
        // getNextStartedActivity takes the intents off the queue one at a time, so each assertion
        // checks the activity started by the click just before it.
        assertEquals(Search_Guest_Bed.class.getName(), shadowOf(filter).getNextStartedActivity().getComponent().getClassName());
        filter.findViewById(R.id.wishlist_dates).performClick();
        assertEquals(CalendarActivity.class.getName(), shadowOf(filter).getNextStartedActivity().getComponent().getClassName());
        filter.findViewById(R.id.wishlistfilterdone).performClick();
        // Done closes the filter screen at once.
        assertTrue(filter.isFinishing());
    }
}
