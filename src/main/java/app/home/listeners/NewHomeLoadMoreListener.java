/*
 * Adapter load-more callback for NewHomeFragment that posts a NewHomeShowAllRunnable onto
 * searchRecycler instead of doing the work inline. This keeps any adapter change out of the
 * callback that fired it.
 */
package app.home.listeners;

import com.telvovel.trioangle.newhome.adapter.ShowMoreDetailAdapter;
import com.telvovel.trioangle.newhome.views.NewHomeFragment;
import com.telvovel.trioangle.newhome.views.NewHomeShowAllRunnable;

public final class NewHomeLoadMoreListener
        implements ShowMoreDetailAdapter.OnLoadMoreListener {
    public final NewHomeFragment fragment;

    @Override // com.telvovel.trioangle.newhome.adapter.ShowMoreDetailAdapter.OnLoadMoreListener
    public final void onLoadMore() {
        NewHomeFragment f = fragment;
        f.searchRecycler.post(new NewHomeShowAllRunnable(f));
    }

    public NewHomeLoadMoreListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }
}
