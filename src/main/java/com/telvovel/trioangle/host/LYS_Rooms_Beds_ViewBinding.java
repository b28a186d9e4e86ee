/*
 * Binds the views of a LYS_Rooms_Beds screen and wires its bed minus and plus buttons. The
 * constructor looks up each required view in the source, casts it and stores it on the target. The
 * two click handlers change the target's bed count and its additionalBedList, then refresh the
 * adapter. unbind reverses this by clearing the view fields and detaching both listeners.
 */
package com.telvovel.trioangle.host;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;
import com.telvovel.trioangle.host.RoomsBeds.AdditionalBedModel;

import java.util.Collections;

public class LYS_Rooms_Beds_ViewBinding implements Unbinder {
  public LYS_Rooms_Beds target;

  /**
   * Kept so unbind can detach the minus listener after the target's own fields are cleared.
   */
  public View viewBedMinus;

  /**
   * Kept so unbind can detach the plus listener.
   */
  public View viewBedPlus;

  public LYS_Rooms_Beds_ViewBinding(final LYS_Rooms_Beds target, View source) {
    this.target = target;

    View view;
    target.rvBedType = Utils.castView(Utils.findRequiredView(source, R.id.rv_bed_type, "field 'rvBedType'"), R.id.rv_bed_type, "field 'rvBedType'", RecyclerView.class);
    target.rvBedTypeChild = Utils.castView(Utils.findRequiredView(source, R.id.rvBedType, "field 'rvBedTypeChild'"), R.id.rvBedType, "field 'rvBedTypeChild'", RecyclerView.class);
    target.lltNumOfRooms = Utils.castView(Utils.findRequiredView(source, R.id.lltNumOfRooms, "field 'lltNumOfRooms'"), R.id.lltNumOfRooms, "field 'lltNumOfRooms'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_bedminus, "field 'ivBedminus' and method 'onBedMinus'");
    target.ivBedminus = Utils.castView(view, R.id.iv_bedminus, "field 'ivBedminus'", ImageView.class);
    viewBedMinus = view;
    // The debouncing listener collapses rapid repeated taps, so one burst changes the count only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBedCount.setText(String.valueOf(--target.bedCount));
        target.enablebutton();
        if (target.additionalBedList.size() > 1) {
          // Removes the entry just before the last one, mirroring where plus inserts. For example,
          // [A, N, L] becomes [A, L]. The last entry is never removed, and nothing is removed
          // while the list holds one entry or fewer.
          target.additionalBedList.remove(target.additionalBedList.size() - 2);
        }
        target.adapter.notifyDataSetChanged();
      }
    });
    // This is bound after the minus listener is attached, which works because the listener reads
    // it only when a click happens.
    target.tvBedCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_bed_count, "field 'tvBedCount'"), R.id.tv_bed_count, "field 'tvBedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bedplus, "field 'ivBedplus' and method 'onBedPlus'");
    target.ivBedplus = Utils.castView(view, R.id.iv_bedplus, "field 'ivBedplus'", ImageView.class);
    viewBedPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBedCount.setText(String.valueOf(++target.bedCount));
        target.enablebutton();
        AdditionalBedModel additionalBedModel = new AdditionalBedModel();
        additionalBedModel.setBedName("");
        additionalBedModel.setBedTypesLists(target.getBedList(target.bedTypes));
        additionalBedModel.setBedTypesListsTemp(target.getBedList(target.bedTypesTemp));
        // The swap below needs at least one entry already in the list. For example, [A, L] becomes
        // [A, L, N] here and then [A, N, L].
        target.additionalBedList.add(additionalBedModel);
        // Move the new bed in front of the last entry of the list
        Collections.swap(target.additionalBedList, target.additionalBedList.size() - 1, target.additionalBedList.size() - 2);
        target.adapter.notifyDataSetChanged();
      }
    });
  }

  @Override
  public void unbind() {
    LYS_Rooms_Beds target = this.target;
    // A second call to unbind fails here instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBedType = null;
    target.rvBedTypeChild = null;
    target.lltNumOfRooms = null;
    target.ivBedminus = null;
    target.tvBedCount = null;
    target.ivBedplus = null;

    viewBedMinus.setOnClickListener(null);
    viewBedMinus = null;
    viewBedPlus.setOnClickListener(null);
    viewBedPlus = null;
  }
}
