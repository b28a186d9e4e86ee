package com.telvovel.trioangle.travelling;

import android.view.View;

/**
 * Click listener that forwards to the sub stories progress view.
 */
public class Room_details$3 implements View.OnClickListener {

	public final Room_details this$0;

	/**
	 * Holds the enclosing Room_details, so that activity stays reachable while this listener is
	 * registered.
	 */
	public Room_details$3(Room_details this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onClick( View v ) {
		this$0.subStoriesProgressView.reverse();
	}
}
