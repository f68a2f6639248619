/*
 * Exposes ThemeModeFragmentSubcomponent.Factory as the AndroidInjector.Factory binding. The
 * subcomponent lists no modules, so an injector made by create can use only parent bindings and
 * the object it was created with.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeViewModeFragment.ThemeModeFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeViewModeFragment {
  private ActivityModule_ContributeViewModeFragment() {}

  @Binds
  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(ThemeModeFragmentSubcomponent.Factory builder);

  /**
   * Any FragmentScope class built here lives once per created subcomponent.
   */
  @FragmentScope
  @Subcomponent
  public interface
  ThemeModeFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
