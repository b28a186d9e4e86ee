package com.telvovel.trioangle.model.documentupload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The national-ID image stored on the server for the user (id and image URL).
 */
public class NidDocument implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("original_image")
    @Expose
    private String originalImage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOriginalImage() {
        return originalImage;
    }

    public void setOriginalImage(String originalImage) {
        this.originalImage = originalImage;
    }
}
