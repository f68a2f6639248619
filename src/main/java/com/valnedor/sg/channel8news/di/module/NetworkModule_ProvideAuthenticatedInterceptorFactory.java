/*
 * Supplies an Interceptor built from an AuthenticationRepository. get() resolves the repository
 * from its provider and passes it to NetworkModule's static provideAuthenticatedInterceptor, whose
 * result is null-checked before it is returned.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository;

import dagger.internal.Factory;

import okhttp3.Interceptor;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideAuthenticatedInterceptorFactory implements Factory<Interceptor> {
  /**
   * This is resolved on each get(), so the repository the provider returns at that moment is the
   * one the new interceptor receives.
   */
  private final Provider authenticationRepositoryProvider;

  private NetworkModule_ProvideAuthenticatedInterceptorFactory(
      Provider authenticationRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public Interceptor get() {
    return provideAuthenticatedInterceptor((AuthenticationRepository) authenticationRepositoryProvider.get());
  }

  public static NetworkModule_ProvideAuthenticatedInterceptorFactory create(
      Provider authenticationRepositoryProvider) {
    return new NetworkModule_ProvideAuthenticatedInterceptorFactory(authenticationRepositoryProvider);
  }

  public static Interceptor provideAuthenticatedInterceptor(
      AuthenticationRepository authenticationRepository) {
    Interceptor interceptor = NetworkModule.provideAuthenticatedInterceptor(authenticationRepository);
    // A null from the module becomes a NullPointerException here.
    Preconditions.checkNotNull(interceptor);
    return interceptor;
  }
}
