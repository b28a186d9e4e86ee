/*
 * Wires five views of a HostCalenderFragment layout to click handlers through ButterKnife. The
 * constructor looks up each view by id and keeps it so that unbind can detach it. It then attaches
 * a debouncing listener to each view. The room label collapses the fragment's bottom sheet, and
 * the room count and drop views both call onSpin. The available and blocked views write counts
 * taken from shared preferences into the static roomCountText.
 */
package com.telvovel.trioangle.host.tabs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jatra.users.R;

public class HostCalenderFragment_ViewBinding implements Unbinder {
  public HostCalenderFragment target;

  public View selectRoomView;

  public View roomCountView;

  public View dropView;

  public View availableView;

  public View blockedView;

  /**
   * findRequiredView throws when an id is missing from source, so construction fails instead of
   * leaving a field null.
   */
  public HostCalenderFragment_ViewBinding(final HostCalenderFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.selectroom_txt1, "method 'close'");
    selectRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Collapses the bottom sheet when it is expanded.
        BottomSheetBehavior bottomSheetBehavior = target.bottomSheetBehavior;
        // The null check covers a bottom sheet that has not been set up yet. Any state other than
        // expanded is left as it is.
        if (bottomSheetBehavior != null
            && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
          bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_noofRoom, "method 'onSpin'");
    roomCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpin();
      }
    });
    view = Utils.findRequiredView(source, R.id.drop_view, "method 'onSpin'");
    dropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpin();
      }
    });
    view = Utils.findRequiredView(source, R.id.available, "method 'checkAvailable'");
    availableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Shows the blocked room count minus the listed room count.
        int listRoomCount = Integer.parseInt(
            target.prefs.getSharedPreferences().getString("ListRoomCounta", "0"));
        // Both strings are parsed as ints, so a missing key counts as 0 and a value that is not a
        // number throws NumberFormatException. For example, 5 blocked and 2 listed shows 3, and a
        // list count larger than the blocked count gives a negative result.
        String availableCount = String.valueOf(Integer.parseInt(
            target.prefs.getSharedPreferences().getString("BLOCKROOMSTEXT", "0"))
            - listRoomCount);
        HostCalenderFragment.roomCountText.setText(availableCount);
      }
    });
    view = Utils.findRequiredView(source, R.id.blocked, "method 'checkBlocked'");
    blockedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The stored string is shown without parsing, so a value that is not a number appears as
        // it is.
        String listRoomCount =
            target.prefs.getSharedPreferences().getString("ListRoomCounta", "0");
        HostCalenderFragment.roomCountText.setText(listRoomCount);
      }
    });
  }

  @Override
  public void unbind() {
    HostCalenderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the references are dropped, because each listener holds the old
    // fragment.
    selectRoomView.setOnClickListener(null);
    selectRoomView = null;
    roomCountView.setOnClickListener(null);
    roomCountView = null;
    dropView.setOnClickListener(null);
    dropView = null;
    availableView.setOnClickListener(null);
    availableView = null;
    blockedView.setOnClickListener(null);
    blockedView = null;
  }
}
