/*
 * Links a Context provider to a NotificationManagerCompat, with a null check between AppModule and
 * the caller.
 */
package com.valnedor.sg.channel8news.di.module;

import android.content.Context;

import dagger.internal.Factory;
import androidx.core.app.NotificationManagerCompat;
import dagger.internal.Preconditions;
import javax.inject.Provider;


/**
 * Needs only a Context. A NotificationManagerCompat is requested from AppModule.INSTANCE on every get(), and none is
 * held here.
 */
public final class AppModule_ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  /**
   * Cast to Context in get(), so a provider of another type fails there with a ClassCastException.
   */
  private final Provider contextProvider;

  /**
   * Private, so create() is the way to build one. The provider is stored, not called.
   */
  private AppModule_ProvideNotificationManagerCompatFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManagerCompat((Context) contextProvider.get());
  }

  public static AppModule_ProvideNotificationManagerCompatFactory create(
      Provider contextProvider) {
    return new AppModule_ProvideNotificationManagerCompatFactory(contextProvider);
  }

  public static NotificationManagerCompat provideNotificationManagerCompat(Context context) {
    // Unlike provideAppManagerPreference, this goes through the AppModule.INSTANCE object rather
    // than a static method. checkNotNull then throws on a null result.
    NotificationManagerCompat notificationManager = AppModule.INSTANCE.provideNotificationManagerCompat(context);
    Preconditions.checkNotNull(notificationManager);
    return notificationManager;
  }
}
