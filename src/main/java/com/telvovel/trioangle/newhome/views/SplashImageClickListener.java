package com.telvovel.trioangle.newhome.views;

import com.telvovel.trioangle.util.DoubleClickListener;

/**
 * Click listener of the splash image. DoubleClickListener waits 200 ms for a second tap and, when
 * none came, calls back activity.onSingleClick(); a double tap does nothing.
 */
public class SplashImageClickListener extends DoubleClickListener {
    public final SplashActivity activity;

    public SplashImageClickListener(SplashActivity activity) {
        this.activity = activity;
    }
}
