package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.c_2;

/**
 * Installing this module in a component is what makes the nested subcomponent reachable from it.
 */
@Module(subcomponents = ActivityModule_ContributeTopicListingFragment.TopicListingFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeTopicListingFragment {
  private ActivityModule_ContributeTopicListingFragment() {}

  @Binds
  public abstract dagger.android.b_2 bindAndroidInjectorFactory(TopicListingFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings are created once per subcomponent instance, not once per application.
   */
  @FragmentScope
  @Subcomponent(modules = {
    FragmentViewModelModule.class
  })
  public interface
  TopicListingFragmentSubcomponent extends c_2 {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends dagger.android.b_2 {
      @Override
      c_2 create(@BindsInstance Object instance);
    }
  }
}
