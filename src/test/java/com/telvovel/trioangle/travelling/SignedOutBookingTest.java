/*
 * Covers what the room page's request button does when the user cannot book yet. Signed out, it
 * sends the user to HomeActivity and records the page to come back to. Signed in but without an ID
 * document while the settings require one, it offers the document upload.
 */
package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.jatra.users.R;
import com.telvovel.trioangle.DocumentUpload;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SignedOutBookingTest extends FromExplore {

    /**
     * The same preferences file the app reads search dates and lastPage from.
     */
    SharedPreferences prefs() {
        return context().getSharedPreferences("treer", Context.MODE_PRIVATE);
    }

    @Test
    public void signedOutBookingAsksToSignInAndRemembersThePage() {
        // Dates are stored so the button tries to book instead of opening the calendar.
        prefs().edit().putString("searchcheckin", "02-04-2027").putString("searchcheckout", "05-04-2027")
                .putString("searchcheckinout", "02-04-2027 - 05-04-2027").apply();
        Room_details room = openRoom("Porto riverside flat");
        room.findViewById(R.id.requestcheck).performClick();
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Both the tab extra and the lastPage preference are written before the switch, so they
        // can be checked right after the click.
        assertEquals(6, next.getIntExtra("tabsaved", 0));
        assertEquals("RequestAccept", prefs().getString("lastPage", null));
    }

    @Test
    public void withoutAnIdDocumentBookingOffersTheUpload() {
        // Setting nid_required to 1 in the settings makes the button ask for an ID document first.
        api.store().settings().addProperty("nid_required", 1);
        signIn("maya@example.test");
        prefs().edit().putString("searchcheckin", "02-04-2027").putString("searchcheckout", "05-04-2027").apply();
        Room_details room = openRoom("Porto riverside flat");
        room.findViewById(R.id.requestcheck).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message arrives in a dialog that reuses the logout layout's views.
        assertEquals(room.getString(R.string.nid_documents), ((TextView) dialog.findViewById(R.id.logout_msg)).getText().toString());
        dialog.findViewById(R.id.logout_ok).performClick();
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(DocumentUpload.class.getName(), next.getComponent().getClassName());
        // The upload screen is told, through its own lastPage extra, to come back to the room
        // page.
        assertEquals("Room_details", next.getStringExtra("lastPage"));
    }
}
