/*
 * Provides the Auth0 objects as singletons: one Auth0 account, one AuthenticationAPIClient built
 * from it, and two credentials managers that share that client. Each manager keeps its data in a
 * SharedPreferencesStorage over the application context.
 */
package com.valnedor.sg.channel8news.auth.di

import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.valnedor.sg.channel8news.security.NativeConstant
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Auth0 sign-in objects. The tenant domain comes from the system property [AUTH0_DOMAIN_PROPERTY],
 * else this machine.
 */
@Module
@InstallIn(SingletonComponent::class)
object AuthModule {

    const val AUTH0_DOMAIN_PROPERTY = "channel8news.auth0.domain"
    private const val DEFAULT_AUTH0_DOMAIN = "127.0.0.1"

    @Provides
    @Singleton
    fun provideAuth0(): Auth0 {
        // A missing or blank property falls back to the default, so a value of "  " behaves as if
        // unset. The chosen domain is passed as both the second and third constructor argument.
        val domain = System.getProperty(AUTH0_DOMAIN_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_AUTH0_DOMAIN
        return Auth0(NativeConstant.clientId, domain, domain)
    }

    @Provides
    @Singleton
    fun provideAuthenticationApiClient(auth0: Auth0): AuthenticationAPIClient = AuthenticationAPIClient(auth0)

    @Provides
    @Singleton
    fun provideCredentialsManager(
        @ApplicationContext context: Context,
        authenticationApiClient: AuthenticationAPIClient
    ): CredentialsManager = CredentialsManager(authenticationApiClient, SharedPreferencesStorage(context))

    /**
     * Unlike provideCredentialsManager, this one also takes the Context as its first argument,
     * besides the storage.
     */
    @Provides
    @Singleton
    fun provideSecuredCredentialsManager(
        @ApplicationContext context: Context,
        authenticationApiClient: AuthenticationAPIClient
    ): SecureCredentialsManager =
        SecureCredentialsManager(context, authenticationApiClient, SharedPreferencesStorage(context))
}
