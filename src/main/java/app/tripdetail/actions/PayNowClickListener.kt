/*
 * Builds the pay-now address for the current reservation from the base URL string resource, then
 * opens it in PaymentWebView with left-slide animations.
 */
package app.tripdetail.actions

import android.content.Intent
import android.view.View
import app.prefs.CommonUtils
import com.jatra.users.R
import com.telvovel.trioangle.commontripdetail.CommonTripDetailsActivity
import com.telvovel.trioangle.travelling.PaymentWebView

class PayNowClickListener(private val activity: CommonTripDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val RESULT_LOAD_IMAGE: Int = CommonTripDetailsActivity.DEFAULT_FLAG
        // The saved access token goes into the query as token. Null is passed as the default for a
        // missing token.
        val tokens = CommonUtils.getPreferenceString(activity.preferences, "access_token", null)
        // Any "1" in isMultiple picks the multiple-reservation path, so "1" gives
        // multiple_pay_now?reservation_id=. A null isMultiple counts as empty and picks the single
        // pay_now path.
        val pathReplacement = if (activity.isMultiple.orEmpty().contains("1")) {
            "multiple_pay_now?reservation_id="
        } else {
            "pay_now?reservation_id="
        }
        val URL = CommonUtils.appendThreeStrings(
            StringBuilder().append(pathReplacement),
            activity.reservationId,
            "&token=",
            tokens
        )

        var pay_now_url = activity.resources.getString(R.string.baseurl)
        pay_now_url = CommonUtils.concatStrings(pay_now_url, URL)
        // Every space is encoded as %20, so an id like "12 3" becomes "12%203". Other characters
        // are left as they are.
        pay_now_url = pay_now_url.replace(" ".toRegex(), "%20")
        val intent = Intent(activity.applicationContext, PaymentWebView::class.java)

        intent.putExtra("weburl", pay_now_url)
        CommonUtils.startActivityWithAnimation(activity, R.anim.trans_left_in, R.anim.trans_left_out, intent)
    }
}
