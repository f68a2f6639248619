/*
 * Playback states a slot reports; the pool gives IDLE for unslotted pages.
 */
package com.valnedor.sg.channel8news.ui.shorts.compose

enum class BrightcoveShortsUiState {
    IDLE,
    LOADING_CATALOG,
    READY,
    PLAYING,
    PAUSED,
    COMPLETED,
    ERROR,
}
