/*
 * Pagination hook for the inbox list: on each load-more signal it advances currentPage by one and
 * calls loadInbox. With currentPage 1 and totalPages 3, pages 2 and 3 are requested, and a third
 * signal does nothing.
 */
package app.ui.listeners.tabs;

import com.telvovel.trioangle.adapter.InboxListAdapter;
import com.telvovel.trioangle.travelling.tabs.InboxFragment;

public final class InboxLoadMoreListener implements InboxListAdapter.OnLoadMoreListener {
    public final InboxFragment fragment;

    public InboxLoadMoreListener(InboxFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // The next page is asked for only while one is left.
        if (fragment.currentPage < fragment.totalPages) {
            fragment.currentPage++;
            fragment.loadInbox();
        }
    }
}
