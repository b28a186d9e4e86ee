/*
 * Handles pull-to-refresh on the home screen. It stops the spinner straight away, resets
 * homePageNo, reruns initValues and initExploreView, and only then sets explorePageNo back to "1".
 */
package app.home.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvovel.trioangle.newhome.views.NewHomeFragment;

public final class NewHomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewHomeFragment fragment;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        NewHomeFragment f = fragment;
        f.decorationAdded = true;
        f.swipeContainer.setRefreshing(false);
        f.homePageNo = "1";
        f.initValues();
        f.initExploreView();
        // This is assigned last, so the page number is "1" after the two init calls whatever they
        // set.
        f.explorePageNo = "1";
    }

    public NewHomeRefreshListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }
}
