/*
 * Bridges the authentication repository to the UI. Its auth-state and loading flows are exposed as
 * LiveData, and token refresh runs on viewModelScope, so it is cancelled when the view model is
 * cleared. The profile id and access token are read from the repository on each call.
 */
package com.valnedor.sg.channel8news.ui.authentication

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.valnedor.sg.channel8news.content.model.Profile
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class AuthenticationViewModel @Inject constructor(
    private val appContext: Context,
    private val authRepository: AuthenticationRepository,
) : ViewModel() {

    val authState = authRepository.authStateFlow.asLiveData()
    private val sharedAuthState = authRepository.sharedAuthState
    val loading = authRepository.getLoadingFlow().asLiveData()

    fun isLoggedIn() = sharedAuthState

    fun refreshToken() {
        viewModelScope.launch {
            authRepository.checkAndRefreshAccessToken(appContext)
        }
    }

    fun ssoId() = authRepository.ssoProfileId

    /**
     * Re-read on every access, and empty when there is no profile or its token is null.
     */
    val accessToken: String
        get() = authRepository.getSsoProfile()?.accessToken.orEmpty()
}
