package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.c_2;

@Module(subcomponents = ActivityModule_ContributeTopicVideoListingFragment.TopicVideoListingFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeTopicVideoListingFragment {
  private ActivityModule_ContributeTopicVideoListingFragment() {}

  @Binds
  public abstract dagger.android.b_2 bindAndroidInjectorFactory(TopicVideoListingFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = {
    FragmentViewModelModule.class
  })
  public interface
  TopicVideoListingFragmentSubcomponent extends c_2 {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends dagger.android.b_2 {
      /**
       * Each call yields a fresh subcomponent whose graph also holds the passed object as Object.
       */
      @Override
      c_2 create(@BindsInstance Object instance);
    }
  }
}
