/*
 * Connects Forgot_PasswordMob1's annotated view fields to the layout and later releases them. The
 * constructor finds each required view by id under source and casts it to the field's type. If a
 * view is missing or has the wrong class, it fails with the quoted field name. backToLoginButton
 * is not handled here. unbind clears its own target reference first and then nulls every field it
 * set.
 */
package com.telvovel.trioangle.signin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class Forgot_PasswordMob1_ViewBinding implements Unbinder {
  public Forgot_PasswordMob1 target;

  public Forgot_PasswordMob1_ViewBinding(Forgot_PasswordMob1 target, View source) {
    this.target = target;

    target.phone_no = Utils.castView(Utils.findRequiredView(source, R.id.forgot_mobilenumber1, "field 'phone_no'"), R.id.forgot_mobilenumber1, "field 'phone_no'", TextView.class);
    target.countryname = Utils.castView(Utils.findRequiredView(source, R.id.setcountryfor1, "field 'countryname'"), R.id.setcountryfor1, "field 'countryname'", TextView.class);
    target.newPass_tv = Utils.castView(Utils.findRequiredView(source, R.id.newPass_tv, "field 'newPass_tv'"), R.id.newPass_tv, "field 'newPass_tv'", AppCompatEditText.class);
    target.confirmPass_tv = Utils.castView(Utils.findRequiredView(source, R.id.confirmPass_tv, "field 'confirmPass_tv'"), R.id.confirmPass_tv, "field 'confirmPass_tv'", AppCompatEditText.class);
    target.otp = Utils.castView(Utils.findRequiredView(source, R.id.otp_tv, "field 'otp'"), R.id.otp_tv, "field 'otp'", EditText.class);
    target.submit = Utils.castView(Utils.findRequiredView(source, R.id.submitforgot, "field 'submit'"), R.id.submitforgot, "field 'submit'", Button.class);
    target.forgot_back = Utils.castView(Utils.findRequiredView(source, R.id.reset_back, "field 'forgot_back'"), R.id.reset_back, "field 'forgot_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    Forgot_PasswordMob1 target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_no = null;
    target.countryname = null;
    target.newPass_tv = null;
    target.confirmPass_tv = null;
    target.otp = null;
    target.submit = null;
    target.forgot_back = null;
  }
}
