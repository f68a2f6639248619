/*
 * Hooks SourceListingFragmentSubcomponent into Dagger and exposes its Factory wherever an
 * AndroidInjector.Factory is requested. A create call yields one injector per object, and inject
 * then pulls values from FragmentViewModelModule and the enclosing component.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeSourceListingFragment.SourceListingFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeSourceListingFragment {
  private ActivityModule_ContributeSourceListingFragment() {}

  @Binds
  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(SourceListingFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope confines scoped instances to a single subcomponent, so a fresh create call gives
   * fresh instances.
   */
  @FragmentScope
  @Subcomponent(modules = {
    FragmentViewModelModule.class
  })
  public interface
  SourceListingFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
