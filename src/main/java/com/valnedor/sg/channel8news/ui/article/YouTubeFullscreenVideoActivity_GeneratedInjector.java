/*
 * Declares one method that injects dependencies into a YouTubeFullscreenVideoActivity instance.
 */
package com.valnedor.sg.channel8news.ui.article;

public interface YouTubeFullscreenVideoActivity_GeneratedInjector {
  void injectYouTubeFullscreenVideoActivity(
      YouTubeFullscreenVideoActivity youTubeFullscreenVideoActivity);
}
