/*
 * Lists the states and outcomes the mobile sign-on code can report: setup progress, session and
 * token life, sign-up and sign-in results, password actions, and failures tied to specific login
 * providers.
 */
package com.valnedor.mobilesso;

public enum MCMobileSSOAuthStatus
{
    Unknown,
    Initialising,
    Initialised,
    Authenticated,
    SessionEnded,
    Expired,
    NotInitialised,
    FaceBookLoginCancelled,
    ErrorFacebook,
    ErrorFacebookNoEmailPermissions,
    ErrorFacebookTokenExpired,
    ErrorGoogle,
    ErrorGoogleOneTapClosedDialog,
    ErrorApple,
    ErrorTokenMigration,
    ErrorTokenRenew,
    ErrorSignup,
    ErrorSignin,
    SuccessAutoSignin,
    ConnectUserExists,
    ConnectUserNotExists,
    ErrorWebView,
    ForgetPasswordEmailSent,
    ForgetPasswordError,
    ChangePasswordSuccess,
    ChangePasswordError,
    UserExists,
    UserDoesNotExists,
    Error,
}
