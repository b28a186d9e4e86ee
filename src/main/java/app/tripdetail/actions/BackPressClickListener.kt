/*
 * Asks the trip details activity to handle a back press, as the system back key would.
 */
package app.tripdetail.actions

import android.view.View
import com.telvovel.trioangle.commontripdetail.CommonTripDetailsActivity

class BackPressClickListener(private val activity: CommonTripDetailsActivity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val RESULT_LOAD_IMAGE: Int = CommonTripDetailsActivity.DEFAULT_FLAG
        activity.onBackPressed()
    }
}
