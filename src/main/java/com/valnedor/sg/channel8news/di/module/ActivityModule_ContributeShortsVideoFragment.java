/*
 * Binds the AndroidInjector.Factory key to ShortsVideoFragmentSubcomponent.Factory. create opens a
 * fragment-scoped subcomponent around the given object, and its inject method supplies that object
 * from FragmentViewModelModule plus the parent graph.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeShortsVideoFragment.ShortsVideoFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeShortsVideoFragment {
  private ActivityModule_ContributeShortsVideoFragment() {}

  @Binds
  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(ShortsVideoFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = {
    FragmentViewModelModule.class
  })
  public interface
  ShortsVideoFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
