/*
 * Supplies the endpoint URL that each stored event's query string is appended to.
 */
package com.altetra.android.analytics.policy;

public enum Environment {
	LIVE("https://comcluster.altetra.com/Repo/rep.gif");

	private final String mUrl;
	
	private Environment(String url) {
		mUrl = url;
	}
	
	public String getEndpoint() {
		return mUrl;
	}
}
