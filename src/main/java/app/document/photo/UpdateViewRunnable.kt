/*
 * Sets the add-photo label from a stored image count, read under a preference key chosen by the
 * page that opened the fragment.
 */
package app.document.photo

import com.jatra.users.R
import com.telvovel.trioangle.document.DocumentPhotoFragment

internal class UpdateViewRunnable(private val fragment: DocumentPhotoFragment) : Runnable {

    override fun run() {
        val initialValue: String
        // Only RoomDetailActivity reads the sub-room count; any other lastPage reads the listing
        // count.
        if (fragment.lastPage == "RoomDetailActivity") {
            initialValue = fragment.localPrefs!!.getPreferences()
                .getString("ListSubRoomImageCount", null)!!
        } else {
            initialValue = fragment.localPrefs!!.getPreferences()
                .getString("listroomimagecount", null)!!
        }

        // For example, "0" gives the add-photo text and "3" gives "3 " plus the photos string,
        // while negative counts leave the label unchanged.
        if (Integer.parseInt(initialValue) == 0) {
            fragment.addPhoto.text = fragment.resources.getString(R.string.add_photo)
        } else if (Integer.parseInt(initialValue) == 1) {
            fragment.addPhoto.text =
                initialValue + " " + fragment.resources.getString(R.string.photo)
        } else if (Integer.parseInt(initialValue) > 1) {
            fragment.addPhoto.text = initialValue + " " + fragment.resources.getString(R.string.photos)
        }
    }
}
