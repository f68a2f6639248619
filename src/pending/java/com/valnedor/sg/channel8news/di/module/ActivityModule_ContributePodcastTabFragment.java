package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.c_2;

/**
 * Naming the subcomponent here makes Dagger generate it as a child of whichever component installs
 * this module.
 */
@Module(subcomponents = ActivityModule_ContributePodcastTabFragment.PodcastTabFragmentSubcomponent.class)
public abstract class ActivityModule_ContributePodcastTabFragment {
  private ActivityModule_ContributePodcastTabFragment() {}

  @Binds
  public abstract dagger.android.b_2 bindAndroidInjectorFactory(
      PodcastTabFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = {
      FragmentViewModelModule.class
  })
  public interface PodcastTabFragmentSubcomponent extends c_2 {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends dagger.android.b_2 {
      @Override
      c_2 create(@BindsInstance Object instance);
    }
  }
}
