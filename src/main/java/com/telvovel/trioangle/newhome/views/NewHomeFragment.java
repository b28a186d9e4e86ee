/*
 * Drives the home tab, which has three views: a landing page of category chips and titled
 * sections, a paged explore search list, and a paged "show all" list for one section. It switches
 * among them using preference flags such as searchIconChanged, homepage and homeshowall. When no
 * location is searched, each loader first renders a cached SQLite copy of an earlier response and
 * then requests fresh data. Every API response returns through onSuccess or onFailure, keyed by
 * request codes 125, 128 and 131. Search and filter state lives in preferences, is copied into
 * fields by initValues, and is wiped by clearSavedData, which also handles the activity's back
 * press. onCreateView, onViewCreated, initValues and initRecycler must run before any loader.
 */
package com.telvovel.trioangle.newhome.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.adapter.ExploreSearchListAdapter;
import com.telvovel.trioangle.adapter.ExploreSearchScrollListener;
import com.telvovel.trioangle.adapter.ExploreSearchLoggingScrollListener;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.helper.Constants;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.explore.ExploreDataModel;
import com.telvovel.trioangle.model.explore.ExploreResult;
import com.telvovel.trioangle.newhome.adapter.DetailAdapter;
import com.telvovel.trioangle.newhome.adapter.ExperienceCategoryAdapter;
import com.telvovel.trioangle.newhome.adapter.ExploreAdapter;
import com.telvovel.trioangle.newhome.adapter.ShowMoreDetailAdapter;
import com.telvovel.trioangle.newhome.adapter.ShowMoreScrollListener;
import com.telvovel.trioangle.newhome.models.Detail;
import com.telvovel.trioangle.newhome.models.ExploreList;
import com.telvovel.trioangle.newhome.models.HostExperienceModel;
import com.telvovel.trioangle.newhome.models.Lists;
import com.telvovel.trioangle.newhome.utils.SpacesItemDecoration;
import com.telvovel.trioangle.travelling.HomeActivity;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;
import com.telvovel.trioangle.util.SqLiteDb;

import java.util.ArrayList;
import java.util.Locale;

/**
 * NewHomeFragment class is used to load the home view which has tabs like explore, near by, host experience
 */
public class NewHomeFragment extends Fragment implements ServiceListener, ExploreAdapter.OnExploreClickListener, DetailAdapter.OnItemClickListener,HomeActivity.clearbackview {
    private static final String TAG = "xxNewHomeFragment";

    /**
     * Search and filter values copied from preferences by initValues and passed as API parameters;
     * after initValues runs, null means the value is unset.
     */
    public String accessToken = "";
    public String guestCount = "";
    public String adultCount;
    public String childCount;
    public String infantCount;
    public String searchLocation = "";
    public String locationAddress = "";
    public String locationText = "";
    public String checkInDate = "";
    public String checkOutDate = "";
    public String checkInOutDate = "";
    public String instantBook = "";
    public String amenities = "";
    public String propertyType = "";
    public String roomType = "";
    public String bedCounts = "";
    public String bedrooms = "";
    public String bathrooms = "";
    public String minPrice = "";
    public String maxPrice = "";
    public String latitude = "";
    public String longitude = "";

    /**
     * Back-press state used by clearSavedData's last two branches: a first press sets both, and a
     * task posted for two seconds later resets both.
     */
    public boolean backPressedOnce = false;
    public int backPressCount = 0;

    /**
     * exploreAdapter fills the horizontal category row and detailAdapter the landing sections.
     * exploreSearchAdapter and showMoreAdapter fill the explore and show-all lists, and both take
     * turns on searchRecycler.
     */
    public ExploreAdapter exploreAdapter;
    public ExperienceCategoryAdapter categoryAdapter;
    public DetailAdapter detailAdapter;
    public ShowMoreDetailAdapter showMoreAdapter;
    public ExploreSearchListAdapter exploreSearchAdapter;

    /**
     * exploreDataList and detailList hold the paged rows plus a trailing "load" placeholder while
     * a page is pending. They are handed to the adapters in initRecycler, and every change to them
     * is followed by a notify call.
     */
    public ArrayList<ExploreList> exploreList = new ArrayList<>();
    public ArrayList<Lists> listsList = new ArrayList<>();
    public ArrayList<Detail> detailList = new ArrayList<>();
    public ArrayList<ExploreDataModel> exploreDataList = new ArrayList<>();
    public ArrayList<ExploreDataModel> newExploreData = new ArrayList<>();
    public RecyclerView topRecycler, detailRecycler;
    public RecyclerView searchRecycler;

    /**
     * Built in onViewCreated, so any method that reads preferences must run after it.
     */
    public LocalSharedPreferences prefs;
    /**
     * The same preferences object as {@link #prefs}, under the name the view binding uses.
     */
    public LocalSharedPreferences localSharedPreferences;
    /**
     * Guest count chosen for a single room; the guest picker stores it as "roomguest" when set.
     */
    public String roomGuest;
    /**
     * Time of the last accepted map-button tap (SystemClock.elapsedRealtime), for the binding's
     * one-second debounce.
     */
    public long lastClickTime = 0L;
    /**
     * Modal, non-cancelable loader shown before network requests and dismissed only by onSuccess
     * and onFailure.
     */
    public Dialog_loading loadingDialog;
    public ExploreResult exploreResult;
    public String languageCode;
    /**
     * Keys and titles of the chosen explore category (exploreType*), the list type being loaded
     * (homeType*) and the chosen show-all section (showAll*).
     */
    public String exploreTypeKey, exploreTypeName, homeTypeKey, homeTypeName, showAllKey, showAllTitle, filterCategoryName;
    public CommonMethods commonMethods;
    public Gson gson;

    public ApiService apiService;


    /**
     * Show-all paging. currentPage is the last requested page, totalPages comes from the latest
     * response, and loadedPageCheck counts load-more triggers. NewHomeShowAllRunnable reads and
     * advances all three.
     */
    public int loadedPageCheck = 0, currentPage = 1, totalPages;
    /**
     * isExploreFromDb and isHomeFromDb mark a cached render that still needs a network refresh,
     * and needExploreRefresh does the same for the landing page. fetchMoreAllowed blocks the
     * explore refresh once explore paging has begun. isUpdateShowAll says whether the next
     * show-all response should be cached.
     */
    public boolean isExploreFromDb = false, isHomeFromDb = false, needExploreRefresh = false, fetchMoreAllowed = true, isUpdateShowAll = true;
    public HostExperienceModel hostExperienceModel;
    /**
     * Number of active filters, rebuilt by initValues; because initValues only adds to it, every
     * caller zeroes it first.
     */
    public int filterCount;
    public LinearLayoutManager linearLayoutManager;
    public Animation hideAnimation;
    /**
     * Page numbers held as strings and passed as-is to the API calls: explorePageNo pages the
     * explore list and homePageNo the show-all list.
     */
    public String explorePageNo, homePageNo,filterRating="";
    public SqLiteDb sqLiteDb;
    /**
     * Set once the spacing decoration is on topRecycler; rootView and its recyclers are reused
     * when the view is recreated, so adding it again would stack the spacing.
     */
    public boolean decorationAdded;
    /**
     * Kept across onCreateView calls so that the same inflated, ButterKnife-bound view is returned
     * again.
     */
    public View rootView;
    /**
     * Static, so every instance shares the views assigned by the latest onViewCreated;
     * hideFilterView and showFilterView toggle them.
     */
    public static TextView bannerText;
    public static View filterBarView;
    /**
     * Show-all section key sent with every home API call; it is loaded from
     * "exploreroomexptypekey".
     */
    public String roomExpTypeKey;

    public static LinearLayout filterLayout;
    public static Animation showAnimation;
    public int homeDataType = 1;
    /**
     * homeRequestKey is appended to the "homeAllDatas" cache key, so each entry path to the
     * landing page ("1" by default, "2" or "3") caches separately. homeCategory is sent with every
     * home API call.
     */
    public String homeRequestKey = "1", homeCategory = "all";
    /**
     * True while the search icon shows a back arrow, so that a tap on it runs clearSavedData.
     * onSuccess also uses it to drop explore responses.
     */
    public Boolean searchIconActive = false;

    @BindView(R.id.fab)
    public TextView fab;
    @BindView(R.id.tv_explore)
    public View tvExplore;

    @BindView(R.id.main_view)
    public View mainView;

    @BindView(R.id.v_remove)
    public View vRemove;

