// Stand-in for the SSA measurement SDK's view-time clock (com.cyvinex.ssa.Timer; the first commit
// holds the Agent that uses it but not this class, and no registry serves it): counts the time
// between resume and pause.
package com.cyvinex.ssa;

import android.os.SystemClock;

class Timer {
	private long counted;
	private long resumedAt = -1;

	/** True when it was running. */
	boolean pause() {
		if (resumedAt < 0) return false;
		counted += SystemClock.elapsedRealtime() - resumedAt;
		resumedAt = -1;
		return true;
	}

	void resume() {
		if (resumedAt < 0) resumedAt = SystemClock.elapsedRealtime();
	}

	void reset() {
		counted = 0;
		resumedAt = -1;
	}

	double getTimeInSeconds() {
		return (counted + (resumedAt < 0 ? 0 : SystemClock.elapsedRealtime() - resumedAt)) / 1000.0;
	}
}
