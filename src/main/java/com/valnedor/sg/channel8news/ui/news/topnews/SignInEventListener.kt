/*
 * Reacts to SSO sign-in results: only automatic sign-in success and sign-in errors attach the
 * cashback banner with the returned message under AppInitializer's message key, while null and all
 * other results are ignored.
 */
package com.valnedor.sg.channel8news.ui.news.topnews

import com.valnedor.mobilesso.SignInListener
import com.valnedor.mobilesso.SignInResult
import com.valnedor.sg.channel8news.util.AppInitializer

internal object SignInEventListener : SignInListener {
    override fun onSignInResult(result: SignInResult?, message: String) {
        if (result != null) {
            when (result) {
                SignInResult.SuccessAutoSignin,
                SignInResult.ErrorSignin -> {
                    AppInitializer.attachCashbackBannerWithMessage(AppInitializer.messageKey(), message)
                }
                else -> {
                }
            }
        }
    }
}
