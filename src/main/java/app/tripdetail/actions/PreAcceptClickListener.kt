/*
 * Opens PreAcceptActivity for the reservation shown on the trip details screen, passing its
 * reservation id and trip status. It starts the screen with left-slide animations.
 */
package app.tripdetail.actions

import android.content.Intent
import android.view.View
import app.prefs.CommonUtils
import com.jatra.users.R
import com.telvovel.trioangle.commontripdetail.CommonTripDetailsActivity
import com.telvovel.trioangle.host.PreAcceptActivity

class PreAcceptClickListener(private val activity: CommonTripDetailsActivity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val RESULT_LOAD_IMAGE: Int = CommonTripDetailsActivity.DEFAULT_FLAG
        val preAccIntent = Intent(activity.applicationContext, PreAcceptActivity::class.java)
        preAccIntent.putExtra("reservationid", activity.reservationId)
        // The status is read from the activity, not from a ReservationDetails model as the cancel
        // listener does.
        preAccIntent.putExtra("tripstatus", activity.tripStatus)
        CommonUtils.startActivityWithAnimation(activity, R.anim.trans_left_in, R.anim.trans_left_out, preAccIntent)
    }
}
