/*
 * Exposes VideoFragmentSubcomponent.Factory as the AndroidInjector.Factory binding. Each create
 * builds a separate fragment-scoped subcomponent around one object, and inject on the returned
 * injector supplies that object from FragmentViewModelModule and the parent graph.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeVideoFragment.VideoFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeVideoFragment {
  private ActivityModule_ContributeVideoFragment() {}

  @Binds
  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(VideoFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = {
    FragmentViewModelModule.class
  })
  public interface
  VideoFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    // Dagger provides an implementation of this nested Factory, and the @Binds method above hands
    // that implementation out.
    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
