/*
 * Opens the profile page for the user id given at construction, passed as otheruserid with isFrom
 * fixed at 0, and starts it without a custom transition animation.
 */
package app.tripdetail.actions

import android.content.Intent
import android.view.View

import com.telvovel.trioangle.commontripdetail.CommonTripDetailsActivity
import com.telvovel.trioangle.profile.ProfilePageActivity

internal class UserProfileListener(private val activity: CommonTripDetailsActivity,private val hostUserId:String) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(activity.applicationContext, ProfilePageActivity::class.java)
        intent.putExtra("otheruserid", hostUserId)
        intent.putExtra("isFrom", 0)
        activity.startActivity(intent)
    }
}
