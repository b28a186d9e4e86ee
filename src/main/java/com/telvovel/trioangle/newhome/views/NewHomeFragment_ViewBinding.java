/*
 * Looks up the views of NewHomeFragment's layout, stores them in the fragment's fields, and
 * attaches the same five click handlers as the ExploreFragment binding: location search, dates,
 * guests, map and filter. The constructor finds and casts each required view, and it keeps the
 * clicked views in fields of this class so unbind can remove their listeners. The handlers share
 * the fragment's localSharedPreferences and fields, writing values the next screen reads before
 * starting it. This version also logs under the tag xxNewHomeFragment, fills adultCount,
 * childCount and infantCount, sends exploreDataList to the map and binds no recycler views.
 */
package com.telvovel.trioangle.newhome.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
 * target is non-null from construction until unbind, and null afterwards marks the binding as
 * released.
 */
public class NewHomeFragment_ViewBinding implements Unbinder {
  public NewHomeFragment target;

  /**
   * The clicked views are kept here only so unbind can remove their listeners.
   */
  public View tvDatesView;

  public View tvGuestView;

  public View fabView;

  public View tvFilterView;

  public View cvAnywhereView;

  /**
   * Each findRequiredView call fails if its id is absent from source, so the layout must contain
   * every id bound here. castView fails on a widget class mismatch.
   */
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cv_anywhere, "field 'cvAnywhere' and method 'onAnywhere'");
    // The cast result is discarded: only the RelativeLayout type check runs, and the fragment
    // receives no cvAnywhere field.
    Utils.castView(view, R.id.cv_anywhere, "field 'cvAnywhere'", RelativeLayout.class);
    cvAnywhereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // When hasString reports an access_token entry, lastPage is reset to an empty string. Each
        // handler here repeats this before navigating.
        if (CommonUtils.hasString(target.localSharedPreferences, "access_token", null)) {
          CommonUtils.putString(target.localSharedPreferences, "lastPage", "");
        }
        target.startActivity(new Intent(FacebookSdk.getApplicationContext(), Search_anywhere.class));
      }
    });
    target.vRemove = Utils.findRequiredView(source, R.id.v_remove, "field 'vRemove'");
    target.tvExplore = Utils.findRequiredView(source, R.id.tvExplore, "field 'tvExplore'");
    target.lltHome = Utils.castView(Utils.findRequiredView(source, R.id.lltHome, "field 'lltHome'"), R.id.lltHome, "field 'lltHome'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dates, "field 'tvDates' and method 'setontvDates'");
    target.tvDates = Utils.castView(view, R.id.tv_dates, "field 'tvDates'", TextView.class);
    tvDatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (CommonUtils.hasString(target.localSharedPreferences, "access_token", null)) {
          CommonUtils.putString(target.localSharedPreferences, "lastPage", "");
        }
        // The stored searchlocationnearby value is only logged, and a missing key prints as
        // "null".
        Log.d("xxNewHomeFragment",
            CommonUtils.newStringBuilder("setontvDates: SearchLocationNearby =")
                .append(target.localSharedPreferences.getPreferences().getString("searchlocationnearby", null)).toString());
        // searchLocation is refreshed from the preferences on each click, and it is null when the
        // key was never written.
        target.searchLocation = target.localSharedPreferences.getPreferences().getString("searchlocation", null);
        CommonUtils.appendAndLog(CommonUtils.newStringBuilder("setontvDates: searchlocationcheck  "), target.searchLocation, "xxNewHomeFragment");
        // isCheckAvailability is applied before startActivity. apply updates the in-memory
        // preferences immediately, so the calendar screen sees "0".
        SharedPreferences.Editor editor = target.localSharedPreferences.getPreferences().edit();
        editor.putString("isCheckAvailability", "0");
        editor.apply();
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
        }
        target.searchLocation = target.localSharedPreferences.getPreferences().getString("searchlocation", null);
        Log.d("xxNewHomeFragment", CommonUtils.newStringBuilder("setontvDates: searchlocationcheck  ").append(target.searchLocation).toString());
        // The intent is created before the counts are read, but that order has no effect because
        // it is only started at the end.
        Intent intent = new Intent(FacebookSdk.getApplicationContext(), Search_Guest_Bed.class);
        // The three guest counts are copied from the preferences into the fragment, and a missing
        // key gives null.
        target.adultCount = target.localSharedPreferences.getPreferences().getString("adultguest", null);
        target.childCount = target.localSharedPreferences.getPreferences().getString("childguest", null);
        target.infantCount = target.localSharedPreferences.getPreferences().getString("infantguest", null);
        String roomGuest = target.roomGuest;
        // Writing back only a non-null roomGuest avoids clearing a stored roomguest value when the
        // fragment never set one.
        if (roomGuest != null) {
          CommonUtils.putString(target.localSharedPreferences, "roomguest", roomGuest);
        }
        // These log lines only trace the counts, and null counts print as "null".
        Log.d("xxNewHomeFragment", CommonUtils.newStringBuilder("setontvGuest: adultGuest =").append(target.adultCount).toString());
        Log.d("xxNewHomeFragment", "setontvGuest: childGuest =" + target.childCount);
        Log.d("xxNewHomeFragment", "setontvGuest: infantGuest =" + target.infantCount);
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
          // Stamping only accepted clicks keeps the window anchored. With the last accepted click
          // at 2000 ms, a click at 2999 (999 < 1000) is ignored and one at 3000 (exactly 1000)
          // passes.
          target.lastClickTime = SystemClock.elapsedRealtime();
          if (CommonUtils.hasString(target.localSharedPreferences, "access_token", null)) {
            CommonUtils.putString(target.localSharedPreferences, "lastPage", "");
          }
          // Replacing a null key with "" lets equalsIgnoreCase below run safely, and "" takes the
          // else branch.
          if (target.exploreTypeKey == null) {
            target.exploreTypeName = "";
            target.exploreTypeKey = "";
          }
          if (target.exploreTypeKey.equalsIgnoreCase("Homes")) {
            SharedPreferences.Editor editor = target.localSharedPreferences.getPreferences().edit();
            editor.putString("wishExpRoom", "Rooms");
            editor.apply();
            Intent intent = new Intent(target.getActivity(), MapActivity.class);
            Bundle bundle = new Bundle();
            // The Homes branch passes exploreDataList as is, where the ExploreFragment binding
            // passes searchDataList.
            bundle.putSerializable("searchlist", target.exploreDataList);
            intent.putExtra("PageCount", target.totalPages);
            intent.putExtra("BUNDLE", bundle);
            target.startActivity(intent);
          } else {
            // Each Detail is converted so that both branches send ExploreDataModel elements under
            // "searchlist". An empty detailList sends an empty list.
            ArrayList<ExploreDataModel> list = new ArrayList<>();
            for (Detail detail : target.detailList) {
              ExploreDataModel model = new ExploreDataModel("");
              // Numeric fields become strings through String.valueOf, so a price of 150 is stored
              // as "150". The type is written to both type and roomType.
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
            // The bundle and extras keep the same keys as the Homes branch, so the map reads one
            // format.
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
        // The filter screen is started from the fragment's activity with no extras.
        target.startActivity(new Intent(target.getActivity(), FilterActivity.class));
      }
    });
    target.nsvExplore = Utils.castView(Utils.findRequiredView(source, R.id.nsv_explore, "field 'nsvExplore'"), R.id.nsv_explore, "field 'nsvExplore'", NestedScrollView.class);
    target.img_banner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'img_banner'"), R.id.img_banner, "field 'img_banner'", RelativeLayout.class);
    target.imgBanner = Utils.castView(Utils.findRequiredView(source, R.id.imgBanner, "field 'imgBanner'"), R.id.imgBanner, "field 'imgBanner'", ImageView.class);
    target.imgBannerProgress = Utils.castView(Utils.findRequiredView(source, R.id.imgBannerProgress, "field 'imgBannerProgress'"), R.id.imgBannerProgress, "field 'imgBannerProgress'", ProgressBar.class);
    target.swipeContainer = Utils.castView(Utils.findRequiredView(source, R.id.swipeContainer, "field 'swipeContainer'"), R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    // No recycler views are bound in this layout, so unbind below has none to clear.
    target.mainView = Utils.findRequiredView(source, R.id.mainView, "field 'mainView'");
  }

  @Override
  public void unbind() {
    // this.target is cleared first, so a repeated unbind call fails the null check instead of
    // touching released views.
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the fragment's references to the destroyed view tree.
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

    // The listeners hold the fragment through the captured target, so they are removed before the
    // view references are dropped.
    cvAnywhereView.setOnClickListener(null);
    cvAnywhereView = null;
    tvDatesView.setOnClickListener(null);
    tvDatesView = null;
    tvGuestView.setOnClickListener(null);
    tvGuestView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
  }
}
