/*
 * Looks up the views of ExploreFragment's layout, stores them in the fragment's fields, and
 * attaches click handlers that open the calendar, guest, map, filter and location-search screens.
 * The constructor finds each required view in source, casts it to the expected widget class and
 * assigns it to the fragment. Five clickable views are also kept in fields of this class so unbind
 * can detach their listeners. Every handler reads or writes the fragment's localSharedPreferences
 * and fields, so those must be set before a click arrives. unbind may run once, and afterwards the
 * fragment's view fields are null.
 */
package com.telvovel.trioangle.newhome.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.FacebookSdk;
import com.jatra.users.R;
import com.telvovel.trioangle.model.explore.ExploreDataModel;
import com.telvovel.trioangle.newhome.models.Detail;
import com.telvovel.trioangle.travelling.CalendarActivity;
import com.telvovel.trioangle.travelling.FilterActivity;
import com.telvovel.trioangle.travelling.MapActivity;
import com.telvovel.trioangle.travelling.Search_Guest_Bed;
import com.telvovel.trioangle.travelling.Search_anywhere;

import app.prefs.CommonUtils;

import java.util.ArrayList;

/**
 * target stays set from construction until unbind, and a null target marks the binding as
 * released.
 */
public class ExploreFragment_ViewBinding implements Unbinder {
  public ExploreFragment target;

  /**
   * Each of these View fields holds a clicked view only so that unbind can remove its listener and
   * drop the reference.
   */
  public View tvDatesView;

  public View tvGuestView;

  public View fabView;

  public View tvFilterView;

  /**
   * cv_anywhere has no field on the fragment, so this is the only reference to it that unbind can
   * reach.
   */
  public View cvAnywhereView;

