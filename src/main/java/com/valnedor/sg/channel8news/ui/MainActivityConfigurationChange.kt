/*
 * Carries one comparison result: whether night mode changed, plus the new night-mode value.
 */
package com.valnedor.sg.channel8news.ui

internal data class MainActivityConfigurationChange(
    val nightModeChanged: Boolean,
    val resolvedNightMode: Int
)
