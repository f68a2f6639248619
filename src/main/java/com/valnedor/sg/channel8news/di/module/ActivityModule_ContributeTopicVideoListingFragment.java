/*
 * Routes AndroidInjector.Factory requests to TopicVideoListingFragmentSubcomponent.Factory. A
 * caller passes the object to create, receives an injector scoped to that one object, and calls
 * inject so the object gets values from FragmentViewModelModule and inherited bindings.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeTopicVideoListingFragment.TopicVideoListingFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeTopicVideoListingFragment {
  private ActivityModule_ContributeTopicVideoListingFragment() {}

  @Binds
  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(TopicVideoListingFragmentSubcomponent.Factory builder);

  /**
   * Anything annotated with FragmentScope that is built here is shared within one created
   * subcomponent only, not across create calls.
   */
  @FragmentScope
  @Subcomponent(modules = {
    FragmentViewModelModule.class
  })
  public interface
  TopicVideoListingFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
