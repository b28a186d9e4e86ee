/*
 * Shows the enable-permissions alert on the fragment, with its OK button wired to
 * PermissionDialogClickListener with kind 0, which opens this app's settings screen.
 */
package app.document.photo

import com.jatra.users.R
import com.telvovel.trioangle.document.DocumentPhotoFragment
import com.telvovel.trioangle.helper.CustomDialog

internal class OpenPickerRunnable(private val fragment: DocumentPhotoFragment) : Runnable {

    override fun run() {
        val message = fragment.getString(R.string.enable_permissions)
        // Skipping while visible stops a second alert from stacking over the first.
        if (!fragment.customDialog.isVisible) {
            fragment.customDialog = CustomDialog("Alert", message, fragment.getString(R.string.ok), PermissionDialogClickListener(0, fragment))
            fragment.customDialog.show(fragment.activity!!.supportFragmentManager, "")
        }
    }
}
