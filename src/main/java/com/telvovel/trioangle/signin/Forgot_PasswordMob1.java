/*
 * Completes a password reset by phone: the user types the one-time code they received and a new
 * password twice. The phone number, country name, country code and the otpsent/otpcreated values
 * arrive as intent extras and are either shown or kept for the request. A single shared
 * TextWatcher enables Submit only while both passwords are at least eight characters and equal and
 * the code has at least six characters. Submit sends everything with request code 151. onSuccess
 * parses a ForgotOtp reply, and a status code of "1" marks the code verified, so that
 * onBackPressed goes to HomeActivity instead of the previous screen.
 */
package com.telvovel.trioangle.signin;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.helper.RunTimePermission;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.otp.ForgotOtp;
import com.telvovel.trioangle.travelling.HomeActivity;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

public class Forgot_PasswordMob1 extends BaseActivity implements ServiceListener, View.OnClickListener {
    @BindView(R.id.forgot_mobilenumber1)
    public TextView phone_no;
    @BindView(R.id.setcountryfor1)
    public TextView countryname;
    @BindView(R.id.newPass_tv)
    public AppCompatEditText newPass_tv;
    @BindView(R.id.confirmPass_tv)
    public AppCompatEditText confirmPass_tv;
    @BindView(R.id.otp_tv)
    public EditText otp;
    @BindView(R.id.submitforgot)
    public Button submit;
    @BindView(R.id.reset_back)
    public ImageView forgot_back;
    public Button backToLoginButton;
    /**
     * Set only when the server accepts the code; it decides where onBackPressed goes.
     */
    public boolean otpVerified = false;
    public ApiService apiService;
    public CommonMethods commonMethods;
    public CustomDialog customDialog;
    public ForgotOtp otpResponse;
    public Gson gson;
    public String phoneNumber;
    public String countryName;
    /**
     * otpSent and otpCreated are taken from the intent and passed back unchanged in the submit
     * request.
     */
    public String otpSent;
    public String otpCreated;
    /**
     * Defaults to 0 when the launching intent has no countrycode extra.
     */
    public int countryCode;
    public LocalSharedPreferences preferences;
    /**
     * newPassword, confirmPassword and otpCode are refreshed by textWatcher on every keystroke in
     * any of the three fields.
     */
    public String newPassword;
    public String confirmPassword;
    public String otpCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        apiService = appComponent.apiServiceProvider.get();
        commonMethods = appComponent.commonMethodsProvider.get();
        RunTimePermission runTimePermission = appComponent.runTimePermissionProvider.get();
        customDialog = appComponent.customDialogProvider.get();
        gson = appComponent.gsonProvider.get();
        setContentView(R.layout.activity_forgot_password_mob1);
        preferences = new LocalSharedPreferences(Forgot_PasswordMob1.this);

        phoneNumber = getIntent().getStringExtra("phonenumber");
        countryName = getIntent().getStringExtra("countryname");
        otpSent = getIntent().getStringExtra("otpsent");
        otpCreated = getIntent().getStringExtra("otpcreated");
        countryCode = getIntent().getIntExtra("countrycode", 0);

        // Each view is looked up directly by id. backToLoginButton carries no binding annotation
        // and is found only here.
        countryname = (TextView) findViewById(R.id.setcountryfor1);
        phone_no = (TextView) findViewById(R.id.forgot_mobilenumber1);
        newPass_tv = (AppCompatEditText) findViewById(R.id.newPass_tv);
        confirmPass_tv = (AppCompatEditText) findViewById(R.id.confirmPass_tv);
        otp = (EditText) findViewById(R.id.otp_tv);
        submit = (Button) findViewById(R.id.submitforgot);
        forgot_back = (ImageView) findViewById(R.id.reset_back);
        backToLoginButton = (Button) findViewById(R.id.backtologin);
        commonMethods = new CommonMethods();


        newPass_tv.addTextChangedListener(textWatcher);
        confirmPass_tv.addTextChangedListener(textWatcher);
        otp.addTextChangedListener(textWatcher);

