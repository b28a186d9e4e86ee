/*
 * Checks two limits of the booking pages against the fake API. On the guest picker, the plus
 * buttons must switch off once adults and children reach what the room accommodates. On the
 * contact page, a message sent without search dates must be refused and nothing stored.
 */
package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jatra.users.R;
import com.telvovel.trioangle.SignInScreen;

import org.junit.Test;

import java.time.Duration;

/** The checks of the booking pages: the guests a room takes, dates before asking the host. */
public class BookingChecksTest extends FromExplore {

    /** A tap, then a frame: ButterKnife lets the next click through once a frame has passed. */
    private static void tap(View view) {
        view.performClick();
        // Twenty milliseconds of looper time passes one frame, so the repeated taps in the loops
        // below each count instead of being swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @Test
    public void guestsStopAtWhatTheRoomAccommodates() {
        signIn("maya@example.test");
        // Dates are set first so the request page can price the stay; the test waits for a total
        // before opening the guest picker.
        context().getSharedPreferences("treer", Context.MODE_PRIVATE).edit()
                .putString("searchcheckin", "10-03-2027").putString("searchcheckout", "13-03-2027").apply();
        Room_details room = openRoom("Porto riverside flat");
        room.findViewById(R.id.requestcheck).performClick();
        RequestActivity request = follow(room, RequestActivity.class);
        until(() -> ((TextView) request.findViewById(R.id.request_total)).getText().length() > 0);
        request.findViewById(R.id.request_guests).performClick();
        Search_Guest_Bed guests = follow(request, Search_Guest_Bed.class);
        // the Porto flat takes 4 guests: the plus buttons go off at 4 adults, or 3 adults and a child
        View adultPlus = guests.findViewById(R.id.guestplus);
        View childPlus = guests.findViewById(R.id.childplus);
        // Five taps at most, one more than the room's 4: the loop ends when the button switches
        // off, and the count must then read the cap.
        for (int i = 0; i < 5 && adultPlus.isEnabled(); i++) tap(adultPlus);
        assertEquals("4", ((TextView) guests.findViewById(R.id.guesttext)).getText().toString());
        assertFalse(childPlus.isEnabled());
        // Dropping to 3 adults frees one place, so exactly one child fits before both plus buttons
        // switch off again.
        tap(guests.findViewById(R.id.guestminus));
        for (int i = 0; i < 5 && childPlus.isEnabled(); i++) tap(childPlus);
        assertEquals("1", ((TextView) guests.findViewById(R.id.childtxt)).getText().toString());
        assertFalse(adultPlus.isEnabled());
    }

    @Test
    public void contactingTheHostWithoutDatesIsRefused() {
        signIn("maya@example.test");
        Room_details room = openRoom("Porto riverside flat");
        room.findViewById(R.id.room_details_contacthost).performClick();
        ContactHostActivity contact = follow(room, ContactHostActivity.class);
        ((TextView) contact.findViewById(R.id.contact_host_message)).setText("Is there parking nearby?");
        // Asserted before sending, so the message awaited below can only come from this tap.
        SignInScreen.noSnackbarQueued();
        contact.findViewById(R.id.contact_host_send).performClick();
        SignInScreen.waitFor(contact, contact.getString(R.string.contact_host_dates_empty));
        // Room 108 is the flat opened above; without dates no conversation for it may be created.
        assertNull(api.store().first("conversations", c -> c.get("room_id").getAsInt() == 108));
    }
}
