/*
 * Turns a long press on any grid item into delete mode: a 100 ms vibration, the adapter flag set
 * and the grid redrawn, and the delete button shown; the pressed position is ignored.
 */
package app.document.photo

import android.content.Context
import android.os.Vibrator
import android.view.View
import android.widget.AdapterView

import com.telvovel.trioangle.document.DocumentPhotoFragment

class ImageLongClickListener(private val fragment: DocumentPhotoFragment) : AdapterView.OnItemLongClickListener {

    override fun onItemLongClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long): Boolean {
        val vibe = fragment.activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibe.vibrate(100)
        // Switch the adapter into delete mode and show the delete button
        fragment.imageAdapter!!.deleteMode = true
        fragment.imageAdapter!!.notifyDataSetChanged()
        fragment.deletePhoto.visibility = View.VISIBLE
        // Returning false marks the press as not consumed.
        return false
    }
}
