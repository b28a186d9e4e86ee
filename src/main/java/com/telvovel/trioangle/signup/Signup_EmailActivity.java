/*
 * Collects the sign-up email and enables the next arrow only while the trimmed, space-stripped
 * text matches Android's email pattern. A tap checks connectivity, stores the email in shared
 * preferences and starts a dot-loading animation, then after a delay asks the server to validate
 * the address. The reply comes back to onSuccess through RequestCallback: a success stores the
 * email and opens the password screen, and a failure with a status message resets the arrow and
 * shows a snackbar. Back cancels any queued request, clears the stored email and returns to the
 * name screen. The click listener, onBackPressed and onSuccess share handler and pendingRunnable,
 * so any of them can cancel the queued request.
 */
package com.telvovel.trioangle.signup;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

public class Signup_EmailActivity extends BaseActivity implements ServiceListener {


    /**
     * Read by the static isEmailValid through the activity reference, so it must be assigned in
     * onCreate before any text change reaches the watcher.
     */
    public EditText emailField;

    // variable declaration
    public String email;
    /**
     * Created anew on each tap of next and null before the first tap. pendingRunnable is only set
     * after it, so a non-null pendingRunnable means handler is non-null too.
     */
    public Handler handler;
    public CommonMethods commonMethods;
    public ApiService apiService;
    public ImageView backButton;
    public ImageView nextButton;

    public LocalSharedPreferences prefs;
    /**
     * The delayed server request posted last. It is shared by the click listener, onBackPressed
     * and onSuccess so each can cancel it.
     */
    public Runnable pendingRunnable;
    /**
     * Set by each tap of next from a scan of the system's networks: true when any of them reports
     * CONNECTED.
     */
    public boolean hasNetwork;
    /**
     * Validate email on text change event
     */

    public class EmailTextWatcher implements TextWatcher {
        public View view;

