/*
 * Binds the views of the room details screen into fields of a Room_details activity and attaches
 * two click handlers, using ButterKnife's Utils helpers. The constructor looks up each view by id
 * inside the given source view. findRequiredView fails with an exception when the id is absent,
 * and castView fails when the view has the wrong type, so a layout mismatch is reported while the
 * screen is being bound rather than later as a null field. One handler expands a bottom sheet
 * listing sub-rooms, and the other opens AmenitiesActivity with three string arrays taken from the
 * activity. unbind must run exactly once, after binding, to null the assigned fields and detach
 * both listeners.
 */
package com.telvovel.trioangle.travelling;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jatra.users.R;
import com.telvovel.trioangle.storiesprogressview.StoriesProgressView;

/**
 * Holds the bound activity plus the two clickable views, so that unbind can reverse what the
 * constructor set up.
 */
public class Room_details_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared, which is how unbind detects a second call.
   */
  public Room_details target;

  /**
   * Kept only so unbind can remove the click listener from the sub-room selector; it is the same
   * view that is assigned to target.subroom_selected_details.
   */
  public View subRoomSelectedView;

  /**
   * Kept only so unbind can remove the click listener from the "show all" amenities view, which is
   * otherwise not stored anywhere.
   */
  public View subRoomAmenitiesView;

  /**
   * The sheet callback registered by the first tap on the sub-room selector; later taps reuse it.
   */
  public BottomSheetBehavior.BottomSheetCallback subRoomSheetCallback;

  /**
   * source is the root view that every id is searched in, normally the activity's content view.
   * Every lookup must succeed, so the first id missing from the layout aborts construction and
   * leaves the target's later fields unassigned.
   */
  public Room_details_ViewBinding(final Room_details target, View source) {
    this.target = target;

    // Reused for the two views that receive click listeners, because each of those views is needed
    // both for the cast and for attaching the listener.
    View view;
    target.tvLocation = Utils.castView(Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tv_sleep_head = Utils.castView(Utils.findRequiredView(source, R.id.tv_sleep_head, "field 'tv_sleep_head'"), R.id.tv_sleep_head, "field 'tv_sleep_head'", TextView.class);
    // This result is not assigned to anything, and the same holds for the amenity text and layout
    // lookups that follow. The call still enforces that the view exists and is a TextView, and
    // because nothing is stored, unbind has nothing to clear for it.
    Utils.castView(Utils.findRequiredView(source, R.id.tv_amenities, "field 'tvAmenities'"), R.id.tv_amenities, "field 'tvAmenities'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.tv1_amenitie, "field 'tv1_amenitie'"), R.id.tv1_amenitie, "field 'tv1_amenitie'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.tv2_amenitie, "field 'tv2_amenitie'"), R.id.tv2_amenitie, "field 'tv2_amenitie'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.tv3_amenitie, "field 'tv3_amenitie'"), R.id.tv3_amenitie, "field 'tv3_amenitie'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.tv4_amenitie, "field 'tv4_amenitie'"), R.id.tv4_amenitie, "field 'tv4_amenitie'", TextView.class);
    // The same id string is passed twice: once as the description used in the "missing view" error
    // and once for the cast error, so both messages name the same field.
    target.tv_subroom_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_subroom_name, "field 'tv_subroom_name'"), R.id.tv_subroom_name, "field 'tv_subroom_name'" , TextView.class);
    target.lltShowall = Utils.castView(Utils.findRequiredView(source, R.id.llt_showall, "field 'lltShowall'"), R.id.llt_showall, "field 'lltShowall'", LinearLayout.class);
    target.room_details_details = Utils.castView(Utils.findRequiredView(source, R.id.room_details_details, "field 'room_details_details'"), R.id.room_details_details, "field 'room_details_details'", LinearLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.llt_amenite_1, "field 'llt_amenite1'"), R.id.llt_amenite_1, "field 'llt_amenite1'", LinearLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.llt_amenite_2, "field 'llt_amenite2'"), R.id.llt_amenite_2, "field 'llt_amenite2'", LinearLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.llt_amenite_3, "field 'llt_amenite3'"), R.id.llt_amenite_3, "field 'llt_amenite3'", LinearLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.llt_amenite_4, "field 'llt_amenite4'"), R.id.llt_amenite_4, "field 'llt_amenite4'", LinearLayout.class);
    target.rltCovid = Utils.castView(Utils.findRequiredView(source, R.id.rlt_covid, "field 'rltCovid'"), R.id.rlt_covid, "field 'rltCovid'", RelativeLayout.class);
    target.sub_review_user_rate = Utils.castView(Utils.findRequiredView(source, R.id.sub_review_user_rate, "field 'sub_review_user_rate'"), R.id.sub_review_user_rate, "field 'sub_review_user_rate'", RatingBar.class);
    // rvPreviewSubRoom, sub_rv_bed_type and sub_rv_amenities_type are bound only as RecyclerView
    // instances; their adapters and layout managers are left to the activity.
    target.rvPreviewSubRoom = Utils.castView(Utils.findRequiredView(source, R.id.rvPreviewSubRoom, "field 'rvPreviewSubRoom'"), R.id.rvPreviewSubRoom, "field 'rvPreviewSubRoom'", RecyclerView.class);
    target.sub_rv_bed_type = Utils.castView(Utils.findRequiredView(source, R.id.sub_rv_bed_type, "field 'sub_rv_bed_type'"), R.id.sub_rv_bed_type, "field 'sub_rv_bed_type'", RecyclerView.class);
    target.sub_rv_amenities_type = Utils.castView(Utils.findRequiredView(source, R.id.sub_rv_amenities_type, "field 'sub_rv_amenities_type'"), R.id.sub_rv_amenities_type, "field 'sub_rv_amenities_type'", RecyclerView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.sub_rlt_covid, "field 'sub_rlt_covid'"), R.id.sub_rlt_covid, "field 'sub_rlt_covid'", RelativeLayout.class);
    target.sub_roomsdetails_review = Utils.castView(Utils.findRequiredView(source, R.id.sub_roomsdetails_review, "field 'sub_roomsdetails_review'"),R.id.sub_roomsdetails_review, "field 'sub_roomsdetails_review'", RelativeLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.sub_room_details_reviewlayout, "field 'sub_room_details_reviewlayout'"), R.id.sub_room_details_reviewlayout, "field 'sub_room_details_reviewlayout'", RelativeLayout.class);
    // The description names both the field and the handler, so an error for a missing view reports
    // that it was needed for the click as well.
    view = Utils.findRequiredView(source, R.id.subroom_selected_details, "field 'subroom_selected_details' and method 'onSelectSubRoomClick'");
    target.subroom_selected_details = Utils.castView(view, R.id.subroom_selected_details, "field 'subroom_selected_details'", LinearLayout.class);
    // The listener is attached to this same view instance below, and unbind later clears it
    // through this field.
    subRoomSelectedView = view;
    // DebouncingOnClickListener ignores further clicks until its pending reset has run, so a rapid
    // double tap reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A null or empty sub-room list makes the tap do nothing. For example, three sub-rooms
        // expand the sheet, while zero leave it closed. target.roomResult must already be assigned
        // by the time the user taps, because it is dereferenced before either check.
        if (target.roomResult.getMultipleRooms()!=null&&target.roomResult.getMultipleRooms().size()>0){
          // Stores the same list reference on the activity, not a copy, so the sheet callback
          // reads exactly the list the response held.
          target.multipleRoomsItems=target.roomResult.getMultipleRooms();
          // BottomSheetBehavior.from returns the behavior attached to the view's CoordinatorLayout
          // params, and it throws if the view has none. Repeated taps fetch the same behavior
          // instance, which is why a callback registered on an earlier tap is still attached.
          target.bottomSheet = BottomSheetBehavior.from(target.findViewById(R.id.lltBottomSheet));
          // SubRoomSheetCallback fills the sub-room list when the sheet opens.
          // register the callback only once
          if (subRoomSheetCallback == null) {
            // The callback is created with the activity so it can reach the activity's fields when
            // the sheet changes state.
            subRoomSheetCallback = new SubRoomSheetCallback(target);
            // Registered callbacks are kept in a list, so adding another instance on each tap
            // would make every state change run the handling once per earlier tap.
            target.bottomSheet.addBottomSheetCallback(subRoomSheetCallback);
          }
          // The callback is registered before this call so that it is already listening when the
          // expansion is reported.
          target.bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);

        }
      }
    });
    target.sub_room_details_contacthost = Utils.castView(Utils.findRequiredView(source, R.id.sub_room_details_contacthost, "field 'sub_room_details_contacthost'"), R.id.sub_room_details_contacthost, "field 'sub_room_details_contacthost'", LinearLayout.class);
    target.sub_room_details_about = Utils.castView(Utils.findRequiredView(source, R.id.sub_room_details_about, "field 'sub_room_details_about'"), R.id.sub_room_details_about, "field 'sub_room_details_about'", LinearLayout.class);
    target.lltBottomSheet = Utils.castView(Utils.findRequiredView(source, R.id.lltBottomSheet, "field 'lltBottomSheet'"), R.id.lltBottomSheet, "field 'lltBottomSheet'", LinearLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.sub_room_details_amenities, "field 'sub_room_details_amenities'"), R.id.sub_room_details_amenities,"field 'sub_room_details_amenities'", LinearLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.sub_llt_amenite_1, "field 'sub_llt_amenite_1'"), R.id.sub_llt_amenite_1, "field 'sub_llt_amenite_1'", LinearLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.sub_llt_amenite_2, "field 'sub_llt_amenite_2'"), R.id.sub_llt_amenite_2, "field 'sub_llt_amenite_2'", LinearLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.sub_llt_amenite_3, "field 'sub_llt_amenite_3'"), R.id.sub_llt_amenite_3, "field 'sub_llt_amenite_3'", LinearLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.sub_llt_amenite_4, "field 'sub_llt_amenite_4'"), R.id.sub_llt_amenite_4, "field 'sub_llt_amenite_4'", LinearLayout.class);
    // The second clickable view; as with the sub-room selector, the description ties the field to
    // its click handler for error reporting.
    view = Utils.findRequiredView(source, R.id.sub_llt_showall, "field 'sub_llt_showall' and method 'onSubRoomAmenitiesClick'");
    // The cast result is discarded; this call only checks that the view is a LinearLayout before
    // the listener is attached.
    Utils.castView(view, R.id.sub_llt_showall, "field 'sub_llt_showall'", LinearLayout.class);
    // This field is the only reference to the view that this binding keeps, and unbind relies on
    // it to remove the listener.
    subRoomAmenitiesView= view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The three arrays are read from the activity when the click happens, not when the view is
        // bound, so they reflect whatever the activity last stored. If an array has not been set,
        // a null value is put under its key.
        Bundle bundle = new Bundle();
        // The keys "amenities", "amenitiesimages" and "amenitiesicons" are the names
        // AmenitiesActivity must read; renaming one here without renaming it there leaves that
        // extra unread.
        bundle.putStringArray("amenities",target.subAmenityNames);
        bundle.putStringArray("amenitiesimages",target.subAmenityImages);
        bundle.putStringArray("amenitiesicons",target.subAmenityIcons);
        // An explicit intent that names AmenitiesActivity as its class, built from the application
        // context; the activity itself is still the one that starts it.
        Intent intent = new Intent(target.getApplicationContext(), AmenitiesActivity.class);
        intent.putExtras(bundle);
        // makeCustomAnimation supplies the enter and exit animations for this transition only,
        // passed as the options bundle of startActivity.
        target.startActivity(intent, ActivityOptions.makeCustomAnimation(target.getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle());
      }
    });
    target.sub_room_details_houserules = Utils.castView(Utils.findRequiredView(source, R.id.sub_room_details_houserules, "field 'sub_room_details_houserules'"), R.id.sub_room_details_houserules, "field 'sub_room_details_houserules'", LinearLayout.class);
    target.sub_room_details_additionalprice = Utils.castView(Utils.findRequiredView(source, R.id.sub_room_details_additionalprice, "field 'sub_room_details_additionalprice'"), R.id.sub_room_details_additionalprice, "field 'sub_room_details_additionalprice'", LinearLayout.class);
    target.sub_room_details_availability = Utils.castView(Utils.findRequiredView(source, R.id.sub_room_details_availability, "field 'sub_room_details_availability'"), R.id.sub_room_details_availability, "field 'sub_room_details_availability'", LinearLayout.class);
    target.sub_room_details_triplength = Utils.castView(Utils.findRequiredView(source, R.id.sub_room_details_triplength, "field 'sub_room_details_triplength'"), R.id.sub_room_details_triplength, "field 'sub_room_details_triplength'", LinearLayout.class);
    target.sub_room_details_cancelpolicy = Utils.castView(Utils.findRequiredView(source, R.id.sub_room_details_cancelpolicy, "field 'sub_room_details_cancelpolicy'"), R.id.sub_room_details_cancelpolicy, "field 'sub_room_details_cancelpolicy'", LinearLayout.class);
    target.sub_about_readmore = Utils.castView(Utils.findRequiredView(source, R.id.sub_about_readmore, "field 'sub_about_readmore'"), R.id.sub_about_readmore, "field 'sub_about_readmore'", TextView.class);
    target.sub_about_this_home = Utils.castView(Utils.findRequiredView(source, R.id.sub_about_this_home, "field 'sub_about_this_home'"), R.id.sub_about_this_home, "field 'sub_about_this_home'", TextView.class);
    target.sub_room_details_isshared = Utils.castView(Utils.findRequiredView(source, R.id.sub_room_details_isshared, "field 'sub_room_details_isshared'"), R.id.sub_room_details_isshared, "field 'sub_room_details_isshared'", TextView.class);
    target.sub_room_details_amenities_text = Utils.castView(Utils.findRequiredView(source, R.id.sub_room_details_amenities_text, "field 'sub_room_details_amenities_text'"), R.id.sub_room_details_amenities_text, "field 'sub_room_details_amenities_text'", TextView.class);
    target.sub_tv_amenities = Utils.castView(Utils.findRequiredView(source, R.id.sub_tv_amenities, "field 'sub_tv_amenities'"), R.id.sub_tv_amenities, "field 'sub_tv_amenities'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.sub_tv1_amenitie, "field 'sub_tv1_amenitie'"), R.id.sub_tv1_amenitie, "field 'sub_tv1_amenitie'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.sub_tv2_amenitie, "field 'sub_tv2_amenitie'"), R.id.sub_tv2_amenitie, "field 'sub_tv2_amenitie'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.sub_tv3_amenitie, "field 'sub_tv3_amenitie'"), R.id.sub_tv3_amenitie, "field 'sub_tv3_amenitie'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.sub_tv4_amenitie, "field 'sub_tv4_amenitie'"), R.id.sub_tv4_amenitie, "field 'sub_tv4_amenitie'", TextView.class);
    target.sub_room_details_title = Utils.castView(Utils.findRequiredView(source, R.id.sub_room_details_title, "field 'sub_room_details_title'"), R.id.sub_room_details_title, "field 'sub_room_details_title'", TextView.class);
    target.sub_room_details_hometype = Utils.castView(Utils.findRequiredView(source, R.id.sub_room_details_hometype, "field 'sub_room_details_hometype'"), R.id.sub_room_details_hometype, "field 'sub_room_details_hometype'", TextView.class);
    target.sub_room_details_hostedby = Utils.castView(Utils.findRequiredView(source, R.id.sub_room_details_hostedby, "field 'sub_room_details_hostedby'"), R.id.sub_room_details_hostedby, "field 'sub_room_details_hostedby'", TextView.class);
    target.sub_no_of_guest = Utils.castView(Utils.findRequiredView(source, R.id.sub_no_of_guest, "field 'sub_no_of_guest'"), R.id.sub_no_of_guest,  "field 'sub_no_of_guest'", TextView.class);
    target.sub_no_of_rooms = Utils.castView(Utils.findRequiredView(source, R.id.sub_no_of_rooms, "field 'sub_no_of_rooms'"), R.id.sub_no_of_rooms, "field 'sub_no_of_rooms'", TextView.class);
    target.sub_no_of_beds = Utils.castView(Utils.findRequiredView(source, R.id.sub_no_of_beds, "field 'sub_no_of_beds'"), R.id.sub_no_of_beds, "field 'sub_no_of_beds'", TextView.class);
    target.sub_no_of_bath = Utils.castView(Utils.findRequiredView(source, R.id.sub_no_of_bath, "field 'sub_no_of_bath'"),R.id.sub_no_of_bath,  "field 'sub_no_of_bath'", TextView.class);
    target.sub_review_user_name = Utils.castView(Utils.findRequiredView(source, R.id.sub_review_user_name,  "field 'sub_review_user_name'"),R.id.sub_review_user_name,  "field 'sub_review_user_name'", TextView.class);
    target.sub_review_user_date = Utils.castView(Utils.findRequiredView(source, R.id.sub_review_user_date, "field 'sub_review_user_date'"), R.id.sub_review_user_date, "field 'sub_review_user_date'", TextView.class);
    target.sub_review_user_msg = Utils.castView(Utils.findRequiredView(source, R.id.sub_review_user_msg, "field 'sub_review_user_msg'"), R.id.sub_review_user_msg, "field 'sub_review_user_msg'", TextView.class);
    target.sub_review_user_count = Utils.castView(Utils.findRequiredView(source, R.id.sub_review_user_count,  "field 'sub_review_user_count'"), R.id.sub_review_user_count, "field 'sub_review_user_count'", TextView.class);
    target.sub_cancellation_policy = Utils.castView(Utils.findRequiredView(source, R.id.sub_cancellation_policy, "field 'sub_cancellation_policy'"),R.id.sub_cancellation_policy, "field 'sub_cancellation_policy'", TextView.class);
    target.sub_tv_sleep_head = Utils.castView(Utils.findRequiredView(source, R.id.sub_tv_sleep_head, "field 'sub_tv_sleep_head'"), R.id.sub_tv_sleep_head, "field 'sub_tv_sleep_head'", TextView.class);
    target.selectroom_txt = Utils.castView(Utils.findRequiredView(source, R.id.selectroom_txt, "field 'selectroom_txt'"), R.id.selectroom_txt, "field 'selectroom_txt'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.sub_ame1, "field 'sub_ame1'"),R.id.sub_ame1,  "field 'sub_ame1'", ImageView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.sub_ame2, "field 'sub_ame2'"), R.id.sub_ame2,"field 'sub_ame2'", ImageView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.sub_ame3, "field 'sub_ame3'"),R.id.sub_ame3,  "field 'sub_ame3'", ImageView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.sub_ame4,  "field 'sub_ame4'"), R.id.sub_ame4, "field 'sub_ame4'", ImageView.class);
    target.sub_room_details_hostprofile = Utils.castView(Utils.findRequiredView(source, R.id.sub_room_details_hostprofile, "field 'sub_room_details_hostprofile'"), R.id.sub_room_details_hostprofile, "field 'sub_room_details_hostprofile'", ImageView.class);
    target.sub_review_user_image = Utils.castView(Utils.findRequiredView(source, R.id.sub_review_user_image, "field 'sub_review_user_image'"), R.id.sub_review_user_image, "field 'sub_review_user_image'", ImageView.class);
    target.sub_iv_additional_price_next = Utils.castView(Utils.findRequiredView(source, R.id.sub_iv_additional_price_next, "field 'sub_iv_additional_price_next'"),R.id.sub_iv_additional_price_next,  "field 'sub_iv_additional_price_next'", ImageView.class);
    target.sub_iv_availability_next = Utils.castView(Utils.findRequiredView(source, R.id.sub_iv_availability_next, "field 'sub_iv_availability_next'"), R.id.sub_iv_availability_next,  "field 'sub_iv_availability_next'", ImageView.class);
    target.sub_iv_trip_length_next = Utils.castView(Utils.findRequiredView(source,R.id.sub_iv_trip_length_next, "field 'sub_iv_trip_length_next'"), R.id.sub_iv_trip_length_next, "field 'sub_iv_trip_length_next'", ImageView.class);
    target.sub_iv_house_rule_next = Utils.castView(Utils.findRequiredView(source, R.id.sub_iv_house_rule_next, "field 'sub_iv_house_rule_next'"),R.id.sub_iv_house_rule_next,  "field 'sub_iv_house_rule_next'", ImageView.class);
    target.sub_iv_cancel_next = Utils.castView(Utils.findRequiredView(source, R.id.sub_iv_cancel_next, "field 'sub_iv_cancel_next'"), R.id.sub_iv_cancel_next,"field 'sub_iv_cancel_next'", ImageView.class);
    target.sub_iv_contact_host_next = Utils.castView(Utils.findRequiredView(source, R.id.sub_iv_contact_host_next, "field 'sub_iv_contact_host_next'"), R.id.sub_iv_contact_host_next, "field 'sub_iv_contact_host_next'", ImageView.class);
    target.sub_error_profilemain_back = Utils.castView(Utils.findRequiredView(source, R.id.sub_error_profilemain_back, "field 'sub_error_profilemain_back'"), R.id.sub_error_profilemain_back,"field 'sub_error_profilemain_back'", ImageView.class);
    target.subroom_iv_next = Utils.castView(Utils.findRequiredView(source, R.id.subroom_iv_next, "field 'subroom_iv_next'"), R.id.subroom_iv_next, "field 'subroom_iv_next'", ImageView.class);
    target.tv_instant = Utils.castView(Utils.findRequiredView(source, R.id.tv_instant, "field 'tv_instant'"), R.id.tv_instant, "field 'tv_instant'", TextView.class);
    // subStoriesProgressView is cast to the app's own StoriesProgressView, so the layout must
    // declare that exact class at sub_stories or the cast fails.
    target.subStoriesProgressView = Utils.castView(Utils.findRequiredView(source, R.id.sub_stories, "field 'subStoriesProgressView'"), R.id.sub_stories, "field 'subStoriesProgressView'", StoriesProgressView.class);
    // The views from here on are taken with findRequiredView alone and stored as plain View, so
    // only their presence is checked, not their type.
    target.INC_subroom_details = Utils.findRequiredView(source, R.id.INC_subroom_details, "field 'INC_subroom_details'");
    target.sub_line1 = Utils.findRequiredView(source, R.id.sub_line1, "field 'sub_line1'");
    // sub_line_0 is checked for presence but not stored, unlike the neighbouring sub_line fields.
    Utils.findRequiredView(source, R.id.sub_line_0, "field 'sub_line_0'");
    target.sub_line2 = Utils.findRequiredView(source, R.id.sub_line2, "field 'sub_line2'");
    target.sub_line3 = Utils.findRequiredView(source, R.id.sub_line3, "field 'sub_line3'");
    target.sub_line4 = Utils.findRequiredView(source, R.id.sub_line4, "field 'sub_line4'");
    target.sub_line5 = Utils.findRequiredView(source, R.id.sub_line5, "field 'sub_line5'");
    target.sub_line6 = Utils.findRequiredView(source, R.id.sub_line6, "field 'sub_line6'");
    target.sub_skip = Utils.findRequiredView(source, R.id.sub_skip, "field 'sub_skip'");
    target.sub_reverse = Utils.findRequiredView(source, R.id.sub_reverse, "field 'sub_reverse'");
    // The last lookup; if it succeeds, every required view was found and every field above has
    // been assigned.
    target.viewPager1 = Utils.castView(Utils.findRequiredView(source, R.id.sub_room_details_viewpager, "field 'viewPager1'"), R.id.sub_room_details_viewpager, "field 'viewPager1'", ViewPager.class);
  }

  /**
   * Reverses the constructor: clears each field it assigned on the activity and detaches both
   * click listeners. A second call throws instead of repeating the work.
   */
  @Override
  public void unbind() {
    // The local copy lets the field be cleared first while the method still has the activity to
    // work on.
    Room_details target = this.target;
    // Fires on any call after the first, because the line below leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the assigned fields in the constructor one for one. A field that is
    // newly bound there needs a matching null here, or the activity keeps a reference to a view
    // after unbinding.
    target.tvLocation = null;
    target.tv_sleep_head = null;
    target.tv_subroom_name = null;
    target.lltShowall = null;
    target.room_details_details = null;
    target.rltCovid = null;
    target.sub_review_user_rate = null;
    target.rvPreviewSubRoom = null;
    target.sub_rv_bed_type = null;
    target.sub_rv_amenities_type = null;
    target.sub_roomsdetails_review = null;
    target.subroom_selected_details = null;
    target.sub_room_details_contacthost = null;
    target.sub_room_details_about = null;
    target.lltBottomSheet = null;
    target.sub_room_details_houserules = null;
    target.sub_room_details_additionalprice = null;
    target.sub_room_details_availability = null;
    target.sub_room_details_triplength = null;
    target.sub_room_details_cancelpolicy = null;
    target.sub_about_readmore = null;
    target.sub_about_this_home = null;
    target.sub_room_details_isshared = null;
    target.sub_room_details_amenities_text = null;
    target.sub_tv_amenities = null;
    target.sub_room_details_title = null;
    target.sub_room_details_hometype = null;
    target.sub_room_details_hostedby = null;
    target.sub_no_of_guest = null;
    target.sub_no_of_rooms = null;
    target.sub_no_of_beds = null;
    target.sub_no_of_bath = null;
    target.sub_review_user_name = null;
    target.sub_review_user_date = null;
    target.sub_review_user_msg = null;
    target.sub_review_user_count = null;
    target.sub_cancellation_policy = null;
    target.sub_tv_sleep_head = null;
    target.selectroom_txt = null;
    target.sub_room_details_hostprofile = null;
    target.sub_review_user_image = null;
    target.sub_iv_additional_price_next = null;
    target.sub_iv_availability_next = null;
    target.sub_iv_trip_length_next = null;
    target.sub_iv_house_rule_next = null;
    target.sub_iv_cancel_next = null;
    target.sub_iv_contact_host_next = null;
    target.sub_error_profilemain_back = null;
    target.subroom_iv_next = null;
    target.tv_instant = null;
    target.subStoriesProgressView = null;
    target.INC_subroom_details = null;
    target.sub_line1 = null;
    target.sub_line2 = null;
    target.sub_line3 = null;
    target.sub_line4 = null;
    target.sub_line5 = null;
    target.sub_line6 = null;
    target.sub_skip = null;
    target.sub_reverse = null;
    target.viewPager1 = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it after unbind. The fields are then nulled so this binding holds neither view.
    subRoomSelectedView.setOnClickListener(null);
    subRoomSelectedView = null;
    // Same as above for the amenities view, whose listener holds the activity to read its arrays
    // and start AmenitiesActivity.
    subRoomAmenitiesView.setOnClickListener(null);
    subRoomAmenitiesView = null;
  }
}
