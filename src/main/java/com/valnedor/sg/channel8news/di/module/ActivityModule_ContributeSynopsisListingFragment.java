/*
 * Lets Dagger hand out SynopsisListingFragmentSubcomponent.Factory as the AndroidInjector.Factory.
 * create wraps one object in its own fragment-scoped subcomponent, and the returned injector's
 * inject sets that object's dependencies from FragmentViewModelModule and the parent.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeSynopsisListingFragment.SynopsisListingFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeSynopsisListingFragment {
  private ActivityModule_ContributeSynopsisListingFragment() {}

  @Binds
  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(SynopsisListingFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = {
    FragmentViewModelModule.class
  })
  public interface
  SynopsisListingFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
