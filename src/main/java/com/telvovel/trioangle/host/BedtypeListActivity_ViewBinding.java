/*
 * Wires a BedtypeListActivity to its layout: the constructor looks up the bedroom list and bedroom
 * text views in the source view, stores them on the activity, and makes the close icon run the
 * activity's back handling; unbind clears those fields and the click listener.
 */
package com.telvovel.trioangle.host;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class BedtypeListActivity_ViewBinding implements Unbinder {

  public BedtypeListActivity target;

  public View iv_Close;

  public BedtypeListActivity_ViewBinding(BedtypeListActivity target, View source) {
    this.target = target;

    target.rvBedroomList = Utils.castView(Utils.findRequiredView(source, R.id.rv_bedroom_list, "field 'rvBedroomList'"), R.id.rv_bedroom_list, "field 'rvBedroomList'", RecyclerView.class);
    target.tvBedroom = Utils.castView(Utils.findRequiredView(source, R.id.tv_bedroom, "field 'tvBedroom'"), R.id.tv_bedroom, "field 'tvBedroom'", TextView.class);
    View view;
    // The close view is kept in a field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'ivClose'");
    iv_Close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    BedtypeListActivity target = this.target;
    // A second unbind call fails here because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBedroomList = null;
    target.tvBedroom = null;

    iv_Close.setOnClickListener(null);
    iv_Close = null;
  }
}
