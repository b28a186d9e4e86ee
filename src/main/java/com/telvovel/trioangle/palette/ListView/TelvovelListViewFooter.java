/*
 * A LinearLayout that wraps the inflated listview_footer layout. TelvovelListView drives it in two
 * ways: setState for the hint text and progress bar, and the bottom margin of contentView, which
 * serves as the current pull-up distance.
 */
package com.telvovel.trioangle.palette.ListView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jatra.users.R;

/**
 * ListView footer, pull up auto load more. Include a progress bar and a text
 * view.
 * 
 */

public class TelvovelListViewFooter extends LinearLayout{

	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;

	public Context context;

	public View contentView;
	public ProgressBar progressBar;
	public TextView hintText;
	public TelvovelListViewFooter(Context context) {
		super(context);
		initView(context);
	}


	private void initView(Context context) {
		this.context = context;
		// Inflated without a parent, then added and given MATCH_PARENT width and WRAP_CONTENT
		// height.
		LinearLayout moreView = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.listview_footer, null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		// Its layout params are cast to LinearLayout.LayoutParams both here and in
		// TelvovelListView, so its parent in the layout must be a LinearLayout.
		contentView = moreView.findViewById(R.id.listview_footer_content);
		progressBar = (ProgressBar) moreView
				.findViewById(R.id.listview_footer_progressbar);
		hintText = (TextView) moreView
				.findViewById(R.id.listview_footer_hint_textview);
	}
	
	
	public void setState(int state) {
		// Hides both parts first; READY then shows the ready hint, LOADING shows only the progress
		// bar, and any other value shows the normal hint.
		hintText.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		hintText.setVisibility(View.INVISIBLE);
		if (state == STATE_READY) {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(R.string.listview_footer_hint_ready);
		} else if (state == STATE_LOADING) {
			progressBar.setVisibility(View.VISIBLE);
			hintText.setVisibility(View.INVISIBLE);
		} else {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(R.string.listview_footer_hint_normal);
		}
	}

	public void setBottomMargin(int height) {
		// Negative heights are dropped, so an upward overshoot keeps the previous margin.
		if (height < 0)
			return;
		LayoutParams lp = (LayoutParams) contentView
				.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams) contentView
				.getLayoutParams();
		return lp.bottomMargin;
	}

}
