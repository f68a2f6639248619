/*
 * Declares the hook through which the component fills ShortsComposeFragment's injected members.
 */
package com.valnedor.sg.channel8news.ui.shorts.compose;

public interface ShortsComposeFragment_GeneratedInjector {
  void injectShortsComposeFragment(ShortsComposeFragment shortsComposeFragment);
}
