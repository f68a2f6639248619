package com.valnedor.sg.channel8news.auth.di;

import dagger.internal.Factory;

import unnamed.AuthenticationApiClient;

public final class AuthModule_ProvideAuthenticationApiClientFactory implements Factory<AuthenticationApiClient> {
  @Override
  public AuthenticationApiClient get() {
    throw null;
  }
}
