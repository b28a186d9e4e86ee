/*
 * Click handler that makes a tap on its view run the held LYSActivity's onBackPressed, the same
 * path as the system back key.
 */
package app.host.listeners;

import android.view.View;

import com.telvovel.trioangle.host.LYSActivity;

public final class LysBackClickListener implements View.OnClickListener {
    public final LYSActivity activity;

    public LysBackClickListener(LYSActivity lYSActivity) {
        this.activity = lYSActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
