package app.travel.listeners;

import com.telvovel.trioangle.adapter.TripsDetailsListAdapter;
import com.telvovel.trioangle.travelling.TripsDetails;

/**
 * Binds TripsDetails to the trips adapter's load-more callback type.
 */
public final class TripsDetailsLoadMoreListener
        implements TripsDetailsListAdapter.OnLoadMoreListener {
    public final TripsDetails activity;

    public TripsDetailsLoadMoreListener(TripsDetails activity) {
        this.activity = activity;
    }
}
