/*
 * Links a ChildAdapter.ViewHolder's tv_child field to the tv_child view in its row, and nulls that
 * field on unbind. The constructor throws if the view is absent or not a TextView. The target is
 * dropped before the field is cleared, so a second unbind throws.
 */
package com.telvovel.trioangle.travelling.Nested_search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class ChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChildAdapter.ViewHolder target;

  public ChildAdapter$ViewHolder_ViewBinding(ChildAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_child = Utils.castView(Utils.findRequiredView(source, R.id.tv_child, "field 'tv_child'"), R.id.tv_child, "field 'tv_child'", TextView.class);
  }

  @Override
  public void unbind() {
    ChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_child = null;
  }
}
