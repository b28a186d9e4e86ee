/*
 * Search-list load-more callback for NewHomeFragment. After a console trace, it posts a
 * NewHomeLoadPageRunner onto searchRecycler, so the next page is requested outside the adapter
 * callback that triggered it.
 */
package app.home.listeners;

import com.telvovel.trioangle.adapter.ExploreSearchListAdapter;
import com.telvovel.trioangle.newhome.views.NewHomeFragment;

public final class NewHomeSearchLoadMoreListener
        implements ExploreSearchListAdapter.OnLoadMoreListener {
    public final NewHomeFragment fragment;

    @Override // com.telvovel.trioangle.adapter.ExploreSearchListAdapter.OnLoadMoreListener
    public final void onLoadMore() {
        NewHomeFragment f = fragment;
        System.out.println("Yes it is working");
        f.searchRecycler.post(new NewHomeLoadPageRunner(f));
    }

    public NewHomeSearchLoadMoreListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }
}
