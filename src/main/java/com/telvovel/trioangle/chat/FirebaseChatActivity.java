/*
 * Shows one reservation's message thread and keeps it live. onCreate wires the views and adapter,
 * then readExtras and loadConversation; the REQ_CONVERSATION reply fills chats, scrolls down,
 * attaches the Firebase listeners and posts a task that reopens live delivery. A send first goes
 * to the server, and only its successful REQ_SEND reply pushes a message map under the chat
 * reference, which comes back through onChatDataReceived. The isResetPending flag and the chat
 * reference held by firebaseChatHandler are the shared state that orders these steps; onNewIntent
 * detaches, reads the new extras and reloads.
 */
package com.telvovel.trioangle.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.adapter.ConversationListAdapter;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.AppComponent;
import com.telvovel.trioangle.firebasedb.FirebaseChatHandler;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.inbox.ChatData;
import com.telvovel.trioangle.travelling.HomeActivity;
import com.telvovel.trioangle.util.RequestCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.chat.ChatMenuItemClickListener;
import app.chat.FirebaseChatResetTask;

/**
 * Conversation of one reservation between guest and host. The history comes from the server
 * (conversationList); new messages travel live through Firebase under chat/&lt;reservation id&gt;:
 * a message is first stored on the server (sendMessage), then pushed to Firebase, where both
 * parties' FirebaseChatHandler listeners receive it. A message whose sender_id is the signed-in
 * user is drawn as an own bubble. Extras: reservationid, hostid (the other party's user id),
 * fromNotification (opened from a push or a trip screen), optional username and roomname.
 */
