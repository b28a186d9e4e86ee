/*
 * Shows the details of one reservation, from the host's or the guest's side. In onCreate the
 * activity shows a locally cached JSON copy if one exists, and then asks the server for a fresh
 * one. onSuccess passes the server reply to bindReservationDetails, which parses it, caches it and
 * fills the screen. bindReservationDetails also chooses which bottom bar and action button to show
 * from the user type, trip status, trip type and pay mode. For a pending host request it runs a
 * countdown timer, and it attaches the click listeners that handle chat, cancel, price and profile
 * actions. The timer is cancelled before each new bind, on back press and on destroy, so at most
 * one timer updates the screen.
 */
package com.telvovel.trioangle.commontripdetail

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.google.gson.Gson
import com.jatra.users.R
import com.telvovel.trioangle.BaseActivity
import com.telvovel.trioangle.commontripdetail.models.ReservationModel
import com.telvovel.trioangle.controller.AppController
import com.telvovel.trioangle.controller.Dialog_loading
import com.telvovel.trioangle.controller.LocalSharedPreferences
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent
import com.telvovel.trioangle.interfaces.ApiService
import com.telvovel.trioangle.interfaces.ServiceListener
import com.telvovel.trioangle.model.JsonResponse
import com.telvovel.trioangle.util.CommonMethods
import com.telvovel.trioangle.util.RequestCallback
import com.telvovel.trioangle.util.SqLiteDb

import app.tripdetail.actions.AgentPriceBreakdownClickListener
import app.tripdetail.actions.BackPressClickListener
import app.tripdetail.actions.CancelReservationClickListener
import app.tripdetail.actions.ChatFromNotificationClickListener
import app.tripdetail.actions.GuestPriceListener
import app.tripdetail.actions.HostChatClickListener
import app.tripdetail.actions.PayNowClickListener
import app.tripdetail.actions.PreAcceptClickListener
import app.tripdetail.actions.PreAcceptWithInboxClickListener
import app.tripdetail.actions.ReservationImageListener
import app.tripdetail.actions.ReservationPriceListener
import app.tripdetail.actions.UserProfileListener

import java.util.concurrent.TimeUnit


/**
 * Implements ServiceListener so that RequestCallback(this) in loadTripDetails hands each API reply
 * back to onSuccess or onFailure.
 */
class CommonTripDetailsActivity : BaseActivity(), ServiceListener {

    lateinit var commonMethods: CommonMethods
    lateinit var apiService: ApiService
    lateinit var dbHelper: SqLiteDb
    lateinit var gson: Gson

    /**
     * Comes from the "reservationid" intent extra. When it is null, onCreate neither reads the
     * cache nor loads anything.
     */
    var reservationId: String? = null
    /**
     * Comes from the "isHost" extra, which defaults to 0. Only the value 1 makes userType "Host".
     */
    var isHost: Int? = null
    /**
     * Read from the "isfromInbox" extra in onCreate and readable by other classes through this
     * public property.
     */
    var isFromInbox = false
    lateinit var mPref: LocalSharedPreferences
    /**
     * Holds the model parsed by the most recent bind and is replaced each time new JSON is bound.
     */
    private var reservationModel: ReservationModel? = null
    /**
     * Holds the server's is_multiple value as text and is the source of containsSubRoom.
     */
    var isMultiple: String? = null
    /**
     * Starts as the server's raw status, but the host branch and the timer's onFinish overwrite it
     * with localized strings.
     */
    var tripStatus: String? = null
    private var tripsType: String? = null
    var currencySymbol: String? = null
    /**
     * The reservationDetails part of the model, serialized again to JSON and mirrored into shared
     * preferences on each bind.
     */
    private var reservationDetailsJson = ""
    private var adultCount = ""
    private var childCount = ""
    private var infantCount = ""
    lateinit var dialog_loading: Dialog_loading
    private var guestCount = ""
    /**
     * "Host" or "Guest", taken from the intent rather than from the server. It forms part of the
     * cache key, so the two sides of one reservation are cached separately.
     */
    private var userType = ""
    var setTripType = false
    /**
     * A string template over a possibly null extra, so an absent "payout_price" becomes the text
     * "null" rather than null.
     */
    var payoutPrice = ""
    // Read by the action listeners: the preferences, and "1" when the reservation holds sub-rooms.
    val preferences: LocalSharedPreferences get() = mPref
    /**
     * A null isMultiple becomes "" through orEmpty and yields "0". Any text containing the
     * character 1, such as "1" or "10", yields "1".
     */
    val containsSubRoom: String get() = if (isMultiple.orEmpty().contains("1")) "1" else "0"
    /**
     * At most one timer is kept here. bindReservationDetails cancels the old one before it may
     * start a new one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only when a cached copy is bound in onCreate, so that the bind ends by asking the server
     * for fresh data. It is cleared before that call, so later binds do not refresh again.
     */
    private var pendingRefresh = false

