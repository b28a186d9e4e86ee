/*
 * Shows one reservation's details. onCreate finds the views and hides the root layout. It then
 * binds the TripDetailData from the intent or, when that is absent or for another reservation,
 * shows a loading dialog and requests the details with the stored access token. The
 * ServiceListener methods receive the reply, and onSuccess parses and binds it. bindTripDetails
 * copies the trip into public fields and fills the views, then showCancelOption picks the cancel
 * label from trip type and tripStatus. Click handlers and the helper listener and target classes
 * read those shared fields when they run.
 */
package com.telvovel.trioangle.travelling;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.chat.FirebaseChatActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.tripsModel.TripDetailData;
import com.telvovel.trioangle.model.tripsModel.TripDetailModel;
import com.telvovel.trioangle.profile.ProfilePageActivity;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

public class TripsSubDetails extends BaseActivity implements ServiceListener {

    public Toolbar toolbar;
    public ImageView backArrowView;
    public TextView roomNameView, nightCountView, homeTypeView, hostedByView, checkInView, checkOutView, guestView,
            roomDetailView, totalCostView, helpView, messageHistoryView, cancelView, alreadyBookedView, timeView, endTimeView;
    public ImageView hostProfileImage, roomImageView;

    public CoordinatorLayout rootLayout;
    /**
     * Trip values copied in by bindTripDetails and read later by click handlers; they stay null
     * until a trip is bound. Only payMode may be set earlier, from the intent.
     */
    public String reservationId, tripStatus, roomId,perNightPrice,currencySymbol,serviceFee,securityDeposit,cleaningFee,additionalGuestFee,totalNights,subtotal,travelCredit,
            couponAmount,currencySymbolPlain,lengthOfStayType,lengthOfStayDiscount,lengthOfStayDiscountPrice,bookedPeriodType,bookedPeriodDiscount,bookedPeriodDiscountPrice,
            listType,checkIn,checkOut,hostUserName,roomLocation,roomType,roomName,roomImageUrl,bookingStatus,totalCost,
            hostUserId,hostThumbUrl,guestCount,startTime,endTime,payMode;

    public Button bookNowButton;
    /**
     * Trip passed as the serializable "roomDetail" extra; when null, the details are fetched
     * instead.
     */
    public TripDetailData tripDetail;

