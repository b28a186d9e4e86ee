/*
 * Collects bank payout details, checks that none of the three fields is blank, and sends them with
 * the stored date of birth and the access token to addPayout. A progress dialog is shown while the
 * request runs and hidden in both callbacks. Success returns to PayoutEmailListActivity, bringing
 * an existing one forward and closing the screens above it; a failed or unsuccessful reply shows
 * the server message or a generic error.
 */
package com.telvovel.trioangle.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
 * Bank (Stripe) payout: account holder, account number and routing number, saved with the stored
 * date of birth (addPayout with payout_method "stripe"). Reached from the payout list only when a
 * date of birth is stored.
 */
public class PayoutBankDetailsActivity extends BaseActivity implements ServiceListener {
    public EditText holderEdit;
    public EditText accountEdit;
    public EditText routingEdit;
    public Button submitButton;
    public ImageView backButton;
    public ApiService apiService;
    public CustomDialog customDialog;
    public CommonMethods commonMethods;
    public LocalSharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout_bank_details);
        AppComponent appComponent = AppController.getAppComponent();
        apiService = appComponent.apiService();
        customDialog = appComponent.customDialog();
        commonMethods = new CommonMethods();
        preferences = new LocalSharedPreferences(this);
        holderEdit = (EditText) findViewById(R.id.bank_holder_name);
        accountEdit = (EditText) findViewById(R.id.bank_account_number);
        routingEdit = (EditText) findViewById(R.id.bank_routing_number);
        submitButton = (Button) findViewById(R.id.bank_submit);
        backButton = (ImageView) findViewById(R.id.bank_back);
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

    public void submit() {
        // Values are trimmed, so input of only spaces counts as empty.
        String holder = holderEdit.getText().toString().trim();
        String account = accountEdit.getText().toString().trim();
        String routing = routingEdit.getText().toString().trim();
        // Picks the first empty field in screen order: a filled holder with empty account and
        // routing numbers selects the account field.
        EditText empty = TextUtils.isEmpty(holder) ? holderEdit : TextUtils.isEmpty(account) ? accountEdit
                : TextUtils.isEmpty(routing) ? routingEdit : null;
        if (empty != null) {
            empty.requestFocus();
            // The snackbar is anchored on the empty field that just got focus.
            commonMethods.snackBar(getString(R.string.unable_get_details), "", false, 2, empty, getResources(), this);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("payout_method", "stripe");
        params.put("holder_name", holder);
        params.put("account_number", account);
        params.put("routing_number", routing);
        // Read from key "dob", which EditProfileActivity stores after a successful save; "" when
        // absent.
        params.put("dob", preferences.getPreferences().getString("dob", ""));
        commonMethods.showProgressDialog(this, customDialog);
        // This RequestCallback carries no request code, and onSuccess does not check one, so every
        // reply is treated as this payout request.
        apiService.addPayout(preferences.getPreferences().getString("access_token", null), params)
                .enqueue(new RequestCallback(this));
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        commonMethods.hideProgressDialog();
        if (jsonResp.isSuccess()) {
            Intent list = new Intent(getApplicationContext(), PayoutEmailListActivity.class);
            // With CLEAR_TOP and SINGLE_TOP an existing list screen in the task is brought forward
            // and every screen above it is closed, this one included.
            list.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(list);
            finish();
        } else {
            onFailure(jsonResp, data);
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        commonMethods.hideProgressDialog();
        // An empty status message falls back to the generic server-error text.
        String message = TextUtils.isEmpty(jsonResp.getStatusMsg()) ? getString(R.string.internal_server_error) : jsonResp.getStatusMsg();
        // Anchored on the holder field, which is always bound by onCreate.
        commonMethods.snackBar(message, "", false, 2, holderEdit, getResources(), this);
    }
}
