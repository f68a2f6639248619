/*
 * Fits CredentialsManager into Dagger's Factory contract through a single get() method with no
 * providers held.
 */
package com.valnedor.sg.channel8news.auth.di;

import com.auth0.android.authentication.storage.CredentialsManager;

import dagger.internal.Factory;

public final class AuthModule_ProvideCredentialsManagerFactory implements Factory<CredentialsManager> {
  @Override
  public CredentialsManager get() {
    throw null;
  }
}
