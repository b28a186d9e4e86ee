/*
 * Connects eight views of the OD_CancelPolicy screen to its handlers through ButterKnife.
 * Flexible, moderate and strict each have a layout view and a check view, and both views call the
 * same method; both title views call updatePolicy. The constructor finds every view, fails if one
 * is missing and keeps a reference to each so unbind can later remove its listener. unbind can be
 * called once, and a second call throws.
 */
package com.telvovel.trioangle.host.optionaldetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class OD_CancelPolicy_ViewBinding implements Unbinder {
  private OD_CancelPolicy target;

  private View flexibleLayView;

  private View flexibleCheckView;

  private View moderateCheckView;

  private View moderateLayView;

  private View strictCheckView;

  private View strictLayView;

  private View bookTitleView;

  private View booktypeTitleView;

  public OD_CancelPolicy_ViewBinding(OD_CancelPolicy target) {
    // Views are looked up under the target window's decor view, so the screen's content has to be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public OD_CancelPolicy_ViewBinding(final OD_CancelPolicy target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing under source, and the
    // quoted method name appears in that message.
    view = Utils.findRequiredView(source,R.id.flexible_lay, "method 'flexibleCheck'");
    flexibleLayView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // reset, so a quick double tap calls flexibleCheck only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.flexibleCheck();
      }
    });
    // A tap on the check box or on its row ends in the same handler, so flexibleCheck cannot tell
    // which view was touched.
    view = Utils.findRequiredView(source, R.id.flexible_check,"method 'flexibleCheck'");
    flexibleCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.flexibleCheck();
      }
    });
    view = Utils.findRequiredView(source,R.id.moderate_check, "method 'moderateCheck'");
    moderateCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.moderateCheck();
      }
    });
    view = Utils.findRequiredView(source,R.id.moderate_lay, "method 'moderateCheck'");
    moderateLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.moderateCheck();
      }
    });
    view = Utils.findRequiredView(source,R.id.strict_check,"method 'strictLay'");
    strictCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.strictLay();
      }
    });
    view = Utils.findRequiredView(source,R.id.strict_lay, "method 'strictLay'");
    strictLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.strictLay();
      }
    });
    // Both title views save through updatePolicy, so either title acts as the save button.
    view = Utils.findRequiredView(source,R.id.book_title, "method 'updatePolicy'");
    bookTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.updatePolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.booktype_title,"method 'updatePolicy'");
    booktypeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.updatePolicy();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and then the field is set to null, so a second unbind fails the
    // null check and throws instead of touching views that were already released.
    OD_CancelPolicy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener frees the anonymous class that holds target, so the views no longer
    // keep the screen alive; the view field is then set to null as well.
    flexibleLayView.setOnClickListener(null);
    flexibleLayView = null;
    flexibleCheckView.setOnClickListener(null);
    flexibleCheckView = null;
    moderateCheckView.setOnClickListener(null);
    moderateCheckView = null;
    moderateLayView.setOnClickListener(null);
    moderateLayView = null;
    strictCheckView.setOnClickListener(null);
    strictCheckView = null;
    strictLayView.setOnClickListener(null);
    strictLayView = null;
    bookTitleView.setOnClickListener(null);
    bookTitleView = null;
    booktypeTitleView.setOnClickListener(null);
    booktypeTitleView = null;
  }
}
