package com.valnedor.sg.channel8news.ui.main.profile;

/** Generated injector for Fragment AboutFragment. */

public interface AboutFragment_GeneratedInjector {
  /** Injects dependencies into the given Fragment. */
  void injectAboutFragment(AboutFragment aboutFragment);

}
