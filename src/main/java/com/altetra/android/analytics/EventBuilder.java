/*
 * Collects string parameters through chainable set calls; build returns the same underlying map,
 * not a copy.
 */
package com.altetra.android.analytics;

import java.util.HashMap;
import java.util.Map;

public abstract class EventBuilder<T extends EventBuilder> {

	private Map<String, String> params = new HashMap<>();

	public Map<String, String> build() {
		return params;
	}

	public T set(String name, String value) {
		params.put(name, value);
		return (T) this;
	}
}
