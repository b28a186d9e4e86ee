/*
 * When run, clears the fragment's back-press count and its exitArmed flag, so the next back press
 * on the Explore screen is counted from zero.
 */
package app.home.listeners;

import com.telvovel.trioangle.newhome.views.ExploreFragment;

public final class ExploreResetRunnable implements Runnable {
    public final ExploreFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        ExploreFragment f = fragment;
        f.backPressCount = 0;
        f.exitArmed = false;
    }

    public ExploreResetRunnable(ExploreFragment fragment) {
        this.fragment = fragment;
    }
}
