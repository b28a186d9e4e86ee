/*
 * Binds the sign-in and sign-up screen of a MainFragment to its layout and wires every click on
 * it. The constructor looks up each required view in the source hierarchy, stores it on the
 * fragment, and attaches a debounced click handler that either switches which panels are visible,
 * validates input, or starts a request through CommonUtils.enqueueCall. The handlers share state
 * by reading and writing fields on the fragment (isLogin, verifyType, email, dob and others) and
 * values in its session preferences, such as "countrycodeother" and "countryname". unbind undoes
 * the binding: it clears the fragment's view fields, then detaches every listener this class
 * attached.
 */
package com.telvovel.trioangle;

import android.app.ActivityOptions;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.FacebookSdk;
import com.google.android.material.snackbar.Snackbar;
import com.jatra.users.R;
import com.telvovel.trioangle.signin.Forgot_PasswordActivity;
import com.telvovel.trioangle.signin.Forgot_PasswordMobile;
import com.telvovel.trioangle.util.CommonMethods;

import app.prefs.CommonUtils;
import app.documentupload.MainFragmentDobListener;
import app.documentupload.MainFragmentDobTextListener;
import app.documentupload.MainFragmentSignupRunnable;

import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Implements the Unbinder contract, so the fragment can drop its view references and listeners
 * once its view is destroyed. Each clickable view is kept in a field of its own because unbind
 * needs it to remove the listener.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the binding is already
   * undone, and unbind uses that as its guard against a second call.
   */
  public MainFragment target;

  /**
   * These View fields hold the same objects as the matching fragment fields, or, for the cancel
   * button and the country layout, the only reference. They exist so unbind can call
   * setOnClickListener(null) after the fragment's own references are gone.
   */
  public View homeLoginView;

  public View createAccountView;

  public View loginAccountView;

  public View loginAccountMobileView;

  public View dobView;

  public View createaccountView;

  public View verifyBtnView;

  public View cancelBtnView;

  public View mobileNumberMobileView;

  public View homeEmailMobileView;

  public View homeEmailView;

  public View mobileNumberView;

  public View dobMobileView;

  public View countryLoginView;

  public View resendSmsView;

  public View loginForgot1View;

  public View loginForgotView;

  public View verifySmsView;

  public View countryLayoutView;

  /**
   * Utils.findRequiredView throws if an id is missing from source, so a layout without one of
   * these views fails here rather than at the first click. Handlers read fields such as
   * target.tvCreateAccount or target.lltSignup that are bound further down; that is allowed
   * because a handler only runs on a click, after the constructor has bound every field.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // The login tab: it marks itself as the selected tab, hides every sign-up and OTP panel, and
    // opens the login panel in its email mode.
    view = Utils.findRequiredView(source, R.id.home_login, "field 'homeLogin' and method 'showLogin'");
    target.homeLogin = Utils.castView(view, R.id.home_login, "field 'homeLogin'", TextView.class);
    homeLoginView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Selected tab styling: the chosen tab gets the textlines drawable and black text, the
        // other one a transparent background and light gray text; the other tab handlers use the
        // same pattern.
        target.homeLogin.setBackground(ContextCompat.getDrawable(target.getActivity(), R.drawable.textlines));
        target.tvCreateAccount.setBackgroundColor(Color.TRANSPARENT);
        CommonUtils.setTextColor(target, R.color.text_light_gray, target.tvCreateAccount);
        CommonUtils.setTextColor(target, R.color.text_black, target.homeLogin);
        target.lltSignup.setVisibility(View.GONE);
        target.llt_signup_Mobilenumber.setVisibility(View.GONE);
        target.lltSignup.setVisibility(View.GONE);
        target.notes1.setVisibility(View.GONE);
        target.lltLogin.setVisibility(View.VISIBLE);
        target.rltHeader1.setVisibility(View.GONE);
        target.lltVerifyOtp.setVisibility(View.GONE);
        target.headermobile.setVisibility(View.VISIBLE);
        // Email mode of the login panel: the country picker, the mobile number row and the mobile
        // password row are hidden, and the email field with its password row is shown.
        target.countrylogin.setVisibility(View.GONE);
        target.mobileno_login.setVisibility(View.GONE);
        target.loginpass_mob_lay.setVisibility(View.GONE);
        target.email_login.setVisibility(View.VISIBLE);
        target.loginemail_passlay.setVisibility(View.VISIBLE);
        // isLogin is the mode flag that the cancel, resend and verifySMS handlers branch on; this
        // tab sets it to true, the create-account tab sets it to false.
        target.isLogin = true;
        // Resets the sub-tabs inside the login header so "email" is the selected one, matching the
        // email rows made visible just above.
        target.mobh1email.setBackground(ContextCompat.getDrawable(target.getActivity(), R.drawable.textlines));
        target.mobh1mobile.setBackgroundColor(Color.TRANSPARENT);
        CommonUtils.setTextColor(target, R.color.text_light_gray, target.mobh1mobile);
        CommonUtils.setTextColor(target, R.color.text_black, target.mobh1email);
        target.mobh1email.setBackground(ContextCompat.getDrawable(target.getActivity(), R.drawable.textlines));
      }
    });
    // The create-account tab: it shows the sign-up header and the email sign-up form, hides the
    // login panel, and clears isLogin.
    view = Utils.findRequiredView(source, R.id.tv_create_account, "field 'tvCreateAccount' and method 'showSignUp'");
    target.tvCreateAccount = Utils.castView(view, R.id.tv_create_account, "field 'tvCreateAccount'", TextView.class);
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Log.d("xxMainFragment", "showSignUp: ");
        target.tvCreateAccount.setBackground(ContextCompat.getDrawable(target.getActivity(), R.drawable.textlines));
        target.homeLogin.setBackgroundColor(Color.TRANSPARENT);
        CommonUtils.setTextColor(target, R.color.text_light_gray, target.homeLogin);
        CommonUtils.setTextColor(target, R.color.text_black, target.tvCreateAccount);
        target.rltHeader1.setVisibility(View.VISIBLE);
        // Inside the sign-up header the email sub-tab is marked selected and the mobile sub-tab
        // loses its background, matching the email form made visible below.
        target.home_email.setBackground(ContextCompat.getDrawable(target.getActivity(), R.drawable.textlines));
        target.tv_Mobile_number.setBackground(null);
        target.llt_signup_Mobilenumber.setVisibility(View.GONE);
        target.lltSignup.setVisibility(View.VISIBLE);
        target.lltLogin.setVisibility(View.GONE);
        target.headermobile.setVisibility(View.GONE);
        target.mobh1mobiledoblay.setVisibility(View.VISIBLE);
        target.signupOptionsLayout.setVisibility(View.VISIBLE);
        target.lltLogin.setVisibility(View.GONE);
        target.lltVerifyOtp.setVisibility(View.GONE);
        // Clearing isLogin makes the resend and verifySMS handlers take their sign-up branch,
        // which checks every sign-up field before anything is sent.
        target.isLogin = false;
        target.mobh1email.setBackgroundColor(Color.TRANSPARENT);
        CommonUtils.setTextColor(target, R.color.text_black, target.mobh1email);
        target.mobh1email.setBackground(ContextCompat.getDrawable(target.getActivity(), R.drawable.textlines));
        CommonUtils.setTextColor(target, R.color.text_light_gray, target.mobh1mobile);
        target.mobh1mobile.setBackground(ContextCompat.getDrawable(target.getActivity(), R.drawable.textlines));
      }
    });
    // Plain bindings with no listener; these panels are only shown and hidden by the handlers.
    target.lltSignup = Utils.castView(Utils.findRequiredView(source, R.id.llt_signup, "field 'lltSignup'"), R.id.llt_signup, "field 'lltSignup'", LinearLayout.class);
    target.lltLogin = Utils.castView(Utils.findRequiredView(source, R.id.llt_login, "field 'lltLogin'"), R.id.llt_login, "field 'lltLogin'", LinearLayout.class);
    target.loginPassword = Utils.castView(Utils.findRequiredView(source, R.id.login_password, "field 'loginPassword'"), R.id.login_password, "field 'loginPassword'", AppCompatEditText.class);
    target.loginEmail = Utils.castView(Utils.findRequiredView(source, R.id.login_email, "field 'loginEmail'"), R.id.login_email, "field 'loginEmail'", EditText.class);
    // The email login button. It reads the email and password fields, checks that both are filled,
    // and either sends the login request or shows a red error snackbar.
    view = Utils.findRequiredView(source, R.id.login_account, "field 'home_createaccount' and method 'callLoginApi'");
    target.home_createaccount = Utils.castView(view, R.id.login_account, "field 'home_createaccount'", Button.class);
    loginAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Log.d("xxMainFragment", "callLoginApi: ");
        // The values are copied onto the fragment, so the fragment keeps the email from the last
        // login attempt; the forgot-password handler reads target.email later.
        target.email = target.loginEmail.getText().toString();
        Editable text = target.loginPassword.getText();
        // getText on the password field is checked here; a null Editable throws
        // NullPointerException before toString is reached.
        Objects.requireNonNull(text);
        target.password = text.toString();
        EditText anchor;
        int message;
        if (!TextUtils.isEmpty(target.email) && !target.email.equals("")) {
          if (!TextUtils.isEmpty(target.password) && !target.password.equals("")) {
            // The progress dialog opens before the call is queued, and nothing in this handler
            // closes it.
            target.commonMethods.showProgressDialog(target.getActivity(), target.dialog);
            TimeZone zone = TimeZone.getDefault();
            String languageCode = target.sessionManager.getPreferences().getString("languageCode", null);
            // The request is tagged with code 141 and handed to CommonUtils.enqueueCall together
            // with the fragment. The mobile login below uses the same code, so both logins share
            // that tag.
            CommonUtils.enqueueCall(141, target,
                target.apiService.login(target.email, target.password, zone.getID(), languageCode,
                    target.sessionManager.getPreferences().getString("device id", null), "2"));
            // Returning here skips the error snackbar at the end, which is only reached when a
            // field failed validation.
            return;
          }
          anchor = target.snackbarView;
          message = R.string.password_required;
        } else {
          anchor = target.snackbarView;
          message = R.string.mobileno_required;
        }
        // Both failure branches meet here; anchor and message were chosen above, and the snackbar
        // is shown for Snackbar.LENGTH_SHORT with white text on red.
        Snackbar snackbar = Snackbar.make(anchor, target.getString(message), Snackbar.LENGTH_SHORT);
        snackbar.setTextColor(target.getResources().getColor(R.color.white));
        snackbar.setBackgroundTint(target.getResources().getColor(R.color.red));
        snackbar.show();
      }
    });
    // The mobile login button. Same checks and snackbar as the email login, but it reads the
    // mobile number and mobile password fields and sends the country code with them.
    view = Utils.findRequiredView(source, R.id.login_account_mobile, "field 'login_account_mobile' and method 'callLoginMobileApi'");
    target.login_account_mobile = Utils.castView(view, R.id.login_account_mobile, "field 'login_account_mobile'", Button.class);
    loginAccountMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginMobile = target.login_mobileno.getText().toString();
        Editable text = target.loginmob_pass.getText();
        Objects.requireNonNull(text);
        target.loginMobilePassword = text.toString();
        // The country code comes from the "countrycodeother" preference, with 0 when nothing is
        // stored; the mobile tab handlers store 880 under that key.
        target.countryCode = target.sessionManager.getPreferences().getInt("countrycodeother", 0);
        EditText anchor;
        int message;
        if (!TextUtils.isEmpty(target.loginMobile) && !target.loginMobile.equals("")) {
          if (!TextUtils.isEmpty(target.loginMobilePassword) && !target.loginMobilePassword.equals("")) {
            target.commonMethods.showProgressDialog(target.getActivity(), target.dialog);
            TimeZone.getDefault();
            target.sessionManager.getPreferences().getString("languageCode", null);
            // Uses request code 141, as the email login does. The argument order differs from
            // apiService.login: country code first, device id and the fixed "2" next, and the
            // language code last.
            CommonUtils.enqueueCall(141, target,
                target.apiService.LoginMobile(target.countryCode, target.loginMobile, target.loginMobilePassword,
                    target.sessionManager.getPreferences().getString("device id", null), "2",
                    target.sessionManager.getPreferences().getString("languageCode", null)));
            return;
          }
          anchor = target.snackbarView;
          message = R.string.password_required;
        } else {
          anchor = target.snackbarView;
          message = R.string.mobileno_required;
        }
        Snackbar snackbar = Snackbar.make(anchor, target.getString(message), Snackbar.LENGTH_SHORT);
        snackbar.setTextColor(target.getResources().getColor(R.color.white));
        snackbar.setBackgroundTint(target.getResources().getColor(R.color.red));
        snackbar.show();
      }
    });
    // Bindings for the email sign-up form; createaccount reads them when it is clicked.
    target.signupFirstName = Utils.castView(Utils.findRequiredView(source, R.id.signup_firstName, "field 'signupFirstName'"), R.id.signup_firstName, "field 'signupFirstName'", EditText.class);
    target.signupLastName = Utils.castView(Utils.findRequiredView(source, R.id.signup_lastName, "field 'signupLastName'"), R.id.signup_lastName, "field 'signupLastName'", EditText.class);
    target.signupEmail = Utils.castView(Utils.findRequiredView(source, R.id.signup_email, "field 'signupEmail'"), R.id.signup_email, "field 'signupEmail'", EditText.class);
    // The date-of-birth field of the email sign-up form; tapping it opens a date picker instead of
    // taking typed text.
    view = Utils.findRequiredView(source, R.id.dob, "field 'signupDob' and method 'showDob'");
    target.signupDob = Utils.castView(view, R.id.dob, "field 'signupDob'", EditText.class);
    dobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Calendar calendar = Calendar.getInstance();
        // latest selectable birth year: 18 years back
        int year = calendar.get(Calendar.YEAR) - 18;
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The picker opens three years before the limit, at Y-21, on today's month and day.
        // MainFragmentDobListener receives the chosen date; 3 is passed as the dialog theme
        // argument.
        target.datePickerDialog = new DatePickerDialog(target.getActivity(), 3, new MainFragmentDobListener(target), year - 3, month, day);
        // maxDate starts from the current time and has only year, month and day replaced, so the
        // limit is that day in Y-18 at the current time of day.
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.YEAR, year);
        maxDate.set(Calendar.DAY_OF_MONTH, day);
        maxDate.set(Calendar.MONTH, month);
        target.datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        DatePickerDialog dialog = target.datePickerDialog;
        if (dialog != null) {
          dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Both buttons are given the dialog itself as their listener; DatePickerDialog's own
        // onClick reports the chosen date to the listener on the positive button and closes the
        // dialog on the negative one.
        target.datePickerDialog.setTitle(target.getResources().getString(R.string.setdob));
        target.datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, target.getResources().getString(R.string.cancelc), target.datePickerDialog);
        target.datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, target.getResources().getString(R.string.okay), target.datePickerDialog);
        target.datePickerDialog.show();
      }
    });
    target.signupPassword = Utils.castView(Utils.findRequiredView(source, R.id.signup_password, "field 'signupPassword'"), R.id.signup_password, "field 'signupPassword'", AppCompatEditText.class);
    target.mobile_signpass = Utils.castView(Utils.findRequiredView(source, R.id.mobile_signpass, "field 'mobile_signpass'"), R.id.mobile_signpass, "field 'mobile_signpass'", AppCompatEditText.class);
    // The email create-account button. It copies the form into session preferences, checks the
    // network, and if online starts the sign-up after a delay.
    view = Utils.findRequiredView(source, R.id.createaccount, "field 'createaccount' and method 'normalSignUp'");
    target.createaccount = Utils.castView(view, R.id.createaccount, "field 'createaccount'", Button.class);
    createaccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Log.d("xxMainFragment", "normalSignUp: ");
        // Names and email are stored under "firstname", "lastname" and "email" through
        // CommonUtils.putString before any check runs, so they are saved even when the user is
        // offline.
        CommonUtils.putString(target.sessionManager, "firstname", target.signupFirstName.getText().toString());
        CommonUtils.putString(target.sessionManager, "lastname", target.signupLastName.getText().toString());
        CommonUtils.putString(target.sessionManager, "email", target.signupEmail.getText().toString());
        target.signupDob.getText().toString();
        target.signupPasswordText = target.signupPassword.getText().toString();
        // The stored birth date is target.dob, a fragment field, not the text of signupDob.
        CommonUtils.putString(target.sessionManager, "DOB", target.dob);
        CommonUtils.putString(target.sessionManager, "authId", "");
        CommonUtils.putString(target.sessionManager, "authType", "email");
        // In SharedPreferences, putString with a null value removes the key, so "ip" is cleared;
        // apply writes the change in the background.
        SharedPreferences.Editor editor = target.sessionManager.getPreferences().edit();
        editor.putString("ip", null);
        editor.apply();
        // isOnline is checked once, at click time; the result is kept on the fragment in
        // isInternetAvailable.
        target.isInternetAvailable = target.getNetworkState().isOnline();
        String firstName = target.signupFirstName.getText().toString();
        String lastName = target.signupLastName.getText().toString();
        target.checkName(false, firstName);
        target.checkName(false, lastName);
        if (target.isInternetAvailable) {
          // The Handler is created on the thread handling the click, so the runnable runs on the
          // main thread 2000 ms (two seconds) later. It is kept in target.signupRunnable, so the
          // fragment can reach the pending task.
          target.handler = new Handler();
          target.commonMethods.showProgressDialog(target.getActivity(), target.dialog);
          MainFragmentSignupRunnable runnable = new MainFragmentSignupRunnable(target);
          target.signupRunnable = runnable;
          target.handler.postDelayed(runnable, 2000L);
        } else {
          // When offline, the network failure message is shown, anchored to the date-of-birth
          // field.
          CommonMethods commonMethods = target.commonMethods;
          String message = target.getResources().getString(R.string.network_failure);
          EditText signupDob = target.signupDob;
          commonMethods.snackBarWithAnchor(message, "", false, 2, signupDob, signupDob, target.getResources(), target.getActivity());
        }
      }
    });
    // The OTP verify button. It finishes a mobile sign-up by sending the entered code together
    // with every value from the mobile sign-up form.
    view = Utils.findRequiredView(source, R.id.verifyBtn, "field 'verifybtn' and method 'verify'");
    target.verifybtn = Utils.castView(view, R.id.verifyBtn, "field 'verifybtn'", Button.class);
    verifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // verifyType is set to "phone" before the request is built, and it is sent as the first
        // argument.
        target.verifyType = "phone";
        target.otp = target.enteropt.getText().toString();
        target.mobileEmail = target.mobilemail.getText().toString();
        // Any code of six or more characters passes: "12345" goes to the error snackbar, while
        // "123456" and "1234567" both reach the request.
        if (!target.otp.isEmpty() && target.otp.length() >= 6) {
          target.otpVerified = "true";
          target.mobilePassword = target.mobile_signpass.getText().toString();
          // The birth date comes from target.mobileDob, a fragment field, not from the dobgettext
          // text field.
          target.signupDobValue = target.mobileDob;
          target.mobileFirstName = target.signupmobFirstName.getText().toString();
          target.mobileLastName = target.signupmobLastName.getText().toString();
          target.commonMethods.showProgressDialog(target.getActivity(), target.dialog);
          // Request code 150. The country code preference is sent as text, so a stored 880 becomes
          // "880", and a missing value becomes "0". authId and authKey are taken from the fragment
          // as they are.
          CommonUtils.enqueueCall(150, target,
              target.apiService.signupmobile1(target.verifyType,
                  String.valueOf(target.sessionManager.getPreferences().getInt("countrycodeother", 0)),
                  target.signupmobileno.getText().toString(), target.otp, target.authId, target.authKey,
                  target.mobileEmail, target.signupDobValue, target.mobilePassword, target.mobileFirstName,
                  target.mobileLastName, target.sessionManager.getPreferences().getString("languageCode", null)));
        } else {
          // A code that is too short shows R.string.otp in a snackbar anchored to the OTP field;
          // no request is sent.
          target.commonMethods.snackBar(target.getResources().getString(R.string.otp), "", false, 4, target.enteropt,
              target.getResources(), target.getActivity());
        }
      }
    });
    // The cancel button is only checked to be a Button; the result is not stored on the fragment,
    // so countryLayoutView and this class's cancelBtnView are its only references.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelbuttoon' and method 'cancelclick'");
    Utils.castView(view, R.id.cancelBtn, "field 'cancelbuttoon'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clears the typed code and puts back the hint, so a later return to the OTP panel starts
        // empty.
        target.enteropt.setText("");
        target.enteropt.setHint("123456");
        target.lltVerifyOtp.setVisibility(View.GONE);
        // Shows the mobile form with every sign-up row and re-enables verifySMS at full opacity;
        // the isLogin branch below then picks which rows and header stay visible.
        target.llt_signup_Mobilenumber.setVisibility(View.VISIBLE);
        target.lltSignup.setVisibility(View.GONE);
        target.lltLogin.setVisibility(View.GONE);
        target.firlastnamelaymob.setVisibility(View.VISIBLE);
        target.dobgettext.setVisibility(View.VISIBLE);
        target.emailmoblayout.setVisibility(View.VISIBLE);
        target.mobh1mobiledoblay.setVisibility(View.VISIBLE);
        target.verifySMS.setEnabled(true);
        target.verifySMS.setAlpha(1.0F);
        // In login mode the name, birth date and email rows and the sign-up options are hidden
        // again and the login header is shown; in sign-up mode they stay visible under the sign-up
        // header.
        if (target.isLogin) {
          target.firlastnamelaymob.setVisibility(View.GONE);
          target.dobgettext.setVisibility(View.GONE);
          target.emailmoblayout.setVisibility(View.GONE);
          target.mobh1mobiledoblay.setVisibility(View.GONE);
          target.signupOptionsLayout.setVisibility(View.GONE);
          target.rltHeader1.setVisibility(View.GONE);
          target.headermobile.setVisibility(View.VISIBLE);
        } else {
          target.firlastnamelaymob.setVisibility(View.VISIBLE);
          target.dobgettext.setVisibility(View.VISIBLE);
          target.emailmoblayout.setVisibility(View.VISIBLE);
          target.mobh1mobiledoblay.setVisibility(View.VISIBLE);
          target.signupOptionsLayout.setVisibility(View.VISIBLE);
          target.rltHeader1.setVisibility(View.VISIBLE);
          target.headermobile.setVisibility(View.GONE);
        }
      }
    });
    // The "mobile" sub-tab of the login header. It switches the login panel to phone number and
    // password, shows the mobile forgot-password link, and sets a fixed default country.
    view = Utils.findRequiredView(source, R.id.tv_Mobile_numbermobile, "field 'mobh1mobile' and method 'mobileh1mobileclick'");
    target.mobh1mobile = Utils.castView(view, R.id.tv_Mobile_numbermobile, "field 'mobh1mobile'", TextView.class);
    mobileNumberMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Log.d("xxMainFragment", "mobileh1mobileclick: ");
        target.login_account_mobile.setVisibility(View.VISIBLE);
        // The email login button is hidden and the mobile login button shown, so only one of the
        // two login requests can be started from this panel.
        target.home_createaccount.setVisibility(View.GONE);
        target.loginemail_passlay.setVisibility(View.GONE);
        target.loginpass_mob_lay.setVisibility(View.VISIBLE);
        target.rltHeader1.setVisibility(View.GONE);
        target.headermobile.setVisibility(View.VISIBLE);
        target.countrylogin.setVisibility(View.VISIBLE);
        target.mobileno_login.setVisibility(View.VISIBLE);
        target.email_login.setVisibility(View.GONE);
        target.login_forgot1.setVisibility(View.VISIBLE);
        target.login_forgot.setVisibility(View.GONE);
        // The login country label is emptied first, then filled again below from the stored
        // country.
        target.loginCountryCodeText.setText("");
        target.mobh1mobile.setBackground(ContextCompat.getDrawable(target.getActivity(), R.drawable.textlines));
        target.mobh1email.setBackgroundColor(Color.TRANSPARENT);
        CommonUtils.setTextColor(target, R.color.text_light_gray, target.mobh1email);
        CommonUtils.setTextColor(target, R.color.text_black, target.mobh1mobile);
        target.mobh1mobile.setBackground(ContextCompat.getDrawable(target.getActivity(), R.drawable.textlines));
        target.lltLogin.setVisibility(View.VISIBLE);
        target.llt_signup_Mobilenumber.setVisibility(View.GONE);
        target.lltSignup.setVisibility(View.GONE);
        target.lltVerifyOtp.setVisibility(View.GONE);
        // The country is reset on every tap: "SelectedCountry" becomes "no", the code 880 and the
        // name "Bangladesh" are written, replacing any earlier choice from the country list.
        CommonUtils.putString(target.sessionManager, "SelectedCountry", "no");
        CommonUtils.putInt(target.sessionManager, "countrycodeother", 880);
        CommonUtils.putString(target.sessionManager, "countryname", "Bangladesh");
        // The code and name are read back from preferences rather than taken from the values just
        // written.
        if (target.sessionManager.getPreferences().getString("countryname", null) != null) {
          int code = target.sessionManager.getPreferences().getInt("countrycodeother", 0);
          String countryName = target.sessionManager.getPreferences().getString("countryname", null);
          // Both country labels get "+", the code, a space and the name; with the values written
          // above they show "+880 Bangladesh".
          target.countryCodeText.setText("+" + code + " " + countryName);
          target.loginCountryCodeText.setText("+" + code + " " + countryName);
          // The R.string.num_err note under the login form is shown only when the stored code is
          // 880, and hidden for any other code.
          if (code == 880) {
            target.notes1.setText(target.getResources().getString(R.string.num_err));
            target.notes1.setVisibility(View.VISIBLE);
          } else {
            target.notes1.setVisibility(View.GONE);
          }
        }
      }
    });
    // The "email" sub-tab of the login header. It switches the login panel back to email and
    // password, shows the email forgot-password link and hides the number note.
    view = Utils.findRequiredView(source, R.id.home_emailmobile, "field 'mobh1email' and method 'mobileh1emailclick'");
    target.mobh1email = Utils.castView(view, R.id.home_emailmobile, "field 'mobh1email'", TextView.class);
    homeEmailMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Log.d("xxMainFragment", "mobileh1emailclick: ");
        target.loginpass_mob_lay.setVisibility(View.GONE);
        target.rltHeader1.setVisibility(View.GONE);
        target.loginemail_passlay.setVisibility(View.VISIBLE);
        target.headermobile.setVisibility(View.VISIBLE);
        target.countrylogin.setVisibility(View.GONE);
        target.mobileno_login.setVisibility(View.GONE);
        target.email_login.setVisibility(View.VISIBLE);
        target.login_forgot1.setVisibility(View.GONE);
        target.notes1.setVisibility(View.GONE);
        target.login_forgot.setVisibility(View.VISIBLE);
        target.mobh1email.setBackground(ContextCompat.getDrawable(target.getActivity(), R.drawable.textlines));
        target.mobh1mobile.setBackgroundColor(Color.TRANSPARENT);
        CommonUtils.setTextColor(target, R.color.text_light_gray, target.mobh1mobile);
        CommonUtils.setTextColor(target, R.color.text_black, target.mobh1email);
        target.mobh1email.setBackground(ContextCompat.getDrawable(target.getActivity(), R.drawable.textlines));
        CommonUtils.putString(target.sessionManager, "SelectedCountry", "no");
        target.lltVerifyOtp.setVisibility(View.GONE);
        target.lltLogin.setVisibility(View.GONE);
        target.llt_signup_Mobilenumber.setVisibility(View.GONE);
        target.lltSignup.setVisibility(View.GONE);
        target.lltLogin.setVisibility(View.VISIBLE);
        target.signupOptionsLayout.setVisibility(View.VISIBLE);
        // Swapping the two buttons back means a click on the login button sends the email request,
        // not the mobile one.
        target.login_account_mobile.setVisibility(View.GONE);
        target.home_createaccount.setVisibility(View.VISIBLE);
      }
    });
    target.headermobile = Utils.castView(Utils.findRequiredView(source, R.id.rltHeader1mobile, "field 'headermobile'"), R.id.rltHeader1mobile, "field 'headermobile'", RelativeLayout.class);
    target.lltVerifyOtp = Utils.castView(Utils.findRequiredView(source, R.id.lltVerifyOtp, "field 'lltVerifyOtp'"), R.id.lltVerifyOtp, "field 'lltVerifyOtp'", LinearLayout.class);
    target.llt_signup_Mobilenumber = Utils.castView(Utils.findRequiredView(source, R.id.llt_signup_Mobilenumber, "field 'llt_signup_Mobilenumber'"), R.id.llt_signup_Mobilenumber, "field 'llt_signup_Mobilenumber'", LinearLayout.class);
    target.rltHeader1 = Utils.castView(Utils.findRequiredView(source, R.id.rltHeader1, "field 'rltHeader1'"), R.id.rltHeader1, "field 'rltHeader1'", RelativeLayout.class);
    // The "email" sub-tab of the sign-up header: shows the email sign-up form and hides the mobile
    // form, the OTP panel and the mobile birth-date row.
    view = Utils.findRequiredView(source, R.id.home_email, "field 'home_email' and method 'header1emailclick'");
    target.home_email = Utils.castView(view, R.id.home_email, "field 'home_email'", TextView.class);
    homeEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Log.d("xxMainFragment", "header1emailclick: ");
        target.signupOptionsLayout.setVisibility(View.VISIBLE);
        target.lltSignup.setVisibility(View.VISIBLE);
        target.home_email.setBackground(ContextCompat.getDrawable(target.getActivity(), R.drawable.textlines));
        target.tv_Mobile_number.setBackground(null);
        target.llt_signup_Mobilenumber.setVisibility(View.GONE);
        target.lltVerifyOtp.setVisibility(View.GONE);
        target.signupOptionsLayout.setVisibility(View.GONE);
        target.mobh1mobiledoblay.setVisibility(View.GONE);
      }
    });
    // The "mobile" sub-tab of the sign-up header. It shows the mobile sign-up form with every row
    // and sets the same fixed default country as the login mobile tab.
    view = Utils.findRequiredView(source, R.id.tv_Mobile_number, "field 'tv_Mobile_number' and method 'header1mobileclick'");
    target.tv_Mobile_number = Utils.castView(view, R.id.tv_Mobile_number, "field 'tv_Mobile_number'", TextView.class);
    mobileNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Log.d("xxMainFragment", "header1mobileclick: ");
        target.tv_Mobile_number.setBackground(ContextCompat.getDrawable(target.getActivity(), R.drawable.textlines));
        target.home_email.setBackground(null);
        target.lltSignup.setVisibility(View.GONE);
        target.lltVerifyOtp.setVisibility(View.GONE);
        target.llt_signup_Mobilenumber.setVisibility(View.VISIBLE);
        target.lltSignup.setVisibility(View.GONE);
        target.lltLogin.setVisibility(View.GONE);
        target.firlastnamelaymob.setVisibility(View.VISIBLE);
        target.dobgettext.setVisibility(View.VISIBLE);
        target.emailmoblayout.setVisibility(View.VISIBLE);
        target.mobh1mobiledoblay.setVisibility(View.VISIBLE);
        target.signupOptionsLayout.setVisibility(View.VISIBLE);
        CommonUtils.putString(target.sessionManager, "SelectedCountry", "no");
        // Same reset as the login mobile tab: 880 and "Bangladesh" replace any earlier choice, and
        // the label shows "+880 Bangladesh".
        CommonUtils.putInt(target.sessionManager, "countrycodeother", 880);
        CommonUtils.putString(target.sessionManager, "countryname", "Bangladesh");
        if (target.sessionManager.getPreferences().getString("countryname", null) != null) {
          int code = target.sessionManager.getPreferences().getInt("countrycodeother", 0);
          String countryName = target.sessionManager.getPreferences().getString("countryname", null);
          target.countryCodeText.setText("+" + code + " " + countryName);
          // Unlike the login tab, the note shown here is noteText in the sign-up form, and its
          // text is left as it is.
          TextView noteText = target.noteText;
          if (code == 880) {
            noteText.setVisibility(View.VISIBLE);
          } else {
            noteText.setVisibility(View.GONE);
          }
        }
      }
    });
    // The birth-date field of the mobile sign-up form. It opens the same picker as the email form
    // with the same limits, but reports the date to MainFragmentDobTextListener.
    view = Utils.findRequiredView(source, R.id.dob_mobilenumber, "field 'dobgettext' and method 'showmobileDob'");
    target.dobgettext = Utils.castView(view, R.id.dob_mobilenumber, "field 'dobgettext'", EditText.class);
    dobMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Calendar calendar = Calendar.getInstance();
        // latest selectable birth year: 18 years back
        int year = calendar.get(Calendar.YEAR) - 18;
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The picker opens at Y-21 on today's month and day.
        target.datePickerDialog = new DatePickerDialog(target.getActivity(), 3, new MainFragmentDobTextListener(target), year - 3, month, day);
        // maxDate keeps the current time of day and gets only year, month and day replaced.
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.YEAR, year);
        maxDate.set(Calendar.DAY_OF_MONTH, day);
        maxDate.set(Calendar.MONTH, month);
        target.datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        DatePickerDialog dialog = target.datePickerDialog;
        if (dialog != null) {
          dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // As in the email form, the dialog itself handles both buttons, so the positive button
        // reports the date and the negative one closes the dialog.
        target.datePickerDialog.setTitle(target.getResources().getString(R.string.setdob));
        target.datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, target.getResources().getString(R.string.cancelc), target.datePickerDialog);
        target.datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, target.getResources().getString(R.string.okay), target.datePickerDialog);
        target.datePickerDialog.show();
      }
    });
    // The country row in the mobile login form. It opens the progress dialog and requests the
    // country code list with request code 146, sending the stored "access_token", or null if none
    // is stored.
    view = Utils.findRequiredView(source, R.id.countrylayoutlogin, "field 'countrylogin' and method 'showcountryclick1'");
    target.countrylogin = Utils.castView(view, R.id.countrylayoutlogin, "field 'countrylogin'", RelativeLayout.class);
    countryLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonMethods.showProgressDialog(target.getActivity(), target.dialog);
        CommonUtils.enqueueCall(146, target, target.apiService.getcountrycodelist(target.sessionManager.getPreferences().getString("access_token", null)));
      }
    });
    target.mobileno_login = Utils.castView(Utils.findRequiredView(source, R.id.mobilenologin, "field 'mobileno_login'"), R.id.mobilenologin, "field 'mobileno_login'", RelativeLayout.class);
    target.email_login = Utils.castView(Utils.findRequiredView(source, R.id.logemail, "field 'email_login'"), R.id.logemail, "field 'email_login'", RelativeLayout.class);
    // The resend-OTP button. When enabled it clears the code and, depending on isLogin, records
    // the login type or sends the sign-up code request again; in every case it then locks itself
    // for 30 seconds.
    view = Utils.findRequiredView(source, R.id.resendSms, "field 'resendotp' and method 'resendclick'");
    target.resendotp = Utils.castView(view, R.id.resendSms, "field 'resendotp'", Button.class);
    resendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Checks the button's own enabled and clickable state, which the lock below turns off;
        // while locked, the request part is skipped.
        if (target.resendotp.isEnabled() && target.resendotp.isClickable()) {
          target.enteropt.setText("");
          // isResend is set before any validation, so it is true even when the checks below fail.
          target.isResend = Boolean.TRUE;
          boolean isLogin = target.isLogin;
          // In login mode a valid number only writes "type" = "login", saves "phone" under the key
          // held in target.verifyType, and opens the progress dialog.
          if (isLogin) {
            if (target.isMobileValid()) {
              CommonUtils.putString(target.sessionManager, "type", "login");
              // The first argument is the current value of target.verifyType, used as the key;
              // before any handler sets it, that key is whatever the fragment holds.
              target.sessionManager.saveValue(target.verifyType, "phone");
              target.commonMethods.showProgressDialog(target.getActivity(), target.dialog);
            }
          } else if (!isLogin && target.isFirstNameValid() && target.isLastNameValid() && target.isEmailValid() && target.isMobileValid()) {
            // The mobile sign-up values are stored under keys of their own ("firstnamemob",
            // "lastnamemob", "mobile", "mobileemail", "dobmob") before the request, and authType
            // becomes "signup".
            CommonUtils.putString(target.sessionManager, "firstnamemob", target.signupmobFirstName.getText().toString());
            CommonUtils.putString(target.sessionManager, "lastnamemob", target.signupmobLastName.getText().toString());
            CommonUtils.putString(target.sessionManager, "mobile", target.signupmobileno.getText().toString());
            CommonUtils.putString(target.sessionManager, "mobileemail", target.mobilemail.getText().toString());
            CommonUtils.putString(target.sessionManager, "dobmob", target.mobileDob);
            CommonUtils.putString(target.sessionManager, "authType", "signup");
            target.mobilePassword = target.mobile_signpass.getText().toString();
            target.verifyType = "phone";
            target.commonMethods.showProgressDialog(target.getActivity(), target.dialog);
            // Request code 147 with the country code as text, for example "880", and the number as
            // typed; verifySMS sends the same request.
            CommonUtils.enqueueCall(147, target,
                target.apiService.signupmobile(target.verifyType,
                    String.valueOf(target.sessionManager.getPreferences().getInt("countrycodeother", 0)),
                    target.signupmobileno.getText().toString(),
                    target.sessionManager.getPreferences().getString("languageCode", null)));
          }
        }
        // These lines run on every click, including when the guard above was false, so even a
        // click while locked keeps the button half transparent and disabled.
        target.resendotp.setAlpha(0.5F);
        target.resendotp.setEnabled(false);
        target.resendotp.setClickable(false);
        // re-enables the resend button after a wait
        new Thread(new Runnable() {
          @Override
          public void run() {
            try {
              // 30000 ms is 30 seconds. An interrupted sleep returns without re-enabling the
              // button.
              Thread.sleep(30000L);
            } catch (InterruptedException e) {
              return;
            }
            FragmentActivity activity = target.getActivity();
            // getActivity returns null once the fragment is detached; in that case the button
            // stays disabled and the thread ends.
            if (activity == null) {
              return;
            }
            activity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                // unbind sets resendotp to null, so this check stops the delayed re-enable from
                // touching a view that is no longer bound.
                if (target.resendotp != null) {
                  target.resendotp.setAlpha(1.0F);
                  target.resendotp.setEnabled(true);
                  target.resendotp.setClickable(true);
                }
              }
            });
          }
        }).start();
      }
    });
    // Bindings for the mobile and email rows of the login panel; the login tabs toggle their
    // visibility and the mobile login reads the two fields.
    target.loginpass_mob_lay = Utils.castView(Utils.findRequiredView(source, R.id.login_pass_lay, "field 'loginpass_mob_lay'"), R.id.login_pass_lay, "field 'loginpass_mob_lay'", RelativeLayout.class);
    target.loginmob_pass = Utils.castView(Utils.findRequiredView(source, R.id.login_password_mob, "field 'loginmob_pass'"), R.id.login_password_mob, "field 'loginmob_pass'", AppCompatEditText.class);
    target.loginemail_passlay = Utils.castView(Utils.findRequiredView(source, R.id.loginemail_passlay, "field 'loginemail_passlay'"), R.id.loginemail_passlay, "field 'loginemail_passlay'", RelativeLayout.class);
    target.login_mobileno = Utils.castView(Utils.findRequiredView(source, R.id.login_mobileno, "field 'login_mobileno'"), R.id.login_mobileno, "field 'login_mobileno'", EditText.class);
    target.txtview_verifyOtpMobilenumber = Utils.castView(Utils.findRequiredView(source, R.id.txtview_verifyOtpMobilenumber, "field 'txtview_verifyOtpMobilenumber'"), R.id.txtview_verifyOtpMobilenumber, "field 'txtview_verifyOtpMobilenumber'", TextView.class);
    target.firlastnamelaymob = Utils.castView(Utils.findRequiredView(source, R.id.singupfirlastmob, "field 'firlastnamelaymob'"), R.id.singupfirlastmob, "field 'firlastnamelaymob'", LinearLayout.class);
    target.emailmoblayout = Utils.castView(Utils.findRequiredView(source, R.id.emailmoblay, "field 'emailmoblayout'"), R.id.emailmoblay, "field 'emailmoblayout'", RelativeLayout.class);
    target.mobh1mobiledoblay = Utils.castView(Utils.findRequiredView(source, R.id.dobmoblay, "field 'mobh1mobiledoblay'"), R.id.dobmoblay, "field 'mobh1mobiledoblay'", RelativeLayout.class);
    // The forgot-password link of the mobile login mode. It opens Forgot_PasswordMobile with a
    // slide-in animation and closes the current activity.
    view = Utils.findRequiredView(source, R.id.login_forgot1, "field 'login_forgot1' and method 'showForgotPass1'");
    target.login_forgot1 = Utils.castView(view, R.id.login_forgot1, "field 'login_forgot1'", TextView.class);
    loginForgot1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The intent is built from FacebookSdk.getApplicationContext() and not from the fragment's
        // own context.
        Intent intent = new Intent(FacebookSdk.getApplicationContext(), Forgot_PasswordMobile.class);
        Bundle bundle = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_left_in,
            R.anim.trans_left_out).toBundle();
        CommonUtils.putStringExtra(target.sessionManager, "access_token", null, intent, "token");
        target.startActivity(intent, bundle);
        // Finishing the host activity after startActivity removes this screen from the back stack,
        // so Back from the forgot-password screen does not return here.
        target.getActivity().finish();
      }
    });
    // The forgot-password link of the email login mode; it opens Forgot_PasswordActivity with the
    // same animation and also finishes the host activity.
    view = Utils.findRequiredView(source, R.id.login_forgot, "field 'login_forgot' and method 'showForgotPass'");
    target.login_forgot = Utils.castView(view, R.id.login_forgot, "field 'login_forgot'", TextView.class);
    loginForgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Intent intent = new Intent(FacebookSdk.getApplicationContext(), Forgot_PasswordActivity.class);
        // target.email is written by the email login handler above, so after a login attempt it
        // carries the address typed there.
        intent.putExtra("email", target.email);
        target.startActivity(intent,
            ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_left_in,
                R.anim.trans_left_out).toBundle());
        target.getActivity().finish();
      }
    });
    // Fields of the mobile sign-up form read by the resend, verifySMS and verify handlers.
    target.signupmobileno = Utils.castView(Utils.findRequiredView(source, R.id.signup_mobilenumber, "field 'signupmobileno'"), R.id.signup_mobilenumber, "field 'signupmobileno'", EditText.class);
    target.signupmobFirstName = Utils.castView(Utils.findRequiredView(source, R.id.signup_firstName_mobilenumber, "field 'signupmobFirstName'"), R.id.signup_firstName_mobilenumber, "field 'signupmobFirstName'", EditText.class);
    target.signupmobLastName = Utils.castView(Utils.findRequiredView(source, R.id.signup_lastName_mobilenumber, "field 'signupmobLastName'"), R.id.signup_lastName_mobilenumber, "field 'signupmobLastName'", EditText.class);
    // The button that requests the SMS code. It runs the same branches as resend, but in login
    // mode it opens no progress dialog, and it does not lock itself.
    view = Utils.findRequiredView(source, R.id.verifySMS, "field 'verifySMS' and method 'callmobilelogin'");
    target.verifySMS = Utils.castView(view, R.id.verifySMS, "field 'verifySMS'", Button.class);
    verifySmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Logs the number as typed in the sign-up mobile field, whatever the mode.
        Log.d("getphonenumber", "dataqs " + target.signupmobileno.getText().toString());
        boolean isLogin = target.isLogin;
        if (isLogin) {
          if (target.isMobileValid()) {
            CommonUtils.putString(target.sessionManager, "type", "login");
            target.sessionManager.saveValue(target.verifyType, "phone");
          }
        } else if (!isLogin && target.isFirstNameValid() && target.isLastNameValid() && target.isEmailValid() && target.isMobileValid()) {
          CommonUtils.putString(target.sessionManager, "firstnamemob", target.signupmobFirstName.getText().toString());
          CommonUtils.putString(target.sessionManager, "lastnamemob", target.signupmobLastName.getText().toString());
          CommonUtils.putString(target.sessionManager, "mobile", target.signupmobileno.getText().toString());
          CommonUtils.putString(target.sessionManager, "mobileemail", target.mobilemail.getText().toString());
          CommonUtils.putString(target.sessionManager, "dobmob", target.mobileDob);
          CommonUtils.putString(target.sessionManager, "authType", "signup");
          target.mobilePassword = target.mobile_signpass.getText().toString();
          target.verifyType = "phone";
          target.commonMethods.showProgressDialog(target.getActivity(), target.dialog);
          CommonUtils.enqueueCall(147, target,
              target.apiService.signupmobile(target.verifyType,
                  String.valueOf(target.sessionManager.getPreferences().getInt("countrycodeother", 0)),
                  target.signupmobileno.getText().toString(),
                  target.sessionManager.getPreferences().getString("languageCode", null)));
        }
      }
    });
    // Bindings used by the mobile sign-up and OTP handlers and by the country notes.
    target.mobilemail = Utils.castView(Utils.findRequiredView(source, R.id.mobileemail, "field 'mobilemail'"), R.id.mobileemail, "field 'mobilemail'", EditText.class);
    target.enteropt = Utils.castView(Utils.findRequiredView(source, R.id.enter_otp_text, "field 'enteropt'"), R.id.enter_otp_text, "field 'enteropt'", EditText.class);
    target.noteText = Utils.castView(Utils.findRequiredView(source, R.id.note_txt, "field 'noteText'"), R.id.note_txt, "field 'noteText'", TextView.class);
    target.notes1 = Utils.castView(Utils.findRequiredView(source, R.id.notes1, "field 'notes1'"), R.id.notes1, "field 'notes1'", TextView.class);
    // The country row of the mobile sign-up form has no fragment field; only its click is bound,
    // and it sends the same country list request (code 146) as the login country row.
    view = Utils.findRequiredView(source, R.id.countrylayout, "method 'showcountryclick'");
    countryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonMethods.showProgressDialog(target.getActivity(), target.dialog);
        CommonUtils.enqueueCall(146, target, target.apiService.getcountrycodelist(target.sessionManager.getPreferences().getString("access_token", null)));
      }
    });
  }

  /**
   * Clears the fragment's view fields first and then detaches every listener attached in the
   * constructor.
   */
  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work below, so even if a later step throws, a repeated call
    // still fails on the guard.
    this.target = null;

    // Only fields the constructor set are cleared; after this, any handler or background thread
    // that reaches these fields gets null, which the resend re-enable checks for.
    target.homeLogin = null;
    target.tvCreateAccount = null;
    target.lltSignup = null;
    target.lltLogin = null;
    target.loginPassword = null;
    target.loginEmail = null;
    target.home_createaccount = null;
    target.login_account_mobile = null;
    target.signupFirstName = null;
    target.signupLastName = null;
    target.signupEmail = null;
    target.signupDob = null;
    target.signupPassword = null;
    target.mobile_signpass = null;
    target.createaccount = null;
    target.verifybtn = null;
    target.mobh1mobile = null;
    target.mobh1email = null;
    target.headermobile = null;
    target.lltVerifyOtp = null;
    target.llt_signup_Mobilenumber = null;
    target.rltHeader1 = null;
    target.home_email = null;
    target.tv_Mobile_number = null;
    target.dobgettext = null;
    target.countrylogin = null;
    target.mobileno_login = null;
    target.email_login = null;
    target.resendotp = null;
    target.loginpass_mob_lay = null;
    target.loginmob_pass = null;
    target.loginemail_passlay = null;
    target.login_mobileno = null;
    target.txtview_verifyOtpMobilenumber = null;
    target.firlastnamelaymob = null;
    target.emailmoblayout = null;
    target.mobh1mobiledoblay = null;
    target.login_forgot1 = null;
    target.login_forgot = null;
    target.signupmobileno = null;
    target.signupmobFirstName = null;
    target.signupmobLastName = null;
    target.verifySMS = null;
    target.mobilemail = null;
    target.enteropt = null;
    target.noteText = null;
    target.notes1 = null;

    // Removing the listeners ensures a view that outlives the binding no longer calls the handlers
    // above, since they hold the fragment.
    homeLoginView.setOnClickListener(null);
    homeLoginView = null;
    createAccountView.setOnClickListener(null);
    createAccountView = null;
    loginAccountView.setOnClickListener(null);
    loginAccountView = null;
    loginAccountMobileView.setOnClickListener(null);
    loginAccountMobileView = null;
    dobView.setOnClickListener(null);
    dobView = null;
    createaccountView.setOnClickListener(null);
    createaccountView = null;
    verifyBtnView.setOnClickListener(null);
    verifyBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    mobileNumberMobileView.setOnClickListener(null);
    mobileNumberMobileView = null;
    homeEmailMobileView.setOnClickListener(null);
    homeEmailMobileView = null;
    homeEmailView.setOnClickListener(null);
    homeEmailView = null;
    mobileNumberView.setOnClickListener(null);
    mobileNumberView = null;
    dobMobileView.setOnClickListener(null);
    dobMobileView = null;
    countryLoginView.setOnClickListener(null);
    countryLoginView = null;
    resendSmsView.setOnClickListener(null);
    resendSmsView = null;
    loginForgot1View.setOnClickListener(null);
    loginForgot1View = null;
    loginForgotView.setOnClickListener(null);
    loginForgotView = null;
    verifySmsView.setOnClickListener(null);
    verifySmsView = null;
    countryLayoutView.setOnClickListener(null);
    countryLayoutView = null;
  }
}
