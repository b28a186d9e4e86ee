/*
 * Opens the price breakdown screen for a reservation, putting every fee, discount, tax and payment
 * field from the reservation details, along with a few activity-level values, into string-keyed
 * extras. Role-specific fields are added only when userType equals Host or Guest, ignoring case,
 * and for any other value neither block runs. Many numeric fields are turned into strings before
 * they are put, so the receiving screen gets those keys as strings. The screen opens with a custom
 * slide-left transition.
 */
package app.tripdetail.actions

import android.app.ActivityOptions
import android.content.Intent
import android.view.View

import com.jatra.users.R
import com.telvovel.trioangle.commontripdetail.CommonTripDetailsActivity
import com.telvovel.trioangle.commontripdetail.models.ReservationDetails
import com.telvovel.trioangle.travelling.PriceBreakDown

internal class GuestPriceListener(
    private val activity: CommonTripDetailsActivity,
    private val reservationDetails: ReservationDetails
) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(activity.applicationContext, PriceBreakDown::class.java)
        // Only host receipts carry the penalty and the host fee; hostFee goes as a string, and the
        // penalty goes as whatever type the model holds.
        if (reservationDetails.userType.equals("Host", ignoreCase = true)) {
            intent.putExtra("penalty_amount", reservationDetails.hostPenaltyAmount)
            intent.putExtra("hostfee", reservationDetails.hostFee.toString())
        }
        // Only guest receipts carry the subtotal, coupon and travel credit; the two checks never
        // both pass, because one string can't equal both words.
        if (reservationDetails.userType.equals("Guest", ignoreCase = true)) {
            intent.putExtra("subtotal", reservationDetails.subtotal.toString())
            intent.putExtra("coupon_amount", reservationDetails.couponAmount)
            intent.putExtra("travel_credit", reservationDetails.travelCredit)
        }
        // trip_details here and total_cost further down are always the constant string "1", not
        // values read from the reservation.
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
        // A null paymode is sent as an empty string, so the key is always present.
        intent.putExtra("paymode", if (reservationDetails.paymode != null) reservationDetails.paymode else "")
        intent.putExtra("tax_price", reservationDetails.taxPrice)
        intent.putExtra("tax_list", reservationDetails.taxPriceList)
        intent.putExtra("reservation_id", reservationDetails.reservationId.toString())
        intent.putExtra("cash_paid", reservationDetails.cashPaid)
        intent.putExtra("pay_status", reservationDetails.tripStatus)
        intent.putExtra("total_cost", "1")
        intent.putExtra("is_special_offer", reservationDetails.isSpecialOffer.toString())
        intent.putExtra("is_special_price", reservationDetails.specialofferprice.toString())
        intent.putExtra("payout_price", activity.payoutPrice.toString())
        // The options bundle applies the slide-left enter and exit animations to this transition.
        activity.startActivity(
            intent,
            ActivityOptions.makeCustomAnimation(
                activity.applicationContext,
                R.anim.trans_left_in,
                R.anim.trans_left_out
            ).toBundle()
        )
    }
}
