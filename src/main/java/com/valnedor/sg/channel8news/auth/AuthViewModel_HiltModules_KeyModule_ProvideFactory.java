package com.valnedor.sg.channel8news.auth;

import dagger.internal.Factory;

/**
 * The Boolean is not cached. KeyModule.provide() is called again on every get().
 */
public final class AuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return AuthViewModel_HiltModules.KeyModule.provide();
  }
}
