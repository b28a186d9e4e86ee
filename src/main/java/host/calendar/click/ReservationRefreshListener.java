/*
 * Pull-to-refresh handler for the reservation list. It clears the shown items, resets paging, and
 * requests page "1" again; the response goes to the fragment through RequestCallback.
 */
package host.calendar.click;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvovel.trioangle.adapter.host.ReservationListAdapter;
import com.telvovel.trioangle.host.tabs.HostHomeFragment;
import com.telvovel.trioangle.util.RequestCallback;

public final class ReservationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HostHomeFragment fragment;

    @Override
    public final void onRefresh() {
        ReservationListAdapter reservationListAdapter = this.fragment.reservationAdapter;
        reservationListAdapter.items.clear();
        reservationListAdapter.notifyDataSetChanged();
        // With page back at 1, the pagination runnable's next increment asks for page 2.
        this.fragment.page = 1;
        this.fragment.apiService.reservationDetail(this.fragment.strAccessToken, String.valueOf(1)).enqueue(new RequestCallback(this.fragment));
    }

    public ReservationRefreshListener(HostHomeFragment fragment) {
        this.fragment = fragment;
    }
}
