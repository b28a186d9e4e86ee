/*
 * Stand-in for com.willowtreeapps:signinwithapplebutton (not served here): holds the redirect
 * URL the app sets before wiring the button.
 */
package com.willowtreeapps.signinwithapplebutton.view;

public final class BaseUrl {
    public static String url;

    private BaseUrl() {
    }
}
