/*
 * Loads the next Explore page inside NewHomeFragment when run. It logs the page counters and,
 * while pages remain, advances currentPage, shows the loading dialog, appends a placeholder row
 * for pages past the first, and calls loadMoreDatas with the new number stored in explorePageNo.
 */
package app.home.listeners;

import android.util.Log;

import com.telvovel.trioangle.model.explore.ExploreDataModel;
import com.telvovel.trioangle.newhome.views.NewHomeFragment;

public final class NewHomeLoadPageRunner implements Runnable {
    public final NewHomeFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        final NewHomeFragment f = fragment;
        System.out.println("\n Total number of pages in explore page" + f.totalPages);
        System.out.println("\n Curent loaded page pages in explore page" + f.currentPage);
        // Paging continues while currentPage is below totalPages, so the last page is the end.
        if (f.currentPage < f.totalPages) {
            f.loadedPageCheck++;
            System.out.println("\n Curent   page pages in checkindex" + f.loadedPageCheck);
            // This passes whenever loadedPageCheck was at least 0 before the increment.
            if (f.loadedPageCheck >= 1) {
                f.currentPage++;
                if (!f.loadingDialog.isShowing()) {
                    f.loadingDialog.show();
                }
                Log.e("OnLoadMore", "OnLoadMore");
                // Example: with totalPages 4 and currentPage 2, currentPage becomes 3, a "load"
                // row goes in at index size - 1, and explorePageNo becomes "3".
                if (f.currentPage > 1) {
                    f.exploreDataList.add(new ExploreDataModel("load"));
                    f.exploreSearchAdapter.notifyItemInserted(f.exploreDataList.size() - 1);
                }
                // The page number is stored as text before loadMoreDatas is called.
                f.explorePageNo = Integer.toString(f.currentPage);
                f.loadMoreDatas("Homes");
            }
        }
    }

    public NewHomeLoadPageRunner(NewHomeFragment fragment) {
        this.fragment = fragment;
    }
}
