/*
 * Loads the next show-all page for an ExploreFragment when one remains: it advances currentPage
 * and homePageNo, shows the loading dialog, adds a "load" placeholder row, and calls
 * requestSearchData("ShowAll"), which takes the home request path.
 */
package com.telvovel.trioangle.newhome.views;

import com.telvovel.trioangle.newhome.models.Detail;

public class ExploreShowAllRunnable implements Runnable {
    public final ExploreFragment exploreFragment;

    public ExploreShowAllRunnable(ExploreFragment exploreFragment) {
        this.exploreFragment = exploreFragment;
    }

    @Override
    public void run() {
        // Example: on page 2 of 3, page 3 is requested; on page 3 of 3, nothing happens.
        if (exploreFragment.currentPage < exploreFragment.totalPages) {
            if (++exploreFragment.pageLoadCount >= 1) {
                exploreFragment.currentPage++;
                if (!exploreFragment.loadingDialog.isShowing()) {
                    exploreFragment.loadingDialog.show();
                }
                if (exploreFragment.currentPage > 1) {
                    exploreFragment.detailList.add(new Detail("load"));
                    exploreFragment.showMoreAdapter.notifyItemInserted(exploreFragment.detailList.size() - 1);
                }
                exploreFragment.homePageNo = Integer.toString(exploreFragment.currentPage);
                exploreFragment.requestSearchData("ShowAll");
            }
        }
    }
}
