/*
 * Gson reads the upload reply into these three fields; the stored document comes back as a nested
 * object.
 */
package com.telvovel.trioangle.model.documentupload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of uploadDocuImage: status and the stored document.
 */
public class DocumentImageModel {
    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("success_message")
    @Expose
    private String successMessage;
    /**
     * Null when the reply has no "nid_document" key.
     */
    @SerializedName("nid_document")
    @Expose
    private NidDocument nidDocument;

    public String getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public NidDocument getNidDocument() {
        return nidDocument;
    }
}
