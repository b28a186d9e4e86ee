/*
 * A click on the trip's price opens PriceBreakDown in guest mode. onClick copies the fare, fee,
 * discount, stay and payment values from TripsSubDetails into intent extras under the keys
 * PriceBreakDown reads. It then starts that screen with a left-slide animation carried in an
 * ActivityOptions bundle. The only shared state is the TripsSubDetails instance passed to the
 * constructor.
 */
package com.telvovel.trioangle.travelling;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jatra.users.R;

/* Opens the price breakdown of the trip. */
public class TripPriceBreakdownClickListener implements View.OnClickListener {
    /**
     * Reads activity fields at click time, so values reflect the most recent bindTripDetails call.
     */
    public final TripsSubDetails activity;

    @Override
    public void onClick(View v) {
        // The application context is enough to build the Intent, because the launch itself goes
        // through the activity below.
        Intent intent = new Intent(this.activity.getApplicationContext(), PriceBreakDown.class);
        // isHost 0 selects the guest view, and the title is the customer receipt string.
        intent.putExtra("isHost", 0);
        intent.putExtra("title", this.activity.getResources().getString(R.string.customerreceipt));
        // Each extra keeps the Java type of its source field, so PriceBreakDown must read it with
        // the matching getter. Changing a field's type means changing the reader too.
        intent.putExtra("nightfee", this.activity.perNightPrice);
        intent.putExtra("subtotal", this.activity.subtotal);
        intent.putExtra("servicefee", this.activity.serviceFee);
        intent.putExtra("securityfee", this.activity.securityDeposit);
        intent.putExtra("cleaningfee", this.activity.cleaningFee);
        intent.putExtra("additionalguestfee", this.activity.additionalGuestFee);
        // "totalfee" is the same server total shown on the screen, without a currency prefix.
        intent.putExtra("totalfee", this.activity.totalCost);
        intent.putExtra("nightcounts", this.activity.totalNights);
        intent.putExtra("guest_count", this.activity.guestCount);
        // Sends the raw symbol, which may still contain HTML entities, not currencySymbolPlain.
        intent.putExtra("currency_symbol", this.activity.currencySymbol);
        intent.putExtra("location", this.activity.roomLocation);
        intent.putExtra("coupon_amount", this.activity.couponAmount);
        intent.putExtra("travel_credit", this.activity.travelCredit);
        intent.putExtra("list_type", this.activity.listType);
        intent.putExtra("length_of_stay_type", this.activity.lengthOfStayType);
        intent.putExtra("length_of_stay_discount", this.activity.lengthOfStayDiscount);
        intent.putExtra("length_of_stay_discount_price", this.activity.lengthOfStayDiscountPrice);
        intent.putExtra("booked_period_type", this.activity.bookedPeriodType);
        intent.putExtra("booked_period_discount", this.activity.bookedPeriodDiscount);
        intent.putExtra("booked_period_discount_price", this.activity.bookedPeriodDiscountPrice);
        intent.putExtra("paymode", this.activity.payMode);
        // The payout price is the constant string "0", not a value taken from the trip.
        intent.putExtra("payout_price", "0");
        // The animation travels in the options bundle passed to startActivity, so no
        // overridePendingTransition call is needed afterwards.
        Bundle bundle = ActivityOptions.makeCustomAnimation(this.activity.getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle();
        this.activity.startActivity(intent, bundle);
    }

    /**
     * Keeps the screen whose fields onClick reads.
     */
    public TripPriceBreakdownClickListener(TripsSubDetails activity) {
        this.activity = activity;
    }
}
