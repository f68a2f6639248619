/*
 * Declares a Dagger module that registers a fragment-scoped subcomponent built with
 * FragmentViewModelModule, and binds that subcomponent's factory as an AndroidInjector.Factory so
 * an injector can be created for a given instance.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeOnBoardingFragment.OnBoardingFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeOnBoardingFragment {
  private ActivityModule_ContributeOnBoardingFragment() {}

  @Binds
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnBoardingFragmentSubcomponent.Factory factory);

  @Subcomponent(modules = {
      FragmentViewModelModule.class,
  })
  @FragmentScope
  public interface OnBoardingFragmentSubcomponent extends AndroidInjector<Object> {
    @Override
    void inject(Object instance);

    // The target instance is passed in through @BindsInstance, so bindings inside the subcomponent
    // can use it before inject runs.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<Object> {
      @Override
      AndroidInjector<Object> create(@BindsInstance Object instance);
    }
  }
}
