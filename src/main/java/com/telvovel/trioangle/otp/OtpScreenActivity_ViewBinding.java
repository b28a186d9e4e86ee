/*
 * Binds OtpScreenActivity's view fields to views in the given layout and wires click handlers on
 * four of them: country-list lookup, sending an OTP, verifying it, and skipping the step. The
 * constructor finds each required view in source, casts it to the field's type and assigns it
 * straight onto the target. It also keeps the four clickable views in its own fields so unbind can
 * detach their listeners. Each network handler shows the target's progress dialog, then enqueues a
 * call on target.apiService with the stored access token and a RequestCallback built around the
 * target. unbind may run once; a second call throws.
 */
package com.telvovel.trioangle.otp;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;
import com.telvovel.trioangle.DocumentUpload;
import com.telvovel.trioangle.util.RequestCallback;

import shared.code.outline.helpers.OutlinedHelpers;

public class OtpScreenActivity_ViewBinding implements Unbinder {
  public OtpScreenActivity target;

  /**
   * Kept only so unbind can remove the listener; the same holds for the three view fields below.
   */
  public View countryLayoutView;

  public View sendOtpView;

  public View verifyOtpView;

  public View skipView;

  /**
   * Each findRequiredView fails with the quoted description if the id is missing from source. The
   * handlers read target fields when clicked, not when bound, so fields bound later in this
   * constructor, such as otp_mobilenumber, are already set by the time any click runs.
   */
  public OtpScreenActivity_ViewBinding(final OtpScreenActivity target, View source) {
    this.target = target;

    View view;
    target.CC_ParentLayout = Utils.castView(Utils.findRequiredView(source, R.id.CC_ParentLayout, "field 'CC_ParentLayout'"), R.id.CC_ParentLayout, "field 'CC_ParentLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.RL_countrylayoutlogin, "field 'RL_countrylayoutlogin' and method 'showcountryclick'");
    target.RL_countrylayoutlogin = Utils.castView(view, R.id.RL_countrylayoutlogin, "field 'RL_countrylayoutlogin'", RelativeLayout.class);
    countryLayoutView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // load the country code list
        target.commonMethods.showProgressDialog(target, target.customDialog);
        // The token is read fresh on each click and is null if it was never stored; the response
        // is delivered through RequestCallback to the activity.
        target.apiService.getcountrycodelist(target.localPreferences.getPreferences().getString("access_token", null))
            .enqueue(new RequestCallback(146, target));
      }
    });
    target.RL_mobilenomobly = Utils.castView(Utils.findRequiredView(source, R.id.RL_mobilenomobly, "field 'RL_mobilenomobly'"), R.id.RL_mobilenomobly, "field 'RL_mobilenomobly'", RelativeLayout.class);
    target.RL_enter_otp = Utils.castView(Utils.findRequiredView(source, R.id.RL_enter_otp, "field 'RL_enter_otp'"), R.id.RL_enter_otp, "field 'RL_enter_otp'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_sendotp, "field 'bt_sendotp' and method 'sendOtpToServer'");
    target.bt_sendotp = Utils.castView(view, R.id.bt_sendotp, "field 'bt_sendotp'", Button.class);
    sendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Disabling the country picker and number row keeps the country code and number from
        // changing while the request runs; nothing in this class turns them back on.
        target.RL_countrylayoutlogin.setEnabled(false);
        target.RL_mobilenomobly.setEnabled(false);
        target.commonMethods.showProgressDialog(target, target.customDialog);
        // The number is saved under "OTPMobileNumber" before the request is sent, so it is stored
        // whatever the response is.
        target.mobileNumber = OutlinedHelpers.readText(target.otp_mobilenumber);
        OutlinedHelpers.putPreference(target.localPreferences, "OTPMobileNumber", target.mobileNumber);
        // countryCode is turned into text by appending it to an empty StringBuilder, whatever type
        // it holds.
        target.apiService.sendOTP(target.localPreferences.getPreferences().getString("access_token", null),
            OutlinedHelpers.concatToString(new StringBuilder(), target.countryCode, ""), target.mobileNumber, true,
            target.localPreferences.getPreferences().getString("languageCode", null)).enqueue(new RequestCallback(147, target));
        // countdown until the OTP can be requested again
        target.otpCountdownTimer = target.new OTPCoundownTimer(47000L, 1000L);
        // A new timer is built and started on every send click, right after the request is queued,
        // so it runs whether or not the request succeeds.
        target.otpCountdownTimer.start();
      }
    });
    target.otptime = Utils.castView(Utils.findRequiredView(source, R.id.otptime, "field 'otptime'"), R.id.otptime, "field 'otptime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_verifyotp, "field 'bt_verifyotp' and method 'verifyOtp'");
    target.bt_verifyotp = Utils.castView(view, R.id.bt_verifyotp, "field 'bt_verifyotp'", Button.class);
    verifyOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Verify reads the number field again instead of reusing the value from the send click, so
        // whatever the field holds now is what gets verified and saved.
        target.mobileNumber = OutlinedHelpers.readText(target.otp_mobilenumber);
        target.otp = OutlinedHelpers.readText(target.et_enter_otp);
        OutlinedHelpers.putPreference(target.localPreferences, "OTPMobileNumber", target.mobileNumber);
        target.commonMethods.showProgressDialog(target, target.customDialog);
        // otpSent and otpCreated are never set in this class; the call uses whatever values the
        // activity holds at that moment.
        target.apiService.verifyOTP(target.localPreferences.getPreferences().getString("access_token", null),
            OutlinedHelpers.concatStringToString(new StringBuilder(), target.otp, ""), target.otpSent, target.otpCreated,
            OutlinedHelpers.concatToString(new StringBuilder(), target.countryCode, ""), target.mobileNumber,
            target.localPreferences.getPreferences().getString("languageCode", null)).enqueue(new RequestCallback(148, target));
      }
    });
    target.setcountryotp = Utils.castView(Utils.findRequiredView(source, R.id.setcountryotp, "field 'setcountryotp'"), R.id.setcountryotp, "field 'setcountryotp'", TextView.class);
    target.otp_mobilenumber = Utils.castView(Utils.findRequiredView(source, R.id.otp_mobilenumber, "field 'otp_mobilenumber'"), R.id.otp_mobilenumber, "field 'otp_mobilenumber'", EditText.class);
    target.et_enter_otp = Utils.castView(Utils.findRequiredView(source, R.id.et_enter_otp, "field 'et_enter_otp'"), R.id.et_enter_otp, "field 'et_enter_otp'", EditText.class);
    target.tv_skipotp = Utils.castView(Utils.findRequiredView(source, R.id.tv_skipotp, "field 'tv_skipotp'"), R.id.tv_skipotp, "field 'tv_skipotp'", TextView.class);
    target.close_otp = Utils.castView(Utils.findRequiredView(source, R.id.close_otp, "field 'close_otp'"), R.id.close_otp, "field 'close_otp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.LL_skip, "field 'LL_skip' and method 'skipOtpScreen'");
    target.LL_skip = Utils.castView(view, R.id.LL_skip, "field 'LL_skip'", LinearLayoutCompat.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Opened from profile editing, skipping just goes back; from anywhere else it moves
        // forward to DocumentUpload.
        if (target.previousPage.equals("EDITPROFILE")) {
          target.onBackPressed();
        } else {
          Intent intent = new Intent(target, DocumentUpload.class);
          // The source page is recorded both in preferences and as an intent extra, so the next
          // screen can read it from either place.
          OutlinedHelpers.putPreference(target.localPreferences, "lastPage", "OtpScreenActivity");
          intent.putExtra("lastPage", "OtpScreenActivity");
          // Builds a custom slide animation for the transition and passes it to startActivity as
          // options.
          Bundle bundle = ActivityOptions.makeCustomAnimation(target.getApplicationContext(),
              R.anim.trans_left_in, R.anim.trans_left_out).toBundle();
          intent.putExtra("", bundle);
          target.startActivity(intent, bundle);
          // Finishing removes this screen, so pressing back in DocumentUpload does not return to
          // it.
          target.finish();
        }
      }
    });
    target.tv_title_phonenum = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_phonenum, "field 'tv_title_phonenum'"), R.id.tv_title_phonenum, "field 'tv_title_phonenum'", TextView.class);
    target.edt = Utils.castView(Utils.findRequiredView(source, R.id.edt, "field 'edt'"), R.id.edt, "field 'edt'", EditText.class);
    target.notes = Utils.castView(Utils.findRequiredView(source, R.id.notes, "field 'notes'"), R.id.notes, "field 'notes'", TextView.class);
  }

  @Override
  public void unbind() {
    OtpScreenActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind reaches this check and throws
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CC_ParentLayout = null;
    target.RL_countrylayoutlogin = null;
    target.RL_mobilenomobly = null;
    target.RL_enter_otp = null;
    target.bt_sendotp = null;
    target.otptime = null;
    target.bt_verifyotp = null;
    target.setcountryotp = null;
    target.otp_mobilenumber = null;
    target.et_enter_otp = null;
    target.tv_skipotp = null;
    target.close_otp = null;
    target.LL_skip = null;
    target.tv_title_phonenum = null;
    target.edt = null;
    target.notes = null;

    // Detaching the anonymous listeners drops their references to the activity through target.
    countryLayoutView.setOnClickListener(null);
    countryLayoutView = null;
    sendOtpView.setOnClickListener(null);
    sendOtpView = null;
    verifyOtpView.setOnClickListener(null);
    verifyOtpView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
