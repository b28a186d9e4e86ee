/*
 * Binds the RoomDetailActivity layout to the activity's fields and click handlers, and releases
 * them again. The constructor resolves each view by resource id inside a source view, casts it to
 * the field's declared type and writes it onto the target. Ten of those views also get debounced
 * click listeners that forward taps to the activity's matching on-click method, such as
 * onClickAddPhoto or onClickSetBeds, and each of these views is also kept in a field of this
 * object. unbind can run only once: it nulls all thirty-four view fields on the target and then
 * clears the ten listeners.
 */
package com.telvovel.trioangle.host.multiplerooms.rooms;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class RoomDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value means the bindings were already cleared, and a
   * further unbind then throws.
   */
  private RoomDetailActivity target;

  /**
   * These fields hold only the ten clickable views. Views without handlers, such as the text
   * labels and check boxes, are reached only through the target's fields and need no listener
   * cleanup here.
   */
  private View viewLyshomeAddphoto;

  private View viewLyshomeDescribe;

  private View viewLyshomeSetprice;

  private View viewLyshomeSethouserules;

  private View viewListyourspace;

  private View viewOptionaldetails;

  private View viewLyshomeBack;

  private View viewLyshomeSetbeds;

  private View viewLyshomePreview;

  private View viewLyshomeStepsBtn;

  /**
   * Looks views up from the window's decor view, so the activity must have set its content view
   * before this runs. Otherwise the first required lookup throws.
   */
  public RoomDetailActivity_ViewBinding(RoomDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and a missing or mistyped view stops the constructor with an
   * exception from findRequiredView or castView. Fields bound before the failure stay set on the
   * target, while later ones stay unset and no later listeners are attached.
   */
  public RoomDetailActivity_ViewBinding(final RoomDetailActivity target, View source) {
    this.target = target;

    View view;
    // The field listswipeContainer is bound to the id swipeContainer. The quoted description only
    // feeds the error message when a lookup fails, so the id alone decides which view is found.
    target.listswipeContainer = Utils.castView(Utils.findRequiredView(source, R.id.swipeContainer, "field 'listswipeContainer'"), R.id.swipeContainer, "field 'listswipeContainer'", SwipeRefreshLayout.class);
    target.activity_lys__home = Utils.castView(Utils.findRequiredView(source, R.id.activity_lys__home, "field 'activity_lys__home'"), R.id.activity_lys__home, "field 'activity_lys__home'", RelativeLayout.class);
    target.lyshome_title = Utils.castView(Utils.findRequiredView(source, R.id.lyshome_title, "field 'lyshome_title'"), R.id.lyshome_title, "field 'lyshome_title'", RelativeLayout.class);
    target.rlt_room_details_back = Utils.castView(Utils.findRequiredView(source, R.id.rlt_room_details_back, "field 'rlt_room_details_back'"), R.id.rlt_room_details_back, "field 'rlt_room_details_back'", RelativeLayout.class);
    // Each clickable view follows the same steps: one lookup serves both the field and the
    // listener, the raw view is saved for unbind, and the anonymous listener captures the final
    // target so it can call the handler.
    view = Utils.findRequiredView(source, R.id.lyshome_addphoto, "field 'lyshome_addphoto' and method 'onClickAddPhoto'");
    target.lyshome_addphoto = Utils.castView(view, R.id.lyshome_addphoto, "field 'lyshome_addphoto'", RelativeLayout.class);
    viewLyshomeAddphoto = view;
    // The debouncing listener ignores a click that arrives before it re-enables itself after an
    // earlier click. A fast double tap on add photo therefore reaches onClickAddPhoto once, not
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyshome_describe, "field 'lyshome_describe' and method 'onClickDescribeTitle'");
    target.lyshome_describe = Utils.castView(view, R.id.lyshome_describe, "field 'lyshome_describe'", RelativeLayout.class);
    viewLyshomeDescribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDescribeTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyshome_setprice, "field 'lyshome_setprice' and method 'onClickSetPrice'");
    target.lyshome_setprice = Utils.castView(view, R.id.lyshome_setprice, "field 'lyshome_setprice'", RelativeLayout.class);
    viewLyshomeSetprice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyshome_sethouserules, "field 'lyshome_sethouserules' and method 'onClickHouseRules'");
    target.lyshome_sethouserules = Utils.castView(view, R.id.lyshome_sethouserules, "field 'lyshome_sethouserules'", RelativeLayout.class);
    viewLyshomeSethouserules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHouseRules();
      }
    });
    // lyshome_steps is bound without a listener, unlike the rows around it, so taps on that
    // container reach no handler from this class.
    target.lyshome_steps = Utils.castView(Utils.findRequiredView(source, R.id.lyshome_steps, "field 'lyshome_steps'"), R.id.lyshome_steps, "field 'lyshome_steps'", LinearLayout.class);
    // Preview, steps-complete, list-your-space and optional-details are cast to Button. castView
    // throws if the layout uses a widget that is not a Button for any of these ids.
    view = Utils.findRequiredView(source, R.id.lyshome_preview, "field 'lyshome_preview' and method 'onClickPreview'");
    target.lyshome_preview = Utils.castView(view, R.id.lyshome_preview, "field 'lyshome_preview'", Button.class);
    viewLyshomePreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPreview();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyshome_steps_btn, "field 'lyshome_steps_btn' and method 'onClickStepsComplete'");
    target.lyshome_steps_btn = Utils.castView(view, R.id.lyshome_steps_btn, "field 'lyshome_steps_btn'", Button.class);
    viewLyshomeStepsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStepsComplete();
      }
    });
    view = Utils.findRequiredView(source, R.id.listyourspace, "field 'listyourspace' and method 'onClickListYourSpace'");
    target.listyourspace = Utils.castView(view, R.id.listyourspace, "field 'listyourspace'", Button.class);
    viewListyourspace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListYourSpace();
      }
    });
    view = Utils.findRequiredView(source, R.id.optionaldetails, "field 'optionaldetails' and method 'onClickOptionalDetails'");
    target.optionaldetails = Utils.castView(view, R.id.optionaldetails, "field 'optionaldetails'", Button.class);
    viewOptionaldetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOptionalDetails();
      }
    });
    // The labels and messages below are bound only as TextViews for the activity to fill in. None
    // of them gets a handler.
    target.lyshome = Utils.castView(Utils.findRequiredView(source, R.id.lyshome, "field 'lyshome'"), R.id.lyshome, "field 'lyshome'", TextView.class);
    target.lyshome_addphoto_txt = Utils.castView(Utils.findRequiredView(source, R.id.lyshome_addphoto_txt, "field 'lyshome_addphoto_txt'"), R.id.lyshome_addphoto_txt, "field 'lyshome_addphoto_txt'", TextView.class);
    target.describe_txt = Utils.castView(Utils.findRequiredView(source, R.id.describe_txt, "field 'describe_txt'"), R.id.describe_txt, "field 'describe_txt'", TextView.class);
    target.decribe_msg = Utils.castView(Utils.findRequiredView(source, R.id.decribe_msg, "field 'decribe_msg'"), R.id.decribe_msg, "field 'decribe_msg'", TextView.class);
    target.setprice_txt = Utils.castView(Utils.findRequiredView(source, R.id.setprice_txt, "field 'setprice_txt'"), R.id.setprice_txt, "field 'setprice_txt'", TextView.class);
    target.setprice_msg = Utils.castView(Utils.findRequiredView(source, R.id.setprice_msg, "field 'setprice_msg'"), R.id.setprice_msg, "field 'setprice_msg'", TextView.class);
    target.sethouserules_txt = Utils.castView(Utils.findRequiredView(source, R.id.sethouserules_txt, "field 'sethouserules_txt'"), R.id.sethouserules_txt, "field 'sethouserules_txt'", TextView.class);
    target.sethouserules_msg = Utils.castView(Utils.findRequiredView(source, R.id.sethouserules_msg, "field 'sethouserules_msg'"), R.id.sethouserules_msg, "field 'sethouserules_msg'", TextView.class);
    // The back image is the view wired to onClickBack. rlt_room_details_back, bound earlier, gets
    // no listener here.
    view = Utils.findRequiredView(source, R.id.lyshome_back, "field 'lyshome_back' and method 'onClickBack'");
    target.lyshome_back = Utils.castView(view, R.id.lyshome_back, "field 'lyshome_back'", ImageView.class);
    viewLyshomeBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    // The four step images, the photo image and the first four check boxes are bound one after
    // another by id. checkBox5 is bound further down, after lyshome_setbeds.
    target.lyshome_steps1 = Utils.castView(Utils.findRequiredView(source, R.id.lyshome_steps1, "field 'lyshome_steps1'"), R.id.lyshome_steps1, "field 'lyshome_steps1'", ImageView.class);
    target.lyshome_steps2 = Utils.castView(Utils.findRequiredView(source, R.id.lyshome_steps2, "field 'lyshome_steps2'"), R.id.lyshome_steps2, "field 'lyshome_steps2'", ImageView.class);
    target.lyshome_steps3 = Utils.castView(Utils.findRequiredView(source, R.id.lyshome_steps3, "field 'lyshome_steps3'"), R.id.lyshome_steps3, "field 'lyshome_steps3'", ImageView.class);
    target.lyshome_steps4 = Utils.castView(Utils.findRequiredView(source, R.id.lyshome_steps4, "field 'lyshome_steps4'"), R.id.lyshome_steps4, "field 'lyshome_steps4'", ImageView.class);
    target.lyshome_addphoto_img = Utils.castView(Utils.findRequiredView(source, R.id.lyshome_addphoto_img, "field 'lyshome_addphoto_img'"), R.id.lyshome_addphoto_img, "field 'lyshome_addphoto_img'", ImageView.class);
    target.checkBox1 = Utils.castView(Utils.findRequiredView(source, R.id.checkBox1, "field 'checkBox1'"), R.id.checkBox1, "field 'checkBox1'", CheckBox.class);
    target.checkBox2 = Utils.castView(Utils.findRequiredView(source, R.id.checkBox2, "field 'checkBox2'"), R.id.checkBox2, "field 'checkBox2'", CheckBox.class);
    target.checkBox3 = Utils.castView(Utils.findRequiredView(source, R.id.checkBox3, "field 'checkBox3'"), R.id.checkBox3, "field 'checkBox3'", CheckBox.class);
    target.checkBox4 = Utils.castView(Utils.findRequiredView(source, R.id.checkBox4, "field 'checkBox4'"), R.id.checkBox4, "field 'checkBox4'", CheckBox.class);
    // The set-beds row forwards taps to onClickSetBeds. Its count label is the tv_beds_count
    // field, which is bound to the id beds_count.
    view = Utils.findRequiredView(source, R.id.lyshome_setbeds, "field 'lyshome_setbeds' and method 'onClickSetBeds'");
    target.lyshome_setbeds = Utils.castView(view, R.id.lyshome_setbeds, "field 'lyshome_setbeds'", RelativeLayout.class);
    viewLyshomeSetbeds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetBeds();
      }
    });
    target.checkBox5 = Utils.castView(Utils.findRequiredView(source, R.id.checkBox5, "field 'checkBox5'"), R.id.checkBox5, "field 'checkBox5'", CheckBox.class);
    target.tv_beds_count = Utils.castView(Utils.findRequiredView(source, R.id.beds_count, "field 'tv_beds_count'"), R.id.beds_count, "field 'tv_beds_count'", TextView.class);
  }

  /**
   * Copies target into a local before nulling the field, so the clearing below still has an object
   * to work on while any later unbind sees null and throws.
   */
  @Override
  public void unbind() {
    RoomDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that touches a view field, for example code
    // updating describe_txt after unbind, throws a NullPointerException. Such code must check for
    // null or run only while the bindings are in place.
    target.listswipeContainer = null;
    target.activity_lys__home = null;
    target.lyshome_title = null;
    target.rlt_room_details_back = null;
    target.lyshome_addphoto = null;
    target.lyshome_describe = null;
    target.lyshome_setprice = null;
    target.lyshome_sethouserules = null;
    target.lyshome_steps = null;
    target.lyshome_preview = null;
    target.lyshome_steps_btn = null;
    target.listyourspace = null;
    target.optionaldetails = null;
    target.lyshome = null;
    target.lyshome_addphoto_txt = null;
    target.describe_txt = null;
    target.decribe_msg = null;
    target.setprice_txt = null;
    target.setprice_msg = null;
    target.sethouserules_txt = null;
    target.sethouserules_msg = null;
    target.lyshome_back = null;
    target.lyshome_steps1 = null;
    target.lyshome_steps2 = null;
    target.lyshome_steps3 = null;
    target.lyshome_steps4 = null;
    target.lyshome_addphoto_img = null;
    target.checkBox1 = null;
    target.checkBox2 = null;
    target.checkBox3 = null;
    target.checkBox4 = null;
    target.lyshome_setbeds = null;
    target.checkBox5 = null;
    target.tv_beds_count = null;

    // Each stored view has its listener removed before the reference is dropped, which releases
    // the listener objects that capture the target. Views that never got a listener have no entry
    // here.
    viewLyshomeAddphoto.setOnClickListener(null);
    viewLyshomeAddphoto = null;
    viewLyshomeDescribe.setOnClickListener(null);
    viewLyshomeDescribe = null;
    viewLyshomeSetprice.setOnClickListener(null);
    viewLyshomeSetprice = null;
    viewLyshomeSethouserules.setOnClickListener(null);
    viewLyshomeSethouserules = null;
    viewLyshomePreview.setOnClickListener(null);
    viewLyshomePreview = null;
    viewLyshomeStepsBtn.setOnClickListener(null);
    viewLyshomeStepsBtn = null;
    viewListyourspace.setOnClickListener(null);
    viewListyourspace = null;
    viewOptionaldetails.setOnClickListener(null);
    viewOptionaldetails = null;
    viewLyshomeBack.setOnClickListener(null);
    viewLyshomeBack = null;
    viewLyshomeSetbeds.setOnClickListener(null);
    viewLyshomeSetbeds = null;
  }
}
