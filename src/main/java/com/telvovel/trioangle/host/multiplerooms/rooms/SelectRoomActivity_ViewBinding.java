/*
 * Connects SelectRoomActivity's view fields and click handlers to its layout for ButterKnife. The
 * constructor finds each view by id, casts it into the matching field, and attaches debouncing
 * listeners that call propertyNameClick, addRoom and roomBackPress. unbind reverses this once.
 * ButterKnife.bind, called in onCreate, builds one of these for the activity.
 */
package com.telvovel.trioangle.host.multiplerooms.rooms;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class SelectRoomActivity_ViewBinding implements Unbinder {
  private SelectRoomActivity target;

  private View viewImNextPropertyName;

  private View viewBtAddRoom;

  private View viewSelectRoomBackLay;

  public SelectRoomActivity_ViewBinding(SelectRoomActivity target) {
    // Without an explicit source view, the window's decor view is searched, matching the bind call
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public SelectRoomActivity_ViewBinding(final SelectRoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source, and castView throws if the view
    // has another type; the description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.select_room_back, "field 'select_room_back'");
    target.select_room_back = Utils.castView(view, R.id.select_room_back, "field 'select_room_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.im_next_property_name, "field 'im_next_property_name' and method 'propertyNameClick'");
    target.im_next_property_name = Utils.castView(view, R.id.im_next_property_name, "field 'im_next_property_name'", ImageView.class);
    // Kept so unbind can detach the listener later.
    viewImNextPropertyName = view;
    // DebouncingOnClickListener drops further clicks until its posted reset runs, so a quick
    // double tap starts the next activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.propertyNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_room, "field 'bt_add_room' and method 'addRoom'");
    target.bt_add_room = Utils.castView(view, R.id.bt_add_room, "field 'bt_add_room'", Button.class);
    viewBtAddRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRoom();
      }
    });
    // Views without a handler are only stored in fields and not kept here.
    view = Utils.findRequiredView(source, R.id.rv_rooms_show, "field 'rv_rooms_show'");
    target.rv_rooms_show = Utils.castView(view, R.id.rv_rooms_show, "field 'rv_rooms_show'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_room_back_lay, "field 'select_room_back_lay' and method 'roomBackPress'");
    target.select_room_back_lay = Utils.castView(view, R.id.select_room_back_lay, "field 'select_room_back_lay'", RelativeLayout.class);
    viewSelectRoomBackLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.roomBackPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.CL_Property_Parent, "field 'CL_Property_Parent'");
    target.CL_Property_Parent = Utils.castView(view, R.id.CL_Property_Parent, "field 'CL_Property_Parent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.select_room_lay, "field 'select_room_lay'");
    target.select_room_lay = Utils.castView(view, R.id.select_room_lay, "field 'select_room_lay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_property_name, "field 'tv_property_name'");
    target.tv_property_name = Utils.castView(view, R.id.tv_property_name, "field 'tv_property_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectRoomActivity target = this.target;
    // Binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_room_back = null;
    target.im_next_property_name = null;
    target.bt_add_room = null;
    target.rv_rooms_show = null;
    target.select_room_back_lay = null;
    target.CL_Property_Parent = null;
    target.select_room_lay = null;
    target.tv_property_name = null;

    // Detaching the listeners stops the views from holding the activity through the handler
    // closures.
    viewImNextPropertyName.setOnClickListener(null);
    viewImNextPropertyName = null;
    viewBtAddRoom.setOnClickListener(null);
    viewBtAddRoom = null;
    viewSelectRoomBackLay.setOnClickListener(null);
    viewSelectRoomBackLay = null;
  }
}
