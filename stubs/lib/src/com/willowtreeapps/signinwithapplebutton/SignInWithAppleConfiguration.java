package com.willowtreeapps.signinwithapplebutton;

/**
 * Stand-in for com.willowtreeapps:signinwithapplebutton (not served here): the settings of one
 * "Sign in with Apple" request (service id, redirect URL, requested scope).
 */
public class SignInWithAppleConfiguration {
    private final String clientId;
    private final String redirectUri;
    private final String scope;

    public SignInWithAppleConfiguration(String clientId, String redirectUri, String scope) {
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.scope = scope;
    }

    public String getClientId() {
        return clientId;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getScope() {
        return scope;
    }
}
