/*
 * Fits AuthenticationAPIClient into Dagger's Factory contract through one get() method that takes
 * no dependencies.
 */
package com.valnedor.sg.channel8news.auth.di;

import dagger.internal.Factory;

import com.auth0.android.authentication.AuthenticationAPIClient;

public final class AuthModule_ProvideAuthenticationApiClientFactory implements Factory<AuthenticationAPIClient> {
  @Override
  public AuthenticationAPIClient get() {
    throw null;
  }
}
