package com.valnedor.mobilesso;

import java.io.Serializable;

/**
 * The outcome of Sign in with Apple that MCMobileSSOAppleWebView hands back under
 * "appleSignInResult": whether it succeeded, the user's name and email, and Apple's ID token.
 */
public final class MCMobileSSOAppleSignInResult implements Serializable {

    public final boolean success;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String idToken;

    public MCMobileSSOAppleSignInResult(boolean success, String firstName, String lastName, String email, String idToken) {
        this.success = success;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.idToken = idToken;
    }
}
