/*
 * Builds AuthenticationViewModel objects for Dagger from two providers: one for an application
 * context and one for an authentication repository. create stores the providers. get resolves both
 * on each call, casts them and passes them to newInstance, which can also be called directly with
 * ready objects.
 */
package com.valnedor.sg.channel8news.ui.authentication;

import android.content.Context;

import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  private final Provider appContextProvider;

  private final Provider authRepositoryProvider;

  private AuthenticationViewModel_Factory(Provider appContextProvider,
      Provider authRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    // A provider yielding a value of the wrong type makes its cast throw ClassCastException.
    return newInstance((Context) appContextProvider.get(), (AuthenticationRepository) authRepositoryProvider.get());
  }

  public static AuthenticationViewModel_Factory create(Provider appContextProvider,
      Provider authRepositoryProvider) {
    return new AuthenticationViewModel_Factory(appContextProvider, authRepositoryProvider);
  }

  public static AuthenticationViewModel newInstance(Context appContext,
      AuthenticationRepository authRepository) {
    return new AuthenticationViewModel(appContext, authRepository);
  }
}
