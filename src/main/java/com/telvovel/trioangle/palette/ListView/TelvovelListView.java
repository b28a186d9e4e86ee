/*
 * A ListView that adds a pull-down header and a pull-up footer. onTouchEvent turns vertical finger
 * movement into header height at the top or footer bottom margin at the last item. On release it
 * starts a refresh or load, then animates back with a Scroller, which computeScroll applies frame
 * by frame according to scrollBackMode. The view registers itself with the superclass as the
 * scroll listener and forwards events to the listener given to setOnScrollListener, recording
 * totalItemCount along the way. The refresh and load-more paths cast the registered
 * IXListViewListener to AmenitiesActivity, so any other listener type makes them throw
 * ClassCastException.
 */
package com.telvovel.trioangle.palette.ListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.jatra.users.R;
import com.telvovel.trioangle.travelling.AmenitiesActivity;

/**
 * ListView with pull down refresh and load more at bottom
 * 
 */
public class TelvovelListView extends ListView implements OnScrollListener {

	/**
	 * -1 means no previous position; onTouchEvent seeds it from the first event it sees and resets
	 * it when a gesture ends.
	 */
	public float lastRawY = -1;
	public Scroller scroller;
	public OnScrollListener scrollListener;
	public boolean pullLoadEnabled;
	public boolean pullRefreshEnabled = true;// default: true
	public IXListViewListener xListViewListener;// refresh or load more call
													// back
	public int totalItemCount;
	public TelvovelListViewHeader header;
	public RelativeLayout headerContent;
	public TextView headerTimeText;
	/**
	 * Header pull threshold for refresh; it stays 0 until TelvovelListViewLayoutListener measures
	 * headerContent after the first layout.
	 */
	public int headerContentHeight;
	public TelvovelListViewFooter footer;
	public boolean isRefreshing = false;
	public boolean isLoadingMore;
	public final static int ZERO = 0;
	/**
	 * Set to SCROLLBACK_HEADER or SCROLLBACK_FOOTER just before the scroller starts, so
	 * computeScroll knows which view to resize.
	 */
	public int scrollBackMode;// to indict the scroll back style

	/**
	 * Set on the first setAdapter call and never cleared.
	 */
	public boolean hasAdapter = false;

