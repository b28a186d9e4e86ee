/*
 * Handles a pull-to-refresh on the Explore screen. It hides the spinner at once, resets both page
 * numbers to "1" and calls restoreSearchState on the fragment.
 */
package app.home.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvovel.trioangle.newhome.views.ExploreFragment;

public final class ExploreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ExploreFragment fragment;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        ExploreFragment f = fragment;
        f.itemDecorationAdded = true;
        f.swipeContainer.setRefreshing(false);
        f.homePageNo = "1";
        f.restoreSearchState();
        // This is set after restoreSearchState, so searchPageNo ends as "1" whatever that call
        // leaves in it.
        f.searchPageNo = "1";
    }

    public ExploreRefreshListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }
}