        // The phonenumber and countryname extras must be present, because isEmpty on a missing one
        // throws. An empty string keeps the layout's own text.
        if (!phoneNumber.isEmpty()) {
            phone_no.setText(phoneNumber);
        }
        if (!countryName.isEmpty()) {
            countryname.setText(countryName);
        }
        // All three buttons route to onClick, which dispatches on the view id.
        submit.setOnClickListener(this);
        forgot_back.setOnClickListener(this);
        backToLoginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Submit sends the number as displayed in phone_no, the typed code, the two values taken
        // from the intent, and confirmPassword as last captured by textWatcher. The 151 lets
        // onSuccess recognise the reply.
        if (view.getId() == R.id.submitforgot) {
            String languageCode = preferences.getPreferences().getString("languageCode", null);
            commonMethods.showProgressDialog(Forgot_PasswordMob1.this, customDialog);
            apiService.getforgototp1(countryCode, phone_no.getText().toString(), true, otp.getText().toString(), otpSent, otpCreated, confirmPassword, languageCode).enqueue(new RequestCallback(151, Forgot_PasswordMob1.this));
        } else if (view.getId() == R.id.reset_back) {
            onBackPressed();
        } else if (view.getId() == R.id.backtologin) {
            // Back-to-login goes straight to HomeActivity whatever the value of otpVerified.
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.putExtra("tabsaved", 6);
            startActivity(intent, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out).toBundle());
            finish();
        }
    }

    /**
     * Only request code 151 is handled. The body is parsed into ForgotOtp before isSuccess is
     * checked, so the failure branch can still show the server's message.
     */
    @Override
    public void onSuccess(JsonResponse serviceResponse, String tag) {
        commonMethods.hideProgressDialog();
        switch (serviceResponse.getRequestCode()) {
            case 151:
                commonMethods.hideProgressDialog();
                otpResponse = gson.fromJson(serviceResponse.getStrResponse(), ForgotOtp.class);
                if (serviceResponse.isSuccess()) {
                    otpResponse = gson.fromJson(serviceResponse.getStrResponse(), ForgotOtp.class);
                    Toast.makeText(Forgot_PasswordMob1.this, otpResponse.getSucessmessage(), Toast.LENGTH_LONG).show();

                    // Status "1" means the code and password were accepted: otpVerified is set so
                    // that onBackPressed leaves for HomeActivity. Any other status keeps the user
                    // here to retry.
                    if (otpResponse.getStatuscode().equals("1")) {
                        Toast.makeText(Forgot_PasswordMob1.this, otpResponse.getSucessmessage(), Toast.LENGTH_LONG).show();
                        otpVerified = true;
                        onBackPressed();

                    } else {
                        Toast.makeText(Forgot_PasswordMob1.this, otpResponse.getSucessmessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Forgot_PasswordMob1.this, otpResponse.getSucessmessage(), Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * Before verification, back uses BaseActivity's handling. After verification, it opens
     * HomeActivity with tabsaved 6 and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        if (otpVerified == true) {
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.putExtra("tabsaved", 6);
            startActivity(intent, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out).toBundle());
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Every failure shows the generic internet error, not the server's message.
     */
    @Override
    public void onFailure(JsonResponse serviceResponse, String tag) {
        commonMethods.hideProgressDialog();
        Toast.makeText(Forgot_PasswordMob1.this, getResources().getString(R.string.interneterror), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared by newPass_tv, confirmPass_tv and otp, so a change in any one field re-checks all
     * three.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            newPassword = newPass_tv.getText().toString();
            confirmPassword = confirmPass_tv.getText().toString();
            otpCode = otp.getText().toString();


            // Example: "abcd1234" in both password fields with code "123456" enables Submit. A
            // five-character code, or "abcd1234" paired with "abcd1235", disables it. The isEmpty
            // checks are already implied by the length minimums.
            if (!newPassword.isEmpty() && newPassword.length() >= 8 && !confirmPassword.isEmpty()
                    && confirmPassword.length() >= 8 && !otpCode.isEmpty() && otpCode.length() >= 6 && newPassword.equals(confirmPassword)) {
                submit.setEnabled(true);
                submit.setAlpha((float) 1.0);
            } else {
                submit.setEnabled(false);
                submit.setAlpha((float) 0.5);
            }

        }


        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


}
