/*
 * Connects the layout views of an LYS_Rooms_Beds1 screen to its fields and click handlers, and
 * later undoes that link. The constructor looks up each view by resource id inside a source view,
 * casts it to the field's type and stores it on the target. Six of those views also get debounced
 * click listeners that call back into the target. unbind can run only once: it nulls the twelve
 * view fields on the target and detaches the six listeners, whose views this object keeps in its
 * own fields.
 */
package com.telvovel.trioangle.host.multiplerooms.rooms;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class LYS_Rooms_Beds1_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private LYS_Rooms_Beds1 target;

  /**
   * Each view field here keeps a clickable view only so that unbind can remove its listener. The
   * target's own field for the same view is nulled separately.
   */
  private View viewLayNumOfRoomHead;

  private View viewHometypeHead;

  private View viewTvNoOfRoomTxt;

  private View viewTvNoOfRoom;

  private View viewIvBedminus;

  private View viewIvBedplus;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set. Otherwise the required lookups below fail and throw.
   */
  public LYS_Rooms_Beds1_ViewBinding(LYS_Rooms_Beds1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public LYS_Rooms_Beds1_ViewBinding(final LYS_Rooms_Beds1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is absent from
    // source, and castView throws if the view is not of the expected class. A layout change that
    // drops or retypes a view therefore breaks the screen when binding runs, and fields bound
    // before the failure stay set on the target.
    target.rvBedType = Utils.castView(Utils.findRequiredView(source, R.id.rv_bed_type, "field 'rvBedType'"), R.id.rv_bed_type, "field 'rvBedType'", RecyclerView.class);
    // rvBedTypeChild is looked up under the id rvBedType, while rvBedType above uses rv_bed_type,
    // so the two fields come from different ids.
    target.rvBedTypeChild = Utils.castView(Utils.findRequiredView(source, R.id.rvBedType, "field 'rvBedTypeChild'"), R.id.rvBedType, "field 'rvBedTypeChild'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lay_num_of_room_head, "field 'lay_num_of_room_head' and method 'onNumOfRoomsClick'");
    target.lay_num_of_room_head = Utils.castView(view, R.id.lay_num_of_room_head, "field 'lay_num_of_room_head'", RelativeLayout.class);
    viewLayNumOfRoomHead = view;
    // Three views route taps to onNumOfRoomsClick: this layout, the room-count label and the
    // room-count EditText. Tapping anywhere in that row reaches the same handler, and the
    // debouncing listener ignores a repeat tap that arrives before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumOfRoomsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_of_room_txt, "field 'tv_no_of_room_txt' and method 'onNumOfRoomsClick'");
    target.tv_no_of_room_txt = Utils.castView(view, R.id.tv_no_of_room_txt, "field 'tv_no_of_room_txt'", TextView.class);
    viewTvNoOfRoomTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumOfRoomsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_of_room, "field 'tv_no_of_room' and method 'onNumOfRoomsClick'");
    target.tv_no_of_room = Utils.castView(view, R.id.tv_no_of_room, "field 'tv_no_of_room'", EditText.class);
    viewTvNoOfRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumOfRoomsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.hometype_head, "field 'hometype_head' and method 'onRoomTypeClick'");
    target.hometype_head = Utils.castView(view, R.id.hometype_head, "field 'hometype_head'", RelativeLayout.class);
    viewHometypeHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRoomTypeClick();
      }
    });
    target.hometype = Utils.castView(Utils.findRequiredView(source, R.id.hometype, "field 'hometype'"), R.id.hometype, "field 'hometype'", TextView.class);
    target.hometype_txt = Utils.castView(Utils.findRequiredView(source, R.id.hometype_txt, "field 'hometype_txt'"), R.id.hometype_txt, "field 'hometype_txt'", TextView.class);
    target.lltNumOfRooms = Utils.castView(Utils.findRequiredView(source, R.id.lltNumOfRooms, "field 'lltNumOfRooms'"), R.id.lltNumOfRooms, "field 'lltNumOfRooms'", LinearLayout.class);
    // Minus and plus taps go to onBedMinus and onBedPlus on the target. This binding only wires
    // the taps and adds no limit of its own on the count shown in tvBedCount.
    view = Utils.findRequiredView(source, R.id.iv_bedminus, "field 'ivBedminus' and method 'onBedMinus'");
    target.ivBedminus = Utils.castView(view, R.id.iv_bedminus, "field 'ivBedminus'", ImageView.class);
    viewIvBedminus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBedMinus();
      }
    });
    target.tvBedCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_bed_count, "field 'tvBedCount'"), R.id.tv_bed_count, "field 'tvBedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bedplus, "field 'ivBedplus' and method 'onBedPlus'");
    target.ivBedplus = Utils.castView(view, R.id.iv_bedplus, "field 'ivBedplus'", ImageView.class);
    viewIvBedplus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBedPlus();
      }
    });
  }

  @Override
  public void unbind() {
    LYS_Rooms_Beds1 target = this.target;
    // A second unbind throws instead of running again, because the first one already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBedType = null;
    target.rvBedTypeChild = null;
    target.lay_num_of_room_head = null;
    target.tv_no_of_room_txt = null;
    target.tv_no_of_room = null;
    target.hometype_head = null;
    target.hometype = null;
    target.hometype_txt = null;
    target.lltNumOfRooms = null;
    target.ivBedminus = null;
    target.tvBedCount = null;
    target.ivBedplus = null;

    // Clearing each listener drops the view's reference to an anonymous listener that captures the
    // target, before this object forgets the view.
    viewLayNumOfRoomHead.setOnClickListener(null);
    viewLayNumOfRoomHead = null;
    viewTvNoOfRoomTxt.setOnClickListener(null);
    viewTvNoOfRoomTxt = null;
    viewTvNoOfRoom.setOnClickListener(null);
    viewTvNoOfRoom = null;
    viewHometypeHead.setOnClickListener(null);
    viewHometypeHead = null;
    viewIvBedminus.setOnClickListener(null);
    viewIvBedminus = null;
    viewIvBedplus.setOnClickListener(null);
    viewIvBedplus = null;
  }
}
