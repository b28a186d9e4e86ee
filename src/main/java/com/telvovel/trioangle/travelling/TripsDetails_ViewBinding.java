/*
 * Wires the back control of TripsDetails by hand. A debounced click either makes HomeActivity
 * select tab 3 and go back, or calls goBack on HostHome; any other host activity ignores it.
 * unbind removes the listener and may run only once.
 */
package com.telvovel.trioangle.travelling;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;
import com.telvovel.trioangle.host.HostHome;

public class TripsDetails_ViewBinding implements Unbinder {
  public TripsDetails target;

  public View backView;

  public TripsDetails_ViewBinding(final TripsDetails target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the layout has no view with this id, so the binding fails
    // early rather than later on a null view.
    view = Utils.findRequiredView(source, R.id.tripdetailsback, "method 'OnBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (target.getActivity() instanceof  HomeActivity){
          ((HomeActivity)target.getActivity()).selectTab(3);
          ((HomeActivity)target.getActivity()).onBackPressed();
        }else if(target.getActivity() instanceof  HostHome){
          ((HostHome)target.getActivity()).goBack();
        }

      }
    });
  }

  @Override
  public void unbind() {
    TripsDetails target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
