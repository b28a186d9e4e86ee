/*
 * Wraps one inbox response. Gson fills its status fields, the page count, the unread total and the
 * data array, whose elements become InboxDataModel objects, and the accessors pass these values
 * through unchanged.
 */
package com.telvovel.trioangle.model.inbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InboxResult  implements Serializable {


    @SerializedName("status_code")
    @Expose
    private String statusCode;
    /**
     * The Java name differs from its success_message key, so search by key when tracing this
     * value.
     */
    @SerializedName("success_message")
    @Expose
    private String statusMessage;
    @SerializedName("total_page")
    @Expose
    private String total_page;
    @SerializedName("unread_message_count")
    @Expose
    private String unreadMessageCount;

    /**
     * The list is null when the key is absent. Its elements must stay Serializable for the wrapper
     * itself to serialize.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<InboxDataModel> data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public ArrayList<InboxDataModel> getData() {
        return data;
    }

    public String getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public String getTotal_page() {
        return total_page;
    }


    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setData(ArrayList<InboxDataModel> data) {
        this.data = data;
    }

    public void setUnreadMessageCount(String unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }
}
