/*
 * ButterKnife binder that finds four required views and assigns them to the activity's annotated
 * fields. A missing id or a wrong view type fails inside ButterKnife's Utils. unbind clears the
 * same fields and can only succeed once.
 */
package com.telvovel.trioangle.host.multiplerooms;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class Accomodation_types_ViewBinding implements Unbinder {
  private Accomodation_types target;

  public Accomodation_types_ViewBinding(Accomodation_types target) {
    // With no source view, lookups search the activity's window decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public Accomodation_types_ViewBinding(Accomodation_types target, View source) {
    this.target = target;
    target.single_btn = Utils.castView(Utils.findRequiredView(source, R.id.singleButton, "field 'single_btn'"), R.id.singleButton, "field 'single_btn'", RadioButton.class);
    target.multiple_btn = Utils.castView(Utils.findRequiredView(source, R.id.multipleButton, "field 'multiple_btn'"), R.id.multipleButton, "field 'multiple_btn'", RadioButton.class);
    target.next = Utils.castView(Utils.findRequiredView(source, R.id.acm_next, "field 'next'"), R.id.acm_next, "field 'next'", Button.class);
    target.acm_back = Utils.castView(Utils.findRequiredView(source, R.id.acm_back, "field 'acm_back'"), R.id.acm_back, "field 'acm_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    Accomodation_types target = this.target;
    // Clearing target first makes a second unbind throw instead of silently clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.single_btn = null;
    target.multiple_btn = null;
    target.next = null;
    target.acm_back = null;
  }
}
