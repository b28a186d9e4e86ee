package com.telvovel.trioangle.travelling;

import android.view.View;

/**
 * Click listener that forwards to the sub stories progress view.
 */
public class SubStoriesReverseClickListener implements View.OnClickListener {

	public final Room_details activity;

	/**
	 * Holds the enclosing Room_details, so that activity stays reachable while this listener is
	 * registered.
	 */
	public SubStoriesReverseClickListener(Room_details activity) {
		this.activity = activity;
	}

	@Override
	public void onClick( View v ) {
		activity.subStoriesProgressView.reverse();
	}
}
