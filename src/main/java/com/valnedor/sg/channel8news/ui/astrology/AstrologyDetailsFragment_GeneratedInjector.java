/*
 * Declares the component method that injects an AstrologyDetailsFragment's dependencies.
 */
package com.valnedor.sg.channel8news.ui.astrology;

public interface AstrologyDetailsFragment_GeneratedInjector {
  void injectAstrologyDetailsFragment(AstrologyDetailsFragment astrologyDetailsFragment);
}
