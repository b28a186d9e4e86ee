/*
 * Opens the price breakdown screen for a reservation, filling it with the same extras, key for
 * key, as GuestPriceListener. Role-specific fields are added only when userType matches Host or
 * Guest, ignoring case; the remaining extras come from the reservation details and the hosting
 * activity. Counts, ids, discounts and totals are converted to strings before they are put, so the
 * receiver must read those keys as strings. The screen opens with a custom slide-left animation.
 */
package app.tripdetail.actions

import android.app.ActivityOptions
import android.content.Intent
import android.view.View

import com.jatra.users.R
import com.telvovel.trioangle.commontripdetail.CommonTripDetailsActivity
import com.telvovel.trioangle.commontripdetail.models.ReservationDetails
import com.telvovel.trioangle.travelling.PriceBreakDown

internal class ReservationPriceListener(
    private val activity: CommonTripDetailsActivity,
    private val reservationDetails: ReservationDetails
) : View.OnClickListener {

    override fun onClick(view: View) {
        val intent = Intent(activity.applicationContext, PriceBreakDown::class.java)
        // A host gets the penalty amount and the host fee, the fee as a string; a guest skips
        // both.
        if (reservationDetails.userType.equals("Host", ignoreCase = true)) {
            intent.putExtra("penalty_amount", reservationDetails.hostPenaltyAmount)
            intent.putExtra("hostfee", reservationDetails.hostFee.toString())
        }
        // A guest gets the subtotal, coupon and travel credit, and a userType matching neither
        // word adds none of the role fields.
        if (reservationDetails.userType.equals("Guest", ignoreCase = true)) {
            intent.putExtra("subtotal", reservationDetails.subtotal.toString())
            intent.putExtra("coupon_amount", reservationDetails.couponAmount)
            intent.putExtra("travel_credit", reservationDetails.travelCredit)
        }
        // trip_details and the later total_cost key are always the constant "1", whatever the
        // reservation holds.
        intent.putExtra("trip_details", "1")
        intent.putExtra("containsubroom", activity.containsSubRoom)
        intent.putExtra("isHost", activity.isHost)
        intent.putExtra("title", activity.resources.getString(R.string.customerreceipt))
        intent.putExtra("nightfee", reservationDetails.perNightPrice)
        intent.putExtra("servicefee", reservationDetails.serviceFee)
        intent.putExtra("securityfee", reservationDetails.securityDeposit)
        intent.putExtra("cleaningfee", reservationDetails.cleaningFee)
        intent.putExtra("additionalguestfee", reservationDetails.additionalGuestFee)
        intent.putExtra("totalfee", reservationDetails.totalCost.toString())
        intent.putExtra("nightcounts", reservationDetails.totalNights.toString())
        intent.putExtra("guest_count", reservationDetails.guestCount.toString())
        intent.putExtra("currency_symbol", activity.currencySymbol)
        intent.putExtra("location", reservationDetails.roomLocation)
        intent.putExtra("list_type", reservationDetails.listType)
        intent.putExtra("length_of_stay_type", reservationDetails.lengthOfStayType)
        intent.putExtra("length_of_stay_discount", reservationDetails.lengthOfStayDiscount.toString())
        intent.putExtra("length_of_stay_discount_price", reservationDetails.lengthOfStayDiscountPrice.toString())
        intent.putExtra("booked_period_type", reservationDetails.bookedPeriodType)
        intent.putExtra("booked_period_discount", reservationDetails.bookedPeriodDiscount.toString())
        intent.putExtra("booked_period_discount_price", reservationDetails.bookedPeriodDiscountPrice.toString())
        // A null paymode becomes an empty string, so the receiver always finds this key.
        intent.putExtra("paymode", if (reservationDetails.paymode != null) reservationDetails.paymode else "")
        intent.putExtra("tax_price", reservationDetails.taxPrice)
        intent.putExtra("tax_list", reservationDetails.taxPriceList)
        // The reservation id, like the other numeric fields here, is converted to text before it
        // is put.
        intent.putExtra("reservation_id", reservationDetails.reservationId.toString())
        intent.putExtra("cash_paid", reservationDetails.cashPaid)
        intent.putExtra("pay_status", reservationDetails.tripStatus)
        intent.putExtra("total_cost", "1")
        intent.putExtra("is_special_offer", reservationDetails.isSpecialOffer.toString())
        intent.putExtra("is_special_price", reservationDetails.specialofferprice.toString())
        intent.putExtra("payout_price", activity.payoutPrice.toString())
        // The options bundle makes the breakdown screen slide in from the left while this one
        // slides out.
        activity.startActivity(intent, ActivityOptions.makeCustomAnimation(activity.applicationContext, R.anim.trans_left_in, R.anim.trans_left_out).toBundle())
    }
}
