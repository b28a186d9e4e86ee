/*
 * Gson fills one length-of-stay option with a night count and its label, both as text, so callers
 * parse nights before doing arithmetic.
 */
package com.telvovel.trioangle.model.host;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One selectable length-of-stay period (number of nights and its label).
 */
public class HostLosOptionsModel implements Serializable {

    /**
     * Text such as "7"; Integer.parseInt throws NumberFormatException if the key was absent (null)
     * or not numeric.
     */
    @SerializedName("nights")
    @Expose
    private String nights;

    @SerializedName("text")
    @Expose
    private String text;

    public HostLosOptionsModel() {
    }

    public String getNights() {
        return nights;
    }

    public void setNights(String nights) {
        this.nights = nights;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Prints both fields under their JSON keys; null fields print as "null".
        return "HostLosOptionsModel{" + "nights=" + nights + ", " + "text=" + text + "}";
    }
}
