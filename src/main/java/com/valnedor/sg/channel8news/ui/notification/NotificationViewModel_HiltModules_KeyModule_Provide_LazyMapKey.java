/*
 * Keeps NotificationViewModel's fully qualified name as a string, next to a field typed with that
 * class.
 */
package com.valnedor.sg.channel8news.ui.notification;

public final class NotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.notification.NotificationViewModel";
}
