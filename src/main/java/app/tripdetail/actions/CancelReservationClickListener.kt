/*
 * Opens CancelReservationActivity for the current reservation, passing the activity's reservation
 * id, inbox flag and multiple flag. It starts the screen through CommonUtils with left-slide
 * animations.
 */
package app.tripdetail.actions

import android.content.Intent
import android.view.View
import app.prefs.CommonUtils
import com.jatra.users.R
import com.telvovel.trioangle.commontripdetail.CommonTripDetailsActivity
import com.telvovel.trioangle.commontripdetail.models.ReservationDetails
import com.telvovel.trioangle.travelling.CancelReservationActivity

class CancelReservationClickListener(
    private val activity: CommonTripDetailsActivity,
    private val reservationDetails: ReservationDetails
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val RESULT_LOAD_IMAGE: Int = CommonTripDetailsActivity.DEFAULT_FLAG
        val intent = Intent(activity.applicationContext, CancelReservationActivity::class.java)
        intent.putExtra("reservationid", activity.reservationId)
        intent.putExtra("isFromInbox", activity.isFromInbox)
        intent.putExtra("is_multiple", activity.isMultiple)
        intent.putExtra(
            "tripstatus",
            if (activity.setTripType) {
                // When setTripType is set, the trip status comes from the stored "currenttriptype"
                // preference instead of the reservation's own tripStatus. Null is passed as the
                // default for a missing preference.
                CommonUtils.getPreferenceString(activity.preferences, "currenttriptype", null)
            } else reservationDetails.tripStatus
        )


        CommonUtils.startActivityWithAnimation(activity, R.anim.trans_left_in, R.anim.trans_left_out, intent)
    }
}
