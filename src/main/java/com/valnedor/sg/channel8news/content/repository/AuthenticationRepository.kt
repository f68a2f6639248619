package com.valnedor.sg.channel8news.content.repository

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.result.Credentials
import com.valnedor.mobilesso.MCMobileSSO
import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import com.valnedor.mobilesso.MCMobileSSOUserGender
import com.valnedor.mobilesso.SSOSocialMediaProvider
import com.valnedor.sg.channel8news.content.model.AuthState
import com.valnedor.sg.channel8news.content.model.AuthenticatedState
import com.valnedor.sg.channel8news.content.model.Profile
import com.valnedor.sg.channel8news.content.model.SsoEvent
import com.valnedor.sg.channel8news.content.model.UnauthenticatedState
import com.valnedor.sg.channel8news.content.model.UnknownAuthState
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.manager.AuthCredentialManager
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The signed-in user, from the Auth0 credentials kept by [AuthCredentialManager].
 */
@Singleton
class AuthenticationRepository @Inject constructor(
    val auth0: Auth0,
    val credentialsManager: AuthCredentialManager,
    private val authenticationApiClient: AuthenticationAPIClient,
    private val secureCredentialsManager: SecureCredentialsManager,
    private val sharedPreferences: SharedPreferences
) {

    private val _authStateFlow = MutableStateFlow<AuthState>(UnknownAuthState)
    val authStateFlow: StateFlow<AuthState> = _authStateFlow.asStateFlow()
    val authState: StateFlow<AuthState> get() = authStateFlow
    val sharedAuthState: SharedFlow<AuthState> get() = authStateFlow

    // Outcomes of SSO requests (sign-up checks) and whether one is running.
    private val eventFlow = MutableSharedFlow<Event<SsoEvent>>(replay = 1)
    private val loadingFlow = MutableStateFlow(false)

    fun getEventFlow(): SharedFlow<Event<SsoEvent>> = eventFlow

    fun getLoadingFlow(): StateFlow<Boolean> = loadingFlow

    /** Asks the SSO service whether [email] has an account; the answer comes on the event flow. */
    fun IsUserExists(email: String) {
        loadingFlow.value = true
        MCMobileSSO().isUserExists(email) { status, message ->
            eventFlow.tryEmit(Event(SsoEvent(status, message)))
            loadingFlow.value = false
        }
    }

    /** Runs one request of the SSO client; its outcome comes on the event flow. */
    private fun ssoRequest(request: MCMobileSSO.((MCMobileSSOAuthStatus, String?) -> Unit) -> Unit) {
        loadingFlow.value = true
        MCMobileSSO().request { status, message ->
            eventFlow.tryEmit(Event(SsoEvent(status, message)))
            loadingFlow.value = false
        }
    }

    fun signIn(email: String, password: String) = ssoRequest { signIn(email, password, it) }

    fun signUp(
        firstName: String, lastName: String, email: String, password: String, gender: MCMobileSSOUserGender,
        dateOfBirth: Date, subscribed: Boolean, optIn: String
    ) = ssoRequest { signUp(firstName, lastName, email, password, gender, dateOfBirth, subscribed, optIn, it) }

    fun forgetPassword(email: String, returnUrl: String) = ssoRequest { forgetPassword(email, returnUrl, it) }

    fun socialConnect(activity: Activity?, provider: SSOSocialMediaProvider) = ssoRequest { socialConnect(activity, provider, it) }

    fun socialConnectRegistration(optIn: String) = ssoRequest { socialConnectRegistration(optIn, it) }

    /** The profile of the signed-in user, or null. */
    fun getSsoProfile(): Profile? = (_authStateFlow.value as? AuthenticatedState)?.profile

    fun getSsoProfileId(): String? = getSsoProfile()?.id

    val ssoProfileId: String?
        @JvmName("ssoProfileIdValue") get() = getSsoProfileId()

    fun getSSOId(): String? = getSsoProfileId()

    /** The profile id when signed in, else an id made once for this install and kept in the preferences. */
    fun getSsoProfileIdOrDeviceId(): String = getSsoProfileId()
        ?: sharedPreferences.getString("device_id", null)
        ?: java.util.UUID.randomUUID().toString().also { sharedPreferences.edit().putString("device_id", it).apply() }

    /** Loads the stored credentials and publishes the state they give. */
    suspend fun checkAndRefreshAccessToken(context: Context) {
        val credentials = suspendCancellableCoroutine<Credentials?> { continuation ->
            credentialsManager.currentAuthenticationState(
                onSuccess = { continuation.resume(it) },
                onFailure = { continuation.resume(null) }
            )
        }
        _authStateFlow.value = credentials?.let { AuthenticatedState(it.toProfile()) } ?: UnauthenticatedState
    }

    /**
     * Renews the access token through the refresh token ([force] renews even a valid one). True
     * when a new token is stored; a failure signs the user out.
     */
    suspend fun refreshAccessToken(force: Boolean): Boolean =
        try {
            val credentials = secureCredentialsManager.awaitCredentials(null, 0, emptyMap(), force)
            _authStateFlow.value = AuthenticatedState(credentials.toProfile())
            true
        } catch (e: CredentialsManagerException) {
            credentialsManager.clearCredentials()
            _authStateFlow.value = UnauthenticatedState
            false
        }

    private fun Credentials.toProfile() = Profile(
        isLoggedIn = true,
        id = user.getId().orEmpty(),
        avatar = user.pictureURL.orEmpty(),
        email = user.email.orEmpty(),
        name = user.name.orEmpty(),
        accessToken = accessToken,
        refreshToken = refreshToken.orEmpty()
    )
}
