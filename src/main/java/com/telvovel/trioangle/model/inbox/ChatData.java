/*
 * Gson parses one chat message into this class, and the nested MessageDetails holds the status
 * line that belongs to either side. Only the sender or the receiver group of fields is expected to
 * be filled, and the status flag of the filled group marks which one it is. fromSocket lives
 * outside the JSON and must be set by code after the object is built. Both classes are
 * Serializable, so a conversation list can travel as a whole.
 */
package com.telvovel.trioangle.model.inbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One message of a conversation (conversationList reply, list "data"). A message written by the
 * signed-in user fills the sender_* fields with sender_message_status "1"; a message from the
 * other party fills the receiver_* fields with receiver_message_status "1". prev_message_type is
 * "Sender" or "Receiver" accordingly. Messages that arrive live through Firebase are built by
 * FirebaseChatActivity with fromSocket set, which hides the status line.
 */
public class ChatData implements Serializable {

    /** Booking-status line shown above a message (for example "Inquiry" with its date). */
    public static class MessageDetails implements Serializable {
        /**
         * Field names follow the server keys; the object has no setters, so only a constructor or
         * Gson fills them.
         */
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("date_time")
        @Expose
        private String dateTime;

        /**
         * Gson can use this no-argument constructor when it builds sender_details or
         * receiver_details.
         */
        public MessageDetails() {
        }

        /**
         * This is the only way outside Gson to set the fields, because MessageDetails has no
         * setters.
         */
        public MessageDetails(String status, String title, String dateTime) {
            this.status = status;
            this.title = title;
            this.dateTime = dateTime;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getDateTime() {
            return dateTime;
        }
    }

    /**
     * The sender group mirrors the receiver group below field for field: message, status, time,
     * picture and details. A view picks one group by the status flag, so filling both groups or
     * neither leaves the side unclear.
     */
    @SerializedName("sender_messages")
    @Expose
    private String senderMessages;
    @SerializedName("sender_message_status")
    @Expose
    private String senderMessageStatus;
    @SerializedName("sender_messages_datetime")
    @Expose
    private String senderMessagesDatetime;
    @SerializedName("sender_thumb_image")
    @Expose
    private String senderThumbImage;
    /**
     * Has no setter, so a message built in code has no sender status line unless the code goes
     * through Gson.
     */
    @SerializedName("sender_details")
    @Expose
    private MessageDetails senderDetails;
    @SerializedName("receiver_messages")
    @Expose
    private String receiverMessages;
    @SerializedName("receiver_message_status")
    @Expose
    private String receiverMessageStatus;
    @SerializedName("receiver_messages_datetime")
    @Expose
    private String receiverMessagesDatetime;
    @SerializedName("receiver_thumb_image")
    @Expose
    private String receiverThumbImage;
    /**
     * Like senderDetails, this is filled only by parsing.
     */
    @SerializedName("receiver_details")
    @Expose
    private MessageDetails receiverDetails;
    /**
     * Holds the side of the message as text; callers compare it to "Sender" or "Receiver" rather
     * than to an enum.
     */
    @SerializedName("prev_message_type")
    @Expose
    private String prevMessageType;

    /**
     * transient keeps this flag out of Java serialization, and Gson skips transient fields by
     * default. It is therefore false after parsing or after a Serializable round trip, and only
     * setFromSocket turns it on.
     */
    private transient boolean fromSocket;

    public String getSenderMessages() {
        return senderMessages;
    }

    public void setSenderMessages(String senderMessages) {
        this.senderMessages = senderMessages;
    }

    public String getSenderMessageStatus() {
        return senderMessageStatus;
    }

    public void setSenderMessageStatus(String senderMessageStatus) {
        this.senderMessageStatus = senderMessageStatus;
    }

    public String getSenderMessagesDatetime() {
        return senderMessagesDatetime;
    }

    public void setSenderMessagesDatetime(String senderMessagesDatetime) {
        this.senderMessagesDatetime = senderMessagesDatetime;
    }

    public String getSenderThumbImage() {
        return senderThumbImage;
    }

    public void setSenderThumbImage(String senderThumbImage) {
        this.senderThumbImage = senderThumbImage;
    }

    public MessageDetails getSenderDetails() {
        return senderDetails;
    }

    public String getReceiverMessages() {
        return receiverMessages;
    }

    public void setReceiverMessages(String receiverMessages) {
        this.receiverMessages = receiverMessages;
    }

    public String getReceiverMessageStatus() {
        return receiverMessageStatus;
    }

    public void setReceiverMessageStatus(String receiverMessageStatus) {
        this.receiverMessageStatus = receiverMessageStatus;
    }

    public String getReceiverMessagesDatetime() {
        return receiverMessagesDatetime;
    }

    public void setReceiverMessagesDatetime(String receiverMessagesDatetime) {
        this.receiverMessagesDatetime = receiverMessagesDatetime;
    }

    public String getReceiverThumbImage() {
        return receiverThumbImage;
    }

    public void setReceiverThumbImage(String receiverThumbImage) {
        this.receiverThumbImage = receiverThumbImage;
    }

    public MessageDetails getReceiverDetails() {
        return receiverDetails;
    }

    public String getPrevMessageType() {
        return prevMessageType;
    }

    public void setPrevMessageType(String prevMessageType) {
        this.prevMessageType = prevMessageType;
    }

    public boolean isFromSocket() {
        return fromSocket;
    }

    /**
     * Must be called on each live message after it is built; otherwise the message reads as a
     * parsed one.
     */
    public void setFromSocket(boolean fromSocket) {
        this.fromSocket = fromSocket;
    }
}