    /**
     * onCreate
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_trip_details_page)
        // The injected helpers must be assigned before anything below uses the cache, the parser
        // or the API.
        val appComponent = AppController.getAppComponent()
        commonMethods = appComponent.commonMethods()
        apiService = appComponent.apiService()
        gson = appComponent.gson()
        dbHelper = appComponent.sqLiteDb()

        // The content stays hidden until bindReservationDetails has filled it, so a half-empty
        // screen is never shown.
        cldRoot.visibility = View.GONE
        mPref = LocalSharedPreferences(this)
        dialog_loading = Dialog_loading(this)
        // The loading dialog cannot be dismissed by the user. Only onSuccess and onFailure close
        // it.
        dialog_loading.setCancelable(false)
        dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        reservationId = intent.getStringExtra("reservationid")
        isFromInbox = intent.getBooleanExtra("isfromInbox", false)
        setTripType = intent.getBooleanExtra("setTripType", false)
        isHost = intent.getIntExtra("isHost", 0)
        payoutPrice = "${intent.getStringExtra("payout_price")}"
        userType = if (isHost != null && isHost == 1) "Host" else "Guest"

        commonMethods.setupBackArrow(ivBackArrow, this)
        if (reservationId != null) {
            // Show the cached copy first, then refresh it from the server
            val lstResult = dbHelper.loadData("tripDetails" + userType + reservationId)
            // moveToFirst is false when nothing is cached under this key, and then the screen
            // waits for the server instead.
            if (lstResult.moveToFirst()) {
                // Must be set before the bind, because bindReservationDetails checks the flag at
                // its end to start the server refresh.
                pendingRefresh = true
                // If the cached JSON fails to parse, the exception is swallowed here. The content
                // stays hidden, and pendingRefresh stays set until a later bind completes.
                try {
                    bindReservationDetails(lstResult.getString(0), false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if (!dialog_loading.isShowing) dialog_loading.show()
                loadTripDetails()
            }
            // The cursor is closed on both the cached path and the empty path.
            lstResult.close()
        }

        ivBackArrow.setOnClickListener(BackPressClickListener(this))
        // This pre-accept listener lasts only until the first bind, which replaces it with
        // CancelReservationClickListener.
        tvReservationCancel.setOnClickListener(PreAcceptClickListener(this))
    }

    /**
     * Requests the reservation with the stored access token, or null if there is none. It is
     * called from onCreate when nothing is cached, at the end of a cached bind, and on every
     * onResume.
     */
    fun loadTripDetails() {
        if (!dialog_loading.isShowing) dialog_loading.show()
        apiService.instantTripsDetails(mPref.preferences.getString("access_token", null), reservationId).enqueue(RequestCallback(this))
    }

