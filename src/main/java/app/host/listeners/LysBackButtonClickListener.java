/*
 * Routes a tap on its view to the held LYSActivity's onBackPressed, so the tap behaves like the
 * system back key.
 */
package app.host.listeners;

import android.view.View;

import com.telvovel.trioangle.host.LYSActivity;

public final class LysBackButtonClickListener implements View.OnClickListener {
    public final LYSActivity activity;

    public LysBackButtonClickListener(LYSActivity lYSActivity) {
        this.activity = lYSActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