public class FirebaseChatActivity extends BaseActivity implements ServiceListener,
        FirebaseChatHandler.FirebaseChatHandlerInterface {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Request codes handed to RequestCallback; onSuccess and onFailure tell the two calls apart by
     * jsonResp.getRequestCode().
     */
    public static final int REQ_CONVERSATION = 170;
    public static final int REQ_SEND = 171;

    /** Set while the history is being (re)loaded; live messages are skipped until it is shown. */
    public boolean isResetPending = false;

    public ApiService apiService;
    public Gson gson;
    public LocalSharedPreferences preferences;
    public Dialog_loading loadingDialog;
    /**
     * myUserId stays null until a conversation reply sets it; it picks the bubble side of live
     * messages and the users child in attachFirebase.
     */
    public String reservationId, otherUserId, myUserId, otherUserImage;
    public boolean fromNotification;
    /**
     * Backing list of the adapter; it is cleared and appended in place, never replaced, so the
     * adapter keeps seeing the same list.
     */
    public ArrayList<ChatData> chats = new ArrayList<>();
    public ConversationListAdapter adapter;
    public FirebaseChatHandler firebaseChatHandler;
    public RecyclerView chatList;
    public EditText messageInput;
    public TextView titleText, subtitleText;
    public ImageView backButton, sendButton, menuButton;
    /**
     * Main-looper handler; a posted task runs after the current main-thread work, after the
     * history has been handed to the list.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firebase_chat);
        AppComponent appComponent = AppController.getAppComponent();
        apiService = appComponent.apiService();
        gson = appComponent.gson();
        preferences = new LocalSharedPreferences(this);
        loadingDialog = new Dialog_loading(this);
        // Not cancelable, so the user cannot dismiss it while a request is running.
        loadingDialog.setCancelable(false);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        chatList = findViewById(R.id.chat_list);
        messageInput = findViewById(R.id.chat_message);
        titleText = findViewById(R.id.chat_title);
        subtitleText = findViewById(R.id.chat_subtitle);
        backButton = findViewById(R.id.chat_back);
        sendButton = findViewById(R.id.chat_send);
        menuButton = findViewById(R.id.chat_menu);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Stacking from the end keeps a short conversation at the bottom, next to the input.
        layoutManager.setStackFromEnd(true);
        chatList.setLayoutManager(layoutManager);
        adapter = new ConversationListAdapter(this, chats);
        chatList.setAdapter(adapter);
        // Replaced in detachFirebase; a fresh handler has no chat reference, which is what lets
        // attachFirebase attach again.
        firebaseChatHandler = new FirebaseChatHandler(this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(FirebaseChatActivity.this, menuButton);
                popupMenu.getMenuInflater().inflate(R.menu.chat_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(ChatMenuItemClickListener.INSTANCE);
                popupMenu.show();
            }
        });
        // readExtras must come first because the request reads reservationId and otherUserId.
        readExtras(getIntent());
        loadConversation();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A push for another reservation reopens this screen: switch to that thread.
        detachFirebase();
        readExtras(intent);
        // Clearing before the reload keeps the old thread's rows from showing under the new title
        // while the request runs.
        chats.clear();
        adapter.notifyDataSetChanged();
        loadConversation();
    }

    public void readExtras(Intent intent) {
        reservationId = intent.getStringExtra("reservationid");
        otherUserId = intent.getStringExtra("hostid");
        fromNotification = intent.getBooleanExtra("fromNotification", false);
        // A missing extra leaves the title empty; onSuccess then fills title and subtitle from the
        // reply, but only while they are still empty.
        titleText.setText(intent.getStringExtra("username"));
        subtitleText.setText(intent.getStringExtra("roomname"));
    }

    /** Loads the stored history; live updates are attached once it is shown. */
    public void loadConversation() {
        // Raised before the request, so Firebase messages arriving during the load are dropped.
        isResetPending = true;
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The token is read on every call; with no stored token null is sent.
        apiService.conversationList(preferences.getPreferences().getString("access_token", null), reservationId, otherUserId)
                .enqueue(new RequestCallback(REQ_CONVERSATION, this));
    }

    public void sendMessage() {
        String message = messageInput.getText().toString().trim();
        // Input of only spaces trims to "" and sends nothing; a screen without a reservation id
        // sends nothing either.
        if (message.isEmpty() || reservationId == null) {
            return;
        }
        // Stays disabled until a reply: onSuccess re-enables it for REQ_SEND and onFailure for any
        // request, so one text cannot be sent twice.
        sendButton.setEnabled(false);
        apiService.sendMessage(preferences.getPreferences().getString("access_token", null), reservationId, otherUserId, message)
                .enqueue(new RequestCallback(REQ_SEND, this));
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (jsonResp.getRequestCode() == REQ_SEND) {
            sendButton.setEnabled(true);
        }
        if (!jsonResp.isSuccess()) {
            if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
                android.widget.Toast.makeText(this, jsonResp.getStatusMsg(), android.widget.Toast.LENGTH_SHORT).show();
            }
            // A failed history load clears the flag but leaves Firebase detached, so no live
            // messages arrive until a new load.
            if (jsonResp.getRequestCode() == REQ_CONVERSATION) {
                isResetPending = false;
            }
            return;
        }
        try {
            JSONObject reply = new JSONObject(jsonResp.getStrResponse());
            if (jsonResp.getRequestCode() == REQ_CONVERSATION) {
                myUserId = reply.optString("user_id", null);
                otherUserImage = reply.optString("receiver_thumb_image", "");
                // Intent extras win; the reply only fills fields that are still empty.
                if (TextUtils.isEmpty(titleText.getText()) && reply.has("receiver_user_name")) {
                    titleText.setText(reply.optString("receiver_user_name"));
                }
                if (TextUtils.isEmpty(subtitleText.getText()) && reply.has("room_name")) {
                    subtitleText.setText(reply.optString("room_name"));
                }
                chats.clear();
                JSONArray rows = reply.optJSONArray("data");
                if (rows != null) {
                    for (int i = 0; i < rows.length(); i++) {
                        // Each row goes through its JSON text into Gson as one ChatData.
                        chats.add(gson.fromJson(rows.getJSONObject(i).toString(), ChatData.class));
                    }
                }
                adapter.notifyDataSetChanged();
                scrollToEnd();
                // attachFirebase returns at once when this handler already holds a reference, so
                // repeated loads attach the listeners only once per handler.
                attachFirebase();
                // Live messages are accepted again once the history is on screen.
                handler.post(new FirebaseChatResetTask(this));
            } else if (jsonResp.getRequestCode() == REQ_SEND) {
                // The input is cleared only after the server stored the message; on failure the
                // text stays for another try.
                messageInput.setText("");
                // The stored message goes to Firebase, so both parties' screens receive it.
                HashMap<String, Object> message = new HashMap<>();
                message.put("message", reply.optString("message"));
                // With sender_id set to myUserId, this device's own listener draws the echo as an
                // own bubble.
                message.put("sender_id", myUserId);
                message.put("receiver_id", otherUserId);
                // Uses the server's date_time, or the local time from now() when the reply has no
                // such key.
                message.put("date_time", reply.optString("date_time", now()));
                message.put("sender_thumb_image", reply.optString("sender_thumb_image", ""));
                // Without a chat reference the message is stored only on the server and no live
                // copy is pushed.
                if (firebaseChatHandler.getChatReference() != null) {
                    firebaseChatHandler.getChatReference().push().setValue(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A history reply that fails to parse still attaches Firebase and reopens live
            // delivery, so new messages still arrive.
            if (jsonResp.getRequestCode() == REQ_CONVERSATION) {
                attachFirebase();
                isResetPending = false;
            }
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Whichever request failed, both the send button and live delivery are released here.
        sendButton.setEnabled(true);
        isResetPending = false;
        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
            android.widget.Toast.makeText(this, jsonResp.getStatusMsg(), android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public void attachFirebase() {
        // Returns when there is no reservation, or when this handler is already attached.
        if (reservationId == null || firebaseChatHandler.getChatReference() != null) {
            return;
        }
        DatabaseReference chatReference = FirebaseDatabase.getInstance().getReference("chat").child(reservationId);
        firebaseChatHandler.setChatReference(chatReference);
        // If the reply had no user_id, String.valueOf turns the null into the child name "null".
        firebaseChatHandler.setUserReference(FirebaseDatabase.getInstance().getReference("users").child(String.valueOf(myUserId)));
        // Child events for messages already stored arrive before the first value event and are
        // skipped by the handler (they are part of the history); later ones are forwarded.
        chatReference.addChildEventListener(firebaseChatHandler.getChildEventListener());
        chatReference.addValueEventListener(firebaseChatHandler.getValueEventListener());
    }

    public void detachFirebase() {
        DatabaseReference chatReference = firebaseChatHandler.getChatReference();
        if (chatReference != null) {
            // Both listeners are removed from the same reference they were added to, before the
            // handler is replaced.
            chatReference.removeEventListener(firebaseChatHandler.getChildEventListener());
            chatReference.removeEventListener(firebaseChatHandler.getValueEventListener());
        }
        firebaseChatHandler = new FirebaseChatHandler(this);
    }

    /** A message pushed to this reservation's thread, by either party. */
    @Override
    public void onChatDataReceived(HashMap<String, Object> chatData) {
        // Drops messages while a history load is pending, for example the echo of a send that
        // arrives during onNewIntent's reload.
        if (isResetPending) {
            return;
        }
        // Compared as text with myUserId; while myUserId is null, every message takes the other
        // party's branch.
        String senderId = String.valueOf(chatData.get("sender_id"));
        String message = chatData.get("message") == null ? "" : String.valueOf(chatData.get("message"));
        String dateTime = chatData.get("date_time") == null ? "" : String.valueOf(chatData.get("date_time"));
        ChatData row = new ChatData();
        row.setFromSocket(true);
        if (senderId.equals(myUserId)) {
            row.setSenderMessageStatus("1");
            row.setSenderMessages(message);
            row.setSenderMessagesDatetime(dateTime);
            row.setSenderThumbImage(chatData.get("sender_thumb_image") == null ? "" : String.valueOf(chatData.get("sender_thumb_image")));
            row.setReceiverMessageStatus("0");
            row.setPrevMessageType("Sender");
        } else {
            row.setSenderMessageStatus("0");
            row.setReceiverMessageStatus("1");
            row.setReceiverMessages(message);
            row.setReceiverMessagesDatetime(dateTime);
            // Falls back to the other party's thumbnail from the conversation reply when the
            // message has none.
            row.setReceiverThumbImage(chatData.get("sender_thumb_image") == null ? otherUserImage : String.valueOf(chatData.get("sender_thumb_image")));
            row.setPrevMessageType("Receiver");
        }
        chats.add(row);
        // Announces one appended row at the last index instead of rebinding the whole list.
        adapter.notifyItemInserted(chats.size() - 1);
        scrollToEnd();
    }

    public void scrollToEnd() {
        if (!chats.isEmpty()) {
            chatList.scrollToPosition(chats.size() - 1);
        }
    }

    public static String now() {
        // Locale.ENGLISH keeps the digits ASCII on every device; the time is in the device's
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    @Override
    public void onBackPressed() {
        // Opened from a push with nothing below it: go to the home screen instead of closing.
        if (fromNotification && isTaskRoot()) {
            // Home is started before super.onBackPressed finishes this screen, so the task is not
            // left empty.
            startActivity(new Intent(this, HomeActivity.class));
        }
        super.onBackPressed();
    }

    /** While this thread is on screen the messaging service shows no notification for it. */
    @Override
    protected void onResume() {
        super.onResume();
        // Written on every resume; since onResume follows onNewIntent, the stored id follows the
        // newly read reservation.
        preferences.getPreferences().edit().putString("chatreservationid", reservationId).apply();
    }

    @Override
    protected void onPause() {
        // Removed before super.onPause, so the value is gone as soon as the screen leaves the
        // foreground.
        preferences.getPreferences().edit().remove("chatreservationid").apply();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removing the listeners stops Firebase callbacks from reaching a destroyed activity.
        detachFirebase();
        super.onDestroy();
    }
}
