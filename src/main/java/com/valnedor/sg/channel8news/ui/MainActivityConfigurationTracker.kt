/*
 * Remembers the last night-mode bits and reports, on each update, whether a new configuration
 * differs from them.
 */
package com.valnedor.sg.channel8news.ui

import android.content.res.Configuration

internal class MainActivityConfigurationTracker(
    initialConfiguration: Configuration
) {
    /**
     * Seeded here so the first update compares against the starting configuration.
     */
    private var resolvedNightMode = initialConfiguration.getResolvedNightMode()

    fun update(newConfiguration: Configuration): MainActivityConfigurationChange {
        val newResolvedNightMode = newConfiguration.getResolvedNightMode()
        val change = MainActivityConfigurationChange(
            nightModeChanged = resolvedNightMode != newResolvedNightMode,
            resolvedNightMode = newResolvedNightMode,
        )
        // Overwritten only after the comparison above, so it uses the previous value.
        resolvedNightMode = newResolvedNightMode
        return change
    }
}
