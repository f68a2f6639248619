package com.altetra.android.analytics;

public final class PageViewEventBuilder extends EventBuilder<PageViewEventBuilder> {

	/**
	 * Every page view starts with typ=pgv; a later set of typ overwrites it.
	 */
	public PageViewEventBuilder() {
		set("typ", "pgv");
	}

	/**
	 * Set the current location of the user.
	 */
	public PageViewEventBuilder setLocation(String location) {
		set("loc", location);
		return this;
	}
}
