/*
 * Shows the host's rooms as one list split into listed and unlisted sections, filled first from a
 * locally cached reply and then from the server. onCreateView takes the API service, Gson and
 * SQLite helper from the app component and inflates the layout once. onViewCreated then sets up
 * preferences, the loading dialog, the access token, the list and its adapter, and calls
 * loadListings. loadListings shows any cached JSON through populateListings and then calls
 * fetchListingsFromServer, whose reply reaches onSuccess or onFailure; a successful reply replaces
 * the cache and is shown the same way. onResume repeats the load when the network is up and
 * otherwise shows a retry snackbar.
 */
package com.telvovel.trioangle.host.tabs;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.facebook.FacebookSdk;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.adapter.host.ListingdetailsAdapter;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.host.HostHome;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.host.HostListedModel;
import com.telvovel.trioangle.model.host.HostListingModel;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.ConnectionDetector;
import com.telvovel.trioangle.util.RequestCallback;
import com.telvovel.trioangle.util.SqLiteDb;

import java.util.ArrayList;
import java.util.List;

public class HostListingFragment extends Fragment implements ServiceListener
{
	public boolean networkConnected;
	public RelativeLayout emptyLayout;
	/**
	 * Rows shown by the adapter: section headers typed "listed" or "unlisted", rows typed "item",
	 * and a "load" placeholder. The fragment changes this list only in place and then calls
	 * adapter.notifyDataChanged.
	 */
	public List<HostListedModel> listedItems;
	public RecyclerView listingRecyclerView;
	public LocalSharedPreferences preferences;
	public SwipeRefreshLayout swipeRefreshLayout;
	public FloatingActionButton fab;
	public Snackbar snackbar;
	public ApiService apiService;
	public Gson gson;
	public SqLiteDb database;
	public View rootView;
	public Dialog_loading loadingDialog;
	public String accessToken;
	public ListingdetailsAdapter adapter;
	public HostListingModel listingModel;

	public int initialPage = 1;
	/**
	 * Page number kept as text. Every request made here sends "1", and populateListings and
	 * onSuccess test it before adding headers or choosing the empty view.
	 */
	public String pageNo;

