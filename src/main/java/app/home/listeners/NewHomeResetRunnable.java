/*
 * When run, zeroes backPressCount and clears backPressedOnce on NewHomeFragment, so the next back
 * press starts a fresh count.
 */
package app.home.listeners;

import com.telvovel.trioangle.newhome.views.NewHomeFragment;

public final class NewHomeResetRunnable implements Runnable {
    public final NewHomeFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        NewHomeFragment f = fragment;
        f.backPressCount = 0;
        f.backPressedOnce = false;
    }

    public NewHomeResetRunnable(NewHomeFragment fragment) {
        this.fragment = fragment;
    }
}
