package com.telvovel.trioangle.travelling;

import com.telvovel.trioangle.adapter.SimilarSearchRecycleListAdapter;

/**
 * Load-more listener of the similar-listings row: when the row asks for more it posts
 * SimilarListingsLoadMoreRunnable on the list, which checks what similarItems holds. The similar listings all
 * arrive with the room detail response, so there is no further page to request.
 */
public class SimilarListingsLoadMoreListener implements SimilarSearchRecycleListAdapter.OnLoadMoreListener {

	public final Room_details activity;

	public SimilarListingsLoadMoreListener(Room_details activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.similarRoomList.post(new SimilarListingsLoadMoreRunnable(this));
	}
}
