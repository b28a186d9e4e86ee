/*
 * Swipe-to-refresh handler that empties both the adapter and the fragment's inboxItems list and
 * resets currentPage to 1. It sets replaceOnLoad before calling loadInbox and leaves the refresh
 * indicator untouched.
 */
package app.ui.listeners.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvovel.trioangle.travelling.tabs.InboxFragment;

public final class InboxResetRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InboxFragment fragment;

    public InboxResetRefreshListener(InboxFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        InboxFragment inboxFragment = this.fragment;
        inboxFragment.adapter.clear();
        inboxFragment.inboxItems.clear();
        inboxFragment.currentPage = 1;
        // Set before loadInbox, so the flag is already true when that load begins.
        inboxFragment.replaceOnLoad = true;
        inboxFragment.loadInbox();
    }
}
