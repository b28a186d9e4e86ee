/*
 * Sends the hosting HomeActivity to goToWhichTab2(5, 0, 1) on click. Another activity type makes
 * the cast throw ClassCastException, and a detached fragment ends in a NullPointerException.
 */
package app.ui.listeners.tabs;

import android.view.View;

import com.telvovel.trioangle.travelling.HomeActivity;
import com.telvovel.trioangle.travelling.tabs.InboxFragment;

public final class InboxHomeTabClickListener implements View.OnClickListener {
    public final InboxFragment fragment;

    public InboxHomeTabClickListener(InboxFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((HomeActivity) this.fragment.getActivity()).goToWhichTab2(5, 0, 1);
    }
}