    public ApiService apiService;
    public LocalSharedPreferences sharedPreferences;
    public Gson gson;
    /**
     * Parsed API reply, set in onSuccess.
     */
    public TripDetailModel tripDetailModel;
    public CommonMethods commonMethods;
    public Dialog_loading loadingDialog;
    public LinearLayout totalCostLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trips_sub_details);
        // API service, helper methods and Gson all come from the application's component.
        apiService = AppController.getAppComponent().APiService();
        commonMethods =AppController.getAppComponent().commonMethods();
        gson=AppController.getAppComponent().Gson();
        sharedPreferences=new LocalSharedPreferences(TripsSubDetails.this);
        loadingDialog = new Dialog_loading(this);
        // Non-cancelable, so the dialog stays until onSuccess or onFailure dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent i=getIntent();
        reservationId=i.getStringExtra("reservationid");
       tripStatus=i.getStringExtra("tripstatus");
        tripDetail = (TripDetailData) i.getSerializableExtra("roomDetail");
        // The intent's pay mode takes priority; bindTripDetails falls back to the trip's own pay
        // mode only when this is null or empty.
        payMode=i.getStringExtra("paymode");
        toolbar=(Toolbar)findViewById(R.id.tripsubdetailstoolbar);
        // Tapping anywhere on the toolbar acts as the back button.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        roomNameView = (TextView)findViewById(R.id.tripsubdetails_roomname);

        rootLayout = (CoordinatorLayout)findViewById(R.id.rootLayout);

        alreadyBookedView = (TextView)findViewById(R.id.tv_already_booked);
        nightCountView=(TextView)findViewById(R.id.tripsubdetails_nightcountlocation);
        homeTypeView=(TextView)findViewById(R.id.tripsubdetails_hometype);
        hostedByView=(TextView)findViewById(R.id.tripsubdetails_hostedby);
        hostProfileImage=findViewById(R.id.tripsubdetails_hostprofile);
        checkInView=(TextView)findViewById(R.id.tripsubdetails_chin);
        checkOutView=(TextView)findViewById(R.id.tripsubdetails_chout);
        guestView=(TextView)findViewById(R.id.tripsubdetails_guest);
        roomImageView=(ImageView)findViewById(R.id.tripsubdetails_roomimage);
        roomDetailView=(TextView)findViewById(R.id.tripsubdetails_roomdetail);
        totalCostView=(TextView)findViewById(R.id.tripsubdetails_totalcost);
        helpView=(TextView)findViewById(R.id.tsd_help);
        messageHistoryView=(TextView)findViewById(R.id.tsd_messagehistory);
        cancelView=(TextView)findViewById(R.id.tsd_cancel);
        bookNowButton=(Button)findViewById(R.id.tsd_booknow);
        LinearLayout imageLayout =(LinearLayout)findViewById(R.id.image_lay);
        backArrowView = (ImageView)findViewById(R.id.back_arrow);
        commonMethods.setBackArrow(backArrowView,this);
        // The root stays hidden until bindTripDetails makes it visible, so no empty layout shows
        // while the request is in flight.
        rootLayout.setVisibility(View.GONE);
        endTimeView = (TextView) findViewById(R.id.end_time);
        timeView = (TextView) findViewById(R.id.time);

        totalCostLayout = (LinearLayout) findViewById(R.id.total_cost);

        // The passed detail is used only when its reservation id equals the "reservationid"
        // extra; otherwise the details are requested.
        if(tripDetail != null && tripDetail.getReservationId().equals(reservationId)){
                bindTripDetails(tripDetail);
                // Here the trip type comes from the "currenttriptype" preference, whereas after a
                // fetch it comes from the response. showCancelOption calls equalsIgnoreCase on it,
                // so it must be non-null.
                String tripsType = sharedPreferences.getPreferences().getString("currenttriptype",null);
                showCancelOption(tripsType);
        } else {
            //call Trips Details Api
            if(!loadingDialog.isShowing()){
                loadingDialog.show();
            }
            String accessToken=sharedPreferences.getPreferences().getString("access_token", null);
            // The call runs asynchronously. RequestCallback gets this activity as listener, and
            // onSuccess or onFailure below dismiss the dialog and then bind or report the result.
            apiService.instantTripsDetails(accessToken,reservationId).enqueue(new RequestCallback(TripsSubDetails.this));
        }


        bookNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String accessToken=sharedPreferences.getPreferences().getString("access_token", null);
                // The payment page URL carries the reservation id and the access token as query
                // values, appended to the baseurl resource.
                String pay_now_url = "pay_now?reservation_id=" + reservationId + "&token=" + accessToken;
                String comple_url=getResources().getString(R.string.baseurl)+pay_now_url;
                // Only spaces are encoded; for example a token "a b" becomes "a%20b".
                comple_url=comple_url.replaceAll(" ","%20");
                Intent intent = new Intent(getApplicationContext(), PaymentWebView.class);
                intent.putExtra("weburl", comple_url);
                // The slide-in animation bundle goes with startActivity; the chat screen is opened
                // the same way.
                Bundle bndlanimation =ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in,R.anim.trans_left_out).toBundle();
                startActivity(intent, bndlanimation);

            }
        });

        helpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW hands the help link to whichever app handles its URI.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.helplink)));
                startActivity(i);
            }
        });
        messageHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), FirebaseChatActivity.class);
                // Opened as if from a notification, with the reservation id and the host id.
                // bindTripDetails sets the host id, so it is null until a trip is bound.
                i.putExtra("fromNotification", true);
                i.putExtra("reservationid", reservationId);
                i.putExtra("hostid", hostUserId);
                Bundle bndlanimation =ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in,R.anim.trans_left_out).toBundle();
                startActivity(i, bndlanimation);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(getApplicationContext(), CancelReservationActivity.class);
                i.putExtra("reservationid",reservationId);
                // The cancel screen gets the trip type from preferences under the "tripstatus"
                // key, not the tripStatus field.
                String tripsType = sharedPreferences.getPreferences().getString("currenttriptype",null);
                i.putExtra("tripstatus",tripsType);
                startActivity(i);
            }
        });

        hostedByView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Host name and host photo both open the host's profile with the same extras.
                Intent i = new Intent(getApplicationContext(), ProfilePageActivity.class);
                System.out.println("Other user id"+hostUserId);
                i.putExtra("otheruserid", hostUserId);
                i.putExtra("isFrom", 0);
                startActivity(i);
            }
        });

        hostProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ProfilePageActivity.class);
                System.out.println("Other user id"+hostUserId);
                i.putExtra("otheruserid", hostUserId);
                i.putExtra("isFrom", 0);
                startActivity(i);
            }
        });
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String requestType) {
        // The dialog is closed first on every reply, success or not.
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        if(jsonResp.isSuccess()) {
            // The raw response string is parsed into TripDetailModel. Its instant trip details
            // feed the same binding path as a trip passed in the intent.
            tripDetailModel=gson.fromJson(jsonResp.getStrResponse(), TripDetailModel.class);
            bindTripDetails(tripDetailModel.getInstantTripDetails());
            // After a fetch, the trip type comes from the response rather than preferences.
            showCancelOption(tripDetailModel.getInstantTripDetails().getTripsType());
        }else {
            // An error reply shows a message only when the status text is non-empty; endTimeView
            // is passed as the view argument to showMessage.
            if(!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
                commonMethods.showMessage(jsonResp.getStatusMsg(), "", false, 2, endTimeView, getResources(), TripsSubDetails.this);
            }
        }
    }


    @Override
    public void onFailure(JsonResponse jsonResp, String requestType) {
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        // A failure always shows the status message.
        commonMethods.showMessage(jsonResp.getStatusMsg(), "", false, 2, endTimeView, getResources(), TripsSubDetails.this);

    }



    /**
     * Copies the trip into activity fields and fills the views. The click handlers in
     * TripPriceBreakdownClickListener and TripRoomClickListener, chat and profile read these
     * fields at click time, so they show the last bound trip.
     */
    public final void bindTripDetails(TripDetailData tripDetailData) {
        roomId = tripDetailData.getRoomId();
        roomName = tripDetailData.getRoomName();
        roomLocation = tripDetailData.getRoomLocation();
        hostUserName= tripDetailData.getHostUserName();
        hostThumbUrl = tripDetailData.getHostThumbImage();
        tripDetailData.getTripDate();
        tripDetailData.getTripStatus();
        bookingStatus = tripDetailData.getBookingStatus();
        couponAmount = tripDetailData.getCouponAmount();
        subtotal = tripDetailData.getSubtotal();
        // Overwrites the intent's "tripstatus" value. showCancelOption reads this field, so
        // binding must come first, as both callers do.
        tripStatus = tripDetailData.getTripStatus();
        tripDetailData.getUserName();
        tripDetailData.getUserThumbImage();
        checkIn= tripDetailData.getCheckIn();
        checkOut= tripDetailData.getCheckOut();
        roomType = tripDetailData.getRoomType();
        totalNights= tripDetailData.getTotalNights();
        guestCount= tripDetailData.getGuestCount();
        roomImageUrl= tripDetailData.getRoomImage();
       totalCost = tripDetailData.getTotalCost();
        hostUserId = tripDetailData.getHostUserId();
        perNightPrice= tripDetailData.getPerNightPrice();
        serviceFee= tripDetailData.getServiceFee();
        securityDeposit= tripDetailData.getSecurityDeposit();
        cleaningFee= tripDetailData.getCleaningFee();
        additionalGuestFee= tripDetailData.getAdditionalGuestFee();
        tripDetailData.getPaymentRecievedDate();
        tripDetailData.getCanViewReceipt();
        travelCredit = tripDetailData.getTravelCredit();
        currencySymbol = tripDetailData.getCurrencySymbol();
        // The symbol may hold HTML entities. Parsing turns one such as "&euro;" into "€" for
        // plain-text display.
        Spanned spanCurrency = Html.fromHtml(currencySymbol);
        currencySymbolPlain =spanCurrency.toString();
        lengthOfStayType = tripDetailData.getLengthOfStayType();
        lengthOfStayDiscount = tripDetailData.getLengthOfStayDiscount();
        lengthOfStayDiscountPrice = tripDetailData.getLengthOfStayDiscountPrice();
        bookedPeriodType = tripDetailData.getBookedPeriodType();
        bookedPeriodDiscount = tripDetailData.getBookedPeriodDiscount();
        bookedPeriodDiscountPrice = tripDetailData.getBookedPeriodDiscountPrice();
        listType = tripDetailData.getListType();
        startTime = tripDetailData.getStart_time();
        endTime = tripDetailData.getEnd_time();

        // Only a missing or empty pay mode from the intent is replaced by the trip's own.
        if(payMode==null || payMode.equals("")) {
            payMode = tripDetailData.getPaymode();
        }

        // Only the "Experiences" list type shows start and end times; any other value, including
        // null, hides both views.
        if(listType != null && listType.equals("Experiences")) {
            timeView.setVisibility(View.VISIBLE);
            endTimeView.setVisibility(View.VISIBLE);
            timeView.setText(startTime);
            endTimeView.setText(endTime);
        } else {
            timeView.setVisibility(View.GONE);
            endTimeView.setVisibility(View.GONE);
        }

        rootLayout.setVisibility(View.VISIBLE);
        roomNameView.setText(roomName);

        // Experiences show only the location. Other listings show the night count with a singular
        // or plural label: "3" uses the nightss string and "1" the night string. parseInt throws
        // NumberFormatException if totalNights is null or not a number.
        if(listType != null && listType.equals("Experiences")) {
            nightCountView.setText(roomLocation);
        } else {
            if(Integer.parseInt(totalNights)>1){
                nightCountView.setText(totalNights+" "+getResources().getString(R.string.nightss)+" in "+roomLocation);
            }else{
                nightCountView.setText(totalNights+" "+getResources().getString(R.string.night)+" in "+roomLocation);
            }

        }
        homeTypeView.setText(roomType);
        hostedByView.setText(hostUserName);
        // HostProfileImageTarget rounds the host thumbnail.
        Glide.with(getApplicationContext()).asBitmap().load(hostThumbUrl).into(new HostProfileImageTarget(this, hostProfileImage));

        checkInView.setText(checkIn);
        checkOutView.setText(checkOut);
        // The same singular or plural choice for guests: "2" uses the guests string, while "1" or
        // "0" uses s_guest. A null or non-numeric count throws.
        if(Integer.parseInt(guestCount)>1){
            guestView.setText(guestCount+" "+getResources().getString(R.string.guests));
        }else{
            guestView.setText(guestCount+" "+getResources().getString(R.string.s_guest));
        }
        // The room image loads asynchronously into roomImageView through TripRoomImageTarget.
        // Using the application context ties the request to the app, not to this activity's
        // lifecycle.
        Glide.with(getApplicationContext()).load(roomImageUrl).into(new TripRoomImageTarget(this, roomImageView));

        roomDetailView.setText(roomName);
        // The plain symbol is put before the total with no space; for example "€" and "250" give
        // "€250".
        totalCostView.setText(currencySymbolPlain + totalCost);
        // When the layout_direction resource is "1", a left arrow goes at the start of the total;
        // otherwise a gray right caret goes at the end.
        if (getResources().getString(R.string.layout_direction).equals("1")) {
            Drawable img = getResources().getDrawable( R.drawable.left_arrow);
            totalCostView.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
        } else {
            Drawable img = getResources().getDrawable( R.drawable.n2_standard_row_right_caret_gray);
            totalCostView.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        }
        getResources().getDrawable( R.drawable.n2_icon_chevron_right);
        // Gap between the text and the arrow, in pixels.
        totalCostView.setCompoundDrawablePadding(20);

        System.out.println("booking_status" + bookingStatus);
        // Book Now appears only when the status is exactly "Available". bookingStatus must be
        // non-null, since equals is called on it.
        if (!bookingStatus.equals("") && bookingStatus.equals("Available")) {
            bookNowButton.setVisibility(View.VISIBLE);

        } else {
            bookNowButton.setVisibility(View.GONE);

        }

        // The "Already Booked" notice is set separately from the button; any other status hides
        // it.
        if (bookingStatus.equals("Already Booked")) {
            alreadyBookedView.setVisibility(View.VISIBLE);
        } else {
            alreadyBookedView.setVisibility(View.GONE);

        }

        // New listeners replace the old ones on every bind.
        totalCostLayout.setOnClickListener(new TripPriceBreakdownClickListener(this));

        roomImageView.setOnClickListener(new TripRoomClickListener(this));

    }

    /**
     * Pending trips, in the spaced or underscored spelling, get the cancel-request label. Current
     * or upcoming trips get the plain cancel label unless tripStatus is Cancelled, Declined or
     * Expired; anything else hides the option. Matching ignores case, so "upcoming_trips" with
     * status "Accepted" shows Cancel, but with "expired" it is hidden. triptype must be non-null,
     * and so must tripStatus when triptype is current or upcoming.
     */
    public final void showCancelOption(String triptype) {

        if(triptype.equalsIgnoreCase("Pending Trips") || triptype.equalsIgnoreCase("Pending_Trips")){
            cancelView.setVisibility(View.VISIBLE);
            cancelView.setText(getResources().getString(R.string.cancelrequest));
        }
        else if((triptype.equalsIgnoreCase("Current Trips") || triptype.equalsIgnoreCase("Upcoming Trips") || triptype.equalsIgnoreCase("Current_Trips") || triptype.equalsIgnoreCase("Upcoming_Trips")) &&
                !(tripStatus.equalsIgnoreCase("Cancelled") || tripStatus.equalsIgnoreCase("Declined") || tripStatus.equalsIgnoreCase("Expired"))){
            cancelView.setVisibility(View.VISIBLE);
            cancelView.setText(getResources().getString(R.string.cancel));
        }
        else {
            cancelView.setVisibility(View.GONE);
        }

    }


}
