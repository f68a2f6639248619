/*
 * Exposes the repository's authentication state to observers as LiveData and hands the same
 * repository and context to a WebAuthManager; token refresh runs asynchronously in the ViewModel's
 * scope.
 */
package com.valnedor.sg.channel8news.auth

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch

class AuthViewModel @Inject constructor(
    val authenticationRepository: AuthenticationRepository,
    val analyticsManager: AnalyticsManager,
    private val context: Context,
    @Named("DEP_PREF_APP") val sharedPreferences: SharedPreferences
) :
    ViewModel() {

    /**
     * The flow is collected only while this LiveData has active observers.
     */
    val authState = authenticationRepository.authStateFlow.asLiveData()

    val webAuthManager = WebAuthManager(context, authenticationRepository)

    fun refreshToken() {
        // Returns at once; the refresh is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            authenticationRepository.checkAndRefreshAccessToken(context)
        }
    }

}
