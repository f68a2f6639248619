/*
 * Pairs an activity-scoped subcomponent with a binding that publishes its factory as an
 * AndroidInjector.Factory. Creating the subcomponent with an object binds that object into the new
 * graph. Injection then draws on ActivityViewModelModule for the remaining dependencies.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.ActivityScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AppModule_PlayVideoActivity.PlayVideoActivitySubcomponent.class
)
public abstract class AppModule_PlayVideoActivity {
  private AppModule_PlayVideoActivity() {}

  @Binds
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(PlayVideoActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
    modules = ActivityViewModelModule.class
  )
  public interface PlayVideoActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
