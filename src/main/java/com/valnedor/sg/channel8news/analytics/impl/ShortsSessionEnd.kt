/*
 * Reports what ending a session cleared: the active value, its token, and whether a pending start
 * was dropped.
 */
package com.valnedor.sg.channel8news.analytics.impl

internal data class ShortsSessionEnd<T>(
    val activeValue: T?,
    val cancelPendingStart: Boolean,
    val token: ShortsSessionToken?,
)
