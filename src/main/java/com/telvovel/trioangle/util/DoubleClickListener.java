/*
 * Tells a single click from a quick double click by holding the single-click action for 200 ms and
 * cancelling it if another click lands first.
 */
package com.telvovel.trioangle.util;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.telvovel.trioangle.newhome.views.SplashImageClickListener;

public abstract class DoubleClickListener implements View.OnClickListener {

    public boolean pending;
    public long lastClickTime=0;
    public Handler handler=new Handler();
    // Runs when no second click arrived within 200 ms
    public Runnable clickRunnable=new Runnable() {
        @Override
        public void run() {
            if (pending) {
                ((SplashImageClickListener) DoubleClickListener.this).activity.onSingleClick();
            }
        }
    };

    @Override
    public void onClick(View view) {
        // For example, a click at 1000 ms schedules the action for 1200 ms and keeps 1000. A click
        // at 1150 ms is only 150 ms later, so the single click is dropped.
        if (SystemClock.elapsedRealtime()-lastClickTime<200) {
            pending=false;
            handler.removeCallbacks(clickRunnable);
        }
        else {
            pending=true;
            handler.postDelayed(clickRunnable, 200);
            lastClickTime=SystemClock.elapsedRealtime();
        }
    }
}
