/*
 * Declares the component method that injects an AstrologyLandingFragment's dependencies.
 */
package com.valnedor.sg.channel8news.ui.astrology;

public interface AstrologyLandingFragment_GeneratedInjector {
  void injectAstrologyLandingFragment(AstrologyLandingFragment astrologyLandingFragment);
}
