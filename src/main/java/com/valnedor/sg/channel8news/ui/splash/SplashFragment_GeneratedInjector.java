/*
 * Lets a component inject fields into a SplashFragment; Hilt_SplashFragment casts its component to
 * this type.
 */
package com.valnedor.sg.channel8news.ui.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment SplashFragment);
}