        public EmailTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (view.getId() == R.id.signup_email) {
                isEmailValid(Signup_EmailActivity.this);
            }
            if (isEmailValid(Signup_EmailActivity.this)) {
                nextButton.setAlpha(1.0F);
                nextButton.setEnabled(true);
            } else {
                nextButton.setAlpha(0.5F);
                nextButton.setEnabled(false);
            }
        }
    }

    /* Check the validity of email */

    public static boolean isEmailValid(Signup_EmailActivity activity) {
        boolean result = false;
        boolean isNullOrEmpty = false;
        String email = activity.emailField.getText().toString().trim();
        email = email.replaceAll(" ", "");
        // Text that is empty after stripping gives false without running the pattern.
        isNullOrEmpty = email.isEmpty();
        if (!isNullOrEmpty)
            isNullOrEmpty = TextUtils.isEmpty(email);

        if (!isNullOrEmpty) {
            // matches() requires the whole string to fit the pattern, not just a part of it.
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches())
                result = true;
        }

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup__email);

        ButterKnife.bind(this, this.getWindow().getDecorView());

        commonMethods = new CommonMethods();

        // Get instance for API service
        apiService = AppController.getAppComponent().getApiService();
        // Replaces the instance created above with the one from the app component, and that one is
        // used for the rest of the activity.
        commonMethods = AppController.getAppComponent().getCommonMethods();
        // Get instance for shared preferences
        prefs = new LocalSharedPreferences(Signup_EmailActivity.this);
        backButton = (ImageView) findViewById(R.id.email_back);
        nextButton = (ImageView) findViewById(R.id.email_next);
        emailField = (EditText) findViewById(R.id.signup_email);
        commonMethods.rotateArrow(backButton, this);
        // Set listener for email fields
        nextButton.setEnabled(false);
        // The arrow starts disabled and half transparent. The text watcher enables it once the
        // field holds a valid email, including when the saved email is restored at the end of
        // onCreate.
        nextButton.setAlpha(0.5F);
        nextButton.setBackground(this.getResources().getDrawable(R.drawable.d_next_button));
        // Registered before the saved email is restored, so the setText call below runs the
        // watcher and sets the arrow state.
        emailField.addTextChangedListener(new EmailTextWatcher(emailField));
        commonMethods.rotateArrow(nextButton, this);
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Check the network connectivity
                ConnectivityManager cm = (ConnectivityManager) getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                // Reset on every tap so that a true value left by an earlier tap cannot skip the
                // check.
                hasNetwork = false;
                if (cm != null) {
                    // Stops at the first CONNECTED network. A null manager or a null list leaves
                    // hasNetwork false, which leads to the internet error snackbar.
                    NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
                    if (allNetworkInfo != null) {

                        for (int i = 0; i < allNetworkInfo.length; i++) {
                            if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                                hasNetwork = true;
                                break;
                            }
                        }
                    }

                }
                if (hasNetwork) {
                    // Hide the keyboard if opened
                    if (getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }

                    // Save the entered email
                    email = emailField.getText().toString();
                    // Only spaces are removed here, the same stripping the validation used before
                    // matching.
                    email = email.replaceAll(" ", "");
                    // Stored under 'email' at once. onCreate reads this key to refill the field
                    // when the screen opens again.
                    SharedPreferences.Editor editor = prefs.getPreferences().edit();
                    editor.putString("email", email);
                    editor.apply();
                    // Swaps to the loading background and plays the animated dots through Glide
                    // while the delayed request waits.
                    nextButton.setBackground(Signup_EmailActivity.this.getResources().getDrawable(R.drawable.d_next_button_load));
                    DrawableImageViewTarget target = new DrawableImageViewTarget(nextButton);
                    Glide.with(getApplicationContext()).load(R.drawable.dot_loading).into(target);
                    // Cancels a request queued by an earlier tap, so repeated taps within 2000 ms
                    // send only one request.
                    if (pendingRunnable != null) {
                        handler.removeCallbacks(pendingRunnable);
                    }
                    handler = new Handler();
                    pendingRunnable = new Runnable() {
                        @Override
                        public void run() {

                            // Start dot loading animation
                            nextButton.setBackground(Signup_EmailActivity.this.getResources().getDrawable(R.drawable.d_next_button_load));

                            // Read when the runnable fires, not at tap time. A missing language
                            // code reaches emailvalidation as null.
                            String lan_code = prefs.getPreferences().getString("languageCode", null);

                            DrawableImageViewTarget target = new DrawableImageViewTarget(nextButton);
                            Glide.with(getApplicationContext()).load(R.drawable.dot_loading).into(target);

                            // Validate the email with the server
                            apiService.emailvalidation(email, lan_code).enqueue(new RequestCallback(Signup_EmailActivity.this));
                        }
                    };
                    // The server request is sent 2000 ms after the tap while the dot animation
                    // plays. Each tap removes the previous runnable before replacing handler and
                    // pendingRunnable, so only the latest runnable stays queued.
                    handler.postDelayed(pendingRunnable, 2000);
                } else {
                    // Without a connected network nothing is saved or sent. Only the internet
                    // error snackbar is shown, anchored on the email field.
                    commonMethods.snackBar(getResources().getString(R.string.interneterror), "", false, 2, emailField, emailField, getResources(), Signup_EmailActivity.this);
                }

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Get email from shared preferences
        email = prefs.getPreferences().getString("email", null);
        if (email != null) {
            // set email for email edit text
            emailField.setText(email);
        }
    }

    @Override
    public void onBackPressed() {
        // Cancels the queued server request so it cannot fire after this screen is gone.
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        // Clear the saved email and go back to the name screen
        SharedPreferences pref_mydata_clear = prefs.getPreferences();
        SharedPreferences.Editor edit_mydata_clear = pref_mydata_clear.edit();
        // Writing null for 'email' removes the key, so the next time this screen opens, the field
        // starts empty.
        edit_mydata_clear.putString("email", null);
        edit_mydata_clear.apply();
        // Opens the name screen with a right-slide animation and finishes this one, so this screen
        // does not stay on the back stack.
        startActivity(new Intent(getApplicationContext(), Signup_NameActivity.class), ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out).toBundle());
        finish();
    }

    @Override
    public void onSuccess(JsonResponse response, String tag) {

        // Restarts the dot animation when any reply arrives, before the outcome is checked.
        DrawableImageViewTarget target = new DrawableImageViewTarget(nextButton);
        Glide.with(getApplicationContext()).load(R.drawable.dot_loading).into(target);
        // Get response
        if (response.isSuccess()) {
            try {
                // The runnable has normally run already, since this reply answers the request it
                // sent. The removal covers the case where it is still queued.
                if (pendingRunnable != null) {
                    handler.removeCallbacks(pendingRunnable);
                }
                // Resets the rotation and clears the Glide animation so that the tick background
                // shows on its own.
                nextButton.setRotation(0.0F);
                nextButton.setBackground(Signup_EmailActivity.this.getResources().getDrawable(R.drawable.d_next_button_tick));
                Glide.with(this).clear(nextButton);
                SharedPreferences.Editor editor = prefs.getPreferences().edit();
                // Stores the space-stripped address that was sent to the server.
                editor.putString("email", email);
                editor.apply();
                // Goto PasswordActivity
                startActivity(new Intent(getApplicationContext(), Signup_PasswordActivity.class), ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle());
                finish();
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException from these steps is only logged, and this screen
                // stays open.
                e.printStackTrace();
            }


        } else if (!TextUtils.isEmpty(response.getStatusMsg())) {
            // A failed reply with a message restores the plain arrow and shows a snackbar with a
            // login action. A failed reply without a message leaves the dot animation running.
            nextButton.setBackground(Signup_EmailActivity.this.getResources().getDrawable(R.drawable.d_next_button));
            Glide.with(this).clear(nextButton);
            commonMethods.snackBar(getResources().getString(R.string.emailalreadyexits), getResources().getString(R.string.login_title), true, 2, emailField, emailField,
                    getResources(), Signup_EmailActivity.this);
        }
    }

    @Override
    public void onFailure(JsonResponse response, String tag) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the plain arrow background each time the screen returns to the foreground.
        nextButton.setBackground(Signup_EmailActivity.this.getResources().getDrawable(R.drawable.d_next_button));
    }
}
