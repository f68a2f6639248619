package com.valnedor.sg.channel8news.auth

import android.content.Context
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.valnedor.sg.channel8news.content.model.Profile
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import com.valnedor.sg.channel8news.utils.logException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Web sign-in and sign-out through the Auth0 hosted page. The credentials it gives are stored
 * through the repository's credential manager, and the repository then publishes the new state.
 */
class WebAuthManager(
    private val context: Context,
    private val authenticationRepository: AuthenticationRepository
) {

    /** The signed-in profile, or null when the page is closed or sign-in is refused. */
    suspend fun webAuthLoginAsync(
        activity: Context,
        extraReferrerAnalytics: String,
        extraReferrerPageUrl: String
    ): Profile? {
        val credentials = try {
            WebAuthProvider.login(authenticationRepository.auth0)
                .withParameters(
                    mapOf(
                        "ext-referrer-analytics" to extraReferrerAnalytics,
                        "ext-referrer-page-url" to extraReferrerPageUrl
                    )
                )
                .await(activity)
        } catch (e: AuthenticationException) {
            logException(e)
            return null
        }
        if (!save(credentials)) return null
        authenticationRepository.checkAndRefreshAccessToken(context)
        return authenticationRepository.getSsoProfile()
    }

    /** Ends the web session; the stored credentials are cleared only when it ends. */
    suspend fun webLogoutAsync(activity: Context) {
        try {
            WebAuthProvider.logout(authenticationRepository.auth0).await(activity)
        } catch (e: AuthenticationException) {
            logException(e)
            return
        }
        authenticationRepository.credentialsManager.clearCredentials()
        authenticationRepository.checkAndRefreshAccessToken(context)
    }

    private suspend fun save(credentials: Credentials) = suspendCancellableCoroutine { continuation ->
        authenticationRepository.credentialsManager.saveCredentials(
            credentials,
            onSuccess = { continuation.resume(true) },
            onFailure = { logException(it); continuation.resume(false) }
        )
    }
}
