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
}

/** The gender a user gives at sign-up. */
typealias Gender = MCMobileSSOUserGender

/** Outcome of a sign-in attempt. */
enum class SignInResult { SuccessSignin, SuccessAutoSignin, ErrorSignin }

/** Told the outcome of a sign-in, with a message to show. */
interface SignInListener {
    fun onSignInResult(result: SignInResult?, message: String)
}
