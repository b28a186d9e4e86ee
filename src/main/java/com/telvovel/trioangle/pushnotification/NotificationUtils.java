/*
 * Shows Firebase push messages as system notifications, and also checks whether the app is in the
 * foreground and plays the default notification sound. showNotification parses the JSON payload
 * for a title and a "key" and picks the screen that a tap opens: chat, trip details or home. It
 * wraps that screen in a PendingIntent and posts the notification on channel "125001". Chat
 * messages use notification id 0 and all others id 1, so each new message replaces the earlier one
 * of its kind. The constructor sets the static appName, which is later used as the channel name.
 */
package com.telvovel.trioangle.pushnotification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.jatra.users.R;
import com.telvovel.trioangle.chat.FirebaseChatActivity;
import com.telvovel.trioangle.commontripdetail.CommonTripDetailsActivity;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.travelling.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and shows push notifications.
 */
public class NotificationUtils {

    /**
     * Static, so every constructor call overwrites it for all instances; it is the channel name
     * and the channel argument passed to each builder.
     */
    public static String appName;
    public LocalSharedPreferences localPreferences;
    /**
     * Used for the PendingIntent, NotificationManager and builders, while the screen intents are
     * built with the context passed to showNotification.
     */
    public Context context;

    public NotificationUtils(Context context) {
        this.context = context;
        appName = context.getResources().getString(R.string.app_name);
    }

    /**
     * To check the App was background or in foreground
     */
    public static boolean isAppInBackground(Context context) {
        // Starts as true and turns false only when a process with IMPORTANCE_FOREGROUND lists this
        // app's package.
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }

