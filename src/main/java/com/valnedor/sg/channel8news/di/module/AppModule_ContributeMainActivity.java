/*
 * Declares the subcomponent that performs member injection on one object at a time and makes its
 * factory available as an AndroidInjector.Factory. The injected object is bound into its own graph
 * through the factory. ActivityModule and ActivityViewModelModule supply the other bindings under
 * activity scope.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.ActivityScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AppModule_ContributeMainActivity.MainActivitySubcomponent.class
)
public abstract class AppModule_ContributeMainActivity {
  private AppModule_ContributeMainActivity() {}

  @Binds
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
    modules = {
      ActivityModule.class,
      ActivityViewModelModule.class
    }
  )
  public interface MainActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
