/*
 * Starts FirebaseChatActivity with the reservation id and the host id given at construction, with
 * left-slide animations. It uses the same extras as ChatFromNotificationClickListener.
 */
package app.tripdetail.actions

import android.content.Intent
import android.view.View
import app.prefs.CommonUtils
import com.jatra.users.R
import com.telvovel.trioangle.chat.FirebaseChatActivity
import com.telvovel.trioangle.commontripdetail.CommonTripDetailsActivity

class HostChatClickListener(
    private val activity: CommonTripDetailsActivity,
    private val hostUserId: String
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val RESULT_LOAD_IMAGE: Int = CommonTripDetailsActivity.DEFAULT_FLAG
        val intentChat = Intent(activity.applicationContext, FirebaseChatActivity::class.java)
        // Set to true here as well, so both chat listeners send identical extras.
        intentChat.putExtra("fromNotification", true)
        intentChat.putExtra("reservationid", activity.reservationId)
        intentChat.putExtra("hostid", hostUserId)
        CommonUtils.startActivityWithAnimation(activity, R.anim.trans_left_in, R.anim.trans_left_out, intentChat)
    }
}
