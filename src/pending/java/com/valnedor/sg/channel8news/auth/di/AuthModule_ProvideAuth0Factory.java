package com.valnedor.sg.channel8news.auth.di;

import dagger.internal.Factory;

import unnamed.Auth0Account;
import unnamed.Auth0Holder;
import unnamed.Preconditions2;

/**
 * No account is kept here. Each get() asks Auth0Holder.INSTANCE again and checks the result before
 * returning it.
 */
public final class AuthModule_ProvideAuth0Factory implements Factory<Auth0Account> {
  @Override
  public Auth0Account get() {
    Auth0Account auth0 = Auth0Holder.INSTANCE.provideAuth0();
    Preconditions2.checkNotNull(auth0);
    return auth0;
  }
}
