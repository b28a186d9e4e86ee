/*
 * Base edit screen whose subclasses supply preference keys, a title and hints. onCreate fills one
 * or two fields from shared preferences under those keys and shows the second field only when
 * there are two keys. save trims both fields and applies the subclass's empty rule, then isValid
 * on the first field. It writes each value back under its key and finishes without setting a
 * result.
 */
package com.telvovel.trioangle.profile.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.util.CommonMethods;

/**
 * Shared screen of the edit-profile rows: one or two text fields filled from the stored values;
 * save keeps them under the same preference keys, which EditProfileActivity shows on resume and
 * sends with its own save.
 */
public abstract class EditProfileFieldActivity extends BaseActivity {
    public ImageView backButton;
    public TextView titleText;
    public TextView saveButton;
    public EditText firstField;
    public EditText secondField;
    public LocalSharedPreferences preferences;
    public CommonMethods commonMethods;

    /** preference key of each field (one or two) */
    public abstract String[] getKeys();

    /** screen title */
    public abstract int getTitleRes();

    /** hint of each field */
    public abstract int[] getHintRes();

    /** true when an empty value may be saved */
    public boolean allowsEmpty() {
        // The default lets a subclass that does not override it save empty text.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile_field);
        preferences = new LocalSharedPreferences(this);
        commonMethods = new CommonMethods();
        backButton = (ImageView) findViewById(R.id.edit_back);
        titleText = (TextView) findViewById(R.id.edit_title);
        saveButton = (TextView) findViewById(R.id.edit_save);
        firstField = (EditText) findViewById(R.id.edit_value);
        secondField = (EditText) findViewById(R.id.edit_value2);
        commonMethods.rotateArrow(backButton, this);

        titleText.setText(getTitleRes());
        String[] keys = getKeys();
        int[] hints = getHintRes();
        // getHintRes must return at least as many entries as getKeys; a second hint is read
        // whenever there are two keys.
        firstField.setHint(hints[0]);
        // A key with no stored value starts the field empty.
        firstField.setText(preferences.getPreferences().getString(keys[0], ""));
        if (keys.length > 1) {
            secondField.setVisibility(View.VISIBLE);
            secondField.setHint(hints[1]);
            secondField.setText(preferences.getPreferences().getString(keys[1], ""));
        } else {
            secondField.setVisibility(View.GONE);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    public void save() {
        String[] keys = getKeys();
        // Both fields are trimmed, so leading and trailing spaces are never stored. The hidden
        // second field is read too, but only used when there are two keys.
        String first = firstField.getText().toString().trim();
        String second = secondField.getText().toString().trim();
        // For example, EditName with first "Ana" and last "   " trims the last name to "" and
        // stops here with a snackbar. A single-key screen only checks the first field.
        if (!allowsEmpty() && (TextUtils.isEmpty(first) || (keys.length > 1 && TextUtils.isEmpty(second)))) {
            commonMethods.snackBar(getResources().getString(R.string.unable_get_details), "", false, 2, firstField, getResources(), this);
            return;
        }
        // isValid runs only after the empty check and only on the first field; an override is
        // expected to show its own message when it returns false.
        if (!isValid(first)) {
            return;
        }
        // Each value is written with its own editor and applied asynchronously before finish.
        preferences.getPreferences().edit().putString(keys[0], first).apply();
        if (keys.length > 1) {
            preferences.getPreferences().edit().putString(keys[1], second).apply();
        }
        finish();
    }

    /** extra check of the first field */
    public boolean isValid(String value) {
        // Default check that accepts any first value, so subclasses without extra rules save after
        // the empty check.
        return true;
    }

    /** email check shared by EditEmail */
    public boolean isEmail(String value) {
        // Accepts only non-empty text matching the platform email pattern; on failure it shows the
        // invalid-mail snackbar on the first field before returning false.
        if (!TextUtils.isEmpty(value) && Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            return true;
        }
        commonMethods.snackBar(getResources().getString(R.string.forgot_invalid_mail), "", false, 2, firstField, getResources(), this);
        return false;
    }
}
