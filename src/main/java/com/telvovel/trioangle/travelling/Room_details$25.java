package com.telvovel.trioangle.travelling;

import android.view.ViewTreeObserver;

public class Room_details$25 implements ViewTreeObserver.OnGlobalLayoutListener {

	public final Room_details this$0;

	public Room_details$25(Room_details this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onGlobalLayout() {


		// Removed first so the measurement happens once. Otherwise it would repeat on every layout
		// pass.
		this$0.footerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		this$0.footerLayout.getMeasuredWidth();
		this$0.footerHeight = this$0.footerLayout.getMeasuredHeight();
		System.out.println("bottomheight s "+this$0.footerHeight);
		// Called only after footerHeight is stored, so it sees the measured value.
		Room_details.applyFooterLayout(this$0);
	}

}
