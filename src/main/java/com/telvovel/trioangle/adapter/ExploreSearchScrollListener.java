/*
 * Watches the NestedScrollView that wraps the results list. When a downward scroll reaches the
 * bottom of its last child, it asks the adapter's loadMoreListener for another page. State is
 * shared with the adapter through its public loading flag and itemCount field. Loading is set to
 * true on each request, so later scrolls do nothing until the owner resets it.
 */
package com.telvovel.trioangle.adapter;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ExploreSearchScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final ExploreSearchListAdapter adapter;
    public final RecyclerView recyclerView;

    public ExploreSearchScrollListener(ExploreSearchListAdapter exploreSearchListAdapter, RecyclerView recyclerView) {
        this.adapter = exploreSearchListAdapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // load more once the bottom of the scroll view is reached while scrolling down
        if (v.getChildAt(v.getChildCount() - 1) != null) {
            // The bottom counts as reached when scrollY is at least the last child's height minus
            // the view's height, e.g. 2000 px of content in an 800 px view triggers from scrollY
            // 1200, and only if scrollY grew since the previous event.
            if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                    scrollY > oldScrollY) {
                // The cast requires the list to use a LinearLayoutManager; any other layout
                // manager throws ClassCastException here.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Going by the calls, firstVisibleItem holds the number of attached child views
                // and visibleItemCount holds the first visible position. Their sum is compared
                // with the total, e.g. 5 children starting at position 15 give 20, which triggers
                // when there are 20 items.
                int firstVisibleItem = linearLayoutManager.getChildCount();
                adapter.itemCount = linearLayoutManager.getItemCount();
                int visibleItemCount = linearLayoutManager.findFirstVisibleItemPosition();

                if (!adapter.loading && (firstVisibleItem + visibleItemCount) >= adapter.itemCount) {
                    if (adapter.loadMoreListener != null) {
                        adapter.loadMoreListener.onLoadMore();
                    }
                    // Set even when no listener is registered, so a missing listener still blocks
                    // further requests until the owner resets the flag.
                    adapter.loading = true;
                }
            }
        }
    }
}
