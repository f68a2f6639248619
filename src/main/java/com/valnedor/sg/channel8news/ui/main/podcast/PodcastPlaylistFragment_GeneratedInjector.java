package com.valnedor.sg.channel8news.ui.main.podcast;

/**
 * The component object must implement this; Hilt_PodcastPlaylistFragment casts to it.
 */
public interface PodcastPlaylistFragment_GeneratedInjector {
	void injectPodcastPlaylistFragment(PodcastPlaylistFragment podcastPlaylistFragment);
}
