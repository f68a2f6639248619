// Stand-in for the SSO client library (com.valnedor.mobilesso, whose server can't be had): every sign-in is refused.
package com.valnedor.mobilesso

/**
 * Client of the company's SSO service. The SSO server can't be reached from this build, so no
 * sign-in succeeds here: the client always refuses and holds no token.
 */
class MCMobileSSO {
    /** Token of the signed-in user; always null, as no sign-in succeeds. */
    val currentToken: MCMobileSSOToken? = null

    /** Tells whether an account uses [email]; with no server the check is refused with Error. */
    fun isUserExists(email: String, onResult: (MCMobileSSOAuthStatus, String?) -> Unit) =
        onResult(MCMobileSSOAuthStatus.Error, "SSO server unavailable")

    /** Signs in with email and password; refused with ErrorSignin. */
    fun signIn(email: String, password: String, onResult: (MCMobileSSOAuthStatus, String?) -> Unit) =
        onResult(MCMobileSSOAuthStatus.ErrorSignin, "SSO server unavailable")

    /** Creates an account; refused with ErrorSignup. */
    fun signUp(
        firstName: String, lastName: String, email: String, password: String, gender: MCMobileSSOUserGender,
        dateOfBirth: java.util.Date, subscribed: Boolean, optIn: String, onResult: (MCMobileSSOAuthStatus, String?) -> Unit
    ) = onResult(MCMobileSSOAuthStatus.ErrorSignup, "SSO server unavailable")

    /** Sends a password reset link; refused with ForgetPasswordError. */
    fun forgetPassword(email: String, returnUrl: String, onResult: (MCMobileSSOAuthStatus, String?) -> Unit) =
        onResult(MCMobileSSOAuthStatus.ForgetPasswordError, "SSO server unavailable")

    /** Signs in through a social provider; refused with that provider's error. */
    fun socialConnect(activity: android.app.Activity?, provider: SSOSocialMediaProvider, onResult: (MCMobileSSOAuthStatus, String?) -> Unit) =
        onResult(
            when (provider) {
                SSOSocialMediaProvider.FACEBOOK -> MCMobileSSOAuthStatus.ErrorFacebook
                SSOSocialMediaProvider.GOOGLE -> MCMobileSSOAuthStatus.ErrorGoogle
                SSOSocialMediaProvider.APPLE -> MCMobileSSOAuthStatus.ErrorApple
                else -> MCMobileSSOAuthStatus.Error
            },
            "SSO server unavailable"
        )

    /** Completes a social sign-up with the user's opt-ins; refused with Error. */
    fun socialConnectRegistration(optIn: String, onResult: (MCMobileSSOAuthStatus, String?) -> Unit) =
        onResult(MCMobileSSOAuthStatus.Error, "SSO server unavailable")

    /** Loads the signed-in user after a sign-in; with no server there is none. */
    fun loadUser() {}

    /** Signs the user out; no one is ever signed in here. */
    fun logout() {}

    /** Hands a sign-in activity's result back; no sign-in is ever pending here. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {}
}

/** The gender a user gives at sign-up. */
typealias Gender = MCMobileSSOUserGender

/** Outcome of a sign-in attempt. */
enum class SignInResult { SuccessAutoSignin, ErrorSignin }

/** Told the outcome of a sign-in, with a message to show. */
interface SignInListener {
    fun onSignInResult(result: SignInResult?, message: String)
}