    /**
     * Parses the JSON into ReservationModel and refreshes every view from it. cacheData is true
     * only when called from onSuccess, so only server replies overwrite the cache.
     */
    fun bindReservationDetails(jsonResponse: String?, cacheData: Boolean) {
        // Cancelling first keeps an earlier timer from writing to tvExpireTimer alongside the one
        // this bind may start.
        countDownTimer?.cancel()
        reservationModel = gson.fromJson(jsonResponse, ReservationModel::class.java)
        // Throws if the reply has no reservationDetails. On the cached path in onCreate the try
        // block catches this.
        val reservationDetails = reservationModel!!.reservationDetails!!
        val data = reservationDetails.data
        if (cacheData) {
            // Uses the same key that onCreate reads, so the next launch shows this reply at once.
            dbHelper.saveData("tripDetails" + userType + reservationId, jsonResponse)
        }
        reservationDetails.let {
            reservationDetailsJson = gson.toJson(reservationModel!!.reservationDetails!!)
            val editor = mPref.preferences.edit()
            // Rewritten on every bind, so the preference always holds the latest details shown on
            // screen.
            editor.putString("TOTALPRICEDATA", reservationDetailsJson)
            editor.apply()
            isMultiple = reservationDetails.is_multiple.toString()
            tripStatus = reservationDetails.tripStatus
            tripsType = reservationDetails.tripsType
            // The symbol arrives HTML-encoded. Html.fromHtml turns any entity into its character,
            // and from API level N it uses the legacy mode flag.
            currencySymbol = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                reservationDetails.currencySymbol,
                Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(reservationDetails.currencySymbol)).toString()

            // The side is decided by the server's userType, while the cache key uses the userType
            // derived from the intent.
            if ("Host".equals(reservationDetails.userType, ignoreCase = true)) {

                tvTripAction.text = resources.getString(R.string.preaccept)
                tvTripAction.setBackgroundColor(ContextCompat.getColor(this, R.color.hostButton))

                // Only a pending request shows the pre-accept action, the decline text and the
                // expiry countdown.
                if ("Pending".equals(tripStatus, ignoreCase = true)) {
                    rltExpireTimer.visibility = View.VISIBLE
                    tvTripAction.visibility = View.VISIBLE
                    layoutBottomCancel.visibility = View.VISIBLE
                    layoutBottom.visibility = View.GONE
                    tvReservationCancel.text = resources.getString(R.string.decline_c)
                    val expireTimer = reservationDetails.expireTimer
                    // expireTimer must hold three numeric parts separated by colons. Otherwise the
                    // index or toLong throws. For example, "01:30:00" gives 3600000 + 1800000 + 0
                    // = 5400000 ms.
                    val hms = expireTimer!!.split(":").toTypedArray()
                    var secondsValue = TimeUnit.HOURS.toMillis(hms[0].toLong()) + TimeUnit.MINUTES.toMillis(
                        hms[1].toLong()
                    ) + TimeUnit.SECONDS.toMillis(hms[2].toLong())
                    val requestLoadTime = mPref.preferences.getLong("reservationloadtime", 0)
                    val currentTime = System.currentTimeMillis()
                    // Time already elapsed since the stored load time is subtracted. Loading
                    // 600000 ms after it turns 5400000 into 4800000. A result of zero or less
                    // makes CountDownTimer call onFinish at once.
                    if (requestLoadTime > 0) {
                        secondsValue -= currentTime - requestLoadTime
                    }
                    countDownTimer = object : CountDownTimer(secondsValue, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // The total is split into hours, leftover minutes and leftover
                            // seconds. For example, 5399000 ms is 5399 s, which gives 1 h, 89 − 60
                            // = 29 min and 5399 − 5340 = 59 s, shown as "01:29:59".
                            val hms = String.format(
                                "%02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                                ),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                )
                            )
                            println(hms)
                            tvExpireTimer.text = resources.getString(R.string.expires) + hms
                        }

                        // When the countdown ends, the status becomes the localized expired text,
                        // and both the action button and the cancel bar are hidden.
                        override fun onFinish() {
                            tripStatus = getString(R.string.expire)
                            tvExpireTimer.text = resources.getString(R.string.expired)
                            tvTripAction.visibility = View.GONE
                            layoutBottomCancel.visibility = View.GONE
                            layoutBottom.visibility = View.VISIBLE
                        }
                    }.start()
                } else {
                    // An accepted request, or one listed under "Upcoming Trips", is relabeled with
                    // the localized accepted text and offers only cancelling.
                    if ("Accepted".equals(
                            tripStatus,
                            ignoreCase = true
                        ) || "Upcoming Trips".equals(tripStatus, ignoreCase = true)
                    ) {
                        tripStatus = getString(R.string.accepted)
                        rltExpireTimer.visibility = View.GONE
                        tvTripAction.visibility = View.GONE
                        layoutBottomCancel.visibility = View.VISIBLE
                        layoutBottom.visibility = View.GONE
                        tvReservationCancel.text = resources.getString(R.string.cancel)
                    } else {
                        // A pre-accepted trip keeps its raw status and only offers cancelling.
                        if ("Pre-Accepted".equals(tripStatus, ignoreCase = true)) {
                            layoutBottomCancel.visibility = View.VISIBLE
                            layoutBottom.visibility = View.GONE
                            tvReservationCancel.text = resources.getString(R.string.cancel)
                            rltExpireTimer.visibility = View.GONE
                            tvTripAction.visibility = View.GONE
                        } else {
                            // Every other host status, including ones not listed here, is
                            // relabeled as declined and gets the plain bottom bar.
                            tripStatus = getString(R.string.declined)
                            rltExpireTimer.visibility = View.GONE
                            tvTripAction.visibility = View.GONE
                            layoutBottomCancel.visibility = View.GONE
                            layoutBottom.visibility = View.VISIBLE
                        }
                    }
                }
                // Past trips get the plain bottom bar whatever their status, because this check
                // runs after the status checks above.
                if ("previous_trips".equals(tripsType, ignoreCase = true) || "previous trips".equals(
                        tripsType,
                        ignoreCase = true
                    )
                ) {
                    layoutBottomCancel.visibility = View.GONE
                    layoutBottom.visibility = View.VISIBLE
                }

                // On the host side the counterpart shown is the guest. guestDetails must be
                // present, or this throws.
                tvReservationUserName.text = reservationDetails.guestDetails!!.userName
                tvUserMemberSince.text = resources.getString(R.string.membersince) + reservationDetails.guestDetails.sinceFrom
                // The application context ties the image load to the app's lifetime rather than to
                // this activity. The bitmap is cropped into a circle before it is set.
                val requestBuilder = Glide.with(applicationContext)
                    .asBitmap()
                    .load(reservationDetails.guestDetails.userThumbImage)
                requestBuilder.into(
                    object : BitmapImageViewTarget(ivReservationProfile) {
                        override fun setResource(resource: Bitmap?) {
                            val circularBitmapDrawable: RoundedBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(resources, resource)
                            circularBitmapDrawable.setCircular(true)
                            (ivReservationProfile as ImageView).setImageDrawable(
                                circularBitmapDrawable
                            )
                        }
                    }
                )
                tvTripAction.setOnClickListener(PreAcceptWithInboxClickListener(this))
            } else {
                // Guest side: the action button becomes a booking button, and the expiry timer is
                // never shown.
                tvTripAction.text = resources.getString(R.string.booknow)
                reservationDetails.reservationId!!.toInt()
                tvTripAction.setBackgroundColor(ContextCompat.getColor(this, R.color.red_text))
                rltExpireTimer.visibility = View.GONE

                // A local copy of tripsType that must be non-null. It hides the field of the same
                // name for the rest of this branch.
                val tripsType = reservationDetails.tripsType!!
                // Both spellings of pending are accepted. They show the cancel-request text on the
                // cancel bar.
                if ("Pending Trips".equals(
                        tripsType,
                        ignoreCase = true
                    ) || "Pending_Trips".equals(tripsType, ignoreCase = true)
                ) {
                    layoutBottomCancel.visibility = View.VISIBLE
                    layoutBottom.visibility = View.GONE
                    val tvReservationCancel = tvReservationCancel
                    tvReservationCancel.setText(resources.getString(R.string.cancelrequest))
                } else if ("Current Trips".equals(
                        tripsType,
                        ignoreCase = true
                    ) || "Upcoming Trips".equals(
                        tripsType,
                        ignoreCase = true
                    ) || "Current_Trips".equals(
                        tripsType,
                        ignoreCase = true
                    ) || "Upcoming_Trips".equals(tripsType, ignoreCase = true)
                ) {
                    // For current or upcoming trips, the cancel bar is hidden only when the status
                    // is cancelled, declined or expired, compared ignoring case.
                    if ("Cancelled".equals(tripStatus, ignoreCase = true)
                        || "Declined".equals(tripStatus, ignoreCase = true)
                        || "Expired".equals(
                            tripStatus,
                            ignoreCase = true
                        )
                    ) {
                        layoutBottomCancel.visibility = View.GONE
                        layoutBottom.visibility = View.VISIBLE
                    } else {
                        layoutBottomCancel.visibility = View.VISIBLE
                        layoutBottom.visibility = View.GONE
                        tvReservationCancel.text = resources.getString(R.string.cancel)
                    }
                } else {
                    layoutBottomCancel.visibility = View.GONE
                    layoutBottom.visibility = View.VISIBLE
                }
                // An exact, case-sensitive comparison: only "Available" shows the booking button,
                // and only "Already Booked" shows its label.
                if (reservationDetails.bookingStatus == "Available") {
                    tvTripAction.visibility = View.VISIBLE
                } else {
                    tvTripAction.visibility = View.GONE
                }
                if (reservationDetails.bookingStatus == "Already Booked") {
                    tvAlreadyBooked.visibility = View.VISIBLE
                } else {
                    tvAlreadyBooked.visibility = View.GONE
                }
                // On the guest side the counterpart shown is the host, whose details must be
                // present.
                tvReservationUserName.text = reservationDetails.hostDetails!!.userName
                tvUserMemberSince.text = resources.getString(R.string.membersince) + reservationDetails.hostDetails.sinceFrom
                val requestBuilder = Glide.with(applicationContext)
                    .asBitmap()
                    .load(reservationDetails.hostDetails.userThumbImage)
                requestBuilder.into(object : BitmapImageViewTarget(ivReservationProfile) {
                        override fun setResource(resource: Bitmap?) {
                            val circularBitmapDrawable : RoundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, resource)
                            circularBitmapDrawable.setCircular(true)
                            (ivReservationProfile as ImageView).setImageDrawable(circularBitmapDrawable)
                        }
                    }
                )
                this.tvTripAction.setOnClickListener(PayNowClickListener(this))
            }

            // Every path in this block sets both bottom bars, so this block alone decides their
            // final visibility for either side. The earlier checks only set texts, the timer and
            // the other views.
            if (reservationDetails.paymode != null) {
                // The cancel bar is shown when cancelling is enabled or the pay mode is anything
                // other than "Pay at property", unless the raw status is "Cancelled". For example,
                // pay at property with cancelling disabled gives the plain bar.
                if (reservationDetails.isCancelEnable
                    || !"Pay at property".equals(reservationDetails.paymode, ignoreCase = true)
                ) {
                    // This reads the server's tripStatus, not the field, which the host branch may
                    // have relabeled. It throws if tripStatus is null.
                    if ("Cancelled".equals(reservationDetails.tripStatus!!, ignoreCase = true)) {
                        layoutBottomCancel.visibility = View.GONE
                        layoutBottom.visibility = View.VISIBLE
                    } else {
                        layoutBottomCancel.visibility = View.VISIBLE
                        layoutBottom.visibility = View.GONE
                    }
                } else {
                    layoutBottomCancel.visibility = View.GONE
                    layoutBottom.visibility = View.VISIBLE
                }
            } else if (reservationDetails.isCancelEnable) {
                layoutBottomCancel.visibility = View.VISIBLE
                layoutBottom.visibility = View.GONE
            } else {
                if ("Cancelled".equals(reservationDetails.tripStatus!!, ignoreCase = true)) {
                    layoutBottomCancel.visibility = View.GONE
                    layoutBottom.visibility = View.VISIBLE
                } else {
                    layoutBottomCancel.visibility = View.VISIBLE
                    layoutBottom.visibility = View.GONE
                }
            }

            // The label uses the server's localized status text, not the tripStatus field.
            tvReservationStatus.text = reservationDetails.tripStatusLang
            tvReservationCheckin.text = reservationDetails.checkIn
            tvReservationCheckinTime.text = reservationDetails.startTime
            tvReservationCheckout.text = reservationDetails.checkOut
            tvReservationCheckoutTime.text = reservationDetails.endTime
            // The three counts must be non-null, or these lines throw.
            tvAdultCount.text = reservationDetails.adultCount!!.toString()
            tvChildCount.text = reservationDetails.childCount!!.toString()
            tvInfantCount.text = reservationDetails.infantCount!!.toString()
            tvReservationRoomType.text = reservationDetails.roomType
            tvReservationRoomName.text = reservationDetails.roomName + " in " + reservationDetails.roomLocation
            val dotText = resources.getString(R.string.dot)
            guestCount = "${ reservationDetails.guestCount }"
            // Each summary starts from the previous one, so the texts build up cumulatively. The
            // plural resource is chosen only when a count is above 1, so 0 and 1 use the singular
            // string. For example, counts 3, 2, 1, 0 read 3 guests, 2 adults, 1 child, 0 infant,
            // each followed by the dot separator.
            val guestCountText = StringBuilder().append(guestCount).append(' ').append(
                resources.getString(if (reservationDetails.guestCount!! > 1) R.string.guests else R.string.s_guest)
            ).append(' ').append(dotText).append(' ').toString()
            adultCount = reservationDetails.adultCount.toString()
            val adultCountText = StringBuilder(guestCountText).append(adultCount).append(' ').append(
                resources.getString(if (reservationDetails.adultCount > 1) R.string.adults1 else R.string.adults)
            ).append(' ').append(dotText).append(' ').toString()
            childCount = reservationDetails.childCount.toString()
            val childCountText = StringBuilder(adultCountText).append(childCount).append(' ').append(
                resources.getString(if (reservationDetails.childCount > 1) R.string.childs1 else R.string.childs)
            ).append(' ').append(dotText).append(' ').toString()
            infantCount = reservationDetails.infantCount.toString()
            val infantCountText = StringBuilder(childCountText).append(infantCount).append(' ').append(
                resources.getString(if (reservationDetails.infantCount > 1) R.string.infants2 else R.string.infants1)
            ).append(' ').append(dotText).append(' ').toString()
            StringBuilder(infantCountText).apply {
                // Nights are added unless the listing type is "Experiences", and a null listType
                // counts as not an experience. totalNights must then be non-null.
                if (reservationDetails.listType == null || !"Experiences".equals(
                        reservationDetails.listType,
                        ignoreCase = true
                    )
                ) {
                    append(reservationDetails.totalNights!!)
                    append(' ')
                    append(
                        resources.getString(
                            if (reservationDetails.totalNights > 1) R.string.nightss else R.string.night
                        )
                    )
                    append(' ')
                    append(dotText)
                    append(' ')
                }
            }
            val guestDetails = reservationDetails.guestDetailsList
            // Only the first entry of the guest list is shown. An empty or null list leaves the
            // guest card as it was.
            if (guestDetails != null && guestDetails.size >= 1) {
                rltGuestProfile.visibility = View.VISIBLE
                tv_guest_name.text = reservationDetails.guestDetailsList?.get(0)?.getName()
                tv_guest_phone.text = reservationDetails.guestDetailsList?.get(0)?.getPhone_number()
                tv_guest_email.text = reservationDetails.guestDetailsList?.get(0)?.getEmail()
            }
            when {
                // A non-empty commission percentage switches to the agent layout, which shows the
                // total and the commission amount. Otherwise the guest price layout shows only the
                // total.
                !reservationDetails.reservationCommissionPercentage.isNullOrEmpty() -> {
                    layout_price_calculation_agent.visibility = View.VISIBLE
                    tvReservationPrice.text = currencySymbol + reservationDetails.totalCost
                    tvReservationEarnedPriceAgent.text =
                        currencySymbol + reservationDetails.reservationCommissionAmount
                }
                else -> {
                    layout_price_calculation_guest.visibility = View.VISIBLE
                    tvReservationPriceGuest.text = currencySymbol + reservationDetails.totalCost
                    reservationDetails.totalCost
                }
            }
            val from = Glide.with(applicationContext).load(reservationDetails.roomImage)
            from.into(object : DrawableImageViewTarget(ivReservationImage) {})
            // Check-in and check-out times are shown only for listings of type "Experiences".
            val isExperiences = "Experiences".equals(reservationDetails.listType, ignoreCase = true)
            tvReservationCheckinTime.run { visibility = if (isExperiences) View.VISIBLE else View.GONE }
            tvReservationCheckoutTime.run { visibility = if (isExperiences) View.VISIBLE else View.GONE }

            // Picks the counterpart user the same way as above: the guest for a host, the host for
            // a guest. A null user ID becomes the text "null" in idSubStr.
            val userDetails = (if (("Host".equals(
                    reservationDetails.userType,
                    ignoreCase = true
                ))
            ) reservationDetails.guestDetails else reservationDetails.hostDetails)!!
            val idSubStr = "${userDetails.userId}"

            // Listeners are attached again on every bind, so each refresh replaces the previous
            // ones and hands the current reservationDetails to the price and image listeners.
            tvReservationChat.setOnClickListener(HostChatClickListener(this, idSubStr))
            tvReservationChatGuest.setOnClickListener(ChatFromNotificationClickListener(this, idSubStr))
            tvReservationCancel.setOnClickListener(CancelReservationClickListener(this, reservationDetails))
            rltUserProfile.setOnClickListener(UserProfileListener(this, idSubStr))
            layoutEarnedAgent.setOnClickListener(
                AgentPriceBreakdownClickListener( reservationDetails, this)
            )
            lltReservationPrice.setOnClickListener(ReservationPriceListener(this, reservationDetails))
            layout_price_calculation_guest.setOnClickListener(GuestPriceListener(this, reservationDetails))
            ivReservationImage.setOnClickListener(ReservationImageListener(this, reservationDetails))
        }
        // The content first becomes visible here, after a bind has finished without throwing.
        cldRoot.visibility = View.VISIBLE
        if (pendingRefresh) {
            pendingRefresh = false
            loadTripDetails()
        }
    }

    /**
     * onBackPressed
     */
    public override fun onBackPressed() {
        // Stops the countdown so that it no longer ticks once the user leaves the screen.
        countDownTimer?.cancel()
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Prevents a running timer from writing to views after the activity is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate, so a fresh start
        // sends this request besides the one onCreate or the cached bind sends.
        loadTripDetails()
    }

    /**
     * onSuccess
     * @param jsonResp
     * @param urlEndPoint
     */
    public override fun onSuccess(jsonResp: JsonResponse?, urlEndPoint: String?) {
        // The loading dialog closes whatever the result. On success the reply is both bound and
        // written to the cache. On a server-reported error, a toast appears only when the message
        // is not empty, and the screen keeps its current data.
        if (dialog_loading.isShowing) dialog_loading.dismiss()
        if (jsonResp!!.isSuccess) {
            bindReservationDetails(jsonResp.strResponse, true)
        } else {
            if (!TextUtils.isEmpty(jsonResp.statusMsg)) Toast.makeText(this, jsonResp.statusMsg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * onFailure
     * @param jsonResp
     * @param urlEndPoint
     */
    public override fun onFailure(jsonResp: JsonResponse?, urlEndPoint: String?) {
        if (dialog_loading.isShowing) dialog_loading.dismiss()
        // The failure message appears in a snackbar tied to the timer view. jsonResp must be
        // non-null, or this throws.
        commonMethods.showSnackBar(jsonResp!!.statusMsg, "", false, 2, tvExpireTimer, resources, this)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
