/*
 * Posted by the show-all adapter's load-more hook, it advances the fragment's paging fields and
 * asks the fragment for the next show-all page.
 */
package com.telvovel.trioangle.newhome.views;

import com.telvovel.trioangle.newhome.models.Detail;

/**
 * Requests the next show-all page while more pages remain.
 */
public class NewHomeShowAllRunnable implements Runnable {
    public final NewHomeFragment fragment;

    public NewHomeShowAllRunnable(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        System.out.println("\n Total number of pages in explore page" + this.fragment.totalPages);
        System.out.println("\n Curent loaded page pages in explore page" + this.fragment.currentPage);
        // Paging continues while currentPage is below totalPages, e.g. currentPage 1 of 3
        // requests page "2".
        if (this.fragment.currentPage < this.fragment.totalPages) {
            this.fragment.loadedPageCheck = this.fragment.loadedPageCheck + 1;
            System.out.println("\n Curent loaded page pages in checkindex" + this.fragment.loadedPageCheck);
            // loadedPageCheck was just incremented from a non-negative count, so this check
            // passes.
            if (this.fragment.loadedPageCheck >= 1) {
                this.fragment.currentPage = this.fragment.currentPage + 1;
                if (!this.fragment.loadingDialog.isShowing()) {
                    this.fragment.loadingDialog.show();
                }
                if (this.fragment.currentPage > 1) {
                    // A trailing "load" row shows progress; onSuccessShowMoreHome removes the last
                    // row before appending the page.
                    this.fragment.detailList.add(new Detail("load"));
                    this.fragment.showMoreAdapter.notifyItemInserted(this.fragment.detailList.size() - 1);
                }
                this.fragment.homePageNo = Integer.toString(this.fragment.currentPage);
                // "ShowAll" does not contain "Homes", so loadMoreDatas takes its home request with
                // homePageNo.
                this.fragment.loadMoreDatas("ShowAll");
            }
        }
    }
}
