/*
 * Search-list load-more callback for ExploreFragment. It posts an ExploreLoadPageRunner onto
 * rvSearchList, so the page request and placeholder insertion happen after the adapter's current
 * callback returns.
 */
package app.home.listeners;

import com.telvovel.trioangle.adapter.ExploreSearchListAdapter;
import com.telvovel.trioangle.newhome.views.ExploreFragment;

public final class ExploreSearchLoadMoreListener
        implements ExploreSearchListAdapter.OnLoadMoreListener {
    public final ExploreFragment fragment;

    @Override // com.telvovel.trioangle.adapter.ExploreSearchListAdapter.OnLoadMoreListener
    public final void onLoadMore() {
        ExploreFragment f = fragment;
        f.rvSearchList.post(new ExploreLoadPageRunner(f));
    }

    public ExploreSearchLoadMoreListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }
}
