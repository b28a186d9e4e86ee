/*
 * Binds a RoomAboutList's fields to views found by resource id in a source view, casting each one
 * to its expected widget type, and clears those fields again on unbind. The constructor does every
 * lookup at once, so it must run after the layout containing all these ids is in place. Each
 * instance can be unbound only once.
 */
package com.telvovel.trioangle.travelling;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class RoomAboutList_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind, where null marks the bindings as cleared.
   */
  public RoomAboutList target;

  /**
   * findRequiredView throws when an id is absent from source, and castView throws when the view is
   * not the named class. The quoted field name goes into that error message. A failure stops
   * binding partway, so fields assigned before it stay set.
   */
  public RoomAboutList_ViewBinding(RoomAboutList target, View source) {
    this.target = target;

    target.space = Utils.castView(Utils.findRequiredView(source, R.id.space, "field 'space'"), R.id.space, "field 'space'", RelativeLayout.class);
    target.guest_access = Utils.castView(Utils.findRequiredView(source, R.id.guest_access, "field 'guest_access'"), R.id.guest_access, "field 'guest_access'", RelativeLayout.class);
    target.interaction = Utils.castView(Utils.findRequiredView(source, R.id.interaction, "field 'interaction'"), R.id.interaction, "field 'interaction'", RelativeLayout.class);
    target.neighbourhood = Utils.castView(Utils.findRequiredView(source, R.id.neighbourhood, "field 'neighbourhood'"), R.id.neighbourhood, "field 'neighbourhood'", RelativeLayout.class);
    target.gettingaround = Utils.castView(Utils.findRequiredView(source, R.id.gettingaround, "field 'gettingaround'"), R.id.gettingaround, "field 'gettingaround'", RelativeLayout.class);
    target.notes = Utils.castView(Utils.findRequiredView(source, R.id.notes, "field 'notes'"), R.id.notes, "field 'notes'", RelativeLayout.class);
    target.houserules = Utils.castView(Utils.findRequiredView(source, R.id.houserules, "field 'houserules'"), R.id.houserules, "field 'houserules'", RelativeLayout.class);
    target.aboutlist_details = Utils.castView(Utils.findRequiredView(source, R.id.aboutlist_details, "field 'aboutlist_details'"), R.id.aboutlist_details, "field 'aboutlist_details'", TextView.class);
    // From here on, field names differ from their ids, for example tvdesc_space is read from
    // R.id.desc_space. A rename must update the id and the message string separately.
    target.tvdesc_space = Utils.castView(Utils.findRequiredView(source, R.id.desc_space, "field 'tvdesc_space'"), R.id.desc_space, "field 'tvdesc_space'", TextView.class);
    target.tvdesc_access = Utils.castView(Utils.findRequiredView(source, R.id.desc_access, "field 'tvdesc_access'"), R.id.desc_access, "field 'tvdesc_access'", TextView.class);
    target.tvdesc_interaction = Utils.castView(Utils.findRequiredView(source, R.id.desc_interaction, "field 'tvdesc_interaction'"), R.id.desc_interaction, "field 'tvdesc_interaction'", TextView.class);
    target.tvdesc_neighbourhood = Utils.castView(Utils.findRequiredView(source, R.id.desc_neighbourhood, "field 'tvdesc_neighbourhood'"), R.id.desc_neighbourhood, "field 'tvdesc_neighbourhood'", TextView.class);
    target.tvdesc_gettingaround = Utils.castView(Utils.findRequiredView(source, R.id.desc_gettingaround, "field 'tvdesc_gettingaround'"), R.id.desc_gettingaround, "field 'tvdesc_gettingaround'", TextView.class);
    target.tvdesc_notes = Utils.castView(Utils.findRequiredView(source, R.id.desc_notes, "field 'tvdesc_notes'"), R.id.desc_notes, "field 'tvdesc_notes'", TextView.class);
    target.tvdesc_houserules = Utils.castView(Utils.findRequiredView(source, R.id.desc_houserules, "field 'tvdesc_houserules'"), R.id.desc_houserules, "field 'tvdesc_houserules'", TextView.class);
    // This is the only view cast to ImageView. The seven fields above are RelativeLayouts and the
    // rest are TextViews.
    target.aboutlist_close = Utils.castView(Utils.findRequiredView(source, R.id.aboutlist_close, "field 'aboutlist_close'"), R.id.aboutlist_close, "field 'aboutlist_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets this.target be cleared before the fields are. A second unbind call
    // then sees null and throws instead of silently succeeding.
    RoomAboutList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the target's references to these views, so later use of them
    // through the target fails.
    target.space = null;
    target.guest_access = null;
    target.interaction = null;
    target.neighbourhood = null;
    target.gettingaround = null;
    target.notes = null;
    target.houserules = null;
    target.aboutlist_details = null;
    target.tvdesc_space = null;
    target.tvdesc_access = null;
    target.tvdesc_interaction = null;
    target.tvdesc_neighbourhood = null;
    target.tvdesc_gettingaround = null;
    target.tvdesc_notes = null;
    target.tvdesc_houserules = null;
    target.aboutlist_close = null;
  }
}
