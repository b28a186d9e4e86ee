package com.telvovel.trioangle.model;

/**
 * Result of one API call as RequestCallback hands it to a screen: the raw body, the message to show,
 * whether the server reported success ("status_code" "1") and the request/connection details.
 * One instance is shared (singleton provider) and cleared before each use.
 */
public class JsonResponse {
    private String statusMsg = "";
    private String strResponse = "";
    private String method = "";
    private String url = "";
    private String errorMsg = "";
    private String requestData = "";
    private int requestCode;
    private int responseCode;
    private boolean success;
    private boolean online;

    public JsonResponse() {
    }

    /** Resets every value to its empty state. */
    public void clearAll() {
        statusMsg = "";
        strResponse = "";
        method = "";
        url = "";
        errorMsg = "";
        requestData = "";
        requestCode = 0;
        responseCode = 0;
        success = false;
        online = false;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public String getStrResponse() {
        return strResponse;
    }

    public void setStrResponse(String strResponse) {
        this.strResponse = strResponse;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getRequestData() {
        return requestData;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
