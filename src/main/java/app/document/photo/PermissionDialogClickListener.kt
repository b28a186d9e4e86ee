/*
 * Handles the dialog's OK button by sending the user to a system settings screen chosen by
 * permissionKind: 0 opens this app's details page, and any other value opens location source
 * settings.
 */
package app.document.photo

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.telvovel.trioangle.document.DocumentPhotoFragment
import com.telvovel.trioangle.helper.CustomDialog

class PermissionDialogClickListener(private val permissionKind: Int, private val fragment: DocumentPhotoFragment) : CustomDialog.btnAllowClick {

    override fun onAllowClick() {
        if (permissionKind == 0) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A package URI built from this app's own package name selects its details page.
            val uri = Uri.fromParts("package", fragment.context!!.packageName, null)
            intent.data = uri
            fragment.startActivityForResult(intent, 300)
        } else {
            fragment.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 101)
        }
    }
}
