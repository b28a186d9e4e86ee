/*
 * Restores any stored date of birth and keeps the next button disabled until one is picked. The
 * date picker only allows dates at least 18 years before today and formats the choice as
 * DD-MM-YYYY. Next saves the date and email auth settings, then sends a signup request tagged 142
 * with names, email, password, picture and language read from shared preferences. A successful
 * answer stores the session through storeSession and opens HomeActivity in a fresh task. Back
 * clears the date and returns to the password screen.
 */
package com.telvovel.trioangle.signup;

import android.app.ActivityOptions;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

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

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.TimeZone;

/**
 * Last sign-up screen, after the password screen: picks the date of birth (at least 18 years
 * ago), stores it under "DOB" as DD-MM-YYYY and sends the sign-up with everything the earlier
 * screens stored (request 142). A new session opens the home screen.
 */
public class Signup_DobActivity extends BaseActivity implements ServiceListener {
    public EditText dobField;
    public ImageView backButton;
    public ImageView nextButton;
    public CommonMethods commonMethods;
    public ApiService apiService;
    public CustomDialog customDialog;
    public Gson gson;
    public LocalSharedPreferences prefs;
    public DatePickerDialog datePickerDialog;
    /** DD-MM-YYYY */
    public String dob;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup__dob);
        AppComponent appComponent = AppController.getAppComponent();
        apiService = appComponent.apiService();
        customDialog = appComponent.customDialog();
        gson = appComponent.gson();
        commonMethods = new CommonMethods();
        prefs = new LocalSharedPreferences(this);

        backButton = (ImageView) findViewById(R.id.dob_back);
        nextButton = (ImageView) findViewById(R.id.dob_next);
        dobField = (EditText) findViewById(R.id.signup_dob);
        commonMethods.rotateArrow(backButton, this);
        commonMethods.rotateArrow(nextButton, this);
        nextButton.setBackground(getResources().getDrawable(R.drawable.d_next_button));

        // A date saved before this screen was last left reappears, and the next button is enabled
        // at once.
        dob = prefs.getPreferences().getString("DOB", null);
        if (!TextUtils.isEmpty(dob)) {
            dobField.setText(dob);
        }
        updateNext();

        dobField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUp();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The latest allowed date is today's day and month 18 years back, while the picker opens three
     * years earlier. If the current year is Y, the picker opens in Y-21 and cannot go past the
     * current day in Y-18.
     */
    public void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR) - 18;
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this, 3, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                // The day and the one-based month are padded to two digits; for example, the 5th
                // of January gives "05-01-" followed by the year.
                String dayText = selectedDay < 10 ? "0" + selectedDay : "" + selectedDay;
                int monthNumber = selectedMonth + 1;
                String monthText = monthNumber < 10 ? "0" + monthNumber : "" + monthNumber;
                dob = dayText + "-" + monthText + "-" + selectedYear;
                dobField.setText(dob);
                updateNext();
            }
        }, year - 3, month, day);
        Calendar maxDate = Calendar.getInstance();
        // maxDate keeps the current time of day, so the limit day itself can still be picked.
        maxDate.set(year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        datePickerDialog.setTitle(getResources().getString(R.string.setdob));
        datePickerDialog.show();
    }

    public void updateNext() {
        // Enables next only when a date exists, and dims it to half opacity otherwise.
        boolean valid = !TextUtils.isEmpty(dob);
        nextButton.setEnabled(valid);
        nextButton.setAlpha(valid ? 1.0F : 0.5F);
    }

    public void signUp() {
        // The date and email auth settings are stored before the request, so they stay saved even
        // if it fails.
        prefs.putString("DOB", dob);
        prefs.putString("authType", "email");
        prefs.putString("authId", "");
        commonMethods.showProgressDialog(this, customDialog);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // These values come from earlier screens; any key never stored is sent as null.
        params.put("first_name", prefs.getPreferences().getString("firstname", null));
        params.put("last_name", prefs.getPreferences().getString("lastname", null));
        params.put("email", prefs.getPreferences().getString("email", null));
        // The device's default time zone ID, such as "Europe/Paris", is sent as reported.
        params.put("timezone", TimeZone.getDefault().getID());
        params.put("dob", dob);
        params.put("password", prefs.getPreferences().getString("password", null));
        params.put("profile_pic", prefs.getPreferences().getString("profilepicture", ""));
        params.put("language", prefs.getPreferences().getString("languageCode", null));
        params.put("auth_type", "email");
        params.put("auth_id", "");
        // Request code 142 tags this call so onSuccess can ignore answers with any other code.
        apiService.signup(params).enqueue(new RequestCallback(142, this));
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        commonMethods.hideProgressDialog();
        // The progress dialog is hidden before this check, so an answer with another code still
        // removes it.
        if (jsonResp.getRequestCode() != 142) {
            return;
        }
        if (jsonResp.isSuccess()) {
            storeSession(prefs, gson.fromJson(jsonResp.getStrResponse(), SignupModel.class));
            Intent home = new Intent(getApplicationContext(), HomeActivity.class);
            // NEW_TASK with CLEAR_TASK removes the sign-up screens from the back stack.
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(home, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle());
            finish();
        } else {
            showError(jsonResp.getStatusMsg());
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        commonMethods.hideProgressDialog();
        // Transport failures and server refusals both end in showError with the status message.
        showError(jsonResp.getStatusMsg());
    }

    public void showError(String message) {
        // A null or empty message becomes the generic server-error text.
        if (TextUtils.isEmpty(message)) {
            message = getResources().getString(R.string.internal_server_error);
        }
        commonMethods.snackBar(message, "", false, 2, dobField, getResources(), this);
    }

    /** Keeps the session of a sign-up answer (same keys as the login screen). */
    public static void storeSession(LocalSharedPreferences prefs, SignupModel model) {
        prefs.getPreferences().edit()
                .putInt("user_id", model.getUserId())
                .putString("access_token", model.getAccessToken())
                .putString("username", model.getFirstName())
                .putInt("isunreadcount", model.getUnreadCount())
                .putString("currencysymbol", model.getCurrencySymbol() == null ? "" : Html.fromHtml(model.getCurrencySymbol()).toString())
                .putString("currencycode", model.getCurrencyCode())
                .apply();
    }

    @Override
    public void onBackPressed() {
        // Clears the date before leaving and starts the password screen explicitly, so the back
        // stack does not decide where back leads.
        prefs.putString("DOB", null);
        startActivity(new Intent(getApplicationContext(), Signup_PasswordActivity.class), ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out).toBundle());
        finish();
    }
}
