package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.c_2;

@Module(subcomponents = ActivityModule_ContributeUgcFragment.UgcFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeUgcFragment {
  private ActivityModule_ContributeUgcFragment() {}

  @Binds
  public abstract dagger.android.b_2 bindAndroidInjectorFactory(UgcFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so this subcomponent sees only parent bindings plus the object passed
   * to create.
   */
  @FragmentScope
  @Subcomponent
  public interface
  UgcFragmentSubcomponent extends c_2 {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends dagger.android.b_2 {
      @Override
      c_2 create(@BindsInstance Object instance);
    }
  }
}
