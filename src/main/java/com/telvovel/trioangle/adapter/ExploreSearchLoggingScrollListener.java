/*
 * Writes a fixed marker to standard output on each scroll-state change and each scroll step, then
 * leaves everything else to the superclass defaults.
 */
package com.telvovel.trioangle.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only logs scroll events; it adds no behaviour beyond the superclass.
 */
public class ExploreSearchLoggingScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The adapter argument is neither stored nor used.
     */
    public ExploreSearchLoggingScrollListener(ExploreSearchListAdapter exploreSearchListAdapter) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        System.out.println("linea2 ");
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        System.out.println("linea1 ");
        super.onScrolled(recyclerView, dx, dy);
    }
}
