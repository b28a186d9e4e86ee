/*
 * Connects taps on the space_title and spacemsg_title views of an ODDSpace to its updateSpace
 * method and removes those listeners on unbind. The one-argument constructor searches the
 * activity's whole window.
 */
package com.telvovel.trioangle.host.optionaldetails.description;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class ODDSpace_ViewBinding implements Unbinder {
  private ODDSpace target;

  private View spaceTitleView;

  private View spacemsgTitleView;

  public ODDSpace_ViewBinding(ODDSpace target) {
    this(target, target.getWindow().getDecorView());
  }

  public ODDSpace_ViewBinding(final ODDSpace target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the view. The debouncing listener drops taps
    // that follow each other too closely, which limits duplicate requests.
    view = Utils.findRequiredView(source, R.id.space_title, "method 'updateSpace'");
    spaceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.updateSpace();
      }
    });
    view = Utils.findRequiredView(source, R.id.spacemsg_title, "method 'updateSpace'");
    spacemsgTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.updateSpace();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. Clearing the listeners and view references keeps the views from
    // holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    spaceTitleView.setOnClickListener(null);
    spaceTitleView = null;
    spacemsgTitleView.setOnClickListener(null);
    spacemsgTitleView = null;
  }
}
