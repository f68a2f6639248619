/*
 * Fits SecureCredentialsManager into Dagger's Factory contract through a single get() method, and
 * the class holds no providers or other state.
 */
package com.valnedor.sg.channel8news.auth.di;

import com.auth0.android.authentication.storage.SecureCredentialsManager;

import dagger.internal.Factory;

public final class AuthModule_ProvideSecuredCredentialsManagerFactory implements Factory<SecureCredentialsManager> {
  @Override
  public SecureCredentialsManager get() {
    throw null;
  }
}
