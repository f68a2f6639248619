package com.valnedor.sg.channel8news.ui.main;

/** Generated injection info for a Hilt Fragment. */
public interface MainFragment_GeneratedInjector {
  /**
   * The fragment casts its component to this type to inject itself.
   */
  void injectMainFragment(MainFragment mainFragment);
}
