/*
 * Lets a user ask for a password-reset OTP by phone number. Each time the screen resumes it checks
 * connectivity, loads the saved country code and name from preferences (saving a default when none
 * is stored) and shows them, while one text watcher on the phone and country fields enables the
 * send button. Clicks start Retrofit calls tagged with request code 146 (country-code list) or 151
 * (OTP request), with this activity as the listener. onSuccess switches on that code to open the
 * country picker or to pass the number, country and OTP details to Forgot_PasswordMob1. The fields
 * phoneNumber, countryName and countryCode carry state from the watcher and onResume into the OTP
 * request and the next screen.
 */
package com.telvovel.trioangle.signin;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.helper.RunTimePermission;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.mobilecountrycodepage;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.countrycodedata;
import com.telvovel.trioangle.model.mobilecountrycoderesponse;
import com.telvovel.trioangle.model.otp.ForgotOtp;
import com.telvovel.trioangle.travelling.HomeActivity;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import app.prefs.CommonUtils;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * <h1>Forgot_PasswordMobile</h1>
 * <p>
 *     This class will create a forgot password
 *     using mobile Number.
 * </p>
 */
public class Forgot_PasswordMobile extends BaseActivity implements ServiceListener, View.OnClickListener {

    /** Mobile Number Field **/
    @BindView(R.id.forgot_mobilenumber)public EditText phone_no;
    /** Country Code Field **/
    @BindView(R.id.country_layout_forgot)public RelativeLayout country_layforgot;
    /** Country Name Field **/
    @BindView(R.id.set_country_forgot)public TextView countryname;
    /** Back Button **/
    public ImageView backButton;
    /** Send OTP Field **/
    public Button sendOtpButton;
    /** Notes Field **/
    @BindView(R.id.notes)public TextView notes;
    /** API service **/
    public ApiService apiService;
    /** Variable For Phone Number **/
    public String phoneNumber;
    /** Object For Local Shared Preference **/
    public LocalSharedPreferences preferences;
    /** Variable for internet available or not **/
    public boolean isConnected;
    /** Creating object for common Methods **/
    public CommonMethods commonMethods;
    /** Forgot password OTP response **/
    public ForgotOtp forgotOtp;
    /** Country code **/
    public int countryCode;
    /** Country Name **/
    public String countryName;
    /** Otp Sent **/
    public String otpSent;
    /** Otp Created **/
    public String otpCreated;
    /** Dialog **/
    public CustomDialog customDialog;
    /** Creating Object for Gson Class**/
    public Gson gson;

   /** Country code list variables **/
    public mobilecountrycoderesponse countryCodeResponse;
    /**
     * Filled from the 146 response and handed whole to mobilecountrycodepage, but only when it has
     * at least one entry.
     */
    public ArrayList<countrycodedata> countryCodeList;

