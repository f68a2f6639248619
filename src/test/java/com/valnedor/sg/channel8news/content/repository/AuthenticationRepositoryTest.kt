/*
 * Wires AuthenticationRepository with AuthModule's Auth0, API client and both credentials managers
 * under Robolectric. It checks three paths: saved credentials give the signed-in profile from the
 * ID token's claims, no credentials leave the user unauthenticated, and SSOAuthMediator wraps a
 * call's response as Success or Error.
 */
package com.valnedor.sg.channel8news.content.repository

import android.content.Context
import android.util.Base64
import com.auth0.android.result.Credentials
import com.valnedor.sg.channel8news.auth.SSOAuthMediator
import com.valnedor.sg.channel8news.auth.di.AuthModule
import com.valnedor.sg.channel8news.content.model.UnauthenticatedState
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.manager.AuthCredentialManager
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuthenticationRepositoryTest {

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

    /**
     * Encodes one token segment as unpadded, URL-safe base64 without line breaks, the form JWT
     * segments take.
     */
    private fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    @Test
    fun storedCredentialsGiveTheSignedInProfile() = runBlocking {
        // Three dot-separated parts: a header with alg none, the claims, and an empty signature.
        val idToken = part("""{"alg":"none"}""") + "." +
            part("""{"sub":"auth0|42","name":"读者","email":"reader@example.com"}""") + "."
        // Saved through the plain credentials manager, with an access token that expires one hour
        // from now.
        credentialsManager.saveCredentials(
            Credentials(idToken, "access-1", "Bearer", "refresh-1", Date(System.currentTimeMillis() + 3_600_000), "openid")
        )

        repository.checkAndRefreshAccessToken(context)

        // The id comes from the token's sub claim and the email from its email claim. The access
        // token comes from the saved credentials.
        val profile = repository.getSsoProfile()!!
        assertEquals("auth0|42", profile.id)
        assertEquals("reader@example.com", profile.email)
        assertEquals("access-1", profile.accessToken)
        assertEquals("auth0|42", repository.ssoProfileId)
    }

    @Test
    fun withoutCredentialsTheUserIsSignedOutAndNoTokenIsRefreshed() = runBlocking {
        // Nothing has been saved in this test, so the check finds no credentials.
        repository.checkAndRefreshAccessToken(context)

        assertEquals(UnauthenticatedState, repository.authStateFlow.value)
        assertNull(repository.getSSOId())
        assertFalse(repository.refreshAccessToken(false))
    }

    @Test
    fun ssoCallsGiveTheBodyOrAnErrorAndRetryOnlyAfterARefresh() = runBlocking {
        val mediator = SSOAuthMediator(repository)
        // A successful response's body is returned as the Success data.
        assertEquals("ok", (mediator.getSSOResult { Response.success("ok") } as Resource.Success).data)

        // Signed out: a 401 can't be refreshed, so the call is made once and its body is the error.
        var calls = 0
        // The counter shows the call block ran once, with no retry.
        val result = mediator.getSSOResult<String> {
            calls++
            Response.error(401, "expired".toResponseBody())
        }
        assertEquals(1, calls)
        assertTrue(result is Resource.Error)
        // The error body's text becomes the error message.
        assertEquals("expired", (result as Resource.Error).error.message)
    }
}
