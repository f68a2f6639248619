/*
 * Ties TemporaryBlankFragmentSubcomponent to the AndroidInjector.Factory binding. Callers obtain
 * the Factory, create an injector bound to one object, and call inject to supply that object from
 * FragmentViewModelModule and whatever the parent component exposes.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeTemporaryBlankFragment.TemporaryBlankFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeTemporaryBlankFragment {
  private ActivityModule_ContributeTemporaryBlankFragment() {}

  @Binds
  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(TemporaryBlankFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = {
    FragmentViewModelModule.class
  })
  public interface
  TemporaryBlankFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
