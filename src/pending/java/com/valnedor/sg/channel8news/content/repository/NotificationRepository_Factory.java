package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.manager.AppManager;
import com.urbanairship.UAirship;

import dagger.internal.Factory;

import unnamed.NotificationManagerHelper;
import unnamed.Provider3;

public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider3 appManagerProvider;

  private final Provider3 uAirshipProvider;

  /**
   * Despite its name, this provider must yield a NotificationManagerHelper, because that is what
   * the cast in get() requires.
   */
  private final Provider3 notificationManagerCompatProvider;

  private NotificationRepository_Factory(Provider3 appManagerProvider,
      Provider3 uAirshipProvider,
      Provider3 notificationManagerCompatProvider) {
    this.appManagerProvider = appManagerProvider;
    this.uAirshipProvider = uAirshipProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
  }

  @Override
  public NotificationRepository get() {
    // The providers are read in field order on every call. If any of them returns a wrong type,
    // the cast for it throws ClassCastException.
    return newInstance((AppManager) appManagerProvider.get(), (UAirship) uAirshipProvider.get(), (NotificationManagerHelper) notificationManagerCompatProvider.get());
  }

  public static NotificationRepository_Factory create(Provider3 appManagerProvider,
      Provider3 uAirshipProvider,
      Provider3 notificationManagerCompatProvider) {
    return new NotificationRepository_Factory(appManagerProvider, uAirshipProvider, notificationManagerCompatProvider);
  }

  public static NotificationRepository newInstance(AppManager appManager, UAirship uAirship,
      NotificationManagerHelper notificationManagerHelper) {
    return new NotificationRepository(appManager, uAirship, notificationManagerHelper);
  }
}
