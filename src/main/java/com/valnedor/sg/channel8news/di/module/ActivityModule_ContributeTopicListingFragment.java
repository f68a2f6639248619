/*
 * Publishes TopicListingFragmentSubcomponent.Factory under the AndroidInjector.Factory key. Each
 * create call returns a new fragment-scoped injector bound to the given object, and inject then
 * fills the object from FragmentViewModelModule and the parent graph.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeTopicListingFragment.TopicListingFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeTopicListingFragment {
  private ActivityModule_ContributeTopicListingFragment() {}

  @Binds
  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(TopicListingFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = {
    FragmentViewModelModule.class
  })
  public interface
  TopicListingFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    // This Factory is the value the @Binds method receives, and without @Subcomponent.Factory
    // Dagger would not supply one.
    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
