/*
 * ONLINE dispatches after each tracked event; OFFLINE waits for explicit dispatch.
 */
package com.altetra.android.analytics.policy;

public enum DispatchMode {
	ONLINE, OFFLINE
}
