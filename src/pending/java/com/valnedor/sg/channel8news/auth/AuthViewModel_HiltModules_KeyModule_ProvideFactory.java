package com.valnedor.sg.channel8news.auth;

import dagger.internal.Factory;

import unnamed.FeatureFlags;

/**
 * The Boolean is not cached. FeatureFlags.provide() is called again on every get().
 */
public final class AuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return FeatureFlags.provide();
  }
}
