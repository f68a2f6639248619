package com.valnedor.sg.channel8news.ui.livestream;

/** Generated injection info for a Hilt Fragment. */
public interface LiveStreamDetailsFragment_GeneratedInjector {
  /**
   * The fragment casts its component to this type to inject itself.
   */
  void injectLiveStreamDetailsFragment(LiveStreamDetailsFragment liveStreamDetailsFragment);
}
