package app.travel.listeners;

import com.telvovel.trioangle.adapter.WishlistDetailAdapter;
import com.telvovel.trioangle.travelling.WishlistHomeFragment;

/**
 * Holds the fragment for a wishlist load-more callback and adds no behavior of its own.
 */
public final class WishlistLoadMoreListener implements WishlistDetailAdapter.OnLoadMoreListener {
    public final WishlistHomeFragment fragment;


    public WishlistLoadMoreListener(WishlistHomeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // Posted, because the adapter is told about the placeholder row while it is binding.
        fragment.roomListView.post(new WishlistLoadMoreTask(fragment));
    }
}
