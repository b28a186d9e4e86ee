/*
 * Runs the sign-in fragment: it collects credentials, sends requests through
 * CommonUtils.enqueueCall with a numeric request code, and handles every answer in onSuccess or
 * onFailure by switching on that code. onCreateView takes the API service, progress dialog and
 * Gson from the app component. onViewCreated then binds the views, blanks the stored sign-up
 * values, and wires the language sheet and Google and Facebook sign-in. A successful login,
 * sign-up or code check always runs saveSession and then openLastPage, which stores the session in
 * preferences and finishes the hosting activity. onResume redraws the chosen country code from
 * preferences each time the screen returns.
 */
package com.telvovel.trioangle;

import android.app.ActivityOptions;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.AppComponent;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.SignupModel;
import com.telvovel.trioangle.model.countrycodedata;
import com.telvovel.trioangle.model.explore.ExploreDataModel;
import com.telvovel.trioangle.model.mobilecountrycoderesponse;
import com.telvovel.trioangle.newhome.map.ShowAllMapActivity;
import com.telvovel.trioangle.newhome.models.Detail;
import com.telvovel.trioangle.newhome.models.OTPSignupResponse;
import com.telvovel.trioangle.travelling.ContactHostActivity;
import com.telvovel.trioangle.travelling.HomeActivity;
import com.telvovel.trioangle.travelling.MapActivity;
import com.telvovel.trioangle.travelling.RequestActivity;
import com.telvovel.trioangle.travelling.Room_details;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.ConnectionDetector;

import java.util.ArrayList;
import java.util.Arrays;

import android.widget.Toast;

import app.prefs.CommonUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.telvovel.trioangle.language.LanguageConverter;
import com.telvovel.trioangle.newhome.views.SplashActivity;
import com.telvovel.trioangle.signup.Signup_FacebookDetails;

/**
 * Sign-in screen of the profile tab (shown by HomeActivity while no access token is stored):
 * email or mobile login, email sign-up and mobile sign-up with an SMS code. The views and click
 * handlers are wired by MainFragment_ViewBinding; the answers of the requests arrive in
 * onSuccess (141 login, 142 email sign-up, 146 country codes, 147 code sent, 150 code checked).
 */
public class MainFragment extends Fragment implements ServiceListener, LanguageConverter.onSuccessLanguageChangelistner {

    /**
     * Google's sign-in activity is started with this code. onActivityResult passes every other
     * code to the Facebook callbackManager.
     */
    public static final int RC_SIGN_IN = 0;
    /**
     * Built at the end of onViewCreated. The Google button's listener reads it only when tapped,
     * so building it after the listener is set is fine.
     */
    public GoogleSignInClient googleSignInClient;
    /**
     * Receives Facebook login results only because onActivityResult forwards non-Google result
     * codes to it.
     */
    public CallbackManager callbackManager;
    /**
     * Shows the current language name; onLanguageChanged rewrites it.
     */
    public TextView textLanguage;

    // views bound by MainFragment_ViewBinding
    public TextView homeLogin;
    public TextView tvCreateAccount;
    public TextView mobh1mobile;
    public TextView mobh1email;
    public TextView home_email;
    public TextView tv_Mobile_number;
    public TextView txtview_verifyOtpMobilenumber;
    public TextView login_forgot1;
    public TextView login_forgot;
    public TextView noteText;
    public TextView notes1;
    public LinearLayout lltSignup;
    public LinearLayout lltLogin;
    public LinearLayout lltVerifyOtp;
    public LinearLayout llt_signup_Mobilenumber;
    public LinearLayout firlastnamelaymob;
    public AppCompatEditText loginPassword;
    public AppCompatEditText signupPassword;
    public AppCompatEditText mobile_signpass;
    public AppCompatEditText loginmob_pass;
    public EditText loginEmail;
    public EditText signupFirstName;
    public EditText signupLastName;
    public EditText signupEmail;
    public EditText signupDob;
    public EditText dobgettext;
    public EditText login_mobileno;
    public EditText signupmobileno;
    public EditText signupmobFirstName;
    public EditText signupmobLastName;
    public EditText mobilemail;
    public EditText enteropt;
    public Button home_createaccount;
    public Button login_account_mobile;
    public Button createaccount;
    public Button verifybtn;
    public Button resendotp;
    public Button verifySMS;
    public RelativeLayout headermobile;
    public RelativeLayout rltHeader1;
    public RelativeLayout countrylogin;
    public RelativeLayout mobileno_login;
    public RelativeLayout email_login;
    public RelativeLayout loginpass_mob_lay;
    public RelativeLayout loginemail_passlay;
    public RelativeLayout emailmoblayout;
    public RelativeLayout mobh1mobiledoblay;

