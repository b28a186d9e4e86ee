/*
 * Loads the next page of Explore search results when run. It advances the fragment's page counter,
 * shows the loading dialog, adds a placeholder row for pages after the first, and asks the
 * fragment for that page.
 */
package app.home.listeners;

import android.util.Log;

import com.telvovel.trioangle.model.explore.ExploreDataModel;
import com.telvovel.trioangle.newhome.views.ExploreFragment;

public final class ExploreLoadPageRunner implements Runnable {
    public final ExploreFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        ExploreFragment f = fragment;
        // Paging continues while currentPage is below totalPages; currentPage 3 of 3 stops.
        if (f.currentPage < f.totalPages) {
            // This check passes whenever pageLoadCount was zero or more before the increment.
            if (++f.pageLoadCount >= 1) {
                f.currentPage++;
                if (!f.loadingDialog.isShowing()) {
                    f.loadingDialog.show();
                }
                Log.e("OnLoadMore", "OnLoadMore");
                // Example: currentPage 1 of 3 becomes 2, so a "load" row is appended and announced
                // at index size - 1. Starting from 0, it becomes 1 and no row is added.
                if (f.currentPage > 1) {
                    f.searchDataList.add(new ExploreDataModel("load"));
                    f.searchAdapter.notifyItemInserted(f.searchDataList.size() - 1);
                }
                // The page number is stored as text in searchPageNo before requestSearchData is
                // called.
                f.searchPageNo = Integer.toString(f.currentPage);
                f.requestSearchData("Homes");
            }
        }
    }

    public ExploreLoadPageRunner(ExploreFragment fragment) {
        this.fragment = fragment;
    }
}
