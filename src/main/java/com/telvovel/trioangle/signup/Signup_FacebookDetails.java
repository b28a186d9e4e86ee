/*
 * Finishes a social sign-up by collecting an email the social profile did not supply. onCreate
 * fills the name from stored preferences and pre-fills any stored email, and the continue button
 * checks the email before calling signUp. signUp builds the request from preference values written
 * earlier in the sign-up flow and shows a progress dialog. The ServiceListener methods hide that
 * dialog. A success stores the session and opens the home screen, and any other answer shows a
 * message.
 */
package com.telvovel.trioangle.signup;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.AppComponent;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.SignupModel;
import com.telvovel.trioangle.travelling.HomeActivity;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import java.util.LinkedHashMap;
import java.util.TimeZone;

/**
 * Opened when a social sign-up answers status "2" (the account still lacks details): shows the
 * name taken from the social account, asks for the missing email and sends the sign-up again with
 * the stored auth type and id (request 142).
 */
public class Signup_FacebookDetails extends BaseActivity implements ServiceListener {
    public TextView nameText;
    public EditText emailField;
    public Button continueButton;
    public ImageView backButton;
    public CommonMethods commonMethods;
    public ApiService apiService;
    public CustomDialog customDialog;
    public Gson gson;
    /**
     * Holds the social profile values this screen reads: firstname, lastname, email,
     * profilepicture, languageCode, authType and authId.
     */
    public LocalSharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_facebook_details);
        AppComponent appComponent = AppController.getAppComponent();
        apiService = appComponent.apiService();
        customDialog = appComponent.customDialog();
        gson = appComponent.gson();
        commonMethods = new CommonMethods();
        prefs = new LocalSharedPreferences(this);

        nameText = (TextView) findViewById(R.id.facebook_name);
        emailField = (EditText) findViewById(R.id.facebook_email);
        continueButton = (Button) findViewById(R.id.facebook_next);
        backButton = (ImageView) findViewById(R.id.facebook_back);
        commonMethods.rotateArrow(backButton, this);

        String first = prefs.getPreferences().getString("firstname", "");
        String last = prefs.getPreferences().getString("lastname", "");
        // Trimming drops the joining space when one part is empty, so first "Ann" with last ""
        // shows "Ann", and first "" with last "Lee" shows "Lee".
        nameText.setText((first + " " + (last == null ? "" : last)).trim());
        String email = prefs.getPreferences().getString("email", null);
        // An absent key gives null here, so the field stays empty and the user must type an email.
        if (!TextUtils.isEmpty(email)) {
            emailField.setText(email);
        }

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = emailField.getText().toString().trim();
                // A blank or malformed entry such as "ann@" only shows the invalid-mail snackbar,
                // and no request is sent.
                if (TextUtils.isEmpty(text) || !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                    commonMethods.snackBar(getResources().getString(R.string.forgot_invalid_mail), "", false, 2, emailField, getResources(), Signup_FacebookDetails.this);
                    return;
                }
                // The email is saved before the request, so it stays stored even if the sign-up
                // fails and is pre-filled when this screen opens again.
                prefs.putString("email", text);
                signUp(text);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void signUp(String email) {
        commonMethods.showProgressDialog(this, customDialog);
        // LinkedHashMap keeps the parameters in insertion order. Keys missing from preferences are
        // sent as null, except profile_pic, which falls back to "".
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("first_name", prefs.getPreferences().getString("firstname", null));
        params.put("last_name", prefs.getPreferences().getString("lastname", null));
        params.put("email", email);
        // Sends the device zone ID, for example "Europe/Paris", not an offset.
        params.put("timezone", TimeZone.getDefault().getID());
        params.put("profile_pic", prefs.getPreferences().getString("profilepicture", ""));
        params.put("language", prefs.getPreferences().getString("languageCode", null));
        params.put("auth_type", prefs.getPreferences().getString("authType", null));
        params.put("auth_id", prefs.getPreferences().getString("authId", null));
        // Request code 142 goes with the callback, and this activity is passed as its
        // ServiceListener.
        apiService.signup(params).enqueue(new RequestCallback(142, this));
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        commonMethods.hideProgressDialog();
        // An answer that arrives but is not a success goes through onFailure, so errors are shown
        // in one place.
        if (jsonResp.isSuccess()) {
            // The response body is parsed as a SignupModel and saved as the logged-in session
            // before Home opens.
            Signup_DobActivity.storeSession(prefs, gson.fromJson(jsonResp.getStrResponse(), SignupModel.class));
            Intent home = new Intent(getApplicationContext(), HomeActivity.class);
            // Clearing the task removes the sign-up screens from the back stack, so back from Home
            // cannot return here.
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(home, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle());
            finish();
        } else {
            onFailure(jsonResp, data);
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        commonMethods.hideProgressDialog();
        String message = jsonResp.getStatusMsg();
        // A blank status message falls back to the generic server-error text, so the snackbar is
        // never empty.
        if (TextUtils.isEmpty(message)) {
            message = getResources().getString(R.string.internal_server_error);
        }
        commonMethods.snackBar(message, "", false, 2, emailField, getResources(), this);
    }
}