        return isInBackground;
    }

    public void playNotificationSound() {
        // Any failure, including a missing ringtone, is caught and only logged, so the caller
        // carries on.
        try {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, alarmSound);
            r.play();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the message as a notification that opens the chat, the trip details or the home screen.
     */
    public void showNotification(Context ncontext, String message, String pushNotificationResponse) {
        // The title falls back to the app name. The key defaults to "", so none of the later key
        // comparisons match and the home screen opens.
        String KEY_TITLE = ncontext.getResources().getString(R.string.app_name);
        String key = "";
        // A malformed payload is logged, and both defaults are kept.
        try {
            JSONObject pushObj = new JSONObject(pushNotificationResponse);
            if (pushObj.has("title")) {
                KEY_TITLE = pushObj.getString("title");
            }

            if (pushObj.has("key")) {
                key = pushObj.getString("key");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Home is the fallback target for an unknown key or a failed parse.
        Intent mainintent = new Intent(ncontext, HomeActivity.class);

        // If a field is missing, the JSONException leaves mainintent as it was at the throw: for
        // example, a chat intent that has a reservation id but no host id.
        try {

            //for push notification id
            JSONObject receivedPushObj = new JSONObject(pushNotificationResponse);
            if (key.equalsIgnoreCase("Chat")) {
                mainintent = new Intent(ncontext, FirebaseChatActivity.class);
                // setFlags replaces earlier flags rather than adding to them, so the chat flag
                // settings below replace this one.
                mainintent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                System.out.println("###NotificationUtils-->" + receivedPushObj.getString("reservation_id"));
                mainintent.putExtra("reservationid", receivedPushObj.getString("reservation_id"));
                localPreferences = new LocalSharedPreferences(ncontext);
                String userid = localPreferences.getPreferences().getString("USERID_NO", null);
                mainintent.putExtra("hostid", receivedPushObj.getString("host_user_id"));
            } else if (key.equalsIgnoreCase("Booking") || key.equalsIgnoreCase("Cancel")) {
                // Booking and Cancel payloads must carry "type" and "reservation_id". A "type" of
                // "Host" (in any case) adds isHost=1, and any other value adds no isHost extra.
                String type = receivedPushObj.getString("type");
                mainintent = new Intent(ncontext, CommonTripDetailsActivity.class);
                mainintent.putExtra("reservationid", receivedPushObj.getString("reservation_id"));
                if (type.equalsIgnoreCase("Host")) {
                    mainintent.putExtra("isHost", 1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (key.equalsIgnoreCase("Chat")) {
            mainintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        // A null or empty message posts nothing.
        if (!TextUtils.isEmpty(message)) {

            // For a chat notification the intent becomes NEW_TASK|CLEAR_TASK, so tapping it starts
            // the chat screen in a fresh task.
            if (key.equalsIgnoreCase("Chat")) {
                mainintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }

            final int icon = R.drawable.jatra_splash;
            PendingIntent resultPendingIntent;

            // Request code 0 is shared by every call. On M and later, FLAG_UPDATE_CURRENT makes a
            // new notification reuse the pending PendingIntent and overwrite its extras, and
            // FLAG_IMMUTABLE stops other apps from changing it. Below M, FLAG_CANCEL_CURRENT
            // cancels the previous one and creates a new one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                resultPendingIntent = PendingIntent.getActivity(
                        context,
                        0,
                        mainintent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );
            } else {
                resultPendingIntent = PendingIntent.getActivity(
                        context,
                        0,
                        mainintent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );
            }

            // On O and later the notification uses InboxStyle and is removed when tapped. Older
            // versions use BigTextStyle and keep the notification after a tap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationCompat.InboxStyle bigText = new NotificationCompat.InboxStyle();

                if (message != null) {
                    bigText.addLine(message);
                }

                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, appName);
                mBuilder.setAutoCancel(true);
                // A timestamp of 0 (the epoch) is set instead of the time the message arrived.
                mBuilder.setWhen(0);
                mBuilder.setContentTitle(KEY_TITLE);
                mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                mBuilder.setDefaults(Notification.DEFAULT_ALL);
                mBuilder.setCategory("service");
                mBuilder.setSmallIcon(icon);
                mBuilder.setStyle(bigText);
                mBuilder.setContentText(message);
                mBuilder.setContentIntent(resultPendingIntent);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    // Creating a channel with an existing id does not reset settings the user has
                    // changed, so recreating it for each message is allowed.
                    NotificationChannel channel = new NotificationChannel("125001",
                            appName,
                            NotificationManager.IMPORTANCE_HIGH);
                    channel.enableLights(true);
                    channel.setLightColor(Color.RED);
                    channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    channel.enableVibration(true);
                    // The first value is the delay before vibrating and the second is the
                    // vibration length, both in milliseconds.
                    channel.setVibrationPattern(new long[]{
                           1000, 1000});
                    // Overrides the appName channel argument given to the builder, so the
                    // notification goes to the channel created just below.
                    mBuilder.setChannelId("125001");

                    manager.createNotificationChannel(channel);
                }

                // Id 0 for chat and 1 for everything else: a second chat message replaces the
                // first chat notification, but not a booking one.
                if (key.equalsIgnoreCase("Chat")) {
                    manager.notify(0, mBuilder.build());
                } else {
                    manager.notify(1, mBuilder.build());
                }
            } else {

                List<CharSequence> list = new ArrayList<>();

                if (message != null) {
                    list.add(message);
                }

                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationCompat.Builder builder
                        = new NotificationCompat.Builder(context, appName);
                builder.setSmallIcon(icon);
                builder.setContentTitle(KEY_TITLE);
                builder.setContentText(message);
                // Unlike the O and later path, this notification stays visible after the user taps
                // it.
                builder.setAutoCancel(false);
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
                builder.setDefaults(Notification.DEFAULT_ALL);
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText(message);
                builder.setStyle(style);
                builder.setContentIntent(resultPendingIntent);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    NotificationChannel channel = new NotificationChannel("125001",
                            appName,
                            NotificationManager.IMPORTANCE_HIGH);
                    channel.enableLights(true);
                    channel.setLightColor(Color.RED);
                    channel.enableVibration(true);
                    channel.setVibrationPattern(new long[]{
                            1000, 1000});
                    builder.setChannelId("125001");

                    manager.createNotificationChannel(channel);
                }

                // Uses the same id split as the O and later path, so only one notification of each
                // kind is shown.
                if (key.equalsIgnoreCase("Chat")) {
                    manager.notify(0, builder.build());
                } else {
                    manager.notify(1, builder.build());
                }
            }


        }
    }


}