    /**
     * Takes services from the app component and looks up every view by id, including the two
     * buttons, which have no binding annotation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_mobile);

        DaggerAppComponent$AppComponentImpl component = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        apiService = component.apiServiceProvider.get();
        commonMethods = component.commonMethodsProvider.get();
        RunTimePermission permissionCheck = component.runTimePermissionProvider.get();
        customDialog = component.customDialogProvider.get();
        gson = component.gsonProvider.get();


        preferences = new LocalSharedPreferences(this);
        backButton = findViewById(R.id.phone_num_back);
        phone_no = findViewById(R.id.forgot_mobilenumber);
        sendOtpButton = findViewById(R.id.send_otp);
       country_layforgot = findViewById(R.id.country_layout_forgot);
      countryname=findViewById(R.id.set_country_forgot);
       notes = findViewById(R.id.notes);
        // The watcher is attached here, before onResume writes the country text, so that write
        // also runs the watcher and sets the button state; either field's edits re-check both.
        phone_no.addTextChangedListener(textWatcher);
        countryname.addTextChangedListener(textWatcher);

        commonMethods = new CommonMethods();

        country_layforgot.setOnClickListener(this);
        sendOtpButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Call<ResponseBody> call = null;
        // Token and language are read again on every click, and each is null when not stored.
        String Key=preferences.getPreferences().getString("access_token", null);
         String languagecode=preferences.getPreferences().getString("languageCode", null);

        if(v.getId()==R.id.country_layout_forgot){
           commonMethods.showProgressDialog(Forgot_PasswordMobile.this,customDialog);
            // The 146 code is what onSuccess matches to handle the country list.
            call = apiService.getcountrycodelist(Key);
            call.enqueue(new RequestCallback(146, Forgot_PasswordMobile.this));
        }else if(v.getId()==R.id.phone_num_back){
            onBackPressed();
        }else if(v.getId()==R.id.send_otp){
            commonMethods.showProgressDialog(Forgot_PasswordMobile.this,customDialog);
            // countryCode is the number onResume read from preferences, not parsed from the
            // country text; the phone is sent exactly as typed.
            call = apiService.getforgototp(countryCode,phone_no.getText().toString(), true,languagecode);
            call.enqueue(new RequestCallback(151, Forgot_PasswordMobile.this));
        }


    }

    /**
     * <p>
     *     Enables the send button once a phone number
     *     and a country are entered
     * </p>
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both fields are read whichever one changed, and are kept in phoneNumber and
            // countryName for the OTP screen.
            phoneNumber = phone_no.getText().toString();
            countryName = countryname.getText().toString();
            // Needs at least six characters and any country text: "12345" leaves the button
            // disabled at half opacity, while "123456" enables it at full opacity.
            if (!phoneNumber.isEmpty() && phoneNumber.length() > 5 &&!countryName.isEmpty()) {
                sendOtpButton.setEnabled(true);
                sendOtpButton.setAlpha(1.0f);
            } else {
                sendOtpButton.setEnabled(false);
                sendOtpButton.setAlpha(0.5f);
            }
        }
        @Override
        public void afterTextChanged(Editable s) {
        }

    };

    /**
     * <p>
     *     Get the country code from
     *     local preferences and display it
     *     in the screen
     * </p>
     *
     */
    @Override
    public void onResume() {
        super.onResume();
        commonMethods.hideProgressDialog();
        // Check the internet connectivity
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reset on every resume so an earlier true cannot carry over; the device counts as
        // connected if any listed network is in the CONNECTED state.
        isConnected = false;
        if( cm != null){
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        isConnected = true;
                        break;
                    }
                }
            }
        }

        if (isConnected) {
            int countryCodeNumber;
         String    COUNTRY_NAME;

            // The presence of the name key alone picks the branch; if only the name is stored, the
            // code reads as 0 and the field shows "+0 Name".
            if(preferences.getPreferences().getString("countryname", null) != null) {
                countryCodeNumber = preferences.getPreferences().getInt("countrycodeother", 0);
                countryCode=preferences.getPreferences().getInt("countrycodeother", 0);
                COUNTRY_NAME = preferences.getPreferences().getString("countryname",null);
                // For code 880 and name Bangladesh this shows "+880 Bangladesh", and that whole
                // string becomes countryName through the watcher.
                countryname.setText("+"+countryCodeNumber+" "+COUNTRY_NAME);
            } else {
                // No country chosen yet: fall back to Bangladesh (+880)
                CommonUtils.savePreferenceString(preferences, "SelectedCountry", "no");
                // The defaults are written first and then read back, so this resume and later ones
                // see the same stored values.
                CommonUtils.savePreferenceInt(preferences, "countrycodeother", 880);
                CommonUtils.savePreferenceString(preferences, "countryname", "Bangladesh");
                countryCodeNumber = preferences.getPreferences().getInt("countrycodeother", 0);
                countryCode = countryCodeNumber;
                COUNTRY_NAME = preferences.getPreferences().getString("countryname",null);

                countryname.setText("+"+countryCodeNumber+" "+COUNTRY_NAME);
            }
            showCountryCodeNote(countryCodeNumber);
        } else {
            // When offline, neither the country text nor countryCode is refreshed, so countryCode
            // keeps whatever value it held before (0 on the first resume).
            commonMethods.showSnackBarOnView(getResources().getString(R.string.interneterror),"",false,2,phone_no,phone_no,getResources(), Forgot_PasswordMobile.this);
        }
    }

    /**
     * Shows the num_err note only for code 880; any other code hides it with GONE, so it takes no
     * layout space.
     */
    public final void showCountryCodeNote(int countryCodeNumber){
        if(countryCodeNumber==880){
            notes.setVisibility(View.VISIBLE);
            notes.setText(getResources().getString(R.string.num_err));
        }else{
            notes.setVisibility(View.GONE);
        }
    }

    /**
     * <p>
     *     If User click on Android back button
     *     Inside this Activity flow should return
     *     to the home screen
     * </p>
     *
     */
    @Override
    public void onBackPressed() {
        // Always opens HomeActivity with tabsaved set to 6 instead of popping the back stack, and
        // finish() then removes this screen.
        Intent i= new Intent(getApplicationContext(), HomeActivity.class);
        i.putExtra("tabsaved",6);
        startActivity(i, ActivityOptions.makeCustomAnimation(getApplicationContext(),R.anim.trans_right_in,R.anim.trans_right_out).toBundle());
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Only defers to the superclass.
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onSuccess(JsonResponse json_object, String service_name) {
        // Runs for both request codes, so the progress dialog opened in onClick is hidden first.
        commonMethods.hideProgressDialog();
        switch (json_object.getRequestCode()) {
            case 146:
                if (json_object.isSuccess()) {
                    countryCodeResponse = gson.fromJson(json_object.getStrResponse(), mobilecountrycoderesponse.class);
                    countryCodeList = countryCodeResponse.getCountrycodelist();
                    // An empty list opens nothing and shows no message.
                    if(countryCodeList.size()>0){
                        Intent intent =new Intent(getApplicationContext(), mobilecountrycodepage.class);
                        intent.putExtra("countrycodes",countryCodeList);
                        // SINGLE_TOP reuses the country page if it is already on top of the task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                } else {
                    commonMethods.showSnackBarOnView(json_object.getStatusMsg(),"",false,2,this.phone_no,phone_no,getResources(), Forgot_PasswordMobile.this);
                }
                break;
            case 151:
                commonMethods.hideProgressDialog();
                forgotOtp = gson.fromJson(json_object.getStrResponse(), ForgotOtp.class);
                if (json_object.isSuccess()) {
                    forgotOtp = gson.fromJson(json_object.getStrResponse(), ForgotOtp.class);
                    // Only status code "1" counts as sent; any other code shows the server's
                    // message as both a toast and a snackbar.
                    if(forgotOtp.getStatuscode().equals("1")){
                        otpSent = forgotOtp.getOtpsent();
                        otpCreated = forgotOtp.getOtpcreated();
                        // The next screen gets the watcher's last phone and country text (e.g.
                        // "+880 Bangladesh"), the numeric code, and the OTP sent and created
                        // values from the response.
                        Intent intent = new Intent(Forgot_PasswordMobile.this, Forgot_PasswordMob1.class);
                        intent.putExtra("countryname", countryName);
                        intent.putExtra("phonenumber", phoneNumber);
                        intent.putExtra("countrycode", countryCode);
                        intent.putExtra("otpsent", otpSent);
                        intent.putExtra("otpcreated", otpCreated);
                        startActivity(intent);
                        Log.d("getentered", "phone number " + String.valueOf(preferences.getPreferences().getInt("countrycodeother", 0)));
                    }else{
                        Toast.makeText(Forgot_PasswordMobile.this, forgotOtp.getSucessmessage(), Toast.LENGTH_SHORT).show();
                        commonMethods.showSnackBar(forgotOtp.getSucessmessage(),"",false,2,phone_no,getResources(), Forgot_PasswordMobile.this);
                    }
                } else {
                    // A call that the response marks unsuccessful shows its status message twice,
                    // as a toast and as a snackbar.
                    Toast.makeText(Forgot_PasswordMobile.this, json_object.getStatusMsg(), Toast.LENGTH_SHORT).show();
                    commonMethods.showSnackBar(json_object.getStatusMsg(),"",false,2,phone_no,getResources(), Forgot_PasswordMobile.this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(JsonResponse json_object, String service) {
        // Every failure, whatever its cause, is reported with the internet-error message.
        commonMethods.hideProgressDialog();
        commonMethods.showSnackBarOnView(getResources().getString(R.string.interneterror),"",false,2,phone_no,phone_no,getResources(), Forgot_PasswordMobile.this);
    }
}
