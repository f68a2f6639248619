/*
 * Registers TtsMainTabFragmentSubcomponent with Dagger so that requests for
 * AndroidInjector.Factory receive its Factory. create must run first to bind the object, and the
 * injector it returns then injects that object using FragmentViewModelModule and the parent
 * component's bindings.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeTtsMainTabFragment.TtsMainTabFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeTtsMainTabFragment {
  private ActivityModule_ContributeTtsMainTabFragment() {}

  /**
   * This binding is an alias to the subcomponent's Factory rather than a method body, so Dagger
   * supplies the implementation.
   */
  @Binds
  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(TtsMainTabFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = {
    FragmentViewModelModule.class
  })
  public interface
  TtsMainTabFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
