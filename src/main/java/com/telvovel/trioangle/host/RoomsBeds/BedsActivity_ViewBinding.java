/*
 * Connects the views in BedsActivity's layout to its fields and routes taps on three icons to its
 * handlers. The constructor looks up nine views by id and casts each to its field's type. It hooks
 * onBedMinus, onClose and onBedPlus to click listeners and keeps those three views so the
 * listeners can be removed later. unbind reverses this and may run only once per binding.
 */
package com.telvovel.trioangle.host.RoomsBeds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class BedsActivity_ViewBinding implements Unbinder {
  private BedsActivity target;

  /**
   * The clickable views are held here only so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View closeView;

  private View bedMinusView;

  private View bedPlusView;

  public BedsActivity_ViewBinding(BedsActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BedsActivity_ViewBinding(final BedsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, and for clickable views the handler too, so that a
    // failed lookup or cast can report which binding broke.
    target.rvBedType = Utils.castView(Utils.findRequiredView(source, R.id.rv_bed_type, "field 'rvBedType'"), R.id.rv_bed_type, "field 'rvBedType'", RecyclerView.class);
    target.ivDoneDotLoader = Utils.castView(Utils.findRequiredView(source, R.id.iv_done_dot_loader, "field 'ivDoneDotLoader'"), R.id.iv_done_dot_loader, "field 'ivDoneDotLoader'", ImageView.class);
    target.tvDone = Utils.castView(Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone'"), R.id.tv_done, "field 'tvDone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bedminus, "field 'ivBedminus' and method 'onBedMinus'");
    target.ivBedminus = Utils.castView(view, R.id.iv_bedminus, "field 'ivBedminus'", ImageView.class);
    bedMinusView = view;
    // DebouncingOnClickListener debounces clicks, so a rapid double tap on the minus icon reaches
    // onBedMinus once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBedMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClose'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    target.tvBedCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_bed_count, "field 'tvBedCount'"), R.id.tv_bed_count, "field 'tvBedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bedplus, "field 'ivBedplus' and method 'onBedPlus'");
    target.ivBedplus = Utils.castView(view, R.id.iv_bedplus, "field 'ivBedplus'", ImageView.class);
    bedPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBedPlus();
      }
    });
    // Two separate RecyclerViews are bound: rvBedType comes from rv_bed_type and rvBedTypeChild
    // from rvBedType, so the ids differ only in spelling style.
    target.rvBedTypeChild = Utils.castView(Utils.findRequiredView(source, R.id.rvBedType, "field 'rvBedTypeChild'"), R.id.rvBedType, "field 'rvBedTypeChild'", RecyclerView.class);
    target.roomsdetailsnestedscrool = Utils.castView(Utils.findRequiredView(source, R.id.roomsdetailsnestedscrool, "field 'roomsdetailsnestedscrool'"), R.id.roomsdetailsnestedscrool, "field 'roomsdetailsnestedscrool'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    BedsActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBedType = null;
    target.ivDoneDotLoader = null;
    target.tvDone = null;
    target.ivBedminus = null;
    target.ivClose = null;
    target.tvBedCount = null;
    target.ivBedplus = null;
    target.rvBedTypeChild = null;
    target.roomsdetailsnestedscrool = null;

    // Each anonymous listener holds a reference to the activity, so removing it stops the views
    // from keeping the activity alive.
    bedMinusView.setOnClickListener(null);
    bedMinusView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    bedPlusView.setOnClickListener(null);
    bedPlusView = null;
  }
}
