/*
 * Runs a phone-number verification screen: the user picks a country code, types a mobile number,
 * receives a one-time code and types it back. Text watchers enable the send and verify buttons
 * only when the input passes local checks. onSuccess dispatches server responses by request code:
 * 146 loads a country list and opens the picker, 147 reveals the code-entry views, and 148
 * finishes verification and navigates away. Shared preferences carry the chosen country
 * ("countrycodeother", "countryname") into onResume, and "lastPage" records which screen to return
 * to. The countdown timer shows the remaining time and switches the send button to its resend
 * label.
 */
package com.telvovel.trioangle.otp;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.DocumentUpload;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.mobilecountrycodepage;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.countrycodedata;
import com.telvovel.trioangle.model.mobilecountrycoderesponse;
import com.telvovel.trioangle.newhome.models.OTPSignupResponse;
import com.telvovel.trioangle.profile.EditProfileActivity;
import com.telvovel.trioangle.util.CommonMethods;

import app.otp.listeners.OtpStatusToastRunnable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Receives every network result through the ServiceListener callbacks onSuccess and onFailure, and
 * tells the calls apart by request code.
 */
public class  OtpScreenActivity extends BaseActivity implements ServiceListener {


    @BindView(R.id.setcountryotp)
    public TextView setcountryotp;

    @BindView(R.id.notes)
    public TextView notes;

    @BindView(R.id.otptime)
    public TextView otptime;

    @BindView(R.id.close)
    public ImageView close_otp;

    @BindView(R.id.et_enter_otp)
    public EditText et_enter_otp;

    @BindView(R.id.bt_verifyotp)
    public Button bt_verifyotp;

    @BindView(R.id.edt)
    public EditText edt;

    @BindView(R.id.tv_title_phonenum)
    public TextView tv_title_phonenum;

    @BindView(R.id.RL_countrylayoutlogin)
    public RelativeLayout RL_countrylayoutlogin;

    @BindView(R.id.otp_mobilenumber)
    public EditText otp_mobilenumber;

    @BindView(R.id.bt_sendotp)
    public Button bt_sendotp;

    @BindView(R.id.CC_ParentLayout)
    public ConstraintLayout CC_ParentLayout;

    @BindView(R.id.RL_enter_otp)
    public RelativeLayout RL_enter_otp;

    @BindView(R.id.LL_skip)
    public LinearLayoutCompat LL_skip;

    @BindView(R.id.RL_mobilenomobly)
    public RelativeLayout RL_mobilenomobly;

    @BindView(R.id.tv_skipotp)
    public TextView tv_skipotp;


    /**
     * onSuccess calls onFinish on this timer after a verified code, so it has to be assigned
     * before a 148 response arrives.
     */
    public OTPCoundownTimer otpCountdownTimer;
    /**
     * Built in onCreate and started by the timer's onTick whenever a whole minute is reached.
     */
    public Animation blinkAnimation;
    /**
     * Recomputed in both onCreate and onResume, so it reflects the network state at the most
     * recent resume.
     */
    public boolean connected;

    public String mobileNumber = "";

    /**
     * Defaults to 880 and is overwritten in onResume from the stored "countrycodeother". The value
     * 880 is the only one that shows the notes view.
     */
    public int countryCode = 880;
    /**
     * These three fields are filled from a 147 response and cleared together when a 148 response
     * is handled.
     */
    public String otp = "";
    public String otpSent = "";
    public String otpCreated = "";


    /**
     * Reused by the 147 and 148 branches; each parse replaces the previous response.
     */
    public OTPSignupResponse signupResponse;

    /**
     * A normal back step is taken only when the screen was opened with lastPage "EDITPROFILE".
     * Otherwise it records itself as the last page, opens DocumentUpload with a slide-in animation
     * and finishes, so it does not stay on the back stack.
     */
    @Override
    public void onBackPressed() {
        if (previousPage.equals("EDITPROFILE")) {
            super.onBackPressed();
        } else {
            SharedPreferences.Editor editor = localPreferences.getPreferences().edit();
            editor.putString("lastPage", "OtpScreenActivity");
            editor.apply();
            Intent intent = new Intent(OtpScreenActivity.this, DocumentUpload.class);
            intent.putExtra("lastPage", "OtpScreenActivity");
            Bundle bndlAnimation = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle();
            // The animation bundle is stored as an extra under an empty key and is also passed as
            // the start options.
            intent.putExtra("", bndlAnimation);
            startActivity(intent, bndlAnimation);
            finish();
        }

    }

