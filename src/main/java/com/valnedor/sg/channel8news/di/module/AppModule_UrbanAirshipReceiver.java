/*
 * Binds the factory of an unscoped subcomponent with no modules as an AndroidInjector.Factory.
 * Each create call starts a new subcomponent holding the given object. Inject then fills that
 * object's members from bindings the parent component already offers.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AppModule_UrbanAirshipReceiver.UrbanAirshipReceiverSubcomponent.class
)
public abstract class AppModule_UrbanAirshipReceiver {
  private AppModule_UrbanAirshipReceiver() {}

  @Binds
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(UrbanAirshipReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface UrbanAirshipReceiverSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
