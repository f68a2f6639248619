/*
 * Declares ProfileFragmentSubcomponent as a child of whatever component installs this module, and
 * publishes its Factory as the AndroidInjector.Factory binding. Callers must call create before
 * inject, because only the injector that create returns can inject.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeProfileFragment.ProfileFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeProfileFragment {
  /**
   * The constructor is private so the class is never instantiated; Dagger only reads its
   * declarations.
   */
  private ActivityModule_ContributeProfileFragment() {}

  @Binds
  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(ProfileFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = {
    FragmentViewModelModule.class
  })
  public interface
  ProfileFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
