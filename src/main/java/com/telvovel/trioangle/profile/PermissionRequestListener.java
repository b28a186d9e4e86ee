/*
 * Dialog click handler that, whichever button was pressed, asks the system for storage read,
 * storage write and camera permissions on behalf of the Activity it was built with.
 */
package com.telvovel.trioangle.profile;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final Context context;

    public PermissionRequestListener(Context context) {
        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The context must be an Activity or this cast throws ClassCastException; the user's
        // answer reaches that Activity's onRequestPermissionsResult with request code 123.
        ActivityCompat.requestPermissions((Activity) context, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA}, 123);
    }
}
