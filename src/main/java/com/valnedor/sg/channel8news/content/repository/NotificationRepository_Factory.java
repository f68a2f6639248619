/*
 * Dagger factory for NotificationRepository that combines the AppManager, the UAirship push client
 * and a NotificationManagerCompat. create stores three providers. Each get() queries them in that
 * order and passes the results to newInstance, which constructs a fresh repository.
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.manager.AppManager;
import com.urbanairship.UAirship;

import dagger.internal.Factory;

import androidx.core.app.NotificationManagerCompat;
import javax.inject.Provider;

public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider appManagerProvider;

  private final Provider uAirshipProvider;

  /**
   * Despite its name, this provider must yield a NotificationManagerCompat, because that is what
   * the cast in get() requires.
   */
  private final Provider notificationManagerCompatProvider;

  private NotificationRepository_Factory(Provider appManagerProvider,
      Provider uAirshipProvider,
      Provider notificationManagerCompatProvider) {
    this.appManagerProvider = appManagerProvider;
    this.uAirshipProvider = uAirshipProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
  }

  @Override
  public NotificationRepository get() {
    // All three casts are unchecked at compile time, so a provider bound to another type fails
    // here with ClassCastException, after the providers before it have already been queried.
    return newInstance((AppManager) appManagerProvider.get(), (UAirship) uAirshipProvider.get(), (NotificationManagerCompat) notificationManagerCompatProvider.get());
  }

  public static NotificationRepository_Factory create(Provider appManagerProvider,
      Provider uAirshipProvider,
      Provider notificationManagerCompatProvider) {
    return new NotificationRepository_Factory(appManagerProvider, uAirshipProvider, notificationManagerCompatProvider);
  }

  /**
   * The third parameter is named notificationManagerHelper, but it is the same
   * NotificationManagerCompat that get() obtains. It is passed unchanged as the constructor's
   * third argument.
   */
  public static NotificationRepository newInstance(AppManager appManager, UAirship uAirship,
      NotificationManagerCompat notificationManagerHelper) {
    return new NotificationRepository(appManager, uAirship, notificationManagerHelper);
  }
}
