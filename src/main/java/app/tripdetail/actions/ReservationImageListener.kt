/*
 * Opens the room details screen for a reservation's room, first saving the room's id as the
 * selected room in preferences and clearing any stored selected room price.
 */
package app.tripdetail.actions

import android.content.Intent
import android.view.View

import com.telvovel.trioangle.commontripdetail.CommonTripDetailsActivity
import com.telvovel.trioangle.commontripdetail.models.ReservationDetails
import com.telvovel.trioangle.travelling.Room_details

internal class ReservationImageListener(
    protected val activity: CommonTripDetailsActivity,
    private val reservationDetails: ReservationDetails
) : View.OnClickListener {

    override fun onClick(view: View) {
        val roomEditor = activity.preferences!!.getPreferences().edit()
        roomEditor.putString("selectedroomid", reservationDetails.roomId.toString())
        roomEditor.apply()
        val editor = activity.preferences!!.getPreferences().edit()
        // Putting null removes the key, so a price left from an earlier selection is not carried
        // over.
        editor.putString("selectedroomprice", null)
        editor.apply()
        activity.startActivity(Intent(activity.applicationContext, Room_details::class.java))
    }
}
