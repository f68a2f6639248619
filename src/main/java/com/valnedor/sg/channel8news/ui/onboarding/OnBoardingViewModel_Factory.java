/*
 * Supplies OnBoardingViewModel through Dagger's Factory interface; get delegates to newInstance,
 * so each call builds a fresh view model with no dependencies.
 */
package com.valnedor.sg.channel8news.ui.onboarding;

import dagger.internal.Factory;

public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  @Override
  public OnBoardingViewModel get() {
    return newInstance();
  }

  public static OnBoardingViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static OnBoardingViewModel newInstance() {
    return new OnBoardingViewModel();
  }

  /**
   * The holder class is initialized on the first create call, giving one shared stateless factory.
   */
  public static final class InstanceHolder {
    private static final OnBoardingViewModel_Factory INSTANCE = new OnBoardingViewModel_Factory();

    private InstanceHolder() {}

    public static OnBoardingViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
