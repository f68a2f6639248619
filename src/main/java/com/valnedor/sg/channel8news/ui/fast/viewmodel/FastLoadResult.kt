package com.valnedor.sg.channel8news.ui.fast.viewmodel

import com.valnedor.sg.channel8news.fast.models.FastContentState
import com.valnedor.sg.channel8news.fast.models.ShortFormMenuComponent

/**
 * Result of one load: the [contentState] to show together with the [components] to display.
 */
internal data class FastLoadResult(
    val contentState: FastContentState,
    val components: List<ShortFormMenuComponent>,
)
