/*
 * Class-name string key for ProfileViewModel that goes with KeyModule.provide().
 */
package com.valnedor.sg.channel8news.ui.main.profile;

/** Generated lazy class key for ProfileViewModel. */
public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps a reference to the ProfileViewModel type.
   */
  static ProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.main.profile.ProfileViewModel";
}
