/*
 * Stand-in for com.willowtreeapps:signinwithapplebutton (not served here): the settings of one
 * "Sign in with Apple" request (service id, redirect URL, requested scope), which the stand-in
 * button, reaching no Apple service, does not read.
 */
package com.willowtreeapps.signinwithapplebutton;

public class SignInWithAppleConfiguration {

    public SignInWithAppleConfiguration(String clientId, String redirectUri, String scope) {
    }
}
