/*
 * Registers SwipeArticleFragmentSubcomponent so Dagger returns its Factory for
 * AndroidInjector.Factory. Calls go in this order: create with the object, then inject on the
 * resulting injector, which fills the object from FragmentViewModelModule and inherited bindings.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeSwipeArticleFragment.SwipeArticleFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeSwipeArticleFragment {
  /**
   * The constructor is private because the abstract class holds Dagger declarations and is not an
   * object to build.
   */
  private ActivityModule_ContributeSwipeArticleFragment() {}

  @Binds
  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(SwipeArticleFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = {
    FragmentViewModelModule.class
  })
  public interface
  SwipeArticleFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
