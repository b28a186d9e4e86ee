/*
 * On a pull-to-refresh it sets the host listing fragment's pageNo to "1", turns the spinner on,
 * enqueues listingDetail with the fragment's token and a RequestCallback bound to that fragment,
 * then calls notifyDataChanged on its adapter before any answer arrives.
 */
package com.telvovel.trioangle.host.tabs;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvovel.trioangle.util.RequestCallback;

/**
 * A swipe requests page "1" directly, skipping both the cached copy and the loading dialog.
 */
public class HostListingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	public final HostListingFragment fragment;

	@Override
	public void onRefresh()
	{
		Log.e("OnSwipeRefresh", "OnSwipeRefresh");
		fragment.pageNo = "1";
		fragment.swipeRefreshLayout.setRefreshing(true);
		fragment.apiService.listingDetail(fragment.accessToken, fragment.pageNo).enqueue(new RequestCallback(fragment));
		fragment.adapter.notifyDataChanged();
	}

	public HostListingRefreshListener(HostListingFragment fragment) {
		this.fragment = fragment;
	}
}
