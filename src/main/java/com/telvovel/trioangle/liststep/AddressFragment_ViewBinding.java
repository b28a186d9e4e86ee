/*
 * Connects an AddressFragment to its layout. Nine views are looked up by id and cast into the
 * fragment's fields. Three views get debounced click handlers that call addressClose,
 * addressGpsImage and sendLocation, and one of those three has no fragment field. The views with
 * handlers are also kept in private fields, so unbind can detach the handlers after nulling the
 * fragment's view references.
 */
package com.telvovel.trioangle.liststep;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;

public final class AddressFragment_ViewBinding implements Unbinder {
  private AddressFragment target;

  /**
   * Kept only so that unbind can remove the click handler; the fragment holds the same view as
   * setaddressClose.
   */
  private View setaddressCloseView;

  private View setaddressGpsImageView;

  /**
   * This is the only handler view with no matching fragment field, so this reference is the one
   * way unbind can reach it.
   */
  private View step4LocationNextView;

  @UiThread
  public AddressFragment_ViewBinding(final AddressFragment target, View source) {
    this.target = target;

    // A scratch reference reused for each view that needs a click handler in addition to, or
    // instead of, a field.
    View view;
    target.setAddressBack = Utils.castView(Utils.findRequiredView(source, R.id.setAddress_back, "field 'setAddressBack'"), R.id.setAddress_back, "field 'setAddressBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setaddress_close, "field 'setaddressClose' and method 'addressClose'");
    target.setaddressClose = Utils.castView(view, R.id.setaddress_close, "field 'setaddressClose'", ImageView.class);
    setaddressCloseView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread handles its next
    // message, so a rapid double tap calls addressClose only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addressClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.setaddress_gps_image, "field 'setaddressGpsImage' and method 'addressGpsImage'");
    target.setaddressGpsImage = Utils.castView(view, R.id.setaddress_gps_image, "field 'setaddressGpsImage'", ImageView.class);
    setaddressGpsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addressGpsImage();
      }
    });
    target.locationDotLoader = Utils.castView(Utils.findRequiredView(source, R.id.location_dot_loader, "field 'locationDotLoader'"), R.id.location_dot_loader, "field 'locationDotLoader'", ImageView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.location_placesearch, "field 'mRecyclerView'"), R.id.location_placesearch, "field 'mRecyclerView'", RecyclerView.class);
    target.step4locationNextTxt = Utils.castView(Utils.findRequiredView(source, R.id.step4_location_next_txt, "field 'step4locationNextTxt'"), R.id.step4_location_next_txt, "field 'step4locationNextTxt'", TextView.class);
    target.searchLocation = Utils.castView(Utils.findRequiredView(source, R.id.search, "field 'searchLocation'"), R.id.search, "field 'searchLocation'", EditText.class);
    target.dontSeeAddress = Utils.castView(Utils.findRequiredView(source, R.id.dont_see_address, "field 'dontSeeAddress'"), R.id.dont_see_address, "field 'dontSeeAddress'", TextView.class);
    target.step4MapMarker = Utils.castView(Utils.findRequiredView(source, R.id.step4_map_marker, "field 'step4MapMarker'"), R.id.step4_map_marker, "field 'step4MapMarker'", TextView.class);
    // The description names only the method, so a missing id reports "method 'sendLocation'" in
    // the exception.
    view = Utils.findRequiredView(source, R.id.step4_location_next, "method 'sendLocation'");
    step4LocationNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setAddressBack = null;
    target.setaddressClose = null;
    target.setaddressGpsImage = null;
    target.locationDotLoader = null;
    target.mRecyclerView = null;
    target.step4locationNextTxt = null;
    target.searchLocation = null;
    target.dontSeeAddress = null;
    target.step4MapMarker = null;

    // The anonymous handlers capture target, so leaving them attached would keep the fragment
    // reachable through its views; each is detached before its reference is dropped.
    setaddressCloseView.setOnClickListener(null);
    setaddressCloseView = null;
    setaddressGpsImageView.setOnClickListener(null);
    setaddressGpsImageView = null;
    step4LocationNextView.setOnClickListener(null);
    step4LocationNextView = null;
  }
}
