/*
 * Lists the four social sign-in providers: Facebook, Google, Apple and Google One Tap.
 */
package com.valnedor.mobilesso;

public enum SSOSocialMediaProvider {
    FACEBOOK,GOOGLE,APPLE,GOOGLE_ONE_TAP
}