  /**
   * findRequiredView fails when an id is missing from source, and castView fails when the widget
   * class differs, so the layout must contain every id below with the stated type. The quoted text
   * names the member in that failure message.
   */
  public ExploreFragment_ViewBinding(final ExploreFragment target, View source) {
    this.target = target;

    View view;
    target.tvFirst = Utils.castView(Utils.findRequiredView(source, R.id.tv_first, "field 'tvFirst'"), R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view1, "field 'viewDivider'");
    target.lltFilter = Utils.castView(Utils.findRequiredView(source, R.id.llt_filter, "field 'lltFilter'"), R.id.llt_filter, "field 'lltFilter'", LinearLayout.class);
    target.vRemove = Utils.findRequiredView(source, R.id.v_remove, "field 'vRemove'");
    target.tvExplore = Utils.findRequiredView(source, R.id.tvExplore, "field 'tvExplore'");
    target.lltHome = Utils.castView(Utils.findRequiredView(source, R.id.lltHome, "field 'lltHome'"), R.id.lltHome, "field 'lltHome'", LinearLayout.class);
    // One lookup serves both the field and the handler: view is cast for tvDates, saved in
    // tvDatesView and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_dates, "field 'tvDates' and method 'setontvDates'");
    target.tvDates = Utils.castView(view, R.id.tv_dates, "field 'tvDates'", TextView.class);
    tvDatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // When hasString reports an access_token entry, lastPage is reset to an empty string
        // before leaving this screen. Each handler below does the same.
        if (CommonUtils.hasString(target.localSharedPreferences, "access_token", null)) {
          CommonUtils.putString(target.localSharedPreferences, "lastPage", "");
        }
        // searchLocation is re-read from the preferences on each click, and it is null if the key
        // was never stored.
        target.searchLocation = target.localSharedPreferences.getPreferences().getString("searchlocation", null);
        // isCheckAvailability is applied before startActivity. apply updates the in-memory
        // preferences at once, so the calendar screen reading the same preferences sees "0" even
        // before the disk write ends.
        SharedPreferences.Editor editor = target.localSharedPreferences.getPreferences().edit();
        editor.putString("isCheckAvailability", "0");
        editor.apply();
        // The intent is built on the application context from FacebookSdk but started through the
        // fragment.
        Intent intent = new Intent(FacebookSdk.getApplicationContext(), CalendarActivity.class);
        intent.putExtra("type", "search");
        target.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guest, "field 'tvGuest' and method 'setontvGuest'");
    target.tvGuest = Utils.castView(view, R.id.tv_guest, "field 'tvGuest'", TextView.class);
    tvGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (CommonUtils.hasString(target.localSharedPreferences, "access_token", null)) {
          CommonUtils.putString(target.localSharedPreferences, "lastPage", "");
          target.localSharedPreferences.getPreferences().getString("access_token", null);
        }
        // The guest counts are copied from the preferences into the fragment as strings, and a
        // missing key gives null.
        target.searchLocation = target.localSharedPreferences.getPreferences().getString("searchlocation", null);
        target.adultGuests = target.localSharedPreferences.getPreferences().getString("adultguest", null);
        target.childGuests = target.localSharedPreferences.getPreferences().getString("childguest", null);
        target.infantGuests = target.localSharedPreferences.getPreferences().getString("infantguest", null);
        String roomGuest = target.roomGuest;
        // Only a non-null roomGuest is written back, so a fragment that never set it leaves any
        // stored roomguest value untouched.
        if (roomGuest != null) {
          CommonUtils.putString(target.localSharedPreferences, "roomguest", roomGuest);
        }
        target.localSharedPreferences.getPreferences().getString("roomguest", null);
        Intent intent = new Intent(FacebookSdk.getApplicationContext(), Search_Guest_Bed.class);
        // Both extras are passed as strings, not numbers.
        intent.putExtra("search", "1");
        intent.putExtra("guestcounts", "16");
        target.startActivity(intent);
      }
    });
    target.lltViews = Utils.castView(Utils.findRequiredView(source, R.id.llt_views, "field 'lltViews'"), R.id.llt_views, "field 'lltViews'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fab, "field 'fab' and method 'mapFab'");
    target.fab = Utils.castView(view, R.id.tv_fab, "field 'fab'", TextView.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Ignore clicks that follow the previous one within a second
        if (SystemClock.elapsedRealtime() - target.lastClickTime >= 1000L) {
          // The stamp moves only when a click passes, so the window counts from the last accepted
          // click. If the last accepted click was at 5000 ms, a click at 5600 (600 < 1000) is
          // dropped, and one at 6100 (1100) passes and becomes the new stamp.
          target.lastClickTime = SystemClock.elapsedRealtime();
          if (CommonUtils.hasString(target.localSharedPreferences, "access_token", null)) {
            CommonUtils.putString(target.localSharedPreferences, "lastPage", "");
          }
          // A null key is replaced with "" (the name is reset too) so that equalsIgnoreCase below
          // cannot throw. "" then takes the else branch.
          if (target.exploreTypeKey == null) {
            target.exploreTypeName = "";
            target.exploreTypeKey = "";
          }
          // The comparison ignores case, so "homes" also takes this branch, which marks
          // wishExpRoom as Rooms.
          if (target.exploreTypeKey.equalsIgnoreCase("Homes")) {
            SharedPreferences.Editor editor = target.localSharedPreferences.getPreferences().edit();
            editor.putString("wishExpRoom", "Rooms");
            editor.apply();
            Intent intent = new Intent(target.getActivity(), MapActivity.class);
            Bundle bundle = new Bundle();
            // The Homes branch hands the fragment's existing searchDataList to the map unchanged.
            bundle.putSerializable("searchlist", target.searchDataList);
            intent.putExtra("PageCount", target.totalPages);
            intent.putExtra("BUNDLE", bundle);
            target.startActivity(intent);
          } else {
            // For any other type, each Detail is converted to an ExploreDataModel. MapActivity
            // then gets the same element type under the same "searchlist" key as in the Homes
            // branch. An empty detailList sends an empty list.
            ArrayList<ExploreDataModel> list = new ArrayList<>();
            for (Detail detail : target.detailList) {
              ExploreDataModel model = new ExploreDataModel("");
              // The numeric id, reviews count and price become strings through String.valueOf, so
              // an id of 42 is stored as "42". The detail type fills both setType and setRoomType.
              model.setRoomId(String.valueOf(detail.getId()));
              model.setType(detail.getType());
              model.setRoomName(detail.getName());
              model.setCurrencySymbol(detail.getCurrencySymbol());
              model.setCurrencyCode(detail.getCurrencyCode());
              model.setCountryName(detail.getCountryName());
              model.setCityName(detail.getCityName());
              model.setIsWishlist(detail.getIsWishlist());
              model.setLongitude(detail.getLongitude());
              model.setLatitude(detail.getLatitude());
              model.setInstantBook(detail.getInstantBook());
              model.setReviewsCount(String.valueOf(detail.getReviewsCount()));
              model.setRatingValue(detail.getRating());
              model.setRoomPrice(String.valueOf(detail.getPrice()));
              model.setRoomThumbImage(detail.getPhotoName());
              model.setRoomType(detail.getType());
              list.add(model);
            }
            // The bundle and extras use the same keys as the Homes branch (searchlist inside
            // BUNDLE, plus PageCount), so the map reads one format.
            Bundle bundle = new Bundle();
            Intent intent = new Intent(target.getActivity(), MapActivity.class);
            bundle.putSerializable("searchlist", list);
            intent.putExtra("PageCount", target.totalPages);
            intent.putExtra("BUNDLE", bundle);
            target.startActivity(intent);
          }
        }
      }
    });
    target.ivSearch = Utils.castView(Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch'"), R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvAnywhere = Utils.castView(Utils.findRequiredView(source, R.id.tv_anywhere, "field 'tvAnywhere'"), R.id.tv_anywhere, "field 'tvAnywhere'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'setontvFilter'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (CommonUtils.hasString(target.localSharedPreferences, "access_token", null)) {
          CommonUtils.putString(target.localSharedPreferences, "lastPage", "");
        }
        // Unlike the dates and guest handlers, the filter screen is started from the fragment's
        // activity and gets no extras.
        target.startActivity(new Intent(target.getActivity(), FilterActivity.class));
      }
    });
    target.nsvExplore = Utils.castView(Utils.findRequiredView(source, R.id.nsv_explore, "field 'nsvExplore'"), R.id.nsv_explore, "field 'nsvExplore'", NestedScrollView.class);
    target.img_banner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'img_banner'"), R.id.img_banner, "field 'img_banner'", RelativeLayout.class);
    target.imgBanner = Utils.castView(Utils.findRequiredView(source, R.id.imgBanner, "field 'imgBanner'"), R.id.imgBanner, "field 'imgBanner'", ImageView.class);
    target.imgBannerProgress = Utils.castView(Utils.findRequiredView(source, R.id.imgBannerProgress, "field 'imgBannerProgress'"), R.id.imgBannerProgress, "field 'imgBannerProgress'", ProgressBar.class);
    target.swipeContainer = Utils.castView(Utils.findRequiredView(source, R.id.swipeContainer, "field 'swipeContainer'"), R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.mainView = Utils.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.rvExploreList = Utils.castView(Utils.findRequiredView(source, R.id.rvExploreList, "field 'rvExploreList'"), R.id.rvExploreList, "field 'rvExploreList'", RecyclerView.class);
    target.rvDetailList = Utils.castView(Utils.findRequiredView(source, R.id.rvDetailList, "field 'rvDetailList'"), R.id.rvDetailList, "field 'rvDetailList'", RecyclerView.class);
    target.rvSearchList = Utils.castView(Utils.findRequiredView(source, R.id.rvSearchList, "field 'rvSearchList'"), R.id.rvSearchList, "field 'rvSearchList'", RecyclerView.class);
    // cv_anywhere is looked up only for its click handler and is never assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.cv_anywhere, "method 'onAnywhere'");
    cvAnywhereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (CommonUtils.hasString(target.localSharedPreferences, "access_token", null)) {
          CommonUtils.putString(target.localSharedPreferences, "lastPage", "");
        }
        target.startActivity(new Intent(FacebookSdk.getApplicationContext(), Search_anywhere.class));
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is cleared before any other work, so a second unbind call fails the check above
    // instead of dereferencing released views.
    ExploreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the view tree, and fragment code
    // that touches them after unbind sees null.
    target.tvFirst = null;
    target.viewDivider = null;
    target.lltFilter = null;
    target.vRemove = null;
    target.tvExplore = null;
    target.lltHome = null;
    target.tvDates = null;
    target.tvGuest = null;
    target.lltViews = null;
    target.fab = null;
    target.ivSearch = null;
    target.tvAnywhere = null;
    target.tvFilter = null;
    target.nsvExplore = null;
    target.img_banner = null;
    target.imgBanner = null;
    target.imgBannerProgress = null;
    target.swipeContainer = null;
    target.mainView = null;
    target.rvExploreList = null;
    target.rvDetailList = null;
    target.rvSearchList = null;

    // The anonymous listeners capture target, so each one is detached before its view reference is
    // dropped. This stops the views from reaching the fragment after unbind.
    tvDatesView.setOnClickListener(null);
    tvDatesView = null;
    tvGuestView.setOnClickListener(null);
    tvGuestView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    cvAnywhereView.setOnClickListener(null);
    cvAnywhereView = null;
  }
}
