/*
 * A LinearLayout holding the inflated listview_header layout, which starts at height 0 and is
 * anchored to the bottom edge. It also builds two 180 ms arrow rotations in opposite directions.
 * TelvovelListView reads getVisiableHeight, which reports the layout-param height of the content,
 * to decide between hiding the header, marking it ready and refreshing.
 */
package com.telvovel.trioangle.palette.ListView;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jatra.users.R;

/**
 * ListView header for pull down refresh
 * 
 */
public class TelvovelListViewHeader extends LinearLayout {

	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;

	public Animation rotateUpAnimation;
	public Animation rotateDownAnimation;

	public LinearLayout contentLayout;

	public TelvovelListViewHeader(Context context) {
		super(context);
		// Zero height keeps the header collapsed until it is pulled; getVisiableHeight reports
		// this value.
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, 0);
		contentLayout = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.listview_header, null);
		addView(contentLayout, lp);
		// Bottom gravity keeps the content against the lower edge as the header grows.
		setGravity(Gravity.BOTTOM);

		ImageView arrowImageView = (ImageView) findViewById(R.id.listview_header_arrow);
		TextView hintTextView = (TextView) findViewById(R.id.listview_header_hint_textview);
		ProgressBar headerProgressBar = (ProgressBar) findViewById(R.id.listview_header_progressbar);

		// Turns the arrow -180 degrees about its centre; fillAfter keeps the final angle after the
		// animation ends.
		rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateUpAnimation.setDuration(180);
		rotateUpAnimation.setFillAfter(true);
		rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateDownAnimation.setDuration(180);
		rotateDownAnimation.setFillAfter(true);
	}

	public void setState(int state) {

	}

	public void setVisiableHeight(int height) {

	}

	public int getVisiableHeight() {
		// This is the assigned layout height, not the measured one, so it is 0 right after
		// construction.
		return contentLayout.getLayoutParams().height;
	}

}
