/*
 * Static values shared across the app: preference keys, the default language and the location
 * permission set. languageCode and selectedLanguage hold the same key string.
 */
package com.telvovel.trioangle.helper;

import android.Manifest;

public class Constants {
    public static String currentToken;
    public static String notificationReservationIdKey = "notification_reservation_id";
    public static String defaultLanguage = "en";
    /** The preference key that holds the app language ("treer" file). */
    public static String languageCode = "languageCode";
    public static String selectedLanguage = "languageCode";
    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION };
    /**
     * Refers to the same array as locationPermissions.
     */
    public static final String[] PERMISSIONS_LOCATION = Constants.locationPermissions;
/**
 * Starts false and is not final.
 */
public static boolean locationGranted=false;

}
