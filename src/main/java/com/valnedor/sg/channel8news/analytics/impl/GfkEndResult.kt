/*
 * Result of GfkSessionState.end: whether accepted, and whether the agent needs stopping.
 */
package com.valnedor.sg.channel8news.analytics.impl

data class GfkEndResult(val isCurrent: Boolean, val shouldStop: Boolean)