	public HostListingFragment()
	{
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment

		DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
		apiService = appComponent.apiServiceProvider.get();
		CommonMethods commonMethods = appComponent.commonMethodsProvider.get();
		gson = appComponent.gsonProvider.get();
		database = appComponent.sqLiteDbProvider.get();

		// The inflated view is kept in rootView and reused when the view is created again. It is
		// first detached from its old parent, because a View that already has a parent cannot be
		// added to another one. ButterKnife binds only on the first inflation.
		if (rootView != null)
		{
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null)
			{
				parent.removeView(rootView);
			}
		}
		else
		{
			rootView = inflater.inflate(R.layout.tab_listing, container, false);
			ButterKnife.bind(this, rootView);
		}
		return rootView;
	}

	@SuppressLint("SuspiciousIndentation")
	@Override
	public void onSuccess(JsonResponse jsonResp, String url)
	{
		// Handles the reply to fetchListingsFromServer. The swipe indicator and the loading dialog
		// are stopped whether or not the server reports success.
		swipeRefreshLayout.setRefreshing(false);
		if (loadingDialog.isShowing())
			loadingDialog.dismiss();
		if (jsonResp.isSuccess())
		{
			// The raw reply is stored under "hostListings" before parsing, so the next
			// loadListings can show it at once from the cache.
			database.saveData("hostListings", jsonResp.getStrResponse());
			populateListings(jsonResp.getStrResponse());
			emptyLayout.setVisibility(View.GONE);
		}
		else
		{
			// Requests sent from this class always use page "1", so this branch handles an empty
			// or failed first page. It drops the loading row, if it is last, and shows the empty view.
			if (pageNo.equals("1"))
			{
				// Only a trailing row typed "load" is removed, so cached rows already on screen
				// stay in the list behind the empty view.
				if (listedItems.size() > 0 && "load".equals(listedItems.get(listedItems.size() - 1).getType()))
					listedItems.remove(listedItems.size() - 1);
				adapter.notifyDataChanged();
				emptyLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				// Later pages keep the list visible, clear the adapter's loading flag and drop the
				// last row. The user is told through a snackbar, anchored above the host's bottom
				// navigation when that view exists.
				emptyLayout.setVisibility(View.GONE);
				adapter.isLoading = false;
				if (listedItems.size() > 0)
					listedItems.remove(listedItems.size() - 1);
				Snackbar moreDataSnackBar = Snackbar.make(listingRecyclerView, getResources().getString(R.string.more_data), Snackbar.LENGTH_LONG);
				if (HostHome.bottomNavigationView != null)
				{
					moreDataSnackBar.setAnchorView(HostHome.bottomNavigationView);
				}
				View snackBarView = moreDataSnackBar.getView();
				snackBarView.setBackgroundColor(getResources().getColor(R.color.background));
				moreDataSnackBar.show();
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Network state is sampled once here; showNetworkErrorSnackbar later uses this field to
		// decide whether to set the error text.
		networkConnected = getNetworkState().isNetworkConnected();
		preferences = new LocalSharedPreferences(getActivity());
		loadingDialog = new Dialog_loading(getActivity());
		loadingDialog.setCancelable(false);
		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The token is null when none is stored, and it is sent as is with each listing request.
		accessToken = preferences.getPreferences().getString("access_token", null);

			ImageView inbox_dot_loader = (ImageView) rootView.findViewById(R.id.inbox_dot_loader);


		preferences.savePreferenceString("OPT", "0");
		preferences.savePreferenceString("OPT1", "0");
		preferences.savePreferenceString("OPT2", "0");

		listingRecyclerView = (RecyclerView) rootView.findViewById(R.id.listing_room_list);
		emptyLayout = (RelativeLayout) rootView.findViewById(R.id.emptylisting);
		swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.listswipeContainer);


		// The adapter is created over this same list instance, so every later change goes into
		// listedItems and is followed by notifyDataChanged rather than by building a new list.
		listedItems = new ArrayList<>();
		Log.e("HostListActivity", "HostListActivity");

		listingRecyclerView.setHasFixedSize(true);
		LinearLayoutManager linearlayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
		listingRecyclerView.setLayoutManager(linearlayout);
		adapter = new ListingdetailsAdapter(getActivity(), listedItems);
		listingRecyclerView.setAdapter(adapter);

		pageNo = Integer.toString(initialPage);

		// A "load" row is shown until data arrives. populateListings clears it along with the rest
		// of the list, and onSuccess removes it after a failed first page.
		HostListedModel progress = new HostListedModel("load");
		listedItems.add(progress);
		adapter.notifyDataChanged();

		loadListings();

		System.out.println("Search list size" + listedItems.size());

		// Swipe gestures are handled by HostListingRefreshListener with this fragment; the swipe
		// indicator is turned off in onSuccess and onFailure.
		swipeRefreshLayout.setOnRefreshListener(new HostListingRefreshListener(this));

		fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
		// The add button's listener reads preferences, so it is attached only after preferences
		// has been created above.
		fab.setOnClickListener(new AddListingClickListener(this));


		Animation sd = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.slide_down_bottom);
		Animation su = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.slide_up_bottom);

	}

	public ConnectionDetector getNetworkState()
	{
		// A new detector is built from the current activity on each call, so the result reflects
		// the network at the time of the call.
		ConnectionDetector cd = new ConnectionDetector(getActivity());
		return cd;
	}

	@Override
	public void onFailure(JsonResponse jsonResp, String serverTag)
	{
		// This stops the swipe indicator and the loading dialog; the list keeps what it already showed.
		swipeRefreshLayout.setRefreshing(false);
		if (loadingDialog.isShowing())
			loadingDialog.dismiss();

	}

	@Override
	public void onResume()
	{
		super.onResume();
		// The network is checked again on every resume. When connected, the page is reset to "1",
		// the list is reloaded, and the host activity, which must be a HostHome for the cast to
		// succeed, is asked to select tab 3.
		networkConnected = getNetworkState().isNetworkConnected();
		if (networkConnected)
		{
			pageNo = "1";
			loadListings();
			((HostHome)getActivity()).selectTab(3);
		}
		else
		{
			showNetworkErrorSnackbar();
		}
	}

	public final void populateListings(String json)
	{
		// Parses cached or fresh JSON into a HostListingModel. A parse error propagates out of
		// this method; loadListings catches it for cached data.
		listingModel = gson.fromJson(json, HostListingModel.class);

		// Multi-room entries are only logged here; they are attached to the section headers below.
		if (listingModel.getMutliRoomListModels() != null && listingModel.getMutliRoomListModels().size() > 0) {
			for (int i = 0; i < listingModel.getMutliRoomListModels().size(); i++) {
				Log.d("##HostListingFrag", "onSuccessListing:getId= " + listingModel.getMutliRoomListModels().get(i).getId());
				Log.d("##HostListingFrag", "onSuccessListing: getRoomId=" + listingModel.getMutliRoomListModels().get(i).getRoomId());
				Log.d("##HostListingFrag", "onSuccessListing: getUserId=" + listingModel.getMutliRoomListModels().get(i).getUserId());
				Log.d("##HostListingFrag", "onSuccessListing:getName= " + listingModel.getMutliRoomListModels().get(i).getName());
				Log.d("##HostListingFrag", "onSuccessListing:getSummary= " + listingModel.getMutliRoomListModels().get(i).getSummary());
				Log.d("##HostListingFrag", "onSuccessListing: getRoomType=" + listingModel.getMutliRoomListModels().get(i).getRoomType());
				Log.d("##HostListingFrag", "onSuccessListing:getGuests= " + listingModel.getMutliRoomListModels().get(i).getGuests());
				Log.d("##HostListingFrag", "onSuccessListing: getBedrooms=" + listingModel.getMutliRoomListModels().get(i).getBedrooms());
				Log.d("##HostListingFrag", "onSuccessListing:getAccommodates= " + listingModel.getMutliRoomListModels().get(i).getAccommodates());
				Log.d("##HostListingFrag", "onSuccessListing:getInfantsAllowed= " + listingModel.getMutliRoomListModels().get(i).getInfantsAllowed());
				Log.d("##HostListingFrag", "onSuccessListing:getNumberOfRooms= " + listingModel.getMutliRoomListModels().get(i).getNumberOfRooms());

			}
		}

		// Clearing first removes the "load" placeholder and any earlier rows, so each call
		// rebuilds the whole list from this one reply.
		listedItems.clear();

		// Check if listed listings available and add Static item to list
		if (listingModel.getListed().size() > 0)
		{
			// The listed header is added only for page 1. When multi-room entries exist, the
			// header carries them, the whole JSON is saved under ListingAllJson and
			// ShowSelectRoomOption is set to "1"; otherwise the option is set to "0".
			if (pageNo.equals("1"))
			{
				HostListedModel listedList = new HostListedModel("listed");
				if (listingModel.getMutliRoomListModels() != null && listingModel.getMutliRoomListModels().size() > 0) {
					preferences.savePreferenceString("ShowSelectRoomOption", "1");
					preferences.savePreferenceString("ListingAllJson", json);
					listedList.setMutliRoomListModels(listingModel.getMutliRoomListModels());
				} else {
					preferences.savePreferenceString("ShowSelectRoomOption", "0");
				}
				listedItems.add(listedList);
			}
		}
		// Add data to the List
		listedItems.addAll(listingModel.getListed());

		// The unlisted section repeats the same steps. Both blocks test the same multi-room
		// condition, so ShowSelectRoomOption ends with the same value whichever block runs last.
		if (listingModel.getUnlisted().size() > 0)
		{
			if (pageNo.equals("1"))
			{
				HostListedModel unlistedList = new HostListedModel("unlisted");
				if (listingModel.getMutliRoomListModels() != null && listingModel.getMutliRoomListModels().size() > 0) {
					preferences.savePreferenceString("ShowSelectRoomOption", "1");
					preferences.savePreferenceString("ListingAllJson", json);
					unlistedList.setMutliRoomListModels(listingModel.getMutliRoomListModels());
				} else {
					preferences.savePreferenceString("ShowSelectRoomOption", "0");
				}
				listedItems.add(unlistedList);
			}
		}
		// Add data to the List
		listedItems.addAll(listingModel.getUnlisted());

		// Rows whose type is still null become "item", while headers keep their own type. For
		// example, 2 listed and 1 unlisted room give five rows: listed header, 2 items, unlisted
		// header, 1 item.
		for (int i = 0; i < listedItems.size(); i++)
		{
			if (listedItems.get(i).getType() == null)
				listedItems.get(i).setType("item");
		}

		adapter.notifyDataChanged();
	}

	// Shows a snackbar with a retry action when there is no network.
	public void showNetworkErrorSnackbar() {
		// The snackbar stays until it is dismissed. Its default text is hidden, and the inflated
		// custom layout is inserted at index 0 with its own message and retry button.
		snackbar = Snackbar
				.make(emptyLayout, "", Snackbar.LENGTH_INDEFINITE);
		Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
		snackbarLayout.setBackgroundColor(getResources().getColor(R.color.background));
		TextView textView = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
		textView.setVisibility(View.INVISIBLE);
		View snackView = getLayoutInflater().inflate(R.layout.snackbar, null);
		RelativeLayout internetErrorLayout = (RelativeLayout) snackView.findViewById(R.id.snackbar_background);
		internetErrorLayout.setBackgroundColor(getResources().getColor(R.color.background));
		Button retry = (Button) snackView.findViewById(R.id.snackbar_action);
		retry.setText(getResources().getString(R.string.retry));
		retry.setTextColor(getResources().getColor(R.color.title_text_color));
		retry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				snackbar.dismiss();
				// The tap may come after the fragment has left its activity. In that case nothing
				// more is done, because the network check and the reload both need the activity.
				if (getActivity() == null) {
					return;
				}
				networkConnected = getNetworkState().isNetworkConnected();
				// Retry reloads when the network is back; otherwise it builds and shows a fresh
				// snackbar.
				if (networkConnected) {
					loadListings();
				} else {
					showNetworkErrorSnackbar();
				}
			}
		});
		TextView snackbartextView = (TextView) snackView.findViewById(R.id.snackbar_text);

			// The error text is set only while networkConnected is false, which holds on both
			// paths that call this method, onResume and retry.
			if (!networkConnected) {
				snackbartextView.setText(getResources().getString(R.string.Interneterror));
			}

		snackbartextView.setTextColor(getResources().getColor(R.color.title_text_color));
		snackbarLayout.addView(snackView, 0);
		if (HostHome.bottomNavigationView != null) {
			snackbar.setAnchorView(HostHome.bottomNavigationView);
		}
		View snackBarView = snackbar.getView();
		snackBarView.setBackgroundColor(getResources().getColor(R.color.background));
		// The snackbar is shown only when it is not already shown or queued.
		if (!snackbar.isShownOrQueued()) {
			snackbar.show();
		}

	}

	public final void loadListings()
	{
		// Cached data is shown first and the server is then asked for fresh data. If parsing the
		// cache throws, the server is still asked.
		Cursor cursor = database.getData("hostListings");
		// moveToFirst returns false when nothing has been cached yet. Column 0 of the row holds
		// the JSON text stored under "hostListings".
		if (cursor.moveToFirst())
		{
			try
			{
				populateListings(cursor.getString(0));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// The cursor is closed on both branches before the request is sent.
			cursor.close();
			fetchListingsFromServer();
		}
		else
		{
			cursor.close();
			fetchListingsFromServer();
		}
	}

	public final void fetchListingsFromServer()
	{
		final String TAG = "##HostListingFrag";

		Log.d(TAG, "followProcedureForNoDataPresentInDB:  pageno ===>  " + pageNo);
		// The page is forced to "1" before the check, so the request below is always made for the
		// first page and the loading dialog is shown.
		pageNo = "1";

		if (pageNo.equals("1"))
		{
			// The dialog is not cancelable (set in onViewCreated); onSuccess or onFailure
			// dismisses it.
			if (!loadingDialog.isShowing())
				loadingDialog.show();

			// listingDetail is called with the stored token and the page. The callback is given
			// this fragment as its ServiceListener, whose onSuccess or onFailure handles the
			// reply.
			apiService.listingDetail(accessToken, pageNo).enqueue(new RequestCallback(this));
		}

	}

}
