/*
 * Lets CommonTripDetailsActivity code name the views of its page directly, each property resolving
 * one view of its current content. A getter applies !! to the lookup, so reading it before
 * setContentView, or for an id the current layout lacks, throws a NullPointerException at that
 * read rather than returning null. No result is kept, so code that touches one view many times can
 * hold it in a local val. All properties are internal, visible only inside this module.
 */
package com.telvovel.trioangle.commontripdetail

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.jatra.users.R

// Views of activity_common_trip_details_page, found by id on each use (what the
// kotlinx.android.synthetic import used to provide; that Gradle plugin does not run here).

internal val CommonTripDetailsActivity.ivBackArrow: ImageView get() = findViewById<ImageView>(R.id.ivBackArrow)!!
/**
 * The type argument must match the widget class declared in the layout, so callers get ImageView
 * members without casting.
 */
internal val CommonTripDetailsActivity.ivReservationProfile: ImageView get() = findViewById<ImageView>(R.id.ivReservationProfile)!!
internal val CommonTripDetailsActivity.ivReservationImage: ImageView get() = findViewById<ImageView>(R.id.ivReservationImage)!!
/**
 * Cancel, action, timer and booked texts are separate reads; each repeats the view lookup.
 */
internal val CommonTripDetailsActivity.tvReservationCancel: TextView get() = findViewById<TextView>(R.id.tvReservationCancel)!!
internal val CommonTripDetailsActivity.tvTripAction: TextView get() = findViewById<TextView>(R.id.tvTripAction)!!
internal val CommonTripDetailsActivity.tvExpireTimer: TextView get() = findViewById<TextView>(R.id.tvExpireTimer)!!
internal val CommonTripDetailsActivity.tvAlreadyBooked: TextView get() = findViewById<TextView>(R.id.tvAlreadyBooked)!!
/**
 * Because of !!, a missing id fails at the first access here rather than later at setText.
 */
internal val CommonTripDetailsActivity.tvReservationUserName: TextView get() = findViewById<TextView>(R.id.tvReservationUserName)!!
internal val CommonTripDetailsActivity.tvUserMemberSince: TextView get() = findViewById<TextView>(R.id.tvUserMemberSince)!!
internal val CommonTripDetailsActivity.tvReservationStatus: TextView get() = findViewById<TextView>(R.id.tvReservationStatus)!!
/**
 * Check-in and check-out each have a date view and a separate time view, so a date and its time
 * are set through two properties.
 */
internal val CommonTripDetailsActivity.tvReservationCheckin: TextView get() = findViewById<TextView>(R.id.tvReservationCheckin)!!
internal val CommonTripDetailsActivity.tvReservationCheckinTime: TextView get() = findViewById<TextView>(R.id.tvReservationCheckinTime)!!
internal val CommonTripDetailsActivity.tvReservationCheckout: TextView get() = findViewById<TextView>(R.id.tvReservationCheckout)!!
internal val CommonTripDetailsActivity.tvReservationCheckoutTime: TextView get() = findViewById<TextView>(R.id.tvReservationCheckoutTime)!!
/**
 * Guest counts by age group, one TextView each, read independently.
 */
internal val CommonTripDetailsActivity.tvAdultCount: TextView get() = findViewById<TextView>(R.id.tvAdultCount)!!
internal val CommonTripDetailsActivity.tvChildCount: TextView get() = findViewById<TextView>(R.id.tvChildCount)!!
internal val CommonTripDetailsActivity.tvInfantCount: TextView get() = findViewById<TextView>(R.id.tvInfantCount)!!
internal val CommonTripDetailsActivity.tvReservationRoomType: TextView get() = findViewById<TextView>(R.id.tvReservationRoomType)!!
internal val CommonTripDetailsActivity.tvReservationRoomName: TextView get() = findViewById<TextView>(R.id.tvReservationRoomName)!!
/**
 * For every property in this file the name equals its R.id name, snake_case ones included, so a
 * renamed id needs the matching property renamed.
 */
internal val CommonTripDetailsActivity.tv_guest_name: TextView get() = findViewById<TextView>(R.id.tv_guest_name)!!
internal val CommonTripDetailsActivity.tv_guest_phone: TextView get() = findViewById<TextView>(R.id.tv_guest_phone)!!
internal val CommonTripDetailsActivity.tv_guest_email: TextView get() = findViewById<TextView>(R.id.tv_guest_email)!!
/**
 * Price texts for the agent and guest views are distinct ids, each resolved on its own.
 */
internal val CommonTripDetailsActivity.tvReservationPrice: TextView get() = findViewById<TextView>(R.id.tvReservationPrice)!!
internal val CommonTripDetailsActivity.tvReservationEarnedPriceAgent: TextView get() = findViewById<TextView>(R.id.tvReservationEarnedPriceAgent)!!
internal val CommonTripDetailsActivity.tvReservationPriceGuest: TextView get() = findViewById<TextView>(R.id.tvReservationPriceGuest)!!
internal val CommonTripDetailsActivity.tvReservationChat: TextView get() = findViewById<TextView>(R.id.tvReservationChat)!!
internal val CommonTripDetailsActivity.tvReservationChatGuest: TextView get() = findViewById<TextView>(R.id.tvReservationChatGuest)!!
/**
 * Typed as plain View: only View members such as visibility or click listeners are available
 * without a cast, and any widget class in the layout fits the type.
 */
internal val CommonTripDetailsActivity.cldRoot: View get() = findViewById<View>(R.id.cldRoot)!!
internal val CommonTripDetailsActivity.rltExpireTimer: View get() = findViewById<View>(R.id.rltExpireTimer)!!
internal val CommonTripDetailsActivity.layoutBottomCancel: View get() = findViewById<View>(R.id.layoutBottomCancel)!!
internal val CommonTripDetailsActivity.layoutBottom: View get() = findViewById<View>(R.id.layoutBottom)!!
internal val CommonTripDetailsActivity.rltGuestProfile: View get() = findViewById<View>(R.id.rltGuestProfile)!!
internal val CommonTripDetailsActivity.layout_price_calculation_agent: View get() = findViewById<View>(R.id.layout_price_calculation_agent)!!
internal val CommonTripDetailsActivity.layout_price_calculation_guest: View get() = findViewById<View>(R.id.layout_price_calculation_guest)!!
internal val CommonTripDetailsActivity.rltUserProfile: View get() = findViewById<View>(R.id.rltUserProfile)!!
internal val CommonTripDetailsActivity.layoutEarnedAgent: View get() = findViewById<View>(R.id.layoutEarnedAgent)!!
/**
 * Last lookup; like the others it searches the activity's view tree anew on each read.
 */
internal val CommonTripDetailsActivity.lltReservationPrice: View get() = findViewById<View>(R.id.lltReservationPrice)!!
