/*
 * Builds a new LogInViewModel each time get() is called, taking an AuthenticationRepository and an
 * SdkConfigRepository from the two stored providers. create wraps the providers in a factory,
 * while newInstance skips the providers and calls the constructor directly with ready-made
 * repositories.
 */
package com.valnedor.sg.channel8news.ui.authentication.signin;

import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository;
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogInViewModel_Factory implements Factory<LogInViewModel> {
  private final Provider<AuthenticationRepository> authRepositoryProvider;

  private final Provider<SdkConfigRepository> sdkConfigRepositoryProvider;

  public LogInViewModel_Factory(Provider<AuthenticationRepository> authRepositoryProvider,
      Provider<SdkConfigRepository> sdkConfigRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
  }

  /**
   * Asks each provider once per call, authentication first and then SDK config, so whether two
   * view models share a repository depends on how those providers scope it.
   */
  @Override
  public LogInViewModel get() {
    return newInstance(authRepositoryProvider.get(), sdkConfigRepositoryProvider.get());
  }

  public static LogInViewModel_Factory create(
      Provider<AuthenticationRepository> authRepositoryProvider,
      Provider<SdkConfigRepository> sdkConfigRepositoryProvider) {
    return new LogInViewModel_Factory(authRepositoryProvider, sdkConfigRepositoryProvider);
  }

  public static LogInViewModel newInstance(AuthenticationRepository authRepository,
      SdkConfigRepository sdkConfigRepository) {
    return new LogInViewModel(authRepository, sdkConfigRepository);
  }
}
