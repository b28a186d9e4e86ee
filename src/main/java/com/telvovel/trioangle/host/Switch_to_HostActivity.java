/*
 * Toggles the user between guest and host mode and opens the matching home screen after a
 * one-second pause. The stored isHost value is flipped only on a fresh start. On recreation the
 * already-flipped value is read back unchanged, so a rotation does not switch twice. openHome is
 * posted to a main-thread handler and removed on Back and on destroy, so this screen opens the
 * home screen at most once.
 */
package com.telvovel.trioangle.host;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.travelling.HomeActivity;

/**
 * Switches the signed-in user between travelling (guest) and hosting: flips the "isHost"
 * preference (0 guest, 1 host), shows which mode is being opened for a moment, then opens that
 * mode's home screen as a new task.
 */
public class Switch_to_HostActivity extends BaseActivity {

    /**
     * How long the switch message stays on screen before the home screen opens.
     */
    public static final long SWITCH_DELAY_MS = 1000;

    public LocalSharedPreferences preferences;
    public TextView switchText;
    public ImageView dotLoader;
    public boolean toHost;
    public Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable openHome = new Runnable() {
        @Override
        public void run() {
            openHomeScreen();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_to_host);
        preferences = new LocalSharedPreferences(this);
        switchText = findViewById(R.id.switch_text);
        dotLoader = findViewById(R.id.switch_dot_loader);
        Glide.with(getApplicationContext()).load(R.drawable.dot_loading).into(new DrawableImageViewTarget(dotLoader));

        if (savedInstanceState == null) {
            // Fresh start: 0 becomes 1 (to host), and any other value becomes 0 (to guest).
            toHost = preferences.getPreferences().getInt("isHost", 0) == 0;
            preferences.getPreferences().edit().putInt("isHost", toHost ? 1 : 0).apply();
        } else {
            // Recreated: the flip is already stored, so 1 means host.
            toHost = preferences.getPreferences().getInt("isHost", 0) == 1;
        }
        switchText.setText(getResources().getString(toHost ? R.string.switch_to_hosting : R.string.switch_to_travelling));
        handler.postDelayed(openHome, SWITCH_DELAY_MS);
    }

    public void openHomeScreen() {
        Intent intent = new Intent(getApplicationContext(), toHost ? HostHome.class : HomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes the old mode's screens, so Back from the new home
        // screen cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The switch is already stored; Back just opens the new mode at once.
     */
    @Override
    public void onBackPressed() {
        // Drops the pending delayed open so the home screen is not started a second time.
        handler.removeCallbacks(openHome);
        openHomeScreen();
    }

    @Override
    public void onDestroy() {
        // Stops the delayed open from firing after the activity is gone.
        handler.removeCallbacks(openHome);
        super.onDestroy();
    }
}
