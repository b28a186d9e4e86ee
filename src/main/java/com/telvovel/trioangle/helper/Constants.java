package com.telvovel.trioangle.helper;

import android.Manifest;

public class Constants {
    /**
     * Mutable and shared app-wide; null until something assigns it.
     */
    public static String currentToken;
    public static String notificationReservationIdKey = "notification_reservation_id";
    public static String defaultLanguage = "en";
    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION };
/**
 * Set by whoever requests locationPermissions; false until then.
 */
public static boolean locationGranted=false;

}
