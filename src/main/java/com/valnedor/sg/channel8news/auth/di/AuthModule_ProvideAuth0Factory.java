package com.valnedor.sg.channel8news.auth.di;

import dagger.internal.Factory;

import com.auth0.android.Auth0;
import dagger.internal.Preconditions;

/**
 * No account is kept here. Each get() asks AuthModule.INSTANCE again and checks the result before
 * returning it.
 */
public final class AuthModule_ProvideAuth0Factory implements Factory<Auth0> {
  @Override
  public Auth0 get() {
    Auth0 auth0 = AuthModule.INSTANCE.provideAuth0();
    Preconditions.checkNotNull(auth0);
    return auth0;
  }
}
