/*
 * Switches the add-photo title to its shown variant, hides the other variant, and redraws the
 * image grid from the adapter's current data.
 */
package app.document.photo

import android.view.View

import com.telvovel.trioangle.document.DocumentPhotoFragment

class RefreshGalleryRunnable(private val fragment: DocumentPhotoFragment) : Runnable {

    override fun run() {
        fragment.addPhotoTitleShow.visibility = View.VISIBLE
        fragment.addPhotoTitleHide.visibility = View.GONE
        fragment.imageAdapter!!.notifyDataSetChanged()
    }
}
