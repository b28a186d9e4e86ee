/*
 * Links a ParentFragment's recyclerViewParent field to the view with id rv_parent inside the given
 * source, and nulls that field on unbind. The lookup throws if the view is absent or not a
 * RecyclerView, and a second unbind throws IllegalStateException.
 */
package com.telvovel.trioangle.travelling.Nested_search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class ParentFragment_ViewBinding implements Unbinder {
  public ParentFragment target;

  public ParentFragment_ViewBinding(ParentFragment target, View source) {
    this.target = target;

    target.recyclerViewParent = Utils.castView(Utils.findRequiredView(source, R.id.rv_parent, "field 'recyclerViewParent'"), R.id.rv_parent, "field 'recyclerViewParent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewParent = null;
  }
}
