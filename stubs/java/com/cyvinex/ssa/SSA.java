// Stand-in for the SSA measurement SDK's entry point (com.cyvinex.ssa.SSA; the first commit holds
// some of its classes but not this one, and no registry serves it): keeps the context and the URL of
// its configuration, makes one Agent a player, numbered, and keeps the events they track; nothing is
// fetched or sent.
package com.cyvinex.ssa;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SSA {
	final Context context;
	final String configUrl;
	final List<Event> events = new ArrayList<>();
	private int players;

	public SSA(Context context, String configUrl) {
		this.context = context;
		this.configUrl = configUrl;
	}

	public Agent getAgent(String mediaId) {
		return new Agent(this, mediaId, players++);
	}

	void trackEvent(Event event) {
		events.add(event);
	}
}
