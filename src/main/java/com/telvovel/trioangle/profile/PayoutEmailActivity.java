/*
 * Collects a PayPal email and sends it, together with the address passed in from the previous
 * screen's intent extras, as one addPayout request. The submit button checks the email locally
 * first and shows a snackbar without any network call if it fails. A successful answer returns to
 * PayoutEmailListActivity and closes this screen. Any other answer, server-reported or transport
 * failure, ends in onFailure, which hides the progress dialog and shows the server's message or a
 * generic error.
 */
package com.telvovel.trioangle.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.AppComponent;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import java.util.HashMap;

/**
 * Last step of adding a PayPal payout: takes the address from PayoutAddressDetailsActivity
 * (extras address1, address2, city, state, postal_code, country) and the PayPal email, and saves
 * the payout (addPayout). Then the payout list is shown again.
 */
public class PayoutEmailActivity extends BaseActivity implements ServiceListener {
    public EditText emailEdit;
    public Button submitButton;
    public ImageView backButton;
    public ApiService apiService;
    public CustomDialog customDialog;
    public CommonMethods commonMethods;
    public LocalSharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout_email);
        AppComponent appComponent = AppController.getAppComponent();
        apiService = appComponent.apiService();
        customDialog = appComponent.customDialog();
        commonMethods = new CommonMethods();
        preferences = new LocalSharedPreferences(this);
        emailEdit = (EditText) findViewById(R.id.payoutemail_email);
        submitButton = (Button) findViewById(R.id.payoutemail_submit);
        backButton = (ImageView) findViewById(R.id.payoutemail_back);
        commonMethods.rotateArrow(backButton, this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Builds the request from the trimmed email plus the six address extras, then enqueues it with
     * this activity as the ServiceListener, so the answer arrives in onSuccess or onFailure.
     */
    public void submit() {
        String email = emailEdit.getText().toString().trim();
        // An empty string and anything the platform email pattern rejects are both refused, for
        // example "name@" or "name example.com"; the snackbar is anchored to the email field.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            commonMethods.snackBar(getString(R.string.forgot_invalid_mail), "", false, 2, emailEdit, getResources(), this);
            return;
        }
        Intent intent = getIntent();
        HashMap<String, String> params = new HashMap<>();
        params.put("payout_method", "paypal");
        params.put("paypal_email", email);
        // Every address key is always sent, even when the extra was never set: a missing extra
        // becomes "" rather than null, so the map holds no null values.
        for (String key : new String[]{"address1", "address2", "city", "state", "postal_code", "country"}) {
            String value = intent.getStringExtra(key);
            params.put(key, value == null ? "" : value);
        }
        commonMethods.showProgressDialog(this, customDialog);
        // The access token comes from shared preferences and is null when no session is stored;
        // the progress dialog shown just before stays up until one of the callbacks hides it.
        apiService.addPayout(preferences.getPreferences().getString("access_token", null), params)
                .enqueue(new RequestCallback(this));
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        commonMethods.hideProgressDialog();
        // jsonResp.isSuccess() is the server's own success flag, so a delivered answer can still
        // be routed to the failure path.
        if (jsonResp.isSuccess()) {
            Intent list = new Intent(getApplicationContext(), PayoutEmailListActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing list screen in the back stack and drops
            // the address and email screens above it, instead of stacking a second list.
            list.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(list);
            finish();
        } else {
            // Reuses the failure path so a rejected payout shows the server's status message;
            // hiding the progress dialog a second time is harmless here.
            onFailure(jsonResp, data);
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        commonMethods.hideProgressDialog();
        // Falls back to the generic server-error text when the status message is null or empty, so
        // the snackbar never shows a blank message.
        String message = TextUtils.isEmpty(jsonResp.getStatusMsg()) ? getString(R.string.internal_server_error) : jsonResp.getStatusMsg();
        commonMethods.snackBar(message, "", false, 2, emailEdit, getResources(), this);
    }
}
