/*
 * Waits for the first layout pass of the Room_details footer, stores its measured height on the
 * activity, then calls Room_details.applyFooterLayout.
 */
package com.telvovel.trioangle.travelling;

import android.view.ViewTreeObserver;

public class FooterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final Room_details activity;

	public FooterLayoutListener(Room_details activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {


		// Unregisters first, so the height is read and applied only once instead of on every later
		// layout pass.
		activity.footerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		activity.footerLayout.getMeasuredWidth();
		activity.footerHeight = activity.footerLayout.getMeasuredHeight();
		System.out.println("bottomheight s "+activity.footerHeight);
		Room_details.applyFooterLayout(activity);
	}

}
