package com.telvovel.trioangle.helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Run-time permission checks: which of the wanted permissions are not granted yet, and whether
 * the user has blocked one ("don't ask again").
 */
public class RunTimePermission {

    public boolean permissionDenied;

    public RunTimePermission() {
    }

    public ArrayList<String> getMissingPermissions(Activity activity, String[] permissions) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public ArrayList<String> checkHasPermission(Activity activity, String[] permissions) {
        return getMissingPermissions(activity, permissions);
    }

    /**
     * True once the user has denied one of the permissions and the system no longer shows its
     * request (a denial was recorded and no rationale is offered any more).
     */
    public boolean isPermissionBlocked(Activity activity, String[] permissions) {
        for (String permission : getMissingPermissions(activity, permissions)) {
            if (permissionDenied && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public boolean shouldShowRationale(Activity activity, String[] permissions) {
        return isPermissionBlocked(activity, permissions);
    }

    public ArrayList<String> getDeniedPermissions(String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        return denied;
    }

    public void setPermissionDenied(boolean permissionDenied) {
        this.permissionDenied = permissionDenied;
    }
}
