/*
 * Wires the settings rows: back, a language picker, the payout list and logout. The language row
 * builds a LanguageConverter, which calls onLanguageChanged with the picked name and code. That
 * callback sets a "languageRecreate" flag and restarts the app from SplashActivity in a fresh
 * task. Logout removes the session keys from shared preferences and opens HomeActivity in a fresh
 * task, so neither path can return here with the back button.
 */
package com.telvovel.trioangle.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.language.LanguageConverter;
import com.telvovel.trioangle.newhome.views.SplashActivity;
import com.telvovel.trioangle.travelling.HomeActivity;

/**
 * Settings of the profile tab: the app language (LanguageConverter dialog), the payout methods and
 * logging out.
 */
public class SettingActivity extends BaseActivity implements LanguageConverter.onSuccessLanguageChangelistner {
    public ImageView backButton;
    public RelativeLayout languageRow;
    public TextView languageText;
    public RelativeLayout payoutRow;
    public RelativeLayout logoutRow;
    public LocalSharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        preferences = new LocalSharedPreferences(this);
        backButton = (ImageView) findViewById(R.id.setting_back);
        languageRow = (RelativeLayout) findViewById(R.id.setting_language);
        languageText = (TextView) findViewById(R.id.setting_language_txt);
        payoutRow = (RelativeLayout) findViewById(R.id.setting_payout);
        logoutRow = (RelativeLayout) findViewById(R.id.setting_logout);

        // Shows the stored language name, or the default_language string when none has been saved
        // yet.
        String languageName = preferences.getPreferences().getString("languageName", null);
        languageText.setText(languageName != null ? languageName : getResources().getString(R.string.default_language));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        languageRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The languages and languageCode arrays are passed side by side, and this activity
                // is the listener for the selection.
                new LanguageConverter(SettingActivity.this, true, getResources().getStringArray(R.array.languages),
                        getResources().getStringArray(R.array.languageCode), SettingActivity.this);
            }
        });
        payoutRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, PayoutEmailListActivity.class));
            }
        });
        logoutRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
    }

    /** Drops the session and opens the home screen as a guest. */
    public void logout() {
        // Only the session keys are removed; isHost is set to 0 rather than removed, and other
        // keys such as languageName stay. All changes go in one editor, so they are applied
        // together.
        preferences.getPreferences().edit()
                .remove("access_token")
                .remove("user_id")
                .remove("username")
                .remove("userdetails")
                .putInt("isHost", 0)
                .apply();
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so back from HomeActivity cannot reach
        // signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLanguageChanged(String selectedlanguagename, String selectedlanguagecode) {
        languageText.setText(selectedlanguagename);
        preferences.getPreferences().edit().putBoolean("languageRecreate", true).apply();
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
