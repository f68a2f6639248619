// Stand-in for the Brightcove Player SDK (com.brightcove.player:android-sdk, not served): the ExoPlayer-backed video view.
package com.brightcove.player.view

import android.content.Context
import android.util.AttributeSet

class BrightcoveExoPlayerVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseVideoView(context, attrs)
