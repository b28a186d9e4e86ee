/*
 * Opens the AgentPriceBreakDown screen for a reservation, always carrying the nights, currency
 * symbol and location. When the commission settlement list has entries, the pay date and amounts
 * come from its first entry. Otherwise the pay date is empty, the reservation's whole commission
 * is the settled amount and the remaining amount is "0.00". The screen is started through
 * CommonUtils with left-slide animations.
 */
package app.tripdetail.actions

import android.content.Intent
import android.view.View
import app.prefs.CommonUtils
import com.jatra.users.R
import com.telvovel.trioangle.commontripdetail.CommonTripDetailsActivity
import com.telvovel.trioangle.commontripdetail.models.ReservationDetails
import com.telvovel.trioangle.travelling.AgentPriceBreakDown

class AgentPriceBreakdownClickListener(
    private val reservationDetails: ReservationDetails,
    private val activity: CommonTripDetailsActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val RESULT_LOAD_IMAGE: Int = CommonTripDetailsActivity.DEFAULT_FLAG
        val intent: Intent
        // A null or empty commissionSettlementList takes
        // the else branch.
        if((reservationDetails.commissionSettlementList?.size ?: 0) >= 1){
            intent = Intent(activity.applicationContext, AgentPriceBreakDown::class.java)

            // Prefixing an empty string makes totalNights a String extra, so 3 becomes "3".
            intent.putExtra("nightcounts", "" + reservationDetails.totalNights)
            intent.putExtra("currency_symbol", activity.currencySymbol)
            intent.putExtra("location", reservationDetails.roomLocation)
            // Only the first settlement entry is read, so a list of three settlements shows just
            // the first. A null field is put as a null extra.
            intent.putExtra("pay_date", reservationDetails.commissionSettlementList?.get(0)?.created_at)
            intent.putExtra("settleAmount", reservationDetails.commissionSettlementList?.get(0)?.settlement_amount)
            intent.putExtra("remainingAmount", reservationDetails.commissionSettlementList?.get(0)?.remaining_amount)

        } else {

            intent = Intent(activity.applicationContext, AgentPriceBreakDown::class.java)

            intent.putExtra("nightcounts", "" + reservationDetails.totalNights)
            intent.putExtra("currency_symbol", activity.currencySymbol)
            intent.putExtra("location", reservationDetails.roomLocation)
            intent.putExtra("pay_date", "")
            intent.putExtra("settleAmount", reservationDetails.reservationCommissionAmount)
            intent.putExtra("remainingAmount", "0.00")

        }


        CommonUtils.startActivityWithAnimation(activity, R.anim.trans_left_in, R.anim.trans_left_out, intent)
    }
}
