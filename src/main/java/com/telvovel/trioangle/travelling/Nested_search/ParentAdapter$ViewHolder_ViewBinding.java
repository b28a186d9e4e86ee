/*
 * Links a ParentAdapter.ViewHolder's header text view and its nested child list to the matching
 * views in the row, and nulls both on unbind. Each lookup throws if the view is absent or of the
 * wrong type. The target is dropped before the fields are cleared, so calling unbind twice throws
 * IllegalStateException.
 */
package com.telvovel.trioangle.travelling.Nested_search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class ParentAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ParentAdapter.ViewHolder target;

  public ParentAdapter$ViewHolder_ViewBinding(ParentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_header = Utils.castView(Utils.findRequiredView(source, R.id.tv_header, "field 'tv_header'"), R.id.tv_header, "field 'tv_header'", TextView.class);
    target.rv_child = Utils.castView(Utils.findRequiredView(source, R.id.rv_child, "field 'rv_child'"), R.id.rv_child, "field 'rv_child'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ParentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header = null;
    target.rv_child = null;
  }
}
