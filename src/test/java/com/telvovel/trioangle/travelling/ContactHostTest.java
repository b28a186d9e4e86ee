/*
 * Sends a message to a room's host with search dates set, then checks that the fake API stored one
 * conversation for that room and guest. The conversation must hold the check-in date, the guest
 * count and the message text.
 */
package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jatra.users.R;

import org.junit.Test;

public class ContactHostTest extends FromExplore {

    @Test
    public void messageWithDatesAndGuestsIsStoredAsAConversation() {
        JsonObject maya = signIn("maya@example.test");
        // Dates go in as dd-MM-yyyy before the room opens; the conversation must carry the
        // check-in as 2027-04-02.
        context().getSharedPreferences("treer", Context.MODE_PRIVATE).edit()
                .putString("searchcheckin", "02-04-2027").putString("searchcheckout", "05-04-2027").apply();
        Room_details room = openRoom("Porto riverside flat");
        room.findViewById(R.id.room_details_contacthost).performClick();
        ContactHostActivity contact = follow(room, ContactHostActivity.class);
        ((TextView) contact.findViewById(R.id.contact_host_message)).setText("Is there parking nearby?");
        contact.findViewById(R.id.contact_host_send).performClick();
        // Sending is asynchronous, so the store is polled until the conversation for this room and
        // guest appears.
        until(() -> api.store().first("conversations", c -> c.get("room_id").getAsInt() == 108
                && c.get("guest_id").getAsInt() == maya.get("id").getAsInt()) != null);
        JsonObject conversation = api.store().first("conversations", c -> c.get("room_id").getAsInt() == 108
                && c.get("guest_id").getAsInt() == maya.get("id").getAsInt());
        assertEquals("2027-04-02", conversation.get("checkin").getAsString());
        // No guests were picked on this path, so the count sent is 1.
        assertEquals(1, conversation.get("guests").getAsInt());
        assertEquals("Is there parking nearby?", conversation.getAsJsonArray("messages").get(0).getAsJsonObject().get("message").getAsString());
    }
}
