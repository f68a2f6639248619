/*
 * Declares the single call a component uses to inject a HomeFragment.
 */
package com.valnedor.sg.channel8news.ui.main.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
