/*
 * Connects SplashFragmentSubcomponent to Dagger: the AndroidInjector.Factory binding points at its
 * Factory. Each create builds a new injector for the passed object, and inject then populates that
 * object using FragmentViewModelModule and the parent bindings.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeSplashFragment.SplashFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeSplashFragment {
  private ActivityModule_ContributeSplashFragment() {}

  @Binds
  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(SplashFragmentSubcomponent.Factory builder);

  /**
   * A module added to the list below makes its bindings visible only inside this subcomponent.
   */
  @FragmentScope
  @Subcomponent(modules = {
    FragmentViewModelModule.class
  })
  public interface
  SplashFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
