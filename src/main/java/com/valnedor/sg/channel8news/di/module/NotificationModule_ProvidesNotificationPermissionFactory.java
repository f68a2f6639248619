/*
 * Provides NotificationManagerCompat by fetching a Context from its provider on each get and
 * handing it to a static method on NotificationModule. The result is not stored, so repeated gets
 * can return different objects, depending on what the module does.
 */
package com.valnedor.sg.channel8news.di.module;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotificationModule_ProvidesNotificationPermissionFactory implements Factory<NotificationManagerCompat> {
  private final Provider<Context> contextProvider;

  private NotificationModule_ProvidesNotificationPermissionFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return providesNotificationPermission(contextProvider.get());
  }

  public static NotificationModule_ProvidesNotificationPermissionFactory create(
      Provider<Context> contextProvider) {
    return new NotificationModule_ProvidesNotificationPermissionFactory(contextProvider);
  }

  public static NotificationManagerCompat providesNotificationPermission(Context context) {
    // A null result becomes a NullPointerException here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(NotificationModule.providesNotificationPermission(context));
  }
}
