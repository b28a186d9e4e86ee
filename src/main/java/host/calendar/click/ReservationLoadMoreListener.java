/*
 * Links the reservation adapter's load-more callback to paging by queueing a
 * ReservationPaginationRunnable on the reservation list view.
 */
package host.calendar.click;

import com.telvovel.trioangle.adapter.host.ReservationListAdapter;
import com.telvovel.trioangle.host.tabs.HostHomeFragment;

/**
 * Load-more callback of the reservation list: posts the next-page request (ReservationPaginationRunnable).
 */
public final class ReservationLoadMoreListener implements ReservationListAdapter.OnLoadMoreListener {
    public final HostHomeFragment fragment;

    public ReservationLoadMoreListener(HostHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // Posting defers the page step to a later turn of the UI thread instead of running it
        // inside the adapter's callback.
        this.fragment.reservationList.post(new ReservationPaginationRunnable(this.fragment));
    }
}
