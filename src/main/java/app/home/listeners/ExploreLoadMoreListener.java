/*
 * Adapter load-more callback for ExploreFragment that does no paging work itself: it posts an
 * ExploreShowAllRunnable onto rvSearchList, so that work runs later on the view's thread.
 */
package app.home.listeners;

import com.telvovel.trioangle.newhome.adapter.ShowMoreDetailAdapter;
import com.telvovel.trioangle.newhome.views.ExploreFragment;
import com.telvovel.trioangle.newhome.views.ExploreShowAllRunnable;

public final class ExploreLoadMoreListener
        implements ShowMoreDetailAdapter.OnLoadMoreListener {
    public final ExploreFragment fragment;

    @Override // com.telvovel.trioangle.newhome.adapter.ShowMoreDetailAdapter.OnLoadMoreListener
    public final void onLoadMore() {
        ExploreFragment f = fragment;
        // Posting instead of running inline keeps any adapter change out of the scroll or bind
        // callback that raised onLoadMore.
        f.rvSearchList.post(new ExploreShowAllRunnable(f));
    }

    public ExploreLoadMoreListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }
}