    // views found here
    public EditText snackbarView;
    public TextView countryCodeText;
    public TextView loginCountryCodeText;
    public View signupOptionsLayout;

    /**
     * apiService, commonMethods, gson and dialog are all set in onCreateView. onViewCreated and
     * the request methods depend on that having run first.
     */
    public ApiService apiService;
    public CommonMethods commonMethods;
    public Gson gson;
    public LocalSharedPreferences sessionManager;
    public CustomDialog dialog;
    public DatePickerDialog datePickerDialog;
    public Handler handler;
    /**
     * If a runnable was posted on handler, a successful login or sign-up answer removes it before
     * leaving the screen.
     */
    public Runnable signupRunnable;
    public View rootView;
    public Object binding;

    /**
     * Taken once in onViewCreated and refreshed in every onResume.
     */
    public boolean isInternetAvailable;
    /**
     * Picks which number field isMobileValid checks (login or sign-up). It also decides which note
     * onResume shows for code 880.
     */
    public boolean isLogin = true;
    public Boolean isResend = Boolean.FALSE;
    /**
     * Written by checkName and kept after it returns, so it holds the result of the last name
     * check.
     */
    public boolean hasSpecialCharacter;
    public int countryCode;

    public String email;
    public String password;
    public String loginMobile;
    public String loginMobilePassword;
    public String signupPasswordText;
    /** email sign-up date of birth, DD-MM-YYYY (set by MainFragmentDobListener) */
    public String dob;
    /** mobile sign-up date of birth, DD-MM-YYYY (set by MainFragmentDobTextListener) */
    public String mobileDob;
    public String signupDobValue;
    public String mobileEmail;
    public String mobileFirstName;
    public String mobileLastName;
    public String mobilePassword;
    public String otp;
    /**
     * Set to the string "true" or "false" by a code-check answer (request 150).
     */
    public String otpVerified;
    public String verifyType = "phone";
    /** returned with the SMS code (otp_sent / otp_created) and sent back with it */
    public String authId;
    /**
     * The otp_created value of the code-sent answer, stored next to authId.
     */
    public String authKey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppComponent appComponent = AppController.getAppComponent();
        apiService = appComponent.apiService();
        dialog = appComponent.customDialog();
        gson = appComponent.gson();
        commonMethods = new CommonMethods();
        // Only the root view is created here; views and listeners are set up in onViewCreated once
        // this view exists.
        rootView = inflater.inflate(R.layout.activity_main, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sessionManager = new LocalSharedPreferences(getActivity());
        sessionManager.getPreferences();
        snackbarView = view.findViewById(R.id.edt);
        countryCodeText = view.findViewById(R.id.setcountry);
        loginCountryCodeText = view.findViewById(R.id.setcountrylogin);
        signupOptionsLayout = view.findViewById(R.id.policy);
        // Fills the annotated view fields and click handlers. The few fields found by id just
        // above are not part of this binding.
        binding = ButterKnife.bind(this, view);
        handler = new Handler();
        isInternetAvailable = getNetworkState().isOnline();
        // the forms keep nothing from an earlier visit
        sessionManager.savePreferenceString("firstname", "");
        sessionManager.savePreferenceString("lastname", "");
        sessionManager.savePreferenceString("email", "");
        sessionManager.savePreferenceString("password", "");
        sessionManager.savePreferenceString("DOB", "");
        sessionManager.savePreferenceString("profilepicture", "");
        sessionManager.savePreferenceString("authType", "");
        sessionManager.savePreferenceString("authId", "");
        // "no" is written only when the key is missing, so an earlier country choice survives each
        // visit.
        if (sessionManager.getPreferences().getString("SelectedCountry", null) == null) {
            sessionManager.savePreferenceString("SelectedCountry", "no");
        }
        // language, Google and Facebook sign-in as MainActivity wires them
        textLanguage = view.findViewById(R.id.tv_change);
        view.findViewById(R.id.rlt_language).setOnClickListener(v -> {
            // A new sheet is built on each tap with this fragment as its listener. A changed
            // language therefore comes back through onLanguageChanged.
            BottomSheet_language sheet = new BottomSheet_language();
            sheet.setArguments(new Bundle());
            sheet.setListnener(this);
            sheet.show(getParentFragmentManager(), "");
        });
        view.findViewById(R.id.home_google).setOnClickListener(v ->
                startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN));
        view.findViewById(R.id.facebooklogin).setOnClickListener(v ->
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends", "email")));
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Only the Facebook token is kept, under "accessToken". Cancel and error do
                // nothing and show nothing.
                sessionManager.savePreferenceString("accessToken", loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
            }
        });
        // Requests the email scope, profile and email, so the account handed to
        // handleGoogleAccount carries name, email and photo.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope("email")).requestProfile().requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(getActivity(), signInOptions);
    }

    @Override
    public void onLanguageChanged(String selectedLanguage, String selectedCode) {
        // A null name only resets the label to the default language; no locale change or restart
        // happens.
        if (selectedLanguage == null) {
            textLanguage.setText(getResources().getString(R.string.default_language));
            return;
        }
        textLanguage.setText(selectedLanguage);
        // Changes the locale on the shared resources configuration in place. It then restarts at
        // SplashActivity in a new, cleared task so every screen is rebuilt in that language.
        android.content.res.Configuration conf = getResources().getConfiguration();
        conf.locale = new java.util.Locale(selectedCode);
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
        Intent restart = new Intent(getActivity(), SplashActivity.class);
        restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(restart);
        getActivity().finish();
        // The flag is written after the restart is launched and the activity is asked to finish.
        sessionManager.savePreferenceBoolean("languageRecreate", true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than Google's, including unrelated ones, is handed to Facebook's
        // callbackManager.
        if (requestCode != RC_SIGN_IN) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
            return;
        }
        try {
            // getResult throws ApiException when Google sign-in failed or was cancelled. The catch
            // then passes null, which shows the "unable to get details" toast.
            handleGoogleAccount(GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class));
        } catch (ApiException e) {
            handleGoogleAccount(null);
        }
    }

    /** Stores the Google account as the sign-up values and signs up with them (request 138). */
    public void handleGoogleAccount(GoogleSignInAccount account) {
        // A missing account only shows a toast; nothing is stored and no request is sent.
        if (account == null) {
            Toast.makeText(getActivity(), getResources().getString(R.string.unable_get_details), Toast.LENGTH_SHORT).show();
            return;
        }
        String displayName = account.getDisplayName();
        // Sign-out happens before the name check, so it runs even when an empty name ends the
        // method below.
        googleSignInClient.signOut();
        // An empty display name ends the flow silently: no toast, no stored values, no request.
        if (displayName == null || displayName.isEmpty()) {
            return;
        }
        // The name is split on runs of whitespace. For "Ana Maria Silva", first name is "Ana" and
        // last name is " Maria Silva", because the loop prefixes every later part with a space. A
        // one-word name leaves lastName "", which is stored as a single space. A name starting
        // with whitespace gives an empty first part.
        String[] parts = displayName.split("\\s+");
        String lastName = "";
        for (int i = 1; i < parts.length; i++) {
            lastName = lastName + " " + parts[i];
        }
        sessionManager.savePreferenceString("email", account.getEmail());
        sessionManager.savePreferenceString("authId", account.getId());
        sessionManager.savePreferenceString("authType", "google");
        sessionManager.savePreferenceString("firstname", parts[0]);
        sessionManager.savePreferenceString("lastname", lastName.isEmpty() ? " " : lastName);
        sessionManager.savePreferenceString("profilepicture", account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString());
        java.util.LinkedHashMap<String, String> params = new java.util.LinkedHashMap<>();
        // Parameters are read back from the keys just saved, so the request carries the stored
        // values.
        params.put("first_name", sessionManager.getPreferences().getString("firstname", null));
        params.put("last_name", sessionManager.getPreferences().getString("lastname", null));
        params.put("email", sessionManager.getPreferences().getString("email", null));
        // The device's time zone ID, e.g. "Asia/Dhaka".
        params.put("timezone", java.util.TimeZone.getDefault().getID());
        params.put("profile_pic", sessionManager.getPreferences().getString("profilepicture", null));
        // Null when no language was ever picked in the language sheet.
        params.put("language", sessionManager.getPreferences().getString("languageCode", null));
        params.put("auth_type", "google");
        params.put("auth_id", sessionManager.getPreferences().getString("authId", null));
        commonMethods.showProgressDialog(getActivity(), dialog);
        // Request code 138; the answer is handled by case 138 in onSuccess.
        CommonUtils.enqueueCall(138, this, apiService.signup(params));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (commonMethods != null) {
            // Hides a progress dialog left showing when the screen comes back, e.g. from the
            // country picker.
            commonMethods.hideProgressDialog();
        }
        isInternetAvailable = getNetworkState().isOnline();
        // sessionManager is set only in onViewCreated; until then the country display is skipped.
        if (sessionManager == null) {
            return;
        }
        // shows the country picked in mobilecountrycodepage, e.g. "+880 Bangladesh"
        String countryName = sessionManager.getPreferences().getString("countryname", null);
        // A missing code reads as 0. Both a code and a country name are needed before anything is
        // shown.
        int code = sessionManager.getPreferences().getInt("countrycodeother", 0);
        if (countryName != null && code != 0) {
            String text = "+" + code + " " + countryName;
            if (countryCodeText != null) {
                countryCodeText.setText(text);
            }
            // The login form's country text is updated only while that country row is visible.
            if (loginCountryCodeText != null && countrylogin != null && countrylogin.getVisibility() == View.VISIBLE) {
                loginCountryCodeText.setText(text);
            }
            // For code 880, noteText is shown. In sign-up mode notes1 is hidden. In login mode
            // with the country row visible, notes1 shows num_err. If login mode has that row
            // hidden, notes1 stays as it was. Any other code hides both notes.
            if (code == 880) {
                if (noteText != null) noteText.setVisibility(View.VISIBLE);
                if (notes1 != null && !isLogin) notes1.setVisibility(View.GONE);
                if (notes1 != null && isLogin && countrylogin != null && countrylogin.getVisibility() == View.VISIBLE) {
                    notes1.setText(getResources().getString(R.string.num_err));
                    notes1.setVisibility(View.VISIBLE);
                }
            } else {
                if (noteText != null) noteText.setVisibility(View.GONE);
                if (notes1 != null) notes1.setVisibility(View.GONE);
            }
        }
    }

    public ConnectionDetector getNetworkState() {
        return new ConnectionDetector(getActivity());
    }

    /** Checks a name for characters other than letters, digits and spaces. */
    public boolean checkName(boolean flag, String name) {
        // The flag seeds the result and is never reset here. Passing true always returns false.
        // With false, "Ana-Maria" returns false because of '-', while "José 2" returns true.
        hasSpecialCharacter = flag;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // isSpaceChar accepts Unicode space separators but not tabs or line breaks, so a tab
            // counts as a special character.
            if (!Character.isLetter(c) && !Character.isSpaceChar(c) && !Character.isDigit(c)) {
                hasSpecialCharacter = true;
            }
        }
        return !hasSpecialCharacter;
    }

    public boolean isFirstNameValid() {
        // An empty or spaces-only field gets focus and fails, without showing any message.
        return isFilled(signupmobFirstName);
    }

    public boolean isLastNameValid() {
        return isFilled(signupmobLastName);
    }

    public boolean isEmailValid() {
        String text = mobilemail.getText().toString().trim();
        // The text is trimmed before the empty check and the pattern match. On failure the field
        // gets focus and the mobileno_required message appears at it.
        if (!TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            return true;
        }
        mobilemail.requestFocus();
        showMessage(getResources().getString(R.string.mobileno_required), mobilemail);
        return false;
    }

    /** the login form's number while logging in, the sign-up form's number otherwise */
    public boolean isMobileValid() {
        EditText field = isLogin ? login_mobileno : signupmobileno;
        String number = field.getText().toString().trim();
        // Passes at six or more characters, all digits after trimming. "123456" passes, "12345"
        // fails, and "+8801712" fails on '+'.
        if (number.length() >= 6 && TextUtils.isDigitsOnly(number)) {
            return true;
        }
        field.requestFocus();
        showMessage(getResources().getString(R.string.mobileno_required), field);
        return false;
    }

    private boolean isFilled(EditText field) {
        if (field.getText().toString().trim().isEmpty()) {
            field.requestFocus();
            return false;
        }
        return true;
    }

    private void showMessage(String message, View anchor) {
        // Every validation and status message goes through this one snackbar helper, anchored at
        // the given view.
        commonMethods.snackBar(message, "", false, 2, anchor, getResources(), getActivity());
    }

    @Override
    public void onSuccess(JsonResponse response, String data) {
        // The progress dialog is hidden before any branch, so even ignored answers close it.
        commonMethods.hideProgressDialog();
        // When offline with non-empty data, the answer is dropped without a message.
        if (!response.isOnline() && !TextUtils.isEmpty(data)) {
            return;
        }
        switch (response.getRequestCode()) {
            case 138:
                // For a failed Google sign-up whose status_code is "2", Signup_FacebookDetails
                // opens and this activity finishes. Any other 138 answer falls through to the
                // login handling below.
                if (!response.isSuccess() && "2".equals(commonMethods.getJsonValue(response.getStrResponse(), "status_code", String.class))) {
                    startActivity(new Intent(getActivity(), Signup_FacebookDetails.class));
                    getActivity().finish();
                    return;
                }
            case 141:
            case 142:
                if (response.isSuccess()) {
                    // Cancels a posted sign-up runnable so it cannot run after the session has
                    // been saved.
                    if (signupRunnable != null && handler != null) {
                        handler.removeCallbacks(signupRunnable);
                    }
                    saveSession(response.getStrResponse());
                    openLastPage();
                    return;
                }
                // Failed login or sign-up answers break out to the status-message snackbar at the
                // end.
                break;
            case 146:
                if (response.isSuccess()) {
                    mobilecountrycoderesponse countryResponse = gson.fromJson(response.getStrResponse(), mobilecountrycoderesponse.class);
                    ArrayList<countrycodedata> countryCodes = countryResponse.getCountrycodelist();
                    // A null or empty country list does nothing and shows no message. Otherwise
                    // the list goes to the picker, whose choice onResume later shows.
                    if (countryCodes != null && countryCodes.size() > 0) {
                        Intent intent = new Intent(getActivity(), mobilecountrycodepage.class);
                        intent.putExtra("countrycodes", countryCodes);
                        // REORDER_TO_FRONT brings an existing picker to the front instead of
                        // stacking a second one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    }
                    return;
                }
                break;
            case 147:
                if (response.isSuccess()) {
                    OTPSignupResponse otpResponse = gson.fromJson(response.getStrResponse(), OTPSignupResponse.class);
                    // Success here needs status_code "1" in the body as well. A successful answer
                    // with another status shows its successMessage, or internal_server_error when
                    // that message is empty.
                    if ("1".equals(otpResponse.getStatusCode())) {
                        authId = otpResponse.getOtpSent();
                        authKey = otpResponse.getOtpCreated();
                        int code = sessionManager.getPreferences().getInt("countrycodeother", 0);
                        // Builds the number line from the stored code and the typed number. With
                        // 880 and "1712345678" it reads "+880 1712345678".
                        txtview_verifyOtpMobilenumber.setText("+" + code + " " + signupmobileno.getText().toString());
                        llt_signup_Mobilenumber.setVisibility(View.GONE);
                        lltVerifyOtp.setVisibility(View.VISIBLE);
                        // The verify button starts disabled and dimmed to half opacity, and the
                        // code field is cleared and focused.
                        verifySMS.setEnabled(false);
                        verifySMS.setAlpha(0.5F);
                        enteropt.setText("");
                        enteropt.requestFocus();
                        if (!TextUtils.isEmpty(otpResponse.getSuccessMessage())) {
                            showMessage(otpResponse.getSuccessMessage(), enteropt);
                        }
                    } else {
                        showMessage(TextUtils.isEmpty(otpResponse.getSuccessMessage())
                                ? getString(R.string.internal_server_error) : otpResponse.getSuccessMessage(), signupmobileno);
                    }
                    return;
                }
                break;
            case 150:
                if (response.isSuccess()) {
                    // A checked code signs the user in directly, through the same path as a login.
                    otpVerified = "true";
                    saveSession(response.getStrResponse());
                    openLastPage();
                    return;
                }
                // A rejected code falls through to the status-message snackbar.
                otpVerified = "false";
                break;
            default:
                // Unknown request codes end here without any message.
                return;
        }
        if (!TextUtils.isEmpty(response.getStatusMsg())) {
            showMessage(response.getStatusMsg(), snackbarView);
        }
    }

    @Override
    public void onFailure(JsonResponse response, String data) {
        commonMethods.hideProgressDialog();
        // Failures only close the dialog and show the status message when there is one; no state
        // changes.
        if (!TextUtils.isEmpty(response.getStatusMsg())) {
            showMessage(response.getStatusMsg(), snackbarView);
        }
    }

    /** Stores the session of a login or sign-up answer. */
    public void saveSession(String json) {
        // The answer body is parsed as SignupModel. Its user ID, token, first name, unread count
        // and currency become the stored session.
        SignupModel model = gson.fromJson(json, SignupModel.class);
        sessionManager.savePreferenceInt("user_id", model.getUserId());
        sessionManager.savePreferenceString("access_token", model.getAccessToken());
        sessionManager.savePreferenceString("username", model.getFirstName());
        sessionManager.savePreferenceInt("isunreadcount", model.getUnreadCount());
        // The symbol may be an HTML entity, so it is decoded to plain text (e.g. "&#36;" becomes
        // "$"). A null symbol is stored as "".
        String symbol = model.getCurrencySymbol() == null ? "" : Html.fromHtml(model.getCurrencySymbol()).toString();
        sessionManager.savePreferenceString("currencysymbol", symbol);
        sessionManager.savePreferenceString("currencycode", model.getCurrencyCode());
    }

    /** Goes back to the page that asked for the login (pref lastPage), else to the home screen. */
    public void openLastPage() {
        // lastPage names the screen to return to. Room_detail and unknown values keep the slide-in
        // animation; the explore, map and show-all cases pass null options.
        String lastPage = sessionManager.getPreferences().getString("lastPage", null);
        Gson plainGson = new Gson();
        Intent intent;
        Bundle animation = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.trans_right_in, R.anim.trans_right_out).toBundle();
        if ("Room_detail".equals(lastPage)) {
            intent = new Intent(getActivity(), Room_details.class);
            intent.putExtra("isRoomBack", 1);
        } else if ("ExploreSearch".equals(lastPage)) {
            intent = new Intent(getActivity(), HomeActivity.class);
            intent.putExtra("tabsaved", 0);
            animation = null;
        } else if ("Map".equals(lastPage)) {
            // The explore list is read from the default SharedPreferences, a different store from
            // sessionManager, as a JSON array of ExploreDataModel.
            String explore = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("explore", "");
            ArrayList<ExploreDataModel> list = plainGson.fromJson(explore, new TypeToken<ArrayList<ExploreDataModel>>() {}.getType());
            Bundle bundle = new Bundle();
            bundle.putSerializable("searchlist", list);
            intent = new Intent(getActivity(), MapActivity.class);
            intent.putExtra("BUNDLE", bundle);
            intent.putExtra("isMapBack", 1);
            animation = null;
        } else if ("ShowAll".equals(lastPage)) {
            String showAll = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("showAllMap", "");
            ArrayList<Detail> list = plainGson.fromJson(showAll, new TypeToken<ArrayList<Detail>>() {}.getType());
            Bundle bundle = new Bundle();
            bundle.putSerializable("showAllMap", list);
            intent = new Intent(getActivity(), ShowAllMapActivity.class);
            intent.putExtra("BUNDLE", bundle);
            intent.putExtra("isMapBack", 1);
            animation = null;
        } else if ("RequestAccept".equals(lastPage)) {
            String blocked = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("blockdates", "");
            String[] blockDates = plainGson.fromJson(blocked, String[].class);
            intent = new Intent(getActivity(), RequestActivity.class);
            intent.putExtra("location", sessionManager.getPreferences().getString("emptytokenaddress", null));
            intent.putExtra("roomname", sessionManager.getPreferences().getString("emptytokenroomname", null));
            intent.putExtra("bedroom", sessionManager.getPreferences().getString("emptytokenbedroom", null));
            intent.putExtra("bathroom", sessionManager.getPreferences().getString("emptytokenbathroom", null));
            intent.putExtra("blockdate", blockDates);
            intent.putExtra("ReqBack", 1);
            // RequestAccept and Contact_host clear lastPage so the next login goes to the home
            // screen. The other cases leave lastPage as it is.
            sessionManager.savePreferenceString("lastPage", "");
        } else if ("Contact_host".equals(lastPage)) {
            android.content.SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            intent = new Intent(getActivity(), ContactHostActivity.class);
            intent.putExtra("blockdate", plainGson.fromJson(pref.getString("blockdates", ""), String[].class));
            // These values are stored as JSON strings, so each is parsed back to a String before
            // being passed on.
            intent.putExtra("hostuserimage", plainGson.fromJson(pref.getString("hostuserimage", ""), String.class));
            intent.putExtra("roomtypeusername", plainGson.fromJson(pref.getString("roomtypeusername", ""), String.class));
            intent.putExtra("hostusername", plainGson.fromJson(pref.getString("hostusername", ""), String.class));
            intent.putExtra("guestcounts", plainGson.fromJson(pref.getString("guestcounts", ""), String.class));
            // Flags for the contact-host screen to read when it opens after this login.
            sessionManager.savePreferenceString("isCheckAvailability", "1");
            sessionManager.savePreferenceBoolean("contactHostBack", true);
            sessionManager.savePreferenceString("lastPage", "");
        } else {
            // inbox, saved, profile and anything else: the home screen picks the tab from lastPage
            intent = new Intent(getActivity(), HomeActivity.class);
        }
        startActivity(intent, animation);
        // The hosting activity always finishes, so Back from the opened page does not return to
        // sign-in.
        getActivity().finish();
    }
}
