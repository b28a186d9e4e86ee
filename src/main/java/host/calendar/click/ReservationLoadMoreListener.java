package host.calendar.click;

import com.telvovel.trioangle.adapter.host.ReservationListAdapter;
import com.telvovel.trioangle.host.tabs.HostHomeFragment;

/**
 * Only stores the fragment; this class adds no behavior of its own.
 */
public final class ReservationLoadMoreListener implements ReservationListAdapter.OnLoadMoreListener {
    public final HostHomeFragment fragment;

    public ReservationLoadMoreListener(HostHomeFragment fragment) {
        this.fragment = fragment;
    }
}
