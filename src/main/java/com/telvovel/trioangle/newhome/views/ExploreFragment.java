/*
 * Drives the home tab in three modes that share one set of fields and views: home sections with a
 * horizontal category strip (request code 125), paged explore search results (128), and a paged
 * show-all list for one section (131). Shared-preference keys such as "searchIconChanged",
 * "homepage" and "homeshowall" record the mode. loadPreferences reads the stored search into
 * fields, and loadPreferencesView decides what to draw from them. Without a search location,
 * cached JSON from SqLiteDb is bound first and a flag then triggers one network refresh. Responses
 * return through onSuccess or onFailure by request code, and handleBackPress unwinds the modes.
 */
package com.telvovel.trioangle.newhome.views;

import android.content.Intent;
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
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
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
import com.telvovel.trioangle.newhome.models.Detail;
import com.telvovel.trioangle.newhome.models.ExploreList;
import com.telvovel.trioangle.newhome.models.HostExperienceModel;
import com.telvovel.trioangle.newhome.models.Lists;
import com.telvovel.trioangle.newhome.utils.SpacesItemDecoration;
import com.telvovel.trioangle.travelling.HomeActivity;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;
import com.telvovel.trioangle.util.SqLiteDb;

import app.prefs.CommonUtils;
import app.home.listeners.ExploreResetRunnable;
import app.home.listeners.ExploreSearchLoadMoreListener;
import app.home.listeners.ExploreRefreshListener;
import app.home.listeners.ExploreLoadMoreListener;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Receives network results as a ServiceListener, taps on the category strip and on home sections
 * through the two adapter callbacks, and the activity's back request through clear().
 */
public class ExploreFragment extends Fragment implements ServiceListener, ExploreAdapter.OnExploreClickListener, DetailAdapter.OnItemClickListener, HomeActivity.clearbackview {

    public ApiService apiService;
    public Dialog_loading loadingDialog;
    /**
     * Category strip entries; bindHostExperience replaces this reference with the list parsed from
     * each home response.
     */
    public ArrayList<ExploreList> exploreList = new ArrayList<>();
    /**
     * Home sections shown in rvDetailList; onItemClick indexes it by the tapped position, and
     * onFailure shows the empty view while it is empty.
     */
    public ArrayList<Lists> listsList = new ArrayList<>();
    /**
     * Show-all rows for one section; while a page loads, its last entry is a Detail of type
     * "load", which bindDetailResults drops before appending.
     */
    public ArrayList<Detail> detailList = new ArrayList<>();
    /**
     * Explore search results, with the same trailing "load" placeholder convention; each real
     * entry is retyped "item" when bound.
     */
    public ArrayList<ExploreDataModel> searchDataList = new ArrayList<>();
    /**
     * Holds only the page most recently parsed by bindExploreResults.
     */
    public ArrayList<ExploreDataModel> newSearchDataList = new ArrayList<>();
    /**
     * Vertical manager reused for rvSearchList each time the search adapter is attached.
     */
    public LinearLayoutManager layoutManager;
    /**
     * The defaults are empty strings, but loadPreferences overwrites each with its stored value or
     * null; a null searchLocation means no place was chosen and sends the loaders down their
     * cache-first paths.
     */
    public String guestCount = "", accessToken = "", searchLocation = "", searchAddress = "", searchLocationRaw = "", checkIn = "", checkOut = "", checkInOut = "";
    public String instantBook = "", amenities = "", propertyType = "", roomTypes = "", bedCounts = "", bedRooms = "", bathRooms = "", minPrice = "", maxPrice = "", latitude = "", longitude = "";
    public String homeTypeName, homeTypeKey;
    public String homeSearchTypeName, homeSearchTypeKey;
    public ExploreSearchListAdapter searchAdapter;
    public LocalSharedPreferences preferences;
    public ExploreAdapter exploreAdapter;
    public ExperienceCategoryAdapter categoryAdapter;
    /**
     * Page counter shared by search paging and show-all paging, reset to 1 on each mode change;
     * totalPages is overwritten by whichever response was bound last.
     */
    public int totalPages, currentPage = 1;
    public ExploreResult exploreResult;
    public DetailAdapter detailAdapter;
    public CommonMethods commonMethods;
    public ShowMoreDetailAdapter showMoreAdapter;
    /**
     * Number of active filters shown on tvFilter; loadPreferences only adds to it, so it must be
     * zeroed before each reload, as restoreSearchState, handleBackPress and clearFilters do.
     */
    public int filterCount;
    public String languageCode;
    public Animation showAnimation, hideAnimation;
    @BindView(R.id.llt_views)
    public LinearLayout lltViews;
    @BindView(R.id.tv_explore)
    public View tvExplore;
    @BindView(R.id.v_remove)
    public View vRemove;
    @BindView(R.id.img_banner)
    public RelativeLayout img_banner;
    @BindView(R.id.iv_banner)
    public ImageView imgBanner;
    @BindView(R.id.rv_exploreList)
    public RecyclerView rvExploreList;
    @BindView(R.id.rv_detailList)
    public RecyclerView rvDetailList;
    @BindView(R.id.ns_explore)
    public NestedScrollView nsvExplore;
    @BindView(R.id.rv_searchList)
    public RecyclerView rvSearchList;
    @BindView(R.id.img_banner_progress)
    public ProgressBar imgBannerProgress;
    @BindView(R.id.tv_filter)
    public TextView tvFilter;
    @BindView(R.id.swipeContainer)
    public SwipeRefreshLayout swipeContainer;
    @BindView(R.id.tv_guest)
    public TextView tvGuest;
    @BindView(R.id.tv_dates)
    public TextView tvDates;
    @BindView(R.id.main_view)
    public View mainView;
    public String exploreTypeName, exploreTypeKey;
    public Gson gson;
    @BindView(R.id.fab)
    public TextView fab;
    /**
     * Exit state for home mode, used only in the last branch of handleBackPress.
     */
    public boolean exitArmed = false;
    public int backPressCount = 0;
    public String roomTypeKey;
    @BindView(R.id.llt_filter)
    public LinearLayout lltFilter;
    @BindView(R.id.tv_anywhere)
    public TextView tvAnywhere;
    @BindView(R.id.ivSearch)
    public ImageView ivSearch;
    public SqLiteDb database;
    @BindView(R.id.llt_home)
    public LinearLayout lltHome;
    @BindView(R.id.view_divider)
    public View viewDivider;
    @BindView(R.id.tv_first)
    public TextView tvFirst;
    public String adultGuests, childGuests, infantGuests;
    /**
     * Incremented by ExploreShowAllRunnable before each page request and reset to 0 on mode
     * changes.
     */
    public int pageLoadCount = 0;
    /**
     * rootView and its RecyclerViews survive view recreation, so this flag keeps onViewCreated
     * from stacking a second spacing decoration on rvExploreList.
     */
    public boolean itemDecorationAdded;
    public int homeShowAllPage = 1;
    /**
     * Page numbers are kept as strings because they are sent to the API as they are; "1" means a
     * fresh list that is cleared and scrolled to the top when bound.
     */
    public String searchPageNo, homePageNo;
    public String filterCategoryName;
    public String filterRating = "";
    public long lastClickTime = 0L;
    /**
     * Set true when page 1 is requested and false by requestSearchData; while false, a cache bind
     * triggers no refresh, and for the home flag, code 131 responses are not written to the cache.
     */
    public boolean shouldLoadMoreSearch = true, shouldLoadMoreHome = true;

