/*
 * Registers UgcFragmentSubcomponent under the AndroidInjector.Factory binding. Unlike the
 * subcomponents that list FragmentViewModelModule, it declares no modules, so its injector draws
 * only on parent bindings and the object passed to create.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeUgcFragment.UgcFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeUgcFragment {
  private ActivityModule_ContributeUgcFragment() {}

  @Binds
  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(UgcFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface
  UgcFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory {
      /**
       * create must run first, because the injector it returns is the one whose inject fills the
       * object.
       */
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
