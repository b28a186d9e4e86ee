package com.telvovel.trioangle.travelling;

import com.telvovel.trioangle.adapter.SimilarSearchRecycleListAdapter;

/**
 * Load-more listener of the similar-listings row: when the row asks for more it posts
 * Room_details$24$1 on the list, which checks what similarItems holds. The similar listings all
 * arrive with the room detail response, so there is no further page to request.
 */
public class Room_details$24 implements SimilarSearchRecycleListAdapter.OnLoadMoreListener {

	public final Room_details this$0;

	public Room_details$24(Room_details this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onLoadMore() {
		this$0.similarRoomList.post(new Room_details$24$1(this));
	}
}
