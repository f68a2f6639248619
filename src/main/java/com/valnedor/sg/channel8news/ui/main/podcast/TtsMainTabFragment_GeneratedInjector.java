package com.valnedor.sg.channel8news.ui.main.podcast;

/**
 * The component object must implement this; Hilt_TtsMainTabFragment casts to it.
 */
public interface TtsMainTabFragment_GeneratedInjector {
	void injectTtsMainTabFragment(TtsMainTabFragment ttsMainTabFragment);
}
