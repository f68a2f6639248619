package com.valnedor.sg.channel8news.ui.main.podcast;

/**
 * The component object must implement this; Hilt_PodcastFragment casts to it.
 */
public interface PodcastFragment_GeneratedInjector {
	void injectPodcastFragment(PodcastFragment podcastFragment);
}
