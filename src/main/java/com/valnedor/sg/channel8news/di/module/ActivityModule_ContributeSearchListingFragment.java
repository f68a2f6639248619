/*
 * Makes SearchListingFragmentSubcomponent reachable through the AndroidInjector.Factory binding. A
 * caller gets the Factory, calls create with the target, then calls inject on the returned
 * injector to fill the target from FragmentViewModelModule.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeSearchListingFragment.SearchListingFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeSearchListingFragment {
  private ActivityModule_ContributeSearchListingFragment() {}

  @Binds
  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(SearchListingFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = {
    FragmentViewModelModule.class
  })
  public interface
  SearchListingFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    // @BindsInstance puts the passed object into the subcomponent's graph under the Object key, so
    // bindings there can depend on it.
    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
