package com.valnedor.sg.channel8news.ui.main.podcast;

/**
 * The component object must implement this; Hilt_PodcastTabFragment casts to it.
 */
public interface PodcastTabFragment_GeneratedInjector {
	void injectPodcastTabFragment(PodcastTabFragment podcastTabFragment);
}
