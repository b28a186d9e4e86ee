/*
 * Watches a NestedScrollView and asks the adapter's loadMoreListener for more items when a
 * downward scroll reaches the bottom. It reads the RecyclerView's LinearLayoutManager, stores the
 * total item count in adapter.itemCount, and requests only while adapter.loading is false. It then
 * sets loading to true.
 */
package com.telvovel.trioangle.newhome.adapter;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.CommonUtils;

public class ShowMoreScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final ShowMoreDetailAdapter adapter;
    public final RecyclerView recyclerView;

    public ShowMoreScrollListener(ShowMoreDetailAdapter adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // With no children, the last child is null and nothing happens.
        if (v.getChildAt(v.getChildCount() - 1) != null) {
            // For example, with content 2000 high and a viewport 800 high, this holds at scrollY
            // 1200 or more.
            if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) {

                // Only downward scrolling counts.
                if (scrollY > oldScrollY) {


                    // Any other layout manager throws ClassCastException here.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    this.adapter.itemCount = linearLayoutManager.getItemCount();

                    int pastVisibleItem=linearLayoutManager.findFirstVisibleItemPosition();

                    System.out.println(CommonUtils.newBuilderFrom("loading : ").append(adapter.loading).toString());
                    CommonUtils.appendIntAndPrint(CommonUtils.joinIntPairs("total Item count : ", visibleItemCount, ":", pastVisibleItem, ":"), adapter.itemCount, System.out);

                    // For example, 5 visible rows starting at position 15 out of 20 items give 5 +
                    // 15 = 20, which meets the end.
                    if (!adapter.loading &&   visibleItemCount+pastVisibleItem >= adapter.itemCount) {

                        if (adapter.loadMoreListener != null) {
                            adapter.loadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is attached, which blocks further requests
                        // until the owner clears it.
                        adapter.loading = true;
                    }
                }
            }
        }
    }
}
