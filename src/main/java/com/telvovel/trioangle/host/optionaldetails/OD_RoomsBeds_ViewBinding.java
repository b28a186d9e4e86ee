/*
 * Connects the rooms-and-beds screen to its layout by looking up views by id under a root view. It
 * stores three of those views in the target's fields and attaches debounced click listeners that
 * forward taps to no-argument methods on the target. There are eight minus and plus buttons, one
 * of each for guests, beds, bedrooms and bathrooms, and every button calls its own target method.
 * Two title views both call updateRooms. unbind reverses this by nulling the target's fields and
 * detaching every listener, and it may run only once.
 */
package com.telvovel.trioangle.host.optionaldetails;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class OD_RoomsBeds_ViewBinding implements Unbinder {
  private OD_RoomsBeds target;

  /**
   * Held so unbind can remove the listeners. The view behind layNumOfRoomHeadView is also stored
   * on the target as lay_num_of_room_head.
   */
  private View layNumOfRoomHeadView;
  private View guestMinusView;
  private View bedMinusView;
  private View bedroomsMinusView;
  private View bathroomsMinusView;
  private View guestPlusView;
  private View bedPlusView;
  private View bedroomsPlusView;
  private View bathroomsPlusView;
  private View roomsBedsTitleView;
  private View roomsBedTitleView;

  /**
   * The decor view is the window's root, so every id looked up below must exist in the content
   * already set on the target's window.
   */
  public OD_RoomsBeds_ViewBinding(OD_RoomsBeds target) {
    this(target, target.getWindow().getDecorView());
  }

  public OD_RoomsBeds_ViewBinding(final OD_RoomsBeds target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so the lookup message names both. castView
    // throws if the view found for the id is not a RelativeLayout, which makes the layout's widget
    // type part of the contract.
    view = Utils.findRequiredView(source, R.id.lay_num_of_room_head, "field 'lay_num_of_room_head' and method 'onNumOfRoomsClick'");
    target.lay_num_of_room_head = Utils.castView(view, R.id.lay_num_of_room_head, "field 'lay_num_of_room_head'", RelativeLayout.class);
    layNumOfRoomHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumOfRoomsClick();
      }
    });
    // Field-only bindings with no listener, so they have no view field of their own here and
    // unbind only nulls them on the target. castView requires tv_no_of_room_txt to be a TextView
    // and tv_no_of_room to be an EditText.
    target.tv_no_of_room_txt = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_of_room_txt, "field 'tv_no_of_room_txt'"), R.id.tv_no_of_room_txt, "field 'tv_no_of_room_txt'", TextView.class);
    target.tv_no_of_room = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_of_room, "field 'tv_no_of_room'"), R.id.tv_no_of_room, "field 'tv_no_of_room'", EditText.class);
    view = Utils.findRequiredView(source, R.id.odroomsbed_guest_minus, "method 'updateGuestMinus'");
    guestMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateGuestMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.odroomsbed_bed_minus, "method 'updateBedMinus'");
    bedMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateBedMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.odroomsbed_bedrooms_minus, "method 'updateBedRoomsMinus'");
    bedroomsMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateBedRoomsMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.odroomsbed_bathrooms_minus, "method 'updateBathRooms'");
    bathroomsMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateBathRooms();
      }
    });
    view = Utils.findRequiredView(source, R.id.odroomsbed_guest_plus, "method 'updateBedGuest'");
    guestPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateBedGuest();
      }
    });
    view = Utils.findRequiredView(source, R.id.odroomsbed_bed_plus, "method 'updateRoomsBedPlus'");
    bedPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateRoomsBedPlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.odroomsbed_bedrooms_plus, "method 'updateBedRoomsPlus'");
    bedroomsPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateBedRoomsPlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.odroomsbed_bathrooms_plus, "method 'updateBedBathRoomsPlus'");
    bathroomsPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateBedBathRoomsPlus();
      }
    });
    // Both title views call updateRooms, so a tap on either takes the same path.
    view = Utils.findRequiredView(source, R.id.odroomsbeds_title, "method 'updateRooms'");
    roomsBedsTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateRooms();
      }
    });
    view = Utils.findRequiredView(source, R.id.odroomsbed_title, "method 'updateRooms'");
    roomsBedTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateRooms();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local because the field is cleared before the target's own fields are nulled
    // below.
    OD_RoomsBeds target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the target that reads these fields sees null, and the target no longer
    // keeps the views reachable.
    target.lay_num_of_room_head = null;
    target.tv_no_of_room_txt = null;
    target.tv_no_of_room = null;

    // Each listener captured target, so clearing it stops the view from keeping the target
    // reachable. Nulling the field then drops this binding's own reference.
    layNumOfRoomHeadView.setOnClickListener(null);
    layNumOfRoomHeadView = null;
    guestMinusView.setOnClickListener(null);
    guestMinusView = null;
    bedMinusView.setOnClickListener(null);
    bedMinusView = null;
    bedroomsMinusView.setOnClickListener(null);
    bedroomsMinusView = null;
    bathroomsMinusView.setOnClickListener(null);
    bathroomsMinusView = null;
    guestPlusView.setOnClickListener(null);
    guestPlusView = null;
    bedPlusView.setOnClickListener(null);
    bedPlusView = null;
    bedroomsPlusView.setOnClickListener(null);
    bedroomsPlusView = null;
    bathroomsPlusView.setOnClickListener(null);
    bathroomsPlusView = null;
    roomsBedsTitleView.setOnClickListener(null);
    roomsBedsTitleView = null;
    roomsBedTitleView.setOnClickListener(null);
    roomsBedTitleView = null;
  }
}
