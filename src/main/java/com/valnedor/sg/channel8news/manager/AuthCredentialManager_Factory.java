/*
 * Builds AuthCredentialManager objects for Dagger from a SecureCredentialsManager provider and a
 * CredentialsManager provider. create() stores the providers without calling them. Each get()
 * fetches one value from each provider, in that order, and hands both to newInstance, which calls
 * the constructor.
 */
package com.valnedor.sg.channel8news.manager;

import com.auth0.android.authentication.storage.CredentialsManager;
import com.auth0.android.authentication.storage.SecureCredentialsManager;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class AuthCredentialManager_Factory implements Factory<AuthCredentialManager> {
  private final Provider securedCredentialsManagerProvider;

  private final Provider credentialsManagerProvider;

  private AuthCredentialManager_Factory(Provider securedCredentialsManagerProvider,
      Provider credentialsManagerProvider) {
    this.securedCredentialsManagerProvider = securedCredentialsManagerProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
  }

  @Override
  public AuthCredentialManager get() {
    // The providers are raw, so the casts here are the only type check: a provider that yields
    // another type throws ClassCastException when get() runs, not when create() is called.
    return newInstance((SecureCredentialsManager) securedCredentialsManagerProvider.get(),
        (CredentialsManager) credentialsManagerProvider.get());
  }

  public static AuthCredentialManager_Factory create(
      Provider securedCredentialsManagerProvider,
      Provider credentialsManagerProvider) {
    return new AuthCredentialManager_Factory(securedCredentialsManagerProvider, credentialsManagerProvider);
  }

  public static AuthCredentialManager newInstance(SecureCredentialsManager securedCredentialsManager,
      CredentialsManager credentialsManager) {
    return new AuthCredentialManager(securedCredentialsManager, credentialsManager);
  }
}