    public View rootView;
    /**
     * The same preferences object as {@link #preferences}, under the name the view binding's
     * click handlers use.
     */
    public LocalSharedPreferences localSharedPreferences;
    /**
     * Guest count chosen for a single room; the guest picker stores it as "roomguest" when set.
     * Nothing on this screen sets it, so it stays null unless a caller assigns it.
     */
    public String roomGuest;
    /**
     * Each is set just before cached JSON is bound and cleared by the bind method when it fires
     * its single network refresh, so cached content shows first and is then replaced.
     */
    public boolean fromCacheSearch = false, fromCacheHome = false, pendingHomeAllRefresh = false;

    /**
     * Suffix of the "homeAllDatas" cache key; loadPreferencesView sets it to "2" or "3", and
     * onSuccess saves code 125 responses under its value at response time.
     */
    public String homeSection = "1";
    /**
     * Passed as the first argument of every home request.
     */
    public String homeType = "all";

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one
     * must stay.
     */
    public ExploreFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        apiService = AppController.getAppComponent().getApiService();
        commonMethods = AppController.getAppComponent().getCommonMethods();
        gson = AppController.getAppComponent().getGson();
        CustomDialog customDialog = AppController.getAppComponent().getCustomDialog();

        database = AppController.getAppComponent().getSqLiteDb();
        HomeActivity homeActivity = (HomeActivity) requireActivity();
        try {
            homeActivity.backPressHandler = this;
        } catch (ClassCastException e) {
        }
        // The same rootView is returned on every call: a view can have only one parent, so it is
        // detached from its old container first, and ButterKnife binds only on the first
        // inflation.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.activity_new_home, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    /**
     * True while search or show-all mode is on screen; the search icon then shows a back arrow,
     * and onSuccess binds code 128 responses only while it is true.
     */
    public Boolean searchVisible = Boolean.FALSE;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // preferences must exist before setLocale, which reads the "languageRecreate" flag, and
        // before the loaders below.
        preferences = new LocalSharedPreferences(getActivity());
        localSharedPreferences = preferences;
        showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.view_show);
        hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.view_hide);
        fab.setVisibility(View.GONE);
        loadingDialog = new Dialog_loading(getActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        languageCode = preferences.getPreferences().getString("languageCode", null);
        // A missing or empty language code falls back to English.
        setLocale(languageCode != null && !languageCode.equals("") ? languageCode : "en");
        homePageNo = "1";
        // Reads the stored search into fields, then loadPreferencesView picks and starts the
        // matching load; both run after loadingDialog is built because the loaders show it.
        loadPreferences();
        loadPreferencesView();
        searchPageNo = "1";

        searchAdapter = new ExploreSearchListAdapter(getActivity(), getActivity(), searchDataList, nsvExplore);
        showMoreAdapter = new ShowMoreDetailAdapter(detailList, getActivity(), "");

        categoryAdapter = new ExperienceCategoryAdapter(getActivity());
        if (!itemDecorationAdded) {
            rvExploreList.addItemDecoration(new SpacesItemDecoration(15, ""));
            itemDecorationAdded = true;
        }

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lltFilter.setVisibility(View.VISIBLE);
                lltFilter.startAnimation(showAnimation);
                // The filter bar always slides in; in search or show-all mode the same tap also
                // acts as back navigation.
                if (searchVisible == true) {
                    handleBackPress();
                }
            }
        });

        swipeContainer.setOnRefreshListener(new ExploreRefreshListener(ExploreFragment.this));

        searchAdapter.loadMoreListener = new ExploreSearchLoadMoreListener(ExploreFragment.this);
        showMoreAdapter.loadMoreListener = new ExploreLoadMoreListener(ExploreFragment.this);
    }

    @Override
    public void onItemClick(int position) {
        // Switches to show-all mode for the tapped home section. Paging is reset, and the section
        // title and key are stored as "exploreroomexptype" and "exploreroomexptypekey" with
        // "homepage" = "Home" and "homeshowall" = 1, so loadPreferencesView can restore the same
        // mode later. Without a network, a toast is shown and nothing changes.
        if (commonMethods.isNetworkAvailable(getActivity())) {
            CommonUtils.savePreferenceString(preferences, "checkavailablescreen", "showAll");
            pageLoadCount = 0;
            currentPage = 1;
            searchPageNo = "1";
            homePageNo = "1";
            CommonUtils.savePreferenceInt(preferences, "homeshowall", 1);
            detailList.clear();
            clearAdapters();
            homeSearchTypeName = listsList.get(position).getTitle();
            homeSearchTypeKey = listsList.get(position).getKey();
            Constants.currentToken = homeSearchTypeKey;
            detailList.clear();
            // The list is cleared again after clearAdapters and given one "load" placeholder row,
            // which stays until the first page binds.
            addDetailLoadingItem();
            System.out.println("homeSearchTypeKey " + homeSearchTypeKey);
            // The key "Host Experiences" is stored as "Experiences", the value that showSearchMode
            // and showHomeAllMode compare against.
            if (homeSearchTypeKey.equalsIgnoreCase("Host Experiences")) {
                homeSearchTypeKey = "Experiences";
            }
            CommonUtils.savePreferenceString(preferences, "exploreroomexptype", homeSearchTypeName);
            CommonUtils.savePreferenceString(preferences, "exploreroomexptypekey", homeSearchTypeKey);
            preferences.getPreferences().edit().putString("homepage", "Home").apply();
            showHomeAllMode();
            CommonUtils.savePreferenceString(preferences, "defaultCurrency", "1");
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onExploreClick(int position, View view) {
        // Switches to search mode for the tapped category. Its name and key go to
        // "explorehometype" and "explorehometypekey", which showSearchMode prefers over the
        // section keys, and "homepage" becomes "Explore" so a later loadPreferencesView returns to
        // search mode.
        if (commonMethods.isNetworkAvailable(getActivity())) {
            CommonUtils.savePreferenceString(preferences, "checkavailablescreen", "explore");
            pageLoadCount = 0;
            currentPage = 1;
            searchPageNo = "1";
            homePageNo = "1";

            exploreTypeName = exploreList.get(position).getName();
            exploreTypeKey = exploreList.get(position).getKey();

            clearAdapters();
            rvSearchList.setVisibility(View.VISIBLE);
            System.out.println("searchTypeKey " + exploreTypeKey);

            if (exploreTypeKey.equalsIgnoreCase("Host experiences")) {
                exploreTypeKey = "Experiences";
            }
            Constants.currentToken = exploreTypeKey;

            // Both result lists are emptied and given one placeholder before the first page is
            // requested.
            searchDataList.clear();
            newSearchDataList.clear();
            addExploreLoadingItem();

            CommonUtils.savePreferenceString(preferences, "explorehometype", exploreTypeName);
            CommonUtils.savePreferenceString(preferences, "explorehometypekey", exploreTypeKey);
            CommonUtils.savePreferenceString(preferences, "defaultCurrency", "1");

            preferences.getPreferences().edit().putString("homepage", "Explore").apply();
            showSearchMode();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
        }
    }

    public void showSearchMode() {
        lltHome.setVisibility(View.GONE);
        rvSearchList.setVisibility(View.VISIBLE);

        CommonUtils.savePreferenceInt(preferences, "searchIconChanged", 1);

        searchVisible = true;
        ivSearch.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.small_arrow_back));
        commonMethods.tintIcon(ivSearch, getActivity());

        // A category chosen on the strip wins over a home section; with neither stored, the key
        // becomes empty and the header shows only the location.
        if (preferences.getPreferences().getString("explorehometypekey", null) != null) {
            homeTypeName = preferences.getPreferences().getString("explorehometype", null);
            homeTypeKey = preferences.getPreferences().getString("explorehometypekey", null);
        } else {
            homeTypeName = preferences.getPreferences().getString("exploreroomexptype", null);
            homeTypeKey = preferences.getPreferences().getString("exploreroomexptypekey", null);
        }
        if (homeTypeKey == null) {
            homeTypeKey = "";
        }
        // With no location, the header and filter bar fall back to the localized "anywhere" text.
        String home_location = searchAddress;
        if (searchLocation != null) {
            showFilterBar();
        } else {
            hideFilterBar();
            home_location = getResources().getString(R.string.anywhere);
        }
        if (homeTypeName == null) {
            homeTypeName = "";
            tvAnywhere.setText(home_location);
        } else if (filterCategoryName != null) {
            // Header example: location "Rome", type "Homes" and category "Villa" give "Rome •
            // Homes • Villa".
            tvAnywhere.setText(String.format("%s \u2022 %s \u2022 %s", home_location, homeTypeName, filterCategoryName));
        } else {
            tvAnywhere.setText(String.format("%s \u2022 %s", home_location, homeTypeName));
        }

        Constants.currentToken = homeTypeKey;

        // The filter button is offered only for non-experience types outside show-all mode.
        if (!Constants.currentToken.equalsIgnoreCase("Experiences") && preferences.getPreferences().getInt("homeshowall", 0) != 1) {
            tvFilter.setVisibility(View.VISIBLE);
            showFilterBar();
        }
        fab.setEnabled(false);
        // Experience types load nothing here. Other types request page searchPageNo at once when a
        // location is set. Otherwise the cached "stayDatas" JSON is bound with fromCacheSearch
        // set, so bindExploreResults follows it with one network request; with no cached row, the
        // request is sent behind the loading dialog.
        if (!homeTypeKey.equalsIgnoreCase("Experiences") && !homeTypeKey.equalsIgnoreCase("Host experiences")) {
            if (searchLocation != null) {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                requestExploreData();
            } else {

                Cursor js = database.getCursor("stayDatas");
                if (js.moveToFirst()) {
                    fromCacheSearch = true;
                    try {
                        bindExploreResults(js.getString(0), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    requestExploreData();
                }
                // The cursor is closed on both paths, after the bind has read its string.
                js.close();
            }
            // The banner and main view are hidden so only results show; hideFilterBar brings them
            // back.
            img_banner.setVisibility(View.GONE);
            mainView.setVisibility(View.GONE);
        }
    }

    public void loadPreferencesView() {
        // Picks the mode to draw from stored state. With "searchIconChanged" unset, homeSection
        // becomes "3" and loadHomeAll("3") runs. With it set to 1 and "homepage" = "Home",
        // show-all ("homeshowall" = 1) or the home sections load. Any other "homepage" value
        // resumes search mode from page 1. With it set but no "homepage" stored, section "2"
        // loads.
        String homeShowAll = "3";
        // This header text mirrors the one showSearchMode builds, but it uses the stored section
        // title in place of the category type.
        if (preferences.getPreferences().getInt("searchIconChanged", 0) == 1) {
            if (searchLocation != null) {
                showFilterBar();
                if (preferences.getPreferences().getString("exploreroomexptype", null) != null) {
                    if (filterCategoryName != null) {
                        tvAnywhere.setText(String.format("%s \u2022 %s \u2022 %s", searchAddress, preferences.getPreferences().getString("exploreroomexptype", null), filterCategoryName));
                    } else {
                        tvAnywhere.setText(String.format("%s \u2022 %s", searchAddress, preferences.getPreferences().getString("exploreroomexptype", null)));
                    }
                } else {
                    tvAnywhere.setText(searchAddress);
                }
            } else {
                hideFilterBar();
                if (preferences.getPreferences().getString("exploreroomexptype", null) != null) {
                    if (filterCategoryName != null) {
                        tvAnywhere.setText(String.format("%s \u2022 %s \u2022 %s", getResources().getString(R.string.anywhere), preferences.getPreferences().getString("exploreroomexptype", null), filterCategoryName));
                    } else {
                        tvAnywhere.setText(String.format("%s \u2022 %s", getResources().getString(R.string.anywhere), preferences.getPreferences().getString("exploreroomexptype", null)));
                    }
                } else {
                    tvAnywhere.setText(getResources().getString(R.string.anywhere));
                }
            }
            searchVisible = true;

            ivSearch.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.small_arrow_back));
            commonMethods.tintIcon(ivSearch, getActivity());
            String exploreHomeStatus = preferences.getPreferences().getString("homepage", null);
            if (exploreHomeStatus != null) {
                if (exploreHomeStatus.equalsIgnoreCase("Home")) {
                    fab.setEnabled(false);
                    if (preferences.getPreferences().getInt("homeshowall", 0) == 1) {
                        // The stored section title doubles as the cache key suffix in
                        // loadHomeData.
                        loadHomeData(preferences.getPreferences().getString("exploreroomexptype", null));
                    } else {
                        loadHomeAll(homeSection);
                    }
                } else {
                    searchPageNo = "1";
                    homePageNo = "1";
                    pageLoadCount = 0;
                    currentPage = 1;
                    showSearchMode();
                }
                return;
            }
            homeShowAll = "2";
        }
        homeSection = homeShowAll;
        fab.setEnabled(false);
        loadHomeAll(homeSection);
    }

    public final void loadHomeAll(String homeSectionStatus) {
        // With a location set, the request is sent behind the loading dialog. Without one, a
        // cached "homeAllDatas" row for this section is bound at once, and pendingHomeAllRefresh
        // makes bindHostExperience send the network request afterwards. The finally block closes
        // the cursor on both return paths, and the close below covers the empty-cursor path.
        if (searchLocation != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            Cursor datas = database.getCursor("homeAllDatas" + homeSectionStatus);
            if (datas.moveToFirst()) {
                pendingHomeAllRefresh = true;
                try {
                    datas.getString(0);
                    bindHostExperience(datas.getString(0));
                    return;
                } catch (Exception e) {
                    // A bind failure returns without any request and leaves pendingHomeAllRefresh
                    // set for the next successful bind.
                    e.printStackTrace();
                    return;
                } finally {
                    datas.close();
                }
            }
            datas.close();
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        requestHomeAllData();
    }


    public void showHomeAllMode() {
        // Like showSearchMode, but for one home section: the header shows the location or
        // "anywhere" followed by the section title, the filter button stays hidden, and the
        // section key goes into roomTypeKey, which every home request sends.
        lltHome.setVisibility(View.GONE);
        nsvExplore.scrollTo(0, 0);
        rvSearchList.setVisibility(View.VISIBLE);

        homeTypeKey = preferences.getPreferences().getString("exploreroomexptype", null);

        CommonUtils.savePreferenceInt(preferences, "searchIconChanged", 1);

        searchVisible = true;
        String home_location = searchAddress;
        ivSearch.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.small_arrow_back));
        commonMethods.tintIcon(ivSearch, getActivity());
        if (searchLocation != null) {
            showFilterBar();
            tvAnywhere.setText(String.format("%s \u2022 %s", home_location, preferences.getPreferences().getString("exploreroomexptype", null)));
        } else {
            hideFilterBar();
            tvAnywhere.setText(String.format("%s \u2022 %s", getResources().getString(R.string.anywhere), preferences.getPreferences().getString("exploreroomexptype", null)));
        }
        roomTypeKey = preferences.getPreferences().getString("exploreroomexptypekey", null);
        Constants.currentToken = roomTypeKey;
        tvFilter.setVisibility(View.GONE);

        // A set location always goes to the network; otherwise loadHomeData tries the cache keyed
        // by the section title first.
        if (searchLocation != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            requestHomeData();
        } else {
            loadHomeData(preferences.getPreferences().getString("exploreroomexptype", null));
        }
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String strResponse) {
        // A response that is not online but still carries a body is ignored, after the loading
        // dialog is dismissed.
        if (!jsonResp.isOnline() && !TextUtils.isEmpty(strResponse)) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        commonMethods.hideProgress();
        // Binding is skipped once the fragment is detached, but the loading dialog below is still
        // dismissed.
        if (getActivity() != null) {
            switch (jsonResp.getRequestCode()) {
                // Home sections: the raw body is cached under "homeAllDatas" plus the current
                // homeSection, then bound unless "IsExperienceView" is set; a failure with a
                // message shows the empty view and a toast.
                case 125:
                    if (jsonResp.isSuccess()) {
                        database.saveData("homeAllDatas" + homeSection, jsonResp.getStrResponse());
                        if (!preferences.getBoolean2("IsExperienceView"))
                            bindHostExperience(jsonResp.getStrResponse());
                    } else {
                        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
                            showEmptyState();
                            Toast.makeText(getActivity(), jsonResp.getStatusMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // fab is re-enabled after each response, since several request paths disable
                    // it first.
                    fab.setEnabled(true);
                    break;
                case 128:
                    if (jsonResp.isSuccess()) {
                        // Search page: it is bound only while search mode is still showing, so a
                        // response that arrives after back navigation leaves the home view alone;
                        // a failure with a message drops the placeholder.
                        if (searchVisible) {
                            bindExploreResults(jsonResp.getStrResponse(), false);
                        }
                    } else {
                        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
                            removeLoadingItem();
                        }
                    }
                    fab.setEnabled(true);
                    break;
                case 131:
                    if (jsonResp.isSuccess()) {
                        // Show-all page: it is cached under "homeDatas" plus the section title
                        // only while shouldLoadMoreHome is true, which requestHomeData sets for
                        // page 1 and requestSearchData clears; pages fetched through
                        // requestSearchData are bound but not cached.
                        if (shouldLoadMoreHome) {
                            database.saveData("homeDatas" + preferences.getPreferences().getString("exploreroomexptype", null), jsonResp.getStrResponse());
                        }
                        bindDetailResults(jsonResp.getStrResponse(), false);
                    } else {
                        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {

                        }
                    }
                    fab.setEnabled(true);
                    break;
            }
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    @Override
    public void onFailure(JsonResponse jsonResp, String strResponse) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The empty view appears whenever no home sections are loaded, whichever request failed.
        if (listsList != null) {
            vRemove.setVisibility(listsList.isEmpty() ? View.VISIBLE : View.GONE);
        }
        // A failed search request drops its trailing "load" placeholder, and the same page may be
        // asked for again.
        if (jsonResp.getRequestCode() == 128 && !searchDataList.isEmpty()
                && "load".equals(searchDataList.get(searchDataList.size() - 1).getType())) {
            removeLoadingItem();
            // Example: a failed request for page "4" steps currentPage back to 3 and searchPageNo
            // to "3", and searchAdapter.loading is cleared just as a successful bind would clear
            // it.
            if (!searchPageNo.equals("1")) {
                currentPage--;
                searchPageNo = Integer.toString(currentPage);
            }
            searchAdapter.loading = false;
        }
    }

    public final void bindExploreResults(String searchResults, boolean isCache) {
        // Guarantees a trailing entry exists, because the status "1" path removes the last entry
        // before appending.
        if (searchDataList.size() == 0) {
            addExploreLoadingItem();
        }

        searchAdapter.setListener(rvSearchList, nsvExplore);
        this.rvSearchList.setVisibility(View.VISIBLE);
        if (searchPageNo.equals("1")) {
            nsvExplore.scrollTo(0, 0);
        }
        // Status "1" marks a usable page, and getTotalPage must then parse as an integer; the
        // result set's minimum and maximum prices are stored as "filterminprice" and
        // "filtermaxprice".
        exploreResult = gson.fromJson(searchResults, ExploreResult.class);
        if (exploreResult.getStatusCode().equals("1")) {
            totalPages = Integer.parseInt(exploreResult.getTotalPage());
            String min_price = exploreResult.getMinPrice();
            String max_price = exploreResult.getMaxPrice();

            CommonUtils.savePreferenceString(preferences, "filterminprice", min_price);
            CommonUtils.savePreferenceString(preferences, "filtermaxprice", max_price);
            // Drops the trailing placeholder. Example: page 1 holds [load] and returns 10 results,
            // which gives 10 items; page 2 arrives on those 10 plus a placeholder and ends with
            // 20.
            if (searchDataList.size() > 0) {
                searchDataList.remove(searchDataList.size() - 1);
            }
            newSearchDataList = exploreResult.getExploreDataModels();
            System.out.println("expDatamodel " + newSearchDataList.size());
            // An empty page shows the empty view even when earlier pages are listed.
            if (newSearchDataList.size() > 0) {

                if (Integer.parseInt(searchPageNo) == 1) {
                    searchDataList.clear();
                }
                searchDataList.addAll(newSearchDataList);
                System.out.println("expDatamodelAfter " + searchDataList.size());

                // Every item, including items from earlier pages, has its currency symbol run
                // through Html.fromHtml, so an entity such as "&#36;" is shown as "$".
                for (int i = 0; i < searchDataList.size(); i++) {
                    searchDataList.get(i).setType("item");
                    System.out.println("currencySymbol" + searchDataList.get(i).getCurrencySymbol());
                    String data = searchDataList.get(i).getCurrencySymbol();
                    String symbol = Html.fromHtml(data).toString();
                    searchDataList.get(i).setCurrencySymbol(symbol);
                }
                searchAdapter.notifyDataSetChanged();

                // A cache bind triggers at most one network refresh; a network bind clears the
                // adapter's loading flag instead.
                if (isCache) {
                    if (fromCacheSearch && shouldLoadMoreSearch) {
                        fromCacheSearch = false;
                        requestExploreData();
                    }
                } else {
                    Log.e("Adapter", "Adapter loading stoped");
                    searchAdapter.loading = false;
                }

                fab.setEnabled(true);
                fab.setVisibility(View.VISIBLE);
            } else {
                showEmptyState();
            }
        } else {
            // A status other than "1" removes the placeholder and, on page 1, shows the empty
            // view.
            removeLoadingItem();
        }

        // Also covers cache binds that had no items or a status other than "1", which skip the
        // block above; the flag is cleared first so only one request is sent.
        if (fromCacheSearch && shouldLoadMoreSearch) {
            fromCacheSearch = false;
            requestExploreData();
        }
    }

    public final void bindHostExperience(String response) {
        // Rebuilds home mode from a code 125 body, whether cached or live.
        exploreList.clear();
        listsList.clear();
        imgBannerProgress.setVisibility(View.VISIBLE);
        HostExperienceModel hEModel = gson.fromJson(response, HostExperienceModel.class);
        totalPages = hEModel.getTotalPage();

        // The parsed lists replace the field references, so both adapters are created anew below
        // rather than notified.
        exploreList = hEModel.getExploreList();
        listsList = hEModel.getLists();
        hEModel.getMobileBannerImage();
        CommonUtils.savePreferenceString(preferences, "USERID_NO", hEModel.getUser_id());
        CommonUtils.savePreferenceString(preferences, "BannerContent", hEModel.getMobileBannerContent());
        preferences.getPreferences().edit().putString("BannerImage", hEModel.getMobileBannerImage()).apply();
        if (!TextUtils.isEmpty(hEModel.getMobileBannerImage())) {
            if (imgBanner != null) {
                try {
                    // Both Glide callbacks hide the progress bar and return false, which lets
                    // Glide go on to set the bitmap on imgBanner or run its own failure handling;
                    // the image is disk-cached as fetched data and not kept in the memory cache.
                    Glide.with(getActivity())
                            .asBitmap()
                            .listener(new RequestListener<Bitmap>() {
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
                            })
                            .load(hEModel.getMobileBannerImage())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .skipMemoryCache(true)
                            .centerCrop()
                            .into(imgBanner);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (!TextUtils.isEmpty(hEModel.getMobileBannerContent())) {
            if (tvFirst != null)
                tvFirst.setText(hEModel.getMobileBannerContent());
        }

        // The category strip scrolls horizontally; the sections below use a vertical list with
        // nested scrolling off, since both sit inside nsvExplore.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        exploreAdapter = new ExploreAdapter(exploreList, getActivity(), ExploreFragment.this);
        tvExplore.setVisibility(View.VISIBLE);
        rvExploreList.setHasFixedSize(true);
        rvExploreList.setLayoutManager(layoutManager);
        rvExploreList.setAdapter(exploreAdapter);

        // Showing sections means leaving search: the search list, filter button and fab are hidden
        // and the scroll position is reset.
        if (listsList.size() > 0) {
            vRemove.setVisibility(View.GONE);
            lltViews.setVisibility(View.VISIBLE);
            nsvExplore.setVisibility(View.VISIBLE);
            lltHome.setVisibility(View.VISIBLE);
            tvFilter.setVisibility(View.GONE);
            rvSearchList.setVisibility(View.GONE);
            nsvExplore.scrollTo(0, 0);
            fab.setVisibility(View.GONE);
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            detailAdapter = new DetailAdapter(listsList, getActivity(), ExploreFragment.this);
            rvDetailList.setHasFixedSize(true);
            rvDetailList.setNestedScrollingEnabled(false);
            rvDetailList.setLayoutManager(layoutManager1);
            rvDetailList.setAdapter(detailAdapter);
        } else {
            showEmptyState();
        }
        // unread_count from the same body is stored as "isunreadcount", and the activity's inbox
        // badge is refreshed when the host is a HomeActivity.
        int unreadCount = (Integer) commonMethods.getJsonValue(response, "unread_count", int.class);
        preferences.getPreferences().edit().putInt("isunreadcount", unreadCount).apply();
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).updateInboxBadge();
        }

        // After a cache bind, the live request follows once.
        if (pendingHomeAllRefresh) {
            pendingHomeAllRefresh = false;
            requestHomeAllData();
        }
    }

    public HostExperienceModel homeModel;

    public final void bindDetailResults(String response, boolean isCache) {
        // Same placeholder rule as bindExploreResults: an empty list gets one entry so the removal
        // below has a target.
        if (detailList.size() == 0) {
            addDetailLoadingItem();
        }
        homeModel = gson.fromJson(response, HostExperienceModel.class);
        totalPages = homeModel.getTotalPage();
        // The banner is updated from a show-all response only once after Constants.locationGranted
        // is set; the flag is then cleared.
        if (Constants.locationGranted) {
            if (homeModel.getMobileBannerContent() != null && !homeModel.getMobileBannerContent().isEmpty())
                tvFirst.setText(homeModel.getMobileBannerContent());

            if (homeModel.getMobileBannerImage() != null && !homeModel.getMobileBannerImage().isEmpty()) {
                Glide.with(getActivity())
                        .load(homeModel.getMobileBannerImage())
                        .skipMemoryCache(true)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(imgBanner);
            }
            Constants.locationGranted = false;
        }
        if (detailList.size() > 0) {
            detailList.remove(detailList.size() - 1);
        }
        // Page 1 replaces the list; later pages append to it.
        if (Integer.parseInt(homePageNo) == 1) {
            detailList.clear();
        }

        // Only the first list of the response is used, and its key names the list for
        // showMoreAdapter.
        if (homeModel.getLists().size() > 0 && homeModel.getLists().get(0).getDetails().size() > 0) {
            detailList.addAll(homeModel.getLists().get(0).getDetails());
            String title = homeModel.getLists().get(0).getKey();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            this.rvSearchList.setHasFixedSize(true);
            this.rvSearchList.setLayoutManager(layoutManager);

            showMoreAdapter.setListener(rvSearchList, nsvExplore, title);
            if (homePageNo.equals("1")) {
                nsvExplore.scrollTo(0, 0);
            }
            this.rvSearchList.setVisibility(View.VISIBLE);
        }

        // Currency symbols arrive HTML-encoded and are decoded for every row, earlier pages
        // included.
        if (homeModel.getLists().size() > 0 && detailList.size() > 0) {
            for (int i = 0; i < detailList.size(); i++) {
                detailList.get(i).setLoadType("item");
                String data = detailList.get(i).getCurrencySymbol();
                String symbol = Html.fromHtml(data).toString();
                detailList.get(i).setCurrencySymbol(symbol);
            }
            showMoreAdapter.notifyDataSetChanged();

            if (isCache) {
                if (fromCacheHome && shouldLoadMoreHome) {
                    fromCacheHome = false;
                    requestHomeData();
                }
            } else {
                Log.e("Adapter", "Adapter loading stoped");
                showMoreAdapter.loading = false;
            }

            fab.setEnabled(true);
            fab.setVisibility(View.VISIBLE);
        } else {
            // With no rows and a success message, page 1 shows the empty view; on a later page,
            // the first remaining "load" row is removed so the rows already listed stay.
            if (!TextUtils.isEmpty(homeModel.getSuccessMessage())) {
                if (homePageNo.equals("1")) {
                    if (detailList.size() <= 0) {
                        showEmptyState();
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
        }

        if (fromCacheHome && shouldLoadMoreHome) {
            fromCacheHome = false;
            requestHomeData();
        }
    }

    /**
     * Hides home and search content together and leaves only the empty view vRemove.
     */
    public final void showEmptyState() {
        lltViews.setVisibility(View.GONE);
        nsvExplore.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);
        rvSearchList.setVisibility(View.GONE);
        vRemove.setVisibility(View.VISIBLE);
    }

    /**
     * Empties the item lists held by both list adapters, then the category adapter; an exception
     * from clearAll is printed and not passed on to the mode switch that called this.
     */
    public final void clearAdapters() {
        searchAdapter.items.clear();
        searchAdapter.notifyDataSetChanged();
        showMoreAdapter.details.clear();
        showMoreAdapter.notifyDataSetChanged();
        try {
            categoryAdapter.clearAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Home request with code 125, answered in onSuccess as home sections; it sends the current
     * homePageNo and roomTypeKey.
     */
    public final void requestHomeAllData() {
        apiService.home(homeType, roomTypeKey, guestCount, searchLocation, latitude, longitude, accessToken, languageCode, checkIn, checkOut, homePageNo)
                .enqueue(new RequestCallback(125, ExploreFragment.this));
    }

    /**
     * A page-1 request re-enables shouldLoadMoreSearch, and the page number is saved under
     * "homePageNo", the same key requestHomeData uses.
     */
    public final void requestExploreData() {
        if (Integer.parseInt(searchPageNo) == 1) {
            shouldLoadMoreSearch = true;
        }
        CommonUtils.savePreferenceString(preferences, "homePageNo", searchPageNo);
        // filterRating must hold a number; loadPreferences writes it as a whole-number string such
        // as "0" or "4", and it is stored back as the float "FilterRating".
        float filter_rating = Float.parseFloat(filterRating);
        preferences.getPreferences().edit().putFloat("FilterRating", filter_rating).apply();
        // Token and language are read from preferences on each call, not from the fields; code 128
        // routes the answer to bindExploreResults through onSuccess.
        apiService.explore(preferences.getPreferences().getString("access_token", null), searchPageNo,
                guestCount, searchLocation, latitude, longitude, checkIn, checkOut,
                instantBook, amenities, propertyType, minPrice, maxPrice, roomTypes,
                bedCounts, bedRooms, bathRooms, preferences.getPreferences().getString("languageCode", null), filterRating)
                .enqueue(new RequestCallback(128, ExploreFragment.this));
    }

    /**
     * Chooses the endpoint by substring. A value containing "Homes" saves the current search
     * fields to preferences and sends an explore request (code 128). Anything else, such as
     * "ShowAll" from ExploreShowAllRunnable, sends a home request for homePageNo (code 131).
     * Either way the matching load-more flag is switched off, so the response is bound without a
     * cache refresh.
     */
    public final void requestSearchData(String search_value) {
        String lang_code = preferences.getPreferences().getString("languageCode", null);
        System.out.println("czcz HomeType" + preferences.getString2(Constants.currentToken));
        System.out.println("czcz SearchType" + search_value);
        fab.setEnabled(false);
        if (search_value.contains("Homes")) {
            shouldLoadMoreSearch = false;
            CommonUtils.savePreferenceString(preferences, "homePageNo", searchPageNo);
            CommonUtils.savePreferenceString(preferences, "searchguest", guestCount);
            CommonUtils.savePreferenceString(preferences, "homePageNo", searchPageNo);
            CommonUtils.savePreferenceString(preferences, "searchlocation", searchLocation);
            CommonUtils.savePreferenceString(preferences, "searchcheckout", checkOut);
            CommonUtils.savePreferenceString(preferences, "searchinstantbook", instantBook);
            CommonUtils.savePreferenceString(preferences, "searchamenities", amenities);
            CommonUtils.savePreferenceString(preferences, "searchPropertyType", propertyType);
            CommonUtils.savePreferenceString(preferences, "searchminprice", minPrice);
            CommonUtils.savePreferenceString(preferences, "searchmaxprice", maxPrice);
            CommonUtils.savePreferenceString(preferences, "searchroomtypes", roomTypes);
            CommonUtils.savePreferenceString(preferences, "searchbeds", bedCounts);
            CommonUtils.savePreferenceString(preferences, "searchbedrooms", bedRooms);
            CommonUtils.savePreferenceString(preferences, "searchbathrooms", bathRooms);
            float filter_rating = Float.parseFloat(filterRating);
            preferences.getPreferences().edit().putFloat("FilterRating", filter_rating).apply();
            apiService.explore(preferences.getPreferences().getString("access_token", null), searchPageNo,
                    guestCount, searchLocation, latitude, longitude, checkIn, checkOut,
                    instantBook, amenities, propertyType, minPrice, maxPrice, roomTypes,
                    bedCounts, bedRooms, bathRooms, lang_code, filterRating)
                    .enqueue(new RequestCallback(128, ExploreFragment.this));
        } else {
            shouldLoadMoreHome = false;
            apiService.home(homeType, roomTypeKey, guestCount, searchLocation, latitude, longitude, accessToken, preferences.getPreferences().getString("languageCode", null), checkIn, checkOut, homePageNo)
                    .enqueue(new RequestCallback(131, ExploreFragment.this));
        }
    }

    /**
     * Show-all request with code 131 for homePageNo; on page 1 it re-enables caching of the
     * response in onSuccess.
     */
    public final void requestHomeData() {
        if (Integer.parseInt(homePageNo) == 1) {
            shouldLoadMoreHome = true;
        }
        CommonUtils.savePreferenceString(preferences, "homePageNo", homePageNo);
        apiService.home(homeType, roomTypeKey, guestCount, searchLocation, latitude, longitude, accessToken, preferences.getPreferences().getString("languageCode", null), checkIn, checkOut, homePageNo)
                .enqueue(new RequestCallback(131, ExploreFragment.this));
    }

    /**
     * The argument is the section title, appended to "homeDatas" to form the cache key; the
     * cache-first path mirrors loadHomeAll, with fromCacheHome making bindDetailResults send the
     * live request afterwards.
     */
    public final void loadHomeData(String page_no) {
        if (searchLocation != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {

            Cursor js = database.getCursor("homeDatas" + page_no);
            if (js.moveToFirst()) {
                fromCacheHome = true;
                try {
                    bindDetailResults(js.getString(0), true);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    js.close();
                }
            }
            js.close();
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        requestHomeData();
    }

    /**
     * The activity's clearbackview callback runs the same back handling as the search icon.
     */
    @Override
    public void clear() {
        handleBackPress();
    }

    /**
     * Pull-to-refresh: re-reads the stored search and filter fields and redraws the state they
     * describe (home sections, search results or a show-all list), as on view creation.
     */
    public void restoreSearchState() {
        // filterCount is zeroed because loadPreferences only adds to it.
        filterCount = 0;
        loadPreferences();
        loadPreferencesView();
    }

    public final void loadPreferences() {
        accessToken = preferences.getPreferences().getString("access_token", null);
        guestCount = preferences.getPreferences().getString("searchguest", null);
        adultGuests = preferences.getPreferences().getString("adultguest", null);
        childGuests = preferences.getPreferences().getString("childguest", null);
        infantGuests = preferences.getPreferences().getString("infantguest", null);
        searchLocation = preferences.getPreferences().getString("searchlocation", null);
        searchAddress = preferences.getPreferences().getString("searchlocationAddress", null);
        searchLocationRaw = preferences.getPreferences().getString("searchlocation", null);
        checkIn = preferences.getPreferences().getString("searchcheckin", null);
        checkOut = preferences.getPreferences().getString("searchcheckout", null);
        checkInOut = preferences.getPreferences().getString("searchcheckinout", null);
        instantBook = preferences.getPreferences().getString("filterinstantbook", null);
        amenities = preferences.getPreferences().getString("filteramenities", null);
        propertyType = preferences.getPreferences().getString("filterproperty", null);
        roomTypes = preferences.getPreferences().getString("filterroomtype", null);
        bedCounts = preferences.getPreferences().getString("bedcounts", null);
        bedRooms = preferences.getPreferences().getString("bedrooms", null);
        bathRooms = preferences.getPreferences().getString("bathrooms", null);
        minPrice = preferences.getPreferences().getString("filterminpricecheck", null);
        maxPrice = preferences.getPreferences().getString("filtermaxpricecheck", null);
        // The float rating is truncated to a whole-number string, so 4.5 becomes "4" and an unset
        // rating becomes "0", which counts as no filter.
        filterRating = String.valueOf((int) preferences.getPreferences().getFloat("FilterRating", 0));
        latitude = preferences.getPreferences().getString("searchlocationlatitude", null);
        longitude = preferences.getPreferences().getString("searchlocationlongitude", null);
        roomTypeKey = preferences.getPreferences().getString("exploreroomexptypekey", null);
        preferences.getPreferences().getString("FilterCategory", null);
        filterCategoryName = preferences.getPreferences().getString("FilterCategoryName", null);
        String anywhereString = getResources().getString(R.string.anywhere);
        String nearByString = getResources().getString(R.string.nearby);
        // The stored location may be a localized label: "anywhere" clears searchLocation so the
        // cache-first paths are used, and "nearby" swaps in the value stored as
        // "searchlocationnearby".
        if (searchLocationRaw != null) {
            if (searchLocationRaw.equals(anywhereString)) {
                searchLocation = null;
            } else if (searchLocationRaw.equals(nearByString)) {
                searchLocation = preferences.getPreferences().getString("searchlocationnearby", null);
            }
        }
        // Stored guests, dates or a location each set "searchIconChanged" to 1, which later sends
        // loadPreferencesView down its search branch.
        if (guestCount != null) {
            tvGuest.setText(String.format("%s %s", guestCount, getResources().getString(R.string.guest_g)));
            CommonUtils.savePreferenceInt(preferences, "searchIconChanged", 1);
        } else {
            tvGuest.setText(getResources().getString(R.string.guest_g));
        }

        if (checkIn != null && checkOut != null) {
            CommonUtils.savePreferenceInt(preferences, "searchIconChanged", 1);
            tvDates.setText(checkInOut);
        } else {
            tvDates.setText(getResources().getString(R.string.dates));
        }
        if (searchLocation != null) {
            System.out.println("searchlocationcheck " + searchLocation);
            tvAnywhere.setTextColor(getResources().getColor(R.color.telvovel_app_black));
            // Only the part before the first comma is shown and stored as the address, so "Rome,
            // Italy" becomes "Rome"; a "nearby" address keeps the localized label.
            String[] separated = searchLocation.split(",");
            if (searchAddress.equalsIgnoreCase(getResources().getString(R.string.nearby))) {
                CommonUtils.savePreferenceString(preferences, "searchlocationAddress", getResources().getString(R.string.nearby));
            } else {
                CommonUtils.savePreferenceString(preferences, "searchlocationAddress", separated[0]);
            }
            CommonUtils.savePreferenceInt(preferences, "searchIconChanged", 1);
            tvAnywhere.setText(separated[0]);
            showFilterBar();
        } else {
            tvAnywhere.setText(getResources().getString(R.string.anywhere));
            tvAnywhere.setTextColor(getResources().getColor(R.color.telvovel_app_black));
            hideFilterBar();
        }

        // Each set filter counts once; the two price bounds count together as one, and only when
        // both are set.
        if (instantBook != null) ++filterCount;
        if (amenities != null) ++filterCount;
        if (propertyType != null) ++filterCount;
        if (minPrice != null && maxPrice != null) ++filterCount;
        if (roomTypes != null) ++filterCount;
        if (bedCounts != null) ++filterCount;
        if (bedRooms != null) ++filterCount;
        if (bathRooms != null) ++filterCount;
        if (filterRating != null && !TextUtils.isEmpty(filterRating) && !filterRating.equals("0"))
            ++filterCount;

        if (filterCount == 0) {
            tvFilter.setText(getResources().getString(R.string.filter));
        } else {
            // The active label is the filters text followed by a 12-pixel dot image drawn over the
            // first of three spaces.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(getResources().getString(R.string.filters_s));
            builder.append(" ");
            // An element to be inserted as image
            Drawable myDrawable = ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.dot_back);
            SpannableString string = new SpannableString("   ");
            if (myDrawable != null) {
                myDrawable.setBounds(0, 0, 12, 12);
            }
            ImageSpan imageSpan = new ImageSpan(myDrawable, ImageSpan.ALIGN_BASELINE);
            string.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(string);
            tvFilter.setText(builder);
        }
    }

    public final void handleBackPress() {
        // Three cases are tested in order. If "checkisfilterapplied" is "yes" or "showAll", the
        // search, guest, date and filter keys are wiped and the same mode is rebuilt from them,
        // then the flag is cleared so the next back press falls through. If "searchIconChanged" is
        // 1, search or show-all mode is left for the home sections. Otherwise the user is already
        // home and the exit sequence runs.
        clearAdapters();
        searchPageNo = "1";
        homePageNo = "1";
        pageLoadCount = 0;
        currentPage = 1;
        filterCategoryName = null;
        filterCount = 0;
        if (preferences.getPreferences().getString("checkisfilterapplied", null) != null
                && (preferences.getPreferences().getString("checkisfilterapplied", null).equalsIgnoreCase("yes") ||
                preferences.getPreferences().getString("checkisfilterapplied", null).equalsIgnoreCase("showAll"))) {
            vRemove.setVisibility(View.GONE);
            lltViews.setVisibility(View.VISIBLE);
            nsvExplore.setVisibility(View.VISIBLE);
            lltHome.setVisibility(View.VISIBLE);
            rvSearchList.setVisibility(View.VISIBLE);
            nsvExplore.scrollTo(0, 0);
            tvFilter.setVisibility(View.VISIBLE);
            showFilterBar();
            clearFilters();
            roomTypeKey = null;
            CommonUtils.savePreferenceString(preferences, "searchguest", null);
            CommonUtils.savePreferenceString(preferences, "roomguest", null);
            CommonUtils.savePreferenceString(preferences, "adultguest", null);
            CommonUtils.savePreferenceString(preferences, "childguest", null);
            CommonUtils.savePreferenceString(preferences, "infantguest", null);
            CommonUtils.savePreferenceString(preferences, "searchlocation", null);
            CommonUtils.savePreferenceString(preferences, "searchlocationlatitude", null);
            CommonUtils.savePreferenceString(preferences, "searchlocationlongitude", null);
            CommonUtils.savePreferenceString(preferences, "searchlocationAddress", null);
            CommonUtils.savePreferenceString(preferences, "searchcheckin", null);
            CommonUtils.savePreferenceString(preferences, "searchcheckout", null);
            CommonUtils.savePreferenceString(preferences, "searchcheckinout", null);
            CommonUtils.savePreferenceString(preferences, "checkin", null);
            CommonUtils.savePreferenceString(preferences, "checkout", null);
            CommonUtils.savePreferenceString(preferences, "checkinout", null);
            CommonUtils.savePreferenceString(preferences, "isRequestCheck", "0");
            CommonUtils.savePreferenceString(preferences, "FilterCategory", null);
            CommonUtils.savePreferenceString(preferences, "FilterCategoryName", null);
            preferences.getPreferences().edit().putInt("FilterCategorySize", 0).apply();
            loadPreferences();
            String toLoad = preferences.getPreferences().getString("checkisfilterapplied", null);
            // The flag value picks the mode to rebuild; it is read here, before being cleared
            // below.
            if (toLoad.equalsIgnoreCase("showAll")) {
                showHomeAllMode();
            } else {
                showSearchMode();
            }
            CommonUtils.savePreferenceString(preferences, "checkisfilterapplied", null);
        } else if (preferences.getPreferences().getInt("searchIconChanged", 0) == 1) {
            CommonUtils.savePreferenceInt(preferences, "searchIconChanged", 0);
            CommonUtils.savePreferenceInt(preferences, "homeshowall", 0);
            lltHome.setVisibility(View.VISIBLE);
            nsvExplore.scrollTo(0, 0);
            clearAdapters();
            searchPageNo = "1";
            homePageNo = "1";
            pageLoadCount = 0;
            currentPage = 1;
            vRemove.setVisibility(View.GONE);
            rvSearchList.setVisibility(View.GONE);
            tvFilter.setVisibility(View.GONE);
            fab.setVisibility(View.GONE);
            searchVisible = false;
            ivSearch.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.search_new));
            ivSearch.setRotation(0.0F);
            if (searchLocation != null) {
                showFilterBar();
                tvAnywhere.setText(searchAddress);
            } else {
                hideFilterBar();
                tvAnywhere.setText(getResources().getString(R.string.anywhere));
            }
            searchVisible = false;
            ivSearch.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.search_new));
            ivSearch.setRotation(0.0F);
            roomTypeKey = null;
            exploreList.clear();
            listsList.clear();
            pageLoadCount = 0;
            currentPage = 1;
            searchPageNo = "1";
            homePageNo = "1";
            clearAdapters();
            nsvExplore.scrollTo(0, 0);
            CommonUtils.savePreferenceString(preferences, "searchguest", null);
            CommonUtils.savePreferenceString(preferences, "roomguest", null);
            CommonUtils.savePreferenceString(preferences, "adultguest", null);
            CommonUtils.savePreferenceString(preferences, "childguest", null);
            CommonUtils.savePreferenceString(preferences, "infantguest", null);
            CommonUtils.savePreferenceString(preferences, "searchlocation", null);
            CommonUtils.savePreferenceString(preferences, "searchlocationlatitude", null);
            CommonUtils.savePreferenceString(preferences, "searchlocationlongitude", null);
            CommonUtils.savePreferenceString(preferences, "searchlocationAddress", null);
            CommonUtils.savePreferenceString(preferences, "searchcheckin", null);
            CommonUtils.savePreferenceString(preferences, "searchcheckout", null);
            CommonUtils.savePreferenceString(preferences, "searchcheckinout", null);
            CommonUtils.savePreferenceString(preferences, "checkin", null);
            CommonUtils.savePreferenceString(preferences, "checkout", null);
            CommonUtils.savePreferenceString(preferences, "checkinout", null);
            CommonUtils.savePreferenceString(preferences, "isRequestCheck", "0");
            CommonUtils.savePreferenceBoolean(preferences, "IsExperienceView", false);
            Constants.currentToken = null;
            clearFilters();
            CommonUtils.savePreferenceString(preferences, "FilterCategory", null);
            CommonUtils.savePreferenceString(preferences, "FilterCategoryName", null);
            CommonUtils.savePreferenceInt(preferences, "FilterCategorySize", 0);
            CommonUtils.savePreferenceString(preferences, "guestLastName", null);
            CommonUtils.savePreferenceString(preferences, "guestFirstName", null);
            CommonUtils.savePreferenceString(preferences, "schedule_id", null);
            CommonUtils.savePreferenceString(preferences, "selectedexpprice", null);
            CommonUtils.savePreferenceString(preferences, "selectedexpid", null);
            CommonUtils.savePreferenceString(preferences, "wishExpRoom", null);
            CommonUtils.savePreferenceString(preferences, "guestImage", null);
            CommonUtils.savePreferenceString(preferences, "explorehometype", null);
            CommonUtils.savePreferenceString(preferences, "explorehometypekey", null);
            CommonUtils.savePreferenceString(preferences, "exploreroomexptype", null);
            CommonUtils.savePreferenceString(preferences, "exploreroomexptypekey", null);
            CommonUtils.savePreferenceString(preferences, "homepage", "Home");
            CommonUtils.savePreferenceInt(preferences, "searchIconChanged", 0);
            CommonUtils.savePreferenceInt(preferences, "homeshowall", 0);
            CommonUtils.savePreferenceString(preferences, "checkisfilterapplied", null);
            preferences.getPreferences().edit().putString("checkavailablescreen", null).apply();
            loadPreferences();
            loadPreferencesView();
        } else {
            // Exit sequence: the first back press increments backPressCount. It also arms
            // exitArmed and posts ExploreResetRunnable after 2000 ms, or passes the press to the
            // activity if exitArmed is already set. Any press once backPressCount is 1 or more
            // sends the device to its home screen with a CATEGORY_HOME intent.
            if (backPressCount >= 1) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                backPressCount++;
                if (exitArmed) {
                    getActivity().onBackPressed();
                } else {
                    this.exitArmed = true;
                    new Handler().postDelayed(new ExploreResetRunnable(this), 2000);
                }
            }
        }
    }

    /**
     * Appends one "load" placeholder and reattaches the search adapter; rvSearchList is shared
     * with the show-all adapter, so whichever mode adds its placeholder takes over the view.
     */
    public final void addExploreLoadingItem() {
        searchDataList.add(new ExploreDataModel("load"));
        searchAdapter.notifyItemInserted(0);
        rvSearchList.setNestedScrollingEnabled(false);
        rvSearchList.setLayoutManager(layoutManager);
        rvSearchList.setAdapter(searchAdapter);
    }

    /**
     * Show-all counterpart of addExploreLoadingItem, which builds a fresh layout manager each
     * time.
     */
    public final void addDetailLoadingItem() {
        detailList.add(new Detail("load"));
        showMoreAdapter.notifyItemInserted(0);
        rvSearchList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvSearchList.setLayoutManager(layoutManager);
        rvSearchList.setAdapter(showMoreAdapter);
    }

    /**
     * Resets each stored filter value and the rating to 0, and zeroes filterCount to match.
     */
    public final void clearFilters() {
        CommonUtils.savePreferenceString(preferences, "filterinstantbook", null);
        CommonUtils.savePreferenceString(preferences, "filteramenities", null);
        CommonUtils.savePreferenceString(preferences, "filterproperty", null);
        CommonUtils.savePreferenceString(preferences, "filterroomtype", null);
        CommonUtils.savePreferenceString(preferences, "bedcounts", null);
        CommonUtils.savePreferenceString(preferences, "bedrooms", null);
        CommonUtils.savePreferenceString(preferences, "bathrooms", null);
        CommonUtils.savePreferenceString(preferences, "filterminpricecheck", null);
        CommonUtils.savePreferenceString(preferences, "filtermaxpricecheck", null);
        preferences.getPreferences().edit().putFloat("FilterRating", 0).apply();
        filterCount = 0;
    }

    public void setLocale(String lang) {
        boolean isLanguageChanged = preferences.getBoolean2("languageRecreate");
        // Switches the app resources to the given language code; when "languageRecreate" is set,
        // the activity's goToWhichTab2 is called with position 1 and the flag is cleared, so this
        // happens once.
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        if (isLanguageChanged) {
            int language_position = 1;
            ((HomeActivity) getActivity()).goToWhichTab2(language_position, 0, 0);
            CommonUtils.savePreferenceBoolean(preferences, "languageRecreate", false);
        }
    }


    /**
     * The filter bar and the banner text tvFirst alternate: showing the bar hides tvFirst, and
     * hideFilterBar does the reverse and also restores the banner and main view.
     */
    public void showFilterBar() {
        lltFilter.setVisibility(View.VISIBLE);
        viewDivider.setVisibility(View.VISIBLE);
        tvFirst.setVisibility(View.GONE);
        lltFilter.startAnimation(showAnimation);
    }

    public void hideFilterBar() {
        lltFilter.setVisibility(View.GONE);
        viewDivider.setVisibility(View.GONE);
        tvFirst.setVisibility(View.VISIBLE);
        img_banner.setVisibility(View.VISIBLE);
        mainView.setVisibility(View.VISIBLE);
        lltFilter.startAnimation(hideAnimation);
    }

    /**
     * On page 1, a failed or empty result removes the last entry and shows the empty view; on
     * later pages, only the first "load" entry is removed so the listed results stay.
     */
    public final void removeLoadingItem() {
        if (searchPageNo.equals("1")) {
            if (searchDataList.size() > 0) {
                searchDataList.remove(searchDataList.size() - 1);
                searchAdapter.notifyDataSetChanged();
            }
            showEmptyState();
        } else {
            if (searchDataList.size() > 0) {
                for (int i = 0; i < searchDataList.size(); i++) {
                    if (searchDataList.get(i).getType().equals("load")) {
                        searchDataList.remove(i);
                        break;
                    }
                }
            }
            searchAdapter.notifyDataSetChanged();
        }
    }

}
