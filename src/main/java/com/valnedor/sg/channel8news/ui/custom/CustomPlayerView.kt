/*
 * A PlayerView whose playback controls are not shown automatically when playback starts, pauses,
 * ends or fails.
 */
package com.valnedor.sg.channel8news.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView

@UnstableApi
class CustomPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : PlayerView(context, attrs, defStyleAttr) {
    init {
        controllerAutoShow = false
    }
}
