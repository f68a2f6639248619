/*
 * Wires an activity-scoped subcomponent for member injection, backed by ActivityViewModelModule,
 * and registers its factory under the AndroidInjector.Factory type. Scoped bindings inside it live
 * as long as the subcomponent created for one injected object, so separate create calls do not
 * share them.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.ActivityScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AppModule_YoutubeFullScreenVideoActivity.YouTubeFullscreenVideoActivitySubcomponent.class
)
public abstract class AppModule_YoutubeFullScreenVideoActivity {
  private AppModule_YoutubeFullScreenVideoActivity() {}

  @Binds
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(YouTubeFullscreenVideoActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
    modules = ActivityViewModelModule.class
  )
  public interface YouTubeFullscreenVideoActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
