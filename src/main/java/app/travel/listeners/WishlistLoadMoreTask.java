/*
 * Fetches the next wishlist page when WishlistLoadMoreListener posts it on the list view. It
 * advances the fragment's page counter. If that page is within totalPage, it clears isRefresh,
 * appends a load placeholder, notifies the adapter and calls fetchWishlist.
 */
package app.travel.listeners;

import com.telvovel.trioangle.model.WishlistDetail;
import com.telvovel.trioangle.travelling.WishlistHomeFragment;

import java.io.PrintStream;

public final class WishlistLoadMoreTask implements Runnable {
    public final WishlistHomeFragment wishlistFragment;


    public WishlistLoadMoreTask(WishlistHomeFragment wishlistFragment) {

        this.wishlistFragment = wishlistFragment;
    }

    @Override
    public final void run() {
        WishlistHomeFragment wishlistFragment = this.wishlistFragment;
        PrintStream out = System.out;
        StringBuilder message = new StringBuilder("\n Total number of pages in explore page");
        message.append(wishlistFragment.totalPage);
        out.println(message.toString());
        // The increment comes before the bound check and is kept either way. With totalPage 2 and
        // page 1, the result 2 loads page 2; a later call makes page 3 without loading.
        int nextPage = ++wishlistFragment.page;
        if (wishlistFragment.totalPage >= nextPage) {
            wishlistFragment.isRefresh = false;
            // Placeholder row shown while the next page loads
            WishlistDetail loadingItem = new WishlistDetail();
            loadingItem.setType("load");
            wishlistFragment.items.add(loadingItem);
            wishlistFragment.adapter.notifyDataChanged();
            wishlistFragment.fetchWishlist();
        }
    }
}
