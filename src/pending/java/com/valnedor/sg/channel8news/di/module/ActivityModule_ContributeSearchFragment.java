package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.c_2;

@Module(subcomponents = ActivityModule_ContributeSearchFragment.SearchFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeSearchFragment {
  /**
   * This class only carries abstract declarations for Dagger, so it is never instantiated.
   */
  private ActivityModule_ContributeSearchFragment() {}

  @Binds
  public abstract dagger.android.b_2 bindAndroidInjectorFactory(SearchFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = {
    FragmentViewModelModule.class
  })
  public interface
  SearchFragmentSubcomponent extends c_2 {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends dagger.android.b_2 {
      @Override
      c_2 create(@BindsInstance Object instance);
    }
  }
}
