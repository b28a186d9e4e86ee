/*
 * Tests the chat of one reservation. openFromInbox signs in, opens the Inbox tab, taps the
 * conversation row, and waits for the first message to show and for isResetPending to be false.
 * The tests then send a message and push the other side's reply through FirebaseDatabase, checking
 * both the store and the order of the list. A blank message must add no row and make no
 * sendMessage call. A host must also be able to open the chat from a reservation's detail page
 * with the other user's id set. launch, shown, tab and tapRow are shared helpers from InboxTest.
 */
package com.telvovel.trioangle.chat;

import static com.telvovel.trioangle.travelling.tabs.InboxTest.launch;
import static com.telvovel.trioangle.travelling.tabs.InboxTest.shown;
import static com.telvovel.trioangle.travelling.tabs.InboxTest.tab;
import static com.telvovel.trioangle.travelling.tabs.InboxTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.commontripdetail.CommonTripDetailsActivity;
import com.telvovel.trioangle.travelling.HomeActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Chat of one reservation, opened from the inbox or a reservation. */
public class FirebaseChatTest extends AppTest {

    /** The messages shown, in list order. */
    static List<String> shownIn(FirebaseChatActivity chat) {
        // Returns the texts of every view in chat_list in list order, so indexOf gives each
        // message's position.
        return texts(chat.findViewById(R.id.chat_list));
    }

    /** Maya opens her conversation with Tomas (reservation 501) from the Inbox tab. */
    FirebaseChatActivity openFromInbox() {
        signIn("maya@example.test");
        HomeActivity home = launch();
        tab(home, R.id.inbox);
        waitUntil(() -> shown(home).contains("Yes, from 12:00 is fine."));
        tapRow(home.getWindow().getDecorView(), "Tomas");
        FirebaseChatActivity chat = follow(home, FirebaseChatActivity.class);
        // Both the first message and a false isResetPending are waited for before a test starts
        // counting or appending rows.
        waitUntil(() -> shownIn(chat).contains("Yes, from 12:00 is fine.") && !chat.isResetPending);
        return chat;
    }

    @Test
    public void sentMessageShowsAndTheOtherSidesReplyArrives() {
        FirebaseChatActivity chat = openFromInbox();
        ((EditText) chat.findViewById(R.id.chat_message)).setText("We arrive at noon then.");
        chat.findViewById(R.id.chat_send).performClick();
        waitUntil(() -> shownIn(chat).contains("We arrive at noon then."));
        // The sent message is also saved to conversation 21 in the store, and the last entry of
        // its messages array must be that message.
        JsonArray stored = api.store().byId("conversations", 21).getAsJsonArray("messages");
        assertEquals("We arrive at noon then.", stored.get(stored.size() - 1).getAsJsonObject().get("message").getAsString());

        // Tomas's app writes his reply to the same thread.
        Map<String, Object> reply = new HashMap<>();
        reply.put("message", "Great, the key is in the box.");
        reply.put("sender_id", "2");
        reply.put("receiver_id", "1");
        reply.put("date_time", "2026-12-16 12:00:00");
        // The reply is pushed under chat/501 with sender and receiver swapped. The open chat must
        // receive it from the database rather than from a send.
        FirebaseDatabase.getInstance().getReference("chat").child("501").push().setValue(reply);
        waitUntil(() -> shownIn(chat).contains("Great, the key is in the box."));
        List<String> texts = shownIn(chat);
        // List order follows send order: the existing message, then the sent one, then the reply.
        assertTrue(texts.indexOf("Yes, from 12:00 is fine.") < texts.indexOf("We arrive at noon then."));
        assertTrue(texts.indexOf("We arrive at noon then.") < texts.indexOf("Great, the key is in the box."));
    }

    @Test
    public void blankMessageIsNotSent() {
        FirebaseChatActivity chat = openFromInbox();
        // The row count is taken before sending, and a blank message must leave it unchanged.
        int rows = chat.chats.size();
        ((EditText) chat.findViewById(R.id.chat_message)).setText("   ");
        chat.findViewById(R.id.chat_send).performClick();
        settle();
        assertFalse(api.calls().contains("sendMessage"));
        assertEquals(rows, chat.chats.size());
    }

    @Test
    public void hostOpensTheChatFromAReservation() {
        signIn("aiko@example.test");
        // isHost is set to 1 both in the preferences and as an Intent extra before the page
        // starts.
        context().getSharedPreferences("treer", Context.MODE_PRIVATE).edit().putInt("isHost", 1).apply();
        Intent intent = new Intent(context(), CommonTripDetailsActivity.class)
                .putExtra("reservationid", "502").putExtra("isHost", 1);
        CommonTripDetailsActivity page = start(CommonTripDetailsActivity.class, intent);
        // cldRoot being shown means the reservation has loaded, and only then is the chat link
        // clicked.
        waitUntil(() -> page.findViewById(R.id.cldRoot).isShown());
        page.findViewById(R.id.tvReservationChat).performClick();
        FirebaseChatActivity chat = follow(page, FirebaseChatActivity.class);
        waitUntil(() -> shownIn(chat).contains("Could we bring a folding crib?"));
        // otherUserId must be the other party of reservation 502, held as the string 4.
        assertEquals("4", chat.otherUserId);
    }
}
