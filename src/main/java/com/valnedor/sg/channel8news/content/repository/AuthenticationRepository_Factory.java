/*
 * Assembles AuthenticationRepository objects from five providers: the Auth0 account object, the
 * app's credential manager, the Auth0 authentication API client, the Auth0 secure credentials
 * manager and Android SharedPreferences. The constructor is private, so code outside this class
 * obtains the factory only through create(). get() then resolves every provider and delegates to
 * newInstance(), which invokes the repository constructor.
 */
package com.valnedor.sg.channel8news.content.repository;

import android.content.SharedPreferences;

import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.valnedor.sg.channel8news.manager.AuthCredentialManager;

import dagger.internal.Factory;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import javax.inject.Provider;

public final class AuthenticationRepository_Factory implements Factory<AuthenticationRepository> {
  private final Provider<Auth0> auth0Provider;

  private final Provider<AuthCredentialManager> credentialsManagerProvider;

  private final Provider<AuthenticationAPIClient> authenticationApiClientProvider;

  private final Provider<SecureCredentialsManager> secureCredentialsManagerProvider;

  /**
   * Kept as a provider rather than a resolved value, so which SharedPreferences instance the
   * repository receives is decided at each get() call.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private AuthenticationRepository_Factory(Provider<Auth0> auth0Provider,
      Provider<AuthCredentialManager> credentialsManagerProvider,
      Provider<AuthenticationAPIClient> authenticationApiClientProvider,
      Provider<SecureCredentialsManager> secureCredentialsManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.auth0Provider = auth0Provider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.authenticationApiClientProvider = authenticationApiClientProvider;
    this.secureCredentialsManagerProvider = secureCredentialsManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthenticationRepository get() {
    // Each call asks all five providers in argument order and constructs a fresh repository.
    // Whether the dependencies themselves are shared between repositories depends on what the
    // providers return.
    return newInstance(auth0Provider.get(), credentialsManagerProvider.get(), authenticationApiClientProvider.get(), secureCredentialsManagerProvider.get(), sharedPreferencesProvider.get());
  }

  public static AuthenticationRepository_Factory create(Provider<Auth0> auth0Provider,
      Provider<AuthCredentialManager> credentialsManagerProvider,
      Provider<AuthenticationAPIClient> authenticationApiClientProvider,
      Provider<SecureCredentialsManager> secureCredentialsManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthenticationRepository_Factory(auth0Provider, credentialsManagerProvider, authenticationApiClientProvider, secureCredentialsManagerProvider, sharedPreferencesProvider);
  }

  /**
   * The positional arguments match the constructor one to one. All five parameter types differ, so
   * a reordering would fail to compile instead of swapping values.
   */
  public static AuthenticationRepository newInstance(Auth0 auth0,
      AuthCredentialManager credentialsManager,
      AuthenticationAPIClient authenticationApiClient,
      SecureCredentialsManager secureCredentialsManager, SharedPreferences sharedPreferences) {
    return new AuthenticationRepository(auth0, credentialsManager, authenticationApiClient, secureCredentialsManager, sharedPreferences);
  }
}
