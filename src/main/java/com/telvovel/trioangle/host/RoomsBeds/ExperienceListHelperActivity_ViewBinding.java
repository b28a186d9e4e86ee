/*
 * Binds ExperienceListHelperActivity's list view to its field and sends taps on one view to the
 * activity's ivNext handler. unbind clears that field, removes the listener and, like
 * BedsActivity's binding, throws if called a second time.
 */
package com.telvovel.trioangle.host.RoomsBeds;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class ExperienceListHelperActivity_ViewBinding implements Unbinder {
  private ExperienceListHelperActivity target;

  private View nextView;

  public ExperienceListHelperActivity_ViewBinding(ExperienceListHelperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExperienceListHelperActivity_ViewBinding(final ExperienceListHelperActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvHelperList = Utils.castView(Utils.findRequiredView(source, R.id.rv_helper_list, "field 'rvHelperList'"), R.id.rv_helper_list, "field 'rvHelperList'", RecyclerView.class);
    // This view is bound only for its click handler and has no field on the activity; taps on
    // selct_country_back call ivNext, debounced.
    view = Utils.findRequiredView(source, R.id.selct_country_back, "method 'ivNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivNext();
      }
    });
  }

  @Override
  public void unbind() {
    ExperienceListHelperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHelperList = null;

    // Removing the listener drops the anonymous class's reference to the activity once it is
    // unbound.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
