/*
 * Records NotificationViewModel's fully qualified class name as a string, beside a static field of
 * that type.
 */
package com.valnedor.sg.channel8news.ui.notification;

public final class NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NotificationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.notification.NotificationViewModel";
}
