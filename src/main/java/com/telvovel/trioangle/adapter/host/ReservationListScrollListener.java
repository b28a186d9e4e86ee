package com.telvovel.trioangle.adapter.host;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the host home tab's scroll view: reaching the bottom of the reservation list
 * asks the adapter for the next page.
 */
public final class ReservationListScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final ReservationListAdapter adapter;
    public final RecyclerView recyclerView;

    public ReservationListScrollListener(ReservationListAdapter adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (v.getChildCount() == 0 || scrollY <= oldScrollY) {
            return;
        }
        int contentBottom = v.getChildAt(v.getChildCount() - 1).getMeasuredHeight();
        if (scrollY >= contentBottom - v.getMeasuredHeight()) {
            adapter.requestMore();
        }
    }
}
