/*
 * Handles the inbox back button by switching tabs in whichever activity hosts the fragment.
 * HomeActivity is sent to goToWhichTab2(1, 0, 0); HostHome gets selectedTab 0 and then showTab(1).
 */
package app.ui.listeners.tabs;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.telvovel.trioangle.host.HostHome;
import com.telvovel.trioangle.travelling.HomeActivity;
import com.telvovel.trioangle.travelling.tabs.InboxFragment;

public final class InboxBackClickListener implements View.OnClickListener {
    public final InboxFragment fragment;

    public InboxBackClickListener(InboxFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment f = this.fragment;
        // A null activity, as when the fragment is detached, fails both instanceof tests. So does
        // any other activity type, and in either case the click does nothing.
        if (f.getActivity() instanceof HomeActivity) {
            ((HomeActivity) f.getActivity()).goToWhichTab2(1, 0, 0);
        } else if (f.getActivity() instanceof HostHome) {
            HostHome hostHome = (HostHome) f.getActivity();
            hostHome.selectedTab = 0;
            hostHome.showTab(1);
        }
    }
}
