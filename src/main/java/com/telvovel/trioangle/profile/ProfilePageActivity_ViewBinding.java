/*
 * Connects the views of a ProfilePageActivity layout to the activity's fields, wires click
 * handlers on three of them, and undoes all of this in unbind. The constructor must run after the
 * layout exists under source, because every lookup is required and throws if an id is missing or
 * its view has the wrong class. The three clickable views are also held in this object's own
 * fields so unbind can detach their listeners. unbind may run only once: a second call throws
 * IllegalStateException.
 */
package com.telvovel.trioangle.profile;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class ProfilePageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  public ProfilePageActivity target;

  /**
   * This and the next two fields hold the clickable views so unbind can remove their listeners
   * after the activity's references are cleared.
   */
  public View profilemainBackView;

  public View errorProfilemainBackView;

  public View profilemainEditView;

  public ProfilePageActivity_ViewBinding(final ProfilePageActivity target, View source) {
    this.target = target;

    View view;
    // The description string names a field and a method; it is used only in the exception message
    // when the view cannot be found.
    view = Utils.findRequiredView(source, R.id.profilemain_back, "field 'profilemain_back' and method 'backPress'");
    target.profilemain_back = Utils.castView(view, R.id.profilemain_back, "field 'profilemain_back'", ImageView.class);
    profilemainBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next loop pass, so
    // a fast double tap triggers one back navigation rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's onBackPressed directly; no separate handler method on the activity
        // is involved.
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.error_profilemain_back, "field 'error_profilemain_back' and method 'errorbackPress'");
    target.error_profilemain_back = Utils.castView(view, R.id.error_profilemain_back, "field 'error_profilemain_back'", ImageView.class);
    errorProfilemainBackView = view;
    // The error-state back button behaves exactly like the normal one above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.profilemain_edit, "field 'profilemain_edit' and method 'openEditProfile'");
    target.profilemain_edit = Utils.castView(view, R.id.profilemain_edit, "field 'profilemain_edit'", ImageView.class);
    profilemainEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The intent is built with the application context but started by the activity itself, so
        // the new screen opens in the activity's task and the profile page stays beneath it.
        target.startActivity(new Intent(target.getApplicationContext(), EditProfileActivity.class));
      }
    });
    // The remaining views are bound without listeners; each one fails at bind time if absent, so
    // any layout used here must contain every one of these ids with the matching view class.
    target.edt = Utils.castView(Utils.findRequiredView(source, R.id.edt, "field 'edt'"), R.id.edt, "field 'edt'", EditText.class);
    target.profilemain_img = Utils.castView(Utils.findRequiredView(source, R.id.profilemain_img, "field 'profilemain_img'"), R.id.profilemain_img, "field 'profilemain_img'", ImageView.class);
    target.profile_work = Utils.castView(Utils.findRequiredView(source, R.id.profile_work, "field 'profile_work'"), R.id.profile_work, "field 'profile_work'", LinearLayout.class);
    target.profile_school = Utils.castView(Utils.findRequiredView(source, R.id.profile_school, "field 'profile_school'"), R.id.profile_school, "field 'profile_school'", LinearLayout.class);
    target.profilemain_username = Utils.castView(Utils.findRequiredView(source, R.id.profilemain_username, "field 'profilemain_username'"), R.id.profilemain_username, "field 'profilemain_username'", TextView.class);
    target.profilemain_userlocation = Utils.castView(Utils.findRequiredView(source, R.id.profilemain_userlocation, "field 'profilemain_userlocation'"), R.id.profilemain_userlocation, "field 'profilemain_userlocation'", TextView.class);
    target.profilemain_aboutuser = Utils.castView(Utils.findRequiredView(source, R.id.profilemain_aboutuser, "field 'profilemain_aboutuser'"), R.id.profilemain_aboutuser, "field 'profilemain_aboutuser'", TextView.class);
    target.profilemain_member = Utils.castView(Utils.findRequiredView(source, R.id.profilemain_member, "field 'profilemain_member'"), R.id.profilemain_member, "field 'profilemain_member'", TextView.class);
    target.profilemain_lang = Utils.castView(Utils.findRequiredView(source, R.id.profilemain_lang, "field 'profilemain_lang'"), R.id.profilemain_lang, "field 'profilemain_lang'", TextView.class);
    target.profilemain_work = Utils.castView(Utils.findRequiredView(source, R.id.profilemain_work, "field 'profilemain_work'"), R.id.profilemain_work, "field 'profilemain_work'", TextView.class);
    target.profilemain_school = Utils.castView(Utils.findRequiredView(source, R.id.profilemain_school, "field 'profilemain_school'"), R.id.profilemain_school, "field 'profilemain_school'", TextView.class);
    target.profilemain_verified = Utils.castView(Utils.findRequiredView(source, R.id.profilemain_verified, "field 'profilemain_verified'"), R.id.profilemain_verified, "field 'profilemain_verified'", TextView.class);
    target.profilemain_verified_text = Utils.castView(Utils.findRequiredView(source, R.id.profilemain_verified_text, "field 'profilemain_verified_text'"), R.id.profilemain_verified_text, "field 'profilemain_verified_text'", TextView.class);
    target.emailconnect = Utils.castView(Utils.findRequiredView(source, R.id.emailconnect, "field 'emailconnect'"), R.id.emailconnect, "field 'emailconnect'", RelativeLayout.class);
    target.facebookconnect = Utils.castView(Utils.findRequiredView(source, R.id.facebookconnect, "field 'facebookconnect'"), R.id.facebookconnect, "field 'facebookconnect'", RelativeLayout.class);
    target.rlt_oh_no = Utils.castView(Utils.findRequiredView(source, R.id.rlt_oh_no, "field 'rlt_oh_no'"), R.id.rlt_oh_no, "field 'rlt_oh_no'", RelativeLayout.class);
    target.rlt_layout = Utils.castView(Utils.findRequiredView(source, R.id.rlt_layout, "field 'rlt_layout'"), R.id.rlt_layout, "field 'rlt_layout'", RelativeLayout.class);
    target.googleconnect = Utils.castView(Utils.findRequiredView(source, R.id.googleconnect, "field 'googleconnect'"), R.id.googleconnect, "field 'googleconnect'", RelativeLayout.class);
    target.twitterconnect = Utils.castView(Utils.findRequiredView(source, R.id.twitterconnect, "field 'twitterconnect'"), R.id.twitterconnect, "field 'twitterconnect'", RelativeLayout.class);
    target.profilemain_membersince = Utils.castView(Utils.findRequiredView(source, R.id.profilemain_membersince, "field 'profilemain_membersince'"), R.id.profilemain_membersince, "field 'profilemain_membersince'", RelativeLayout.class);
    target.profilemain_language = Utils.castView(Utils.findRequiredView(source, R.id.profilemain_language, "field 'profilemain_language'"), R.id.profilemain_language, "field 'profilemain_language'", RelativeLayout.class);
    target.rv_wish_title = Utils.castView(Utils.findRequiredView(source, R.id.rv_wish_title, "field 'rv_wish_title'"), R.id.rv_wish_title, "field 'rv_wish_title'", RecyclerView.class);
    target.llt_wishlist = Utils.castView(Utils.findRequiredView(source, R.id.llt_wishlist, "field 'llt_wishlist'"), R.id.llt_wishlist, "field 'llt_wishlist'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing the field lets the null check reject a second call
    // while the activity's fields can still be reset below.
    ProfilePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views, so they can be garbage
    // collected even if the activity object outlives its layout.
    target.profilemain_back = null;
    target.error_profilemain_back = null;
    target.profilemain_edit = null;
    target.edt = null;
    target.profilemain_img = null;
    target.profile_work = null;
    target.profile_school = null;
    target.profilemain_username = null;
    target.profilemain_userlocation = null;
    target.profilemain_aboutuser = null;
    target.profilemain_member = null;
    target.profilemain_lang = null;
    target.profilemain_work = null;
    target.profilemain_school = null;
    target.profilemain_verified = null;
    target.profilemain_verified_text = null;
    target.emailconnect = null;
    target.facebookconnect = null;
    target.rlt_oh_no = null;
    target.rlt_layout = null;
    target.googleconnect = null;
    target.twitterconnect = null;
    target.profilemain_membersince = null;
    target.profilemain_language = null;
    target.rv_wish_title = null;
    target.llt_wishlist = null;

    // Each listener captured the activity as target, so removing it drops that reference from the
    // view.
    profilemainBackView.setOnClickListener(null);
    profilemainBackView = null;
    errorProfilemainBackView.setOnClickListener(null);
    errorProfilemainBackView = null;
    profilemainEditView.setOnClickListener(null);
    profilemainEditView = null;
  }
}
