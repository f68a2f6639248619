/*
 * Builds NotificationViewModel instances from two providers: create stores them, and each get()
 * reads an AppManager and a NotificationRepository from them and passes both to newInstance, which
 * calls the constructor.
 */
package com.valnedor.sg.channel8news.ui.notification;

import com.valnedor.sg.channel8news.content.repository.NotificationRepository;
import com.valnedor.sg.channel8news.manager.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  /**
   * The provider is untyped, and its result is cast to AppManager in get(), so a provider of the
   * wrong type fails only there, with a ClassCastException.
   */
  private final Provider appManagerProvider;

  private final Provider notificationRepositoryProvider;

  /**
   * Private, so create is the only way to build the factory.
   */
  private NotificationViewModel_Factory(Provider appManagerProvider,
      Provider notificationRepositoryProvider) {
    this.appManagerProvider = appManagerProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationViewModel get() {
    return newInstance((AppManager) appManagerProvider.get(), (NotificationRepository) notificationRepositoryProvider.get());
  }

  public static NotificationViewModel_Factory create(Provider appManagerProvider,
      Provider notificationRepositoryProvider) {
    return new NotificationViewModel_Factory(appManagerProvider, notificationRepositoryProvider);
  }

  public static NotificationViewModel newInstance(AppManager appManager,
      NotificationRepository notificationRepository) {
    return new NotificationViewModel(appManager, notificationRepository);
  }
}
