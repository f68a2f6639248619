// Stand-in for the SSA measurement SDK's entry point (com.cyvinex.ssa.SSA; the first commit holds
// some of its classes but not this one, and no registry serves it): makes one Agent a player,
// numbered, and hands the events they track to the log (tag "SSA"); nothing is fetched or sent.
package com.cyvinex.ssa;

import android.content.Context;
import android.util.Log;

public class SSA {
	private int players;

	public SSA(Context context, String configUrl) {
	}

	public Agent getAgent(String mediaId) {
		return new Agent(this, mediaId, players++);
	}

	void trackEvent(Event event) {
		Log.i("SSA", String.valueOf(event));
	}
}
