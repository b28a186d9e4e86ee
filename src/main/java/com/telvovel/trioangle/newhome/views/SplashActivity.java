package com.telvovel.trioangle.newhome.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.helper.Constants;
import com.telvovel.trioangle.host.HostHome;
import com.telvovel.trioangle.travelling.HomeActivity;

/**
 * Launcher screen. Shows the splash image for a moment, then opens the home screen that fits the
 * stored session: HostHome for a signed-in host (preference "isHost" != 0), HomeActivity for
 * everyone else (signed-in traveller or guest). A single tap on the image skips the wait.
 * MainActivity restarts this screen after a language change so every screen is rebuilt in the
 * new locale.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * How long the splash image stays before moving on.
     */
    public static final long SPLASH_DELAY_MS = 1500L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable proceedRunnable = this::openNextScreen;
    public LocalSharedPreferences preferences;
    /**
     * Set once the next screen has been started, so the timer and a tap cannot both start it.
     */
    public boolean launched = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        preferences = new LocalSharedPreferences(this);
        // A first start stores the default language, which the screens read as "languageCode".
        if (preferences.getPreferences().getString("languageCode", null) == null) {
            preferences.getPreferences().edit().putString("languageCode", Constants.defaultLanguage)
                    .putString("languageName", getString(R.string.default_language)).apply();
        }

        // SplashImageClickListener tells a single tap from a double tap; only a single tap skips ahead.
        findViewById(R.id.splash_image).setOnClickListener(new SplashImageClickListener(this));
        handler.postDelayed(proceedRunnable, SPLASH_DELAY_MS);
    }

    /**
     * A single tap on the splash image: move on at once instead of waiting for the timer.
     */
    public void onSingleClick() {
        handler.removeCallbacks(proceedRunnable);
        openNextScreen();
    }

    /**
     * Starts HostHome when a token is stored and the user signed in as host, otherwise
     * HomeActivity, and closes the splash screen so Back does not return to it.
     */
    public void openNextScreen() {
        if (launched || isFinishing()) {
            return;
        }
        launched = true;
        String accessToken = preferences.getPreferences().getString("access_token", null);
        Intent intent;
        if (accessToken != null && preferences.getPreferences().getInt("isHost", 0) != 0) {
            intent = new Intent(this, HostHome.class);
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(proceedRunnable);
        super.onDestroy();
    }
}
