/*
 * Registers PodcastTabFragmentSubcomponent with Dagger. A request for the AndroidInjector.Factory
 * key yields its Factory, and create binds the given object and returns a new injector. Calling
 * inject on that injector then fills the object from FragmentViewModelModule and the parent
 * bindings.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributePodcastTabFragment.PodcastTabFragmentSubcomponent.class)
public abstract class ActivityModule_ContributePodcastTabFragment {
  private ActivityModule_ContributePodcastTabFragment() {}

  @Binds
  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(
      PodcastTabFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = {
      FragmentViewModelModule.class
  })
  public interface PodcastTabFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
