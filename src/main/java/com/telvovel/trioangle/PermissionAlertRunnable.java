/*
 * Shows a one-button permissions alert unless the activity's dialog is already visible; pressing
 * OK sends the user to settings with request code 300. The new dialog replaces
 * activity.customDialog, so later runs check this same dialog's visibility.
 */
package com.telvovel.trioangle;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.jatra.users.R;
import com.telvovel.trioangle.helper.CustomDialog;

public class PermissionAlertRunnable implements Runnable {
    public final DocumentUpload activity;

    public PermissionAlertRunnable(DocumentUpload activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String alertMsg = activity.getString(R.string.enable_permissions);
        if (!activity.customDialog.isVisible()) {
            activity.customDialog = new CustomDialog("Alert", alertMsg, activity.getString(R.string.ok), new CustomDialog.btnAllowClick() {
                @Override
                public void onAllowClick() {
                    // Opens this app's details page in the system settings
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getApplicationContext().getPackageName(), null));
                    activity.startActivityForResult(intent, 300);
                }
            });
            activity.customDialog.show(activity.getSupportFragmentManager(), "");
        }
    }
}
