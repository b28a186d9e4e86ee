/*
 * Handles the tap in the image-source dialog by comparing the chosen option's text with the
 * camera, gallery and cancel strings. Camera creates a target file on the activity, exposes it
 * through the app's FileProvider, grants access to the camera apps, and starts request 1. Gallery
 * opens a content chooser for images as request 3, and cancel dismisses the dialog. These request
 * codes must match the ones DocumentUpload.onActivityResult checks.
 */
package com.telvovel.trioangle;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.jatra.users.R;

import java.util.List;

public class ImageSourceClickListener implements DialogInterface.OnClickListener {
    public final DocumentUpload activity;
    public final CharSequence[] options;

    public ImageSourceClickListener(DocumentUpload activity, CharSequence[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Options are matched by their displayed text, so the array must hold exactly these
        // localized strings; an entry that matches none of them does nothing.
        if (options[which].equals(activity.getString(R.string.camera_))) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file is stored on the activity before launch because onActivityResult reads
            // cameraFile to find the photo.
            activity.cameraFile = activity.commonMethods.createImageFile(activity, "docu_");
            activity.cameraUri = FileProvider.getUriForFile(activity, "com.jatra.users.provider", activity.cameraFile);
            try {
                // Each app that can handle the capture intent gets read and write grants on the
                // Uri, because other apps cannot open a FileProvider Uri without a grant.
                List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    activity.grantUriPermission(packageName, activity.cameraUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                cameraIntent.putExtra("return-data", true);
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The output Uri is set outside the try, so the camera still gets its target if the
            // grant loop throws.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);
            activity.startActivityForResult(cameraIntent, 1);
        } else if (options[which].equals(activity.getString(R.string.gallery_))) {
            Intent pictureActionIntent = new Intent();
            pictureActionIntent.setType("image/*");
            pictureActionIntent.setAction(Intent.ACTION_GET_CONTENT);
            activity.startActivityForResult(
                    Intent.createChooser(pictureActionIntent,
                            "Complete action using"), 3);
        } else if (options[which].equals(activity.getString(R.string.cancel))) {
            dialog.dismiss();
        }
    }
}
