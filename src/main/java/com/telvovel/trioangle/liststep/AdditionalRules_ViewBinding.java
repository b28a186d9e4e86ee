/*
 * Binds five views from a source view to fields of an AdditionalRules target and clears them on
 * unbind. The constructor looks up each id and casts it to the field's widget type, throwing if
 * the view is missing or of another class. unbind nulls the same fields and may run only once.
 */
package com.telvovel.trioangle.liststep;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jatra.users.R;

public final class AdditionalRules_ViewBinding implements Unbinder {
  /**
   * This stays non-null while bound, and unbind sets it to null, which then marks the binding as
   * already cleared.
   */
  private AdditionalRules target;

  @UiThread
  public AdditionalRules_ViewBinding(AdditionalRules target, View source) {
    this.target = target;

    // findRequiredView and castView throw IllegalStateException naming the field when the id is
    // absent or the widget type differs, so the layout and these fields must stay in step.
    target.additionalRulesTitle = Utils.castView(Utils.findRequiredView(source, R.id.additional_rules_title, "field 'additionalRulesTitle'"), R.id.additional_rules_title, "field 'additionalRulesTitle'", RelativeLayout.class);
    target.houseRulesTitle = Utils.castView(Utils.findRequiredView(source, R.id.houserules_title, "field 'houseRulesTitle'"), R.id.houserules_title, "field 'houseRulesTitle'", RelativeLayout.class);
    target.additionalRulesCountTxt = Utils.castView(Utils.findRequiredView(source, R.id.additional_rules_count_txt, "field 'additionalRulesCountTxt'"), R.id.additional_rules_count_txt, "field 'additionalRulesCountTxt'", TextView.class);
    target.additionalRulesEdittext = Utils.castView(Utils.findRequiredView(source, R.id.additional_rules_edittext, "field 'additionalRulesEdittext'"), R.id.additional_rules_edittext, "field 'additionalRulesEdittext'", EditText.class);
    target.houseRulesDotLoader = Utils.castView(Utils.findRequiredView(source, R.id.houserules_dot_loader, "field 'houseRulesDotLoader'"), R.id.houserules_dot_loader, "field 'houseRulesDotLoader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditionalRules target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the target's references to the views so the view tree can be released.
    target.additionalRulesTitle = null;
    target.houseRulesTitle = null;
    target.additionalRulesCountTxt = null;
    target.additionalRulesEdittext = null;
    target.houseRulesDotLoader = null;
  }
}