    @Inject
    public ApiService apiService;

    @Inject
    public CommonMethods commonMethods;

    @Inject
    public CustomDialog customDialog;

    @Inject
    public Gson gson;

    public LocalSharedPreferences localPreferences;
    /**
     * Holds the caller's "lastPage" extra. onCreate replaces a null with a fixed fallback, so the
     * equals checks in onBackPressed and onSuccess never run on null.
     */
    public String previousPage = "";

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both title-removal calls come before super.onCreate and setContentView, because window
        // features must be requested before content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_screen);

        Intent intent = new Intent();
        String previouspageinfo = intent.getStringExtra("fromprofile");

        // Immersive sticky mode hides the system bars until the user swipes, and they hide again
        // on their own after that.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Binding against the decor view resolves every @BindView field, so it must follow
        // setContentView.
        ButterKnife.bind(this, getWindow().getDecorView());

        // Fills the @Inject fields; commonMethods is first used further down, so this call has to
        // stay above it.
        AppController.getAppComponent().inject(this);

        // permitAll lifts all StrictMode thread checks for the main thread, including network and
        // disk access.
        StrictMode.ThreadPolicy policy = new
                StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        // Records this screen as "lastPage"; the DocumentUpload branch of onSuccess later forwards
        // this stored value.
        localPreferences = new LocalSharedPreferences(this);
        SharedPreferences.Editor editor = localPreferences.getPreferences().edit();
        editor.putString("lastPage", "OtpScreenActivity");
        editor.apply();

        previousPage = getIntent().getStringExtra("lastPage");

        if (previousPage == null) previousPage = "Exeplorer";

