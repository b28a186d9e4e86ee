package com.willowtreeapps.signinwithapplebutton;

/**
 * Stand-in for com.willowtreeapps:signinwithapplebutton (not served here): outcome of a sign-in
 * attempt: success with an authorization code, failure with an error, or cancel.
 */
public class SignInWithAppleResult {
    public static final int SUCCESS = 0;
    public static final int FAILURE = 1;
    public static final int CANCEL = 2;

    private final int kind;
    private final String authorizationCode;
    private final Throwable error;

    public SignInWithAppleResult(int kind, String authorizationCode, Throwable error) {
        this.kind = kind;
        this.authorizationCode = authorizationCode;
        this.error = error;
    }

    public static SignInWithAppleResult cancel() {
        return new SignInWithAppleResult(CANCEL, null, null);
    }

    public int getKind() {
        return kind;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public Throwable getError() {
        return error;
    }
}
