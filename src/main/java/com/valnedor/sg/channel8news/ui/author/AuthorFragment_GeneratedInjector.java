/*
 * Entry point the component implements to inject members into an AuthorFragment.
 */
package com.valnedor.sg.channel8news.ui.author;

/**
 * Generated entry point
 */
public interface AuthorFragment_GeneratedInjector {
	void injectAuthorFragment(AuthorFragment authorFragment);
}