        // connected becomes true as soon as any network reports CONNECTED. With no manager or no
        // networks it stays false.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        connected = false;
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
                }
            }

        }
        // Only the code "ar" switches the layout to right-to-left; a missing value or any other
        // code keeps left-to-right.
        String getCurrentLanguage = localPreferences.getPreferences().getString("languageCode", null);
        Log.d("xxOtpScreenActivity", "onCreate: ");


        commonMethods.setupCloseButton(close_otp, this);


        if (!"ar".equals(getCurrentLanguage)) {
            CC_ParentLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            LL_skip.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            tv_skipotp.setTextDirection(View.TEXT_DIRECTION_LTR);
        } else {
            CC_ParentLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            LL_skip.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            tv_skipotp.setTextDirection(View.TEXT_DIRECTION_RTL);
        }


        String previousPage = localPreferences.getPreferences().getString("lastPage", null);


        // Fades from fully visible to invisible over 1000 ms, then reverses endlessly, giving one
        // full blink every two seconds.
        blinkAnimation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        blinkAnimation.reset();
        blinkAnimation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        blinkAnimation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the text fades back in
        blinkAnimation.setDuration(1000);

        // One watcher class serves both fields; afterTextChanged tells them apart by view id.
        otp_mobilenumber.addTextChangedListener(
                new MobileNumber(otp_mobilenumber));

        et_enter_otp.addTextChangedListener(
                new MobileNumber(et_enter_otp));

        // Leaving the flag false makes the first onResume seed the default country into
        // preferences. The country label stays empty until then, which keeps the send button
        // disabled.
        countryListLoaded = false;
        setcountryotp.setText("");
        notes.setText(getResources().getString(R.string.num_err));
    }

    public boolean countryListLoaded = false;
    public ArrayList<countrycodedata> countryCodes;
    public mobilecountrycoderesponse countryCodeResponse;


    /**
     * Rechecks connectivity on every resume, including a return from the country picker, and
     * refreshes the country label from preferences.
     */
    @Override
    public void onResume() {
        super.onResume();

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        connected = false;
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
                }
        }


        if (connected) {
            if (countryListLoaded) {
                String selectedCountry = localPreferences.getPreferences().getString("countryname", null);

                // If no country name is stored, it returns early and leaves the label and
                // countryCode unchanged.
                if (selectedCountry == null)
                    return;
                // A missing entry reads as 0, which hides the notes view.
                countryCode = localPreferences.getPreferences().getInt("countrycodeother", 0);
                String country_name = localPreferences.getPreferences().getString("countryname", null);
                setcountryotp.setText("+" + countryCode + " " + country_name);

                if (countryCode == 880) {
                    notes.setVisibility(View.VISIBLE);
                } else {
                    notes.setVisibility(View.GONE);
                }


            } else {
                // Seeds the defaults with three separate apply calls and then reads them back. The
                // label then reads "+880 Bangladesh" and the notes view is shown.
                localPreferences.getPreferences().edit().putString("SelectedCountry", "no").apply();
                localPreferences.getPreferences().edit().putInt("countrycodeother", 880).apply();
                localPreferences.getPreferences().edit().putString("countryname", "Bangladesh").apply();
                int treasureCountryCode = localPreferences.getPreferences().getInt("countrycodeother", 0);
                String country_name = localPreferences.getPreferences().getString("countryname", null);
                if (!TextUtils.isEmpty(country_name)) {
                    setcountryotp.setText("+" + treasureCountryCode + " " + country_name);
                }
                if (treasureCountryCode == 880) {
                    notes.setVisibility(View.VISIBLE);
                } else {
                    notes.setVisibility(View.GONE);
                }
            }

        } else {
            // While offline, the country label is not touched.
            commonMethods.showMessage(getResources().getString(R.string.interneterror), "", false, 2, edt, tv_title_phonenum, getResources(), this);
        }
    }

    /**
     * The progress dialog is hidden first on every path. Responses are handled only if they are
     * online or carry an empty tag, and request codes other than 146, 147 and 148 are ignored.
     */
    @Override
    public void onSuccess(JsonResponse response, String TAG) {
        commonMethods.hideProgressDialog();
        if (response.isOnline() || TextUtils.isEmpty(TAG)) {
            switch (response.getRequestCode()) {


                case 146:

                    if (response.isSuccess()) {
                        if (response.isSuccess()) {

                            countryListLoaded = true;

                            // countryListLoaded is already true here, so later resumes read the
                            // stored choice instead of reseeding defaults, even if the list turns
                            // out to be empty.
                            countryCodeResponse = gson.fromJson(response.getStrResponse(), mobilecountrycoderesponse.class);
                            countryCodes = countryCodeResponse.getCountrycodelist();
                            if (countryCodes.size() > 0) {
                                Intent i = new Intent(getApplicationContext(), mobilecountrycodepage.class);
                                i.putExtra("countrycodes", countryCodes);
                                // REORDER_TO_FRONT brings an existing picker instance forward
                                // instead of stacking a second copy.
                                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(i);
                            }

                        } else {
                            commonMethods.showMessage(response.getStatusMsg(), "", false, 2, edt, tv_title_phonenum, getResources(), this);
                        }

                    } else {
                        // A server status message is shown as a toast when present; otherwise the
                        // generic server-error message is shown.
                        if (!TextUtils.isEmpty(response.getStatusMsg())) {
                            Toast.makeText(this, response.getStatusMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            commonMethods.showMessage(getString(R.string.internal_server_error), "", false, 2, edt, tv_title_phonenum, getResources(), this);
                        }
                    }
                    break;

                case 147:

                    if (response.isSuccess()) {
                        signupResponse = gson.fromJson(response.getStrResponse(), OTPSignupResponse.class);
                        // Only the status code "1" counts as sent. The number field is then
                        // locked, so the code typed later belongs to the number it was sent to.
                        if (signupResponse.getStatusCode().equals("1")) {

                            otp_mobilenumber.setEnabled(false);
                            otp_mobilenumber.setClickable(false);
                            commonMethods.showMessage(signupResponse.getSuccessMessage(), "", false, 2, edt, tv_title_phonenum, getResources(), this);
                            otpSent = signupResponse.getOtpSent();
                            otpCreated = signupResponse.getOtpCreated();
                            RL_enter_otp.setVisibility(View.VISIBLE);
                            bt_verifyotp.setVisibility(View.VISIBLE);
                            tv_title_phonenum.setVisibility(View.VISIBLE);
                            Log.e("xxOtpScreenActivity", "onSendOtpSuccess");

                        } else {


                            // A non-"1" status shows the server's message when there is one, and
                            // the generic error otherwise.
                            if (!TextUtils.isEmpty(signupResponse.getSuccessMessage())) {
                                commonMethods.showMessage(signupResponse.getSuccessMessage(), "", false, 2, edt, tv_title_phonenum, getResources(), this);
                            } else {
                                commonMethods.showMessage(getResources().getString(R.string.internal_server_error), "", false, 2, edt, tv_title_phonenum, getResources(), this);
                            }

                        }

                    } else {
                        if (!TextUtils.isEmpty(response.getStatusMsg())) {
                            // Posts OtpStatusToastRunnable, built with this activity and the
                            // response, to the UI thread.
                            this.runOnUiThread(new OtpStatusToastRunnable(this, response));
                        } else {
                            commonMethods.showMessage(getString(R.string.internal_server_error), "", false, 2, edt, tv_title_phonenum, getResources(), this);
                        }
                    }
                    break;

                case 148:

                    if (response.isSuccess()) {
                        signupResponse = gson.fromJson(response.getStrResponse(), OTPSignupResponse.class);
                        // On status "1", the stored codes are cleared and onFinish is invoked
                        // directly, so the send label and the hidden timer view are reset before
                        // the screen is left.
                        if (signupResponse.getStatusCode().equals("1")) {
                            commonMethods.showMessage(signupResponse.getSuccessMessage(), "", false, 2, edt, tv_title_phonenum, getResources(), this);
                            otpCreated = otpSent = otp = "";
                            otpCountdownTimer.onFinish();
                            Intent intent;
                            Bundle bndlAnimation;
                            // In the edit-profile flow, the number and the country code (stored as
                            // text, for example "880") are saved under "MOB" and "MOCODE" before
                            // EditProfileActivity opens.
                            if (previousPage.equals("EDITPROFILE")) {
                                intent = new Intent(OtpScreenActivity.this, EditProfileActivity.class);
                                localPreferences.getPreferences().edit().putString("MOB", mobileNumber).apply();
                                SharedPreferences.Editor editor = localPreferences.getPreferences().edit();
                                editor.putString("MOCODE", countryCode + "");
                                editor.apply();
                                bndlAnimation = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle();
                                // Apply activity transition
                                startActivity(intent, bndlAnimation);
                                finish();
                            } else {
                                intent = new Intent(OtpScreenActivity.this, DocumentUpload.class);
                                // Forwards the stored "lastPage", which onCreate set to this
                                // screen, so DocumentUpload knows where it came from.
                                intent.putExtra("lastPage", localPreferences.getPreferences().getString("lastPage", null));
                                bndlAnimation = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle();
                                // Apply activity transition
                                intent.putExtra("", bndlAnimation);
                                startActivity(intent, bndlAnimation);
                                finish();
                            }


                            Log.d("xxOtpScreenActivity", "onVerifyOtpSuccess: " + signupResponse.getSuccessMessage());

                        } else {
                            // A rejected code that comes with a message clears the stored codes.
                            // With an empty message, the codes are kept and only the generic error
                            // is shown.
                            if (!TextUtils.isEmpty(signupResponse.getSuccessMessage())) {
                                otpCreated = otpSent = otp = "";
                                commonMethods.showMessage(signupResponse.getSuccessMessage(), "", false, 2, edt, tv_title_phonenum, getResources(), this);
                            } else {
                                commonMethods.showMessage(getResources().getString(R.string.internal_server_error), "", false, 2, edt, tv_title_phonenum, getResources(), this);
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(response.getStatusMsg())) {
                            Toast.makeText(this, response.getStatusMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            commonMethods.showMessage(getString(R.string.internal_server_error), "", false, 2, edt, tv_title_phonenum, getResources(), this);
                        }
                    }
                    break;
            }
        }

    }

    /**
     * Every transport failure gets the same generic server-error message, whatever the request
     * was.
     */
    @Override
    public void onFailure(JsonResponse response, String TAG) {
        commonMethods.hideProgressDialog();
        commonMethods.showMessage(getResources().getString(R.string.internal_server_error), "", false, 2, edt, tv_title_phonenum, getResources(), this);
    }


    /**
     * Shared TextWatcher that keeps the send and verify buttons enabled only while their fields
     * hold acceptable input. Disabled buttons are dimmed to half opacity.
     */
    public class MobileNumber implements TextWatcher {

        public View view;

        public MobileNumber(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int position, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int position, int start, int after) {
            Log.d("xxOtpScreenActivity", "onTextChanged() called with: charSequence = [" + charSequence + "]");
        }

        @Override
        public void afterTextChanged(Editable editable) {

            // The id of the watched view picks the branch; a view with any other id changes
            // nothing.
            int i = view.getId();
            if (i == R.id.otp_mobilenumber) {
                String mobno = otp_mobilenumber.getText().toString().trim();
                String ccdone = setcountryotp.getText().toString().trim();

                // Requires a non-empty trimmed number, a format that
                // PhoneNumberUtils.isGlobalPhoneNumber accepts, and a non-empty country label. For
                // example, "01712345678" passes once the label reads "+880 Bangladesh", while
                // "12ab" fails.
                boolean state = !mobno.isEmpty()
                        && !TextUtils.isEmpty(mobno)
                        && PhoneNumberUtils.isGlobalPhoneNumber(mobno)
                        && !ccdone.isEmpty();

                if (state) {
                    otp_mobilenumber.getText().toString();
                    bt_sendotp.setEnabled(true);
                    bt_sendotp.setAlpha(1.0f);
                } else {
                    bt_sendotp.setEnabled(false);
                    bt_sendotp.setAlpha(0.5f);
                }
            } else if (i == R.id.et_enter_otp) {
                String otp_enter = et_enter_otp.getText().toString().trim();

                // The verify button is enabled at six or more trimmed characters: "12345" keeps it
                // off, and "123456" or anything longer turns it on.
                boolean state = !(otp_enter.length() < 6);


                if (state) {
                    bt_verifyotp.setEnabled(true);
                    bt_verifyotp.setAlpha(1.0f);
                } else {
                    bt_verifyotp.setEnabled(false);
                    bt_verifyotp.setAlpha(0.5f);
                }
            }
        }
    }


    /**
     * Drives the on-screen countdown and resets the timer view when time runs out.
     */
    public class OTPCoundownTimer extends CountDownTimer {
        public OTPCoundownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Resets the shared blink animation whenever a new timer is created.
            blinkAnimation.reset();
        }

        @Override
        public void onFinish() {
            Log.d("xxOtpScreenActivity", "onFinish: ");
            bt_sendotp.setText(getResources().getString(R.string.res_otp));
            otptime.setText("00:00");
            otptime.setTextColor(getResources().getColor(R.color.telvovel_app_black));
            otptime.setVisibility(View.GONE);

            otptime.clearAnimation();

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining time into minutes and seconds: 95000 ms gives 95 s, which is 1
            // minute and 35 seconds.
            long seconds = millisUntilFinished / 1000;
            long minutes = seconds / 60;
            seconds = seconds % 60;

            // seconds is 0 at every whole minute, not only near the end. Each time that happens,
            // the timer text turns red, starts blinking, and the button shows its resend label.
            if (seconds == 0) {
                otptime.startAnimation(blinkAnimation);
                otptime.setTextColor(Color.RED);
                bt_sendotp.setText(getResources().getString(R.string.res_otp));
            }
            // Seconds are padded to two digits but minutes are not: 65000 ms shows "1:05" and
            // 95000 ms shows "1:35".
            otptime.setText("" + minutes + ((seconds < 10) ? ":0" : ":") + seconds);
        }
    }

}
