/*
 * Bundles one page's progress, playing flag and state; defaults describe an idle page.
 */
package com.valnedor.sg.channel8news.ui.shorts.compose

internal data class PagePlaybackSnapshot(
    val progress: Float = 0f,
    val isPlaying: Boolean = false,
    val uiState: BrightcoveShortsUiState = BrightcoveShortsUiState.IDLE,
)
