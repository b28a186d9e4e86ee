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

    @Override
    public void onLoadMore() {
        // Posted, because the adapter is told about the placeholder row while it is binding.
        activity.tripsRecyclerView.post(new TripsLoadMoreTask(activity));
    }
}
