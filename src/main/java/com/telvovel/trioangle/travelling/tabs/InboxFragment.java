/*
 * What onViewCreated sets up depends on the stored token. Without one, it only fills in the login
 * prompt, and adapter and pushReceiver stay null. With one, it creates the adapter, the load-more
 * and refresh listeners and the push receiver, then requests page 1. Paging state lives in
 * currentPage, totalPages and replaceOnLoad, and the listener classes receive this fragment. Every
 * reply goes through RequestCallback into onSuccess or onFailure. These merge results into
 * inboxItems, the same list the adapter shows, and switch between the list and the empty view. The
 * receiver is registered in onResume and removed in onPause.
 */
package com.telvovel.trioangle.travelling.tabs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.adapter.InboxListAdapter;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.AppComponent;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.inbox.InboxDataModel;
import com.telvovel.trioangle.model.inbox.InboxResult;
import com.telvovel.trioangle.travelling.HomeActivity;
import com.telvovel.trioangle.util.RequestCallback;

import app.ui.listeners.tabs.InboxBackClickListener;
import app.ui.listeners.tabs.InboxHomeTabClickListener;
import app.ui.listeners.tabs.InboxLoadMoreListener;
import app.ui.listeners.tabs.InboxRefreshListener;
import app.ui.listeners.tabs.InboxResetRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Inbox tab (guest home and host home): the user's conversations, one per reservation, fetched
 * page by page with inbox(token, page). Without a token it shows the login prompt and records
 * lastPage "inbox". A "pushNotification" broadcast (a new chat message) reloads page 1, and the
 * unread count from the reply is kept in pref "isunreadcount" for the tab badge.
 */
public class InboxFragment extends Fragment implements ServiceListener {
    /**
     * Inflated in onCreateView; every view lookup in onViewCreated goes through it.
     */
    public View rootView;
    /**
     * One container wraps the list and the other the empty view. showEmpty makes exactly one of
     * them visible.
     */
    public SwipeRefreshLayout swipeContainerstart, swipeContainerEmpty;
    public RecyclerView inboxList;
    public InboxListAdapter adapter;
    /**
     * Shared by reference with InboxListAdapter, so it is cleared and extended in place.
     */
    public List<InboxDataModel> inboxItems = new ArrayList<>();
    /**
     * One-based page number, sent to the server as a string.
     */
    public int currentPage = 1;
    /**
     * Parsed from the reply's total_page, falling back to 1 when that value cannot be parsed.
     */
    public int totalPages = 1;
    /** When set, the next reply replaces the list instead of extending it. */
    public boolean replaceOnLoad = false;
    public ApiService apiService;
    public Gson gson;
    public LocalSharedPreferences preferences;
    public View noTokenView, emptyView, listLayout;
    public ImageView loaderView, backButton;
    /**
     * Stays null in the logged-out branch, so onResume and onPause skip registration there.
     */
    public BroadcastReceiver pushReceiver;

    public InboxFragment() {
    }

