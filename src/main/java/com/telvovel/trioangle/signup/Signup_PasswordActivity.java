/*
 * Collects the sign-up password, enabling the next arrow only when the trimmed text is at least 8
 * characters long. It also offers a show/hide toggle that switches the field's input type. A tap
 * stores the text in shared preferences under 'password', plays a dot animation and, after 2000
 * ms, opens the date of birth screen. Back cancels that step, clears the stored password and
 * returns to the email screen. onCreate refills the field from the stored value, and the setText
 * call that does this also runs the watcher.
 */
package com.telvovel.trioangle.signup;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.util.CommonMethods;

public class Signup_PasswordActivity extends BaseActivity {


    public EditText passwordField;

    /**
     * Its current label decides which way the toggle switches: it reads the show string while the
     * password is hidden.
     */
    public TextView showToggle;

    public ImageView backButton;
    public ImageView nextButton;


    public CommonMethods commonMethods;

    //variable declaration
    public String password;
    /**
     * Looked up with the same id as backButton, so both fields refer to one view.
     */
    public ImageView backView;

    public LocalSharedPreferences prefs;
    public Handler handler;
    /**
     * The delayed move to the next screen posted last, shared with onBackPressed so it can be
     * cancelled.
     */
    public Runnable pendingRunnable;



    /**
     * Validate password on text change event
     */
    public class PasswordTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        public View view;

        public PasswordTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (view.getId() == R.id.signup_password_sign) {
                isPasswordValid(Signup_PasswordActivity.this);
            }
            // For example, 'abc defg' (8 characters with the inner space) enables the arrow, while
            // ' abcdefg ' trims to 7 and disables it.
            if (isPasswordValid(Signup_PasswordActivity.this)) {
                nextButton.setAlpha(1.0F);
                nextButton.setEnabled(true);
            } else {
                nextButton.setAlpha(0.5F);
                nextButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Cancels the queued move to the date of birth screen so it cannot open after this screen
        // is left.
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        // Clear sharedPreferences
        SharedPreferences pref_mydata_clear = prefs.getPreferences();
        SharedPreferences.Editor edit_mydata_clear = pref_mydata_clear.edit();
        // Writing null removes the key, so the field starts empty when this screen opens again.
        edit_mydata_clear.putString("password", null);
        edit_mydata_clear.apply();
        // Returns to the email screen, which refills its field from the email saved under 'email'.
        startActivity(new Intent(getApplicationContext(), Signup_EmailActivity.class), ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out).toBundle());
        finish();
    }

    /* This method validates the password */
    public static boolean isPasswordValid(Signup_PasswordActivity activity) {
        boolean result = false;
        // Any trimmed length of 8 or more passes, with inner spaces counted. For example, 'pass
        // word' has length 9.
        if(!activity.passwordField.getText().toString().trim().isEmpty() && activity.passwordField.getText().toString().trim().length() >= 8)
            result = true;
        else {
            // A failing check also takes focus and forces the keyboard to show, and this happens
            // on every edit that leaves fewer than 8 characters.
            if (activity.passwordField.requestFocus()) {
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup__password);
        commonMethods = new CommonMethods();
        prefs = new LocalSharedPreferences(Signup_PasswordActivity.this);
        backButton = (ImageView) findViewById(R.id.password_back);
        nextButton = (ImageView) findViewById(R.id.password_next);
        passwordField = (EditText) findViewById(R.id.signup_password_sign);
        showToggle = (TextView) findViewById(R.id.signup_show);
        backView = (ImageView) findViewById(R.id.password_back);
        commonMethods.rotateArrow(backView, this);
        commonMethods.rotateArrow(nextButton, this);
        // set toggle button to show password
        showToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the label against the localized show string, so the toggle state is
                // held only in the label text.
                if (showToggle.getText().toString().equals(getResources().getString(R.string.show))) {
                    passwordField.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Puts the cursor at the end of the text after the input type change.
                    passwordField.setSelection(passwordField.length());
                    showToggle.setText(R.string.hide);
                } else {
                    passwordField.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordField.setSelection(passwordField.length());
                    showToggle.setText(R.string.show);
                }
            }
        });

        // On click Event Listener for Next Button Image
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saved as typed, without trimming, even though validation measured the trimmed
                // length.
                password = passwordField.getText().toString();

                //save the entered value to the sharedprefernces
                SharedPreferences.Editor editor = prefs.getPreferences().edit();
                editor.putString("password", password);
                editor.apply();
                nextButton.setBackground(Signup_PasswordActivity.this.getResources().getDrawable(R.drawable.d_next_button_load));
                DrawableImageViewTarget target = new DrawableImageViewTarget(nextButton);
                Glide.with(getApplicationContext()).load(R.drawable.dot_loading).into(target);
                // Cancels a step queued by an earlier tap. handler is always set before
                // pendingRunnable, so it is non-null here.
                if (pendingRunnable != null) {
                    handler.removeCallbacks(pendingRunnable);
                }
                handler = new Handler();
                pendingRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // Go to Signup Dob Activity
                        try {
                            Intent nextPage = new Intent(getApplicationContext(), Signup_DobActivity.class);
                            Bundle bundle = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle();
                            startActivity(nextPage, bundle);
                            // finish removes this screen, so the back path from the next screen
                            // has to create it again.
                            finish();
                        } catch (IllegalArgumentException e) {
                            // An IllegalArgumentException while starting the next screen is only
                            // logged, and this screen stays open.
                            e.printStackTrace();
                        }
                    }
                };
                // Opens the date of birth screen after 2000 ms while the dot animation plays. A new
                // tap replaces any queued runnable, so back cancels the only one queued.
                handler.postDelayed(pendingRunnable, 2000);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Set Listener for Edit text
        nextButton.setAlpha(0.5F);
        // The arrow stays disabled until the watcher sees a valid password. The watcher is added
        // before the stored password is restored, so the setText call below can enable it.
        nextButton.setEnabled(false);
        passwordField.addTextChangedListener(new PasswordTextWatcher(passwordField));

        // Sets the plain arrow background; the click listener swaps it for the loading background.
        nextButton.setBackground(this.getResources().getDrawable(R.drawable.d_next_button));
        // get password from shared preferences
        password = prefs.getPreferences().getString("password", null);
        // A null value means no password was stored, and the field is left empty.
        if (password != null) {
            passwordField.setText(password);
        }
    }

}
