/*
 * Watches an input view's text, saving each change in the public text field and running an
 * email-pattern check when the watched view is the login email field.
 */
package com.telvovel.trioangle.model;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.jatra.users.R;

public class TelvovelTextWatcher implements TextWatcher {
    public String text;
    private View view;
    public TelvovelTextWatcher(View view) {
        this.view = view;
    }

    /**
     * A null argument yields false instead of reaching the matcher; any other string must wholly
     * fit Android's EMAIL_ADDRESS pattern to return true.
     */
    public static final boolean isValidEmail(String target) {
        if (target == null) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        text = editable.toString();

        switch (view.getId()){
            case R.id.login_email:
                if(isValidEmail(text));
                break;
        }
    }
}
