package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.c_2;

@Module(subcomponents = ActivityModule_ContributeSplashFragment.SplashFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeSplashFragment {
  private ActivityModule_ContributeSplashFragment() {}

  @Binds
  public abstract dagger.android.b_2 bindAndroidInjectorFactory(SplashFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = {
    FragmentViewModelModule.class
  })
  public interface
  SplashFragmentSubcomponent extends c_2 {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends dagger.android.b_2 {
      @Override
      c_2 create(@BindsInstance Object instance);
    }
  }
}
