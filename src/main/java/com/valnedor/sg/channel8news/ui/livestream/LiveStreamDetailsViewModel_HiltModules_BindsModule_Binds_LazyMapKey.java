/*
 * Holds LiveStreamDetailsViewModel's fully qualified name as a string beside a static field
 * declared with that type.
 */
package com.valnedor.sg.channel8news.ui.livestream;

public final class LiveStreamDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LiveStreamDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.livestream.LiveStreamDetailsViewModel";
}
