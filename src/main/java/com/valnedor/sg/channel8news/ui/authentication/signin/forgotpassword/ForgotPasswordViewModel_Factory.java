/*
 * Supplies ForgotPasswordViewModel instances from a single AuthenticationRepository provider:
 * get() fetches a repository and hands it to newInstance, which calls the view model's
 * constructor. create is a static alternative to the constructor for building the factory.
 */
package com.valnedor.sg.channel8news.ui.authentication.signin.forgotpassword;

import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<AuthenticationRepository> authRepositoryProvider;

  public ForgotPasswordViewModel_Factory(
      Provider<AuthenticationRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Returns a fresh view model on every call; the factory keeps no instance of its own.
   */
  @Override
  public ForgotPasswordViewModel get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<AuthenticationRepository> authRepositoryProvider) {
    return new ForgotPasswordViewModel_Factory(authRepositoryProvider);
  }

  public static ForgotPasswordViewModel newInstance(AuthenticationRepository authRepository) {
    return new ForgotPasswordViewModel(authRepository);
  }
}
