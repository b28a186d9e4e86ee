/*
 * Stand-in for com.willowtreeapps:signinwithapplebutton (not served here): the outcome of a
 * sign-in attempt; the stand-in button only ever reports a cancelled one.
 */
package com.willowtreeapps.signinwithapplebutton;

public class SignInWithAppleResult {

    private SignInWithAppleResult() {
    }

    public static SignInWithAppleResult cancel() {
        return new SignInWithAppleResult();
    }
}
