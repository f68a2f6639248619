package com.valnedor.sg.channel8news.ui.main.video;

/** Generated injector for Fragment VideoFragment. */

public interface VideoFragment_GeneratedInjector {
  /** Injects dependencies into the given Fragment. */
  void injectVideoFragment(VideoFragment videoFragment);

}
