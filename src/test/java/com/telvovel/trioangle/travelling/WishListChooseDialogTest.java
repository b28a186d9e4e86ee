/*
 * Covers putting a room into a wishlist through WishListChooseDialog and taking it out, from the
 * hearts on Explore search cards and on the room page. exploreHomes starts at SplashActivity,
 * idles the main looper past SPLASH_DELAY_MS to reach HomeActivity, then taps the first Explore
 * entry to get search cards. heartOf, choose and rowOf find views by their shown text. Results are
 * checked in wishlists 11 and 12 of api.store() through Store.strings, and on screen through
 * drawn, which gives the resource a heart's drawable came from.
 */
package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.newhome.views.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import stubs.api.Store;

/** A room put in a wishlist, or taken out, from an Explore card or the room page. */
public class WishListChooseDialogTest extends FromExplore {

    /**
     * Room ids of wishlist 12 come back as strings, so room 101 is matched as "101".
     */
    List<String> kyotoRooms() {
        return Store.strings(api.store().byId("wishlists", 12), "room_ids");
    }

    /** Explore tab, then its "Homes" category: cards with hearts. */
    HomeActivity exploreHomes() {
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        HomeActivity home = follow(splash, HomeActivity.class);
        until(() -> ((RecyclerView) home.findViewById(R.id.rvExploreList)).getChildCount() > 0);
        ((RecyclerView) home.findViewById(R.id.rvExploreList)).getChildAt(0).performClick();
        until(() -> heartOf(home, "Sunny loft by the Tagus") != null);
        return home;
    }

    /** The heart of the search card showing this room name. */
    static ImageView heartOf(HomeActivity home, String room) {
        RecyclerView list = home.findViewById(R.id.rvSearchList);
        // The null check sits in the loop condition, so a screen without rvSearchList returns null
        // and until can keep polling.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_room_name);
            // contentEquals compares the characters of the shown CharSequence, so a styled title
            // still matches the plain room name.
            if (name != null && room.contentEquals(name.getText())) return list.getChildAt(i).findViewById(R.id.iv_explore_wishlist);
        }
        return null;
    }

    static int drawn(ImageView heart) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, which the tests
        // compare with R.drawable ids.
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }

    /** Picks the wishlist named {@code name} in the open choose dialog. */
    static void choose(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be the choose dialog, not some other dialog opened earlier.
        assertTrue(dialog instanceof WishListChooseDialog);
        until(() -> WishlistsTest.find(dialog.getWindow().getDecorView(), name) != null);
        View row = WishlistsTest.find(dialog.getWindow().getDecorView(), name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
    }

    @Test
    public void aCardsHeartAddsTheRoomToTheChosenWishlist() {
        signIn("maya@example.test");
        HomeActivity home = exploreHomes();
        assertEquals(R.drawable.ic_feather_heart_empty, drawn(heartOf(home, "Sunny loft by the Tagus")));
        heartOf(home, "Sunny loft by the Tagus").performClick();
        choose("Kyoto someday");
        // The store is checked first, before the Saved tab is opened to see the count.
        until(() -> kyotoRooms().contains("101"));
        // The Saved tab's lists come back from the stand-in with the room counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.save);
        // The expected text is built from R.string.homes, so it follows whatever that resource
        // holds.
        String twoHomes = "2 " + home.getString(R.string.homes);
        until(() -> rowOf(home, "Kyoto someday") != null && texts(rowOf(home, "Kyoto someday")).contains(twoHomes));
    }

    /** The list row showing this text, or null. */
    static View rowOf(HomeActivity home, String text) {
        View v = WishlistsTest.find(home.getWindow().getDecorView(), text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }

    @Test
    public void aFilledHeartOnACardTakesTheRoomOut() {
        signIn("maya@example.test");
        HomeActivity home = exploreHomes();
        // Room 106 is already in wishlist 11, so its heart is filled and a tap removes it
        // directly, with no choose dialog, leaving only 103.
        until(() -> heartOf(home, "Villa with pool in Comporta") != null);
        heartOf(home, "Villa with pool in Comporta").performClick();
        until(() -> !Store.strings(api.store().byId("wishlists", 11), "room_ids").contains("106"));
        assertEquals(List.of("103"), Store.strings(api.store().byId("wishlists", 11), "room_ids"));
    }

    @Test
    public void theRoomPageHeartAddsThenRemoves() {
        signIn("maya@example.test");
        Room_details room = openRoom("Sunny loft by the Tagus");
        until(() -> room.wishlistFlag != null);
        // wishlistFlag holds "No" or "Yes", and the heart drawable is checked against it below.
        assertEquals("No", room.wishlistFlag);
        room.findViewById(R.id.room_details_wishlist).performClick();
        choose("Kyoto someday");
        until(() -> kyotoRooms().contains("101") && "Yes".equals(room.wishlistFlag));
        assertEquals(R.drawable.ic_icon_feather_heart, drawn(room.wishlistButton));

        // With the flag at "Yes", a second tap removes the room without opening the choose dialog.
        room.findViewById(R.id.room_details_wishlist).performClick();
        until(() -> !kyotoRooms().contains("101"));
        assertEquals("No", room.wishlistFlag);
        assertEquals(R.drawable.ic_feather_heart_empty, drawn(room.wishlistButton));
    }
}
