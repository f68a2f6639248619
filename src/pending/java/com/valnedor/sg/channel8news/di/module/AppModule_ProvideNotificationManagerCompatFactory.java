package com.valnedor.sg.channel8news.di.module;

import android.content.Context;

import dagger.internal.Factory;

import unnamed.Preconditions2;
import unnamed.Provider3;
import unnamed.cl7;

/**
 * Needs only a Context. A cl7 is requested from AppModule.INSTANCE on every get(), and none is
 * held here.
 */
public final class AppModule_ProvideNotificationManagerCompatFactory implements Factory<cl7> {
  private final Provider3 contextProvider;

  private AppModule_ProvideNotificationManagerCompatFactory(Provider3 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public cl7 get() {
    return provideNotificationManagerCompat((Context) contextProvider.get());
  }

  public static AppModule_ProvideNotificationManagerCompatFactory create(
      Provider3 contextProvider) {
    return new AppModule_ProvideNotificationManagerCompatFactory(contextProvider);
  }

  /**
   * Unlike provideAppManagerPreference, this goes through the AppModule.INSTANCE object. The
   * result goes through checkNotNull before return.
   */
  public static cl7 provideNotificationManagerCompat(Context context) {
    cl7 notificationManager = AppModule.INSTANCE.provideNotificationManagerCompat(context);
    Preconditions2.checkNotNull(notificationManager);
    return notificationManager;
  }
}
