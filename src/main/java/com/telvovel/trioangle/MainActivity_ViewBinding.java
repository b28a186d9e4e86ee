/*
 * Connects MainActivity to its login and sign-up layout. The constructor looks up each required
 * view in source, casts it and stores it in a field of target, and attaches a click handler to
 * eight of those views. The handlers switch between the login, email sign-up and mobile panels by
 * changing visibility, underline drawables and text colors. They also start the login API call,
 * open a date-of-birth picker, save sign-up input to preferences and schedule the sign-up step, or
 * move to the forgot-password screen. Each clickable view is also kept here so unbind() can detach
 * its listener after clearing every field it set on target.
 */
package com.telvovel.trioangle;

import android.app.ActivityOptions;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.FacebookSdk;
import com.jatra.users.R;
import com.telvovel.trioangle.signin.Forgot_PasswordActivity;
import com.telvovel.trioangle.util.RequestCallback;

import app.prefs.CommonUtils;
import app.documentupload.MainActivityDobListener;
import app.documentupload.MainActivitySignupRunnable;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Implements ButterKnife's Unbinder. It must be built after the layout holding every id below has
 * been inflated into source. If a view is missing or has the wrong type, findRequiredView or
 * castView throws, and binding stops at that view.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind() sets it to null, and that null is how a
   * second unbind() is detected.
   */
  public MainActivity target;

  /**
   * Kept only so unbind() can remove the click listener; the same view object is also stored in
   * target.homeLogin.
   */
  public View homeLoginView;

  public View tvCreateAccountView;

  public View loginButtonView;

  public View signupDobView;

  public View createAccountButtonView;

  public View mobileTabView;

  public View emailTabView;

  public View forgotPasswordView;

  /**
   * Click handlers read target fields that are bound further down, such as tvCreateAccount and
   * headermobile. That works because no click can arrive before this constructor returns. Fields
   * such as language_select, commonMethods and localPreferences are not assigned here, so the
   * activity must set them before the first click.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.home_login, "field 'homeLogin' and method 'showLogin'");
    target.homeLogin = Utils.castView(view, R.id.home_login, "field 'homeLogin'", TextView.class);
    homeLoginView = view;
    // DebouncingOnClickListener ignores a repeat tap until the main thread's next loop pass, so a
    // fast double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Login tab selected: the underline moves to this tab and the sign-up tab is cleared and
        // greyed, the reverse of the sign-up handler below.
        target.homeLogin.setBackground(ContextCompat.getDrawable(target.getActivity(),R.drawable.textlines));
        target.tvCreateAccount.setBackgroundColor(Color.TRANSPARENT);
        CommonUtils.setTextColorFromActivity(target, R.color.text_light_gray, target.tvCreateAccount);
        CommonUtils.setTextColorFromActivity(target, R.color.text_black, target.homeLogin);
        // Shows the login panel and language picker. Then the header's email tab is made the
        // highlighted one, so the mobile and email tabs match the login panel being shown.
        target.lltSignup.setVisibility(View.GONE);
        target.language_select.setVisibility(View.VISIBLE);
        target.lltLogin.setVisibility(View.VISIBLE);
        target.headermobile.setVisibility(View.VISIBLE);
        target.mobh1mobile.setBackgroundColor(Color.TRANSPARENT);
        CommonUtils.setTextColorFromActivity(target, R.color.text_light_gray, target.mobh1mobile);
        CommonUtils.setTextColorFromActivity(target, R.color.text_black, target.mobh1email);
        target.mobh1email.setBackground(ContextCompat.getDrawable(target.getActivity(),R.drawable.textlines));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_account, "field 'tvCreateAccount' and method 'showSignUp'");
    target.tvCreateAccount = Utils.castView(view, R.id.tv_create_account, "field 'tvCreateAccount'", TextView.class);
    tvCreateAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Log.d("onclick", "inisde onclick");
        // Mirrors the login-tab handler and hides the language picker and login panel.
        // headermobile and the mobile and email tabs are left as they were.
        target.tvCreateAccount.setBackground(ContextCompat.getDrawable(target.getActivity(),R.drawable.textlines));
        target.homeLogin.setBackgroundColor(Color.TRANSPARENT);
        CommonUtils.setTextColorFromActivity(target, R.color.text_light_gray, target.homeLogin);
        CommonUtils.setTextColorFromActivity(target, R.color.text_black, target.tvCreateAccount);
        target.lltSignup.setVisibility(View.VISIBLE);
        target.language_select.setVisibility(View.GONE);
        target.lltLogin.setVisibility(View.GONE);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_signup, "field 'lltSignup'");
    target.lltSignup = Utils.castView(view, R.id.llt_signup, "field 'lltSignup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llt_login, "field 'lltLogin'");
    target.lltLogin = Utils.castView(view, R.id.llt_login, "field 'lltLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_password, "field 'loginPassword'");
    target.loginPassword = Utils.castView(view, R.id.login_password, "field 'loginPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.login_email, "field 'loginEmail'");
    target.loginEmail = Utils.castView(view, R.id.login_email, "field 'loginEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_account, "field 'home_createaccount' and method 'callLoginApi'");
    target.home_createaccount = Utils.castView(view, R.id.login_account, "field 'home_createaccount'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Text is copied into target fields before the call, so loginEmailText also feeds the
        // forgot-password screen later.
        target.loginEmailText = target.loginEmail.getText().toString();
        target.loginPasswordText = target.loginPassword.getText().toString();
        // The progress dialog is shown before the request goes out; this handler does not hide it.
        target.commonMethods.showProgressDialog(target.getActivity(), target.customDialog);
        // getID gives a region name such as "America/New_York", which is sent with the
        // credentials.
        TimeZone zone = TimeZone.getDefault();
        // Both preference reads default to null, so a missing languageCode or "device id" key is
        // sent as null.
        String languageCode = target.localPreferences.getPreferences().getString("languageCode", null);
        // enqueue runs the request off the main thread and returns at once. The outcome goes to
        // the RequestCallback built with code 141 and target.
        target.apiService.login(target.loginEmailText, target.loginPasswordText, zone.getID(), languageCode,
            target.localPreferences.getPreferences().getString("device id", null), "2")
            .enqueue(new RequestCallback(141, target));
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_firstName, "field 'signupFirstName'");
    target.signupFirstName = Utils.castView(view, R.id.signup_firstName, "field 'signupFirstName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signup_lastName, "field 'signupLastName'");
    target.signupLastName = Utils.castView(view, R.id.signup_lastName, "field 'signupLastName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signup_email, "field 'signupEmail'");
    target.signupEmail = Utils.castView(view, R.id.signup_email, "field 'signupEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dob, "field 'signupDob' and method 'showDob'");
    target.signupDob = Utils.castView(view, R.id.dob, "field 'signupDob'", EditText.class);
    signupDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Example: if today is 15 March of year Y, maxYear is Y-18, so the latest allowed date is
        // 15 March of Y-18. The dialog opens on 15 March of Y-21 (maxYear - 3). The month stays
        // 0-based as Calendar returns it, which DatePickerDialog also expects.
        Calendar calendar = Calendar.getInstance();
        // the latest selectable date of birth is 18 years before today
        int maxYear = calendar.get(Calendar.YEAR) - 18;
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // theme 3 is the holo light dialog theme
        target.datePickerDialog = new DatePickerDialog(target.getActivity(), 3, new MainActivityDobListener(target),
            maxYear - 3, month, day);
        // maxDate starts from now and only its year, month and day change, so its time of day is
        // the current time and that date itself stays selectable.
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.YEAR, maxYear);
        maxDate.set(Calendar.DAY_OF_MONTH, day);
        maxDate.set(Calendar.MONTH, month);
        target.datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        DatePickerDialog datePickerDialog = target.datePickerDialog;
        if (datePickerDialog != null) {
          // Stretches the dialog window to fill the screen in both directions.
          datePickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        target.datePickerDialog.setTitle(target.getResources().getString(R.string.setdob));
        // The dialog itself is the listener for both buttons. Taps therefore go through
        // DatePickerDialog's own handling, which reports a positive press to
        // MainActivityDobListener.
        target.datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, target.getResources().getString(R.string.cancelc),
            target.datePickerDialog);
        target.datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, target.getResources().getString(R.string.okay),
            target.datePickerDialog);
        target.datePickerDialog.show();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_password, "field 'signupPassword'");
    target.signupPassword = Utils.castView(view, R.id.signup_password, "field 'signupPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.createaccount, "field 'createaccount' and method 'normalSignUp'");
    target.createaccount = Utils.castView(view, R.id.createaccount, "field 'createaccount'", Button.class);
    createAccountButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // First name, last name and email go to preferences before any check, so they are saved
        // even when the device is offline.
        CommonUtils.putPreference(target.localPreferences, "firstname", target.signupFirstName.getText().toString());
        CommonUtils.putPreference(target.localPreferences, "lastname", target.signupLastName.getText().toString());
        CommonUtils.putPreference(target.localPreferences, "email", target.signupEmail.getText().toString());
        target.signupDob.getText().toString();
        // The password is kept only on target, not in preferences.
        target.signupPasswordText = target.signupPassword.getText().toString();
        CommonUtils.putPreference(target.localPreferences, "", target.selectedDob);
        CommonUtils.putPreference(target.localPreferences, "authId", "");
        // Marks this as an email-type sign-up with an empty authId.
        CommonUtils.putPreference(target.localPreferences, "authType", "email");
        SharedPreferences.Editor editor = target.localPreferences.getPreferences().edit();
        editor.putString("", null);
        editor.apply();
        // Connectivity is sampled once per tap and stored on target.
        target.isNetworkConnected = target.getNetworkState().isConnected();
        String firstName = target.signupFirstName.getText().toString();
        String lastName = target.signupLastName.getText().toString();
        target.checkNameCharacters(false, firstName);
        target.checkNameCharacters(false, lastName);
        // When connected, the sign-up step does not run at once. MainActivitySignupRunnable is
        // posted 2000 ms later on a new Handler for the main thread, where clicks run, and both
        // handler and runnable are stored on target.
        if (target.isNetworkConnected) {
          (target.handler = new Handler()).postDelayed(target.timeoutRunnable = new MainActivitySignupRunnable(target), 2000L);
        } else {
          // Offline: shows the internet error snackbar anchored to the date-of-birth field, and
          // nothing is scheduled.
          String message = target.getResources().getString(R.string.interneterror);
          EditText signupDob = target.signupDob;
          target.commonMethods.showSnackBar(message, "", false, 2, signupDob, signupDob, target.getResources(),
              target.getActivity());
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Mobile_numbermobile, "");
    target.mobh1mobile = Utils.castView(view, R.id.tv_Mobile_numbermobile, "", TextView.class);
    mobileTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Mobile tab: shows the mobile sign-up panel. It hides login, email sign-up and OTP, plus
        // the name, email and birth-date rows inside the mobile panel.
        target.rltHeader1.setVisibility(View.GONE);
        target.headermobile.setVisibility(View.VISIBLE);
        target.mobh1mobile.setBackground(ContextCompat.getDrawable(target.getActivity(),R.drawable.textlines));
        target.mobh1email.setBackgroundColor(Color.TRANSPARENT);
        CommonUtils.setTextColorFromActivity(target, R.color.text_light_gray, target.mobh1email);
        CommonUtils.setTextColorFromActivity(target, R.color.text_black, target.mobh1mobile);
        target.mobh1mobile.setBackground(ContextCompat.getDrawable(target.getActivity(),R.drawable.textlines));
        target.lltLogin.setVisibility(View.GONE);
        target.llt_signup_Mobilenumber.setVisibility(View.VISIBLE);
        target.lltSignup.setVisibility(View.GONE);
        target.lltVerifyOtp.setVisibility(View.GONE);
        target.firlastnamelaymob.setVisibility(View.GONE);
        target.emailmoblayout.setVisibility(View.GONE);
        target.mobh1mobiledoblay.setVisibility(View.GONE);
        target.lltLogin.setVisibility(View.GONE);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_emailmobile, "");
    target.mobh1email = Utils.castView(view, R.id.home_emailmobile, "", TextView.class);
    emailTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Email tab: highlights it, hides the OTP, mobile sign-up and email sign-up panels, and
        // ends with the login panel and language picker visible. rltHeader1 keeps whatever
        // visibility it had.
        target.headermobile.setVisibility(View.VISIBLE);
        target.mobh1email.setBackground(ContextCompat.getDrawable(target.getActivity(),R.drawable.textlines));
        target.mobh1mobile.setBackgroundColor(Color.TRANSPARENT);
        CommonUtils.setTextColorFromActivity(target, R.color.text_light_gray, target.mobh1mobile);
        CommonUtils.setTextColorFromActivity(target, R.color.text_black, target.mobh1email);
        target.mobh1email.setBackground(ContextCompat.getDrawable(target.getActivity(),R.drawable.textlines));
        target.lltVerifyOtp.setVisibility(View.GONE);
        target.lltLogin.setVisibility(View.GONE);
        target.llt_signup_Mobilenumber.setVisibility(View.GONE);
        target.lltSignup.setVisibility(View.GONE);
        target.lltLogin.setVisibility(View.VISIBLE);
        target.language_select.setVisibility(View.VISIBLE);
      }
    });
    // Plain field bindings with no click handler; any missing id still throws.
    view = Utils.findRequiredView(source, R.id.rltHeader1mobile, "field 'headermobile'");
    target.headermobile = Utils.castView(view, R.id.rltHeader1mobile, "field 'headermobile'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lltVerifyOtp, "field 'lltVerifyOtp'");
    target.lltVerifyOtp = Utils.castView(view, R.id.lltVerifyOtp, "field 'lltVerifyOtp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llt_signup_Mobilenumber, "field 'llt_signup_Mobilenumber'");
    target.llt_signup_Mobilenumber = Utils.castView(view, R.id.llt_signup_Mobilenumber, "field 'llt_signup_Mobilenumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rltHeader1, "field 'rltHeader1'");
    target.rltHeader1 = Utils.castView(view, R.id.rltHeader1, "field 'rltHeader1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.singupfirlastmob, "field 'firlastnamelaymob'");
    target.firlastnamelaymob = Utils.castView(view, R.id.singupfirlastmob, "field 'firlastnamelaymob'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.emailmoblay, "field 'emailmoblayout'");
    target.emailmoblayout = Utils.castView(view, R.id.emailmoblay, "field 'emailmoblayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dobmoblay, "");
    target.mobh1mobiledoblay = Utils.castView(view, R.id.dobmoblay, "", RelativeLayout.class);
    // Bound only for its click handler; no field on target receives this view.
    view = Utils.findRequiredView(source, R.id.login_forgot, "method 'showForgotPass'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Intent intent = new Intent(FacebookSdk.getApplicationContext(), Forgot_PasswordActivity.class);
        // loginEmailText holds the text from the last login attempt, not the current field
        // contents. If login was never tapped, it holds whatever value target started with.
        intent.putExtra("email", target.loginEmailText);
        target.startActivity(intent,
            ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_left_in,
                R.anim.trans_left_out).toBundle());
        // The current activity is finished after the transition starts, which removes it from the
        // back stack.
        target.getActivity().finish();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field this constructor set on target.
    target.homeLogin = null;
    target.tvCreateAccount = null;
    target.lltSignup = null;
    target.lltLogin = null;
    target.loginPassword = null;
    target.loginEmail = null;
    target.home_createaccount = null;
    target.signupFirstName = null;
    target.signupLastName = null;
    target.signupEmail = null;
    target.signupDob = null;
    target.signupPassword = null;
    target.createaccount = null;
    target.mobh1mobile = null;
    target.mobh1email = null;
    target.headermobile = null;
    target.lltVerifyOtp = null;
    target.llt_signup_Mobilenumber = null;
    target.rltHeader1 = null;
    target.firlastnamelaymob = null;
    target.emailmoblayout = null;
    target.mobh1mobiledoblay = null;

    // Removing the listeners drops the views' references to the anonymous handlers, each of which
    // holds target.
    homeLoginView.setOnClickListener(null);
    homeLoginView = null;
    tvCreateAccountView.setOnClickListener(null);
    tvCreateAccountView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    signupDobView.setOnClickListener(null);
    signupDobView = null;
    createAccountButtonView.setOnClickListener(null);
    createAccountButtonView = null;
    mobileTabView.setOnClickListener(null);
    mobileTabView = null;
    emailTabView.setOnClickListener(null);
    emailTabView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