    @BindView(R.id.lltViews)
    public LinearLayout lltViews;

    @BindView(R.id.lltHome)
    public LinearLayout lltHome;

    @BindView(R.id.vSearchIcon)
    public ImageView ivSearch;

    @BindView(R.id.iv_banner)
    public ImageView imgBanner;

    @BindView(R.id.iv_banner_progress)
    public ProgressBar imgBannerProgress;

    @BindView(R.id.img_banner)
    public RelativeLayout img_banner;

    @BindView(R.id.tv_anywhere)
    public TextView tvAnywhere;

    @BindView(R.id.tv_guest)
    public TextView tvGuest;

    @BindView(R.id.tv_filter)
    public TextView tvFilter;

    @BindView(R.id.tv_dates)
    public TextView tvDates;

    @BindView(R.id.nsvExplore)
    public NestedScrollView nsvExplore;

    @BindView(R.id.swipeContainer)
    public SwipeRefreshLayout swipeContainer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pulls the API service, helpers, Gson and the SQLite cache from the application
        // component's providers.
        DaggerAppComponent$AppComponentImpl component = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        apiService = component.apiServiceProvider.get();
        commonMethods = component.commonMethodsProvider.get();
        gson = component.gsonProvider.get();
        CustomDialog customDialog = component.customDialogProvider.get();
        sqLiteDb = component.sqLiteDbProvider.get();

        HomeActivity activity = (HomeActivity) requireActivity();
        try {
            // Registers this fragment so the activity's back key reaches clear(), which runs
            // clearSavedData.
            activity.backPressHandler = this;
        } catch (ClassCastException e) {
        }

