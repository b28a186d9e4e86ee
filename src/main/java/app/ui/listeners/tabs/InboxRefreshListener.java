/*
 * Swipe-to-refresh handler that restarts the inbox from its first page by clearing the adapter,
 * setting currentPage to 1 and calling loadInbox.
 */
package app.ui.listeners.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvovel.trioangle.travelling.tabs.InboxFragment;

public final class InboxRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InboxFragment fragment;

    public InboxRefreshListener(InboxFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // The indicator is switched on and straight off again, so it is not showing while
        // loadInbox runs.
        this.fragment.swipeContainerstart.setRefreshing(true);
        this.fragment.swipeContainerstart.setRefreshing(false);
        this.fragment.adapter.clear();
        this.fragment.currentPage = 1;
        this.fragment.loadInbox();
    }
}
