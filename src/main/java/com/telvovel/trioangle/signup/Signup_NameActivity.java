/*
 * Collects the first and last name for sign-up and enables the next arrow only when both fields
 * are non-blank after trimming. One watcher class is registered on each field, and each instance
 * updates the validity flag for its own field; both flags must be true together. A tap saves both
 * names to shared preferences under 'firstname' and 'lastname', plays a dot animation and, after
 * 2000 ms, opens the email screen. Back cancels that pending step, clears both saved names and
 * returns to the home screen. onCreate refills the fields from those keys, so earlier input
 * survives a return to this screen.
 */
package com.telvovel.trioangle.signup;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.travelling.HomeActivity;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.util.CommonMethods;

public class Signup_NameActivity extends BaseActivity {
    public EditText lastNameField;
    public EditText firstNameField;


    //variable declaration
    public String firstName, lastName;
    public CommonMethods commonMethods;
    public ImageView backButton;
    public ImageView nextButton;

    public LocalSharedPreferences prefs;
    public Handler handler;
    public Runnable pendingRunnable;
    /**
     * Each flag is recomputed only when its own field changes. Both stay false until that field
     * has been edited or refilled in onCreate.
     */
    public boolean firstValid;
    public boolean lastValid;

    /**
     * Validate text on text change event
     */
    public class NameTextWatcher implements TextWatcher {
        public View view;

        public NameTextWatcher(View view) {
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
            // The watcher's own view id decides which flag to recompute. The other flag keeps its
            // last value.
            int id = view.getId();
            if (id == R.id.first_name) {

                firstValid = isFieldFilled(Signup_NameActivity.this, firstNameField);
            } else if (id == R.id.last_name) {

                lastValid = isFieldFilled(Signup_NameActivity.this, lastNameField);
            }
            // For example, with 'Ann' in the first field and only spaces in the last, lastValid is
            // false and the arrow stays disabled.
            if (firstValid && lastValid) {
                nextButton.setEnabled(true);
                nextButton.setAlpha(1.0F);
            } else {
                nextButton.setEnabled(false);
                nextButton.setAlpha(0.5F);
            }

        }
    }

    /**
     * Check if Edit text is filled or not
     */
    public static boolean isFieldFilled(Signup_NameActivity activity, EditText editText) {
        boolean result = true;
        boolean isNullOrEmpty = false;
        // Trimmed, so a field holding only spaces counts as empty.
        String inputStr = editText.getText().toString().trim();
        isNullOrEmpty = inputStr.isEmpty();

        if (isNullOrEmpty) {
            result = false;
            // An empty field also takes focus and forces the soft keyboard to show, so clearing
            // either field pulls the keyboard up on that field.
            if (editText.requestFocus()) {
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup__name);
        // Get instance of shared preferences
        prefs = new LocalSharedPreferences(Signup_NameActivity.this);
        Log.e("SignupTest", "SignupTest");
        // Common method Instantiation
        commonMethods = new CommonMethods();
        backButton = (ImageView) findViewById(R.id.name_back);
        nextButton = (ImageView) findViewById(R.id.name_next);
        firstNameField = (EditText) findViewById(R.id.first_name);
        lastNameField = (EditText) findViewById(R.id.last_name);
        commonMethods.rotateArrow(backButton,this);
        // set listener for Edit text

        firstNameField.addTextChangedListener(new NameTextWatcher(firstNameField));
        // Both watchers are added before the saved names are restored, so the setText calls at the
        // end of onCreate run them and can enable the arrow.
        lastNameField.addTextChangedListener(new NameTextWatcher(lastNameField));
        nextButton.setEnabled(false);
        // The arrow starts disabled at half opacity until both flags turn true.
        nextButton.setAlpha(0.5F);
        commonMethods.rotateArrow(nextButton, this);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved exactly as typed, without trimming. Trimming was only part of the check.
                firstName = firstNameField.getText().toString();
                lastName = lastNameField.getText().toString();

                //Save the values for shared preferences
                SharedPreferences.Editor firstNameEditor = prefs.getPreferences().edit();
                firstNameEditor.putString("firstname", firstName);
                firstNameEditor.apply();
                SharedPreferences.Editor lastNameEditor = prefs.getPreferences().edit();
                lastNameEditor.putString("lastname", lastName);
                lastNameEditor.apply();
                // Shows the loading background and the Glide dot animation during the 2000 ms
                // wait.
                nextButton.setBackground(Signup_NameActivity.this.getResources().getDrawable(R.drawable.d_next_button_load));
                DrawableImageViewTarget target = new DrawableImageViewTarget(nextButton);
                Glide.with(getApplicationContext()).load(R.drawable.dot_loading).into(target);
                // handler is null before the first tap, which is why it is checked here as well.
                if (handler != null && pendingRunnable != null) {
                    handler.removeCallbacks(pendingRunnable);
                }
                handler = new Handler();
                pendingRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // Go to Signup Email Activity
                        try {
                            Intent nextPage = new Intent(getApplicationContext(), Signup_EmailActivity.class);
                            Bundle bundle = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle();
                            startActivity(nextPage, bundle);
                            // finish removes this screen, so the email screen's back action
                            // creates a new instance and does not return to this one.
                            finish();
                        } catch (IllegalArgumentException e) {
                            // An IllegalArgumentException while starting the next screen is only
                            // logged, and this screen stays open.
                            e.printStackTrace();
                        }
                    }
                };
                // Moves to the email screen after 2000 ms. Each tap cancels and replaces
                // pendingRunnable, so back cancels the only pending one.
                handler.postDelayed(pendingRunnable, 2000);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Get data from SharedPreferences and set that data to respective fields
        firstName = prefs.getPreferences().getString("firstname", null);
        lastName = prefs.getPreferences().getString("lastname", null);
        // A null from getString means no value was saved. setText runs the watchers, which set the
        // flags for the fields it refills.
        if (firstName != null) {
            firstNameField.setText(firstName);
        }
        if (lastName != null) {
            lastNameField.setText(lastName);
        }
    }


    @Override
    public void onBackPressed() {
        // remove handler for when back button clicked
        if (pendingRunnable != null) {
            // Cancels the queued move to the email screen. pendingRunnable is only set after
            // handler, so handler is non-null here.
            handler.removeCallbacks(pendingRunnable);
        }
        // Clear the saved values and go back to the main screen
        SharedPreferences.Editor firstNameEditor = prefs.getPreferences().edit();
        // Writing null removes each key, so a later sign-up starts with empty name fields.
        firstNameEditor.putString("firstname", null);
        firstNameEditor.apply();
        SharedPreferences pref_mydata_clear = prefs.getPreferences();
        SharedPreferences.Editor edit_mydata_clear = pref_mydata_clear.edit();
        edit_mydata_clear.putString("lastname", null);
        edit_mydata_clear.apply();
        // Returns to HomeActivity with the extra 'tabsaved' set to 6 and a right-slide animation,
        // then finishes this screen.
        startActivity(new Intent(getApplicationContext(), HomeActivity.class).putExtra("tabsaved", 6), ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out).toBundle());
        finish();

    }

}
