/*
 * Entry point the component implements to inject members into a BookmarkFragment.
 */
package com.valnedor.sg.channel8news.ui.bookmark;

/**
 * Generated entry point
 */
public interface BookmarkFragment_GeneratedInjector {
	void injectBookmarkFragment(BookmarkFragment bookmarkFragment);
}
