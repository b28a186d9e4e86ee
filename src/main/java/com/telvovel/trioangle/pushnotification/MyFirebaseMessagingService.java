package com.telvovel.trioangle.pushnotification;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.helper.Constants;
import com.telvovel.trioangle.travelling.tabs.InboxFragment;
import com.telvovel.trioangle.util.CommonMethods;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives push messages and shows them as notifications.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    public LocalSharedPreferences localPreferences;
    /**
     * These fields keep their values between messages handled by the same service instance, so a
     * payload without "key" or "reservation_id" reuses the previous push's value.
     */
    public String message = "";
    public String reservationId = "";
    public String notificationKey = "";
    public String title = "";
    /**
     * This fragment is only used to call createPushReceiver(); this class never attaches it to an
     * activity.
     */
    public InboxFragment inboxFragment = new InboxFragment();

    @Override
    public void onCreate() {
        super.onCreate();

        CommonMethods commonMethods = ((DaggerAppComponent.AppComponentImpl) AppController.getAppComponent()).commonMethodsProvider.get();

        // onNewToken and handleMessage both read localPreferences, so it must be set here before
        // either runs.
        localPreferences = new LocalSharedPreferences(this);
    }

    @Override
    public void onNewToken(String token) {
        // Same "device id" key that MyFirebaseInstanceIDService writes, so both token paths update
        // one value.
        SharedPreferences.Editor editor = localPreferences.getPreferences().edit();
        editor.putString("device id", token);
        editor.apply();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "push onMessageReceived " + message);

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            message = remoteMessage.getNotification().getBody();
            System.out.println("remoteMessage getData= "+remoteMessage.getData());
            System.out.println("remoteMessage getNotification= "+remoteMessage.getNotification().toString());

            Log.e(TAG, "push onMessageReceived if " + message);
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            try {
                Map<String, String> params = remoteMessage.getData();
                JSONObject object = new JSONObject(params);
                handleMessage(object);
                remoteMessage.getNotification();
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }

    }

    /**
     * Handling push messages
     */
    private void handleMessage(JSONObject jObj) {

        System.out.println(jObj.toString());
        Log.e("#####", " insidehandlemessage ");

        try {

            // The raw payload is saved before any field is read, so the last push is kept even if
            // a later step throws.
            SharedPreferences.Editor pushEditor = localPreferences.getPreferences().edit();
            pushEditor.putString("pushnotifications", jObj.toString());
            pushEditor.apply();

            if (jObj.has("key")) {
                notificationKey = jObj.getString("key");
            }
            if (jObj.has("type")) {
                jObj.getString("type");
            }
            if (jObj.has("title")) {
                // A title clears any body left from the notification payload or an earlier push; a
                // "message" field below sets it again.
                message = "";
                title = jObj.getString("title");
            }

            if (jObj.has("message")) {
                message = jObj.getString("message");
            }
            //for push reservation id
            if (jObj.has("reservation_id")) {
                reservationId = jObj.getString("reservation_id");
            }

            // Without a "message" field the title becomes the body, e.g. {"title":"Hi"} shows
            // "Hi".
            if ("".equals(message)) {
                message = title;
            }

            NotificationUtils notificationUtils;

            // Both branches do the same chat bookkeeping and notification; the background branch
            // broadcasts only when an access token is stored.
            if (!NotificationUtils.isAppInBackground(getApplicationContext())) {
                // app is in foreground
                Log.e(TAG, "push foreground " + message);
                // app is in foreground, broadcast the push message
                Intent pushNotification = new Intent("pushNotification");
                // Receivers of the "pushNotification" action get the resolved body under
                // "message".
                pushNotification.putExtra("message", message);
                LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(pushNotification);

                // For a chat message, no notification is shown while that reservation's chat is open.
                if (notificationKey.equalsIgnoreCase("Chat")) {

                    // Constants.notificationReservationIdKey is a shared static and is overwritten
                    // by every chat push.
                    Log.e(TAG, "push if: " + message);

                    //for push reservation id
                    Constants.notificationReservationIdKey = reservationId;

                    //to avoid notification
                    if (Constants.notificationReservationIdKey.equalsIgnoreCase(localPreferences.getPreferences().getString("chatreservationid",
                            null))) {
                        // The chat for this reservation is open, so there is no sound or
                        // notification. The match ignores case, and a missing "chatreservationid"
                        // never matches.
                        return;
                    } else {

                        // The unread count rises only when the reservation differs from the last
                        // stored unread one, e.g. pushes for A, A, B raise it from 0 to 2.
                        if (localPreferences.getPreferences().getString("isunreadreservation", null) == null) {
                            SharedPreferences.Editor reservationEditor = localPreferences.getPreferences().edit();
                            reservationEditor.putString("isunreadreservation", reservationId);
                            reservationEditor.apply();
                            int countUnread = localPreferences.getPreferences().getInt("isunreadcount", 0);
                            countUnread = countUnread + 1;
                            SharedPreferences.Editor countEditor = localPreferences.getPreferences().edit();
                            countEditor.putInt("isunreadcount", countUnread);
                            countEditor.apply();
                            inboxFragment.createPushReceiver();

                        } else if (!reservationId.equalsIgnoreCase(localPreferences.getPreferences().getString("isunreadreservation",
                                null))) {
                            SharedPreferences.Editor reservationEditor = localPreferences.getPreferences().edit();
                            reservationEditor.putString("isunreadreservation", reservationId);
                            reservationEditor.apply();
                            int countUnread = localPreferences.getPreferences().getInt("isunreadcount", 0);
                            countUnread = countUnread + 1;
                            SharedPreferences.Editor countEditor = localPreferences.getPreferences().edit();
                            countEditor.putInt("isunreadcount", countUnread);
                            countEditor.apply();
                            inboxFragment.createPushReceiver();

                        }

                        notificationUtils = new NotificationUtils(getApplicationContext());
                        notificationUtils.playNotificationSound();
                    }

                    // notificationUtils is always assigned here, because the only path that skips
                    // the assignment returns above.
                    notificationUtils.showNotification(getApplicationContext(), message, jObj.toString());
                } else {
                    notificationUtils = new NotificationUtils(getApplicationContext());
                    notificationUtils.playNotificationSound();
                    notificationUtils.showNotification(getApplicationContext(), message, jObj.toString());
                }
            } else {
                // app is in background, showing the push message in notification tray
                Log.e(TAG, "push Background " + message);

                System.out.println("in Background= " + jObj.toString());

                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("message", message);

                // Broadcast only when an access token is stored.
                String accessToken = localPreferences.getPreferences().getString("access_token", null);
                // A missing or empty access token suppresses only this broadcast; the notification
                // below is still shown.
                if (accessToken != null && !accessToken.equals("")) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
                }

                // For a chat message, no notification is shown while that reservation's chat is open.
                if (notificationKey.equalsIgnoreCase("Chat")) {

                    //for push reservation id
                    Constants.notificationReservationIdKey = reservationId;

                    //to avoid notification
                    if (Constants.notificationReservationIdKey.equalsIgnoreCase(localPreferences.getPreferences().getString("chatreservationid",
                            null))) {
                        return;
                    } else {

                        // Same unread bookkeeping as the foreground branch; the two must change
                        // together.
                        if (localPreferences.getPreferences().getString("isunreadreservation", null) == null) {
                            SharedPreferences.Editor reservationEditor = localPreferences.getPreferences().edit();
                            reservationEditor.putString("isunreadreservation", reservationId);
                            reservationEditor.apply();
                            int countUnread = localPreferences.getPreferences().getInt("isunreadcount", 0);
                            countUnread = countUnread + 1;
                            SharedPreferences.Editor countEditor = localPreferences.getPreferences().edit();
                            countEditor.putInt("isunreadcount", countUnread);
                            countEditor.apply();

                            inboxFragment.createPushReceiver();

                        } else if (!reservationId.equalsIgnoreCase(localPreferences.getPreferences().getString("isunreadreservation",
                                null))) {
                            SharedPreferences.Editor reservationEditor = localPreferences.getPreferences().edit();
                            reservationEditor.putString("isunreadreservation", reservationId);
                            reservationEditor.apply();
                            int countUnread = localPreferences.getPreferences().getInt("isunreadcount", 0);
                            countUnread = countUnread + 1;
                            SharedPreferences.Editor countEditor = localPreferences.getPreferences().edit();
                            countEditor.putInt("isunreadcount", countUnread);
                            countEditor.apply();

                            inboxFragment.createPushReceiver();

                        }

                        notificationUtils = new NotificationUtils(getApplicationContext());
                        notificationUtils.playNotificationSound();
                    }
                    notificationUtils.showNotification(getApplicationContext(), message, jObj.toString());
                } else {
                    notificationUtils = new NotificationUtils(getApplicationContext());
                    notificationUtils.playNotificationSound();
                    notificationUtils.showNotification(getApplicationContext(), message, jObj.toString());
                }

            }
        } catch (JSONException e) {
            // A malformed field ends handling here, and no notification is shown for this push.
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "hereException: " + e.getMessage());
            e.printStackTrace();
        }

    }
}
