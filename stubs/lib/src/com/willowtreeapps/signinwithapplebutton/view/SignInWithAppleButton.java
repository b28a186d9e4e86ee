/*
 * Stand-in for com.willowtreeapps:signinwithapplebutton (not served here): a button that, once
 * set up, reports the sign-in outcome to the callback. The Apple sign-in service itself is not
 * rebuilt here, so a tap reports a cancelled attempt.
 */
package com.willowtreeapps.signinwithapplebutton.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import com.willowtreeapps.signinwithapplebutton.SignInWithAppleConfiguration;
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SignInWithAppleButton extends AppCompatButton {
    public SignInWithAppleButton(Context context) {
        super(context);
    }

    public SignInWithAppleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignInWithAppleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the label and sends every tap's outcome to the callback. */
    public void setUpSignInWithAppleOnClick(FragmentManager fragmentManager, SignInWithAppleConfiguration configuration,
                                            CharSequence text, final Function1<SignInWithAppleResult, Unit> callback) {
        if (text != null) {
            setText(text);
        }
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.invoke(SignInWithAppleResult.cancel());
            }
        });
    }
}