        // On recreation the cached rootView may still be attached to its old container. Detaching
        // it first avoids returning a view that already has a parent, which Android rejects when
        // the view is added again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Inflation and binding happen once; later calls reuse the bound views.
            rootView = inflater.inflate(R.layout.activity_new_home, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both preference fields point at one LocalSharedPreferences instance built from the
        // activity.
        prefs = new LocalSharedPreferences(getActivity());
        localSharedPreferences = prefs;
        showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.view_show);
        hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.view_hide);

        // Written into static fields, so after every onViewCreated they refer to this view's
        // widgets.
        bannerText = rootView.findViewById(R.id.tv_first);
        filterBarView = rootView.findViewById(R.id.view1);
        filterLayout = rootView.findViewById(R.id.llt_filter);
        fab.setVisibility(View.GONE);
        loadingDialog = new Dialog_loading(getActivity());
        // Non-cancelable, so only the response handlers can dismiss it.
        loadingDialog.setCancelable(false);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        // Falls back to English when no language code is stored or the stored code is empty.
        languageCode = prefs.getPreferences().getString("languageCode", null);
        if (languageCode != null && !languageCode.equals("")) {
            setLocale(languageCode);
        } else {
            setLocale("en");
        }
        homePageNo = "1";
        // initValues adds to filterCount, so the count is zeroed before the call.
        filterCount = 0;
        // initValues must come first because it fills searchLocation, locationAddress,
        // filterCategoryName and filterRating, which the label code and initExplore read.
        // initRecycler must precede initExploreView because the loaders started there use the
        // recyclers and adapters it sets up.
        initValues();
        initRecycler();

        initExploreView();
        // initExploreView's explore branch sets this itself before loading; here it is reset for
        // later explore paging.
        explorePageNo = "1";

        // While searchIconActive is true, the icon is a back arrow and a tap leaves the current
        // search or list through clearSavedData; otherwise the tap does nothing.
        ivSearch.setOnClickListener(v -> {
            if (searchIconActive) {
                clearSavedData();
            }
        });

        // Pull-to-refresh only stops the spinner; no data is reloaded.
        swipeContainer.setOnRefreshListener(() -> swipeContainer.setRefreshing(false));
    }


    /* initExploreView method is used to initialize the init explore view
     * @return void */

    public void initExploreView() {
        // searchIconChanged 1 means a search, filter or list view is active. initValues sets it
        // whenever guests, dates or a location are stored.
        if (prefs.getPreferences().getInt("searchIconChanged", 0) == 1) {
            // homepage records the last active view: "Home" for the landing page or a show-all
            // list, another value such as "Explore" for the explore list, or null when nothing was
            // saved.
            String getCheckAvailableScreen = prefs.getPreferences().getString("homepage", null);
            // The label reads "place • list type • category", for example "Paris • Homes • Pool";
            // the place is the localized anywhere text when no location is searched.
            if (searchLocation != null) {
                showFilterView();

                if (prefs.getPreferences().getString("exploreroomexptype", null) != null) {
                    if (filterCategoryName != null) {
                        tvAnywhere.setText(String.format("%s • %s • %s", locationAddress, prefs.getPreferences().getString("exploreroomexptype", null), filterCategoryName));

                    } else {
                        tvAnywhere.setText(String.format("%s • %s", locationAddress, prefs.getPreferences().getString("exploreroomexptype", null)));
                    }

                } else {
                    tvAnywhere.setText(locationAddress);
                }
            } else {
                hideFilterView();

                if (prefs.getPreferences().getString("exploreroomexptype", null) != null) {
                    if (filterCategoryName != null) {
                        tvAnywhere.setText(String.format("%s • %s • %s", getResources().getString(R.string.anywhere), prefs.getPreferences().getString("exploreroomexptype", null), filterCategoryName));

                    } else {
                        tvAnywhere.setText(String.format("%s • %s", getResources().getString(R.string.anywhere), prefs.getPreferences().getString("exploreroomexptype", null)));
                    }

                } else {
                    tvAnywhere.setText(getResources().getString(R.string.anywhere));
                }

            }


            searchIconActive = true;

            ivSearch.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.small_arrow_back));
            commonMethods.rotateArrow(ivSearch, getActivity());
            if (getCheckAvailableScreen != null) {
                // "Home" with homeshowall 1 reopens the saved show-all list; "Home" without it
                // reloads the landing page under the current homeRequestKey.
                if (getCheckAvailableScreen.equalsIgnoreCase("Home")) {
                    fab.setEnabled(false);
                    if (prefs.getPreferences().getInt("homeshowall", 0) == 1) {
                        // The cached row looked up here is "homeDatas" + the show-all title,
                        // the key under which show-all responses are stored.
                        loadHomeData(prefs.getPreferences().getString("exploreroomexptype", null));
                    } else {
                        loadAllDatas(homeRequestKey);
                    }
                } else {
                    // Both page counters restart at 1 before the explore list is reloaded.
                    explorePageNo = "1";
                    homePageNo = "1";

                    loadedPageCheck = 0;
                    currentPage = 1;
                    loadExploreView();
                }
            } else {
                // Key "2" marks an active search with no saved view, so its landing data is cached
                // as "homeAllDatas2".
                homeRequestKey = "2";

                fab.setEnabled(false);
                loadAllDatas(homeRequestKey);
            }
        } else {
            // No search is active, so key "3" is used and the data is cached as "homeAllDatas3".
            // fab stays disabled until onSuccess re-enables it.
            homeRequestKey = "3";
            fab.setEnabled(false);
            loadAllDatas(homeRequestKey);
        }

    }

    /**
     * initRecycler method is used to initialize the recycler
     *
     * @return void
     */
    public final void initRecycler() {
        topRecycler = (RecyclerView) rootView.findViewById(R.id.rvExploreList);
        detailRecycler = (RecyclerView) rootView.findViewById(R.id.rvDetailList);
        searchRecycler = (RecyclerView) rootView.findViewById(R.id.rvSearchList);
        // SpacesItemDecoration(15, "") spaces the category chips. The guard is needed because
        // topRecycler keeps its decorations when the view is recreated.
        if (!decorationAdded) {
            topRecycler.addItemDecoration(new SpacesItemDecoration(15, ""));
            decorationAdded = true;
        }
        // The adapters are rebuilt on each call, so the load-more hooks below attach to the new
        // instances.
        exploreSearchAdapter = new ExploreSearchListAdapter(getActivity(), getActivity(), exploreDataList, nsvExplore);
        showMoreAdapter = new ShowMoreDetailAdapter(detailList, getActivity(), "");
        categoryAdapter = new ExperienceCategoryAdapter(getActivity());

        // Explore paging: each trigger shows the loader, advances explorePageNo (for example "2"
        // to "3") and requests that page for the current token.
        exploreSearchAdapter.loadMoreListener = () -> {
            if (!loadingDialog.isShowing())
                loadingDialog.show();
            explorePageNo = String.valueOf(Integer.parseInt(explorePageNo) + 1);
            loadMoreDatas(Constants.currentToken);
        };
        // Posts the show-all paging step to this thread's message queue, so it runs after the
        // adapter callback returns.
        showMoreAdapter.loadMoreListener = () -> new Handler().post(new NewHomeShowAllRunnable(this));

    }

    /**
     * onItemClick method is used to load the item when clicking items
     *
     * @param position is a int which indicates the position
     */
    @Override
    public void onItemClick(int position) {
        // Opens "show all" for the landing section at position. It needs a connection; offline it
        // only shows a toast.
        if (commonMethods.isOnline(getActivity())) {
            savePreferenceString(prefs, "checkavailablescreen", "showAll");
            loadedPageCheck = 0;
            currentPage = 1;
            explorePageNo = "1";
            homePageNo = "1";
            // homeshowall 1 makes initExploreView reopen this list the next time the fragment
            // starts.
            savePreferenceInt(prefs, "homeshowall", 1);
            detailList.clear();
            // Both adapter lists are emptied before the "load" placeholder is added, because
            // initShowMoreAdapter inserts it at index 0.
            clearData();
            showAllTitle = listsList.get(position).getTitle();
            showAllKey = listsList.get(position).getKey();
            Constants.currentToken = showAllKey;
            detailList.clear();
            initShowMoreAdapter();

            System.out.println("homeSearchTypeKey " + showAllKey);

            // A "Host Experiences" key, matched case-insensitively, is sent as "Experiences";
            // onSuccessShowMoreHome lays experiences out in two columns.
            if (showAllKey.equalsIgnoreCase("Host Experiences")) {
                showAllKey = "Experiences";
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, LinearLayout.VERTICAL, false);
            }

            // The section title and key are stored where loadAllView and loadHomeData read them;
            // the title also forms the cache key "homeDatas" + title.
            savePreferenceString(prefs, "exploreroomexptype", showAllTitle);
            savePreferenceString(prefs, "exploreroomexptypekey", showAllKey);
            @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = prefs.getPreferences().edit();
            editor.putString("homepage", "Home");
            editor.apply();
            loadAllView();
            savePreferenceString(prefs, "defaultCurrency", "1");

        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * onExploreClick method is used to load the explore item when clicking items
     *
     * @param position an int which denotes the position
     * @param v        is a view
     */

    @Override
    public void onExploreClick(int position, View v) {
        // Opens the explore list for the category chip at position; offline it only shows a toast.
        if (commonMethods.isOnline(getActivity())) {
            savePreferenceString(prefs, "checkavailablescreen", "explore");
            loadedPageCheck = 0;
            currentPage = 1;
            explorePageNo = "1";
            homePageNo = "1";

            exploreTypeName = exploreList.get(position).getName();
            exploreTypeKey = exploreList.get(position).getKey();
            clearData();

            searchRecycler.setVisibility(View.VISIBLE);

            System.out.println("searchTypeKey " + exploreTypeKey);
            // Matched case-insensitively, so any casing of "Host experiences" becomes
            // "Experiences", a key for which loadExploreView starts no request.
            if (exploreTypeKey.equalsIgnoreCase("Host experiences")) {
                exploreTypeKey = "Experiences";
            }
            Constants.currentToken = exploreTypeKey;
            // The explore list is emptied and re-seeded with one "load" placeholder before the
            // first page arrives.
            exploreDataList.clear();
            newExploreData.clear();
            initExploreAdapter();

            // Stored under the explorehometype keys, which loadExploreView reads in preference to
            // the show-all keys.
            savePreferenceString(prefs, "explorehometype", exploreTypeName);
            savePreferenceString(prefs, "explorehometypekey", exploreTypeKey);
            savePreferenceString(prefs, "defaultCurrency", "1");
            @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = prefs.getPreferences().edit();
            editor.putString("homepage", "Explore");
            editor.apply();
            loadExploreView();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
        }
    }

    public void loadExploreView() {
        // Switches from the landing page to the explore list and turns the search icon into a back
        // arrow.
        lltHome.setVisibility(View.GONE);
        searchRecycler.setVisibility(View.VISIBLE);
        savePreferenceInt(prefs, "searchIconChanged", 1);
        searchIconActive = true;
        ivSearch.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.small_arrow_back));
        commonMethods.rotateArrow(ivSearch, getActivity());
        // Explore category keys take precedence; when none is stored, the show-all title and key
        // are used.
        if (prefs.getPreferences().getString("explorehometypekey", null) != null) {
            homeTypeName = prefs.getPreferences().getString("explorehometype", null);
            homeTypeKey = prefs.getPreferences().getString("explorehometypekey", null);
        } else {
            homeTypeName = prefs.getPreferences().getString("exploreroomexptype", null);
            homeTypeKey = prefs.getPreferences().getString("exploreroomexptypekey", null);
        }

        // A null key becomes "", so the equalsIgnoreCase checks below work on a string.
        if (homeTypeKey == null) {
            homeTypeKey = "";
        }
        String locLabel;
        if (searchLocation != null) {
            showFilterView();
            locLabel = locationAddress;
        } else {
            hideFilterView();
            locLabel = getResources().getString(R.string.anywhere);
        }
        if (homeTypeName == null) {
            homeTypeName = "";
            tvAnywhere.setText(locLabel);
        } else {
            if (filterCategoryName != null) {
                tvAnywhere.setText(String.format("%s • %s • %s", locLabel, homeTypeName, filterCategoryName));

            } else {
                tvAnywhere.setText(String.format("%s • %s", locLabel, homeTypeName));

            }

        }
        Constants.currentToken = homeTypeKey;

        // Filters are offered only for non-experience lists outside show-all mode.
        if (!homeTypeKey.equalsIgnoreCase("Experiences") && prefs.getPreferences().getInt("homeshowall", 0) != 1) {
            tvFilter.setVisibility(View.VISIBLE);
            showFilterView();

        }
        fab.setEnabled(false);

        // Experience keys start no request here. For other keys, a searched location always goes
        // straight to the network.
        if (!homeTypeKey.equalsIgnoreCase("Experiences") && !homeTypeKey.equalsIgnoreCase("Host experiences")) {
            if (searchLocation != null) {
                if (!loadingDialog.isShowing())
                    loadingDialog.show();
                initExplore();
            } else {
                // Without a location, a cached "stayDatas" row is rendered at once, and
                // isExploreFromDb tells onSuccessAllDataExplore to request fresh data afterwards.
                Cursor stayData = sqLiteDb.getData("stayDatas");
                if (stayData.moveToFirst()) {
                    isExploreFromDb = true;
                    try {
                        onSuccessAllDataExplore(stayData.getString(0), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!loadingDialog.isShowing())
                        loadingDialog.show();
                    initExplore();

                }
                // The cursor is closed on both paths, after any cached string has been used.
                stayData.close();
            }
            img_banner.setVisibility(View.GONE);
            mainView.setVisibility(View.GONE);
        }
    }

    /**
     * Show-all view. It stores searchIconChanged 1, reads the section title and key from
     * preferences, and loads from the network when a location is searched, otherwise cache first.
     */
    public void loadAllView() {
        lltHome.setVisibility(View.GONE);
        nsvExplore.scrollTo(0,0);
        searchRecycler.setVisibility(View.VISIBLE);
        // Here homeTypeKey holds the section title, not its key.
        homeTypeKey = prefs.getPreferences().getString("exploreroomexptype", null);
        savePreferenceInt(prefs, "searchIconChanged", 1);
        searchIconActive = true;
        ivSearch.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.small_arrow_back));
        commonMethods.rotateArrow(ivSearch, getActivity());

        if (searchLocation != null) {
            showFilterView();

            tvAnywhere.setText(String.format("%s • %s", locationAddress, prefs.getPreferences().getString("exploreroomexptype", null)));

        } else {
            hideFilterView();

            tvAnywhere.setText(String.format("%s • %s", getResources().getString(R.string.anywhere), prefs.getPreferences().getString("exploreroomexptype", null)));

        }
        // roomExpTypeKey is the section key sent with every home API call.
        roomExpTypeKey = prefs.getPreferences().getString("exploreroomexptypekey", null);
        Constants.currentToken = roomExpTypeKey;

        // Filters are hidden for show-all lists.
        tvFilter.setVisibility(View.GONE);
        if (searchLocation != null) {
            if (!loadingDialog.isShowing())
                loadingDialog.show();
            Log.d(TAG, "ShowAllHomeDatas: 3");
            loadAllHomeApi();
        } else {
            loadHomeData(prefs.getPreferences().getString("exploreroomexptype", null));

        }

    }


    /**
     * clearData method is used to clear the datas
     *
     * @return void
     */
    public final void clearData() {
        // Empties both searchRecycler adapters so that no old rows show while new data loads.
        exploreSearchAdapter.items.clear();
        exploreSearchAdapter.notifyDataSetChanged();
        showMoreAdapter.details.clear();
        showMoreAdapter.notifyDataSetChanged();
        // The category adapter holds no list here, so clearing it always fails and is only logged.
        try {
            throw new NullPointerException();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * clearFilterData method is used to clear the filtered datas
     *
     * @return void
     */
    public final void clearFilterData() {
        // Storing null for a key removes it, so later getString(..., null) reads return null and
        // initValues counts no filter for it.
        savePreferenceString(prefs, "filterinstantbook", null);
        savePreferenceString(prefs, "filteramenities", null);
        savePreferenceString(prefs, "filterproperty", null);
        savePreferenceString(prefs, "filterroomtype", null);
        savePreferenceString(prefs, "bedcounts", null);
        savePreferenceString(prefs, "bedrooms", null);
        savePreferenceString(prefs, "bathrooms", null);
        savePreferenceString(prefs, "filterminpricecheck", null);
        savePreferenceString(prefs, "filtermaxpricecheck", null);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = prefs.getPreferences().edit();
        // A rating of 0 means no rating filter; initValues does not count "0".
        editor.putFloat("FilterRating", 0);
        editor.apply();
        filterCount = 0;
    }


    /**
     * clearSavedData method is used to clear the saved datas
     *
     * @return void
     */
    public final void clearSavedData() {
        // Has four outcomes, tried in order: drop applied filters but stay in the list, leave
        // search mode for the landing page, open a two-second back window, or go to the device
        // home screen.
        clearData();
        explorePageNo = "1";
        homePageNo = "1";
        loadedPageCheck = 0;
        currentPage = 1;
        filterCategoryName = null;
        filterCount = 0;
        // checkisfilterapplied "yes" or "showAll" means filters were applied to the explore or
        // show-all list, and that list is reloaded without them.
        if (prefs.getPreferences().getString("checkisfilterapplied", null) != null && (prefs.getPreferences().getString("checkisfilterapplied", null).equalsIgnoreCase("yes") || prefs.getPreferences().getString("checkisfilterapplied", null).equalsIgnoreCase("showAll"))) {
            vRemove.setVisibility(View.GONE);
            lltViews.setVisibility(View.VISIBLE);
            nsvExplore.setVisibility(View.VISIBLE);
            lltHome.setVisibility(View.VISIBLE);
            searchRecycler.setVisibility(View.VISIBLE);
            nsvExplore.scrollTo(0,0);

            tvFilter.setVisibility(View.VISIBLE);
            showFilterView();

            clearFilterData();
            roomExpTypeKey = null;
            savePreferenceString(prefs, "searchguest", null);
            savePreferenceString(prefs, "roomguest", null);
            savePreferenceString(prefs, "adultguest", null);
            savePreferenceString(prefs, "childguest", null);
            savePreferenceString(prefs, "infantguest", null);
            @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editors1 = prefs.getPreferences().edit();
            editors1.putString("searchlocation", null);
            editors1.apply();
            Log.d(TAG, "clearSearchedFilter: ");
            savePreferenceString(prefs, "searchlocationlatitude", null);
            savePreferenceString(prefs, "searchlocationlongitude", null);
            savePreferenceString(prefs, "searchlocationAddress", null);
            savePreferenceString(prefs, "searchcheckin", null);
            savePreferenceString(prefs, "searchcheckout", null);
            savePreferenceString(prefs, "searchcheckinout", null);
            savePreferenceString(prefs, "checkin", null);
            savePreferenceString(prefs, "checkout", null);
            savePreferenceString(prefs, "checkinout", null);
            savePreferenceString(prefs, "isRequestCheck", "0");
            savePreferenceString(prefs, "FilterCategory", null);
            savePreferenceString(prefs, "FilterCategoryName", null);
            @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editors = prefs.getPreferences().edit();
            editors.putInt("FilterCategorySize", 0);
            editors.apply();
            initValues();
            // The flag is read here before it is cleared below, so its value decides which list
            // reloads.
            if (prefs.getPreferences().getString("checkisfilterapplied", null).equalsIgnoreCase("showAll")) {
                loadAllView();
            } else {
                loadExploreView();
            }
            savePreferenceString(prefs, "checkisfilterapplied", null);


        } else if (prefs.getPreferences().getInt("searchIconChanged", 0) == 1) {
            // Leaving search mode clears every search, filter, guest, date, experience and list
            // preference, and sets homepage to "Home".
            savePreferenceInt(prefs, "searchIconChanged", 0);
            savePreferenceInt(prefs, "homeshowall", 0);
            lltHome.setVisibility(View.VISIBLE);
            nsvExplore.scrollTo(0,0);
            clearData();
            explorePageNo = "1";
            homePageNo = "1";
            loadedPageCheck = 0;
            currentPage = 1;

            vRemove.setVisibility(View.GONE);
            searchRecycler.setVisibility(View.GONE);
            tvFilter.setVisibility(View.GONE);
            fab.setVisibility(View.GONE);

            searchIconActive = false;
            ivSearch.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.search_new));
            ivSearch.setRotation(0);
            if (searchLocation != null) {
                showFilterView();
                tvAnywhere.setText(locationAddress);
            } else {
                hideFilterView();
                tvAnywhere.setText(getResources().getString(R.string.anywhere));

            }

            searchIconActive = false;

            ivSearch.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.search_new));
            ivSearch.setRotation(0);
            roomExpTypeKey = null;
            exploreList.clear();
            listsList.clear();
            loadedPageCheck = 0;
            currentPage = 1;
            explorePageNo = "1";
            homePageNo = "1";
            clearData();
            nsvExplore.scrollTo(0,0);

            savePreferenceString(prefs, "searchguest", null);
            savePreferenceString(prefs, "roomguest", null);
            savePreferenceString(prefs, "adultguest", null);
            savePreferenceString(prefs, "childguest", null);
            @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editors1 = prefs.getPreferences().edit();
            editors1.putString("infantguest", null);
            editors1.apply();
            Log.d(TAG, "clearSavedData: ");

            savePreferenceString(prefs, "searchlocation", null);
            savePreferenceString(prefs, "searchlocationlatitude", null);
            savePreferenceString(prefs, "searchlocationlongitude", null);
            savePreferenceString(prefs, "searchlocationAddress", null);


            savePreferenceString(prefs, "searchcheckin", null);
            savePreferenceString(prefs, "searchcheckout", null);
            savePreferenceString(prefs, "searchcheckinout", null);
            savePreferenceString(prefs, "checkin", null);
            savePreferenceString(prefs, "checkout", null);
            savePreferenceString(prefs, "checkinout", null);
            savePreferenceString(prefs, "isRequestCheck", "0");


            savePreferenceBoolean(prefs, "IsExperienceView", false);
            Constants.currentToken = null;
            clearFilterData();
            savePreferenceString(prefs, "FilterCategory", null);
            savePreferenceString(prefs, "FilterCategoryName", null);
            savePreferenceInt(prefs, "FilterCategorySize", 0);
            savePreferenceString(prefs, "guestLastName", null);
            savePreferenceString(prefs, "guestFirstName", null);
            savePreferenceString(prefs, "schedule_id", null);
            savePreferenceString(prefs, "selectedexpprice", null);
            savePreferenceString(prefs, "selectedexpid", null);
            savePreferenceString(prefs, "wishExpRoom", null);
            savePreferenceString(prefs, "guestImage", null);
            savePreferenceString(prefs, "explorehometype", null);
            savePreferenceString(prefs, "explorehometypekey", null);
            savePreferenceString(prefs, "exploreroomexptype", null);
            savePreferenceString(prefs, "exploreroomexptypekey", null);
            savePreferenceString(prefs, "homepage", "Home");
            savePreferenceInt(prefs, "searchIconChanged", 0);
            savePreferenceInt(prefs, "homeshowall", 0);
            savePreferenceString(prefs, "checkisfilterapplied", null);

            @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editors = prefs.getPreferences().edit();
            editors.putString("checkavailablescreen", null);
            editors.apply();

            // With guests, dates and location now null, initValues leaves searchIconChanged at 0.
            // initExploreView therefore takes its key "3" path and reloads the landing page.
            initValues();
            initExploreView();

        } else if (backPressCount < 1) { // BACK BUTTON
            // A first press sets backPressCount to 1 and backPressedOnce to true, and a task
            // posted for two seconds later resets both. A second press inside that window skips
            // this branch because backPressCount is 1.
            backPressCount += 1;
            if (backPressedOnce) {
                getActivity().onBackPressed();
            } else {
                backPressedOnce = true;
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(() -> {
                    backPressedOnce = false;
                    backPressCount = 0;
                }, 2000);
            }
        } else { // HOME BUTTON
            // Opens the device home screen, leaving the app in the background rather than
            // finishing it.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    /**
     * initExplore method is used to initialize the explore api call
     *
     * @return void
     */


    public final void initExplore() {
        // Page 1 turns back on the cached-refresh path that loadMoreDatas turns off during explore
        // paging.
        if (Integer.parseInt(explorePageNo) == 1) {
            fetchMoreAllowed = true;
        }
        savePreferenceString(prefs, "homePageNo", explorePageNo);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = prefs.getPreferences().edit();
        // filterRating must hold a number string, as initValues sets it; for example "4" is stored
        // as 4.0f.
        editor.putFloat("FilterRating", Float.parseFloat(filterRating));
        editor.apply();
        // Request code 128 sends the response through onSuccess to onSuccessAllDataExplore.
        apiService.explore(prefs.getPreferences().getString("access_token", null), explorePageNo, guestCount, searchLocation, latitude, longitude, checkInDate, checkOutDate, instantBook, amenities, propertyType, minPrice, maxPrice, roomType, bedCounts, bedrooms, bathrooms, prefs.getPreferences().getString("languageCode", null), filterRating).enqueue(new RequestCallback(128, NewHomeFragment.this));

    }



    /**
     * onSuccess method is used to load the data on Success of the Api
     *
     * @return void
     */
    @Override
    public void onSuccess(JsonResponse jsonResp, String message) {

        // An offline response that carries a message ends handling here, after the loading
        // dialog is dismissed.
        if (!jsonResp.isOnline() && !TextUtils.isEmpty(message)) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        // The response is handled only while the fragment is attached, but the loader is dismissed
        // either way.
        commonMethods.hideProgressDialog();
        if (getActivity() != null) {
            switch (jsonResp.getRequestCode()) {
                // 125 is the landing page: the raw JSON is cached under "homeAllDatas" +
                // homeRequestKey and rendered unless getBoolean2("IsExperienceView") is true.
                case 125:
                    Log.d(TAG, "onSuccess: REQ_ALL_DATAS");
                    if (jsonResp.isSuccess()) {
                        sqLiteDb.insertData("homeAllDatas" + homeRequestKey, jsonResp.getStrResponse());
                        if (!prefs.getBoolean2("IsExperienceView"))
                            onSuccessAllData(jsonResp.getStrResponse());
                    } else {
                        // A failure with a message shows the empty state and the message.
                        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
                            hideShowMore();
                            Toast.makeText(getActivity(), jsonResp.getStatusMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    fab.setEnabled(true);
                    break;
                // 128 is an explore page. It is rendered only while searchIconActive is true, so a
                // response that arrives after search mode is left is dropped.
                case 128:
                    Log.d(TAG, "onSuccess: REQ_HOME_DATAS");
                    if (jsonResp.isSuccess()) {
                        if (searchIconActive)
                            onSuccessAllDataExplore(jsonResp.getStrResponse(), false);
                    } else {
                        // hideExploreData removes the pending placeholder and, on page 1, shows
                        // the empty state.
                        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
                            hideExploreData();
                        }
                    }
                    fab.setEnabled(true);
                    break;

                // 131 is a show-all page. loadAllHomeApi sets isUpdateShowAll on page 1 and
                // loadMoreDatas clears it, so the "homeDatas" + title cache is written by
                // first-page loads and not by later pages.
                case 131:
                    Log.d(TAG, "onSuccess: REQ_HOME_DATAS");
                    if (jsonResp.isSuccess()) {
                        if (isUpdateShowAll)
                            sqLiteDb.insertData("homeDatas" + prefs.getPreferences().getString("exploreroomexptype", null), jsonResp.getStrResponse());
                        onSuccessShowMoreHome(jsonResp.getStrResponse(), false);
                    }
                    fab.setEnabled(true);
                    break;


            }
        }
        // Dismissed after every request code, including codes with no case above.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }



    /**
     * onSuccessAllData method is used to load the data on Success of all data api
     *
     * @param response is a string which denotes the response of the api
     * @return void
     */
    @SuppressLint("CutPasteId")
    public final void onSuccessAllData(String response) {
        // Renders the landing page from either a network or a cached response: category chips in
        // topRecycler, sections in detailRecycler, the banner and the unread count.
        exploreList.clear();
        listsList.clear();
        imgBannerProgress.setVisibility(View.VISIBLE);
        HostExperienceModel hostExperienceModel = gson.fromJson(response, HostExperienceModel.class);
        totalPages = hostExperienceModel.getTotalPage();
        exploreList = hostExperienceModel.getExploreList();
        listsList = hostExperienceModel.getLists();


        savePreferenceString(prefs, "USERID_NO", hostExperienceModel.getUser_id());
        savePreferenceString(prefs, "BannerContent", hostExperienceModel.getMobileBannerContent());
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editors1 = prefs.getPreferences().edit();
        editors1.putString("BannerImage", hostExperienceModel.getMobileBannerImage());
        editors1.apply();


        if (!TextUtils.isEmpty(hostExperienceModel.getMobileBannerImage()) && imgBanner != null) {
            try {
                // Both callbacks hide the progress bar and return false, so Glide still shows the
                // image or error as usual. DiskCacheStrategy.DATA keeps the downloaded source on
                // disk, while skipMemoryCache bypasses the memory cache.
                Glide.with(getActivity()).asBitmap().listener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        imgBannerProgress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        imgBannerProgress.setVisibility(View.GONE);
                        return false;
                    }

                }).load(hostExperienceModel.getMobileBannerImage()).diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true).centerCrop()
                        .into(imgBanner);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(hostExperienceModel.getMobileBannerContent()) && bannerText != null) {
            bannerText.setText(hostExperienceModel.getMobileBannerContent());
        }
        // Horizontal chip row; setHasFixedSize tells the RecyclerView that item changes do not
        // resize it.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        exploreAdapter = new ExploreAdapter(exploreList, getActivity(), this);
        tvExplore.setVisibility(View.VISIBLE);
        topRecycler.setHasFixedSize(true);
        topRecycler.setLayoutManager(layoutManager);
        topRecycler.setAdapter(exploreAdapter);

        // If there are sections, the landing page is shown and the explore list and fab are
        // hidden; with none, the empty state is shown.
        if (listsList.size() > 0) {
            vRemove.setVisibility(View.GONE);
            lltViews.setVisibility(View.VISIBLE);
            nsvExplore.setVisibility(View.VISIBLE);
            lltHome.setVisibility(View.VISIBLE);
            tvFilter.setVisibility(View.GONE);
            searchRecycler.setVisibility(View.GONE);
            nsvExplore.scrollTo(0,0);
            fab.setVisibility(View.GONE);

            RecyclerView.LayoutManager layoutManagerdetail = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            detailAdapter = new DetailAdapter(listsList, getActivity(), this);
            detailRecycler.setHasFixedSize(true);
            detailRecycler.setNestedScrollingEnabled(false);
            detailRecycler.setLayoutManager(layoutManagerdetail);
            detailRecycler.setAdapter(detailAdapter);
        } else {
            hideShowMore();
        }
        // unread_count is read from the raw JSON, stored as isunreadcount, and shown by the
        // activity's inbox badge.
        int unreadcount = (Integer) commonMethods.getJsonValue(response, "unread_count", int.class);

        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editors = prefs.getPreferences().edit();
        editors.putInt("isunreadcount", unreadcount);
        editors.apply();

        Context context = getActivity();
        if (context instanceof HomeActivity)
            ((HomeActivity) getActivity()).updateInboxBadge();

        // loadAllDatas sets this flag after a cached render. It is cleared before the fresh
        // request, so the network response, which passes through here too, does not start another.
        if (needExploreRefresh) {
            needExploreRefresh = false;
            Log.d(TAG, "onSuccessAllDataExplore: 6");
            loadAllHomeDatas();
        }
    }

    /**
     * Empty state: hides the lists and fab and shows vRemove.
     */
    public final void hideShowMore() {
        lltViews.setVisibility(View.GONE);
        nsvExplore.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);
        searchRecycler.setVisibility(View.GONE);
        vRemove.setVisibility(View.VISIBLE);
    }

    /**
     * Appends one explore page to exploreDataList, whose last entry is the "load" placeholder
     * added by initExploreAdapter.
     */
    public final void onSuccessAllDataExplore(String response, boolean isFromDatabase) {
        // An empty list means no placeholder exists yet, so one is added and the adapter attached.
        if (exploreDataList.size() == 0) {
            initExploreAdapter();
        }

        // The load-more scroll listeners are attached again on every call.
        nsvExplore.setOnScrollChangeListener(new ExploreSearchScrollListener(exploreSearchAdapter, searchRecycler));
        searchRecycler.addOnScrollListener(new ExploreSearchLoggingScrollListener(exploreSearchAdapter));
        searchRecycler.setVisibility(View.VISIBLE);
        if (explorePageNo.equals("1")) {
            nsvExplore.scrollTo(0,0);
        }
        exploreResult = gson.fromJson(response, ExploreResult.class);
        // statusCode "1" means success; totalPages is parsed from its string form, for example "3"
        // to 3.
        if (exploreResult.getStatusCode().equals("1")) {
            totalPages = Integer.parseInt(exploreResult.getTotalPage());
            String responseMinPrice = exploreResult.getMinPrice();
            String responseMaxPrice = exploreResult.getMaxPrice();

            // The response's price bounds are kept apart from the user's chosen bounds, which live
            // under the "check" keys.
            savePreferenceString(prefs, "filterminprice", responseMinPrice);
            savePreferenceString(prefs, "filtermaxprice", responseMaxPrice);

            // The trailing placeholder is removed before appending, and page 1 then discards the
            // old rows. For example, page 1 with 10 items leaves 10 rows, and page 2 with 10 more
            // leaves 20.
            if (exploreDataList.size() > 0) {
                exploreDataList.remove(exploreDataList.size() - 1);
            }
            newExploreData = exploreResult.getExploreDataModels();

            System.out.println("expDatamodel " + newExploreData.size());
            if (newExploreData.size() > 0) {
                if (Integer.parseInt(explorePageNo) == 1)
                    exploreDataList.clear();
                exploreDataList.addAll(newExploreData);
                System.out.println("expDatamodelAfter " + exploreDataList.size());
                // Every row, old and new, is marked "item" and has its currency symbol decoded.
                for (int i = 0; i < exploreDataList.size(); i++) {
                    exploreDataList.get(i).setType("item");
                    System.out.println("currencySymbol" + exploreDataList.get(i).getCurrencySymbol());
                    // Symbols arrive HTML-encoded and are decoded for display, e.g. "&#36;"
                    // becomes "$".
                    String currencyCode = Html.fromHtml(exploreDataList.get(i).getCurrencySymbol()).toString();
                    exploreDataList.get(i).setCurrencySymbol(currencyCode);
                }
                exploreSearchAdapter.notifyDataSetChanged();
                // A cached render triggers one network refresh unless explore paging has started.
                // A network page clears the adapter's loading flag so the next scroll can load
                // more.
                if (isFromDatabase) {
                    if (isExploreFromDb && fetchMoreAllowed) {
                        isExploreFromDb = false;
                        initExplore();
                    }
                } else {
                    Log.e("Adapter", "Adapter loading stoped");
                    exploreSearchAdapter.loading = false;
                }
                fab.setEnabled(true);
                fab.setVisibility(View.VISIBLE);
            } else {
                hideShowMore();
            }
        } else {
            hideExploreData();
        }

        // This also covers cached data that gave no rows or a failed status and so skipped the
        // refresh above.
        if (isExploreFromDb && fetchMoreAllowed) {
            isExploreFromDb = false;
            initExplore();
        }
    }

    /**
     * On page 1, the trailing placeholder is dropped and the empty state shown; on later pages,
     * only the first "load" row is removed.
     */
    public final void hideExploreData() {
        if (explorePageNo.equals("1")) {
            if (exploreDataList.size() > 0) {
                exploreDataList.remove(exploreDataList.size() - 1);
                exploreSearchAdapter.notifyDataSetChanged();
            }
            hideShowMore();
        } else {
            if (exploreDataList.size() > 0) {
                for (int i = 0; i < exploreDataList.size(); i++) {
                    if (exploreDataList.get(i).getType().equals("load")) {
                        exploreDataList.remove(i);
                        break;
                    }
                }
            }
            exploreSearchAdapter.notifyDataSetChanged();
        }

    }

    /**
     * onSuccessShowMoreHome method is used to load the Show more details when the api is success
     *
     * @param response   is a string which denotes the response of the api
     * @param isFromDatabase is a boolean to check if the data is from DB
     * @return void
     */
    public final void onSuccessShowMoreHome(String response, boolean isFromDatabase) {
        // Does for the show-all list in detailList what onSuccessAllDataExplore does for explore,
        // using homePageNo and isHomeFromDb.
        Log.e("OnSuccessNoMore","OnSuccessNoMore");
        if (detailList.size() == 0) {
            initShowMoreAdapter();
        }

        hostExperienceModel = gson.fromJson(response, HostExperienceModel.class);
        totalPages = hostExperienceModel.getTotalPage();

        // Constants.locationGranted allows one banner refresh from this list and is then cleared.
        if (Constants.locationGranted) {
            if (hostExperienceModel.getMobileBannerContent() != null && !hostExperienceModel.getMobileBannerContent().isEmpty()) {
                bannerText.setText(hostExperienceModel.getMobileBannerContent());
            }

            if (hostExperienceModel.getMobileBannerImage() != null && !hostExperienceModel.getMobileBannerImage().isEmpty()) {
                Glide.with(getActivity()).load(hostExperienceModel.getMobileBannerImage()).skipMemoryCache(true).centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA).into(imgBanner);

            }
            Constants.locationGranted = false;
        }
        System.out.println("Banner Content " + hostExperienceModel.getMobileBannerContent());
        System.out.println("Banner Image " + hostExperienceModel.getMobileBannerImage());

        // Drops the trailing placeholder, then clears all rows when this is page 1.
        if (detailList.size() > 0)
            detailList.remove(detailList.size() - 1);

        if (Integer.parseInt(homePageNo) == 1) {
            detailList.clear();
        }

        // Only the first list in the response is used.
        if (hostExperienceModel.getLists().size() > 0) {
            if (hostExperienceModel.getLists().get(0).getDetails().size() > 0) {
                detailList.addAll(hostExperienceModel.getLists().get(0).getDetails());
                String listType = hostExperienceModel.getLists().get(0).getKey();
                RecyclerView.LayoutManager layoutManager;
                // Experience lists use a two-column grid; other lists use a single column.
                if (listType.equalsIgnoreCase("Host experiences") || listType.equalsIgnoreCase("experiences")) {
                    layoutManager = new GridLayoutManager(getActivity(), 2);
                } else {
                    layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                }
                searchRecycler.setHasFixedSize(true);
                searchRecycler.setLayoutManager(layoutManager);
                showMoreAdapter.listType = listType;
                // Replaces the explore scroll listener so that scrolling now pages this list.
                nsvExplore.setOnScrollChangeListener(new ShowMoreScrollListener(showMoreAdapter, searchRecycler));
                if (homePageNo.equals("1")) {
                    nsvExplore.scrollTo(0,0);
                }
                searchRecycler.setVisibility(View.VISIBLE);
            }
        }


        if (hostExperienceModel.getLists().size() > 0 && detailList.size() > 0) {

            for (int i = 0; i < detailList.size(); i++) {
                detailList.get(i).setLoadType("item");
                String currencySymbol = Html.fromHtml(detailList.get(i).getCurrencySymbol()).toString();
                detailList.get(i).setCurrencySymbol(currencySymbol);
            }
            showMoreAdapter.notifyDataSetChanged();
            // A cached render triggers one refresh through loadAllHomeApi; a network page clears
            // the adapter's loading flag for the next page.
            if (isFromDatabase) {
                if (isHomeFromDb && isUpdateShowAll) {
                    Log.d(TAG, "onSuccessShowMoreHome:1 isFromDatabase =" + isFromDatabase);
                    isHomeFromDb = false;
                    loadAllHomeApi();
                }
            } else {
                Log.e("Adapter", "Adapter loading stoped");
                showMoreAdapter.loading = false;
            }
            fab.setEnabled(true);
            fab.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(hostExperienceModel.getSuccessMessage())) {
            if (homePageNo.equals("1")) {
                if (detailList.size() <= 0) {
                    hideShowMore();
                } else {
                    detailList.remove(detailList.size() - 1);
                    showMoreAdapter.notifyDataSetChanged();
                }
            } else {
                if (detailList.size() > 0) {
                    for (int i = 0; i < detailList.size(); i++) {
                        if (detailList.get(i).getLoadType().equals("load")) {
                            detailList.remove(i);
                            break;
                        }
                    }
                }
                showMoreAdapter.notifyDataSetChanged();
            }

        }

        // This catches cached data that rendered no rows, so the refresh still happens.
        if (isHomeFromDb && isUpdateShowAll) {
            isHomeFromDb = false;
            Log.d(TAG, "onSuccessShowMoreHome: 2 isUpdateShowall = " + isUpdateShowAll);
            loadAllHomeApi();
        }
    }


    /**
     * onFailure method is used to load the data on Failure of the Api
     *
     * @param jsonResponse is a JsonResponse catch the response of api
     * @param statusMsg    is a String which denotes the status message
     * @return void
     */
    @Override
    public void onFailure(JsonResponse jsonResponse, String statusMsg) {
        // Clears the loading state so paging can be retried; the empty state shows only when the
        // landing page has no sections.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if(listsList!=null)
        vRemove.setVisibility(listsList.isEmpty() ? View.VISIBLE : View.GONE);
        fab.setEnabled(true);
        exploreSearchAdapter.loading = false;
        showMoreAdapter.loading = false;

    }


    /**
     * On_Resume method is used to perform when the activity is on resumed state
     *
     * @return void
     */

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity)getActivity()).selectTab(1);
    }

    /**
     * setLocale method is used to set the locale language
     *
     * @param language is a String which denotes the language code
     * @return void
     */

    public void setLocale(String language) {
        // languageRecreate marks a language change. After the locale is applied, the activity is
        // sent to tab 1 and the flag is cleared so this happens once.
        boolean isLanguageChanged = prefs.getBoolean2("languageRecreate");
        Locale myLocale = new Locale(language);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Updates the shared Resources configuration, so strings read afterwards, such as
        // R.string.anywhere, come in the new language.
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        if (isLanguageChanged) {
            Log.d(TAG, "setLocale: call goToWhichTab ===>>> 1,0,0");
            ((HomeActivity) getActivity()).goToWhichTab2(1,0,0);
            savePreferenceBoolean(prefs, "languageRecreate", false);
        }
    }

    /**
     * initValues method is used to initialize the function all the initial values
     *
     * @return void
     */
    public final void initValues() {
        // Reads every search and filter preference into fields; a null value means unset.
        accessToken = prefs.getPreferences().getString("access_token", null);
        guestCount = prefs.getPreferences().getString("searchguest", null);
        adultCount = prefs.getPreferences().getString("adultguest", null);
        childCount = prefs.getPreferences().getString("childguest", null);
        infantCount = prefs.getPreferences().getString("infantguest", null);
        searchLocation = prefs.getPreferences().getString("searchlocation", null);
        locationAddress = prefs.getPreferences().getString("searchlocationAddress", null);
        locationText = prefs.getPreferences().getString("searchlocation", null);
        checkInDate = prefs.getPreferences().getString("searchcheckin", null);
        checkOutDate = prefs.getPreferences().getString("searchcheckout", null);
        checkInOutDate = prefs.getPreferences().getString("searchcheckinout", null);
        instantBook = prefs.getPreferences().getString("filterinstantbook", null);
        amenities = prefs.getPreferences().getString("filteramenities", null);
        propertyType = prefs.getPreferences().getString("filterproperty", null);
        roomType = prefs.getPreferences().getString("filterroomtype", null);
        bedCounts = prefs.getPreferences().getString("bedcounts", null);
        bedrooms = prefs.getPreferences().getString("bedrooms", null);
        bathrooms = prefs.getPreferences().getString("bathrooms", null);
        minPrice = prefs.getPreferences().getString("filterminpricecheck", null);
        maxPrice = prefs.getPreferences().getString("filtermaxpricecheck", null);
        // The float rating is truncated to an int string, for example 4.5f becomes "4"; an absent
        // value gives "0".
        filterRating = String.valueOf((int) prefs.getPreferences().getFloat("FilterRating", 0.0f));
        latitude = prefs.getPreferences().getString("searchlocationlatitude", null);
        longitude = prefs.getPreferences().getString("searchlocationlongitude", null);
        roomExpTypeKey = prefs.getPreferences().getString("exploreroomexptypekey", null);
        prefs.getPreferences().getString("FilterCategory", null);
        filterCategoryName = prefs.getPreferences().getString("FilterCategoryName", null);
        System.out.println("searchguestType " + Constants.currentToken);
        String anyWhere = getResources().getString(R.string.anywhere);
        String nearBy = getResources().getString(R.string.nearby);
        Log.d(TAG, "initValues: searchlocationcheck =" + locationText + " | searchlocation =" + searchLocation);
        // Location labels are compared with the localized strings: the anywhere label clears the
        // search location, and the nearby label swaps in the saved nearby location.
        if (locationText != null) {
            if (locationText.equals(anyWhere)) {
                searchLocation = null;
            } else if (locationText.equals(nearBy)) {
                searchLocation = prefs.getPreferences().getString("searchlocationnearby", null);
            }
        }
        Log.d(TAG, "initValues: " + searchLocation);
        // Stored guests, dates or a location each set searchIconChanged 1, which marks search mode
        // for initExploreView.
        if (guestCount != null) {
            tvGuest.setText(String.format("%s %s", guestCount, getResources().getString(R.string.guest_g)));
            savePreferenceInt(prefs, "searchIconChanged", 1);
        } else {
            tvGuest.setText(getResources().getString(R.string.guest_g));
        }
        if (checkInDate != null && checkOutDate != null) {
            tvDates.setText(checkInOutDate);
            savePreferenceInt(prefs, "searchIconChanged", 1);
        } else {
            tvDates.setText(getResources().getString(R.string.dates));
        }
        if (searchLocation != null) {
            System.out.println("searchlocationcheck " + searchLocation);
            tvAnywhere.setTextColor(getResources().getColor(R.color.telvovel_app_black));
            // Only the part before the first comma is shown and saved, for example "Paris, France"
            // becomes "Paris", unless the address is the nearby label.
            String address = searchLocation.split(",")[0];
            System.out.println("address " + address);
            System.out.println("searchlocationAddress " + locationAddress);
            if (locationAddress.equalsIgnoreCase(getResources().getString(R.string.nearby))) {
                savePreferenceString(prefs, "searchlocationAddress", getResources().getString(R.string.nearby));
            } else {
                savePreferenceString(prefs, "searchlocationAddress", address);
            }
            savePreferenceInt(prefs, "searchIconChanged", 1);
            tvAnywhere.setText(address);
            showFilterView();
        } else {
            tvAnywhere.setText(getResources().getString(R.string.anywhere));
            tvAnywhere.setTextColor(getResources().getColor(R.color.telvovel_app_black));
            hideFilterView();

        }
        // Each set filter adds one. The min/max price pair counts once, and only when both are
        // set; a rating of "0" is not counted. For example, instant book, both prices and rating
        // "4" give 3.
        if (instantBook != null) {
            filterCount += 1;
        }
        if (amenities != null) {
            filterCount += 1;
        }
        if (propertyType != null) {
            filterCount += 1;
        }
        if (minPrice != null && maxPrice != null) {
            filterCount += 1;
        }
        if (roomType != null) {
            filterCount += 1;
        }
        if (bedCounts != null) {
            filterCount += 1;
        }
        if (bedrooms != null) {
            filterCount += 1;
        }
        if (bathrooms != null) {
            filterCount += 1;
        }
        if (filterRating != null && !TextUtils.isEmpty(filterRating) && !filterRating.equals("0")) {
            filterCount += 1;
        }


        // With any filter active, the label becomes the plural text plus a 12×12 dot drawn by an
        // ImageSpan over the first of three spaces.
        if (filterCount == 0) {
            tvFilter.setText(getResources().getString(R.string.filter));
        } else {
            SpannableStringBuilder str = new SpannableStringBuilder();
            str.append(getResources().getString(R.string.filters_s));
            str.append(" ");
            Drawable dot = ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.dot_back);
            SpannableString imageContent = new SpannableString("   ");
            if (dot != null)
                dot.setBounds(0, 0, 12, 12);
            ImageSpan span = new ImageSpan(dot, ImageSpan.ALIGN_BASELINE);
            imageContent.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            str.append(imageContent);
            tvFilter.setText(str);
        }
    }




    /** initShowMoreAdapter method is used to  Initialize Show More Adapter
     * @return void */

    public final void initShowMoreAdapter() {
        // Seeds the list with one "load" placeholder at index 0, which expects detailList to be
        // empty. onSuccessShowMoreHome may later replace the linear layout with a grid.
        detailList.add(new Detail("load"));
        showMoreAdapter.notifyItemInserted(0);
        searchRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManagers = new LinearLayoutManager(getActivity());
        searchRecycler.setLayoutManager(layoutManagers);
        searchRecycler.setAdapter(showMoreAdapter);
    }



    /** initExploreAdapter method is used to Initialize Explore Adapter
     * @return void */

    public final void initExploreAdapter() {
        // Seeds the explore list the same way and reuses the single linearLayoutManager field.
        exploreDataList.add(new ExploreDataModel("load"));
        exploreSearchAdapter.notifyItemInserted(0);
        searchRecycler.setNestedScrollingEnabled(false);
        searchRecycler.setLayoutManager(linearLayoutManager);
        searchRecycler.setAdapter(exploreSearchAdapter);
    }



    /**
     * loadAllHomeApi method is used to load All Home Api
     *
     * @return void
     */
    public final void loadAllHomeApi() {
        // A page-1 load marks the response for caching in onSuccess; the request uses code 131.
        if (Integer.parseInt(homePageNo) == 1) {
            isUpdateShowAll = true;
        }
        savePreferenceString(prefs, "homePageNo", homePageNo);
        apiService.home(homeCategory, roomExpTypeKey, guestCount, searchLocation, latitude, longitude, accessToken, prefs.getPreferences().getString("languageCode", null), checkInDate, checkOutDate, homePageNo).enqueue(new RequestCallback(131, NewHomeFragment.this));
    }

    /**
     * loadMoreDatas method is used to loadMore Datas
     *
     * @return void
     */
    public final void loadMoreDatas(String homeType) {
        // Chooses the paging request by the list token: a token containing "Homes" pages the
        // explore API with explorePageNo, and any other token pages the home API with homePageNo.
        String language = prefs.getPreferences().getString("languageCode", null);
        System.out.println("HomeType" + prefs.getString2(Constants.currentToken));
        System.out.println("SearchType" + homeType);
        fab.setEnabled(false);
        if (homeType.contains("Homes")) {
            Log.d(TAG, "loadMoreDatas: 1-Homes");
            // Turns off the cached-refresh path until the next page-1 initExplore, and persists
            // the current search under the search* keys.
            fetchMoreAllowed = false;
            savePreferenceString(prefs, "homePageNo", explorePageNo);
            savePreferenceString(prefs, "searchguest", guestCount);
            savePreferenceString(prefs, "homePageNo", explorePageNo);
            savePreferenceString(prefs, "searchlocation", searchLocation);
            savePreferenceString(prefs, "searchcheckout", checkOutDate);
            savePreferenceString(prefs, "searchinstantbook", instantBook);
            savePreferenceString(prefs, "searchamenities", amenities);
            savePreferenceString(prefs, "searchPropertyType", propertyType);
            savePreferenceString(prefs, "searchminprice", minPrice);
            savePreferenceString(prefs, "searchmaxprice", maxPrice);
            savePreferenceString(prefs, "searchroomtypes", roomType);
            savePreferenceString(prefs, "searchbeds", bedCounts);
            savePreferenceString(prefs, "searchbedrooms", bedrooms);
            savePreferenceString(prefs, "searchbathrooms", bathrooms);
            @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = prefs.getPreferences().edit();
            editor.putFloat("FilterRating", Float.parseFloat(filterRating));
            editor.apply();
            apiService.explore(prefs.getPreferences().getString("access_token", null), explorePageNo, guestCount, searchLocation, latitude, longitude, checkInDate, checkOutDate, instantBook, amenities, propertyType, minPrice, maxPrice, roomType, bedCounts, bedrooms, bathrooms, language, filterRating).enqueue(new RequestCallback(128, NewHomeFragment.this));
        } else {
            // Show-all pages requested here are not written to the cache.
            isUpdateShowAll = false;
            apiService.home(homeCategory, roomExpTypeKey, guestCount, searchLocation, latitude, longitude, accessToken, prefs.getPreferences().getString("languageCode", null), checkInDate, checkOutDate, homePageNo).enqueue(new RequestCallback(131, NewHomeFragment.this));
        }
    }


    /**
     * Landing-page request with code 125; it uses the languageCode field read in onViewCreated.
     */
    public final void loadAllHomeDatas() {
        apiService.home(homeCategory, roomExpTypeKey, guestCount, searchLocation, latitude, longitude, accessToken, languageCode, checkInDate, checkOutDate, homePageNo).enqueue(new RequestCallback(125, NewHomeFragment.this));
    }

    /**
     * Show-all loader. It goes to the network when a location is searched; otherwise it renders
     * the cached "homeDatas" + prefName row first, and isHomeFromDb makes onSuccessShowMoreHome
     * refresh it.
     */
    public final void loadHomeData(String prefName) {
        if (searchLocation != null) {
            if (!loadingDialog.isShowing())
                loadingDialog.show();
            Log.d(TAG, "loadHomeData: 4");
            loadAllHomeApi();
        } else {
            Cursor homeData = sqLiteDb.getData("homeDatas" + prefName);
            if (homeData.moveToFirst()) {
                isHomeFromDb = true;
                try {
                    onSuccessShowMoreHome(homeData.getString(0), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (!loadingDialog.isShowing())
                    loadingDialog.show();
                Log.d(TAG, "loadHomeData: 5");
                loadAllHomeApi();
            }
            homeData.close();
        }

    }

    /**
     * Landing loader. It goes to the network when a location is searched; otherwise it renders the
     * cached "homeAllDatas" + prefName row first, and needExploreRefresh makes onSuccessAllData
     * request fresh data.
     */
    public final void loadAllDatas(String prefName) {
        if (searchLocation != null) {
            if (!loadingDialog.isShowing())
                loadingDialog.show();
            loadAllHomeDatas();
        } else {
            Cursor allDatas = sqLiteDb.getData("homeAllDatas" + prefName);
            if (allDatas.moveToFirst()) {
                needExploreRefresh = true;
                try {
                    allDatas.getString(0);
                    onSuccessAllData(allDatas.getString(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (!loadingDialog.isShowing())
                    loadingDialog.show();
                loadAllHomeDatas();
            }
            allDatas.close();
        }
    }


    /**
     * Hides the filter bar and shows the banner; used when no location is searched.
     */
    public void hideFilterView() {
        filterLayout.setVisibility(View.GONE);
        filterBarView.setVisibility(View.GONE);
        bannerText.setVisibility(View.VISIBLE);
        img_banner.setVisibility(View.VISIBLE);
        mainView.setVisibility(View.VISIBLE);
        filterLayout.startAnimation(hideAnimation);
    }

    /**
     * Shows the filter bar and hides the banner text; used when a location is searched or filters
     * apply.
     */
    public void showFilterView() {
        filterLayout.setVisibility(View.VISIBLE);
        filterBarView.setVisibility(View.VISIBLE);
        bannerText.setVisibility(View.GONE);
        filterLayout.startAnimation(showAnimation);
    }

    @Override
    public void clear() {
        // HomeActivity calls this on a back press, and it runs the same steps as a tap on the
        // search icon.
        clearSavedData();
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * later reads in this class see the value; a null string removes the key.
     */
    private static void savePreferenceString(LocalSharedPreferences preferences, String key, String value) {
        SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putString(key, value);
        editor.apply();
    }

    private static void savePreferenceInt(LocalSharedPreferences preferences, String key, int value) {
        SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private static void savePreferenceBoolean(LocalSharedPreferences preferences, String key, boolean value) {
        SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
