package com.valnedor.sg.channel8news;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import javax.inject.Provider;

/**
 * The one binding of the activity-retained component that is built here: its retained lifecycle.
 */
public final class DaggerMainApp_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider<T> implements Provider<T> {
  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
  }
}
