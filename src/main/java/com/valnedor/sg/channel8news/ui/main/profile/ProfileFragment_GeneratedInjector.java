package com.valnedor.sg.channel8news.ui.main.profile;

/** Generated injector for Fragment ProfileFragment. */

public interface ProfileFragment_GeneratedInjector {
  /** Injects dependencies into the given Fragment. */
  void injectProfileFragment(ProfileFragment profileFragment);

}
