package com.telvovel.trioangle.travelling;

/**
 * Runnable tied to an enclosing listener instance. run() reads the similarItems list of the outer
 * Room_details.
 */
public class Room_details$24$1 implements Runnable {

	public final Room_details$24 this$1;

	public Room_details$24$1(Room_details$24 this$1) {
		this.this$1 = this$1;
	}

	@Override
	public void run() {
		this$1.this$0.similarItems.size();
	}
}
