/*
 * Starts ProfilePageActivity directly, with the user id passed as a string extra. For user "1",
 * viewed while signed in as another user, the page shows her name, place, about text and
 * wish-listed room, and hides the edit button. For the unknown id 999, the error layout appears
 * and the main layout is hidden.
 */
package com.telvovel.trioangle.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.jatra.users.R;

import org.junit.Test;

import java.util.List;

public class ProfilePageActivityTest extends SignedIn {

    @Test
    public void aGuestsPageShowsWhatTheStandInHoldsWithHerWishListedRooms() {
        signIn("tomas@example.test");
        // as a reservation opens its guest's profile
        Intent intent = new Intent(context(), ProfilePageActivity.class);
        intent.putExtra("otheruserid", "1");
        // isFrom 0 is passed as when a reservation opens the guest's profile; the second test
        // leaves it out.
        intent.putExtra("isFrom", 0);
        ProfilePageActivity page = start(ProfilePageActivity.class, intent);
        // The wish-list row is filled after the page loads, so its children are awaited before any
        // texts are read.
        waitUntil(() -> page.rv_wish_title.getChildCount() > 0);
        List<String> shown = texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Maya Lindqvist"));
        assertTrue(shown.contains("Stockholm, Sweden"));
        assertTrue(shown.contains("Loves quiet places near the sea."));
        assertTrue(shown.contains("Villa with pool in Comporta"));
        // The edit button stays hidden because the page belongs to someone other than the
        // signed-in user.
        assertEquals(View.GONE, page.profilemain_edit.getVisibility());
    }

    @Test
    public void anUnknownUserShowsTheErrorPage() {
        signIn("maya@example.test");
        Intent intent = new Intent(context(), ProfilePageActivity.class);
        intent.putExtra("otheruserid", "999");
        ProfilePageActivity page = start(ProfilePageActivity.class, intent);
        waitUntil(() -> page.rlt_oh_no.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.rlt_layout).getVisibility());
    }
}
