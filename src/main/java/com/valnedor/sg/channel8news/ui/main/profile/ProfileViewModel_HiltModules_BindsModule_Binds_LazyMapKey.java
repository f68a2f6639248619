/*
 * Holds ProfileViewModel's fully qualified class name as a string, used as a lazy map key.
 */
package com.valnedor.sg.channel8news.ui.main.profile;

/** Generated lazy class key for ProfileViewModel. */
public final class ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps a reference to the type.
   */
  static ProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.main.profile.ProfileViewModel";
}
