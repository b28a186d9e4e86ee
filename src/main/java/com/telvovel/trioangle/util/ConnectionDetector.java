/*
 * Holds the constructor's context and asks the system connectivity service whether the active
 * network is connected; isConnected, isNetworkConnected and isOnline only forward to
 * isConnectingToInternet.
 */
package com.telvovel.trioangle.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network; the screens ask it under several names.
 */
public class ConnectionDetector {

    public Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No default network gives null and so false, and a missing manager is treated the same.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public boolean isConnected() {
        return isConnectingToInternet();
    }

    public boolean isNetworkConnected() {
        return isConnectingToInternet();
    }

    public boolean isOnline() {
        return isConnectingToInternet();
    }
}
