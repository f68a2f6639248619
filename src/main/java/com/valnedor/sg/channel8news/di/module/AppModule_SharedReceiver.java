/*
 * Declares a subcomponent with no modules and no scope annotation. Injection into the object given
 * to its factory can use only that object and the bindings inherited from the parent graph. The
 * @Binds method exposes the factory as an AndroidInjector.Factory.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AppModule_SharedReceiver.SharedReceiverSubcomponent.class
)
public abstract class AppModule_SharedReceiver {
  private AppModule_SharedReceiver() {}

  @Binds
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SharedReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface SharedReceiverSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
