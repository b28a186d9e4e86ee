/*
 * Connects ProfileFragment's fields and click handlers to the views of its inflated layout. The
 * constructor looks up each required view by id, casts it, and stores it into the fragment or into
 * this class, then installs debounced click listeners that start other activities or call back
 * into the fragment. A few views are looked up only so that a missing or mistyped id fails early.
 * unbind reverses this once, clearing the fragment's view fields and every listener. Several
 * listeners read fragment state (userDetails, hostMode, alertDialog, commonMethods), so they rely
 * on the fragment having set it up before a click.
 */
package com.telvovel.trioangle.travelling.tabs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.FacebookSdk;
import com.jatra.users.R;
import com.telvovel.trioangle.host.Switch_to_HostActivity;
import com.telvovel.trioangle.profile.SettingActivity;
import com.telvovel.trioangle.profile.TrustVerification;
import com.telvovel.trioangle.profile.WhyHostActivity;
import com.telvovel.trioangle.travelling.AgentProfileCommission;
import com.telvovel.trioangle.travelling.SendEmailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public ProfileFragment target;

  /**
   * Each View field keeps a view that received a listener, so unbind can remove it.
   */
  public View helpView;

  public View commissionEarningView;

  public View userProfileView;

  public View switchToView;

  public View userNameView;

  public View settingsView;

  public View trustVerificationView;

  public View contactUsView;

  public View reviewView;

  public View whyHostView;

  public View viewEditView;

  /**
   * findRequiredView throws if an id is missing from the layout, so a broken layout fails at bind
   * time instead of on first use.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // These views are only checked for presence and type; nothing keeps them
    Utils.castView(Utils.findRequiredView(source, R.id.gift, "field 'gift'"), R.id.gift, "field 'gift'", ImageView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.settingsimg, "field 'settingsimg'"), R.id.settingsimg, "field 'settingsimg'", ImageView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.trust_image, "field 'trust_image'"), R.id.trust_image, "field 'trust_image'", ImageView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.lifesaver, "field 'lifesaver'"), R.id.lifesaver, "field 'lifesaver'", ImageView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.add_listing, "field 'add_listing'"), R.id.add_listing, "field 'add_listing'", ImageView.class);
    // Help opens the address held in the helplink string resource with any app able to view it.
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'openHelp'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", RelativeLayout.class);
    helpView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so a fast double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target.getString(R.string.helplink))));
      }
    });
    target.txtViewUserType = Utils.castView(Utils.findRequiredView(source, R.id.user_type, "field 'txtViewUserType'"), R.id.user_type, "field 'txtViewUserType'", TextView.class);
    target.viewVerified = Utils.castView(Utils.findRequiredView(source, R.id.view_verified, "field 'viewVerified'"), R.id.view_verified, "field 'viewVerified'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.commission_earning_layout, "field 'commissionEarningLayout' and method 'openCommissionEarningLayout'");
    target.commissionEarningLayout = Utils.castView(view, R.id.commission_earning_layout, "field 'commissionEarningLayout'", RelativeLayout.class);
    commissionEarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // With a non-empty percentage, the commission figures, dates and currency symbol go as
        // extras to AgentProfileCommission; bindProfileData makes this layout visible only under
        // the same condition.
        if (target.userDetails.getCommissionInfoModel().getCommissionPercentage() != null && !target.userDetails.getCommissionInfoModel().getCommissionPercentage().isEmpty()) {
          Intent intent = new Intent(FacebookSdk.getApplicationContext(), AgentProfileCommission.class);
          intent.putExtra("commissionPercentage", target.userDetails.getCommissionInfoModel().getCommissionPercentage());
          intent.putExtra("commissionEarning", target.userDetails.getCommissionInfoModel().getTotalCommissionEarning());
          intent.putExtra("commissionUnpaid", target.userDetails.getCommissionInfoModel().getTotalUnpaid());
          intent.putExtra("commissionFromDate", target.userDetails.getCommissionInfoModel().getEarningFromDate());
          intent.putExtra("commissionTillDate", target.userDetails.getCommissionInfoModel().getEarningTillDate());
          intent.putExtra("currency_symbol", target.userDetails.getCommissionInfoModel().getCurrency_symbol());
          target.startActivity(intent);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile, "field 'user_profile' and method 'openProfilePage'");
    target.user_profile = Utils.castView(view, R.id.user_profile, "field 'user_profile'", CircleImageView.class);
    userProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openProfilePage();
      }
    });
    target.profile_dotloader = Utils.castView(Utils.findRequiredView(source, R.id.profile_dotloader, "field 'profile_dotloader'"), R.id.profile_dotloader, "field 'profile_dotloader'", ImageView.class);
    target.profile_layout = Utils.castView(Utils.findRequiredView(source, R.id.profile_layout1, "field 'profile_layout'"), R.id.profile_layout1, "field 'profile_layout'", RelativeLayout.class);
    target.switch_to_txt = Utils.castView(Utils.findRequiredView(source, R.id.switch_to_txt, "field 'switch_to_txt'"), R.id.switch_to_txt, "field 'switch_to_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_to, "field 'switchToLayout' and method 'openSwitchToHost'");
    target.switchToLayout = Utils.castView(view, R.id.switch_to, "field 'switchToLayout'", RelativeLayout.class);
    switchToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Connectivity is rechecked at click time. When online, the host screen starts and the
        // current activity finishes; otherwise the Interneterror message appears in the dialog
        // built during onResume.
        target.networkAvailable = target.getNetworkState().isConnectingToInternet();
        if (target.networkAvailable) {
          target.startActivity(new Intent(FacebookSdk.getApplicationContext(), Switch_to_HostActivity.class));
          target.getActivity().finish();
        } else {
          target.commonMethods.showMessage(target.getContext(), target.alertDialog, target.getResources().getString(R.string.Interneterror));
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name, "field 'user_name' and method 'openProfilePage'");
    target.user_name = Utils.castView(view, R.id.user_name, "field 'user_name'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openProfilePage();
      }
    });
    // These entries keep no fragment field; only their views are held, so unbind can detach the
    // listeners.
    view = Utils.findRequiredView(source, R.id.settings, "method 'openSetting'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startActivity(new Intent(FacebookSdk.getApplicationContext(), SettingActivity.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.trust_verification, "method 'openTrust_verification'");
    trustVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Intent intent = new Intent(FacebookSdk.getApplicationContext(), TrustVerification.class);
        // Passes hostMode, the "isHost" value read in onViewCreated, under the "isHost" extra.
        intent.putExtra("isHost", target.hostMode);
        target.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us, "method 'sendEmail'");
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startActivity(new Intent(FacebookSdk.getApplicationContext(), SendEmailActivity.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.review, "method 'reviewApp'");
    reviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Opens a fixed store listing page through an ACTION_VIEW intent.
        target.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.jatra.users&hl=en_US")));
      }
    });
    view = Utils.findRequiredView(source, R.id.whyhost, "method 'openWhyHost'");
    whyHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startActivity(new Intent(FacebookSdk.getApplicationContext(), WhyHostActivity.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.view_edit, "method 'openProfilePage'");
    viewEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openProfilePage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws, because target is cleared before any field is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared; the fragment's other state stays as
    // it was.
    target.help = null;
    target.txtViewUserType = null;
    target.viewVerified = null;
    target.commissionEarningLayout = null;
    target.user_profile = null;
    target.profile_dotloader = null;
    target.profile_layout = null;
    target.switch_to_txt = null;
    target.switchToLayout = null;
    target.user_name = null;

    // Removing the listeners drops the references to the fragment held by the anonymous click
    // handlers.
    helpView.setOnClickListener(null);
    helpView = null;
    commissionEarningView.setOnClickListener(null);
    commissionEarningView = null;
    userProfileView.setOnClickListener(null);
    userProfileView = null;
    switchToView.setOnClickListener(null);
    switchToView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    trustVerificationView.setOnClickListener(null);
    trustVerificationView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    reviewView.setOnClickListener(null);
    reviewView = null;
    whyHostView.setOnClickListener(null);
    whyHostView = null;
    viewEditView.setOnClickListener(null);
    viewEditView = null;
  }
}
