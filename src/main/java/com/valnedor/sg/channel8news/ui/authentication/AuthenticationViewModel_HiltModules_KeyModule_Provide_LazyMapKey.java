/*
 * Holds the fully qualified AuthenticationViewModel class name as a string, alongside a static
 * field of that type.
 */
package com.valnedor.sg.channel8news.ui.authentication;

public final class AuthenticationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AuthenticationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.authentication.AuthenticationViewModel";
}
