/*
 * Hands a data push and a new token straight to the app's messaging service, the way the messaging
 * library would. It then checks the notification, the unread count in shared preferences, the
 * inbox badge, and the chat the notification opens. A push for the chat already on screen must be
 * swallowed. A token received before sign-in must reach the server as the user's device_id on the
 * next launch.
 */
package com.telvovel.trioangle.pushnotification;

import static com.telvovel.trioangle.travelling.tabs.InboxTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.chat.FirebaseChatActivity;
import com.telvovel.trioangle.travelling.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Pushes and the push token, handed to the services as the messaging library does. */
public class PushTest extends AppTest {

    /**
     * The same preferences file the app writes, so the test can read the unread count and token
     * flag that the service and home screen store there.
     */
    static SharedPreferences prefs() {
        return context().getSharedPreferences("treer", Context.MODE_PRIVATE);
    }

    /** The service the messaging library hands pushes and tokens to: the app's handler of MESSAGING_EVENT. */
    static MyFirebaseMessagingService service() {
        // Resolving through the package manager checks the manifest registration. If no service
        // handles this action, resolveService returns null and the test fails at once.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context().getPackageName());
        String name = context().getPackageManager().resolveService(event, 0).serviceInfo.name;
        assertEquals(MyFirebaseMessagingService.class.getName(), name);
        // Robolectric does not deliver messaging events, so the service is built directly;
        // create() runs its onCreate as the system would.
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @Test
    public void chatPushNotifiesRaisesTheBadgeAndOpensTheChat() {
        signIn("ravi@example.test");
        HomeActivity home = launch();
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation);
        // The home feed stores the server's unread count; the push comes after it.
        waitUntil(() -> api.calls().contains("updateDeviceId") && texts(home.getWindow().getDecorView()).contains("Villa with pool in Comporta"));
        // A transparent badge means nothing unread yet, the baseline before the push.
        assertEquals(home.getResources().getColor(R.color.transparent), tabs.getBadge(R.id.inbox).getBackgroundColor());
        // Aiko's answer as the server sends it: a data payload.
        RemoteMessage push = new RemoteMessage.Builder("jatra@fcm")
                .addData("key", "Chat").addData("title", "Aiko").addData("message", "A crib is no problem.")
                .addData("reservation_id", "502").addData("host_user_id", "3").build();
        // Read before the push so the check below measures the increment, whatever count the home
        // feed stored; 2 before must become 3 after.
        int unread = prefs().getInt("isunreadcount", 0);
        service().onMessageReceived(push);

        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 is the first notification posted in this test; its channel must also be
        // registered with the manager, as the name check shows.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("125001", shown.getChannelId());
        assertEquals("Aiko", shown.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("A crib is no problem.", shown.extras.getString(NotificationCompat.EXTRA_TEXT));
        assertEquals("Jatra", manager.getNotificationChannel("125001").getName().toString());
        assertEquals(unread + 1, prefs().getInt("isunreadcount", 0));
        // The badge turns red only after the home screen notices the raised count, so this polls
        // instead of asserting at once.
        waitUntil(() -> tabs.getBadge(R.id.inbox).getBackgroundColor() == home.getResources().getColor(R.color.red_text));

        // The saved intent is what tapping the notification would start; the push's reservation
        // and host ids must travel in it, as the final assertion on otherUserId shows.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(FirebaseChatActivity.class.getName(), open.getComponent().getClassName());
        FirebaseChatActivity chat = start(FirebaseChatActivity.class, open);
        waitUntil(() -> texts(chat.findViewById(R.id.chat_list)).contains("Could we bring a folding crib?"));
        assertEquals("3", chat.otherUserId);
    }

    @Test
    public void pushForTheOpenChatShowsNoNotification() {
        signIn("maya@example.test");
        // Maya reads her chat with Tomas, opened as the chat notification opens it.
        FirebaseChatActivity chat = start(FirebaseChatActivity.class, new Intent(context(), FirebaseChatActivity.class)
                .putExtra("reservationid", "501").putExtra("hostid", "2"));
        // The chat must show its history first, so the push below arrives while this reservation's
        // chat is on screen.
        waitUntil(() -> texts(chat.findViewById(R.id.chat_list)).contains("Yes, from 12:00 is fine."));
        service().onMessageReceived(new RemoteMessage.Builder("jatra@fcm")
                .addData("key", "Chat").addData("message", "Hello").addData("reservation_id", "501").build());
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification and an unread count still at 0: the push for the chat already open is
        // ignored entirely.
        assertEquals(0, shadowOf(manager).size());
        assertEquals(0, prefs().getInt("isunreadcount", 0));
    }

    @Test
    public void newTokenReachesTheServer() {
        // The token arrives before anyone signs in, so it can only be kept locally until the
        // launch below sends it.
        service().onNewToken("fcm-token-maya-1");
        com.google.gson.JsonObject maya = signIn("maya@example.test");
        launch();
        waitUntil(() -> maya.has("device_id"));
        assertEquals("fcm-token-maya-1", maya.get("device_id").getAsString());
        // The instanceof check waits for the flag to be written as a Boolean, whatever its value.
        waitUntil(() -> prefs().getAll().get("firebaseCustomToken") instanceof Boolean);
    }
}
