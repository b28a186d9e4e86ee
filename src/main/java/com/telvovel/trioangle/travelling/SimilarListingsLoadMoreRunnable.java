/*
 * Posted on the similar-listings list by its load-more listener; run only calls size() on
 * similarItems and discards the result.
 */
package com.telvovel.trioangle.travelling;

public class SimilarListingsLoadMoreRunnable implements Runnable {

	public final SimilarListingsLoadMoreListener listener;

	public SimilarListingsLoadMoreRunnable(SimilarListingsLoadMoreListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.similarItems.size();
	}
}