	public TelvovelListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTelvovelListView(context);
	}
	

	private void initTelvovelListView(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// Registered on super because this class's own setOnScrollListener only stores the
		// listener; without this, onScroll would never run and totalItemCount would stay 0.
		super.setOnScrollListener(this);

		header = new TelvovelListViewHeader(context);
		headerContent = (RelativeLayout) header
				.findViewById(R.id.listview_header_content);
		headerTimeText = (TextView) header.findViewById(R.id.listview_header_time);
		// The header is added at construction, before any adapter is set; the footer is only
		// created here and is added by setPullLoadEnable(true).
		addHeaderView(header);

		footer = new TelvovelListViewFooter(context);
		// headerContent has no height until it is laid out, so the threshold is captured by a
		// one-shot layout listener.
		header.getViewTreeObserver().addOnGlobalLayoutListener(new TelvovelListViewLayoutListener(this));
	}


	
	public void setXListViewListener(IXListViewListener listener) {
		xListViewListener = listener;
	}


	/**
	 * enable or disable pull down refresh feature.
	 * 
	 * @param enable
	 */
	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		if (!pullRefreshEnabled) {
			// INVISIBLE keeps the content's space in the header; it only hides it.
			headerContent.setVisibility(View.INVISIBLE);
		} else {
			headerContent.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * enable or disable pull up load more feature.
	 * 
	 * @param enable
	 */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		if (!pullLoadEnabled) {
			// The footer is removed and its content collapsed to height 0, so a later enable
			// restores it to WRAP_CONTENT.
			removeFooterView(footer);
			// collapse the footer content
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) footer.contentView.getLayoutParams();
			lp.height = 0;
			footer.contentView.setLayoutParams(lp);
			footer.setOnClickListener(null);
			this.setFooterDividersEnabled(false);
		} else {
			// Clears the loading flag so a fresh pull or tap can start loadMore again.
			isLoadingMore = false;
			addFooterView(footer);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) footer.contentView.getLayoutParams();
			lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			footer.contentView.setLayoutParams(lp);
			footer.setState(TelvovelListViewFooter.STATE_NORMAL);
			this.setFooterDividersEnabled(true);
			// A tap loads more directly, skipping the pull-distance and isLoadingMore checks used
			// on release.
			footer.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					loadMore();
				}
			});
		}
	}

	/**
	 * set last refresh time
	 * 
	 * @param time
	 */
	public void setRefreshTime(String time) {
		headerTimeText.setText(time);
	}

	/**
	 * It has no methods; it only types the listener field, which is later cast to
	 * AmenitiesActivity.
	 */
	public interface IXListViewListener {
	}

	private void invokeOnScrolling() {
		// Only listeners that also implement OnXScrollListener hear header drags and scroll-back
		// frames.
		if (scrollListener instanceof OnXScrollListener) {
			OnXScrollListener listener = (OnXScrollListener) scrollListener;
			listener.onListScroll(this);
		}
	}

	final static int SCROLLBACK_HEADER = 0;
	final static int SCROLLBACK_FOOTER = 1;
	final static int SCROLL_DURATION = 400;// scroll back duration
	final static int PULL_LOAD_MORE_DELTA = 70;// when pull up > 70px at bottom,
										// trigger load more.
	final static float OFFSET_RADIO = 1.8f;

	//slide trigger
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Covers a gesture whose first event here is not ACTION_DOWN, so the first move does not
		// jump by the full raw Y.
		if (lastRawY == -1) {
			lastRawY = ev.getRawY();
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastRawY = ev.getRawY();
			break;

		case MotionEvent.ACTION_MOVE:
			// Positive when the finger moves down; for example, a raw Y going from 400 to 490
			// gives 90, and the header grows by 50.
			final float deltaY = ev.getRawY() - lastRawY;
			lastRawY = ev.getRawY();
			if (getFirstVisiblePosition() == 0
					&& (header.getVisiableHeight() > 0 || deltaY > 0)) {
				// the first item is showing, header has shown or pull down.
				updateHeaderHeight(deltaY / OFFSET_RADIO);
				invokeOnScrolling();
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (footer.getBottomMargin() > 0 || deltaY < 0)) {
				// last item, already pulled up or want to pull up.
				updateFooterHeight(-deltaY / OFFSET_RADIO);
			}
			break;

		default:
			// Up, cancel and any other action end the gesture, so the stored Y is cleared and the
			// release logic runs.
			lastRawY = -1; // reset

			// pullRefreshing call refresh
			if (getFirstVisiblePosition() == 0) {
				// invoke refresh
				if (pullRefreshEnabled
						&& header.getVisiableHeight() > headerContentHeight) {
					// Refresh fires only at the top, when enabled, and when the header is pulled
					// past headerContentHeight.
					isRefreshing = true;
					header.setState(TelvovelListViewHeader.STATE_REFRESHING);
					// invoke call back
					if (xListViewListener != null) {
						// Works on the activity directly: it bumps refreshCount, empties itemList,
						// and on the activity's listView ends any refresh or load in progress and
						// sets the time text.
						AmenitiesActivity mainAcitivty=(AmenitiesActivity)xListViewListener;
						System.out.println("refresh");
						AmenitiesActivity.refreshCount++;
						mainAcitivty.itemList.clear();
						if(mainAcitivty.listView.isRefreshing){
							mainAcitivty.listView.isRefreshing = false;
							mainAcitivty.listView.resetHeaderHeight();
						}
						if(mainAcitivty.listView.isLoadingMore){
							mainAcitivty.listView.isLoadingMore = false;
							mainAcitivty.listView.footer.setState(TelvovelListViewFooter.STATE_NORMAL);
						}
						mainAcitivty.listView.setRefreshTime("3");
					}
				}
				// Runs on every release at the top, so the header either hides or settles at full
				// content height.
				resetHeaderHeight();
			} else if (getLastVisiblePosition() == totalItemCount - 1) {
				//enable&not loading&> limit height
				if (pullLoadEnabled
						&& footer.getBottomMargin() > PULL_LOAD_MORE_DELTA && !isLoadingMore) {

					// Needs the feature enabled, a pull beyond 70 px, and no load already running.
					loadMore();
				}
				resetFooterHeight();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Sets the flag and loading state; with a listener it only restores the footer content to
	 * WRAP_CONTENT and calls nothing on the activity. The flag stays set until the refresh path or
	 * setPullLoadEnable(true) clears it.
	 */
	public final void loadMore() {
		isLoadingMore = true;
		footer.setState(TelvovelListViewFooter.STATE_LOADING);
		if (xListViewListener != null) {
			// the listener is expected to be an AmenitiesActivity
			AmenitiesActivity mainAcitivty=(AmenitiesActivity)xListViewListener;
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) footer.contentView.getLayoutParams();
			lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			footer.contentView.setLayoutParams(lp);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// send to user's listener
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (!hasAdapter) {
			hasAdapter = true;
		}
		super.setAdapter(adapter);
	}

	



	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Only stores the caller's listener; this view stays installed on the superclass and
		// forwards each event.
		scrollListener = l;
	}

	/**
	 * you can listen ListView.OnScrollListener or this one. it will invoke
	 * onListScroll when header/footer scroll back.
	 */
	public interface OnXScrollListener extends OnScrollListener {
		public void onListScroll(View TelvovelListView);
	}

	private void updateHeaderHeight(float delta) {
		// A negative delta shrinks the header. While refresh is allowed and not running, the state
		// flips between READY and NORMAL around headerContentHeight.
		header.setVisiableHeight((int) delta + header.getVisiableHeight());
		if (pullRefreshEnabled && !isRefreshing) { // update only when pullRefresh
												// enabled
			if (header.getVisiableHeight() > headerContentHeight) {
				header.setState(TelvovelListViewHeader.STATE_READY);
			} else {
				header.setState(TelvovelListViewHeader.STATE_NORMAL);
			}
		}
		// Keeps the list pinned to the top while the header is being pulled.
		setSelection(0); // scroll to top each time
	}

	/**
	 * reset header view's height.
	 */
	public final void resetHeaderHeight() {
		// With headerContentHeight 60 and height 90, a refreshing list scrolls by -30 to settle at
		// 60; otherwise it scrolls by -90 to hide the header.
		int height = header.getVisiableHeight();
		if (height == 0) // not visible.
			return;
		// refreshing and header isn't shown fully. do nothing.
		if (isRefreshing && height <= headerContentHeight) {
			return;
		}
		int finalHeight = 0; // default: scroll back to dismiss header.
		// is refreshing, just scroll back to show all the header.
		if (isRefreshing && height > headerContentHeight) {
			finalHeight = headerContentHeight;
		}
		scrollBackMode = TelvovelListView.SCROLLBACK_HEADER;
		scroller.startScroll(0, height, 0, finalHeight - height,
				SCROLL_DURATION);
		// trigger computeScroll
		invalidate();
	}

	private void updateFooterHeight(float delta) {
		// Negative results are ignored by footer.setBottomMargin, so the margin never drops below
		// 0.
		int height = footer.getBottomMargin() + (int) delta;
		if (pullLoadEnabled && !isLoadingMore) {
			if (height > PULL_LOAD_MORE_DELTA) { // height enough to invoke load
													// more.
				footer.setState(TelvovelListViewFooter.STATE_READY);
			} else {
				footer.setState(TelvovelListViewFooter.STATE_NORMAL);
			}
		}
		footer.setBottomMargin(height);
	}

	private void resetFooterHeight() {
		int bottomMargin = footer.getBottomMargin();
		// Only a positive margin needs animating back to 0.
		if (bottomMargin > 0) {
			scrollBackMode = TelvovelListView.SCROLLBACK_FOOTER;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin,
					SCROLL_DURATION);
			invalidate();
		}
	}

	@Override
	public void computeScroll() {
		// computeScrollOffset stays true while the animation runs; postInvalidate schedules the
		// next frame, which calls this again until it finishes.
		if (scroller.computeScrollOffset()) {
			if (scrollBackMode == TelvovelListView.SCROLLBACK_HEADER) {
				header.setVisiableHeight(scroller.getCurrY());
			} else {
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			invokeOnScrolling();
		}
		super.computeScroll();
	}
}
