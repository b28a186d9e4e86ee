/*
 * Connects the back button of a WhyHostActivity layout so that it calls onBackPressed, and clears
 * that field and its listener in unbind. whyhost_title is looked up only to require that it is
 * present. The constructor throws if either id is missing or its view has the wrong class, and the
 * title view is not stored anywhere.
 */
package com.telvovel.trioangle.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class WhyHostActivity_ViewBinding implements Unbinder {
  public WhyHostActivity target;

  public View whyhostBackView;

  public WhyHostActivity_ViewBinding(final WhyHostActivity target, View source) {
    this.target = target;

    View view;
    RelativeLayout whyhostTitle = Utils.castView(Utils.findRequiredView(source, R.id.whyhost_title, "field 'whyhost_title'"), R.id.whyhost_title, "field 'whyhost_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.whyhost_back, "field 'whyhost_back' and method 'onBack'");
    target.whyhost_back = Utils.castView(view, R.id.whyhost_back, "field 'whyhost_back'", ImageView.class);
    whyhostBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    WhyHostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws instead of touching views that were
    // already released.
    this.target = null;

    target.whyhost_back = null;

    whyhostBackView.setOnClickListener(null);
    whyhostBackView = null;
  }
}
