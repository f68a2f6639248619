/*
 * Builds an Interceptor from an AuthenticationRepository by calling the module's static
 * provideSSOInterceptor, and throws if the module returns null.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository;

import dagger.internal.Factory;

import okhttp3.Interceptor;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideSSOInterceptorFactory
    implements Factory<Interceptor> {
  /**
   * A raw provider whose value get casts to AuthenticationRepository; a different type fails there
   * with a ClassCastException.
   */
  private final Provider authenticationRepositoryProvider;

  private NetworkModule_ProvideSSOInterceptorFactory(
      Provider authenticationRepositoryProvider) {

    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public Interceptor get() {
    // The repository is looked up at each get, so each interceptor built receives whatever the
    // provider returns at that moment.
    return provideSSOInterceptor((AuthenticationRepository) authenticationRepositoryProvider.get());
  }

  public static NetworkModule_ProvideSSOInterceptorFactory create(
      Provider authenticationRepositoryProvider) {
    return new NetworkModule_ProvideSSOInterceptorFactory(authenticationRepositoryProvider);
  }

  public static Interceptor provideSSOInterceptor(
      AuthenticationRepository authenticationRepository) {
    Interceptor interceptor = NetworkModule.provideSSOInterceptor(authenticationRepository);
    Preconditions.checkNotNull(interceptor);
    return interceptor;
  }
}
