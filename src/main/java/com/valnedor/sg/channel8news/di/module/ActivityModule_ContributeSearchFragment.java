/*
 * Wires SearchFragmentSubcomponent into Dagger, so that asking for AndroidInjector.Factory returns
 * the subcomponent's Factory. Each create call starts a separate subcomponent whose injector takes
 * the given object and draws on FragmentViewModelModule.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeSearchFragment.SearchFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeSearchFragment {
  private ActivityModule_ContributeSearchFragment() {}

  @Binds
  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(SearchFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings inside live once per create call and are never shared between two injectors.
   */
  @FragmentScope
  @Subcomponent(modules = {
    FragmentViewModelModule.class
  })
  public interface
  SearchFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
