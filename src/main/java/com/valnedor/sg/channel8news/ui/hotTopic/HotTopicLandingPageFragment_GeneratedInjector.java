/*
 * Declares how a component injects a HotTopicLandingPageFragment instance.
 */
package com.valnedor.sg.channel8news.ui.hotTopic;

public interface HotTopicLandingPageFragment_GeneratedInjector {
  void injectHotTopicLandingPageFragment(HotTopicLandingPageFragment hotTopicLandingPageFragment);
}
