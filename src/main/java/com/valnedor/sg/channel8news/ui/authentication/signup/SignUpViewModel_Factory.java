/*
 * Creates SignUpViewModel objects on demand, each built from an AuthenticationRepository drawn
 * from the stored provider at that moment. newInstance is the one place the constructor is called;
 * get() uses it, and callers that already hold a repository can call it directly.
 */
package com.valnedor.sg.channel8news.ui.authentication.signup;

import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<AuthenticationRepository> authRepositoryProvider;

  public SignUpViewModel_Factory(Provider<AuthenticationRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Nothing is cached, so two calls give two separate view models.
   */
  @Override
  public SignUpViewModel get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static SignUpViewModel_Factory create(
      Provider<AuthenticationRepository> authRepositoryProvider) {
    return new SignUpViewModel_Factory(authRepositoryProvider);
  }

  public static SignUpViewModel newInstance(AuthenticationRepository authRepository) {
    return new SignUpViewModel(authRepository);
  }
}
