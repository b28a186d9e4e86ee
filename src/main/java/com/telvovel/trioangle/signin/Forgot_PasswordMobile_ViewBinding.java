/*
 * Finds the four annotated views of Forgot_PasswordMobile inside a root view and stores them in
 * its fields, then clears them on unbind; the back and send buttons are not bound here.
 */
package com.telvovel.trioangle.signin;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jatra.users.R;

/**
 * <h1>Forgot_PasswordMobile_ViewBinding</h1>
 * <p>
 * Binds and clears the views of Forgot_PasswordMobile
 * </p>
 */

public class Forgot_PasswordMobile_ViewBinding implements Unbinder {
    public Forgot_PasswordMobile target;

    /**
     * Each lookup throws, naming the field, if its id is missing from source, and the cast checks
     * that the view has the expected type.
     */
    public Forgot_PasswordMobile_ViewBinding(Forgot_PasswordMobile target, View source) {
        this.target = target;

        target.phone_no = Utils.castView(Utils.findRequiredView(source, R.id.forgot_mobilenumber, "field 'phone_no'"), R.id.forgot_mobilenumber, "field 'phone_no'", EditText.class);
        target.country_layforgot = Utils.castView(Utils.findRequiredView(source, R.id.country_layout_forgot, "field 'country_layforgot'"), R.id.country_layout_forgot, "field 'country_layforgot'", RelativeLayout.class);
        target.countryname = Utils.castView(Utils.findRequiredView(source, R.id.set_country_forgot, "field 'countryname'"), R.id.set_country_forgot, "field 'countryname'", TextView.class);
        target.notes = Utils.castView(Utils.findRequiredView(source, R.id.notes, "field 'notes'"), R.id.notes, "field 'notes'", TextView.class);

    }

    @Override
    public void unbind() {
        Forgot_PasswordMobile target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone_no = null;
        target.country_layforgot=null;
        target.countryname=null;
        target.notes=null;
    }
}
