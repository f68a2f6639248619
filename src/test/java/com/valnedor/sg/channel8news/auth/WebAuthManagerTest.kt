/*
 * Wires WebAuthManager to an AuthenticationRepository built from AuthModule providers. With no
 * browser to open the Auth0 page, sign-in should return no profile and sign-out should leave saved
 * credentials in place. After each attempt, checkAndRefreshAccessToken rereads the repository's
 * state before it is asserted.
 */
package com.valnedor.sg.channel8news.auth

import android.content.Context
import android.util.Base64
import com.auth0.android.result.Credentials
import com.valnedor.sg.channel8news.auth.di.AuthModule
import com.valnedor.sg.channel8news.content.model.UnauthenticatedState
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import com.valnedor.sg.channel8news.manager.AuthCredentialManager
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebAuthManagerTest {

    /**
     * Kotlin initialises properties in declaration order, so SharedPreferenceUtils is ready before
     * the managers below are made.
     */
    private val context: Context = RuntimeEnvironment.getApplication().also { SharedPreferenceUtils.init(it) }
    private val client = AuthModule.provideAuthenticationApiClient(AuthModule.provideAuth0())
    private val credentialsManager = AuthModule.provideCredentialsManager(context, client)
    private val secureCredentialsManager = AuthModule.provideSecuredCredentialsManager(context, client)
    private val repository = AuthenticationRepository(
        AuthModule.provideAuth0(),
        AuthCredentialManager(secureCredentialsManager, credentialsManager),
        client,
        secureCredentialsManager,
        context.getSharedPreferences("DEP_PREF_APP", Context.MODE_PRIVATE)
    )
    private val webAuthManager = WebAuthManager(context, repository)

    /**
     * Encodes one token segment as unpadded URL-safe Base64, the form a JWT's header and payload
     * take.
     */
    private fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    // No browser is installed, so the Auth0 page cannot open and both calls are refused.
    @Test
    fun refusedWebSignInGivesNoProfileAndRefusedSignOutKeepsTheUser() = runBlocking {
        assertNull(webAuthManager.webAuthLoginAsync(context, "section--login", "https://example.com/page"))
        repository.checkAndRefreshAccessToken(context)
        assertEquals(UnauthenticatedState, repository.authStateFlow.value)

        // An unsigned token (alg none, empty signature) whose sub is the profile id asserted at
        // the end.
        val idToken = part("""{"alg":"none"}""") + "." + part("""{"sub":"auth0|7"}""") + "."
        // Saved through the plain credentials manager with an expiry one hour ahead, so the
        // refresh check finds a live session.
        credentialsManager.saveCredentials(
            Credentials(idToken, "access-7", "Bearer", "refresh-7", Date(System.currentTimeMillis() + 3_600_000), "openid")
        )
        webAuthManager.webLogoutAsync(context)
        repository.checkAndRefreshAccessToken(context)
        // The refused logout kept the credentials, so the profile id is still the token's sub.
        assertEquals("auth0|7", repository.getSsoProfileId())
    }
}
