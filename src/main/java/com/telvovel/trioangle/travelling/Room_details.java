/*
 * Shows one rental listing on a single screen. It requests the listing by the room id saved in
 * preferences, parses the reply with Gson into a RoomResult and fills the page in one of two ways.
 * A plain listing fills one set of views. A listing the response marks as having sub-rooms also
 * fills a second set of sub_ views for the chosen sub-room, which the user picks from a
 * bottom-sheet list. Most state lives in public fields that the parse, bind and populate methods
 * fill in a fixed order, and later steps read what earlier ones stored, such as the currency
 * symbol, the sub-room fields and multipleSubroomMode. Both photo galleries advance through story
 * progress bars whose callbacks move the pagers. Booking, contact, calendar, wishlist and info
 * screens open through intents, while many SharedPreferences keys carry dates, guest counts and
 * ids between this screen and the others.
 */
package com.telvovel.trioangle.travelling;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.DocumentUpload;
import com.telvovel.trioangle.adapter.AmenitiesTypeAdapter;
import com.telvovel.trioangle.adapter.BedArrangementAdapter;
import com.telvovel.trioangle.adapter.BedsTypeAdapter;
import com.telvovel.trioangle.adapter.SimilarSearchRecycleListAdapter;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.helper.GoogleStaticMapsAPIServices;
import com.telvovel.trioangle.helper.RoomIdPrice;
import com.telvovel.trioangle.host.multiplerooms.adapter.SubRoomPreviewAdapter;
import com.telvovel.trioangle.host.multiplerooms.models.previewsubroom.MultipleRoomsItem;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.CommonBedsAvailabilityListner;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.Telvovel_model;
import com.telvovel.trioangle.model.homeModels.BedRoomBed;
import com.telvovel.trioangle.model.roomModels.RoomAmenitiesModel;
import com.telvovel.trioangle.model.roomModels.RoomAvailabilityRules;
import com.telvovel.trioangle.model.roomModels.RoomLengthOfStay;
import com.telvovel.trioangle.model.roomModels.RoomResult;
import com.telvovel.trioangle.model.roomModels.RoomSimilarModel;
import com.telvovel.trioangle.newhome.utils.SpacesItemDecoration;
import com.telvovel.trioangle.profile.ProfilePageActivity;
import com.telvovel.trioangle.storiesprogressview.PausableProgressBar;
import com.telvovel.trioangle.storiesprogressview.StoriesProgressView;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;
import com.telvovel.trioangle.util.SqLiteDb;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.travel.listeners.RoomDetailsPageChangeRunnable;
import app.travel.listeners.RoomDetailsShowDialogRunnable;
import app.travel.listeners.RoomDetailsStoryAdvanceRunnable;
import app.travel.listeners.RoomDetailsStoryLoopRunnable;
import app.travel.listeners.RoomDetailsStoryRestartRunnable;
import app.travel.listeners.RoomDetailsWishlistDismissListener;

/**
 * Serves as the click listener for the info rows and as the ServiceListener for two API calls: 162
 * clears sub-rooms and 164 loads the listing. It is also the story listener for both galleries,
 * where mode 0 is the listing pager and mode 1 the sub-room pager, and the click target of the
 * sub-room preview list shown in the bottom sheet.
 */
