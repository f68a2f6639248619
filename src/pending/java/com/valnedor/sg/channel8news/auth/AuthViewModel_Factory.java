package com.valnedor.sg.channel8news.auth;

import dagger.internal.Factory;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  @Override
  public AuthViewModel get() {
    throw null;
  }
}
