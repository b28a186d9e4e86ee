/*
 * Fills the four view fields of AddRoom_title from a view tree and clears them again on unbind.
 * Each field is looked up by id, and the binding fails when a view is missing or has the wrong
 * type. ButterKnife.bind in AddRoom_title.onCreate reaches this class.
 */
package com.telvovel.trioangle.host.multiplerooms;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class AddRoom_title_ViewBinding implements Unbinder {
  private AddRoom_title target;

  public AddRoom_title_ViewBinding(AddRoom_title target) {
    // The one-argument form uses the activity's decor view as the tree to search.
    this(target, target.getWindow().getDecorView());
  }

  public AddRoom_title_ViewBinding(AddRoom_title target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent under source. castView then checks that the
    // found view matches the field type, using the field name in its error.
    target.subRoom_back = Utils.castView(Utils.findRequiredView(source, R.id.subRoom_back, "field 'subRoom_back'"), R.id.subRoom_back, "field 'subRoom_back'", ImageView.class);
    target.title_Edt = Utils.castView(Utils.findRequiredView(source, R.id.addtitle_edt, "field 'title_Edt'"), R.id.addtitle_edt, "field 'title_Edt'", EditText.class);
    target.submitBtn = Utils.castView(Utils.findRequiredView(source, R.id.subRoom_submit, "field 'submitBtn'"), R.id.subRoom_submit, "field 'submitBtn'", Button.class);
    target.cancelBtn = Utils.castView(Utils.findRequiredView(source, R.id.subRoom_cancel, "field 'cancelBtn'"), R.id.subRoom_cancel, "field 'cancelBtn'", Button.class);
  }

  @Override
  public void unbind() {
    AddRoom_title target = this.target;
    // unbind may run only once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subRoom_back = null;
    target.title_Edt = null;
    target.submitBtn = null;
    target.cancelBtn = null;
  }
}
