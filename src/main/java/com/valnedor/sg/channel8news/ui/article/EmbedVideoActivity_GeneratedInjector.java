/*
 * Declares one method that injects dependencies into an EmbedVideoActivity instance.
 */
package com.valnedor.sg.channel8news.ui.article;

public interface EmbedVideoActivity_GeneratedInjector {
  void injectEmbedVideoActivity(EmbedVideoActivity embedVideoActivity);
}