public class Room_details extends BaseActivity implements View.OnClickListener, ServiceListener, StoriesProgressView.StoriesListener, CommonBedsAvailabilityListner,
        SubRoomPreviewAdapter.OnItemClickListener {
    @BindView(R.id.INC_subroom_details)
    public View INC_subroom_details;
    @BindView(R.id.lltBottomSheet)
    public LinearLayout lltBottomSheet;
    @BindView(R.id.lltShowall)
    public LinearLayout lltShowall;
    @BindView(R.id.rltCovid)
    public RelativeLayout rltCovid;
    @BindView(R.id.room_details_details)
    public LinearLayout room_details_details;
    @BindView(R.id.rvPreviewSubRoom)
    public RecyclerView rvPreviewSubRoom;
    @BindView(R.id.selectroom_txt)
    public TextView selectroom_txt;
    @BindView(R.id.subStoriesProgressView)
    public StoriesProgressView subStoriesProgressView;
    @BindView(R.id.sub_about_readmore)
    public TextView sub_about_readmore;
    @BindView(R.id.sub_about_this_home)
    public TextView sub_about_this_home;
    @BindView(R.id.sub_cancellation_policy)
    public TextView sub_cancellation_policy;
    @BindView(R.id.sub_error_profilemain_back)
    public ImageView sub_error_profilemain_back;
    @BindView(R.id.sub_iv_additional_price_next)
    public ImageView sub_iv_additional_price_next;
    @BindView(R.id.sub_iv_availability_next)
    public ImageView sub_iv_availability_next;
    @BindView(R.id.sub_iv_cancel_next)
    public ImageView sub_iv_cancel_next;
    @BindView(R.id.sub_iv_contact_host_next)
    public ImageView sub_iv_contact_host_next;
    @BindView(R.id.sub_iv_house_rule_next)
    public ImageView sub_iv_house_rule_next;
    @BindView(R.id.sub_iv_trip_length_next)
    public ImageView sub_iv_trip_length_next;
    @BindView(R.id.sub_line1)
    public View sub_line1;
    @BindView(R.id.sub_line2)
    public View sub_line2;
    @BindView(R.id.sub_line3)
    public View sub_line3;
    @BindView(R.id.sub_line4)
    public View sub_line4;
    @BindView(R.id.sub_line5)
    public View sub_line5;
    @BindView(R.id.sub_line6)
    public View sub_line6;
    @BindView(R.id.sub_no_of_bath)
    public TextView sub_no_of_bath;
    @BindView(R.id.sub_no_of_beds)
    public TextView sub_no_of_beds;
    @BindView(R.id.sub_no_of_guest)
    public TextView sub_no_of_guest;
    @BindView(R.id.sub_no_of_rooms)
    public TextView sub_no_of_rooms;
    @BindView(R.id.sub_reverse)
    public View sub_reverse;
    @BindView(R.id.sub_review_user_count)
    public TextView sub_review_user_count;
    @BindView(R.id.sub_review_user_date)
    public TextView sub_review_user_date;
    @BindView(R.id.sub_review_user_image)
    public ImageView sub_review_user_image;
    @BindView(R.id.sub_review_user_msg)
    public TextView sub_review_user_msg;
    @BindView(R.id.sub_review_user_name)
    public TextView sub_review_user_name;
    @BindView(R.id.sub_review_user_rate)
    public RatingBar sub_review_user_rate;
    @BindView(R.id.sub_room_details_about)
    public LinearLayout sub_room_details_about;
    @BindView(R.id.sub_room_details_additionalprice)
    public LinearLayout sub_room_details_additionalprice;
    @BindView(R.id.sub_room_details_amenities_text)
    public TextView sub_room_details_amenities_text;
    @BindView(R.id.sub_room_details_availability)
    public LinearLayout sub_room_details_availability;
    @BindView(R.id.sub_room_details_cancelpolicy)
    public LinearLayout sub_room_details_cancelpolicy;
    @BindView(R.id.sub_room_details_contacthost)
    public LinearLayout sub_room_details_contacthost;
    @BindView(R.id.sub_room_details_hometype)
    public TextView sub_room_details_hometype;
    @BindView(R.id.sub_room_details_hostedby)
    public TextView sub_room_details_hostedby;
    @BindView(R.id.sub_room_details_hostprofile)
    public ImageView sub_room_details_hostprofile;
    @BindView(R.id.sub_room_details_houserules)
    public LinearLayout sub_room_details_houserules;
    @BindView(R.id.sub_room_details_isshared)
    public TextView sub_room_details_isshared;
    @BindView(R.id.sub_room_details_title)
    public TextView sub_room_details_title;
    @BindView(R.id.sub_room_details_triplength)
    public LinearLayout sub_room_details_triplength;
    @BindView(R.id.sub_roomsdetails_review)
    public RelativeLayout sub_roomsdetails_review;
    @BindView(R.id.sub_rv_amenities_type)
    public RecyclerView sub_rv_amenities_type;
    @BindView(R.id.sub_rv_bed_type)
    public RecyclerView sub_rv_bed_type;
    @BindView(R.id.sub_skip)
    public View sub_skip;
    @BindView(R.id.sub_tv_amenities)
    public TextView sub_tv_amenities;
    @BindView(R.id.sub_tv_sleep_head)
    public TextView sub_tv_sleep_head;
    @BindView(R.id.subroom_iv_next)
    public ImageView subroom_iv_next;
    @BindView(R.id.subroom_selected_details)
    public LinearLayout subroom_selected_details;
    @BindView(R.id.tvLocation)
    public TextView tvLocation;
    @BindView(R.id.tv_instant)
    public TextView tv_instant;
    @BindView(R.id.tv_sleep_head)
    public TextView tv_sleep_head;
    @BindView(R.id.tv_subroom_name)
    public TextView tv_subroom_name;
    @BindView(R.id.viewPager1)
    public ViewPager viewPager1;

    /**
     * Filled by the app component's doInjections in onCreate. That call must run before
     * commonMethods is first used for RTL mirroring, and before apiService sends the detail
     * request.
     */
    @Inject
    public ApiService apiService;
    @Inject
    public CommonMethods commonMethods;
    @Inject
    public Gson gson;
    @Inject
    public SqLiteDb sqliteDb;

    public Context context;
    /**
     * Holds the last parsed response of request 164 and is null until that request succeeds. The
     * bind, populate and price methods all dereference it, so none of them can run before
     * parseRoomResponse has assigned it.
     */
    public RoomResult roomResult;
    public LocalSharedPreferences prefs;
    /**
     * Holds two index-aligned lists of room ids and prices, created fresh in each onCreate.
     * onResume inserts or updates this room's pair, onBackPressed removes it, and onResume sets
     * roomPrice from the list's last price.
     */
    public RoomIdPrice roomPriceList;
    public Dialog_loading loadingDialog;
    public BottomSheetBehavior bottomSheet;

    public RelativeLayout similarLayout, roomsDetailsLayout, footerLayout, errorLayout, reviewLayout;

    public LinearLayout aboutLayout, contactHostLayout, availabilityLayout, tripLengthLayout, additionalPriceLayout, cancelPolicyLayout, houseRulesLayout, amenitiesLayout;

    public TextView titleText, hometypeText, hostedByView, hostByText, bedsText, roomsCountText, guestsText, bathsText, aboutThisHomeText, aboutReadMoreText, amenitiesText,
            reviewUserNameText, reviewDateView, reviewMessageText, reviewCountText, ratingCountText, cancellationPolicyText, similarListText, mapAddressText,
            sharedText, priceText;

    public RatingBar reviewRatingBar;
    public AppBarLayout appBar;
    public CollapsingToolbarLayout collapsingToolbar;

    public ImageView backImageButton, reviewImageView, loaderImage, rateImageView, mapImageView, shareButton, wishlistButton, backImageView, hostImageView,
            houseRuleNextView, cancelNextView, additionalPriceNextView, availabilityNextView, tripLengthNextView, contactHostNextView;

    public ViewPager roomViewPager;
    public ImageAdapter imageAdapter;
    public ImageView currentImageView;
    public NestedScrollView scrollView;
    /**
     * Measured height in pixels of the booking footer. The one-shot layout listener sets it after
     * the response is shown, and applyFooterLayout uses it as the scroll view's bottom margin so
     * the footer does not cover the last rows.
     */
    public int footerHeight;

    public StoriesProgressView roomStoriesView;

    /**
     * Used only as the log tag for this screen's debug output.
     */
    public String roomDescription = "##Room_Details";

    public RecyclerView bedRecyclerView, similarRoomList;

    public Button requestButton;

    public String roomCount,
            guestCounts,
            amenitiesMoreCount,
            subAmenitiesMoreCount,
            subGuestCount,
            subBathCount,
            savedGuestCounts,
            bedrooms,
            bathrooms,
            aboutText,
            roomId,
            location,
            roomPrice,
            instantBook,
            canBook,
            reviewUserName,
            reviewImageUrl,
            reviewDate,
            reviewMessage,
            reviewCount,
            ratingValue,
            subReviewUserName,
            subReviewImageUrl,
            subReviewDate,
            subReviewCount,
            subReviewMessage,
            subRatingValue,
            subInteraction,
            subNotes,
            subSpace,
            subAccess,
            subPropertyType,
            subDescHouseRules,
            subNeighborhoodOverview,
            subGettingAround,
            subRoomDetail,
            roomType,
            subRoomType,
            space,
            access,
            interaction,
            notes,
            houseRulesText,
            neighborhoodOverview,
            gettingAround,
            hostUserId,
            hostUserImage,
            subHostUserName,
            subHostImage,
            subHostedBy,
            hostUserName,
            hostedByLabel,
            latitude,
            longitude,
            currencyCode,
            currencySymbol,
            coverImageUrl,
            roomName,
            roomTitle,
            weekendPrice,
            subWeekendPrice,
            subRoomPrice,
            subCancellationPolicy,
            subHouseRules,
            subMaximumStay,
            subMinimumStay,
            subCanBook,
            subCurrencyCode, subCurrencySymbol, additionalPriceSummary, priceBreakdown;

    public String[] amenityNames, amenityIconUrls, amenityImageUrls, blockedDates,
            amenityIds, roomImages, subAmenityIds, subRoomImages, subAmenityNames, subAmenityIcons, subAmenityImages, subBlockedDates;

    public String accessToken;
    public String houseRulesValue, cancellationPolicy;
    /**
     * Copy of the isRequestCheck preference. A non-null value other than "0" counts as dates
     * already being chosen. It is forced to "1" when no access token is stored but a searched date
     * range is, and onItemClick sets it to null when a new sub-room is picked.
     */
    public String requestCheckValue;
    /**
     * Read from the isHost preference, where 0 means a guest. Any non-zero value removes the
     * booking footer, and the value 1 also hides similar listings. applyFooterLayout sets it to 1
     * when the listing cannot be booked, and the later checks keep that value.
     */
    public int isHost;
    public String minimumStay, maximumStay, subRoomName, subBedrooms, subBathrooms, nidMessage, nidAdminStatus,
            searchCheckin, searchCheckout, checkinDate, checkoutDate, checkinOutDate;
    /**
     * Holds the response's wishlist value. "Yes" shows a filled heart and anything else an empty
     * one. The wishlist click toggles "Yes" to "No" and does nothing at all while the value is
     * null.
     */
    public String wishlistFlag = null;
    public boolean nidDocuments;
    public boolean connected;
    /**
     * True while no stay dates are chosen. In that state the request button opens the calendar
     * instead of the booking screen. The date checks in onCreate, loadRoomDetails, onResume,
     * parseRoomResponse and bindRoomResult recompute it, and picking a sub-room resets it to true.
     */
    public boolean checkAvailability = true;
    public Boolean isRefreshed = Boolean.FALSE;

    public ArrayList<RoomAmenitiesModel> amenityValues, subAmenityValues;
    public ArrayList<RoomAvailabilityRules> availabilityRules, subAvailabilityRules;
    public ArrayList<RoomLengthOfStay> lengthOfStayRules, earlyBirdRules, lastMinRules, subLengthOfStayRules, subEarlyBirdRules, subLastMinRules;

    /**
     * Holds one inner list per bedroom for the listing, with the common-area beds appended as a
     * final group when any of them has a positive count. bedIndexes holds the matching 1-based
     * labels that BedArrangementAdapter shows.
     */
    public ArrayList<ArrayList<BedRoomBed>> bedGroups = new ArrayList<>();
    public ArrayList<BedRoomBed> commonBeds = new ArrayList<>();
    public ArrayList<String> bedIndexes = new ArrayList<>();
    public boolean hasCommonBeds = false;
    /**
     * Same structure for the selected sub-room, except that populateBedSection keeps only the
     * first bedroom that has a bed, plus the common group.
     */
    public ArrayList<ArrayList<BedRoomBed>> subBedGroups = new ArrayList<>();
    public ArrayList<BedRoomBed> subCommonBeds = new ArrayList<>();
    public ArrayList<String> subBedIndexes = new ArrayList<>();
    public boolean hasSubBeds = false;

    public BedArrangementAdapter bedArrangementAdapter;
    public BedsTypeAdapter bedsTypeAdapter;
    public AmenitiesTypeAdapter amenitiesAdapter;
    public SimilarSearchRecycleListAdapter similarAdapter;
    public List<Telvovel_model> similarItems;
    public ArrayList<RoomSimilarModel> similarListings;

    public MultipleRoomsItem selectedSubRoom;
    public ArrayList<MultipleRoomsItem> multipleRoomsItems;
    public SubRoomPreviewAdapter subRoomPreviewAdapter;
    /**
     * Starts at -1 and, once a response arrives, holds the response's is_multiple value. Code
     * compares it with 0 for a single listing and 1 for a listing with sub-rooms.
     * applyFooterLayout treats every value other than 0, including the initial -1, like sub-room
     * mode.
     */
    public int multipleSubroomMode = -1;
    public boolean subRoomSelected = false;

    /**
     * Minimum hold in milliseconds (500) for a press on a skip or reverse area to count as a
     * pause. A shorter press passes through as a tap.
     */
    public long touchThreshold = 500L;
    public long subTouchThreshold = 500L;
    /**
     * Press start times and the page index of each gallery. onPrev moves a counter back by one and
     * sets its pager to the result, so the counter and the pager's current page stay equal.
     */
    public long lastTouchTime = 0L;
    public int storyCounter = 0;
    public long subLastTouchTime = 0L;
    public int subStoryCounter = 0;

    // A long press pauses the stories; releasing resumes them and consumes the touch when it was held long enough
    public View.OnTouchListener roomTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Recording the press start lets ACTION_UP measure how long the stories stayed
                    // paused.
                    lastTouchTime = System.currentTimeMillis();
                    roomStoriesView.pause();
                    // Returning false on DOWN keeps the gesture flowing to the view, so a short
                    // press can still finish as a click that skips or reverses.
                    return false;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    long now = System.currentTimeMillis();
                    roomStoriesView.resume();
                    // Worked example: a press held 800 ms gives 500 < 800, so the UP event is
                    // consumed and the skip or reverse click is suppressed, leaving a pure pause.
                    // A 200 ms tap returns false and the click runs. Cancelled gestures resume the
                    // stories the same way.
                    return touchThreshold < now - lastTouchTime;
            }
            return false;
        }
    };

    /**
     * Applies the same pause-on-hold logic to the sub-room gallery's stories. It keeps its own
     * start time and threshold so that holding one gallery never changes the other's timing.
     */
    public View.OnTouchListener subTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    subLastTouchTime = System.currentTimeMillis();
                    subStoriesProgressView.pause();
                    return false;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    long now = System.currentTimeMillis();
                    subStoriesProgressView.resume();
                    return subTouchThreshold < now - subLastTouchTime;
            }
            return false;
        }
    };

    /**
     * Static helper called once the footer has been measured. It decides whether the booking
     * footer shows and which contact and availability rows appear. A canBook of "No" makes the
     * screen behave as for a host by setting isHost to 1, and that value persists for
     * onBackPressed and later checks. canBook must be non-null here, so this must run after the
     * response fields are copied.
     */
    public static void applyFooterLayout(Room_details roomDetails) {
        Log.v("bottomheight 1 ", roomDetails.footerLayout.getWidth() + "-" + roomDetails.footerHeight);
        if (roomDetails.canBook.equals("No")) {
            roomDetails.isHost = 1;
        }
        // Guests get the footer, and the scroll view's bottom margin equals the measured footer
        // height so the last rows scroll clear of it. For example, a 180 px footer gives a 180 px
        // bottom margin.
        if (roomDetails.isHost == 0) {
            CoordinatorLayout.LayoutParams params1 = (CoordinatorLayout.LayoutParams) roomDetails.scrollView.getLayoutParams();
            params1.setMargins(0, 0, 0, roomDetails.footerHeight);
            roomDetails.scrollView.setLayoutParams(params1);
            roomDetails.footerLayout.setVisibility(View.VISIBLE);
            // In sub-room mode the contact and availability rows, with their dividers, live inside
            // the sub-room section, so the listing-level copies are hidden. Mode 0 does the
            // reverse. The initial -1 also lands in the sub-room branch.
            if (roomDetails.multipleSubroomMode != 0) {
                roomDetails.sub_room_details_contacthost.setVisibility(View.VISIBLE);
                roomDetails.sub_line6.setVisibility(View.VISIBLE);
                roomDetails.sub_room_details_availability.setVisibility(View.VISIBLE);
                roomDetails.sub_line4.setVisibility(View.VISIBLE);
                roomDetails.contactHostLayout.setVisibility(View.GONE);
                roomDetails.availabilityLayout.setVisibility(View.GONE);
            } else {
                roomDetails.contactHostLayout.setVisibility(View.VISIBLE);
                roomDetails.availabilityLayout.setVisibility(View.VISIBLE);
                roomDetails.sub_room_details_contacthost.setVisibility(View.GONE);
                roomDetails.sub_line6.setVisibility(View.GONE);
                roomDetails.sub_room_details_availability.setVisibility(View.GONE);
                roomDetails.sub_line4.setVisibility(View.GONE);
            }
        } else {
            // Hosts and unbookable listings get the margin reset to zero, no footer, and every
            // contact and availability row hidden, in both the listing and the sub-room copies.
            CoordinatorLayout.LayoutParams params1 = (CoordinatorLayout.LayoutParams) roomDetails.scrollView.getLayoutParams();
            params1.setMargins(0, 0, 0, 0);
            roomDetails.scrollView.setLayoutParams(params1);
            roomDetails.footerLayout.setVisibility(View.GONE);
            roomDetails.availabilityLayout.setVisibility(View.GONE);
            roomDetails.contactHostLayout.setVisibility(View.GONE);
            roomDetails.sub_room_details_contacthost.setVisibility(View.GONE);
            roomDetails.sub_room_details_availability.setVisibility(View.GONE);
            roomDetails.sub_line4.setVisibility(View.GONE);
            roomDetails.sub_line6.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the logout dialog layout to gate contact and booking on identity documents. With
     * status false it asks for documents, and its confirm button opens DocumentUpload tagged with
     * lastPage "Room_details" and finishes this screen. With status true it shows the server's
     * nidMessage with a single close button and hides the cancel button.
     */
    public void showDocumentDialog(boolean status) {
        final Dialog logoutDialog = new Dialog(this, R.style.MyAlertTheme);
        logoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        logoutDialog.setContentView(R.layout.dialog_logout);
        Window window = logoutDialog.getWindow();
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.white_background));
        TextView ok = (TextView) logoutDialog.findViewById(R.id.logout_ok);
        TextView cancel = (TextView) logoutDialog.findViewById(R.id.logout_cancel);
        TextView signoutText = (TextView) logoutDialog.findViewById(R.id.logout_msg);
        if (!status) {
            signoutText.setText(R.string.nid_documents);
            ok.setText(R.string.confirm);
            logoutDialog.show();
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Room_details.this, DocumentUpload.class);
                    intent.putExtra("lastPage", "Room_details");
                    startActivity(intent);
                    Room_details.this.finish();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logoutDialog.dismiss();
                }
            });
        } else {
            signoutText.setText(nidMessage);
            ok.setText(R.string.close);
            cancel.setVisibility(View.GONE);
            logoutDialog.show();
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logoutDialog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logoutDialog.dismiss();
                }
            });
        }
    }

    /**
     * Fills the similar-listings carousel. For a single listing (isMultiple false) it first stores
     * the response's currency code and decoded symbol in preferences and fields.
     * updatePriceDetails(false) reads currencySymbol afterwards, so this call must come first. An
     * empty list hides the section and returns before any adapter is built, leaving similarAdapter
     * as it was.
     */
    public void updateSimilarListings(boolean isMultiple) {
        if (isMultiple) {
            similarListings = roomResult.getSimilarListDetails();
            if (similarListings.size() == 0) {
                similarLayout.setVisibility(View.GONE);
                return;
            }
        } else {
            currencyCode = roomResult.getCurrencyCode();
            currencySymbol = roomResult.getCurrencySymbol();
            // Html.fromHtml turns an entity-encoded symbol into its character, e.g. "&#36;" into
            // "$". The decoded form is what goes into preferences.
            String fromHtml = Html.fromHtml(currencySymbol).toString();
            prefs.getPreferences().edit().putString("currencycode", currencyCode).apply();
            prefs.getPreferences().edit().putString("currencysymbol", fromHtml).apply();
            similarListings = roomResult.getSimilarListDetails();
            if (similarListings.size() == 0) {
                similarLayout.setVisibility(View.GONE);
                return;
            }
        }
        // setupSimilarList creates a new adapter on each call, so the notify and the loading reset
        // that follow apply to that fresh adapter.
        setupSimilarList();
        similarAdapter.notifyDataSetChanged();
        similarAdapter.loading = false;
    }

    /**
     * Shows the nightly price in the footer, stores it as selectedroomprice and builds the
     * five-part comma-separated text passed to AdditionalPriceActivity. With sub-rooms (isMultiple
     * true and a non-empty room list) it uses selectedSubRoom and writes additionalPriceSummary.
     * In every other case, including isMultiple with no sub-rooms, it uses the listing and writes
     * priceBreakdown.
     */
    public void updatePriceDetails(boolean isMultiple) {
        if (isMultiple) {
            // This branch needs selectedSubRoom and subCurrencySymbol, which bindSubRoom sets, so
            // bindSubRoom must run before bindRoomResult calls this.
            if (roomResult.getMultipleRooms() != null && roomResult.getMultipleRooms().size() > 0) {
                String subCurrencySymbol1 = Html.fromHtml(subCurrencySymbol).toString();
                prefs.getPreferences().edit().putString("selectedroomprice", selectedSubRoom.getRoomPrice()).apply();
                // The footer reads symbol, price, a slash and the night string. For example, "$"
                // and a price of 120 give "$120/" followed by the night label.
                priceText.setText(subCurrencySymbol1 + "" + selectedSubRoom.getRoomPrice() + "/" + getResources().getString(R.string.night));
                String subFinalPriceCleaning = String.valueOf(selectedSubRoom.getCleaning());
                String subFinalPriceAdditionalGuest = String.valueOf(selectedSubRoom.getAdditionalGuest());
                String subFinalPriceSecurity = String.valueOf(selectedSubRoom.getSecurity());
                subLengthOfStayRules = selectedSubRoom.getLengthOfStayRules();
                subEarlyBirdRules = selectedSubRoom.getEarlyBirdRules();
                subLastMinRules = selectedSubRoom.getLastMinRules();
                String subFinalPriceWeekend = String.valueOf(selectedSubRoom.getWeekend());
                // The extra-price row hides only when all four amounts parse to zero and all three
                // discount-rule lists are empty. Any single non-zero fee or rule shows it. Each
                // amount must parse as a float, otherwise Float.parseFloat throws.
                if (Float.parseFloat(subFinalPriceAdditionalGuest) == 0 && Float.parseFloat(subFinalPriceWeekend) == 0 &&
                        Float.parseFloat(subFinalPriceSecurity) == 0 && Float.parseFloat(subFinalPriceCleaning) == 0 && subLengthOfStayRules.size() == 0 &&
                        subEarlyBirdRules.size() == 0 && subLastMinRules.size() == 0) {
                    sub_room_details_additionalprice.setVisibility(View.GONE);
                } else {
                    sub_room_details_additionalprice.setVisibility(View.VISIBLE);
                    sub_line3.setVisibility(View.VISIBLE);
                }
                // In sub-room mode the listing-level row stays hidden; the sub-room copy shown
                // above is the one the user taps.
                additionalPriceLayout.setVisibility(View.GONE);
                String additionalPrice = subCurrencySymbol1 + subFinalPriceAdditionalGuest;
                String weekendPrice = subCurrencySymbol1 + "0";
                String length_of_stay_price = subCurrencySymbol1 + "0";
                String security = subCurrencySymbol1 + "" + subFinalPriceSecurity;
                String cleaning = subCurrencySymbol1 + "" + subFinalPriceCleaning;
                // The five parts are additional guest, weekend, length of stay, security and
                // cleaning, in that order. Weekend and length of stay are always written as the
                // symbol plus 0; the actual weekend price travels separately as the Weekend_price
                // extra.
                additionalPriceSummary = additionalPrice + "," + weekendPrice + "," + length_of_stay_price + "," + security + "," + cleaning;
                Log.d("### Response check -- >", "additional prices -- " + additionalPriceSummary);
                // Returning here skips the listing-level text, so priceBreakdown keeps whatever it
                // held before.
                return;
            }
            // Reached when isMultiple is true but the listing has no sub-rooms. From here on it
            // does the same as the single-listing branch below.
            String currencySymbol1 = Html.fromHtml(currencySymbol).toString();
            prefs.getPreferences().edit().putString("selectedroomprice", roomResult.getRoomPrice()).apply();
            priceText.setText(currencySymbol1 + "" + roomResult.getRoomPrice() + "/" + getResources().getString(R.string.night));
            String finalPriceCleaning = roomResult.getCleaning();
            String finalPriceAdditionalGuest = roomResult.getAdditionalGuest();
            String finalPriceSecurity = roomResult.getSecurity();
            lengthOfStayRules = roomResult.getLengthOfStayRules();
            earlyBirdRules = roomResult.getEarlyBirdRules();
            lastMinRules = roomResult.getLastMinRules();
            String finalPriceWeekend = roomResult.getWeekend();
            if (Float.parseFloat(finalPriceAdditionalGuest) == 0 && Float.parseFloat(finalPriceWeekend) == 0 &&
                    Float.parseFloat(finalPriceSecurity) == 0 && Float.parseFloat(finalPriceCleaning) == 0 && lengthOfStayRules.size() == 0 && earlyBirdRules.size() == 0 && lastMinRules.size() == 0) {
                additionalPriceLayout.setVisibility(View.GONE);
            } else {
                additionalPriceLayout.setVisibility(View.VISIBLE);
            }
            String additionalPrice = currencySymbol1 + "" + finalPriceAdditionalGuest;
            String weekendPrice = currencySymbol1 + "0";
            String length_of_stay_price = currencySymbol1 + "0";
            String security = currencySymbol1 + "" + finalPriceSecurity;
            String cleaning = currencySymbol1 + "" + finalPriceCleaning;
            // Worked example: symbol "$", additional guest "10", weekend "15", security "50" and
            // cleaning "20" give "$10,$0,$0,$50,$20". The weekend value only keeps the row
            // visible.
            priceBreakdown = additionalPrice + "," + weekendPrice + "," + length_of_stay_price + "," + security + "," + cleaning;
        } else {
            String currencySymbol1 = Html.fromHtml(currencySymbol).toString();
            prefs.getPreferences().edit().putString("selectedroomprice", roomResult.getRoomPrice()).apply();
            priceText.setText(currencySymbol1 + "" + roomResult.getRoomPrice() + "/" + getResources().getString(R.string.night));
            String finalPriceCleaning = roomResult.getCleaning();
            String finalPriceAdditionalGuest = roomResult.getAdditionalGuest();
            String finalPriceSecurity = roomResult.getSecurity();
            lengthOfStayRules = roomResult.getLengthOfStayRules();
            earlyBirdRules = roomResult.getEarlyBirdRules();
            lastMinRules = roomResult.getLastMinRules();
            String finalPriceWeekend = roomResult.getWeekend();
            if (Float.parseFloat(finalPriceAdditionalGuest) == 0 && Float.parseFloat(finalPriceWeekend) == 0 &&
                    Float.parseFloat(finalPriceSecurity) == 0 && Float.parseFloat(finalPriceCleaning) == 0 && lengthOfStayRules.size() == 0 && earlyBirdRules.size() == 0 && lastMinRules.size() == 0) {
                additionalPriceLayout.setVisibility(View.GONE);
            } else {
                additionalPriceLayout.setVisibility(View.VISIBLE);
            }
            String additionalPrice = currencySymbol1 + "" + finalPriceAdditionalGuest;
            String weekendPrice = currencySymbol1 + "0";
            String length_of_stay_price = currencySymbol1 + "0";
            String security = currencySymbol1 + "" + finalPriceSecurity;
            String cleaning = currencySymbol1 + "" + finalPriceCleaning;
            priceBreakdown = additionalPrice + "," + weekendPrice + "," + length_of_stay_price + "," + security + "," + cleaning;
        }
    }

    /**
     * Shown when the user leaves with dates both picked and searched. The message is datedialog1,
     * the stored check-in/out text and datedialog2. Either answer sets isRequestCheck to "1",
     * returns to HomeActivity with the slide animation and finishes this screen. Back and outside
     * taps cannot cancel the dialog, so one of the two buttons must be pressed.
     */
    public void showDateChangeDialog() {
        final Dialog logoutDialog = new Dialog(this, R.style.MyAlertTheme);
        logoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        logoutDialog.setContentView(R.layout.dialog_logout);

        Window window = logoutDialog.getWindow();
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.white_background));

        TextView signoutText = (TextView) logoutDialog.findViewById(R.id.logout_msg);
        String dialogString = getResources().getString(R.string.datedialog1) + checkinOutDate + getResources().getString(R.string.datedialog2);
        signoutText.setText(dialogString);

        final Button no = (Button) logoutDialog.findViewById(R.id.logout_cancel);
        no.setText(getResources().getString(R.string.no));
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "No" clears every stored check-in, check-out and search key, including SEARCH_S
                // and S_CHECKINOUT, so the home screen opens without any dates.
                prefs.getPreferences().edit().putString("isRequestCheck", "1").apply();
                prefs.getPreferences().edit().putString("checkin", null).apply();
                prefs.getPreferences().edit().putString("checkout", null).apply();
                prefs.getPreferences().edit().putString("checkinout", null).apply();
                prefs.getPreferences().edit().putString("searchcheckin", null).apply();
                prefs.getPreferences().edit().putString("searchcheckout", null).apply();
                prefs.getPreferences().edit().putString("searchcheckinout", null).apply();
                prefs.getPreferences().edit().putString("SEARCH_S", null).apply();

                SharedPreferences.Editor editor = prefs.getPreferences().edit();
                editor.putString("S_CHECKINOUT", null);
                editor.apply();

                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                Bundle bndlAnim =
                        ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle();
                startActivity(intent, bndlAnim);
                finish();
                logoutDialog.dismiss();
            }
        });
        final Button yes = (Button) logoutDialog.findViewById(R.id.logout_ok);
        yes.setText(getResources().getString(R.string.yes));
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.dismiss();
                // "Yes" copies the picked check-in and check-out, plus the combined text, into the
                // search keys so the home search keeps this stay.
                prefs.getPreferences().edit().putString("isRequestCheck", "1").apply();
                prefs.getPreferences().edit().putString("searchcheckin", checkinDate).apply();
                prefs.getPreferences().edit().putString("searchcheckout", checkoutDate).apply();
                SharedPreferences.Editor editor = prefs.getPreferences().edit();
                editor.putString("searchcheckinout", checkinOutDate);
                editor.apply();
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                Bundle bndlAnim =
                        ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle();
                startActivity(intent, bndlAnim);
                finish();
            }
        });

        logoutDialog.setCanceledOnTouchOutside(false);
        logoutDialog.setCancelable(false);
        logoutDialog.show();
    }

    /**
     * Requests the listing with the stored access token, room id, language code and search dates.
     * The user type sent is "user" when the isHost preference is 0 and "host" otherwise. The reply
     * comes back to onSuccess or onFailure under request code 164. Before that, the request
     * button's label is set from the current date state, using instantBook from any earlier
     * response.
     */
    public final void loadRoomDetails() {
        searchCheckin = prefs.getPreferences().getString("searchcheckin", null);
        searchCheckout = prefs.getPreferences().getString("searchcheckout", null);
        Log.d(roomDescription, "followProcedureForNoDataPresentInDB: ISHOST =====>>> " + prefs.getPreferences().getInt("isHost", 0));
        String userType;
        if (prefs.getPreferences().getInt("isHost", 0) == 0) {
            Log.d(roomDescription, "followProcedureForNoDataPresentInDB: GUEST");
            userType = "user";
        } else {
            Log.d(roomDescription, "followProcedureForNoDataPresentInDB: HOST");
            userType = "host";
        }
        // Dates count as chosen when isRequestCheck holds anything other than "0", or when either
        // search date is stored. The button then offers instant booking if instantBook is exactly
        // "Yes" and request booking otherwise. With no dates it offers the availability check, and
        // checkAvailability stays true.
        if ((requestCheckValue != null && !requestCheckValue.equals("0")) || searchCheckin != null || searchCheckout != null) {
            checkAvailability = false;
            if (instantBook != null && instantBook.equals("Yes")) {
                requestButton.setText(getResources().getString(R.string.instantbook));
                Log.d("*****", "inside instant");
                tv_instant.setVisibility(View.VISIBLE);
            } else {
                requestButton.setText(getResources().getString(R.string.requestbook));
                Log.d("*****", "inside instant");
                tv_instant.setVisibility(View.GONE);
            }
        } else {
            requestButton.setText(getResources().getString(R.string.checkavailability));
            checkAvailability = true;
        }
        apiService.roomDetail(prefs.getPreferences().getString("access_token", null),
                roomId, prefs.getPreferences().getString("languageCode", null), searchCheckin, searchCheckout, userType)
                .enqueue(new RequestCallback(164, this));
    }

    /**
     * Undoes this screen's entries when leaving. It drops the room from roomPriceList and clears
     * the selected price, request message, host step and house rules, and for guests the selected
     * room id. If a picked and a searched check-in are both stored, it shows showDateChangeDialog
     * and stops there. An expanded bottom sheet is only collapsed. Otherwise it sets
     * isRequestCheck from the search dates, then returns to HomeActivity for a reload flag, an
     * isRoomBack or finish_it extra, or a REQBACK of "goback", and plainly finishes in every other
     * case.
     */
    @Override
    public void onBackPressed() {
        RoomIdPrice roomIdPrice = roomPriceList;
        String roomId = this.roomId;
        // The index is read before anything is removed, so the price at that position and the id
        // itself leave their lists together and the pairs stay aligned.
        if (roomIdPrice.roomIds.contains(roomId)) {
            int index = roomIdPrice.roomIds.indexOf(roomId);
            roomIdPrice.prices.remove(index);
            roomIdPrice.roomIds.remove(roomId);
            System.out.println("Remove Room " + roomIdPrice.roomIds + " " + roomIdPrice.prices + " " + roomIdPrice.roomIds.size());
        }
        prefs.getPreferences().edit().putString("selectedroomprice", null).apply();
        if (isHost == 0) {
            prefs.getPreferences().edit().putString("selectedroomid", null).apply();
        }
        prefs.getPreferences().edit().putString("requestbookmessage", null).apply();
        prefs.getPreferences().edit().putInt("stepHostmessage", 0).apply();
        prefs.getPreferences().edit().putString("house_rules", null).apply();
        checkinDate = prefs.getPreferences().getString("checkin", null);
        checkoutDate = prefs.getPreferences().getString("checkout", null);
        searchCheckin = prefs.getPreferences().getString("searchcheckin", null);
        searchCheckout = prefs.getPreferences().getString("searchcheckout", null);
        checkinOutDate = prefs.getPreferences().getString("checkinout", null);
        if (checkinDate != null && searchCheckin != null) {
            if (checkinDate.equals(searchCheckin) && checkoutDate.equals(searchCheckout)) {
                prefs.getPreferences().edit().putString("searchcheckin", checkinDate).apply();
                prefs.getPreferences().edit().putString("searchcheckout", checkoutDate).apply();
                prefs.getPreferences().edit().putString("searchcheckinout", checkinOutDate).apply();
            }
            // The dialog handles navigation itself, so back handling stops here, and neither
            // super.onBackPressed nor the bottom-sheet check runs.
            showDateChangeDialog();
            return;
        }
        if ((bottomSheet != null) && (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED)) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            // With both search dates present, the home screen is told dates are chosen. Without
            // them, every picked and searched date key is cleared along with the request flag.
            if (searchCheckin != null && searchCheckout != null) {
                prefs.getPreferences().edit().putString("isRequestCheck", "1").apply();
            } else {
                prefs.getPreferences().edit().putString("isRequestCheck", "0").apply();
                prefs.getPreferences().edit().putString("checkin", null).apply();
                prefs.getPreferences().edit().putString("checkout", null).apply();
                prefs.getPreferences().edit().putString("checkinout", null).apply();
                prefs.getPreferences().edit().putString("S_CHECKINOUT", null).apply();
                prefs.getPreferences().edit().putString("searchcheckinout", null).apply();
                prefs.getPreferences().edit().putString("SEARCH_S", null).apply();
            }

            Intent intent;
            // The reload flag, which the wishlist click sets, is consumed here so the home screen
            // opens on tab 0 with no transition animation.
            if (prefs.getPreferences().getString("reload", null) != null) {
                SharedPreferences.Editor editor = prefs.getPreferences().edit();
                editor.putString("reload", null);
                editor.apply();
                intent = new Intent(getApplicationContext(), HomeActivity.class);
                overridePendingTransition(0, 0);
                intent.putExtra("tabsaved", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            } else if (getIntent().getIntExtra("isRoomBack", 0) == 1 || getIntent().getIntExtra("finish_it", 0) == 1) {
                intent = new Intent(getApplicationContext(), HomeActivity.class);
                overridePendingTransition(0, 0);
                intent.putExtra("tabsaved", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            } else if (prefs.getPreferences().getString("REQBACK", null) != null
                    && prefs.getPreferences().getString("REQBACK", null).equalsIgnoreCase("goback")) {
                intent = new Intent(getApplicationContext(), HomeActivity.class);
                overridePendingTransition(0, 0);
                intent.putExtra("tabsaved", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
                prefs.getPreferences().edit().putString("REQBACK", "").apply();
            } else {
                finish();
            }
            // NOROOMS is stored here as the string "10". onResume reads it with getInt, which
            // throws ClassCastException for a string value, and its catch then falls back to "10".
            prefs.getPreferences().edit().putString("0", "0").apply();
            prefs.getPreferences().edit().putString("NOROOMS", "10").apply();
            super.onBackPressed();
        }
    }

    /**
     * Shared click handler for the info rows, share, wishlist and review. Cases that end in break
     * hand their intent to the single startActivity with the slide animation at the bottom. Cases
     * that return start nothing there: they either act on their own or start their own activity.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Sends every description part to RoomAboutList: the listing fields for the listing
            // row, and the matching sub_ fields for the sub-room row below. The length computed
            // here is only logged.
            case R.id.about_readmore: {
                int lineCount = aboutThisHomeText.getText().length();
                System.out.println("Line Count " + lineCount);
                intent = new Intent(getApplicationContext(), RoomAboutList.class);
                intent.putExtra("aboutlist", aboutText);
                intent.putExtra("desc_interaction", interaction);
                intent.putExtra("desc_notes", notes);
                intent.putExtra("desc_house_rules", houseRulesText);
                intent.putExtra("desc_neighborhood_overview", neighborhoodOverview);
                intent.putExtra("desc_getting_around", gettingAround);
                intent.putExtra("desc_space", space);
                intent.putExtra("desc_access", access);
                break;
            }
            case R.id.sub_about_readmore: {
                int lineCount = sub_about_this_home.getText().length();
                System.out.println("Line Count " + lineCount);
                intent = new Intent(getApplicationContext(), RoomAboutList.class);
                intent.putExtra("aboutlist", subRoomDetail);
                intent.putExtra("desc_interaction", subInteraction);
                intent.putExtra("desc_notes", subNotes);
                intent.putExtra("desc_house_rules", subDescHouseRules);
                intent.putExtra("desc_neighborhood_overview", subNeighborhoodOverview);
                intent.putExtra("desc_getting_around", subGettingAround);
                intent.putExtra("desc_space", subSpace);
                intent.putExtra("desc_access", subAccess);
                break;
            }
            // The listing-level row serves both modes. Mode 0 sends the listing's breakdown, rules
            // and weekend price; any other mode sends the sub-room's. Both decode the currency
            // symbol the same way updatePriceDetails did.
            case R.id.room_details_additionalprice:
                intent = new Intent(getApplicationContext(), AdditionalPriceActivity.class);
                if (multipleSubroomMode == 0) {
                    intent.putExtra("additionalprice", priceBreakdown);
                    intent.putExtra("length_of_stay_rules", lengthOfStayRules);
                    intent.putExtra("early_bird_rules", earlyBirdRules);
                    intent.putExtra("last_min_rules", lastMinRules);
                    intent.putExtra("Weekend_price", weekendPrice);
                    intent.putExtra("currency_symbol", Html.fromHtml(currencySymbol).toString());
                } else {
                    intent.putExtra("additionalprice", additionalPriceSummary);
                    intent.putExtra("length_of_stay_rules", subLengthOfStayRules);
                    intent.putExtra("early_bird_rules", subEarlyBirdRules);
                    intent.putExtra("last_min_rules", subLastMinRules);
                    intent.putExtra("Weekend_price", subWeekendPrice);
                    intent.putExtra("currency_symbol", Html.fromHtml(subCurrencySymbol).toString());
                }
                break;
            case R.id.sub_room_details_additionalprice:
                intent = new Intent(getApplicationContext(), AdditionalPriceActivity.class);
                intent.putExtra("additionalprice", additionalPriceSummary);
                intent.putExtra("length_of_stay_rules", subLengthOfStayRules);
                intent.putExtra("early_bird_rules", subEarlyBirdRules);
                intent.putExtra("last_min_rules", subLastMinRules);
                intent.putExtra("Weekend_price", subWeekendPrice);
                intent.putExtra("currency_symbol", Html.fromHtml(subCurrencySymbol).toString());
                break;
            // isCheckAvailability is set to "1" before the calendar opens. In mode 1 the
            // sub-room's blocked dates are sent, otherwise the listing's, together with the stored
            // multiple-sub-room flag.
            case R.id.room_details_availability:
            case R.id.sub_room_details_availability:
                intent = new Intent(getApplicationContext(), CalendarActivity.class);
                prefs.getPreferences().edit().putString("isCheckAvailability", "1").apply();
                if (multipleSubroomMode == 1) {
                    intent.putExtra("blockdate", subBlockedDates);
                } else {
                    intent.putExtra("blockdate", blockedDates);
                }
                intent.putExtra("ismultiple", prefs.getPreferences().getString("IS_CONTAINS_MULTIPLE_SUBROOMS", null));
                break;
            case R.id.room_details_cancelpolicy:
                intent = new Intent(getApplicationContext(), CancellationPolicyActivity.class);
                if (multipleSubroomMode == 0) {
                    intent.putExtra("cancellationpolicy", cancellationPolicy);
                } else {
                    // A sub-room without its own policy inherits the listing's cancellation
                    // policy. The field keeps that value for later clicks until bindSubRoom reads
                    // it again.
                    if (subCancellationPolicy == null) {
                        subCancellationPolicy = cancellationPolicy;
                    }
                    intent.putExtra("cancellationpolicy", subCancellationPolicy);
                }
                break;
            case R.id.sub_room_details_cancelpolicy:
                intent = new Intent(getApplicationContext(), CancellationPolicyActivity.class);
                intent.putExtra("cancellationpolicy", subCancellationPolicy);
                break;
            // Contacting the host needs an access token and then passes the identity-document
            // gate. "Not Uploaded" or "Resubmit", with nid_documents false, asks for an upload;
            // "Pending" shows the status message. Signed-in users go on to ContactHostActivity.
            // Otherwise the user is sent home to tab 6, and the host details are saved as JSON for
            // later.
            case R.id.room_details_contacthost: {
                Log.d("useriddetails", "" + (accessToken != null));
                SharedPreferences.Editor editor;
                Gson gson;
                if (accessToken != null && accessToken != "") {
                    if (!nidDocuments && nidAdminStatus.equals("Not Uploaded") || !nidDocuments && nidAdminStatus.equals("Resubmit")) {
                        showDocumentDialog(false);
                        return;
                    }
                    // The assignment stores whether the status is "Pending" into nidDocuments and
                    // tests that same value in one step. Every status that gets past this line
                    // leaves nidDocuments false.
                    if (nidDocuments = nidAdminStatus.equals("Pending")) {
                        showDocumentDialog(true);
                        return;
                    }
                    // With a stored token, ContactHostActivity opens with the blocked dates, host
                    // image and name, the hosted-by label and the SUBROOMID preference. The guest
                    // preferences are reset to one adult with no children or infants, and break
                    // hands the intent to the shared startActivity.
                    if (prefs.getPreferences().getString("access_token", null) != null && !TextUtils.isEmpty(prefs.getPreferences().getString("access_token", null))) {
                        SharedPreferences.Editor editor1 = prefs.getPreferences().edit();
                        editor1.putString("isCheckAvailability", "1");
                        editor1.apply();
                        intent = new Intent(getApplicationContext(), ContactHostActivity.class);
                        intent.putExtra("blockdate", blockedDates);
                        intent.putExtra("hostuserimage", hostUserImage);
                        intent.putExtra("roomtypeusername", hostedByLabel);
                        intent.putExtra("hostusername", hostUserName);
                        intent.putExtra("subroomid", prefs.getPreferences().getString("SUBROOMID", null));
                        String guestCountsPref = prefs.getGuestCounts(null);
                        savedGuestCounts = guestCountsPref;
                        intent.putExtra("guestcounts", guestCountsPref != null && !guestCountsPref.equals("") ? savedGuestCounts : guestCounts);
                        intent.putExtra("guestcounts", guestCounts);
                        prefs.getPreferences().edit().putString("0", "2").apply();
                        prefs.getPreferences().edit().putString("adultguest", "1").apply();
                        prefs.getPreferences().edit().putString("childguest", "").apply();
                        prefs.getPreferences().edit().putString("infantguest", "").apply();
                        prefs.getPreferences().edit().putString("OVERALL_GUEST", "1").apply();
                        break;
                    }
                    // Without a stored token, lastPage becomes "Contact_host" and the user is sent
                    // to HomeActivity tab 6 while this screen finishes. The host details are then
                    // written as JSON into the default preferences after the branch.
                    SharedPreferences.Editor editor1 = prefs.getPreferences().edit();
                    editor1.putString("lastPage", "Contact_host");
                    editor1.apply();
                    Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
                    homeIntent.putExtra("tabsaved", 6);
                    startActivity(homeIntent, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle());
                    finish();
                    editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    gson = new Gson();
                } else {
                    if (prefs.getPreferences().getString("access_token", null) != null && !TextUtils.isEmpty(prefs.getPreferences().getString("access_token", null))) {
                        SharedPreferences.Editor editor1 = prefs.getPreferences().edit();
                        editor1.putString("isCheckAvailability", "1");
                        editor1.apply();
                        intent = new Intent(getApplicationContext(), ContactHostActivity.class);
                        intent.putExtra("blockdate", blockedDates);
                        intent.putExtra("hostuserimage", hostUserImage);
                        intent.putExtra("roomtypeusername", hostedByLabel);
                        intent.putExtra("hostusername", hostUserName);
                        intent.putExtra("subroomid", prefs.getPreferences().getString("SUBROOMID", null));
                        savedGuestCounts = prefs.getGuestCounts(null);
                        intent.putExtra("guestcounts", guestCounts);
                        prefs.getPreferences().edit().putString("0", "2").apply();
                        prefs.getPreferences().edit().putString("adultguest", "1").apply();
                        prefs.getPreferences().edit().putString("childguest", "").apply();
                        prefs.getPreferences().edit().putString("infantguest", "").apply();
                        prefs.getPreferences().edit().putString("OVERALL_GUEST", "1").apply();
                        break;
                    }
                    SharedPreferences.Editor editor1 = prefs.getPreferences().edit();
                    editor1.putString("lastPage", "Contact_host");
                    editor1.apply();
                    Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
                    homeIntent.putExtra("tabsaved", 6);
                    startActivity(homeIntent, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle());
                    finish();
                    editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    gson = new Gson();
                }
                // Each value goes through Gson, so strings are saved as quoted JSON strings, the
                // blocked dates as a JSON array and null values as the text null.
                editor.putString("blockdates", gson.toJson(blockedDates));
                editor.putString("hostuserimage", gson.toJson(hostUserImage));
                editor.putString("roomtypeusername", gson.toJson(hostedByLabel));
                editor.putString("hostusername", gson.toJson(hostUserName));
                editor.putString("guestcounts", gson.toJson(guestCounts));
                editor.apply();
                return;
            }
            // Follows the same gate and flow as the listing row. The signed-in path sends the
            // sub-room's host, guest count, name, bedroom and bathroom counts, the room count and
            // SUBROOMID, and sets the accommodates and success extras. It clears every stored
            // guest key before setting one adult, and uses the sub-room's blocked dates only in
            // mode 1.
            case R.id.sub_room_details_contacthost: {
                Log.d("useriddetails", "" + (accessToken != null));
                SharedPreferences.Editor editor;
                Gson gson;
                if (accessToken != null && accessToken != "") {
                    if (!nidDocuments && nidAdminStatus.equals("Not Uploaded") || !nidDocuments && nidAdminStatus.equals("Resubmit")) {
                        showDocumentDialog(false);
                        return;
                    }
                    if (nidDocuments = nidAdminStatus.equals("Pending")) {
                        showDocumentDialog(true);
                        return;
                    }
                    if (prefs.getPreferences().getString("access_token", null) != null && !TextUtils.isEmpty(prefs.getPreferences().getString("access_token", null))) {
                        SharedPreferences.Editor editor1 = prefs.getPreferences().edit();
                        editor1.putString("isCheckAvailability", "1");
                        editor1.apply();
                        intent = new Intent(getApplicationContext(), ContactHostActivity.class);
                        if (multipleSubroomMode == 1) {
                            intent.putExtra("blockdate", subBlockedDates);
                        } else {
                            intent.putExtra("blockdate", blockedDates);
                        }
                        intent.putExtra("hostuserimage", subHostImage);
                        intent.putExtra("roomtypeusername", subHostedBy);
                        intent.putExtra("hostusername", subHostUserName);
                        intent.putExtra("guestcounts", subGuestCount);
                        intent.putExtra("propertyid", roomId);
                        intent.putExtra("sub_room_name", subRoomName);
                        intent.putExtra("subroomid", prefs.getPreferences().getString("SUBROOMID", null));
                        intent.putExtra("accommodates", subGuestCount);
                        intent.putExtra("adult", "");
                        intent.putExtra("child", "");
                        intent.putExtra("infant", "");
                        intent.putExtra("no_of_rooms", roomCount);
                        intent.putExtra("bathrooms", subBathrooms);
                        intent.putExtra("bedrooms", subBedrooms);
                        intent.putExtra("success", "0");
                        prefs.getPreferences().edit().putString("roomguest", null).apply();
                        prefs.getPreferences().edit().putString("adultguest", null).apply();
                        prefs.getPreferences().edit().putString("childguest", null).apply();
                        prefs.getPreferences().edit().putString("infantguest", null).apply();
                        prefs.getPreferences().edit().putString("isAdult", null).apply();
                        prefs.getPreferences().edit().putString("isChildren", null).apply();
                        prefs.getPreferences().edit().putString("isInfant", null).apply();
                        prefs.getPreferences().edit().putString("SelectedGuests", null).apply();
                        prefs.getPreferences().edit().putString("adultguest", "1").apply();
                        prefs.getPreferences().edit().putString("childguest", "").apply();
                        prefs.getPreferences().edit().putString("infantguest", "").apply();
                        prefs.getPreferences().edit().putString("OVERALL_GUEST", "1").apply();
                        break;
                    }
                    SharedPreferences.Editor editor1 = prefs.getPreferences().edit();
                    editor1.putString("lastPage", "Contact_host");
                    editor1.apply();
                    Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
                    homeIntent.putExtra("tabsaved", 6);
                    startActivity(homeIntent, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle());
                    finish();
                    editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    gson = new Gson();
                } else {
                    if (prefs.getPreferences().getString("access_token", null) != null && !TextUtils.isEmpty(prefs.getPreferences().getString("access_token", null))) {
                        SharedPreferences.Editor editor1 = prefs.getPreferences().edit();
                        editor1.putString("isCheckAvailability", "1");
                        editor1.apply();
                        intent = new Intent(getApplicationContext(), ContactHostActivity.class);
                        intent.putExtra("blockdate", blockedDates);
                        intent.putExtra("hostuserimage", hostUserImage);
                        intent.putExtra("roomtypeusername", hostedByLabel);
                        intent.putExtra("hostusername", hostUserName);
                        intent.putExtra("subroomid", prefs.getPreferences().getString("SUBROOMID", null));
                        savedGuestCounts = prefs.getGuestCounts(null);
                        intent.putExtra("guestcounts", guestCounts);
                        prefs.getPreferences().edit().putString("0", "2").apply();
                        intent.putExtra("blockdate", (String[]) null);
                        intent.putExtra("hostuserimage", subHostImage);
                        intent.putExtra("roomtypeusername", subHostedBy);
                        intent.putExtra("hostusername", subHostUserName);
                        intent.putExtra("guestcounts", subGuestCount);
                        prefs.getPreferences().edit().putString("adultguest", "1").apply();
                        prefs.getPreferences().edit().putString("childguest", "").apply();
                        prefs.getPreferences().edit().putString("infantguest", "").apply();
                        prefs.getPreferences().edit().putString("OVERALL_GUEST", "1").apply();
                        break;
                    }
                    SharedPreferences.Editor editor1 = prefs.getPreferences().edit();
                    editor1.putString("lastPage", "Contact_host");
                    editor1.apply();
                    Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
                    homeIntent.putExtra("tabsaved", 6);
                    startActivity(homeIntent, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle());
                    finish();
                    editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    gson = new Gson();
                }
                // On the sub-room's signed-out path, no blocked dates are saved, only JSON null,
                // while the host fields come from the sub-room.
                editor.putString("blockdates", gson.toJson((Object) null));
                editor.putString("hostuserimage", gson.toJson(subHostImage));
                editor.putString("roomtypeusername", gson.toJson(subHostedBy));
                editor.putString("hostusername", gson.toJson(subHostUserName));
                editor.putString("guestcounts", gson.toJson(subGuestCount));
                editor.apply();
                return;
            }
            // Both house-rules rows open the same screen through openHouseRules, which passes no
            // extras.
            case R.id.room_details_houserules:
            case R.id.sub_room_details_houserules:
                openHouseRules();
                return;
            // Sharing needs a cover image, which is the first listing image. A listing with no
            // images does nothing here.
            case R.id.room_details_share:
                if (coverImageUrl == null) {
                    return;
                }
                intent = new Intent(getApplicationContext(), ShareActivity.class);
                intent.putExtra("imagetoshare", coverImageUrl);
                intent.putExtra("nametoshare", roomName);
                break;
            // The availability rules go into a Bundle as a Serializable list together with the
            // stay limits. Mode 0 uses the listing's rules and limits, and any other mode the
            // sub-room's.
            case R.id.room_details_triplength: {
                Bundle b = new Bundle();
                intent = new Intent(getApplicationContext(), TripLengthActivity.class);
                if (multipleSubroomMode == 0) {
                    b.putSerializable("availability_rules", availabilityRules);
                    intent.putExtras(b);
                    intent.putExtra("minimum_stay", minimumStay);
                    intent.putExtra("maximum_stay", maximumStay);
                } else {
                    b.putSerializable("availability_rules", subAvailabilityRules);
                    intent.putExtras(b);
                    intent.putExtra("minimum_stay", subMinimumStay);
                    intent.putExtra("maximum_stay", subMaximumStay);
                }
                break;
            }
            case R.id.sub_room_details_triplength: {
                Bundle b = new Bundle();
                b.putSerializable("availability_rules", subAvailabilityRules);
                intent = new Intent(getApplicationContext(), TripLengthActivity.class);
                intent.putExtras(b);
                intent.putExtra("minimum_stay", subMinimumStay);
                intent.putExtra("maximum_stay", subMaximumStay);
                break;
            }
            // Needs a non-empty stored token. It records the room id and sets the reload flag,
            // which makes onResume restart this screen and onBackPressed return home. A flag of
            // "Yes" removes the listing at once through deleteWishList and shows the empty heart.
            // Any other non-null flag saves the location and opens the list chooser, whose dismiss
            // listener receives this activity. A null flag does nothing.
            case R.id.room_details_wishlist:
                if (!TextUtils.isEmpty(prefs.getPreferences().getString("access_token", null))) {
                    prefs.getPreferences().edit().putString("wishExpRoom", "Homes").apply();
                    prefs.getPreferences().edit().putString("reload", "reload").apply();
                    prefs.getPreferences().edit().putString("selectedwishlistroomid", roomId).apply();
                    if (wishlistFlag != null) {
                        if (wishlistFlag.equals("Yes")) {
                            wishlistFlag = "No";
                            prefs.getPreferences().edit().putBoolean("iswishlistadded", false).apply();
                            wishlistButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_feather_heart_empty));
                            new deleteWishList(context).execute();
                            return;
                        }
                        prefs.getPreferences().edit().putBoolean("iswishlistadded", true).apply();
                        SharedPreferences.Editor mBookEditor = prefs.getPreferences().edit();
                        mBookEditor.putString("wishlistaddress", location);
                        mBookEditor.apply();
                        Log.e("LocationAddress", "LocationAddress" + location);
                        final Dialog dialog = new WishListChooseDialog(this);
                        dialog.show();
                        dialog.setOnDismissListener(new RoomDetailsWishlistDismissListener(this));
                    }
                    return;
                }
                // Users without a stored token go to HomeActivity tab 6 with isback 1, and this
                // screen stays on the back stack.
                Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
                homeIntent.putExtra("isback", 1);
                homeIntent.putExtra("tabsaved", 6);
                startActivity(homeIntent);
                return;
            case R.id.roomsdetails_review:
            case R.id.sub_roomsdetails_review:
                intent = new Intent(getApplicationContext(), ReviewActivityHome.class);
                break;
            default:
                return;
        }
        // Only cases that ended in break get here, each with its intent set.
        startActivity(intent, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle());
    }

    /**
     * Binds views, injects dependencies, reads the stored room id, host flag, token and dates, and
     * wires every listener. When any network reports CONNECTED, it shows the loading dialog and
     * calls loadRoomDetails. The content and footer start hidden, and the response handlers reveal
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("room_details", "onCreate");
        setContentView(R.layout.activity_room_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // ButterKnife must bind before any @BindView field is touched; the mirrorForRtl calls and
        // the listeners below use them.
        ButterKnife.bind(this, getWindow().getDecorView());

        // Injection must come before the first use of commonMethods a few lines below.
        AppController.getAppComponent().doInjections(this);

        Log.e("Room Details", "Room Details");
        prefs = new LocalSharedPreferences(this);
        roomPriceList = new RoomIdPrice();
        context = this;

        sharedText = findViewById(R.id.room_details_isshared);
        titleText = findViewById(R.id.room_details_title);
        hometypeText = findViewById(R.id.room_details_hometype);
        hostedByView = findViewById(R.id.room_details_hostedby);
        roomStoriesView = findViewById(R.id.stories);
        hostByText = findViewById(R.id.hostby);
        bedRecyclerView = findViewById(R.id.rv_bed_type);
        hostImageView = findViewById(R.id.room_details_hostprofile);

        guestsText = findViewById(R.id.no_of_guest);
        roomsCountText = findViewById(R.id.no_of_rooms);
        bedsText = findViewById(R.id.no_of_beds);
        bathsText = findViewById(R.id.no_of_bath);
        aboutThisHomeText = findViewById(R.id.about_this_home);
        aboutReadMoreText = findViewById(R.id.about_readmore);

        amenitiesText = findViewById(R.id.room_details_amenities_text);

        reviewImageView = findViewById(R.id.review_user_image);
        reviewUserNameText = findViewById(R.id.review_user_name);
        reviewDateView = findViewById(R.id.review_user_date);
        reviewMessageText = findViewById(R.id.review_user_msg);
        // Lets a long review message scroll inside its own TextView instead of stretching the
        // layout.
        reviewMessageText.setMovementMethod(new ScrollingMovementMethod());
        reviewCountText = findViewById(R.id.review_user_count);
        ratingCountText = findViewById(R.id.room_details_ratecount);
        reviewRatingBar = findViewById(R.id.review_user_rate);
        rateImageView = findViewById(R.id.room_details_rate);
        backImageView = findViewById(R.id.error_profilemain_back);
        reviewLayout = findViewById(R.id.roomsdetails_review);
        similarLayout = findViewById(R.id.similarlisting);
        cancellationPolicyText = findViewById(R.id.cancellation_policy);
        priceText = findViewById(R.id.room_details_amount);
        similarListText = findViewById(R.id.room_details_similarlist_txt);

        roomsDetailsLayout = findViewById(R.id.rooms_details);
        loaderImage = findViewById(R.id.room_details_dotloader);
        footerLayout = findViewById(R.id.roomdetails_footer);
        errorLayout = findViewById(R.id.rlt_oh_no);
        houseRuleNextView = findViewById(R.id.iv_house_rule_next);
        cancelNextView = findViewById(R.id.iv_cancel_next);
        additionalPriceNextView = findViewById(R.id.iv_additional_price_next);
        availabilityNextView = findViewById(R.id.iv_availability_next);
        tripLengthNextView = findViewById(R.id.iv_trip_length_next);
        contactHostNextView = findViewById(R.id.iv_contact_host_next);

        appBar = findViewById(R.id.appbar);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        backImageButton = findViewById(R.id.room_details_back);
        mapImageView = findViewById(R.id.map);
        mapAddressText = findViewById(R.id.mapaddress);
        shareButton = findViewById(R.id.room_details_share);
        wishlistButton = findViewById(R.id.room_details_wishlist);
        scrollView = findViewById(R.id.roomsdetailsnestedscrool);
        contactHostLayout = findViewById(R.id.room_details_contacthost);
        availabilityLayout = findViewById(R.id.room_details_availability);
        tripLengthLayout = findViewById(R.id.room_details_triplength);
        additionalPriceLayout = findViewById(R.id.room_details_additionalprice);
        aboutLayout = findViewById(R.id.room_details_about);
        cancelPolicyLayout = findViewById(R.id.room_details_cancelpolicy);
        houseRulesLayout = findViewById(R.id.room_details_houserules);
        similarRoomList = findViewById(R.id.similar_roomdetail_list);
        amenitiesLayout = findViewById(R.id.room_details_amenities);
        ImageView ame1Img = findViewById(R.id.ame1);
        ImageView ame2Img = findViewById(R.id.ame2);
        ImageView ame3Img = findViewById(R.id.ame3);
        ImageView ame4Img = findViewById(R.id.ame4);

        commonMethods.mirrorForRtl(backImageButton, this);
        commonMethods.mirrorForRtl(houseRuleNextView, this);
        commonMethods.mirrorForRtl(cancelNextView, this);
        commonMethods.mirrorForRtl(additionalPriceNextView, this);
        commonMethods.mirrorForRtl(availabilityNextView, this);
        commonMethods.mirrorForRtl(tripLengthNextView, this);
        commonMethods.mirrorForRtl(contactHostNextView, this);
        commonMethods.mirrorForRtl(backImageView, this);

        commonMethods.mirrorForRtl(subroom_iv_next, this);
        commonMethods.mirrorForRtl(sub_iv_house_rule_next, this);
        commonMethods.mirrorForRtl(sub_iv_cancel_next, this);
        commonMethods.mirrorForRtl(sub_iv_additional_price_next, this);
        commonMethods.mirrorForRtl(sub_iv_availability_next, this);
        commonMethods.mirrorForRtl(sub_iv_trip_length_next, this);
        commonMethods.mirrorForRtl(sub_iv_contact_host_next, this);
        commonMethods.mirrorForRtl(sub_error_profilemain_back, this);

        // The animated dot loader keeps playing until a response handler hides loaderImage.
        DrawableImageViewTarget target = new DrawableImageViewTarget(loaderImage);
        Glide
                .with(getApplicationContext())
                .load(R.drawable.dot_loading)
                .into(target);

        roomsDetailsLayout.setVisibility(View.GONE);
        footerLayout.setVisibility(View.GONE);

        isHost = prefs.getPreferences().getInt("isHost", 0);
        accessToken = prefs.getPreferences().getString("access_token", null);
        roomId = prefs.getPreferences().getString("selectedroomid", null);
        prefs.getBoolean("iswishlistadded").booleanValue();
        prefs.getPreferences().getString("ISMULTIPLE", null);
        prefs.getPreferences().getString("GET_LastPage", null);

        loadingDialog = new Dialog_loading(this);
        // The dialog is not cancelable, so it stays until a response handler or onItemClick
        // dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Tapping the reverse area goes back one story and tapping the skip area moves ahead one.
        // The shared touch listener pauses the stories while a finger is down and swallows the
        // click after a long hold.
        View reverse = findViewById(R.id.reverse);
        reverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roomStoriesView.reverse();
            }
        });
        reverse.setOnTouchListener(roomTouchListener);

        View skip = findViewById(R.id.skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roomStoriesView.skip();
            }
        });
        skip.setOnTouchListener(roomTouchListener);

        sub_reverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subStoriesProgressView.reverse();
            }
        });
        sub_reverse.setOnTouchListener(subTouchListener);
        sub_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subStoriesProgressView.skip();
            }
        });
        sub_skip.setOnTouchListener(subTouchListener);

        // Tapping the select-room label closes the sub-room picker when it is open; it does
        // nothing in any other state.
        selectroom_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheet != null && bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });

        Log.e("LocationAddress", "LocationAddress" + location);

        requestButton = findViewById(R.id.requestcheck);

        // Without a stored searched range the request state resets to "0", so the button starts as
        // check availability unless a search date exists.
        if (prefs.getPreferences().getString("searchcheckinout", null) == null) {
            prefs.getPreferences().edit().putString("isRequestCheck", "0").apply();
        }

        requestCheckValue = prefs.getPreferences().getString("isRequestCheck", null);
        searchCheckin = prefs.getPreferences().getString("searchcheckin", null);
        searchCheckout = prefs.getPreferences().getString("searchcheckout", null);
        checkinDate = prefs.getPreferences().getString("checkin", null);
        checkoutDate = prefs.getPreferences().getString("checkout", null);
        // No stored token but a searched range counts as dates chosen. Because
        // TextUtils.isEmpty(null) is true, the right side holds exactly when searchcheckinout is
        // stored.
        if ((prefs.getPreferences().getString("access_token", null) == null || TextUtils.isEmpty(prefs.getPreferences().getString("access_token", null)))
                && (prefs.getPreferences().getString("searchcheckinout", null) != null || !TextUtils.isEmpty(prefs.getPreferences().getString("searchcheckinout", null)))) {
            requestCheckValue = "1";
        }
        System.out.println("DateCheck one : " + requestCheckValue);
        System.out.println("Search date " + requestCheckValue + "checkin " + searchCheckin + "checkout " + searchCheckout + "checkdate " + checkinDate + "check dates " + checkoutDate);
        if ((requestCheckValue != null && !requestCheckValue.equals("0")) || searchCheckin != null || searchCheckout != null) {
            checkAvailability = false;
            // instantBook is still null this early, so before any response arrives the label is
            // always the request-book text. parseRoomResponse and bindRoomResult apply the rule
            // again with the real value.
            if (instantBook != null && instantBook.equals("Yes")) {
                Log.d("*****", "inside instant");
                requestButton.setText(getResources().getString(R.string.instantbook));
                tv_instant.setVisibility(View.VISIBLE);
            } else {
                Log.d("*****", "inside instant");
                requestButton.setText(getResources().getString(R.string.requestbook));
                tv_instant.setVisibility(View.GONE);
            }
        } else {
            requestButton.setText(getResources().getString(R.string.checkavailability));
            checkAvailability = true;
        }

        // Show all opens AmenitiesActivity with the names and two URL arrays. Both URL arrays were
        // filled from the amenity icon, so images and icons carry the same URLs.
        lltShowall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("amenities", amenityNames);
                bundle.putStringArray("amenitiesimages", amenityImageUrls);
                bundle.putStringArray("amenitiesicons", amenityIconUrls);
                Intent intent = new Intent(getApplicationContext(), AmenitiesActivity.class);
                intent.putExtras(bundle);
                Bundle animationbundle = ActivityOptions.makeCustomAnimation(getApplicationContext(),
                        R.anim.trans_left_in, R.anim.trans_left_out).toBundle();
                startActivity(intent, animationbundle);
            }
        });

        // The toolbar back also asks the server to clear sub-rooms for this room (request 162)
        // before onBackPressed runs. The reply is handled by onSuccess even if this screen is
        // already finishing.
        backImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apiService.clearSubrooms(prefs.getPreferences().getString("access_token", null), roomId).enqueue(new RequestCallback(162, Room_details.this));
                onBackPressed();
            }
        });
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        hostByText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The host's name and photo, in both the listing and sub-room sections, open
        // ProfilePageActivity for the listing's hostUserId with isFrom 1.
        hostedByView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent profileIntent = new Intent(getApplicationContext(), ProfilePageActivity.class);
                System.out.println("Other user id" + hostUserId);
                profileIntent.putExtra("otheruserid", hostUserId);
                profileIntent.putExtra("isFrom", 1);
                startActivity(profileIntent);
            }
        });
        sub_room_details_hostedby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent profileIntent = new Intent(getApplicationContext(), ProfilePageActivity.class);
                System.out.println("Other user id" + hostUserId);
                profileIntent.putExtra("otheruserid", hostUserId);
                profileIntent.putExtra("isFrom", 1);
                startActivity(profileIntent);
            }
        });
        hostImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent profileIntent = new Intent(getApplicationContext(), ProfilePageActivity.class);
                System.out.println("Other user id" + hostUserId);
                profileIntent.putExtra("otheruserid", hostUserId);
                profileIntent.putExtra("isFrom", 1);
                startActivity(profileIntent);
            }
        });
        sub_room_details_hostprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent profileIntent = new Intent(getApplicationContext(), ProfilePageActivity.class);
                System.out.println("Other user id" + hostUserId);
                profileIntent.putExtra("otheruserid", hostUserId);
                profileIntent.putExtra("isFrom", 1);
                startActivity(profileIntent);
            }
        });

        // Main booking action. For a signed-in user, the document gate runs first, then the
        // calendar opens when no dates are chosen, or RequestActivity with the listing and
        // sub-room details when they are. For a user who is not signed in, the calendar opens when
        // no dates are chosen; otherwise the listing summary is stored and the user is sent home
        // to sign in, and this screen finishes.
        requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1;
                if (accessToken != null && accessToken != "") {
                    if (!nidDocuments && nidAdminStatus.equals("Not Uploaded")) {
                        showDocumentDialog(false);
                        return;
                    }
                    if (!nidDocuments && nidAdminStatus.equals("Resubmit")) {
                        showDocumentDialog(false);
                        return;
                    }
                    // nidDocuments now mirrors whether the status is "Pending". A pending status
                    // shows the server message instead of continuing.
                    nidDocuments = nidAdminStatus.equals("Pending");
                    if (nidDocuments) {
                        showDocumentDialog(true);
                        return;
                    }
                    if (checkAvailability) {
                        intent1 = new Intent(getApplicationContext(), CalendarActivity.class);
                        prefs.getPreferences().edit().putString("isCheckAvailability", "1").apply();
                        if (multipleSubroomMode == 1) {
                            intent1.putExtra("blockdate", subBlockedDates);
                        } else {
                            intent1.putExtra("blockdate", blockedDates);
                        }
                        intent1.putExtra("type", "search");
                        intent1.putExtra("subroomid", prefs.getPreferences().getString("SUBROOMID", null));
                        intent1.putExtra("ismultiple", prefs.getPreferences().getString("IS_CONTAINS_MULTIPLE_SUBROOMS", null));
                    } else {
                        // The token field can be set while the stored token is empty. In that case
                        // the listing summary and blocked dates are saved, lastPage becomes
                        // "RequestAccept" and the user goes to HomeActivity tab 6.
                        if (TextUtils.isEmpty(prefs.getPreferences().getString("access_token", null))) {
                            prefs.getPreferences().edit().putString("emptytokenaddress", location).apply();
                            prefs.getPreferences().edit().putString("emptytokenroomname", roomTitle).apply();
                            prefs.getPreferences().edit().putString("emptytokenbedroom", bedrooms).apply();
                            prefs.getPreferences().edit().putString("emptytokenbathroom", bathrooms).apply();
                            prefs.getPreferences().edit().putString("lastPage", "RequestAccept").apply();
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                            editor.putString("blockdates", new Gson().toJson(blockedDates));
                            editor.apply();
                            Intent intent = new Intent(context, HomeActivity.class);
                            intent.putExtra("isback", 1);
                            intent.putExtra("tabsaved", 6);
                            intent.putExtra("blockdate", blockedDates);
                            context.startActivity(intent);
                            return;
                        }
                        // Picked dates replace the searched ones when both are present; otherwise
                        // the previous search values are written back as they were.
                        checkinDate = prefs.getPreferences().getString("checkin", null);
                        checkoutDate = prefs.getPreferences().getString("checkout", null);
                        checkinOutDate = prefs.getPreferences().getString("checkinout", null);
                        if (checkinDate != null && checkoutDate != null) {
                            prefs.getPreferences().edit().putString("searchcheckin", checkinDate).apply();
                            prefs.getPreferences().edit().putString("searchcheckout", checkoutDate).apply();
                        } else {
                            prefs.getPreferences().edit().putString("searchcheckin", searchCheckin).apply();
                            prefs.getPreferences().edit().putString("searchcheckout", searchCheckout).apply();
                        }
                        SharedPreferences.Editor editor = prefs.getPreferences().edit();
                        editor.putString("searchcheckinout", checkinOutDate);
                        editor.apply();
                        // RequestActivity receives the listing's location, name, room counts,
                        // blocked dates, guest count and payment type, plus the sub-room id, name,
                        // counts and room count. The stored guest selections are cleared so the
                        // request screen starts from defaults.
                        intent1 = new Intent(getApplicationContext(), RequestActivity.class);
                        intent1.putExtra("location", location);
                        intent1.putExtra("roomname", roomTitle);
                        intent1.putExtra("bedroom", bedrooms);
                        intent1.putExtra("bathroom", bathrooms);
                        intent1.putExtra("blockdate", blockedDates);
                        intent1.putExtra("guestcounts", guestCounts);
                        intent1.putExtra("payment_type", roomResult.getPayment_type());
                        intent1.putExtra("propertyid", roomId);
                        intent1.putExtra("sub_room_name", subRoomName);
                        intent1.putExtra("subroomid", prefs.getPreferences().getString("SUBROOMID", null));
                        intent1.putExtra("accommodates", subGuestCount);
                        intent1.putExtra("adult", "");
                        intent1.putExtra("child", "");
                        intent1.putExtra("infant", "");
                        intent1.putExtra("no_of_rooms", roomCount);
                        intent1.putExtra("bathrooms", subBathrooms);
                        intent1.putExtra("bedrooms", subBedrooms);
                        prefs.getPreferences().edit().putString("0", "1").apply();
                        prefs.getPreferences().edit().putString("0", "0").apply();
                        prefs.getPreferences().edit().putString("roomguest", null).apply();
                        prefs.getPreferences().edit().putString("adultguest", null).apply();
                        prefs.getPreferences().edit().putString("childguest", null).apply();
                        prefs.getPreferences().edit().putString("infantguest", null).apply();
                        prefs.getPreferences().edit().putString("isAdult", null).apply();
                        prefs.getPreferences().edit().putString("isChildren", null).apply();
                        prefs.getPreferences().edit().putString("isInfant", null).apply();
                        SharedPreferences.Editor editor1 = prefs.getPreferences().edit();
                        editor1.putString("SelectedGuests", null);
                        editor1.apply();
                    }
                } else if (checkAvailability) {
                    intent1 = new Intent(getApplicationContext(), CalendarActivity.class);
                    prefs.getPreferences().edit().putString("isCheckAvailability", "1").apply();
                    if (multipleSubroomMode == 1) {
                        intent1.putExtra("blockdate", subBlockedDates);
                    } else {
                        intent1.putExtra("blockdate", blockedDates);
                    }
                    intent1.putExtra("type", "search");
                    intent1.putExtra("ismultiple", prefs.getPreferences().getString("IS_CONTAINS_MULTIPLE_SUBROOMS", null));
                    intent1.putExtra("subroomid", prefs.getPreferences().getString("SUBROOMID", null));
                } else {
                    // Not signed in but with dates: the listing summary and blocked dates are
                    // saved, the user goes home to tab 6, and this screen finishes, unlike the
                    // signed-in variant.
                    if (TextUtils.isEmpty(prefs.getPreferences().getString("access_token", null))) {
                        prefs.getPreferences().edit().putString("emptytokenaddress", location).apply();
                        prefs.getPreferences().edit().putString("emptytokenroomname", roomTitle).apply();
                        prefs.getPreferences().edit().putString("emptytokenbedroom", bedrooms).apply();
                        prefs.getPreferences().edit().putString("emptytokenbathroom", bathrooms).apply();
                        prefs.getPreferences().edit().putString("lastPage", "RequestAccept").apply();
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        editor.putString("blockdates", new Gson().toJson(blockedDates));
                        editor.apply();
                        Intent intent = new Intent(context, HomeActivity.class);
                        intent.putExtra("isback", 1);
                        intent.putExtra("tabsaved", 6);
                        intent.putExtra("blockdate", blockedDates);
                        context.startActivity(intent);
                        finish();
                        return;
                    }
                    checkinDate = prefs.getPreferences().getString("checkin", null);
                    checkoutDate = prefs.getPreferences().getString("checkout", null);
                    checkinOutDate = prefs.getPreferences().getString("checkinout", null);
                    if (checkinDate != null && checkoutDate != null) {
                        prefs.getPreferences().edit().putString("searchcheckin", checkinDate).apply();
                        prefs.getPreferences().edit().putString("searchcheckout", checkoutDate).apply();
                    } else {
                        prefs.getPreferences().edit().putString("searchcheckin", searchCheckin).apply();
                        prefs.getPreferences().edit().putString("searchcheckout", searchCheckout).apply();
                    }
                    SharedPreferences.Editor editor = prefs.getPreferences().edit();
                    editor.putString("searchcheckinout", checkinOutDate);
                    editor.apply();
                    intent1 = new Intent(getApplicationContext(), RequestActivity.class);
                    intent1.putExtra("location", location);
                    intent1.putExtra("roomname", roomTitle);
                    intent1.putExtra("bedroom", bedrooms);
                    intent1.putExtra("bathroom", bathrooms);
                    intent1.putExtra("blockdate", blockedDates);
                    intent1.putExtra("guestcounts", guestCounts);
                    prefs.getPreferences().edit().putString("0", "1").apply();
                    prefs.getPreferences().edit().putString("0", "0").apply();
                    SharedPreferences.Editor editor1 = prefs.getPreferences().edit();
                    editor1.putString("roomguest", null);
                    editor1.apply();
                }
                Bundle bndlanimation =
                        ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle();
                startActivity(intent1, bndlanimation);
            }
        });
        reviewLayout.setOnClickListener(this);
        sub_roomsdetails_review.setOnClickListener(this);
        contactHostLayout.setOnClickListener(this);
        sub_room_details_contacthost.setOnClickListener(this);
        availabilityLayout.setOnClickListener(this);
        sub_room_details_availability.setOnClickListener(this);
        tripLengthLayout.setOnClickListener(this);
        sub_room_details_triplength.setOnClickListener(this);
        cancelPolicyLayout.setOnClickListener(this);
        sub_room_details_cancelpolicy.setOnClickListener(this);
        houseRulesLayout.setOnClickListener(this);
        sub_room_details_houserules.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        wishlistButton.setOnClickListener(this);
        additionalPriceLayout.setOnClickListener(this);
        sub_room_details_additionalprice.setOnClickListener(this);
        aboutReadMoreText.setOnClickListener(this);
        sub_about_readmore.setOnClickListener(this);

        roomViewPager = findViewById(R.id.room_details_viewpager);

        // Any network in the CONNECTED state counts as online. getAllNetworkInfo reports every
        // network the device knows, and the loop stops at the first connected one.
        boolean isConnected = false;
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connMgr != null) {
            NetworkInfo[] netInfo = connMgr.getAllNetworkInfo();

            if (netInfo != null) {
                for (NetworkInfo net : netInfo) {
                    if (net.getState() == NetworkInfo.State.CONNECTED) {
                        isConnected = true;
                        break;
                    }
                }
            }
        }
        connected = isConnected;
        if (isConnected) {
            if (!loadingDialog.isShowing())
                loadingDialog.show();
            loadRoomDetails();
        } else {
            // When offline, only a snackbar appears. Nothing is requested, and the loader keeps
            // showing over the hidden content.
            commonMethods.snackBar(getResources().getString(R.string.interneterror), "", false, 2, sharedText, getResources(), this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the running story animations (listing and sub-room) so they stop calling back
        // into this activity
        for (StoriesProgressView stories : new StoriesProgressView[]{roomStoriesView, subStoriesProgressView}) {
            for (PausableProgressBar bar : stories.progressBars) {
                ScaleAnimation animation = bar.animation;
                if (animation != null) {
                    // The listener is cleared before cancel, because Animation.cancel reports the
                    // end to any listener still attached. Otherwise a cancelled bar would call its
                    // end handler after this screen is destroyed.
                    animation.setAnimationListener(null);
                    bar.animation.cancel();
                    bar.animation = null;
                }
            }
        }
    }

    /**
     * A story segment filled: the gallery of that mode moves one image on (mode 0 = listing pager,
     * mode 1 = sub-room pager; each runnable acts only for its own mode).
     */
    @Override
    public void onNext(int mode) {
        runOnUiThread(new RoomDetailsPageChangeRunnable(this, mode));
        runOnUiThread(new RoomDetailsStoryAdvanceRunnable(this, mode));
    }

    /**
     * reverse() went back one segment: the gallery of that mode goes back one image.
     */
    @Override
    public void onPrev(int mode) {
        if (mode == 0) {
            // Clamped at zero, so reversing from the first image stays on the first image; for
            // example, a counter of 0 stays 0.
            storyCounter = Math.max(0, storyCounter - 1);
            roomViewPager.setCurrentItem(storyCounter);
        } else {
            subStoryCounter = Math.max(0, subStoryCounter - 1);
            viewPager1.setCurrentItem(subStoryCounter);
        }
    }

    /**
     * The last segment filled: the gallery of that mode starts again from its first image.
     */
    @Override
    public void onComplete(int mode) {
        if (mode == 0) {
            runOnUiThread(new RoomDetailsStoryRestartRunnable(this));
        } else {
            runOnUiThread(new RoomDetailsStoryLoopRunnable(this, mode));
        }
    }

    /**
     * Switching sub-room resets the booking state. Picked and searched dates are cleared in both
     * the fields and the preferences, checkAvailability becomes true, and PRE_SUCCESS is cleared.
     * bindSubRoom must run before bindRoomResult, because the latter reads selectedSubRoom and the
     * sub_ fields the former fills.
     */
    @Override
    public void onItemClick(int pos, View v, ArrayList<MultipleRoomsItem> model, MultipleRoomsItem data) {
        Log.d(roomDescription, "onItemClick() called with: position = [" + pos + "], model = [" + model.get(pos).getRoomName() + "], data = [" + data.getCommonBeds() + "]");
        subCommonBeds = data.getCommonBeds();
        tv_subroom_name.setText(data.getRoomName());
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        subRoomSelected = true;
        checkAvailability = true;
        searchCheckin = null;
        searchCheckout = null;
        requestCheckValue = null;
        prefs.getPreferences().edit().putString("checkin", null).apply();
        prefs.getPreferences().edit().putString("checkout", null).apply();
        prefs.getPreferences().edit().putString("searchcheckin", null).apply();
        prefs.getPreferences().edit().putString("searchcheckout", null).apply();
        prefs.getPreferences().edit().putString("checkinout", null).apply();
        SharedPreferences.Editor editor = prefs.getPreferences().edit();
        editor.putString("PRE_SUCCESS", null);
        editor.apply();
        runOnUiThread(new RoomDetailsShowDialogRunnable(this));
        bindSubRoom(pos);
        bindRoomResult();
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Receives a sticky main-thread event carrying the id of a listing added to a wishlist, and
     * marks only the first matching similar listing "Yes". Being sticky, an event posted while
     * this screen was stopped arrives when onStart registers again. Each event also resets the
     * map-filter wishlist preferences.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        System.out.println(" Messsage event : " + event);
        // The null check in the loop condition lets an event arrive before any response has filled
        // similarListings.
        for (int i = 0; similarListings != null && i < similarListings.size(); i++) {
            if (similarListings.get(i).getRoomId().equals(event)) {
                similarListings.get(i).setIsWhishlist("Yes");
                break;
            }
        }
        prefs.getPreferences().edit().putString("mapFilterWishlistId", "").apply();
        prefs.getPreferences().edit().putBoolean("mapFilterWishlist", false).apply();
        if (similarAdapter != null)
            similarAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on every return to this screen. It refreshes roomCount, records this room and its price
     * in roomPriceList, recomputes the request button and the price text, and restarts the
     * activity when another screen left the reload flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        prefs.getPreferences().getString("ISMULTIPLE", null);
        prefs.getPreferences().getString("GET_LastPage", null);
        try {
            // getInt throws when NOROOMS holds a string, which onBackPressed writes, so the catch
            // falls back to "10".
            roomCount = String.valueOf(prefs.getPreferences().getInt("NOROOMS", 0));
        } catch (Exception e) {
            System.out.println("###Exception -->" + e.toString());
            roomCount = "10";
        }
        if (roomPriceList.getRoomId() != null) {
            roomId = roomPriceList.getRoomId();
        }
        // The current id is written back as selectedroomid, which onCreate reads, so a recreated
        // instance loads the same room.
        prefs.getPreferences().edit().putString("selectedroomid", roomId).apply();
        RoomIdPrice roomListModel = this.roomPriceList;
        String id = this.roomId;
        String price1 = this.roomPrice;
        // Update-or-insert by id keeps one price per room. An existing id gets its price replaced
        // at the same index, and a new id is appended together with its price.
        if (roomListModel.roomIds.contains(id)) {
            int index = roomListModel.roomIds.indexOf(id);
            roomListModel.roomIds.set(index, id);
            roomListModel.prices.set(index, price1);
            System.out.println("Update Room " + roomListModel.roomIds + " " + roomListModel.prices + " " + roomListModel.roomIds.size());
        } else {
            roomListModel.roomIds.add(id);
            roomListModel.prices.add(price1);
            System.out.println("Add Room " + roomListModel.roomIds + " " + roomListModel.prices + " " + roomListModel.roomIds.size());
        }
        RoomIdPrice roomListModel3 = roomPriceList;
        System.out.println("Get Room Price " + roomListModel3.roomIds + " " + roomListModel3.prices + " " + roomListModel3.roomIds.size());
        // roomPrice becomes the last price in the list, or null when the list is empty.
        roomPrice = roomListModel3.prices.size() > 0 ? roomListModel3.prices.get(roomListModel3.prices.size() - 1) : null;
        roomId = roomPriceList.getRoomId();
        // Re-read on each resume, so it picks up any value written to isRequestCheck while another
        // screen was in front.
        requestCheckValue = prefs.getPreferences().getString("isRequestCheck", null);
        if ((prefs.getPreferences().getString("access_token", null) == null || TextUtils.isEmpty(prefs.getPreferences().getString("access_token", null)))
                && (prefs.getPreferences().getString("searchcheckinout", null) != null || !TextUtils.isEmpty(prefs.getPreferences().getString("searchcheckinout", null)))) {
            requestCheckValue = "1";
        }
        System.out.println("DateCheck two :  " + requestCheckValue);
        // Because && binds tighter than ||, this reads: isRequestCheck set and not "0", or else a
        // search date is present together with the check-in/out test on the right. The price text
        // is refreshed only when currencySymbol is already known.
        if ((requestCheckValue != null && !requestCheckValue.equals("0")) || (searchCheckin != null || searchCheckout != null) && (checkinDate == "null" || checkoutDate == "null")) {
            checkAvailability = false;
            if (currencySymbol != null) {
                String symbol = Html.fromHtml(currencySymbol).toString();
                try {
                    String roomPriceToPref = String.valueOf("" + prefs.getPreferences().getString("selectedroomprice", null));
                    priceText.setText(symbol + roomPriceToPref + "/" + getResources().getString(R.string.night));
                } catch (Exception e) {
                }
            }
            if (instantBook != null && instantBook.equals("Yes")) {
                requestButton.setText(getResources().getString(R.string.instantbook));
                tv_instant.setVisibility(View.VISIBLE);
            } else {
                requestButton.setText(getResources().getString(R.string.requestbook));
                tv_instant.setVisibility(View.GONE);
            }
        } else {
            requestButton.setText(getResources().getString(R.string.checkavailability));
            checkAvailability = true;
        }
        // Consumes the reload flag and restarts this activity with its original intent, so the
        // listing is fetched again.
        if (prefs.getPreferences().getString("reload", null) != null) {
            SharedPreferences.Editor editor = prefs.getPreferences().edit();
            editor.putString("reload", null);
            editor.apply();
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
    }

    /**
     * Request 162 (clear sub-rooms) only records PRE_SUCCESS "0" or shows the error message.
     * Request 164 (room detail) hands the raw response to sqliteDb under the key "roomDetails"
     * plus the room id, then parses it. When 164 fails with a message, the content is revealed
     * anyway. Any exception while handling is logged and swallowed, leaving the screen as it was.
     */
    @Override
    public void onSuccess(JsonResponse jsonResponse, String response) {
        switch (jsonResponse.getRequestCode()) {
            case 162:
                if (jsonResponse.isSuccess())
                    prefs.getPreferences().edit().putString("PRE_SUCCESS", "0").apply();
                else
                    commonMethods.snackBar(jsonResponse.getStatusMsg(), "", false, 2, sharedText, getResources(), this);
                break;

            case 164:
                try {
                    if (loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    Log.e("ON Success", "On Success Response" + jsonResponse.isSuccess() + "StatusMessage" + jsonResponse.getStatusMsg());
                    if (jsonResponse.isSuccess()) {
                        sqliteDb.b("roomDetails" + roomId, jsonResponse.getStrResponse());
                        parseRoomResponse(jsonResponse.getStrResponse());
                    } else {
                        if (!TextUtils.isEmpty(jsonResponse.getStatusMsg())) {
                            if (loadingDialog.isShowing())
                                loadingDialog.dismiss();
                            // On an error message the content is shown, with the footer only for
                            // guests, before the message is checked.
                            if (isHost == 0) {
                                footerLayout.setVisibility(View.VISIBLE);
                            } else {
                                footerLayout.setVisibility(View.GONE);
                            }
                            loaderImage.setVisibility(View.GONE);
                            roomsDetailsLayout.setVisibility(View.VISIBLE);
                            // Two fixed status texts are matched for the unavailable case, which
                            // swaps the content, footer and app bar for the error layout. Any
                            // other message appears as a snackbar over the content.
                            if (jsonResponse.getStatusMsg().equals("Room Not available") || jsonResponse.getStatusMsg().equals("\u0627\u0644\u063a\u0631\u0641\u0629 \u063a\u064a\u0631 \u0645\u062a\u0648\u0641\u0631\u0629")) {
                                errorLayout.setVisibility(View.VISIBLE);
                                scrollView.setVisibility(View.GONE);
                                footerLayout.setVisibility(View.GONE);
                                appBar.setVisibility(View.GONE);
                            } else {
                                commonMethods.snackBar(jsonResponse.getStatusMsg(), "", false, 2, sharedText, getResources(), this);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.d(roomDescription, "onSuccess: Exception --" + e.getMessage());
                    e.printStackTrace();
                }
        }
    }

    /**
     * Builds the sleeping section and the bed count for either the selected sub-room (true, from
     * selectedSubRoom) or the listing (false). Common-area beds are appended as a final group when
     * any count is positive, and totals are summed over all groups. buildBedIndexList then labels
     * the groups and pruneEmptyBeds drops the empty ones, in that order so each label keeps its
     * bedroom's original position.
     */
    public final void populateBedSection(boolean isMultiple) {
        if (isMultiple) {
            subBedIndexes.clear();
            subBedGroups.clear();
            ArrayList<ArrayList<BedRoomBed>> bedRoomBeds = selectedSubRoom.getBedRoomBeds();
            subCommonBeds = selectedSubRoom.getCommonBeds();
            // The room count is the number of bedroom groups in the response, counted before any
            // filtering. Three bedrooms give "3 " plus the rooms label even when two of them have
            // no beds.
            sub_no_of_rooms.setText(selectedSubRoom.getBedRoomBeds().size() + " " + getResources().getString(R.string.rooms));
            // Only the first room that has at least one bed is added
            for (int j = 0; j < bedRoomBeds.size(); j++) {
                boolean beds = false;
                for (int jk = 0; jk < bedRoomBeds.get(j).size(); jk++) {
                    if (bedRoomBeds.get(j).get(jk).getCount() > 0) {
                        Log.d(roomDescription, "validateBedsSpace: TRUE " + bedRoomBeds.get(j).get(jk).getName());
                        subBedGroups.add(bedRoomBeds.get(j));
                        beds = true;
                        break;
                    }
                    Log.d(roomDescription, "validateBedsSpace: FALSE " + bedRoomBeds.get(j).get(jk).getName());
                }
                if (beds)
                    break;
            }
            // hasSubBeds is set only when the check passes, so a later sub-room without common
            // beds leaves the earlier true value in place.
            if (hasBeds(subCommonBeds)) {
                hasSubBeds = hasBeds(subCommonBeds);
                subBedGroups.add(subCommonBeds);
            }

            if (subBedGroups.size() == 0) {
                sub_rv_bed_type.setVisibility(View.GONE);
                sub_tv_sleep_head.setVisibility(View.GONE);
            } else {
                sub_rv_bed_type.setVisibility(View.VISIBLE);
                sub_tv_sleep_head.setVisibility(View.VISIBLE);
            }
            if (selectedSubRoom != null && selectedSubRoom.getAmenitiesValues() != null) {
                if (selectedSubRoom.getAmenitiesValues().size() == 0) {
                    sub_rv_amenities_type.setVisibility(View.GONE);
                    sub_rv_amenities_type.setVisibility(View.GONE);
                    sub_tv_amenities.setVisibility(View.GONE);
                } else {
                    sub_rv_amenities_type.setVisibility(View.VISIBLE);
                    sub_rv_amenities_type.setVisibility(View.VISIBLE);
                    sub_tv_amenities.setVisibility(View.VISIBLE);
                }
            }
            // In sub-room mode the listing-level sleeping row is hidden.
            tv_sleep_head.setVisibility(View.GONE);
            bedRecyclerView.setVisibility(View.GONE);

            // Total beds: a first bedroom with counts 1 and 2 plus common beds with a count of 1
            // give 4, shown as "4 " plus the beds label.
            int beds = 0;
            for (int m = 0; m < subBedGroups.size(); m++) {
                for (int n = 0; n < subBedGroups.get(m).size(); n++) {
                    beds = beds + subBedGroups.get(m).get(n).getCount();
                }
            }
            sub_no_of_beds.setText(beds + " " + getResources().getString(R.string.beds));
            buildBedIndexList(isMultiple);
            pruneEmptyBeds(isMultiple);

            sub_rv_bed_type.setNestedScrollingEnabled(false);
            sub_rv_bed_type.setHasFixedSize(true);
            sub_rv_amenities_type.setNestedScrollingEnabled(false);
            sub_rv_amenities_type.setHasFixedSize(true);
            // The sub-room bed list shows only the first group, or an empty list when no group has
            // beds.
            bedsTypeAdapter = new BedsTypeAdapter(this, context, subBedGroups.isEmpty() ? new ArrayList<BedRoomBed>() : subBedGroups.get(0));
            amenitiesAdapter = new AmenitiesTypeAdapter(this, context, subAmenityValues);
            sub_rv_bed_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            sub_rv_bed_type.setAdapter(bedsTypeAdapter);
            // Decorations are added only once, so rebinding on each sub-room switch does not stack
            // extra spacing.
            if (sub_rv_bed_type.getItemDecorationCount() == 0)
                sub_rv_bed_type.addItemDecoration(new SpacesItemDecoration(10, ""));
            sub_rv_amenities_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            sub_rv_amenities_type.setAdapter(amenitiesAdapter);
            if (sub_rv_amenities_type.getItemDecorationCount() == 0)
                sub_rv_amenities_type.addItemDecoration(new SpacesItemDecoration(10, ""));
            return;
        }
        // commonBeds is cleared and then replaced by the response's list. When it has beds, it is
        // appended to bedGroups as the last group.
        commonBeds.clear();
        bedGroups = roomResult.getBedRoomBeds();
        commonBeds = roomResult.getCommonBeds();
        roomsCountText.setText(roomResult.getBedRoomBeds().size() + " " + getResources().getString(R.string.rooms));

        if (hasBeds(commonBeds)) {
            hasCommonBeds = hasBeds(commonBeds);
            bedGroups.add(commonBeds);
        }
        if (bedGroups.size() == 0) {
            tv_sleep_head.setVisibility(View.GONE);
            bedRecyclerView.setVisibility(View.GONE);
        } else {
            tv_sleep_head.setVisibility(View.VISIBLE);
            bedRecyclerView.setVisibility(View.VISIBLE);
        }
        int beds = 0;
        for (int m = 0; m < bedGroups.size(); m++) {
            for (int n = 0; n < bedGroups.get(m).size(); n++) {
                beds = beds + bedGroups.get(m).get(n).getCount();
            }
        }
        bedsText.setText(beds + " " + getResources().getString(R.string.beds));
        buildBedIndexList(isMultiple);
        pruneEmptyBeds(isMultiple);
        bedRecyclerView.setNestedScrollingEnabled(false);
        bedRecyclerView.setHasFixedSize(true);
        // The listing uses BedArrangementAdapter with every group and its label, and passes this
        // activity as the common-beds availability listener.
        bedArrangementAdapter = new BedArrangementAdapter(this, this, bedGroups, bedIndexes, this, isMultiple);
        bedRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bedRecyclerView.setAdapter(bedArrangementAdapter);
    }

    /**
     * Fills title, home type, host and review for the sub-room section (true) or the listing
     * section (false), from fields that bindSubRoom or the response parse set earlier. It also
     * builds the "type hosted-by host" label sent to ContactHostActivity, stores house rules under
     * the house_rules preference, and maps the cancellation policy to display text.
     */
    public void populateHeaderInfo(boolean isMultiple) {
        if (isMultiple) {
            sub_room_details_title.setText(subRoomName);

            // A null or empty type falls back to the generic property-type string.
            if (!TextUtils.isEmpty(subRoomType)) {
                sub_room_details_hometype.setText(subRoomType);
            } else {
                sub_room_details_hometype.setText(context.getString(R.string.property_type));
            }

            sub_room_details_hostedby.setText(subHostUserName);
            // For example, type "Apartment" gives "Apartment", then the hosted-by text, then the
            // host's name, with single spaces between them.
            subHostedBy = subRoomType + " " + getResources().getString(R.string.hosted_by) + " " + subHostUserName;

            // Glide loads the host photo as a bitmap, and setResource wraps it in a circular
            // RoundedBitmapDrawable before display.
            Glide.with(getApplicationContext()).asBitmap().load(subHostImage).into(new BitmapImageViewTarget(sub_room_details_hostprofile) {
                @Override
                public void setResource(Bitmap resource) {
                    Resources resourceFavor = Room_details.this.context.getResources();
                    RoundedBitmapDrawable favorDrawable = RoundedBitmapDrawableFactory.create(resourceFavor, resource);
                    favorDrawable.setCircular(true);
                    sub_room_details_hostprofile.setImageDrawable(favorDrawable);
                }
            });
            sub_no_of_guest.setText(subGuestCount + " " + getResources().getString(R.string.guests));
            sub_no_of_bath.setText(subBathCount + " " + getResources().getString(R.string.bath));
            sub_about_this_home.setText(subRoomDetail);
            // The review block appears only when the review count is a non-empty string, so the
            // count must be non-null. A count of exactly "1" uses the singular label and any other
            // count the plural one. The rating must parse as a float for Float.valueOf.
            if (subReviewCount != "" && !subReviewCount.isEmpty() && subReviewCount.length() != 0) {
                Glide.with(getApplicationContext()).asBitmap().load(subReviewImageUrl).into(new BitmapImageViewTarget(sub_review_user_image) {
                    @Override
                    public void setResource(Bitmap resource) {
                        Resources resourceFavor = Room_details.this.context.getResources();
                        RoundedBitmapDrawable favorDrawable = RoundedBitmapDrawableFactory.create(resourceFavor, resource);
                        favorDrawable.setCircular(true);
                        sub_review_user_image.setImageDrawable(favorDrawable);
                    }
                });

                sub_review_user_name.setText(subReviewUserName);
                sub_review_user_date.setText(subReviewDate);
                sub_review_user_msg.setText(subReviewMessage);
                sub_review_user_msg.setText(subReviewMessage);
                if (subReviewCount.equals("1")) {
                    sub_review_user_count.setText(getResources().getString(R.string.read) + " " + subReviewCount + " " + getResources().getString(R.string.review_s_one));
                    ratingCountText.setText(" " + subReviewCount + " " + getResources().getString(R.string.review_s_one));
                } else {
                    sub_review_user_count.setText(getResources().getString(R.string.read) + " " + subReviewCount + " " + getResources().getString(R.string.review_s));
                    ratingCountText.setText(" " + subReviewCount + " " + getResources().getString(R.string.review_s));
                }
                sub_review_user_rate.setRating(Float.valueOf(subRatingValue));
                sub_roomsdetails_review.setVisibility(View.VISIBLE);
                // The sub-room review also drives the header rating icon and the count text, which
                // the listing section shares.
                rateImageView.setVisibility(View.VISIBLE);
                ratingCountText.setVisibility(View.VISIBLE);
            } else {
                sub_roomsdetails_review.setVisibility(View.GONE);
                rateImageView.setVisibility(View.GONE);
                ratingCountText.setVisibility(View.GONE);
            }
            // Sub-room house rules show through the listing-level row. The sub-room row is hidden
            // in both branches, while the listing row and its divider appear only when the rules
            // are non-blank.
            if (subHouseRules == null || subHouseRules.trim().length() == 0) {
                sub_room_details_houserules.setVisibility(View.GONE);
                sub_line1.setVisibility(View.GONE);
                houseRulesLayout.setVisibility(View.GONE);
                prefs.getPreferences().edit().putString("house_rules", null).apply();
            } else {
                sub_room_details_houserules.setVisibility(View.GONE);
                sub_line1.setVisibility(View.VISIBLE);
                houseRulesLayout.setVisibility(View.VISIBLE);
                prefs.getPreferences().edit().putString("house_rules", subHouseRules).apply();
            }

            // Only "Flexible" and "Strict" map to their own texts. Every other value, empty
            // included, shows the moderate policy. subCancellationPolicy must be non-null here.
            if (subCancellationPolicy.equals("Flexible"))
                sub_cancellation_policy.setText(getResources().getString(R.string.flexible_policy));
            else if (subCancellationPolicy.equals("Strict"))
                sub_cancellation_policy.setText(getResources().getString(R.string.strict_policy));
            else
                sub_cancellation_policy.setText(getResources().getString(R.string.moderate_policy));

            System.out.println("Cancellation Policy" + sub_cancellation_policy);
        } else {
            titleText.setText(roomTitle);
            // In sub-room mode the listing's property type replaces roomType, so hostedByLabel
            // below uses it as well.
            if (multipleSubroomMode == 1) {
                if (!TextUtils.isEmpty(subPropertyType)) {
                    roomType = subPropertyType;
                    hometypeText.setText(roomType);
                } else {
                    hometypeText.setText(context.getString(R.string.property_type));
                }
            } else {
                if (!TextUtils.isEmpty(roomType)) {
                    hometypeText.setText(roomType);
                } else {
                    hometypeText.setText(context.getString(R.string.property_type));
                }
            }

            hostedByView.setText(hostUserName);
            hostedByLabel = roomType + " " + getResources().getString(R.string.hosted_by) + " " + hostUserName;

            Glide.with(getApplicationContext()).asBitmap().load(hostUserImage).into(new BitmapImageViewTarget(hostImageView) {
                @Override
                public void setResource(Bitmap resource) {
                    Resources resourceFavor = Room_details.this.context.getResources();
                    RoundedBitmapDrawable favorDrawable = RoundedBitmapDrawableFactory.create(resourceFavor, resource);
                    favorDrawable.setCircular(true);
                    hostImageView.setImageDrawable(favorDrawable);
                }
            });
            guestsText.setText(guestCounts + " " + getResources().getString(R.string.guests));
            bathsText.setText(bathrooms + " " + getResources().getString(R.string.bath));
            aboutThisHomeText.setText(aboutText);
            // The listing review follows the same rule: a non-empty count fills the block, and an
            // empty one hides the review layout and the header rating.
            if (reviewCount != "" && !reviewCount.isEmpty() && reviewCount.length() != 0) {
                Glide.with(getApplicationContext()).asBitmap().load(reviewImageUrl).into(new BitmapImageViewTarget(reviewImageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        Resources resourceFavor = Room_details.this.context.getResources();
                        RoundedBitmapDrawable favorDrawable = RoundedBitmapDrawableFactory.create(resourceFavor, resource);
                        favorDrawable.setCircular(true);
                        reviewImageView.setImageDrawable(favorDrawable);
                    }
                });

                reviewUserNameText.setText(reviewUserName);
                reviewDateView.setText(reviewDate);
                reviewMessageText.setText(reviewMessage);
                reviewMessageText.setText(reviewMessage);
                if (reviewCount.equals("1")) {
                    reviewCountText.setText(getResources().getString(R.string.read) + " " + reviewCount + " " + getResources().getString(R.string.review_s_one));
                    ratingCountText.setText(" " + reviewCount + " " + getResources().getString(R.string.review_s_one));
                } else {
                    reviewCountText.setText(getResources().getString(R.string.read) + " " + reviewCount + " " + getResources().getString(R.string.review_s));
                    ratingCountText.setText(" " + reviewCount + " " + getResources().getString(R.string.review_s));
                }
                reviewRatingBar.setRating(Float.valueOf(ratingValue));
            } else {
                reviewLayout.setVisibility(View.GONE);
                rateImageView.setVisibility(View.GONE);
                ratingCountText.setVisibility(View.GONE);
            }

            // Only single listings store their house rules here; listings with sub-rooms use the
            // sub-room rules stored above. houseRulesValue must be non-null.
            if (multipleSubroomMode == 0) {
                houseRulesValue = roomResult.getHouseRules();
                if (houseRulesValue.length() == 0) {
                    houseRulesLayout.setVisibility(View.GONE);
                    prefs.getPreferences().edit().putString("house_rules", null).apply();
                } else {
                    prefs.getPreferences().edit().putString("house_rules", houseRulesValue).apply();
                }
            }

            // Kept in a field both for the cancel-policy click and as the fallback for sub-rooms
            // that have no policy of their own.
            cancellationPolicy = roomResult.getCancellationPolicy();
            if (cancellationPolicy.equals("Flexible"))
                cancellationPolicyText.setText(getResources().getString(R.string.flexible_policy));
            else if (cancellationPolicy.equals("Strict"))
                cancellationPolicyText.setText(getResources().getString(R.string.strict_policy));
            else
                cancellationPolicyText.setText(getResources().getString(R.string.moderate_policy));
            System.out.println("Cancellation Policy ->" + cancellationPolicy);
        }
    }

    /**
     * Loads a static map image for the coordinates, through GoogleStaticMapsAPIServices and the
     * app's maps key, and shows the address below it. If building the request throws, the
     * exception is printed and the address text is skipped as well.
     */
    public void showMap(String address, LatLng locfrom) {
        try {
            Glide.with(getApplicationContext())
                    .load(GoogleStaticMapsAPIServices.buildStaticMapUrl(
                            locfrom, 100, getResources().getString(R.string.google_map_api_key)))
                    .into(new DrawableImageViewTarget(mapImageView) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                        }
                    });
            mapAddressText.setText(address);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the similar-listings adapter over similarListings with a load-more listener, in a
     * horizontal list. When isHost is 1 the whole section is hidden and no adapter is attached;
     * any other value shows it.
     */
    public void setupSimilarList() {
        similarRoomList.setHasFixedSize(true);
        similarRoomList.setNestedScrollingEnabled(false);
        similarItems = new ArrayList<>();

        similarAdapter = new SimilarSearchRecycleListAdapter(this, this, similarListings);
        similarAdapter.loadMoreListener = new SimilarListingsLoadMoreListener(this);

        similarRoomList.setHasFixedSize(true);
        similarRoomList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        if (isHost == 1) {
            similarLayout.setVisibility(View.GONE);
            similarListText.setVisibility(View.GONE);
            similarRoomList.setVisibility(View.GONE);
        } else {
            similarLayout.setVisibility(View.VISIBLE);
            similarRoomList.setVisibility(View.VISIBLE);
            similarListText.setVisibility(View.VISIBLE);
            similarRoomList.setAdapter(similarAdapter);
        }
    }

    /**
     * Runs after a successful request 164. It parses the JSON into roomResult, stores is_multiple
     * as IS_CONTAINS_MULTIPLE_SUBROOMS and reads it back into multipleSubroomMode. Then it takes
     * the single-listing path when is_multiple is 0, and otherwise binds sub-room 0 and the
     * listing through bindSubRoom and bindRoomResult.
     */
    public void parseRoomResponse(String jsonResponse) {
        Log.d(roomDescription, "onSuccessRoom: jsonResp =" + jsonResponse);
        try {
            roomResult = gson.fromJson(jsonResponse, RoomResult.class);
            if (roomResult.getInstantBook().equalsIgnoreCase("yes")) {
                tv_instant.setVisibility(View.VISIBLE);
            } else {
                tv_instant.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(roomDescription, "onSuccessRoom: exception =" + e);
        }

        Log.e("IsHost", "IsHost" + isHost);
        String multipleRooms = String.valueOf(roomResult.getIs_multiple());
        prefs.getPreferences().edit().putString("IS_CONTAINS_MULTIPLE_SUBROOMS", multipleRooms).apply();
        // Round trip through preferences: an is_multiple of 1 is stored as "1" and parsed back to
        // 1. The calendar and request intents send the same stored text as the ismultiple extra.
        multipleSubroomMode = Integer.parseInt(prefs.getPreferences().getString("IS_CONTAINS_MULTIPLE_SUBROOMS", null));

        // Single listing: all sub-room UI is hidden, and every response field is copied into the
        // activity's fields before the populate calls read them.
        if (roomResult != null && roomResult.getIs_multiple() == 0) {
            subroom_selected_details.setVisibility(View.GONE);
            INC_subroom_details.setVisibility(View.GONE);
            lltBottomSheet.setVisibility(View.GONE);
            room_details_details.setVisibility(View.VISIBLE);
            hostUserId = roomResult.getHostUserId();
            prefs.getPreferences().edit().putString("HostUser", hostUserId).apply();
            // The images are copied into an array, and the first one becomes the cover image that
            // share sends.
            ArrayList<String> roomImagesTemp = roomResult.getRoomImages();
            roomImages = new String[roomImagesTemp.size()];
            for (int i = 0; i < roomImagesTemp.size(); i++) {
                roomImages[i] = roomImagesTemp.get(i);
            }
            if (roomImages.length > 0)
                coverImageUrl = roomImages[0];
            roomName = roomResult.getRoomName();
            ArrayList<String> blockedDatesTemp = roomResult.getBlockedDates();
            blockedDates = new String[blockedDatesTemp.size()];
            for (int i = 0; i < blockedDatesTemp.size(); i++) {
                blockedDates[i] = blockedDatesTemp.get(i);
            }
            roomTitle = roomResult.getRoomName();
            roomType = roomResult.getRoomType();
            hostUserName = roomResult.getHostUserName();
            hostUserImage = roomResult.getHostUserImage();
            prefs.getPreferences().edit().putString("houstusername", hostUserName).apply();
            reviewUserName = roomResult.getReviewUserName();
            reviewImageUrl = roomResult.getReviewUserImage();
            reviewDate = roomResult.getReviewDate();
            reviewMessage = roomResult.getReviewMessage();
            reviewCount = roomResult.getReviewCount();
            ratingValue = roomResult.getRatingValue();
            guestCounts = roomResult.getNoOfGuest();
            roomResult.getNoOfBeds();
            bedrooms = roomResult.getNoOfBedrooms();
            bathrooms = roomResult.getNoOfBathrooms();
            space = roomResult.getSpace();
            access = roomResult.getAccess();
            interaction = roomResult.getInteraction();
            notes = roomResult.getNotes();
            houseRulesText = roomResult.getHouseRules();
            neighborhoodOverview = roomResult.getNeighborhood_overview();
            gettingAround = roomResult.getGetting_around();
            aboutText = roomResult.getRoomDetail();
            weekendPrice = roomResult.getWeekend();
            tvLocation.setText(roomResult.getLocaitonName());
            // These three fields feed the identity-document gate in the contact and request
            // handlers: whether documents exist, the admin status text, and the message shown
            // while the status is pending.
            nidDocuments = roomResult.getNid_documents();
            nidAdminStatus = roomResult.getNid_admin_status();
            nidMessage = roomResult.getNid_message();
            if (roomResult.getIs_covid_verified() == 0) {
                rltCovid.setVisibility(View.GONE);
            } else {
                rltCovid.setVisibility(View.VISIBLE);
            }
            if (aboutText != null && !aboutText.equals("")) {
                aboutLayout.setVisibility(View.VISIBLE);
                aboutThisHomeText.setText(aboutText);
                // "Read more" hides only when the description is shorter than 120 characters and
                // every other description part is an empty string. Each part must be non-null for
                // equals to run.
                if (aboutText.length() < 120 && interaction.equals("") && notes.equals("") && houseRulesText.equals("") && neighborhoodOverview.equals("") && gettingAround.equals("") && space.equals("") && access.equals(""))
                    aboutReadMoreText.setVisibility(View.GONE);
            } else {
                aboutLayout.setVisibility(View.GONE);
            }
            roomPrice = roomResult.getRoomPrice();
            instantBook = roomResult.getInstantBook();
            wishlistFlag = roomResult.getIsWhishlist();
            System.out.println("is_whishlist" + wishlistFlag);
            if (wishlistFlag != null && wishlistFlag.equalsIgnoreCase("Yes"))
                wishlistButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_icon_feather_heart));
            else
                wishlistButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_feather_heart_empty));
            // applyFooterLayout reads canBook later, and a value of "No" hides the footer.
            canBook = roomResult.getCanBook();
            prefs.getPreferences().edit().putString("isInstantBook", instantBook).apply();
            if (roomResult.getIsShared().equals("Yes")) {
                sharedText.setVisibility(View.VISIBLE);
            } else {
                sharedText.setVisibility(View.GONE);
            }
            if ((prefs.getPreferences().getString("access_token", null) == null || TextUtils.isEmpty(prefs.getPreferences().getString("access_token", null)))
                    && (prefs.getPreferences().getString("searchcheckinout", null) != null || !TextUtils.isEmpty(prefs.getPreferences().getString("searchcheckinout", null)))) {
                requestCheckValue = "1";
            }
            System.out.println("DateCheck three :  " + requestCheckValue);
            if ((requestCheckValue != null && !requestCheckValue.equals("0")) || searchCheckin != null || searchCheckout != null) {
                checkAvailability = false;
                if (instantBook != null && instantBook.equals("Yes")) {
                    requestButton.setText(getResources().getString(R.string.instantbook));
                    Log.d("*****", "inside instant");
                    tv_instant.setVisibility(View.VISIBLE);
                } else {
                    requestButton.setText(getResources().getString(R.string.requestbook));
                    Log.d("*****", "inside instant");
                    tv_instant.setVisibility(View.GONE);
                }
            } else {
                requestButton.setText(getResources().getString(R.string.checkavailability));
                checkAvailability = true;
            }
            amenityValues = roomResult.getAmenities_values();
            amenityIds = new String[amenityValues.size()];
            amenityNames = new String[amenityValues.size()];
            amenityIconUrls = new String[amenityValues.size()];
            amenityImageUrls = new String[amenityValues.size()];
            // The badge counts amenities beyond the first four; for example, 7 amenities show
            // "+3".
            amenitiesMoreCount = Integer.toString(amenityValues.size() - 4);
            amenitiesText.setText("+" + amenitiesMoreCount);
            for (int i = 0; i < amenityValues.size(); i++) {
                amenityIds[i] = amenityValues.get(i).getId();
                amenityNames[i] = amenityValues.get(i).getName();
                amenityIconUrls[i] = amenityValues.get(i).getIcon();
                amenityImageUrls[i] = amenityValues.get(i).getIcon();
            }
            // Order matters. The header needs roomType and the host fields set above, and
            // updatePriceDetails(false) reads currencySymbol, which updateSimilarListings(false)
            // assigns.
            populateHeaderInfo(false);
            updateSimilarListings(false);
            populateBedSection(false);
            updatePriceDetails(false);
            location = roomResult.getLocaitonName();
            latitude = roomResult.getLocLatidude();
            longitude = roomResult.getLocLongidude();
            // Latitude and longitude arrive as strings and must parse as doubles.
            LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            if (roomImages.length > 0) {
                showRoomImages();
            }
            showMap(location, latLng);
            loaderImage.setVisibility(View.GONE);
            roomsDetailsLayout.setVisibility(View.VISIBLE);
            if (isHost == 0) {
                footerLayout.setVisibility(View.VISIBLE);
            } else {
                footerLayout.setVisibility(View.GONE);
            }
            // The trip-length row hides only when both stays are empty strings and there are no
            // availability rules; both stays must be non-null.
            minimumStay = roomResult.getMinimumStay();
            maximumStay = roomResult.getMaximumStay();
            availabilityRules = roomResult.getAvailabilityRules();
            lengthOfStayRules = roomResult.getLengthOfStayRules();
            earlyBirdRules = roomResult.getEarlyBirdRules();
            lastMinRules = roomResult.getLastMinRules();
            if (minimumStay.equals("") && maximumStay.equals("") && availabilityRules.size() <= 0)
                tripLengthLayout.setVisibility(View.GONE);
            // The footer has no height until it is laid out. A one-shot global layout listener
            // therefore measures it, removes itself so it runs once, and then applies the footer
            // rules.
            footerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    footerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    footerLayout.getMeasuredWidth();
                    footerHeight = footerLayout.getMeasuredHeight();
                    System.out.println("bottomheight s " + footerHeight);
                    applyFooterLayout(Room_details.this);
                }
            });
            // Stories run only with two or more images, six seconds each, in mode 0, so the
            // callbacks drive roomViewPager.
            if (roomImages.length > 1) {
                roomStoriesView.setStoriesCount(roomImages.length, 0);
                roomStoriesView.setStoryDuration(6000L);
                roomStoriesView.setStoriesListener(this);
                roomStoriesView.startStories();
            }
        } else if (roomResult != null) {
            // Listings with sub-rooms start on the first sub-room; picking another in the bottom
            // sheet calls onItemClick.
            bindSubRoom(0);
            bindRoomResult();
        }
    }

    /**
     * Sets isRequestrRoom to 0 and opens HouseRulesActivity with the slide animation. No extras
     * are passed.
     */
    public void openHouseRules() {
        SharedPreferences.Editor editor = prefs.getPreferences().edit();
        editor.putInt("isRequestrRoom", 0);
        editor.apply();
        Intent intent = new Intent(getApplicationContext(), HouseRulesActivity.class);
        startActivity(intent, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle());
    }

    /**
     * Listing-level binding for a listing with sub-rooms, run after bindSubRoom. It copies the
     * response into fields like the single-listing path does, but also sets the currency fields
     * itself and keeps the property type in subPropertyType. It calls updateSimilarListings(true)
     * and updatePriceDetails(true), which use the selected sub-room's prices, and it does not
     * rebuild the listing's bed section. The final block decides which rows belong to the
     * sub-room.
     */
    public final void bindRoomResult() {
        hostUserId = roomResult.getHostUserId();
        prefs.getPreferences().edit().putString("HostUser", hostUserId).apply();
        ArrayList<String> roomImagesTemp = roomResult.getRoomImages();
        roomImages = new String[roomImagesTemp.size()];
        for (int i = 0; i < roomImagesTemp.size(); i++) {
            roomImages[i] = roomImagesTemp.get(i);
        }
        if (roomImages.length > 0)
            coverImageUrl = roomImages[0];
        roomName = roomResult.getRoomName();
        ArrayList<String> blockedDatesTemp = roomResult.getBlockedDates();
        blockedDates = new String[blockedDatesTemp.size()];
        for (int i = 0; i < blockedDatesTemp.size(); i++) {
            blockedDates[i] = blockedDatesTemp.get(i);
        }
        roomTitle = roomResult.getRoomName();
        roomType = roomResult.getRoomType();
        subPropertyType = roomResult.getProperty_type();
        hostUserName = roomResult.getHostUserName();
        hostUserImage = roomResult.getHostUserImage();
        prefs.getPreferences().edit().putString("houstusername", hostUserName).apply();
        reviewUserName = roomResult.getReviewUserName();
        reviewImageUrl = roomResult.getReviewUserImage();
        reviewDate = roomResult.getReviewDate();
        reviewMessage = roomResult.getReviewMessage();
        reviewCount = roomResult.getReviewCount();
        ratingValue = roomResult.getRatingValue();
        guestCounts = roomResult.getNoOfGuest();
        roomResult.getNoOfBeds();
        bedrooms = roomResult.getNoOfBedrooms();
        bathrooms = roomResult.getNoOfBathrooms();
        space = roomResult.getSpace();
        access = roomResult.getAccess();
        interaction = roomResult.getInteraction();
        notes = roomResult.getNotes();
        houseRulesText = roomResult.getHouseRules();
        neighborhoodOverview = roomResult.getNeighborhood_overview();
        gettingAround = roomResult.getGetting_around();
        aboutText = roomResult.getRoomDetail();
        weekendPrice = roomResult.getWeekend();
        tvLocation.setText(roomResult.getLocaitonName());

        nidDocuments = roomResult.getNid_documents();
        nidAdminStatus = roomResult.getNid_admin_status();
        nidMessage = roomResult.getNid_message();
        if (roomResult.getIs_covid_verified() == 0) {
            rltCovid.setVisibility(View.GONE);
        } else {
            rltCovid.setVisibility(View.VISIBLE);
        }
        if (aboutText != null && !aboutText.equals("")) {
            aboutLayout.setVisibility(View.VISIBLE);
            aboutThisHomeText.setText(aboutText);
            if (aboutText.length() < 120 && interaction.equals("") && notes.equals("") && houseRulesText.equals("") && neighborhoodOverview.equals("") && gettingAround.equals("") && space.equals("") && access.equals(""))
                aboutReadMoreText.setVisibility(View.GONE);
        } else {
            aboutLayout.setVisibility(View.GONE);
        }
        roomPrice = roomResult.getRoomPrice();
        // Currency is assigned here because updateSimilarListings(true) does not set it. The
        // preferences keep the sub-room currency written by bindSubRoom.
        currencyCode = roomResult.getCurrencyCode();
        currencySymbol = roomResult.getCurrencySymbol();
        instantBook = roomResult.getInstantBook();
        wishlistFlag = roomResult.getIsWhishlist();
        System.out.println("is_whishlist" + wishlistFlag);
        if (wishlistFlag != null && wishlistFlag.equalsIgnoreCase("Yes"))
            wishlistButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_icon_feather_heart));
        else
            wishlistButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_feather_heart_empty));
        canBook = roomResult.getCanBook();
        prefs.getPreferences().edit().putString("isInstantBook", instantBook).apply();
        if (roomResult.getIsShared().equals("Yes")) {
            sharedText.setVisibility(View.VISIBLE);
        } else {
            sharedText.setVisibility(View.GONE);
        }
        if ((prefs.getPreferences().getString("access_token", null) == null || TextUtils.isEmpty(prefs.getPreferences().getString("access_token", null)))
                && (prefs.getPreferences().getString("searchcheckinout", null) != null || !TextUtils.isEmpty(prefs.getPreferences().getString("searchcheckinout", null)))) {
            requestCheckValue = "1";
        }
        System.out.println("DateCheck three :  " + requestCheckValue);
        if ((requestCheckValue != null && !requestCheckValue.equals("0")) || searchCheckin != null || searchCheckout != null) {
            checkAvailability = false;
            if (instantBook != null && instantBook.equals("Yes")) {
                Log.d("*****", "inside instant");
                requestButton.setText(getResources().getString(R.string.instantbook));
                tv_instant.setVisibility(View.VISIBLE);
            } else {
                Log.d("*****", "outsideinside instant");
                requestButton.setText(getResources().getString(R.string.requestbook));
                tv_instant.setVisibility(View.GONE);
            }
        } else {
            requestButton.setText(getResources().getString(R.string.checkavailability));
            checkAvailability = true;
        }
        amenityValues = roomResult.getAmenities_values();
        amenityIds = new String[amenityValues.size()];
        amenityNames = new String[amenityValues.size()];
        amenityIconUrls = new String[amenityValues.size()];
        amenityImageUrls = new String[amenityValues.size()];
        amenitiesMoreCount = Integer.toString(amenityValues.size() - 4);
        amenitiesText.setText("+" + amenitiesMoreCount);

        for (int i = 0; i < amenityValues.size(); i++) {
            amenityIds[i] = amenityValues.get(i).getId();
            amenityNames[i] = amenityValues.get(i).getName();
            amenityIconUrls[i] = amenityValues.get(i).getIcon();
            amenityImageUrls[i] = amenityValues.get(i).getIcon();
        }
        populateHeaderInfo(false);
        updateSimilarListings(true);
        // Reads selectedSubRoom and subCurrencySymbol, which bindSubRoom has just set.
        updatePriceDetails(true);
        location = roomResult.getLocaitonName();
        latitude = roomResult.getLocLatidude();
        longitude = roomResult.getLocLongidude();
        LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        if (roomImages.length > 0) {
            showRoomImages();
        }
        showMap(location, latLng);
        loaderImage.setVisibility(View.GONE);
        roomsDetailsLayout.setVisibility(View.VISIBLE);
        if (isHost == 0) {
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            footerLayout.setVisibility(View.GONE);
        }
        footerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                footerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                footerLayout.getMeasuredWidth();
                footerHeight = footerLayout.getMeasuredHeight();
                System.out.println("bottomheight s " + footerHeight);
                applyFooterLayout(Room_details.this);
            }
        });
        if (roomImages.length > 1) {
            roomStoriesView.setStoriesCount(roomImages.length, 0);
            roomStoriesView.setStoryDuration(6000L);
            roomStoriesView.setStoriesListener(this);
            roomStoriesView.startStories();
        }
        // Sub-room rows: "read more" hides for short sub-room descriptions with no other parts,
        // the shared badge follows the sub-room, and the cancellation and trip-length rows follow
        // the sub-room's data.
        if (roomResult.getMultipleRooms() != null && roomResult.getMultipleRooms().size() > 0) {
            tripLengthLayout.setVisibility(View.GONE);
            if (subRoomDetail != null && !subRoomDetail.equals("")) {
                sub_room_details_about.setVisibility(View.VISIBLE);
                sub_about_this_home.setText(subRoomDetail);
                if (subRoomDetail.length() < 120 && subInteraction.equals("") && subNotes.equals("") && subDescHouseRules.equals("") && subNeighborhoodOverview.equals("") && subGettingAround.equals("") && subSpace.equals("") && subAccess.equals(""))
                    sub_about_readmore.setVisibility(View.GONE);
            } else {
                sub_room_details_about.setVisibility(View.GONE);
            }
            if (selectedSubRoom.getIsShared().equals("Yes"))
                sub_room_details_isshared.setVisibility(View.VISIBLE);
            else
                sub_room_details_isshared.setVisibility(View.GONE);
            // A non-empty sub-room policy shows through the listing-level row, whose click sends
            // subCancellationPolicy whenever the mode is not 0.
            if (subCancellationPolicy != null && !TextUtils.isEmpty(subCancellationPolicy)) {
                sub_room_details_cancelpolicy.setVisibility(View.GONE);
                cancelPolicyLayout.setVisibility(View.VISIBLE);
            } else {
                sub_room_details_cancelpolicy.setVisibility(View.GONE);
                sub_line2.setVisibility(View.GONE);
                cancelPolicyLayout.setVisibility(View.GONE);
            }
            // The sub-room trip-length row stays visible when it has a minimum or maximum stay or
            // any availability rule.
            if (subMinimumStay.equals("") && subMaximumStay.equals("") && subAvailabilityRules.size() <= 0) {
                sub_room_details_triplength.setVisibility(View.GONE);
                sub_line5.setVisibility(View.GONE);
            } else {
                sub_room_details_triplength.setVisibility(View.VISIBLE);
                sub_line5.setVisibility(View.VISIBLE);
            }
            tripLengthLayout.setVisibility(View.GONE);
            if (subHouseRules == null || subHouseRules.trim().equals("")) {
                houseRulesLayout.setVisibility(View.GONE);
                sub_room_details_houserules.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Selects the sub-room at position, which must be a valid index into the response's rooms. It
     * shows the sub-room section and picker, and copies the sub-room's fields, images, blocked
     * dates and amenities into the sub_ fields. It also overwrites the shared preferences
     * SUBROOMID, the currency code and symbol, FirstRoomprice and isInstantBook. With no sub-rooms
     * it hides the sub-room section and the listing detail block alike.
     */
    public final void bindSubRoom(int position) {
        if (roomResult.getMultipleRooms() != null && roomResult.getMultipleRooms().size() > 0) {
            subroom_selected_details.setVisibility(View.VISIBLE);
            INC_subroom_details.setVisibility(View.VISIBLE);
            lltBottomSheet.setVisibility(View.VISIBLE);
            room_details_details.setVisibility(View.GONE);
            additionalPriceLayout.setVisibility(View.GONE);
            tripLengthLayout.setVisibility(View.GONE);
            availabilityLayout.setVisibility(View.GONE);
            selectedSubRoom = roomResult.getMultipleRooms().get(position);
            // The chosen sub-room is also saved as JSON under TempSubList.
            String roomListTrack = gson.toJson(roomResult.getMultipleRooms().get(position));
            prefs.getPreferences().edit().putString("TempSubList", roomListTrack).apply();
            ArrayList<String> subRoomImagesTemp = selectedSubRoom.getRoomImages();
            subRoomImages = new String[subRoomImagesTemp.size()];
            for (int i = 0; i < subRoomImagesTemp.size(); i++) {
                subRoomImages[i] = subRoomImagesTemp.get(i);
            }
            if (subRoomImages.length > 0) {
                String firstSubRoomImage = subRoomImages[0];
            }
            ArrayList<String> subBlockedDatesTemp = selectedSubRoom.getBlockedDates();
            subBlockedDates = new String[subBlockedDatesTemp.size()];
            for (int i = 0; i < subBlockedDatesTemp.size(); i++) {
                subBlockedDates[i] = subBlockedDatesTemp.get(i);
            }
            // SUBROOMID identifies the chosen sub-room for the calendar, contact and request
            // intents.
            prefs.getPreferences().edit().putString("SUBROOMID", selectedSubRoom.getMultipleRoomId()).apply();
            subBedrooms = String.valueOf(selectedSubRoom.getNoOfBedrooms());
            subBathrooms = String.valueOf(selectedSubRoom.getNoOfBathrooms());
            selectedSubRoom.getRoomName();
            subRoomName = selectedSubRoom.getRoomName();
            roomCount = selectedSubRoom.getNumber_of_rooms();
            tv_subroom_name.setText(subRoomName);

            subRoomType = selectedSubRoom.getRoomType();
            subHostUserName = selectedSubRoom.getHostUserName();
            subHostImage = selectedSubRoom.getHostUserImage();
            subReviewUserName = selectedSubRoom.getReviewUserName();
            subReviewImageUrl = selectedSubRoom.getReviewUserImage();
            subReviewDate = selectedSubRoom.getReviewDate();
            subReviewMessage = selectedSubRoom.getReviewMessage();
            subReviewCount = selectedSubRoom.getReviewCount();
            subRatingValue = selectedSubRoom.getRatingValue();
            subGuestCount = selectedSubRoom.getNoOfGuest();
            selectedSubRoom.getNoOfBedrooms();
            subBathCount = "" + selectedSubRoom.getNoOfBathrooms();
            subSpace = selectedSubRoom.getSpace();
            subAccess = selectedSubRoom.getAccess();
            subInteraction = selectedSubRoom.getInteraction();
            subNotes = selectedSubRoom.getNotes();
            subDescHouseRules = selectedSubRoom.getHouseRules();
            subNeighborhoodOverview = selectedSubRoom.getNeighborhoodOverview();
            subGettingAround = selectedSubRoom.getGettingAround();
            subRoomDetail = selectedSubRoom.getRoomDetail();
            subWeekendPrice = "" + selectedSubRoom.getWeekend();
            subRoomPrice = "" + selectedSubRoom.getRoomPrice();
            selectedSubRoom.getInstantBook();
            selectedSubRoom.getIsWhishlist();
            subHouseRules = selectedSubRoom.getHouseRules();
            subCancellationPolicy = selectedSubRoom.getCancellationPolicy();
            subMaximumStay = selectedSubRoom.getMaximumStay();
            subMinimumStay = selectedSubRoom.getMinimumStay();
            subAvailabilityRules = selectedSubRoom.getAvailabilityRules();
            subLengthOfStayRules = selectedSubRoom.getLengthOfStayRules();
            subEarlyBirdRules = selectedSubRoom.getEarlyBirdRules();
            subLastMinRules = selectedSubRoom.getLastMinRules();
            subCanBook = selectedSubRoom.getCanBook();
            subCurrencyCode = selectedSubRoom.getCurrencyCode();
            subCurrencySymbol = selectedSubRoom.getCurrencySymbol();
            // The decoded symbol replaces the listing's stored symbol in preferences.
            // bindRoomResult, which runs next, does not write the currency preferences back.
            String subCurrencySymbol1 = Html.fromHtml(subCurrencySymbol).toString();
            prefs.getPreferences().edit().putString("currencycode", subCurrencyCode).apply();
            prefs.getPreferences().edit().putString("currencysymbol", subCurrencySymbol1).apply();
            prefs.getPreferences().edit().putString("FirstRoomprice", subRoomPrice).apply();
            prefs.getPreferences().edit().putString("isInstantBook", subCanBook).apply();

            // Sub-room stories run in mode 1, driving viewPager1. Unlike the listing gallery, they
            // start even when there is only one image.
            if (subRoomImages.length > 0) {
                subStoriesProgressView.setStoriesCount(subRoomImages.length, 1);
                subStoriesProgressView.setStoryDuration(6000L);
                subStoriesProgressView.setStoriesListener(this);
                subStoriesProgressView.startStories();
                imageAdapter = new ImageAdapter(this, subRoomImages);
                viewPager1.setAdapter(imageAdapter);
                for (int i = 0; i > subRoomImages.length - 1; i++) {
                    viewPager1.setCurrentItem(i);
                    String subImage = subRoomImages[i];
                }
            }
            // Four parallel arrays indexed by amenity position; the images array receives the icon
            // URL too. The badge counts beyond four, as for the listing.
            subAmenityValues = selectedSubRoom.getAmenitiesValues();
            subAmenityIds = new String[subAmenityValues.size()];
            subAmenityNames = new String[subAmenityValues.size()];
            subAmenityIcons = new String[subAmenityValues.size()];
            subAmenityImages = new String[subAmenityValues.size()];
            subAmenitiesMoreCount = Integer.toString(subAmenityValues.size() - 4);
            sub_room_details_amenities_text.setText("+" + subAmenitiesMoreCount);

            for (int i = 0; i < subAmenityValues.size(); i++) {
                subAmenityIds[i] = subAmenityValues.get(i).getId();
                subAmenityNames[i] = subAmenityValues.get(i).getName();
                subAmenityIcons[i] = subAmenityValues.get(i).getIcon();
                subAmenityImages[i] = subAmenityValues.get(i).getIcon();
            }
            // Header first, then beds; populateBedSection(true) reads the selectedSubRoom set
            // above.
            populateHeaderInfo(true);
            populateBedSection(true);
        } else {
            subroom_selected_details.setVisibility(View.GONE);
            INC_subroom_details.setVisibility(View.GONE);
            lltBottomSheet.setVisibility(View.GONE);
            room_details_details.setVisibility(View.GONE);
            additionalPriceLayout.setVisibility(View.GONE);
            tripLengthLayout.setVisibility(View.GONE);
            amenitiesLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true as soon as one bed has a positive count; an empty list or all-zero counts
     * return false. For example, counts 0, 0, 2 return true at the third bed.
     */
    public final boolean hasBeds(ArrayList<BedRoomBed> beds) {
        for (int i = 0; i < beds.size(); i++)
            if (beds.get(i).getCount() > 0)
                return true;
        return false;
    }

    /**
     * Handles a transport failure for either request: it dismisses the loader and shows the
     * message when there is one. Content that never loaded stays hidden.
     */
    @Override
    public void onFailure(JsonResponse jsonResponse, String response) {
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
        if (!TextUtils.isEmpty(jsonResponse.getStatusMsg())) {
            commonMethods.snackBar(jsonResponse.getStatusMsg(), "", false, 2, sharedText, getResources(), this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here, with the sticky event type, delivers any wishlist event posted while
        // the screen was stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering pairs with onStart. removeAllStickyEvents then clears sticky events held
        // by the default bus for every subscriber, not just this screen.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Appends a 1-based label for every non-empty group. The index advances for empty groups too,
     * so labels keep original positions: group sizes 2, 0, 1 give labels "1" and "3". It appends
     * and does not clear the list first.
     */
    public final void buildBedIndexList(boolean isMultiple) {
        if (isMultiple) {
            for (int p = 0, index = 1; p < subBedGroups.size(); p++, index++) {
                if (subBedGroups.get(p).size() != 0) {
                    subBedIndexes.add(String.valueOf(index));
                }
            }
        } else {
            for (int p = 0, index = 1; p < bedGroups.size(); p++, index++) {
                if (bedGroups.get(p).size() != 0) {
                    bedIndexes.add(String.valueOf(index));
                }
            }
        }
    }

    /**
     * Attaches a new ImageAdapter over the listing images to roomViewPager. imageAdapter is also
     * assigned by the sub-room gallery, so it holds whichever adapter was set last.
     */
    public void showRoomImages() {
        imageAdapter = new ImageAdapter(this, roomImages);
        roomViewPager.setAdapter(imageAdapter);
        for (int i = 0; i > roomImages.length - 1; i++) {
            roomViewPager.setCurrentItem(i);
            coverImageUrl = roomImages[i];
        }
    }

    /**
     * Removes empty groups while walking backwards, so each removal cannot shift positions still
     * to be checked. Sizes 2, 0, 1 become 2, 1, matching the labels "1" and "3" from
     * buildBedIndexList.
     */
    public final void pruneEmptyBeds(boolean isMultiple) {
        if (isMultiple) {
            for (int p = subBedGroups.size() - 1; p >= 0; p--)
                if (subBedGroups.get(p).size() == 0)
                    subBedGroups.remove(p);
        } else {
            for (int p = bedGroups.size() - 1; p >= 0; p--)
                if (bedGroups.get(p).size() == 0)
                    bedGroups.remove(p);
        }
    }

    /**
     * Pager adapter that shows one stretched image per URL, loaded by Glide. The field initializer
     * copies roomImages, but the constructor always replaces it with the array it is given.
     */
    public class ImageAdapter extends PagerAdapter {
        public String[] imageUrls = roomImages;
        public Context context;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is created for each page. currentImageView points at the most
            // recently created page, which need not be the visible one because ViewPager also
            // builds neighboring pages.
            currentImageView = new ImageView(context);
            currentImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Log.d(roomDescription, "instantiateItem: " + position + " mThumbIds[position] =" + imageUrls[position]);
            Glide.with(getApplicationContext()).load(imageUrls[position]).into(new DrawableImageViewTarget(currentImageView) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                }
            });
            ((ViewPager) container).addView(currentImageView, 0);
            return currentImageView;
        }

        public ImageAdapter(Context context, String[] image) {
            this.context = context;
            imageUrls = image;
        }

        /**
         * Removes the page's view; the cast matches the ImageView that instantiateItem returns.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((ImageView) object);
        }

        @Override
        public int getCount() {
            // One page per URL, so an empty array gives an empty pager.
            return imageUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page's key object is its own view, as instantiateItem returns the view it added.
            return view == ((ImageView) object);
        }
    }
}
