/*
 * Exposes the module's Gson to Dagger through one shared factory with no dependencies, so every
 * create call returns the same instance.
 */
package com.valnedor.sg.channel8news.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
  /**
   * The JVM initializes this holder on first access from create, and builds the single factory
   * then.
   */
  public static final class InstanceHolder {
    static final NetworkModule_ProvideGsonFactory INSTANCE =
        new NetworkModule_ProvideGsonFactory();

    private InstanceHolder() {}
  }

  @Override
  public Gson get() {
    return provideGson();
  }

  public static NetworkModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    Gson gson = NetworkModule.provideGson();
    Preconditions.checkNotNull(gson);
    return gson;
  }
}
