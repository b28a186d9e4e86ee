/*
 * Wires click handling for the long-term pricing screen by looking up sixteen views by id under a
 * root view. Each view gets a debounced listener that forwards the tap to a no-argument method on
 * the target. Fourteen of the views form seven pairs, and both views in a pair call the same
 * target method, so tapping either has the same effect. The view references are kept only so that
 * unbind can detach those listeners later, and no field of the target is assigned. Construct the
 * binding once the target's layout exists, and call unbind once when the target is torn down.
 */
package com.telvovel.trioangle.host.optionaldetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class OD_LongTermPrice_ViewBinding implements Unbinder {
  /**
   * The bound object. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private OD_LongTermPrice target;

  /**
   * Retained only so unbind can clear each view's listener. Nothing else in this class reads these
   * references.
   */
  private View longtermpriceTitleView;
  private View longtermTitleView;
  private View weeklypriceEditTextView;
  private View weeklyPriceView;
  private View monthlypriceEditTextView;
  private View monthlyPriceView;
  private View cleaningfeeEditTextView;
  private View cleaningfeeView;
  private View additionalGuestSymbolView;
  private View additionalfeeView;
  private View guestafterEditTextView;
  private View securitydepositEditTextView;
  private View securitydepositView;
  private View weekendpriceEditTextView;
  private View weekendpriceView;
  private View guestafterView;

  /**
   * Uses the target's window decor view as the lookup root, so every id below must be reachable
   * from the window's top-level view. The layout has to be set before this runs, or a required
   * lookup fails.
   */
  public OD_LongTermPrice_ViewBinding(OD_LongTermPrice target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each listener captures target, which is why the parameter is final. Until unbind clears the
   * listeners, every bound view holds a reference to the target through its listener.
   */
  public OD_LongTermPrice_ViewBinding(final OD_LongTermPrice target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and its error message names the
    // method. DebouncingOnClickListener drops a tap that arrives before an earlier tap's re-enable
    // has run on the main thread, so a quick double tap runs priceDataLoad only once.
    view = Utils.findRequiredView(source, R.id.longtermprice_title, "method 'priceDataLoad'");
    longtermpriceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.priceDataLoad();
      }
    });
    // A second title view that also calls priceDataLoad, so a tap on either title takes the same
    // path.
    view = Utils.findRequiredView(source, R.id.longterm_title, "method 'priceDataLoad'");
    longtermTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.priceDataLoad();
      }
    });
    view = Utils.findRequiredView(source, R.id.weeklyprice_edittext, "method 'showWeeklyPrice'");
    weeklypriceEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showWeeklyPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.weeklyPrice, "method 'showWeeklyPrice'");
    weeklyPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showWeeklyPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.monthlyprice_edittext, "method 'showMonthPrice'");
    monthlypriceEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMonthPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.monthlyPrice, "method 'showMonthPrice'");
    monthlyPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMonthPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.cleaningfee_edittext, "method 'showCleanFee'");
    cleaningfeeEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCleanFee();
      }
    });
    view = Utils.findRequiredView(source, R.id.cleaningfee, "method 'showCleanFee'");
    cleaningfeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCleanFee();
      }
    });
    view = Utils.findRequiredView(source, R.id.additional_guest_symbol, "method 'showAdditionFee'");
    additionalGuestSymbolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAdditionFee();
      }
    });
    view = Utils.findRequiredView(source, R.id.additionalfee, "method 'showAdditionFee'");
    additionalfeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAdditionFee();
      }
    });
    // The guest-after edit field calls showGuestAfter, while the guestafter view bound at the end
    // calls showAfterGuest, so these two taps reach separate target methods.
    view = Utils.findRequiredView(source, R.id.guestafter_edittext, "method 'showGuestAfter'");
    guestafterEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showGuestAfter();
      }
    });
    view = Utils.findRequiredView(source, R.id.securitydeposit_edittext, "method 'showSecurityDeposit'");
    securitydepositEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSecurityDeposit();
      }
    });
    view = Utils.findRequiredView(source, R.id.securitydeposit, "method 'showSecurityDeposit'");
    securitydepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSecurityDeposit();
      }
    });
    view = Utils.findRequiredView(source, R.id.weekendprice_edittext, "method 'showWeekendPrice'");
    weekendpriceEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showWeekendPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.weekendprice, "method 'showWeekendPrice'");
    weekendpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showWeekendPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.guestafter, "method 'showAfterGuest'");
    guestafterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAfterGuest();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call. target is nulled first and each view field is nulled below, so
    // without this check a repeat call would dereference a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the view's hold on the target through the captured reference.
    // Nulling the field then stops this binding from keeping the view alive.
    longtermpriceTitleView.setOnClickListener(null);
    longtermpriceTitleView = null;
    longtermTitleView.setOnClickListener(null);
    longtermTitleView = null;
    weeklypriceEditTextView.setOnClickListener(null);
    weeklypriceEditTextView = null;
    weeklyPriceView.setOnClickListener(null);
    weeklyPriceView = null;
    monthlypriceEditTextView.setOnClickListener(null);
    monthlypriceEditTextView = null;
    monthlyPriceView.setOnClickListener(null);
    monthlyPriceView = null;
    cleaningfeeEditTextView.setOnClickListener(null);
    cleaningfeeEditTextView = null;
    cleaningfeeView.setOnClickListener(null);
    cleaningfeeView = null;
    additionalGuestSymbolView.setOnClickListener(null);
    additionalGuestSymbolView = null;
    additionalfeeView.setOnClickListener(null);
    additionalfeeView = null;
    guestafterEditTextView.setOnClickListener(null);
    guestafterEditTextView = null;
    securitydepositEditTextView.setOnClickListener(null);
    securitydepositEditTextView = null;
    securitydepositView.setOnClickListener(null);
    securitydepositView = null;
    weekendpriceEditTextView.setOnClickListener(null);
    weekendpriceEditTextView = null;
    weekendpriceView.setOnClickListener(null);
    weekendpriceView = null;
    guestafterView.setOnClickListener(null);
    guestafterView = null;
  }
}