    /**
     * Builds the receiver for chat pushes. It may be called on an instance that was never attached
     * (the messaging service does so); the receiver then does nothing. Once this fragment is
     * shown, a push reloads the first page.
     */
    public BroadcastReceiver createPushReceiver() {
        pushReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Without this guard, a push reaching an unattached instance, or the logged-out
                // state where no adapter exists, would touch null views.
                if (!isAdded() || adapter == null) {
                    return;
                }
                // The reload order is: empty the rows, go back to page 1, flag the reply to
                // replace, then request.
                adapter.clear();
                currentPage = 1;
                replaceOnLoad = true;
                loadInbox();
            }
        };
        return pushReceiver;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Dependencies are fetched before any view work, so loadInbox can use them as soon as
        // onViewCreated runs.
        AppComponent appComponent = AppController.getAppComponent();
        apiService = appComponent.apiService();
        gson = appComponent.gson();
        rootView = inflater.inflate(R.layout.inbox_tab, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preferences = new LocalSharedPreferences(getActivity());
        swipeContainerstart = rootView.findViewById(R.id.swipeContainerstart);
        swipeContainerEmpty = rootView.findViewById(R.id.swipeContainerEmpty);
        inboxList = rootView.findViewById(R.id.inboxlist);
        emptyView = rootView.findViewById(R.id.inbox_empty);
        listLayout = rootView.findViewById(R.id.inbox_list_layout);
        noTokenView = rootView.findViewById(R.id.viewNotoken);
        loaderView = rootView.findViewById(R.id.inbox_dot_loader);
        backButton = rootView.findViewById(R.id.inbox_back);
        backButton.setOnClickListener(new InboxBackClickListener(this));
        // The loading drawable goes through Glide with the application context, so it animates
        // without being tied to this fragment.
        Glide.with(requireContext().getApplicationContext()).load(R.drawable.dot_loading)
                .into(new DrawableImageViewTarget(loaderView));

        // Both a null and an empty token count as logged out.
        if (TextUtils.isEmpty(preferences.getPreferences().getString("access_token", null))) {
            preferences.getPreferences().edit().putString("lastPage", "inbox").apply();
            noTokenView.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
            ((TextView) rootView.findViewById(R.id.tvTitle)).setText(getResources().getString(R.string.inbox));
            ((TextView) rootView.findViewById(R.id.tvdescription)).setText(getResources().getString(R.string.no_token_inbox));
            ((ImageView) rootView.findViewById(R.id.ivNoToken)).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.token_inbox));
            Button loginButton = rootView.findViewById(R.id.btnNoTokenLogin);
            loginButton.setText(getResources().getString(R.string.login));
            loginButton.setOnClickListener(new InboxHomeTabClickListener(this));
            // Returning here leaves adapter and pushReceiver null. The later callbacks and the
            // lifecycle methods check for that.
            return;
        }
        // Once logged in, the remembered page is reset to an empty string.
        preferences.getPreferences().edit().putString("lastPage", "").apply();
        noTokenView.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);

        adapter = new InboxListAdapter(getActivity(), inboxItems);
        adapter.loadMoreListener = new InboxLoadMoreListener(this);
        inboxList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        inboxList.setAdapter(adapter);
        swipeContainerstart.setOnRefreshListener(new InboxRefreshListener(this));
        swipeContainerEmpty.setOnRefreshListener(new InboxResetRefreshListener(this));
        // The receiver is only created here. Registration happens in onResume, which runs after
        // this method.
        createPushReceiver();
        // The loader stays up until the first reply, successful or not.
        loaderView.setVisibility(View.VISIBLE);
        loadInbox();
    }

    /** Requests currentPage of the inbox; the reply arrives in onSuccess / onFailure. */
    public void loadInbox() {
        // For example, currentPage 2 is sent as "2".
        apiService.inbox(preferences.getPreferences().getString("access_token", null), String.valueOf(currentPage))
                .enqueue(new RequestCallback(this));
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, String data) {
        // A reply can arrive after the fragment is detached. Returning early avoids touching views
        // and resources that may be gone.
        if (!isAdded()) {
            return;
        }
        loaderView.setVisibility(View.GONE);
        swipeContainerstart.setRefreshing(false);
        swipeContainerEmpty.setRefreshing(false);
        // The adapter's loading flag is cleared on every success reply, including unsuccessful
        // responses.
        adapter.isLoading = false;
        if (!jsonResponse.isSuccess()) {
            // A failed first page (e.g. "No data found") shows the empty view.
            if (currentPage == 1) {
                inboxItems.clear();
                adapter.notifyDataSetChanged();
                showEmpty(true);
            }
            // An unsuccessful reply for a later page keeps the rows already shown.
            return;
        }
        InboxResult result = gson.fromJson(jsonResponse.getStrResponse(), InboxResult.class);
        try {
            // A null or non-numeric total_page makes parseInt throw, and totalPages becomes 1.
            totalPages = Integer.parseInt(result.getTotal_page());
        } catch (Exception e) {
            totalPages = 1;
        }
        // Page 1 or a push-triggered reload replaces the rows, while page 3, for example, is
        // appended after what is already shown.
        if (replaceOnLoad || currentPage == 1) {
            inboxItems.clear();
            replaceOnLoad = false;
        }
        // A null data list simply adds nothing.
        if (result.getData() != null) {
            inboxItems.addAll(result.getData());
        }
        adapter.notifyDataSetChanged();
        showEmpty(inboxItems.isEmpty());

        int unread = 0;
        try {
            // An unparsable or missing count leaves unread at 0, which is still written to the
            // pref.
            unread = Integer.parseInt(result.getUnreadMessageCount());
        } catch (Exception ignored) {
        }
        preferences.getPreferences().edit().putInt("isunreadcount", unread).apply();
        // The badge is only refreshed when the host is HomeActivity; any other host just has the
        // stored pref.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).updateInboxBadge();
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResponse, String data) {
        if (!isAdded()) {
            return;
        }
        // A transport failure keeps whatever rows are present and shows the empty view only when
        // there are none.
        loaderView.setVisibility(View.GONE);
        swipeContainerstart.setRefreshing(false);
        swipeContainerEmpty.setRefreshing(false);
        // Unlike onSuccess, this path checks the adapter for null before touching it.
        if (adapter != null) {
            adapter.isLoading = false;
        }
        showEmpty(inboxItems.isEmpty());
    }

    /**
     * true shows the empty container and empty view and hides the list container; false does the
     * reverse.
     */
    public void showEmpty(boolean empty) {
        swipeContainerEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        swipeContainerstart.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens only while resumed, so pushes sent while the fragment is paused
        // never reach it.
        if (pushReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(pushReceiver, new IntentFilter("pushNotification"));
        }
    }

    @Override
    public void onPause() {
        // The check mirrors the one in onResume, so unregister is only called for a receiver that
        // was registered.
        if (pushReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(pushReceiver);
        }
        super.onPause();
    }
}
